/*
 * Binds a LiveShareCatchToyDialog. Six views go into the dialog's fields (catch count, toy image,
 * toy name, share button, start time and cancel). Three views, the share button, cancel and the
 * start container, send taps to the dialog's onClick. The share button and cancel are both fields
 * and click targets, while the start container is click-only. unbind releases the fields first,
 * then the listeners, and can run only once.
 */
package cn.norletor.game.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class LiveShareCatchToyDialog_ViewBinding implements Unbinder {
  private LiveShareCatchToyDialog target;

  private View viewShareButton;

  private View viewCancel;

  private View viewStartContainer;

  @UiThread
  public LiveShareCatchToyDialog_ViewBinding(final LiveShareCatchToyDialog target, View source) {
    this.target = target;

    View view;
    target.catchNumView = Utils.findRequiredViewAsType(source, R.id.catch_num, "field 'mCatchNum'", TextView.class);
    target.toyImageView = Utils.findRequiredViewAsType(source, R.id.toy_image, "field 'mToyImage'", ImageView.class);
    target.toyNameView = Utils.findRequiredViewAsType(source, R.id.toy_name, "field 'mToyName'", TextView.class);
    // One lookup feeds both the dialog field and the listener. The description names both uses so
    // a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.share_button, "field 'mShareButton' and method 'onClick'");
    target.shareButton = view;
    viewShareButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.startTimeView = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onClick'");
    // Cancel is cast to TextView while the share button stays a plain View, so only the cancel id
    // must point at a TextView in the layout.
    target.cancelView = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The start container has no dialog field, so viewStartContainer is the only reference unbind
    // can use to clear its listener.
    view = Utils.findRequiredView(source, R.id.start_container, "method 'onClick'");
    viewStartContainer = view;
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
    LiveShareCatchToyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catchNumView = null;
    target.toyImageView = null;
    target.toyNameView = null;
    target.shareButton = null;
    target.startTimeView = null;
    target.cancelView = null;

    viewShareButton.setOnClickListener(null);
    viewShareButton = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewStartContainer.setOnClickListener(null);
    viewStartContainer = null;
  }
}
