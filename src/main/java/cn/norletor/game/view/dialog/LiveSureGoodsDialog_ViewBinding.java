/*
 * Binds a LiveSureGoodsDialog. The goods image and name views are stored into the dialog, and the
 * friend, circle and close views each forward taps to the dialog's single onClick, which receives
 * the tapped view. The three clickable views get no dialog fields. The binding keeps them only for
 * removal in unbind, which must run once, after construction.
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

public class LiveSureGoodsDialog_ViewBinding implements Unbinder {
  private LiveSureGoodsDialog target;

  private View viewFriend;

  private View viewCircle;

  private View viewClose;

  @UiThread
  public LiveSureGoodsDialog_ViewBinding(final LiveSureGoodsDialog target, View source) {
    this.target = target;

    View view;
    // Both lookups fail at binding time with an IllegalStateException if the id is absent or the
    // view has a different type.
    target.goodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'goodImg'", ImageView.class);
    target.goodsNameView = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'goodName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_friend, "method 'onClick'");
    viewFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_circle, "method 'onClick'");
    viewCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_share_close, "method 'onClick'");
    viewClose = view;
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
    LiveSureGoodsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImage = null;
    target.goodsNameView = null;

    // The listeners capture target, so leaving them set would keep the dialog reachable from its
    // views after unbind.
    viewFriend.setOnClickListener(null);
    viewFriend = null;
    viewCircle.setOnClickListener(null);
    viewCircle = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
