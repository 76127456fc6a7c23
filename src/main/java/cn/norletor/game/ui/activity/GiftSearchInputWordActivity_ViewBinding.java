/*
 * Binds an edit field, a delete view and two hot-word views into the activity, and routes delete
 * and left_button clicks through debounced listeners to its onClick. unbind() nulls the four
 * fields and detaches both listeners.
 */
package cn.norletor.game.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;
import cn.norletor.game.ui.view.LengthWatcherEditText;

import com.google.android.flexbox.FlexboxLayout;

public class GiftSearchInputWordActivity_ViewBinding implements Unbinder {
  private GiftSearchInputWordActivity target;

  private View viewDelete;

  private View viewLeftButton;

  @UiThread
  public GiftSearchInputWordActivity_ViewBinding(final GiftSearchInputWordActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws at binding time if the view at edit_text is not a LengthWatcherEditText.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", LengthWatcherEditText.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDeleteButton' and method 'onClick'");
    target.deleteButton = view;
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // delete and left_button share this onClick, which must branch on v to know which one was
        // tapped.
        target.onClick(v);
      }
    });
    target.hotTipsView = Utils.findRequiredView(source, R.id.search_hot_tips, "field 'mSearchHotTops'");
    // The cast fails unless search_hots is a FlexboxLayout.
    target.hotWordsLayout = Utils.findRequiredViewAsType(source, R.id.search_hots, "field 'mSearchHots'", FlexboxLayout.class);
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
    GiftSearchInputWordActivity target = this.target;
    // A second unbind() throws here, so it pairs with exactly one construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.deleteButton = null;
    target.hotTipsView = null;
    target.hotWordsLayout = null;

    // Removing the listeners drops their captured reference to the activity.
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewLeftButton.setOnClickListener(null);
    viewLeftButton = null;
  }
}
