/*
 * Binds the reconciliation_default_item layout, under a LinearLayout root, to eighteen required
 * children: four LinearLayout containers, four plain Views and ten TextViews. Both inflate methods
 * feed bind, which looks the children up one by one in a fixed order. It constructs the binding
 * only after all eighteen are found and otherwise throws, naming the first id that was not. Since
 * the constructor is private and reached only from bind, each public field of an instance refers
 * to a view found under the root.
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

public final class ReconciliationDefaultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout billInfoLayout;

  @NonNull
  public final LinearLayout billTotalLayout;

  /**
   * Declared as plain View, so any view type carrying detailDiv satisfies the lookup; the same
   * holds for div, div1 and div2.
   */
  @NonNull
  public final View detailDiv;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final View div;

  @NonNull
  public final View div1;

  @NonNull
  public final View div2;

  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final TextView tvBillDate;

  @NonNull
  public final TextView tvBillName;

  @NonNull
  public final TextView tvBillNumber;

  @NonNull
  public final TextView tvBillTotal;

  @NonNull
  public final TextView tvDebtTotal;

  @NonNull
  public final TextView tvPfullname;

  @NonNull
  public final TextView tvQtyPrice;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWtypeTotal;

  private ReconciliationDefaultItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout billInfoLayout, @NonNull LinearLayout billTotalLayout,
      @NonNull View detailDiv, @NonNull LinearLayout detailLayout, @NonNull View div,
      @NonNull View div1, @NonNull View div2, @NonNull LinearLayout totalLayout,
      @NonNull TextView tvBillDate, @NonNull TextView tvBillName, @NonNull TextView tvBillNumber,
      @NonNull TextView tvBillTotal, @NonNull TextView tvDebtTotal, @NonNull TextView tvPfullname,
      @NonNull TextView tvQtyPrice, @NonNull TextView tvStandard, @NonNull TextView tvTotal,
      @NonNull TextView tvWtypeTotal) {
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

  @NonNull
  public static ReconciliationDefaultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, width, height and margins declared on the XML root are not applied until
    // the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReconciliationDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never asked to attach, so bind always gets the inflated root. The parent only
    // supplies layout parameters, and attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.reconciliation_default_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReconciliationDefaultItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The ids in this layout mix naming styles (billInfoLayout versus detail_layout), so each
      // lookup must use the id exactly as declared in the layout resource.
      id = R.id.billInfoLayout;
      // findViewById returns whatever view holds the id. If it is not a LinearLayout, this
      // assignment throws ClassCastException, so a wrongly typed view is never reported as
      // missing.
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

      // The three dividers are separate ids; a layout that defines div but not div1 stops at the
      // div1 lookup.
      id = R.id.div;
      View div = rootView.findViewById(id);
      if (div == null) {
        break missingId;
      }

      id = R.id.div1;
      View div1 = rootView.findViewById(id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.div2;
      View div2 = rootView.findViewById(id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.total_layout;
      LinearLayout totalLayout = rootView.findViewById(id);
      if (totalLayout == null) {
        break missingId;
      }

      // The ten TextView lookups follow the four containers and four Views. A missing tvBillDate
      // is therefore reported only after all eight of those checks pass.
      id = R.id.tvBillDate;
      TextView tvBillDate = rootView.findViewById(id);
      if (tvBillDate == null) {
        break missingId;
      }

      id = R.id.tvBillName;
      TextView tvBillName = rootView.findViewById(id);
      if (tvBillName == null) {
        break missingId;
      }

      id = R.id.tvBillNumber;
      TextView tvBillNumber = rootView.findViewById(id);
      if (tvBillNumber == null) {
        break missingId;
      }

      id = R.id.tvBillTotal;
      TextView tvBillTotal = rootView.findViewById(id);
      if (tvBillTotal == null) {
        break missingId;
      }

      id = R.id.tvDebtTotal;
      TextView tvDebtTotal = rootView.findViewById(id);
      if (tvDebtTotal == null) {
        break missingId;
      }

      id = R.id.tvPfullname;
      TextView tvPfullname = rootView.findViewById(id);
      if (tvPfullname == null) {
        break missingId;
      }

      id = R.id.tvQtyPrice;
      TextView tvQtyPrice = rootView.findViewById(id);
      if (tvQtyPrice == null) {
        break missingId;
      }

      id = R.id.tvStandard;
      TextView tvStandard = rootView.findViewById(id);
      if (tvStandard == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvWtypeTotal;
      TextView tvWtypeTotal = rootView.findViewById(id);
      if (tvWtypeTotal == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast. Arguments are passed in the same
      // order as the constructor parameters, and several share a type, so swapping two of them
      // would compile but bind fields to the wrong views.
      return new ReconciliationDefaultItemBinding((LinearLayout) rootView, billInfoLayout,
          billTotalLayout, detailDiv, detailLayout, div, div1, div2, totalLayout, tvBillDate,
          tvBillName, tvBillNumber, tvBillTotal, tvDebtTotal, tvPfullname, tvQtyPrice, tvStandard,
          tvTotal, tvWtypeTotal);
    }
    // id holds the last value assigned before the break. For example, if billInfoLayout through
    // total_layout are present but tvBillName is absent, the message ends in
    // com.nordenia.wlbmiddleware:id/tvBillName, and tvBillNumber onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
