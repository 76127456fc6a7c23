/*
 * Shows one home-screen popup message in a dialog and lets the user claim its attachments or
 * follow its forward link. show stores the HomePopup, binds its message info to the views and
 * displays the dialog. The click handler then reads both the stored popup and the bound message,
 * so show must run before any button is tapped. Claiming goes through a message-center model
 * created on first use, whose callback marks the message claimed, swaps the claim labels and runs
 * the Runnable registered with setOnReceiveListener.
 */
package cn.norletor.game.ui.viewholder;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.HomePopup;
import cn.norletor.game.bean.MessageCenterBean;
import cn.norletor.game.model.IMsgCenterModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.impel.MainModel;
import cn.norletor.game.model.impel.MsgCenterModel;
import cn.norletor.game.ui.activity.MainActivity;
import cn.norletor.game.ui.adapter.MsgItemAdapter;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.ToViewUtils;
import cn.norletor.game.view.toast.CustomToast;

import io.reactivex.disposables.Disposable;

public class HomePopupMessageDialog {

    private DownMatchDialog dialog;
    private Activity activity;
    private View contentView;
    private MessageCenterBean messageBean;
    /**
     * Runs after a successful claim, not on dismissal; set through setOnReceiveListener and may
     * stay null.
     */
    private Runnable dismissCallback;
    /**
     * Created on the first claim tap, then reused for later claims.
     */
    private IMsgCenterModel msgCenterModel;
    private HomePopup homePopup;
    View receiveView, receivedView, bottomLayout;
    RecyclerView recyclerView;
    TextView timeText, titleText, contentText, joinText;
    /**
     * Resolved once from resources: the send-time color for plain timestamps, new-red for expiry
     * dates.
     */
    int sendTimeColor,newRedColor;

    public HomePopupMessageDialog(Activity activity) {
        this.activity = activity;
        newRedColor = this.activity.getResources().getColor(R.color.new_red);
        sendTimeColor = this.activity.getResources().getColor(R.color.send_time);
        // Inflated with no parent; the DownMatchDialog receives it as its content.
        contentView = LayoutInflater.from(activity).inflate(R.layout.home_popup_message, null);
        dialog = new DownMatchDialog(this.activity, contentView);
        View close = contentView.findViewById(R.id.close);
        receiveView = contentView.findViewById(R.id.tv_receive);
        // All three buttons route to onClick, which switches on the view id.
        receiveView.setOnClickListener(this::onClick);
        View join = contentView.findViewById(R.id.tv_join);
        join.setOnClickListener(this::onClick);
        close.setOnClickListener(this::onClick);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        joinText = contentView.findViewById(R.id.tv_join);
        receivedView = contentView.findViewById(R.id.tv_received);
        receiveView = contentView.findViewById(R.id.tv_receive);
        bottomLayout = contentView.findViewById(R.id.rl_bottom);
        contentText = contentView.findViewById(R.id.content);
        titleText = contentView.findViewById(R.id.title);
        timeText = contentView.findViewById(R.id.time);
    }

    /**
     * With attachments, the footer and a horizontal attachment list show, the claim or claimed
     * label shows depending on whether isReceive is "Y", and the join link appears only if a
     * forward URL is set. Without attachments, the list and both claim labels hide, and the footer
     * shows only when a forward URL exists.
     */
    private void bindMessage(MessageCenterBean messageBean) {
        // A popup with no message info dismisses the dialog and skips binding.
        if (messageBean == null) {
            dismiss();
            return;
        }
        this.messageBean = messageBean;
        // A blank expiry date falls back to the send time in the muted color; otherwise the expiry
        // label is shown in red.
        if (StringUtil.isBlank(messageBean.getExpireDate())) {
            timeText.setText(StringUtil.nullToEmpty(messageBean.getSendTime()));
            timeText.setTextColor(sendTimeColor);
        } else {
            timeText.setText(String.format("有效期至：%s", messageBean.getExpireDate()));
            timeText.setTextColor(newRedColor);
        }
        titleText.setText(StringUtil.nullToEmpty(messageBean.getTitle()));
        contentText.setText(StringUtil.nullToEmpty(messageBean.getContent()));
        if (messageBean.getAttachmentList() != null && !messageBean.getAttachmentList().isEmpty()) {
            bottomLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are set on each bind, so repeated show calls
            // replace the previous attachment list.
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            MsgItemAdapter msgItemAdapter = new MsgItemAdapter(activity, messageBean.getAttachmentList());
            recyclerView.setAdapter(msgItemAdapter);
            if ("Y".equals(messageBean.getIsReceive())) {//已领取
                receiveView.setVisibility(View.GONE);
                receivedView.setVisibility(View.VISIBLE);
            } else {
                receiveView.setVisibility(View.VISIBLE);
                receivedView.setVisibility(View.GONE);
            }
            if (StringUtil.isBlank(messageBean.getAppForwardUrl())) {//不需要跳转
                joinText.setVisibility(View.GONE);
            } else {
                // Falls back to the default label when the message has no forward name.
                joinText.setText(StringUtil.defaultIfEmpty(messageBean.getForwardName(), "马上参加"));
                joinText.setVisibility(View.VISIBLE);
            }
        } else {
            receiveView.setVisibility(View.GONE);
            receivedView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            if (StringUtil.isBlank(messageBean.getAppForwardUrl())) {//不需要跳转
                bottomLayout.setVisibility(View.GONE);
                joinText.setVisibility(View.GONE);
            } else {
                bottomLayout.setVisibility(View.VISIBLE);
                joinText.setText(StringUtil.defaultIfEmpty(messageBean.getForwardName(), "马上参加"));
                joinText.setVisibility(View.VISIBLE);
            }
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.tv_join:
                // A "pay" URL with a payment rule id goes to MainActivity.payByAli when that
                // activity hosts the dialog; any other host or URL falls through to the generic
                // navigation below.
                if ("pay".equals(homePopup.getAppUrl()) && homePopup.getParams() != null && homePopup.getParams().getLvUserPaymentRuleId() != null) {
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).payByAli(homePopup.getParams().getLvUserPaymentRuleId());
                        dismiss();
                        return;
                    }
                }
                // Navigates with the message's forward URL, not the popup's app URL checked above.
                ToViewUtils.navigate(activity, new MainModel(), messageBean.getAppForwardUrl());
                dismiss();
                break;
            case R.id.tv_receive:
                if (msgCenterModel == null) {
                    msgCenterModel = new MsgCenterModel();
                }
                // Uses the message bound by show, so the claim targets the message on screen.
                receiveReward(messageBean.getLvUserMessageId(), messageBean.getMessageType());
                break;
        }
    }

    public void setOnReceiveListener(Runnable r) {
        dismissCallback = r;
    }

    public void show(HomePopup popup) {
        homePopup = popup;
        bindMessage(popup.getMessageInfo());
        dialog.show();
    }

    /**
     * Sends the claim for this message id and type; on success the toast shows, the claim label
     * swaps to the claimed one, and the receive Runnable runs.
     */
    private void receiveReward(long messageId, String type) {
        msgCenterModel.sendMsg(messageId, type, new SYDialogCallback(activity) {
            @Override
            public void addSelfDisposable(Disposable d) {
            }

            @Override
            public void onReceive(String bean) {
                CustomToast.show("领取成功");
                // Marking the bound object means a later bind of this same object shows the
                // claimed state.
                messageBean.setIsReceive("Y");
                HomePopupMessageDialog.this.receiveView.setVisibility(View.GONE);
                HomePopupMessageDialog.this.receivedView.setVisibility(View.VISIBLE);
                if (dismissCallback != null)
                    dismissCallback.run();
            }
        });
    }

    /**
     * Forwards to the dialog, so the listener fires on any dismissal, including close, join, and
     * the null-message case.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dialog.setOnDismissListener(onDismissListener);
    }
}
