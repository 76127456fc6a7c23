/*
 * Binds the search edit box, a delete control, and two pairs of a tip view and a flexbox layout,
 * one for hot words and one for history. Three views, the delete control, the left button and
 * clear-history, forward clicks to the activity's single onClick. Unbind nulls the six fields,
 * detaches the three listeners and throws if it has already run.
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

public class ToySearchInputWordActivity_ViewBinding implements Unbinder {
  private ToySearchInputWordActivity target;

  private View viewDelete;

  private View viewLeftButton;

  private View viewClearHistory;

  @UiThread
  public ToySearchInputWordActivity_ViewBinding(final ToySearchInputWordActivity target,
      View source) {
    this.target = target;

    View view;
    // Requires the view to be a LengthWatcherEditText, so a plain EditText under this id fails the
    // type check at bind time.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", LengthWatcherEditText.class);
    // Kept as a plain View both on the activity and here, so no cast is needed before the listener
    // is attached.
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDeleteButton' and method 'onClick'");
    target.deleteButton = view;
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two tip views are bound untyped, while the two containers must be FlexboxLayouts.
    target.hotTips = Utils.findRequiredView(source, R.id.search_hot_tips, "field 'mSearchHotTops'");
    target.hotsLayout = Utils.findRequiredViewAsType(source, R.id.search_hots, "field 'mSearchHots'", FlexboxLayout.class);
    target.historyTips = Utils.findRequiredView(source, R.id.history_tips, "field 'mHistoryTops'");
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history_search, "field 'mHistorySearch'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.left_button, "method 'onClick'");
    viewLeftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // clear_history is click-only: no field on the activity refers to it.
    view = Utils.findRequiredView(source, R.id.clear_history, "method 'onClick'");
    viewClearHistory = view;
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
    ToySearchInputWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.deleteButton = null;
    target.hotTips = null;
    target.hotsLayout = null;
    target.historyTips = null;
    target.historyLayout = null;

    // deleteButton was nulled above, but viewDelete still refers to the same view, so its listener
    // can be removed.
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewLeftButton.setOnClickListener(null);
    viewLeftButton = null;
    viewClearHistory.setOnClickListener(null);
    viewClearHistory = null;
  }
}
