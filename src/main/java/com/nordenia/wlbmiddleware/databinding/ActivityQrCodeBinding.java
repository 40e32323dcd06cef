/*
 * Wraps the QR payment layout's view tree so callers reach the two QR images, their labels and
 * their containers through typed fields instead of repeated lookups. inflate builds the tree from
 * activity_qr_code, attaches it to a parent if asked, and hands the root to bind. bind looks up
 * each required child by ID and throws with the missing ID's resource name if any is absent. The
 * root must be a LinearLayout, and it is exposed both by getRoot and as linearQrCode.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

/**
 * 支付二维码界面布局
 */
public final class ActivityQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  /**
   * 支付宝二维码
   */
  public final ImageView imgAlipayQrcode;

  @NonNull
  /**
   * 微信二维码
   */
  public final ImageView imgWeixinQrcode;

  @NonNull
  /**
   * 支付宝布局
   */
  public final LinearLayout linearAlipay;

  /**
   * Taken from the root passed to bind rather than looked up by ID, so it is the same object
   * getRoot returns.
   */
  @NonNull
  /**
   * 根布局
   */
  public final LinearLayout linearQrCode;

  @NonNull
  /**
   * 微信布局
   */
  public final LinearLayout linearWeixin;

  @NonNull
  /**
   * 支付宝支付标识
   */
  public final TextView txtAlipayPayItem;

  @NonNull
  /**
   * 微信支付标识
   */
  public final TextView txtWeixinPayItem;

  private ActivityQrCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAlipayQrcode,
      @NonNull ImageView imgWeixinQrcode, @NonNull LinearLayout linearAlipay,
      @NonNull LinearLayout linearQrCode, @NonNull LinearLayout linearWeixin,
      @NonNull TextView txtAlipayPayItem, @NonNull TextView txtWeixinPayItem) {
    this.rootView = rootView;
    this.imgAlipayQrcode = imgAlipayQrcode;
    this.imgWeixinQrcode = imgWeixinQrcode;
    this.linearAlipay = linearAlipay;
    this.linearQrCode = linearQrCode;
    this.linearWeixin = linearWeixin;
    this.txtAlipayPayItem = txtAlipayPayItem;
    this.txtWeixinPayItem = txtWeixinPayItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, no layout params come from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent;
    // attaching, when requested, is done by hand below so bind still receives the layout root.
    View root = inflater.inflate(R.layout.activity_qr_code, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the first view not
    // found; the views after it are not checked.
    missingId: {
      id = R.id.img_alipay_qrcode;
      ImageView imgAlipayQrcode = rootView.findViewById(id);
      if (imgAlipayQrcode == null) {
        break missingId;
      }

      id = R.id.img_weixin_qrcode;
      ImageView imgWeixinQrcode = rootView.findViewById(id);
      if (imgWeixinQrcode == null) {
        break missingId;
      }

      id = R.id.linear_alipay;
      LinearLayout linearAlipay = rootView.findViewById(id);
      if (linearAlipay == null) {
        break missingId;
      }

      // The root is cast instead of found by ID, so a root that is not a LinearLayout throws
      // ClassCastException here, after the first three lookups have passed.
      LinearLayout linearQrCode = (LinearLayout) rootView;

      id = R.id.linear_weixin;
      LinearLayout linearWeixin = rootView.findViewById(id);
      if (linearWeixin == null) {
        break missingId;
      }

      id = R.id.txt_alipay_pay_item;
      TextView txtAlipayPayItem = rootView.findViewById(id);
      if (txtAlipayPayItem == null) {
        break missingId;
      }

      id = R.id.txt_weixin_pay_item;
      TextView txtWeixinPayItem = rootView.findViewById(id);
      if (txtWeixinPayItem == null) {
        break missingId;
      }

      return new ActivityQrCodeBinding((LinearLayout) rootView, imgAlipayQrcode, imgWeixinQrcode,
          linearAlipay, linearQrCode, linearWeixin, txtAlipayPayItem, txtWeixinPayItem);
    }
    // getResourceName yields the package:id/name form; for example, a missing img_weixin_qrcode
    // gives a message ending in id/img_weixin_qrcode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
