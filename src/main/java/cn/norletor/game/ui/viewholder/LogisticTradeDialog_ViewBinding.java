/*
 * Stores a RecyclerView and a logistics number TextView on the dialog, and forwards clicks on the
 * close, copy and parent layout views to the dialog's onClick. None of those three clickable views
 * is a dialog field. This binding keeps them itself, so unbind can remove their listeners after
 * clearing the dialog's two view fields.
 */
package cn.norletor.game.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class LogisticTradeDialog_ViewBinding implements Unbinder {
    private LogisticTradeDialog logisticTradeDialog;
    private View closeView;
    private View copyView;
    private View parentLayoutView;

    @UiThread
    public LogisticTradeDialog_ViewBinding(LogisticTradeDialog logisticTradeDialog, View source) {
        this.logisticTradeDialog = logisticTradeDialog;

        logisticTradeDialog.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        logisticTradeDialog.logisticsNoText = Utils.findRequiredViewAsType(source, R.id.logistics_no, "field 'mLogisticsNo'", TextView.class);
        // Each listener captures the constructor parameter, so it keeps calling into the dialog
        // until unbind replaces it with null.
        View close = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        closeView = close;
        close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                logisticTradeDialog.onClick(clicked);
            }
        });
        View copy = Utils.findRequiredView(source, R.id.copy, "method 'onClick'");
        copyView = copy;
        copy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                logisticTradeDialog.onClick(clicked);
            }
        });
        View parentLayout = Utils.findRequiredView(source, R.id.parent_layout, "method 'onClick'");
        parentLayoutView = parentLayout;
        // The parent layout shares the buttons' onClick, so only the view passed in tells a tap
        // here apart from close or copy.
        parentLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                logisticTradeDialog.onClick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LogisticTradeDialog target = logisticTradeDialog;
        // A null reference means unbind already ran; throwing here also keeps the already-null
        // listener fields below from being dereferenced.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        logisticTradeDialog = null;

        target.recyclerView = null;
        target.logisticsNoText = null;

        closeView.setOnClickListener(null);
        this.closeView = null;
        copyView.setOnClickListener(null);
        this.copyView = null;
        parentLayoutView.setOnClickListener(null);
        this.parentLayoutView = null;
    }
}
