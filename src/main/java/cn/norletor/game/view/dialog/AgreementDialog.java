/*
 * Shows a centered consent dialog whose text carries two tappable links, one to the privacy terms
 * and one to the user agreement, and each opens WebViewNewActivity with a title and a URL from
 * DollUrl. The caller supplies two Runnables, and tapping agree or refuse runs the matching one
 * and then dismisses the dialog. All views are looked up and the text is built in initView, which
 * BaseDialog calls from onCreate after setting the layout.
 */
package cn.norletor.game.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.norletor.game.R;
import cn.norletor.game.ui.activity.WebViewNewActivity;
import cn.norletor.game.utils.DollUrl;
import cn.norletor.game.utils.NoDoubleClickUtils;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.DeviceUtils;

public class AgreementDialog extends BaseDialog implements View.OnClickListener{

    /**
     * Both are run from onClick with no null check, so the constructor needs non-null callbacks.
     */
    private final Runnable onAgree;
    private final Runnable onRefuse;

    public AgreementDialog(Context context, Runnable onAgree, Runnable onRefuse) {
        super(context, R.style.dialog1);
        this.onAgree = onAgree;
        this.onRefuse = onRefuse;
    }

    @Override
    public int getLayoutId() {
        return R.layout.agreement_dialog;
    }

    TextView contentView;
    @Override
    protected void initView() {
        findViewById(R.id.agree).setOnClickListener(this::onClick);
        findViewById(R.id.refuse).setOnClickListener(this::onClick);
        contentView = findViewById(R.id.content);
        contentView = findViewById(R.id.content);
        findViewById(R.id.refuse).setOnClickListener(this);
        findViewById(R.id.agree).setOnClickListener(this);

        Window window = getWindow();
        WindowManager.LayoutParams wml = getWindow().getAttributes();
        // The width is the screen width less the px value of 40dp, and the centered gravity splits
        // that margin between the two sides; the height follows the content.
        wml.width = DeviceUtils.getScreenWidth(UIUtils.getAppContext()) - UIUtils.dpToPx(40);
        wml.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wml.gravity = Gravity.CENTER;
        window.setAttributes(wml);

        String ta = "我们依据个保法及最新监管要求对《隐私条款》进行了更新，且本次更新我们作出了诸多有利于保护用户个人信息的调整，如您希望了解我们的隐私条款及用户权利义务，请查阅《隐私条款》及《用户协议》。\n\n在您同意《隐私条款》后，我们将进行集成SDK的初始化工作，会收集您的 Androidld、OAID、Mac地址。以保障App正常数据统计和安全风控。\n\n为了方便您的查阅，在您同意《隐私条款》后可在APP我的-底部中再行查看相应内容。";
        // Searching from index 25 skips the first bracketed 《隐私条款》 at index 15, so only the one
        // after 请查阅 becomes a link. Each span covers 6 chars, which is the phrase with its
        // brackets. If either phrase were removed from the text, indexOf would return -1 and
        // setSpan would throw.
        int privacyStart = ta.indexOf("《隐私条款》", 25);
        int agreementStart = ta.indexOf("《用户协议》", 1);
        SpannableString sp = new SpannableString(ta);
        sp.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Opaque blue with an underline, so the link text stands apart from the rest.
                ds.setARGB(255, 52, 111, 182);
                ds.setUnderlineText(true);}
            @Override
            public void onClick(@NonNull View widget) {
                // Fast repeat taps are dropped, so one tap opens a single web page.
                if(!NoDoubleClickUtils.isFastDoubleClick())
                {
                    //隐私条款
                    Intent intent = new Intent(context, WebViewNewActivity.class).putExtra("type", 2).putExtra("title", "隐私条款").putExtra("url", DollUrl.userAgreementAUrl);
                    context.startActivity(intent);
                }
            }
        }, privacyStart, privacyStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);



        sp.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setARGB(255, 52, 111, 182);
                ds.setUnderlineText(true);}
            @Override
            public void onClick(@NonNull View widget) {
                if(!NoDoubleClickUtils.isFastDoubleClick())
                {
                    //用户协议
                    Intent intent = new Intent(context, WebViewNewActivity.class).putExtra("type", 2).putExtra("title", "用户协议").putExtra("url", DollUrl.userAgreementUserUrl);
                    context.startActivity(intent);
                }
            }
        }, agreementStart, agreementStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(sp);
        contentView.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明，否则会一直出现高亮
        // Without LinkMovementMethod the TextView would not route touches to the ClickableSpans.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The callback runs first and then the dialog is dismissed; any other id does nothing.
        switch (v.getId()) {
            case R.id.refuse:
                onRefuse.run();
                dismiss();
                break;
            case R.id.agree:
                onAgree.run();
                dismiss();
                break;

        }
    }
}
