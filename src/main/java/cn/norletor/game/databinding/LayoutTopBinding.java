/*
 * Gives typed access to a RelativeLayout and four child views, two TextViews and two ImageViews,
 * found by resource ID. The static bind method looks up each child in a fixed order and builds the
 * binding only when all four are present. The root view fills both rootView and
 * layoutTopContainer. If any lookup fails, bind throws and names the first missing ID.
 */
package cn.norletor.game.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.norletor.game.R;

public final class LayoutTopBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView centerButton;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final RelativeLayout layoutTopContainer;

    @NonNull
    public final ImageView leftButton;

    @NonNull
    public final TextView rightButton;

    @NonNull
    public static LayoutTopBinding bind(@NonNull View view) {
        // id records which child is being looked up, so the final error names the first one not
        // found. For example, if ivRight is absent, id is still R.id.iv_right when the exception
        // is built.
        int id = R.id.center_button;
        TextView centerButton = ViewBindings.findChildViewById(view, R.id.center_button);
        if (centerButton != null) {
            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(view, R.id.iv_right);
            if (ivRight != null) {
                id = R.id.left_button;
                ImageView leftButton = ViewBindings.findChildViewById(view, R.id.left_button);
                if (leftButton != null) {
                    id = R.id.right_button;
                    TextView rightButton = ViewBindings.findChildViewById(view, R.id.right_button);
                    if (rightButton != null) {
                        // The cast assumes the passed view is a RelativeLayout. The same object is
                        // passed twice, so layoutTopContainer and getRoot return one view.
                        RelativeLayout rootView = (RelativeLayout) view;
                        return new LayoutTopBinding(rootView, centerButton, ivRight, rootView, leftButton, rightButton);
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns the saved id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private LayoutTopBinding(@NonNull RelativeLayout rootView, @NonNull TextView centerButton, @NonNull ImageView ivRight, @NonNull RelativeLayout layoutTopContainer, @NonNull ImageView leftButton, @NonNull TextView rightButton) {
        this.rootView = rootView;
        this.centerButton = centerButton;
        this.ivRight = ivRight;
        this.layoutTopContainer = layoutTopContainer;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
