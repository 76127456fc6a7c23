/*
 * Binds a right button, an empty view and a list into the activity's fields, and routes
 * right_button and left_button clicks through debounced listeners to its onClick. unbind() nulls
 * the three fields, then detaches both listeners.
 */
package cn.norletor.game.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View viewRightButton;

  private View viewLeftButton;

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // right_button is both stored as a TextView and clickable. castView throws if it is some other
    // class.
    view = Utils.findRequiredView(source, R.id.right_button, "field 'right_button' and method 'onClick'");
    target.rightButton = Utils.castView(view, R.id.right_button, "field 'right_button'", TextView.class);
    viewRightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Stored untyped, so any view class at empty_view is accepted.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.messageList = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rv_msg'", RecyclerView.class);
    // Click-only: no field, but the lookup still fails if the id is absent.
    view = Utils.findRequiredView(source, R.id.left_button, "method 'onClick'");
    viewLeftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind() throws here instead of dereferencing the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightButton = null;
    target.emptyView = null;
    target.messageList = null;

    viewRightButton.setOnClickListener(null);
    viewRightButton = null;
    viewLeftButton.setOnClickListener(null);
    viewLeftButton = null;
  }
}
