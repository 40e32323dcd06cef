/*
 * Binds the adapter_recheck_details_ptype layout: a root LinearLayout, one WLBButtonParent, three
 * LabelTextView fields and two WLBTextViewParent fields. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up the six children in declaration order and returns a
 * binding only when every one is found. The fields are final and set once in the private
 * constructor, so a binding stays tied to the views it was built from.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.view.LabelTextView;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class AdapterRecheckDetailsPtypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBButtonParent btnSN;

  @NonNull
  public final LabelTextView qtyUnit1;

  @NonNull
  public final LabelTextView qtyUnit2;

  @NonNull
  public final LabelTextView qtyUnit3;

  @NonNull
  public final WLBTextViewParent txtKPInfo;

  @NonNull
  public final WLBTextViewParent txtReCheckQty;

  private AdapterRecheckDetailsPtypeBinding(@NonNull LinearLayout rootView,
      @NonNull WLBButtonParent btnSN, @NonNull LabelTextView qtyUnit1,
      @NonNull LabelTextView qtyUnit2, @NonNull LabelTextView qtyUnit3,
      @NonNull WLBTextViewParent txtKPInfo, @NonNull WLBTextViewParent txtReCheckQty) {
    this.rootView = rootView;
    this.btnSN = btnSN;
    this.qtyUnit1 = qtyUnit1;
    this.qtyUnit2 = qtyUnit2;
    this.qtyUnit3 = qtyUnit3;
    this.txtKPInfo = txtKPInfo;
    this.txtReCheckQty = txtReCheckQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRecheckDetailsPtypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecheckDetailsPtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout rather than the parent. When attachToParent
    // is true, the view is then added by addView, which relies on parent being non-null.
    View root = inflater.inflate(R.layout.adapter_recheck_details_ptype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRecheckDetailsPtypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block turns any failed lookup into a jump past the return, and id is updated
    // before each lookup so the thrown message names that ID. For example, if qtyUnit2 is absent,
    // btnSN and qtyUnit1 are found, the break fires at qtyUnit2, and the remaining views are not
    // looked up.
    missingId: {
      id = R.id.btnSN;
      WLBButtonParent btnSN = rootView.findViewById(id);
      if (btnSN == null) {
        break missingId;
      }

      id = R.id.qtyUnit1;
      LabelTextView qtyUnit1 = rootView.findViewById(id);
      if (qtyUnit1 == null) {
        break missingId;
      }

      id = R.id.qtyUnit2;
      LabelTextView qtyUnit2 = rootView.findViewById(id);
      if (qtyUnit2 == null) {
        break missingId;
      }

      id = R.id.qtyUnit3;
      LabelTextView qtyUnit3 = rootView.findViewById(id);
      if (qtyUnit3 == null) {
        break missingId;
      }

      id = R.id.txtKPInfo;
      WLBTextViewParent txtKPInfo = rootView.findViewById(id);
      if (txtKPInfo == null) {
        break missingId;
      }

      id = R.id.txtReCheckQty;
      WLBTextViewParent txtReCheckQty = rootView.findViewById(id);
      if (txtReCheckQty == null) {
        break missingId;
      }

      // This line is reached only when all six lookups returned non-null. The root cast fails if
      // the layout's root is a different view type.
      return new AdapterRecheckDetailsPtypeBinding((LinearLayout) rootView, btnSN, qtyUnit1,
          qtyUnit2, qtyUnit3, txtKPInfo, txtReCheckQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
