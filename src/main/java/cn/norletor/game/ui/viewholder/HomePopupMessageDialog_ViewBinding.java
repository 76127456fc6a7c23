/*
 * Binds a message popup's time, title, content, bottom layout, receive, received, join and
 * recycler views onto the dialog, and routes clicks on receive, join and close to one onClick. It
 * also resolves two color resources into int fields. The clickable views are held by this binding
 * as well, so unbind can detach their listeners after nulling the dialog's view fields; the two
 * colors stay set after unbind.
 */
package cn.norletor.game.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class HomePopupMessageDialog_ViewBinding implements Unbinder {
    private HomePopupMessageDialog homePopupMessageDialog;
    private View receiveView;
    private View joinView;
    private View closeView;

    @UiThread
    public HomePopupMessageDialog_ViewBinding(HomePopupMessageDialog homePopupMessageDialog, View source) {
        this.homePopupMessageDialog = homePopupMessageDialog;
        homePopupMessageDialog.timeText = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        homePopupMessageDialog.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        homePopupMessageDialog.contentText = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
        homePopupMessageDialog.bottomLayout = Utils.findRequiredView(source, R.id.rl_bottom, "field 'mBottomButton'");

        // The same View goes into both the dialog's receiveView and this binding's receiveView;
        // the latter is used only to remove the listener.
        View view = Utils.findRequiredView(source, R.id.tv_receive, "field 'mReceive' and method 'onClick'");
        homePopupMessageDialog.receiveView = view;
        receiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                homePopupMessageDialog.onClick(clicked);
            }
        });

        // tv_received gets no listener; only its reference is stored.
        homePopupMessageDialog.receivedView = Utils.findRequiredView(source, R.id.tv_received, "field 'mReceived'");
        View view3 = Utils.findRequiredView(source, R.id.tv_join, "field 'mJoin' and method 'onClick'");
        // castView throws if tv_join is not a TextView, so mJoin is typed as TextView while
        // joinView keeps the plain View for unbind.
        homePopupMessageDialog.mJoin = Utils.castView(view3, R.id.tv_join, "field 'mJoin'", TextView.class);
        joinView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                homePopupMessageDialog.onClick(clicked);
            }
        });

        homePopupMessageDialog.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);

        View view4 = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        closeView = view4;
        // All three listeners call the same onClick, so the view passed in is the only thing that
        // tells receive, join and close apart.
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                homePopupMessageDialog.onClick(clicked);
            }
        });

        Context context = source.getContext();
        // ContextCompat.getColor resolves each color to a single ARGB int from this context at
        // bind time; unbind does not reset mNewRed or mSendTime.
        homePopupMessageDialog.mNewRed = ContextCompat.getColor(context, R.color.new_red);
        homePopupMessageDialog.mSendTime = ContextCompat.getColor(context, R.color.send_time);

    }

    @CallSuper
    @Override
    public void unbind() {
        HomePopupMessageDialog popupMessageDialog = homePopupMessageDialog;
        if (popupMessageDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a repeat unbind throws at the check above.
        homePopupMessageDialog = null;


        popupMessageDialog.timeText = null;
        popupMessageDialog.titleText = null;
        popupMessageDialog.contentText = null;
        popupMessageDialog.bottomLayout = null;
        popupMessageDialog.receiveView = null;
        popupMessageDialog.receivedView = null;
        popupMessageDialog.mJoin = null;
        popupMessageDialog.recyclerView = null;

        receiveView.setOnClickListener(null);
        this.receiveView = null;
        joinView.setOnClickListener(null);
        this.joinView = null;
        closeView.setOnClickListener(null);
        this.closeView = null;
    }
}
