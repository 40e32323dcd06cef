/*
 * Wraps one inflated layout_bill_detail_ptype_from300 tree, exposing its LinearLayout root, a
 * button and a text view as typed fields. The inflate overloads inflate the layout and pass its
 * root to bind. bind finds the two child views by id, checking bill_detail_btnStock before
 * textContent, and throws a NullPointerException naming the first id that is missing.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class LayoutBillDetailPtypeFrom300Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button billDetailBtnStock;

  @NonNull
  public final TextView textContent;

  private LayoutBillDetailPtypeFrom300Binding(@NonNull LinearLayout rootView,
      @NonNull Button billDetailBtnStock, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.billDetailBtnStock = billDetailBtnStock;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBillDetailPtypeFrom300Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBillDetailPtypeFrom300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so the returned view is this layout's root. The parent, if any,
    // only supplies layout params here, and the manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bill_detail_ptype_from300, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBillDetailPtypeFrom300Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.bill_detail_btnStock;
      Button billDetailBtnStock = rootView.findViewById(id);
      if (billDetailBtnStock == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type fails with
      // ClassCastException after both lookups have passed.
      return new LayoutBillDetailPtypeFrom300Binding((LinearLayout) rootView, billDetailBtnStock,
          textContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
