/*
 * Shows a centered dialog with a vertical list of complaint options and a hint line whose "游戏记录"
 * part opens the game record route. initView finds the views and sizes the window, then builds the
 * list and the hint, in that order because both setup methods use the found views. The right
 * button hands the option at the adapter's selected position to the listener and closes the
 * dialog. The left button and the close icon only dismiss it.
 */
package cn.norletor.game.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.complain.RoomComplainListBean;
import cn.norletor.game.model.impel.MainModel;
import cn.norletor.game.ui.adapter.LiveQuestionAdapter;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.NoDoubleClickUtils;
import cn.norletor.game.utils.ToWebViewUtils;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.DeviceUtils;
import cn.norletor.game.view.toast.CustomToast;

import java.util.List;

public class LiveQuestionDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Raw list from the caller; onClick casts its entries to RoomComplainListBean.OptionsBean, so
     * it must hold only that type.
     */
    private List options;
    private LiveQuestionAdapter adapter;
    RecyclerView recyclerView;
    TextView contentView;
    AlertDialogUtil.DialogTextListener listener;
    public LiveQuestionDialog(Context context, List options, AlertDialogUtil.DialogTextListener listener) {
        super(context, R.style.dialog1);
        this.listener = listener;
        this.options = options;
    }

    /**
     * The adapter wraps this same options list, so the index from getSelectedPosition maps
     * straight to an entry here.
     */
    private void setupRecyclerView() {
        adapter = new LiveQuestionAdapter(context, options);
        adapter.setOnClickListener(this::onOptionSelected);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }

    /**
     * Redraws every row after a tap so the list shows the adapter's current selection.
     */
    private void onOptionSelected(int position) {
        adapter.notifyDataSetChanged();
    }

    private void setupHintText() {
        SpannableString spannableString = new SpannableString("游戏过程中遇到问题，请在游戏记录中申诉");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Ignores a tap that follows the previous one too quickly, so the route is not
                // opened twice.
                if (NoDoubleClickUtils.isFastDoubleClick()) { return; }
                // Casts the dialog's context to Activity, so the dialog must be built with an
                // Activity context.
                ToWebViewUtils.handleRoute((Activity) context, new MainModel(), "/route/gameRecord");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setARGB(255, 234, 88, 8);
                ds.setUnderlineText(true);
            }
        };
        // Offsets count characters from 0: 12 to 16, end exclusive, covers the four characters
        // 游戏记录 and leaves 中申诉 plain.
        spannableString.setSpan(clickableSpan, 12, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (null != contentView) {
            contentView.setText(spannableString);
            //去掉点击事件后的高亮
            contentView.setHighlightColor(Color.TRANSPARENT);
            // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the span
            // is drawn but never clicked.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_live_question;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_right).setOnClickListener(this::onClick);
        findViewById(R.id.tv_left).setOnClickListener(this::onClick);
        findViewById(R.id.close).setOnClickListener(this::onClick);
        recyclerView = findViewById(R.id.recyclerView);
        contentView = findViewById(R.id.tv_content);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Leaves a margin on each side under center gravity; for example, if dpToPx(40) is 120, a
        // 1080px-wide screen gives 960px.
        params.width = DeviceUtils.getScreenWidth(UIUtils.getAppContext()) - UIUtils.dpToPx(40);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        setupRecyclerView();
        setupHintText();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
            case R.id.tv_left:
                dismiss();
                break;
            case R.id.tv_right:
                // A negative position means nothing is chosen yet, so the dialog stays open and a
                // toast asks the user to pick a fault item.
                if (adapter.getSelectedPosition() < 0) {
                    CustomToast.showToast("请选择故障项目");
                }else {
                    if (null != listener) {
                        listener.onOptionSelected((RoomComplainListBean.OptionsBean) options.get(adapter.getSelectedPosition()));
                    }
                    dismiss();
                }
                break;
        }
    }
}
