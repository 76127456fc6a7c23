/*
 * Binds a ToyRoomsDialog to its layout. The RecyclerView is stored on the dialog, the
 * toy_rooms_close view forwards clicks to the dialog's onClick, and the padding_6 dimension is
 * resolved once into pixels. unbind nulls the list field and detaches the close listener but
 * leaves mPadding6 unchanged.
 */
package cn.norletor.game.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class ToyRoomsDialog_ViewBinding implements Unbinder {
  private ToyRoomsDialog target;

  private View closeView;

  @UiThread
  public ToyRoomsDialog_ViewBinding(final ToyRoomsDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toy_rooms_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Context context = source.getContext();
    // getDimensionPixelSize converts the dimension to whole pixels for the current screen density,
    // so the int stored here varies from device to device; unbind does not reset it.
    target.mPadding6 = context.getResources().getDimensionPixelSize(R.dimen.padding_6);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToyRoomsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
