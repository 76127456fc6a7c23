/*
 * Ties the views of the gift_detail_dialog layout to typed final fields so callers can reach them
 * without their own lookups. The inflate methods build the view tree from
 * R.layout.gift_detail_dialog, add it to a parent if asked, and pass the root to bind. bind finds
 * seventeen child views by ID in a fixed order and hands them, with the root cast to FrameLayout,
 * to the private constructor. If any of them is absent, bind throws instead of returning, so every
 * binding that exists has all seventeen fields filled.
 */
package cn.norletor.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.norletor.game.R;

public final class GiftDetailDialogBinding implements ViewBinding {
  /**
   * The layout's top view, as given to the constructor; bind casts the root to FrameLayout, so any
   * other root type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final View addressContainerLine;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View closeEmptyView;

  @NonNull
  public final TextView confirmTrade;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final CardView imageContainer;

  @NonNull
  public final TextView importantInfo;

  @NonNull
  public final LinearLayout importantInfoContainer;

  @NonNull
  public final View importantInfoContainerLine;

  @NonNull
  public final TextView namePhone;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView skuName;

  @NonNull
  public final TextView tradeTips;

  /**
   * Private, so bind is the only way in; it runs only after every lookup has returned a non-null
   * view, and it stores each reference exactly as passed.
   */
  private GiftDetailDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView address,
      @NonNull LinearLayout addressContainer, @NonNull View addressContainerLine,
      @NonNull TextView addressDetail, @NonNull ImageView close, @NonNull View closeEmptyView,
      @NonNull TextView confirmTrade, @NonNull ImageView giftImg, @NonNull TextView giftName,
      @NonNull CardView imageContainer, @NonNull TextView importantInfo,
      @NonNull LinearLayout importantInfoContainer, @NonNull View importantInfoContainerLine,
      @NonNull TextView namePhone, @NonNull TextView num, @NonNull TextView skuName,
      @NonNull TextView tradeTips) {
    this.rootView = rootView;
    this.address = address;
    this.addressContainer = addressContainer;
    this.addressContainerLine = addressContainerLine;
    this.addressDetail = addressDetail;
    this.close = close;
    this.closeEmptyView = closeEmptyView;
    this.confirmTrade = confirmTrade;
    this.giftImg = giftImg;
    this.giftName = giftName;
    this.imageContainer = imageContainer;
    this.importantInfo = importantInfo;
    this.importantInfoContainer = importantInfoContainer;
    this.importantInfoContainerLine = importantInfoContainerLine;
    this.namePhone = namePhone;
    this.num = num;
    this.skuName = skuName;
    this.tradeTips = tradeTips;
  }

  /**
   * Returns the FrameLayout that bind received as its root, the same view that inflate produced.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; with a null parent the root's layout
   * parameters from the XML are not applied by a container.
   */
  @NonNull
  public static GiftDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand below, because
    // LayoutInflater returns the parent rather than the new view when attaching; bind needs the
    // layout's own root. Passing parent still lets its layout params be generated for the root.
    View root = inflater.inflate(R.layout.gift_detail_dialog, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftDetailDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // The labeled block holds the lookups: success returns from inside it, and each break skips
    // past the return to the error lines, with id still holding the ID that failed. For example,
    // if address is found but address_container is not, id is R.id.address_container when the
    // block exits.
    missingId: {
      id = R.id.address;
      // The search runs under rootView, and the result is assigned to the declared field type, so
      // a view with this ID but another class fails with a ClassCastException.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_container;
      LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.address_container_line;
      View addressContainerLine = ViewBindings.findChildViewById(rootView, id);
      if (addressContainerLine == null) {
        break missingId;
      }

      id = R.id.address_detail;
      TextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.close_empty_view;
      View closeEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (closeEmptyView == null) {
        break missingId;
      }

      id = R.id.confirm_trade;
      TextView confirmTrade = ViewBindings.findChildViewById(rootView, id);
      if (confirmTrade == null) {
        break missingId;
      }

      id = R.id.gift_img;
      ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.image_container;
      CardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.important_info;
      TextView importantInfo = ViewBindings.findChildViewById(rootView, id);
      if (importantInfo == null) {
        break missingId;
      }

      id = R.id.important_info_container;
      LinearLayout importantInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (importantInfoContainer == null) {
        break missingId;
      }

      id = R.id.important_info_container_line;
      View importantInfoContainerLine = ViewBindings.findChildViewById(rootView, id);
      if (importantInfoContainerLine == null) {
        break missingId;
      }

      id = R.id.name_phone;
      TextView namePhone = ViewBindings.findChildViewById(rootView, id);
      if (namePhone == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.sku_name;
      TextView skuName = ViewBindings.findChildViewById(rootView, id);
      if (skuName == null) {
        break missingId;
      }

      id = R.id.trade_tips;
      TextView tradeTips = ViewBindings.findChildViewById(rootView, id);
      if (tradeTips == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the argument order must match the
      // constructor's parameter list one by one.
      return new GiftDetailDialogBinding((FrameLayout) rootView, address, addressContainer,
          addressContainerLine, addressDetail, close, closeEmptyView, confirmTrade, giftImg,
          giftName, imageContainer, importantInfo, importantInfoContainer,
          importantInfoContainerLine, namePhone, num, skuName, tradeTips);
    }
    // getResourceName gives the full package:type/entry form, such as
    // cn.norletor.game:id/trade_tips, which makes the message point to the exact layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers see no binding and no
    // half-filled fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
