/*
 * Holds typed references to one divider view and seven text views of the item_price layout, whose
 * root is a LinearLayout. A caller can inflate the layout through either inflate overload, which
 * both end in bind, or it can pass an already inflated view to bind directly. bind looks up each
 * child by ID and either returns a fully populated binding or throws. All references are final and
 * set once by the private constructor, so a binding always reflects the view tree it was built
 * from.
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

public final class ItemPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dashDivider;

  @NonNull
  public final TextView txtBillType;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtDiscountUnitPrice;

  @NonNull
  public final TextView txtFullname;

  @NonNull
  public final TextView txtTaxUnitPrice;

  @NonNull
  public final TextView txtUnitPrice;

  private ItemPriceBinding(@NonNull LinearLayout rootView, @NonNull View dashDivider,
      @NonNull TextView txtBillType, @NonNull TextView txtDate, @NonNull TextView txtDiscount,
      @NonNull TextView txtDiscountUnitPrice, @NonNull TextView txtFullname,
      @NonNull TextView txtTaxUnitPrice, @NonNull TextView txtUnitPrice) {
    this.rootView = rootView;
    this.dashDivider = dashDivider;
    this.txtBillType = txtBillType;
    this.txtDate = txtDate;
    this.txtDiscount = txtDiscount;
    this.txtDiscountUnitPrice = txtDiscountUnitPrice;
    this.txtFullname = txtFullname;
    this.txtTaxUnitPrice = txtTaxUnitPrice;
    this.txtUnitPrice = txtUnitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here and attaching is done by hand below, while the parent still supplies
    // layout parameters for the root. When attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.item_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the missing ID. For example, if txt_date is absent, the checks stop there and the
    // message names txt_date, even if later views are also absent.
    missingId: {
      id = R.id.dash_divider;
      View dashDivider = rootView.findViewById(id);
      if (dashDivider == null) {
        break missingId;
      }

      id = R.id.txt_bill_type;
      TextView txtBillType = (TextView) rootView.findViewById(id);
      if (txtBillType == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = (TextView) rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      TextView txtDiscount = (TextView) rootView.findViewById(id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_discount_unit_price;
      TextView txtDiscountUnitPrice = (TextView) rootView.findViewById(id);
      if (txtDiscountUnitPrice == null) {
        break missingId;
      }

      id = R.id.txt_fullname;
      TextView txtFullname = (TextView) rootView.findViewById(id);
      if (txtFullname == null) {
        break missingId;
      }

      id = R.id.txt_tax_unit_price;
      TextView txtTaxUnitPrice = (TextView) rootView.findViewById(id);
      if (txtTaxUnitPrice == null) {
        break missingId;
      }

      id = R.id.txt_unit_price;
      TextView txtUnitPrice = (TextView) rootView.findViewById(id);
      if (txtUnitPrice == null) {
        break missingId;
      }

      return new ItemPriceBinding((LinearLayout) rootView, dashDivider, txtBillType, txtDate,
          txtDiscount, txtDiscountUnitPrice, txtFullname, txtTaxUnitPrice, txtUnitPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
