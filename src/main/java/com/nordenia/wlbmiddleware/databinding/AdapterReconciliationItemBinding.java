/*
 * Holds typed references to the views of the adapter_reconciliation_item layout, so callers don't
 * repeat findViewById lookups. Both inflate overloads build the layout and pass its root to bind.
 * bind looks up the nineteen child views by id in a fixed order and throws at the first one that
 * is absent; otherwise it passes every reference to the private constructor. The instance keeps no
 * state beyond these references, and getRoot returns the same view that bind received.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbdivide.WLBBigDivide;
import com.nordenia.wlbcore.view.wlbdivide.WLBDivide;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class AdapterReconciliationItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout billInfoLayout;

  @NonNull
  public final LinearLayout billTotalLayout;

  /**
   * Typed as plain View, so a view of any class declared under R.id.detailDiv satisfies the lookup
   * in bind.
   */
  @NonNull
  public final View detailDiv;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final WLBBigDivide div;

  @NonNull
  public final WLBDivide div1;

  @NonNull
  public final WLBDivide div2;

  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final WLBTextViewParent tvBillDate;

  @NonNull
  public final WLBTextViewParent tvBillName;

  @NonNull
  public final WLBTextViewParent tvBillNumber;

  @NonNull
  public final WLBTextViewParent tvBillTotal;

  @NonNull
  public final WLBTextViewParent tvDebtTotal;

  /**
   * Unlike the WLBTextViewParent fields around it, this one is a WLBTextView. The layout must
   * declare that class or a subclass under tv_display_name, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final WLBTextView tvDisplayName;

  @NonNull
  public final WLBTextViewParent tvPfullname;

  @NonNull
  public final WLBTextViewParent tvQtyPrice;

  @NonNull
  public final WLBTextViewParent tvStandard;

  @NonNull
  public final WLBTextViewParent tvTotal;

  @NonNull
  public final WLBTextViewParent tvWtypeTotal;

  private AdapterReconciliationItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout billInfoLayout, @NonNull LinearLayout billTotalLayout,
      @NonNull View detailDiv, @NonNull LinearLayout detailLayout, @NonNull WLBBigDivide div,
      @NonNull WLBDivide div1, @NonNull WLBDivide div2, @NonNull LinearLayout totalLayout,
      @NonNull WLBTextViewParent tvBillDate, @NonNull WLBTextViewParent tvBillName,
      @NonNull WLBTextViewParent tvBillNumber, @NonNull WLBTextViewParent tvBillTotal,
      @NonNull WLBTextViewParent tvDebtTotal, @NonNull WLBTextView tvDisplayName,
      @NonNull WLBTextViewParent tvPfullname, @NonNull WLBTextViewParent tvQtyPrice,
      @NonNull WLBTextViewParent tvStandard, @NonNull WLBTextViewParent tvTotal,
      @NonNull WLBTextViewParent tvWtypeTotal) {
    this.rootView = rootView;
    this.billInfoLayout = billInfoLayout;
    this.billTotalLayout = billTotalLayout;
    this.detailDiv = detailDiv;
    this.detailLayout = detailLayout;
    this.div = div;
    this.div1 = div1;
    this.div2 = div2;
    this.totalLayout = totalLayout;
    this.tvBillDate = tvBillDate;
    this.tvBillName = tvBillName;
    this.tvBillNumber = tvBillNumber;
    this.tvBillTotal = tvBillTotal;
    this.tvDebtTotal = tvDebtTotal;
    this.tvDisplayName = tvDisplayName;
    this.tvPfullname = tvPfullname;
    this.tvQtyPrice = tvQtyPrice;
    this.tvStandard = tvStandard;
    this.tvTotal = tvTotal;
    this.tvWtypeTotal = tvWtypeTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container; it delegates with a
   * null parent and no attaching.
   */
  @NonNull
  public static AdapterReconciliationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root even though false is
   * always passed to it. Attaching is then done separately by addView, which requires parent to be
   * non-null whenever attachToParent is true, since addView on a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static AdapterReconciliationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_reconciliation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order below decides which id is reported when several views are missing. For
   * example, if billInfoLayout is found but billTotalLayout is not, the loop stops there and the
   * message names billTotalLayout, even if later views are also absent.
   */
  @NonNull
  public static AdapterReconciliationItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each break leaves this labelled block and skips the constructor call, landing on the error
    // path with id still holding the id of the failed lookup.
    missingId: {
      id = R.id.billInfoLayout;
      // findViewById checks rootView itself and then its descendants, and its generic return type
      // is cast at the assignment. A view that exists but has the wrong class therefore throws
      // ClassCastException here instead of reaching the null check.
      LinearLayout billInfoLayout = rootView.findViewById(id);
      if (billInfoLayout == null) {
        break missingId;
      }

      id = R.id.billTotalLayout;
      LinearLayout billTotalLayout = rootView.findViewById(id);
      if (billTotalLayout == null) {
        break missingId;
      }

      id = R.id.detailDiv;
      View detailDiv = rootView.findViewById(id);
      if (detailDiv == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      LinearLayout detailLayout = rootView.findViewById(id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.div;
      WLBBigDivide div = rootView.findViewById(id);
      if (div == null) {
        break missingId;
      }

      id = R.id.div1;
      WLBDivide div1 = rootView.findViewById(id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.div2;
      WLBDivide div2 = rootView.findViewById(id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.total_layout;
      LinearLayout totalLayout = rootView.findViewById(id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.tvBillDate;
      WLBTextViewParent tvBillDate = rootView.findViewById(id);
      if (tvBillDate == null) {
        break missingId;
      }

      id = R.id.tvBillName;
      WLBTextViewParent tvBillName = rootView.findViewById(id);
      if (tvBillName == null) {
        break missingId;
      }

      id = R.id.tvBillNumber;
      WLBTextViewParent tvBillNumber = rootView.findViewById(id);
      if (tvBillNumber == null) {
        break missingId;
      }

      id = R.id.tvBillTotal;
      WLBTextViewParent tvBillTotal = rootView.findViewById(id);
      if (tvBillTotal == null) {
        break missingId;
      }

      id = R.id.tvDebtTotal;
      WLBTextViewParent tvDebtTotal = rootView.findViewById(id);
      if (tvDebtTotal == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      WLBTextView tvDisplayName = rootView.findViewById(id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tvPfullname;
      WLBTextViewParent tvPfullname = rootView.findViewById(id);
      if (tvPfullname == null) {
        break missingId;
      }

      id = R.id.tvQtyPrice;
      WLBTextViewParent tvQtyPrice = rootView.findViewById(id);
      if (tvQtyPrice == null) {
        break missingId;
      }

      id = R.id.tvStandard;
      WLBTextViewParent tvStandard = rootView.findViewById(id);
      if (tvStandard == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      WLBTextViewParent tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvWtypeTotal;
      WLBTextViewParent tvWtypeTotal = rootView.findViewById(id);
      if (tvWtypeTotal == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise this cast throws ClassCastException even
      // after every child lookup succeeded.
      return new AdapterReconciliationItemBinding((LinearLayout) rootView, billInfoLayout,
          billTotalLayout, detailDiv, detailLayout, div, div1, div2, totalLayout, tvBillDate,
          tvBillName, tvBillNumber, tvBillTotal, tvDebtTotal, tvDisplayName, tvPfullname,
          tvQtyPrice, tvStandard, tvTotal, tvWtypeTotal);
    }
    // getResourceName returns the full package:type/entry form, so a missing billTotalLayout
    // yields a message ending in ":id/billTotalLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
