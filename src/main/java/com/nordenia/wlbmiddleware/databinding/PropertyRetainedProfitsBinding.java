/*
 * Binds the property_retained_profits layout, under a LinearLayout root, to two required
 * ImageViews and three required TextViews. Callers inflate through either inflate method or pass
 * an existing view to bind. bind is the single place where children are looked up. It returns a
 * binding only when all five are found, and otherwise throws with the name of the first missing
 * id.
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

public final class PropertyRetainedProfitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgProductCount;

  @NonNull
  public final ImageView imgProductType;

  @NonNull
  public final TextView txtBuyTotalCount;

  @NonNull
  public final TextView txtClientDebt;

  @NonNull
  public final TextView txtSupplyDebet;

  private PropertyRetainedProfitsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgProductCount, @NonNull ImageView imgProductType,
      @NonNull TextView txtBuyTotalCount, @NonNull TextView txtClientDebt,
      @NonNull TextView txtSupplyDebet) {
    this.rootView = rootView;
    this.imgProductCount = imgProductCount;
    this.imgProductType = imgProductType;
    this.txtBuyTotalCount = txtBuyTotalCount;
    this.txtClientDebt = txtClientDebt;
    this.txtSupplyDebet = txtSupplyDebet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyRetainedProfitsBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means layout parameters declared on the XML root are ignored until the view
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyRetainedProfitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the inflated view as the value passed to bind. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.property_retained_profits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyRetainedProfitsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order, images first, then text views. When several ids are absent,
      // the message names img_product_count before any later one.
      id = R.id.img_product_count;
      ImageView imgProductCount = rootView.findViewById(id);
      if (imgProductCount == null) {
        break missingId;
      }

      id = R.id.img_product_type;
      ImageView imgProductType = rootView.findViewById(id);
      if (imgProductType == null) {
        break missingId;
      }

      id = R.id.txt_buy_total_count;
      TextView txtBuyTotalCount = rootView.findViewById(id);
      if (txtBuyTotalCount == null) {
        break missingId;
      }

      id = R.id.txt_client_debt;
      TextView txtClientDebt = rootView.findViewById(id);
      if (txtClientDebt == null) {
        break missingId;
      }

      id = R.id.txt_supply_debet;
      // A view with this id that is not a TextView causes ClassCastException on assignment rather
      // than the missing-view exception.
      TextView txtSupplyDebet = rootView.findViewById(id);
      if (txtSupplyDebet == null) {
        break missingId;
      }

      // Requires the bound view itself to be a LinearLayout. The five children only need to be
      // somewhere beneath it.
      return new PropertyRetainedProfitsBinding((LinearLayout) rootView, imgProductCount,
          imgProductType, txtBuyTotalCount, txtClientDebt, txtSupplyDebet);
    }
    // id still holds the value set just before the failing lookup. For example, with both images
    // and txt_buy_total_count present but txt_client_debt absent, the message ends in
    // com.nordenia.wlbmiddleware:id/txt_client_debt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
