/*
 * Binds the views of the adapter_goods_child_from300 layout, a LinearLayout root holding an
 * ImageView, a second LinearLayout, a TextView, a PlusReduceEditTextFrom300 and five
 * EllipsizeTextView fields. inflate builds the layout and passes its root to bind. bind looks up
 * nine ids in the order declared. It either returns an instance with those views and the root, or
 * throws naming the first missing id.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.view.plusreduceedittext.PlusReduceEditTextFrom300;

public final class AdapterGoodsChildFrom300Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSn;

  /**
   * Holds the root itself, not a looked-up view; linearMore is the LinearLayout that is found
   * separately.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearMore;

  @NonNull
  public final PlusReduceEditTextFrom300 plusReduceEdit;

  @NonNull
  public final TextView textMore;

  @NonNull
  public final EllipsizeTextView tvArrivedate;

  @NonNull
  public final EllipsizeTextView tvBlockno;

  @NonNull
  public final EllipsizeTextView tvInputqty;

  @NonNull
  public final EllipsizeTextView tvStock;

  @NonNull
  public final EllipsizeTextView tvStockqty;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private AdapterGoodsChildFrom300Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSn, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearMore, @NonNull PlusReduceEditTextFrom300 plusReduceEdit,
      @NonNull TextView textMore, @NonNull EllipsizeTextView tvArrivedate,
      @NonNull EllipsizeTextView tvBlockno, @NonNull EllipsizeTextView tvInputqty,
      @NonNull EllipsizeTextView tvStock, @NonNull EllipsizeTextView tvStockqty) {
    this.rootView = rootView;
    this.ivSn = ivSn;
    this.linearLayout = linearLayout;
    this.linearMore = linearMore;
    this.plusReduceEdit = plusReduceEdit;
    this.textMore = textMore;
    this.tvArrivedate = tvArrivedate;
    this.tvBlockno = tvBlockno;
    this.tvInputqty = tvInputqty;
    this.tvStock = tvStock;
    this.tvStockqty = tvStockqty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGoodsChildFrom300Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGoodsChildFrom300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the return value stays the inflated root. A true
    // attachToParent is handled below with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_goods_child_from300, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGoodsChildFrom300Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step writes id before its lookup, so on a break id names the failing view. With iv_sn
    // and textMore both absent, iv_sn is reported because it is checked first.
    missingId: {
      id = R.id.iv_sn;
      ImageView ivSn = rootView.findViewById(id);
      if (ivSn == null) {
        break missingId;
      }

      // Cast after only the iv_sn lookup. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.linearMore;
      LinearLayout linearMore = rootView.findViewById(id);
      if (linearMore == null) {
        break missingId;
      }

      id = R.id.plusReduceEdit;
      // A view with this id that is not a PlusReduceEditTextFrom300 fails on this typed assignment
      // with ClassCastException, not with the missing-view error.
      PlusReduceEditTextFrom300 plusReduceEdit = rootView.findViewById(id);
      if (plusReduceEdit == null) {
        break missingId;
      }

      id = R.id.textMore;
      TextView textMore = rootView.findViewById(id);
      if (textMore == null) {
        break missingId;
      }

      id = R.id.tv_arrivedate;
      EllipsizeTextView tvArrivedate = rootView.findViewById(id);
      if (tvArrivedate == null) {
        break missingId;
      }

      id = R.id.tv_blockno;
      EllipsizeTextView tvBlockno = rootView.findViewById(id);
      if (tvBlockno == null) {
        break missingId;
      }

      id = R.id.tv_inputqty;
      EllipsizeTextView tvInputqty = rootView.findViewById(id);
      if (tvInputqty == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      EllipsizeTextView tvStock = rootView.findViewById(id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_stockqty;
      EllipsizeTextView tvStockqty = rootView.findViewById(id);
      if (tvStockqty == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as linearLayout.
      return new AdapterGoodsChildFrom300Binding((LinearLayout) rootView, ivSn, linearLayout,
          linearMore, plusReduceEdit, textMore, tvArrivedate, tvBlockno, tvInputqty, tvStock,
          tvStockqty);
    }
    // Resolves the id to its resource name so the message names the missing view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
