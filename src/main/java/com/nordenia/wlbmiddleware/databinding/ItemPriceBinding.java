/*
 * Holds typed references to the nine required child views of the item_price layout, plus its
 * LinearLayout root. inflate creates the layout and passes it to bind. bind resolves the children
 * in a fixed order and stops at the first one it cannot find; only when all nine are present does
 * it build the binding. The fields are final and set once in the private constructor, so a binding
 * always reflects the view tree it was bound to and must be rebuilt for a new tree.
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

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class ItemPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View methods such as visibility are available through this
   * field.
   */
  @NonNull
  public final View dashDivider;

  @NonNull
  public final LinearLayout layoutTaxPrice;

  @NonNull
  public final TextView txtBillType;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtDiscountUnitPrice;

  @NonNull
  public final WLBTextViewParent txtFullname;

  @NonNull
  public final TextView txtTaxUnitPrice;

  @NonNull
  public final TextView txtUnitPrice;

  private ItemPriceBinding(@NonNull LinearLayout rootView, @NonNull View dashDivider,
      @NonNull LinearLayout layoutTaxPrice, @NonNull TextView txtBillType,
      @NonNull TextView txtDate, @NonNull TextView txtDiscount,
      @NonNull TextView txtDiscountUnitPrice, @NonNull WLBTextViewParent txtFullname,
      @NonNull TextView txtTaxUnitPrice, @NonNull TextView txtUnitPrice) {
    this.rootView = rootView;
    this.dashDivider = dashDivider;
    this.layoutTaxPrice = layoutTaxPrice;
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
    // Delegates with no parent and no attaching, so the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens separately below.
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order below, so when several views are absent the error names only the
    // first one. For example, if both dash_divider and txt_date are gone, the message reports
    // dash_divider.
    missingId: {
      id = R.id.dash_divider;
      // findViewById searches rootView itself and all its descendants, so a view nested at any
      // depth under the root is found.
      View dashDivider = rootView.findViewById(id);
      if (dashDivider == null) {
        break missingId;
      }

      id = R.id.layout_tax_price;
      LinearLayout layoutTaxPrice = rootView.findViewById(id);
      if (layoutTaxPrice == null) {
        break missingId;
      }

      id = R.id.txt_bill_type;
      TextView txtBillType = rootView.findViewById(id);
      if (txtBillType == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      TextView txtDiscount = rootView.findViewById(id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_discount_unit_price;
      TextView txtDiscountUnitPrice = rootView.findViewById(id);
      if (txtDiscountUnitPrice == null) {
        break missingId;
      }

      id = R.id.txt_fullname;
      WLBTextViewParent txtFullname = rootView.findViewById(id);
      if (txtFullname == null) {
        break missingId;
      }

      id = R.id.txt_tax_unit_price;
      TextView txtTaxUnitPrice = rootView.findViewById(id);
      if (txtTaxUnitPrice == null) {
        break missingId;
      }

      id = R.id.txt_unit_price;
      TextView txtUnitPrice = rootView.findViewById(id);
      if (txtUnitPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, before any binding
      // is created.
      return new ItemPriceBinding((LinearLayout) rootView, dashDivider, layoutTaxPrice, txtBillType,
          txtDate, txtDiscount, txtDiscountUnitPrice, txtFullname, txtTaxUnitPrice, txtUnitPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception: a layout that lost one of these IDs fails at bind time, not later when
    // the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
