/*
 * Holds typed references to a bill-bottom layout with a LinearLayout root: a save button, a
 * submit-type image, category and quantity labels, and the RelativeLayout that wraps the submit
 * area. The inflate overloads inflate the layout and pass the result to bind. bind can also be
 * called directly on a tree that is already inflated. In both cases the instance is built only
 * after all five child lookups succeed.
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

public final class ActivityFirstBillBottomCommonNewFromv300Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView changeSubmittype;

  @NonNull
  public final TextView labelBillCategory;

  @NonNull
  public final TextView labelBillQty;

  @NonNull
  public final RelativeLayout rlytBillBottomSubmit;

  private ActivityFirstBillBottomCommonNewFromv300Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull ImageView changeSubmittype,
      @NonNull TextView labelBillCategory, @NonNull TextView labelBillQty,
      @NonNull RelativeLayout rlytBillBottomSubmit) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.changeSubmittype = changeSubmittype;
    this.labelBillCategory = labelBillCategory;
    this.labelBillQty = labelBillQty;
    this.rlytBillBottomSubmit = rlytBillBottomSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstBillBottomCommonNewFromv300Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstBillBottomCommonNewFromv300Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_first_bill_bottom_common_new_fromv300, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstBillBottomCommonNewFromv300Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view that was
    // missing, so the code after the block can name it. For example, if btnSave is found but
    // change_submittype is not, the block exits at the second check, the message names
    // change_submittype, and the views already found are dropped.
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

      id = R.id.label_BillQty;
      TextView labelBillQty = rootView.findViewById(id);
      if (labelBillQty == null) {
        break missingId;
      }

      id = R.id.rlyt_bill_bottom_submit;
      RelativeLayout rlytBillBottomSubmit = rootView.findViewById(id);
      if (rlytBillBottomSubmit == null) {
        break missingId;
      }

      // Casting the argument to LinearLayout throws ClassCastException if bind is given a view
      // tree whose root is some other type.
      return new ActivityFirstBillBottomCommonNewFromv300Binding((LinearLayout) rootView, btnSave,
          changeSubmittype, labelBillCategory, labelBillQty, rlytBillBottomSubmit);
    }
    // getResourceName turns the numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
