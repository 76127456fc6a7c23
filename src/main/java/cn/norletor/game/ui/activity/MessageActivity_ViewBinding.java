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

/**
 * Binds the message list screen. right_button and left_button both route to target.onClick.
 */
public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View viewRightButton;

  private View viewLeftButton;

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // right_button is typed as a TextView here, whereas MyDollActivity binds the same id for
    // clicks only.
    view = Utils.d(source, R.id.right_button, "field 'right_button' and method 'onClick'");
    target.right_button = Utils.b(view, R.id.right_button, "field 'right_button'", TextView.class);
    viewRightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
    // empty_view and rv_msg take no listener.
    target.empty_view = Utils.d(source, R.id.empty_view, "field 'empty_view'");
    target.rv_msg = Utils.e(source, R.id.rv_msg, "field 'rv_msg'", RecyclerView.class);
    view = Utils.d(source, R.id.left_button, "method 'onClick'");
    viewLeftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void a() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right_button = null;
    target.empty_view = null;
    target.rv_msg = null;

    // Removing the listeners drops the views' hold on the captured target.
    viewRightButton.setOnClickListener(null);
    viewRightButton = null;
    viewLeftButton.setOnClickListener(null);
    viewLeftButton = null;
  }
}
