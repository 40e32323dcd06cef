/*
 * Binds the views of the adapter_chooseblockno layout, a LinearLayout root holding a
 * NumberEditView, an ImageView and five EllipsizeTextView fields, so an adapter can reach them
 * directly. inflate builds the layout and passes its root to bind. bind checks seven required ids
 * in a fixed order. It either returns an instance holding those views plus the root, or throws a
 * NullPointerException that names the first missing id.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.controls.NumberEditView;

public final class AdapterChooseblocknoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditView bolockQtyView;

  @NonNull
  public final ImageView ivSn;

  /**
   * The same object as rootView. bind fills it from the root itself, so it needs no lookup and can
   * never cause a missing-view error.
   */
  @NonNull
  public final LinearLayout linearLayout;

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
   * Private; reached only from bind, once every lookup has returned non-null.
   */
  private AdapterChooseblocknoBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditView bolockQtyView, @NonNull ImageView ivSn,
      @NonNull LinearLayout linearLayout, @NonNull EllipsizeTextView tvArrivedate,
      @NonNull EllipsizeTextView tvBlockno, @NonNull EllipsizeTextView tvInputqty,
      @NonNull EllipsizeTextView tvStock, @NonNull EllipsizeTextView tvStockqty) {
    this.rootView = rootView;
    this.bolockQtyView = bolockQtyView;
    this.ivSn = ivSn;
    this.linearLayout = linearLayout;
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
  public static AdapterChooseblocknoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container; use the three-argument form
    // when the row is placed in one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChooseblocknoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so it returns the root and not the
    // parent. A true attachToParent is handled below with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_chooseblockno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChooseblocknoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every lookup stores its id first, so a break leaves the failing id in id. With
    // bolock_qtyView and tv_stockqty both absent, bolock_qtyView is reported.
    missingId: {
      id = R.id.bolock_qtyView;
      // A view with this id but of another class fails with ClassCastException on this assignment,
      // rather than with the missing-view error.
      NumberEditView bolockQtyView = rootView.findViewById(id);
      if (bolockQtyView == null) {
        break missingId;
      }

      id = R.id.iv_sn;
      ImageView ivSn = rootView.findViewById(id);
      if (ivSn == null) {
        break missingId;
      }

      // This cast runs after the first two lookups, so a root of the wrong type shows up as
      // ClassCastException only if those two views exist.
      LinearLayout linearLayout = (LinearLayout) rootView;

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

      return new AdapterChooseblocknoBinding((LinearLayout) rootView, bolockQtyView, ivSn,
          linearLayout, tvArrivedate, tvBlockno, tvInputqty, tvStock, tvStockqty);
    }
    // Turns the id into its resource name so the message names the missing view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
