/*
 * Attaches a popup dialog's image, parent layout, confirm button and confirm text to the dialog
 * object. Clicks on the image, the confirm button and the close view go to the dialog's onClick,
 * and long clicks on the image go to onLongClick. The three clickable views are also kept in this
 * binding's own fields, which unbind uses to remove the listeners after clearing the dialog's view
 * fields.
 */
package cn.norletor.game.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class HomePopupDialog_ViewBinding implements Unbinder {
    private HomePopupDialog homePopupDialog;
    /**
     * Holds the same view as the dialog's imageView but typed as View; it exists only for listener
     * removal in unbind.
     */
    private View imageView;
    private View confirmButtonView;
    private View closeView;

    @UiThread
    public HomePopupDialog_ViewBinding(HomePopupDialog homePopupDialog, View source) {
        this.homePopupDialog = homePopupDialog;

        View view = Utils.findRequiredView(source, R.id.image, "field 'mImage', method 'onClick', and method 'onLongClick'");
        // castView throws if the view under R.id.image is not an ImageView, so once construction
        // returns the dialog field has the right type.
        homePopupDialog.imageView = Utils.castView(view, R.id.image, "field 'mImage'", ImageView.class);
        imageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                homePopupDialog.onClick(clicked);
            }
        });
        // The boolean from the dialog's onLongClick goes straight back to Android: true consumes
        // the long press so no click follows on release, and false lets the normal click fire.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View clicked) {
                return homePopupDialog.onLongClick(clicked);
            }
        });

        homePopupDialog.parentLayout = Utils.findRequiredView(source, R.id.parent_layout, "field 'mParentLayout'");

        View view2 = Utils.findRequiredView(source, R.id.confirm_button, "field 'mConfirmButton' and method 'onClick'");
        homePopupDialog.confirmButton = view2;
        confirmButtonView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                homePopupDialog.onClick(clicked);
            }
        });
        homePopupDialog.confirmText = Utils.findRequiredViewAsType(source, R.id.confirm_text, "field 'mConfirmText'", TextView.class);

        // The close view is only a click target; no dialog field points to it.
        View view3 = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        closeView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                homePopupDialog.onClick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HomePopupDialog homePopupDialog1 = homePopupDialog;
        if (homePopupDialog1 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        homePopupDialog = null;

        homePopupDialog1.imageView = null;
        homePopupDialog1.parentLayout = null;
        homePopupDialog1.confirmButton = null;
        homePopupDialog1.confirmText = null;

        imageView.setOnClickListener(null);
        imageView.setOnLongClickListener(null);
        imageView = null;
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
