/*
 * Binds the base_combo_detail_item layout, rooted in a LinearLayout, to that root and to eight
 * TextView children. inflate builds the tree and passes the root to bind. bind takes the root
 * itself as baseListComboContent without a lookup. It then resolves the eight ids in order and
 * either builds the holder or throws a NullPointerException naming the first missing id.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class BaseComboDetailItemBinding implements ViewBinding {
  /**
   * Same object as baseListComboContent once bind has run, since both are set from the view passed
   * to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id; it is the root cast to LinearLayout, so it can never be the missing view.
   */
  @NonNull
  public final LinearLayout baseListComboContent;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvFullname;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPropname;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvStockqty;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUsercode;

  private BaseComboDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseListComboContent, @NonNull TextView tvBarcode,
      @NonNull TextView tvFullname, @NonNull TextView tvPrice, @NonNull TextView tvPropname,
      @NonNull TextView tvQty, @NonNull TextView tvStockqty, @NonNull TextView tvUnit,
      @NonNull TextView tvUsercode) {
    this.rootView = rootView;
    this.baseListComboContent = baseListComboContent;
    this.tvBarcode = tvBarcode;
    this.tvFullname = tvFullname;
    this.tvPrice = tvPrice;
    this.tvPropname = tvPropname;
    this.tvQty = tvQty;
    this.tvStockqty = tvStockqty;
    this.tvUnit = tvUnit;
    this.tvUsercode = tvUsercode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseComboDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseComboDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below if requested.
    View root = inflater.inflate(R.layout.base_combo_detail_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or a NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseComboDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any child is searched.
      LinearLayout baseListComboContent = (LinearLayout) rootView;
      id = R.id.tv_barcode;
      // The eight lookups run tv_barcode through tv_usercode in order, and the first null ends the
      // search.
      TextView tvBarcode = rootView.findViewById(id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tv_fullname;
      TextView tvFullname = rootView.findViewById(id);
      if (tvFullname == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_propname;
      TextView tvPropname = rootView.findViewById(id);
      if (tvPropname == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = rootView.findViewById(id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_stockqty;
      TextView tvStockqty = rootView.findViewById(id);
      if (tvStockqty == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_usercode;
      TextView tvUsercode = rootView.findViewById(id);
      if (tvUsercode == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and baseListComboContent refer to the same view.
      return new BaseComboDetailItemBinding((LinearLayout) rootView, baseListComboContent, tvBarcode,
          tvFullname, tvPrice, tvPropname, tvQty, tvStockqty, tvUnit, tvUsercode);
    }
    // For example, if tv_qty is missing after tv_barcode through tv_propname resolve, the message
    // names tv_qty and the last three ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
