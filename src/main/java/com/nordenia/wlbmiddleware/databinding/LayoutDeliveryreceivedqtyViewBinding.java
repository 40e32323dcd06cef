/*
 * Gives typed access to four child views of the layout_deliveryreceivedqty_view layout under a
 * RelativeLayout root: a WLBEditNumber, two LinearLayouts and a WLBTextViewParent. inflate builds
 * the tree and calls bind. bind finds each id under the root and throws, naming the first one
 * missing, so a returned binding never holds a null view.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbedittext.WLBEditNumber;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class LayoutDeliveryreceivedqtyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WLBEditNumber edtQtyUnit;

  @NonNull
  public final LinearLayout llUnitMinus;

  @NonNull
  public final LinearLayout llUnitPlus;

  @NonNull
  public final WLBTextViewParent txtUnit;

  private LayoutDeliveryreceivedqtyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull WLBEditNumber edtQtyUnit, @NonNull LinearLayout llUnitMinus,
      @NonNull LinearLayout llUnitPlus, @NonNull WLBTextViewParent txtUnit) {
    this.rootView = rootView;
    this.edtQtyUnit = edtQtyUnit;
    this.llUnitMinus = llUnitMinus;
    this.llUnitPlus = llUnitPlus;
    this.txtUnit = txtUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliveryreceivedqtyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliveryreceivedqtyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; attaching is done manually afterwards and then needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_deliveryreceivedqty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliveryreceivedqtyViewBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each step records id before looking it up, so a break leaves id on the view that was not
      // found.
      id = R.id.edt_qty_unit;
      WLBEditNumber edtQtyUnit = rootView.findViewById(id);
      if (edtQtyUnit == null) {
        break missingId;
      }

      id = R.id.ll_unit_minus;
      LinearLayout llUnitMinus = rootView.findViewById(id);
      if (llUnitMinus == null) {
        break missingId;
      }

      id = R.id.ll_unit_plus;
      LinearLayout llUnitPlus = rootView.findViewById(id);
      if (llUnitPlus == null) {
        break missingId;
      }

      id = R.id.txt_unit;
      WLBTextViewParent txtUnit = rootView.findViewById(id);
      if (txtUnit == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all four
      // lookups have passed.
      return new LayoutDeliveryreceivedqtyViewBinding((RelativeLayout) rootView, edtQtyUnit,
          llUnitMinus, llUnitPlus, txtUnit);
    }
    // With txt_unit missing, the message is the fixed prefix followed by a resource name ending in
    // :id/txt_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
