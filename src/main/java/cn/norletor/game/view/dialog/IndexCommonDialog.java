/*
 * Shows a centred, fixed-width reward dialog. The title and button text come from the constructor,
 * and the body is filled from a ReceiveBean chosen by the type string. initView wires both
 * clickable views, sizes the window and picks an id to report. Pressing the button passes that id
 * to the DialogReceiveListener and then dismisses. The id starts at 0, so a null bean, or a type
 * whose case assigns none, reports 0.
 */
package cn.norletor.game.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norletor.game.R;
import cn.norletor.game.bean.ReceiveBean;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.DeviceUtils;

public class IndexCommonDialog extends BaseDialog implements View.OnClickListener {
    TextView titleView;
    TextView contentView;
    TextView buttonView;
    View closeView;
    /**
     * Id handed to onReceive; it stays 0 unless a case in initView's switch assigns one from the
     * bean.
     */
    private volatile long receiveId = 0;
    AlertDialogUtil.DialogReceiveListener receiveListener;
    String type;
    String buttonText;
    ImageView imageView;
    private ReceiveBean receiveBean;
    public IndexCommonDialog(Context context, String type, String buttonText, ReceiveBean receiveBean, AlertDialogUtil.DialogReceiveListener receiveListener) {
        super(context, R.style.dialog1);
        this.receiveListener = receiveListener;
        this.type = type;
        this.buttonText = buttonText;
        this.receiveBean = receiveBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_index_common;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_button).setOnClickListener(this);
        imageView = findViewById(R.id.iv_img);
        closeView = findViewById(R.id.iv_close);
        buttonView = findViewById(R.id.tv_button);
        contentView = findViewById(R.id.tv_content);
        titleView = findViewById(R.id.tv_title);
        // Both calls make the dialog modal by default; only the second switch case below turns
        // back-key cancelling on again.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Width is the screen width minus the pixel value of 160dp; for example, if 160dp maps to
        // 480px on a 1080px-wide screen, the dialog is 600px wide.
        layoutParams.width = DeviceUtils.getScreenWidth(UIUtils.getAppContext()) - UIUtils.dpToPx(160);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        titleView.setText(StringUtil.getOrDefault(type,""));
        buttonView.setText(StringUtil.getOrDefault(buttonText,""));
        // Without a bean only the title and button text are set, the image keeps whatever the
        // layout gives it, and receiveId stays 0.
        if (receiveBean == null){
            return;
        }
        // The first case reports the commission-rule id and shows a coin count. The second reports
        // no id (0), shows fee and coins, reveals the close view and allows cancelling. Any other
        // type reports the sign id.
        switch (type){
            case "新手礼包":
                receiveId = receiveBean.getLvUserCommisionRuleId();
                titleView.setBackground(context.getResources().getDrawable(R.drawable.dialog_title_purple_bg));
                contentView.setText(String.format("%d游戏币",receiveBean.getCoins()));
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.coin_newer));
                break;
            case "每日特惠":
                // The close view is made visible only here; the other cases leave its visibility
                // as the layout sets it.
                closeView.setVisibility(View.VISIBLE);
                contentView.setText(String.format("充值%s元可得%d游戏币",receiveBean.getFee(),receiveBean.getCoins()));
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.coin_receive));
                setCancelable(true);
                break;
            default:
                receiveId = receiveBean.getLvUserSignId();
                contentView.setText(String.format("%d游戏币",receiveBean.getCoins()));
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.week_coin));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_button:
                // The listener is optional; the dialog dismisses whether or not one was supplied.
                if (receiveListener!= null){
                    receiveListener.onReceive(receiveId);
                }
                dismiss();
                break;
        }
    }
}
