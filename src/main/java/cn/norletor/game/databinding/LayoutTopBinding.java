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

    /**
     * Binds an inflated top bar; all four children are required and are checked in this order,
     * failing on the first absent one.
     */
    @NonNull
    public static LayoutTopBinding bind(@NonNull View view) {
        // id moves ahead of each lookup so the exception below names exactly the child that was
        // not found.
        int id = R.id.center_button;
        TextView textView = ViewBindings.findChildViewById(view, R.id.center_button);
        if (textView != null) {
            id = R.id.iv_right;
            ImageView imageView = ViewBindings.findChildViewById(view, R.id.iv_right);
            if (imageView != null) {
                id = R.id.left_button;
                ImageView imageView2 = ViewBindings.findChildViewById(view, R.id.left_button);
                if (imageView2 != null) {
                    id = R.id.right_button;
                    TextView textView2 = ViewBindings.findChildViewById(view, R.id.right_button);
                    if (textView2 != null) {
                        // The passed view is the root itself, so it doubles as layoutTopContainer;
                        // a view that is not a RelativeLayout fails here with ClassCastException.
                        RelativeLayout relativeLayout = (RelativeLayout) view;
                        return new LayoutTopBinding(relativeLayout, textView, imageView, relativeLayout, imageView2, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private LayoutTopBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout2, @NonNull ImageView imageView2, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.centerButton = textView;
        this.ivRight = imageView;
        this.layoutTopContainer = relativeLayout2;
        this.leftButton = imageView2;
        this.rightButton = textView2;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
