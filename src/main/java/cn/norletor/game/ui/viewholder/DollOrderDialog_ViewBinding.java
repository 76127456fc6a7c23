package cn.norletor.game.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

/**
 * Binds five order buttons and the parent layout to a single onOrderClick, and caches two colors. The
 * six View fields exist only so unbind can remove their listeners.
 */
public class DollOrderDialog_ViewBinding implements Unbinder {
    private DollOrderDialog dollOrderDialog;
    private View parentLayoutView;
    private View order0View;
    private View order1View;
    private View order2View;
    private View order3View;
    private View order4View;

    @UiThread
    public DollOrderDialog_ViewBinding(DollOrderDialog dollOrderDialog, View source) {
        this.dollOrderDialog = dollOrderDialog;
        // All six listeners call the same onOrderClick, passing the clicked view as the argument.
        View mView = Utils.findRequiredView(source, R.id.parent_layout, "method 'onOrderClick'");
        parentLayoutView = mView;
        mView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                dollOrderDialog.onOrderClick(clicked);
            }
        });
        // order0 to order4 are each looked up twice: here as click targets, and below as entries
        // of orderViews.
        View view = Utils.findRequiredView(source, R.id.order0, "method 'onOrderClick'");
        order0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                dollOrderDialog.onOrderClick(clicked);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.order1, "method 'onOrderClick'");
        order1View = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                dollOrderDialog.onOrderClick(clicked);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.order2, "method 'onOrderClick'");
        order2View = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                dollOrderDialog.onOrderClick(clicked);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.order3, "method 'onOrderClick'");
        order3View = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                dollOrderDialog.onOrderClick(clicked);
            }
        });

        View view5 = Utils.findRequiredView(source, R.id.order4, "method 'onOrderClick'");
        order4View = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                dollOrderDialog.onOrderClick(clicked);
            }
        });
        // List order follows the ids: orderViews index n is order n, for n from 0 to 4. Reordering
        // the arguments would shift every index.
        dollOrderDialog.orderViews = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.order0, "field 'orderViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.order1, "field 'orderViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.order2, "field 'orderViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.order3, "field 'orderViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.order4, "field 'orderViews'", TextView.class));
        Context context = source.getContext();
        // Color ints are resolved once against this context's theme. They are not refreshed if the
        // theme changes later.
        dollOrderDialog.redColor = ContextCompat.getColor(context, R.color.order_red);
        dollOrderDialog.normalColor = ContextCompat.getColor(context, R.color.order_normal);
    }

    @CallSuper
    @Override
    public void unbind() {
        DollOrderDialog dollOrderDialog1 = dollOrderDialog;
        if (dollOrderDialog1 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        dollOrderDialog = null;

        // Only orderViews is a dialog field. The individual order views are released below by
        // removing their listeners.
        dollOrderDialog1.orderViews = null;

        parentLayoutView.setOnClickListener(null);
        this.parentLayoutView = null;
        order0View.setOnClickListener(null);
        this.order0View = null;
        order1View.setOnClickListener(null);
        this.order1View = null;
        order2View.setOnClickListener(null);
        this.order2View = null;
        order3View.setOnClickListener(null);
        this.order3View = null;
        order4View.setOnClickListener(null);
        this.order4View = null;
    }
}
