/*
 * Wraps one inflated layout_goods_screen tree, giving typed access to its LinearLayout root and
 * three buttons. inflate builds the tree and hands its root to bind. bind resolves btn_brand,
 * btn_classify and btn_userCode in that order, each by findViewById on the root, and either
 * returns the binding or throws a NullPointerException naming the first missing id.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class LayoutGoodsScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBrand;

  @NonNull
  public final Button btnClassify;

  @NonNull
  public final Button btnUserCode;

  private LayoutGoodsScreenBinding(@NonNull LinearLayout rootView, @NonNull Button btnBrand,
      @NonNull Button btnClassify, @NonNull Button btnUserCode) {
    this.rootView = rootView;
    this.btnBrand = btnBrand;
    this.btnClassify = btnClassify;
    this.btnUserCode = btnUserCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the returned view the layout root
    // instead of the parent. If attachToParent is true and parent is null, addView fails.
    View root = inflater.inflate(R.layout.layout_goods_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_brand;
      // findViewById searches the root and its descendants, so the button may sit at any depth of
      // the inflated tree.
      Button btnBrand = rootView.findViewById(id);
      if (btnBrand == null) {
        break missingId;
      }

      id = R.id.btn_classify;
      Button btnClassify = rootView.findViewById(id);
      if (btnClassify == null) {
        break missingId;
      }

      id = R.id.btn_userCode;
      Button btnUserCode = rootView.findViewById(id);
      if (btnUserCode == null) {
        break missingId;
      }

      return new LayoutGoodsScreenBinding((LinearLayout) rootView, btnBrand, btnClassify,
          btnUserCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
