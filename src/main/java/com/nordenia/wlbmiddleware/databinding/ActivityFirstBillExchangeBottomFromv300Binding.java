/*
 * Binds the exchange-bill bottom layout. Its LinearLayout root holds a save button, a submit-type
 * image, two category labels, two quantity labels, a LinearLayout for the second category and
 * quantity pair, and the RelativeLayout around the submit area. The inflate overloads inflate the
 * layout and hand the root to bind, and bind alone serves a tree inflated elsewhere. bind checks
 * the eight children in a fixed order and constructs the object only after all of them are found,
 * so every public field is non-null once an instance exists.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityFirstBillExchangeBottomFromv300Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView changeSubmittype;

  @NonNull
  public final TextView labelBillCategory;

  @NonNull
  public final TextView labelBillCategoryOther;

  @NonNull
  public final TextView labelBillQty;

  @NonNull
  public final TextView labelBillQtyOther;

  @NonNull
  public final LinearLayout llytBillCategoryandqtyOther;

  @NonNull
  public final RelativeLayout rlytBillBottomSubmit;

  private ActivityFirstBillExchangeBottomFromv300Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull ImageView changeSubmittype,
      @NonNull TextView labelBillCategory, @NonNull TextView labelBillCategoryOther,
      @NonNull TextView labelBillQty, @NonNull TextView labelBillQtyOther,
      @NonNull LinearLayout llytBillCategoryandqtyOther,
      @NonNull RelativeLayout rlytBillBottomSubmit) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.changeSubmittype = changeSubmittype;
    this.labelBillCategory = labelBillCategory;
    this.labelBillCategoryOther = labelBillCategoryOther;
    this.labelBillQty = labelBillQty;
    this.labelBillQtyOther = labelBillQtyOther;
    this.llytBillCategoryandqtyOther = llytBillCategoryandqtyOther;
    this.rlytBillBottomSubmit = rlytBillBottomSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstBillExchangeBottomFromv300Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and its layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstBillExchangeBottomFromv300Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is attached by the addView below
    // instead, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_first_bill_exchange_bottom_fromv300, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstBillExchangeBottomFromv300Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so breaking out of this block leaves it
    // pointing at the missing view. For example, if only label_BillQtyOther is absent, the first
    // five lookups succeed, the sixth breaks, and the exception names label_BillQtyOther.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.change_submittype;
      ImageView changeSubmittype = rootView.findViewById(id);
      if (changeSubmittype == null) {
        break missingId;
      }

      id = R.id.label_BillCategory;
      TextView labelBillCategory = rootView.findViewById(id);
      if (labelBillCategory == null) {
        break missingId;
      }

      id = R.id.label_BillCategoryOther;
      TextView labelBillCategoryOther = rootView.findViewById(id);
      if (labelBillCategoryOther == null) {
        break missingId;
      }

      id = R.id.label_BillQty;
      TextView labelBillQty = rootView.findViewById(id);
      if (labelBillQty == null) {
        break missingId;
      }

      id = R.id.label_BillQtyOther;
      TextView labelBillQtyOther = rootView.findViewById(id);
      if (labelBillQtyOther == null) {
        break missingId;
      }

      id = R.id.llyt_bill_Categoryandqty_other;
      LinearLayout llytBillCategoryandqtyOther = rootView.findViewById(id);
      if (llytBillCategoryandqtyOther == null) {
        break missingId;
      }

      id = R.id.rlyt_bill_bottom_submit;
      RelativeLayout rlytBillBottomSubmit = rootView.findViewById(id);
      if (rlytBillBottomSubmit == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout throws ClassCastException when bind receives a tree
      // with a different root type.
      return new ActivityFirstBillExchangeBottomFromv300Binding((LinearLayout) rootView, btnSave,
          changeSubmittype, labelBillCategory, labelBillCategoryOther, labelBillQty, labelBillQtyOther,
          llytBillCategoryandqtyOther, rlytBillBottomSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only through a break, so a missing view always surfaces as this
    // NullPointerException carrying the resource name rather than as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
