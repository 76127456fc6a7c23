/*
 * Shows the title, body and button label of a HomeMessage.LvRoomDesc in a centered dialog that
 * cannot be cancelled by a touch outside or the back key. tv_button has the only click listener,
 * and its click dismisses.
 */
package cn.norletor.game.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.norletor.game.R;
import cn.norletor.game.bean.HomeMessage;

public class RoomDescDialog extends BaseDialog implements View.OnClickListener{

    TextView titleView;
    TextView buttonView;
    TextView descView;
    private HomeMessage.LvRoomDesc roomDesc;

    /**
     * desc must be non-null; initView reads its three strings without a check.
     */
    public RoomDescDialog(Context context, HomeMessage.LvRoomDesc desc) {
        super(context, R.style.dialog1);
        this.roomDesc = desc;

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_room_desc;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_button).setOnClickListener(this);
        titleView = findViewById(R.id.title);
        buttonView = findViewById(R.id.tv_button);
        descView = findViewById(R.id.desc);


        setCanceledOnTouchOutside(false);  //设置在点击Dialog外是否取消Dialog
        setCancelable(false);
        Window window = getWindow();
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();

        // Only height and gravity are set, so the width comes from the window's existing
        // attributes.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        descView.setText(roomDesc.getContent());
        titleView.setText(roomDesc.getTitle());
        buttonView.setText(roomDesc.getButton());



    }

    @Override
    public void onClick(View view) {
        dismiss();
    }
}
