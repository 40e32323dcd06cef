/*
 * Binds the ptypedetail_prices_item layout: a LinearLayout root with two required TextViews,
 * ptype_price_name and ptype_price_value. Both inflate methods hand the inflated view to bind,
 * which checks both children and either constructs the binding or throws, naming the missing id.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class PtypedetailPricesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ptypePriceName;

  @NonNull
  public final TextView ptypePriceValue;

  private PtypedetailPricesItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ptypePriceName, @NonNull TextView ptypePriceValue) {
    this.rootView = rootView;
    this.ptypePriceName = ptypePriceName;
    this.ptypePriceValue = ptypePriceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtypedetailPricesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent drops the layout parameters declared on the root until the view
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtypedetailPricesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is always the inflated root. The
    // parent, if given, only shapes its layout parameters. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.ptypedetail_prices_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtypedetailPricesItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ptype_price_name;
      TextView ptypePriceName = rootView.findViewById(id);
      if (ptypePriceName == null) {
        break missingId;
      }

      id = R.id.ptype_price_value;
      TextView ptypePriceValue = rootView.findViewById(id);
      if (ptypePriceValue == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the layout's root is another
      // view type.
      return new PtypedetailPricesItemBinding((LinearLayout) rootView, ptypePriceName,
          ptypePriceValue);
    }
    // Only two ids can appear here. ptype_price_name is reported when both are absent, because it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
