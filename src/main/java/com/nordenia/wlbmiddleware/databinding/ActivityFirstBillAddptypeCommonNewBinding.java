/*
 * Binds activity_first_bill_addptype_common_new, a LinearLayout root with two buttons, a plain
 * View at divide, a label and the ll_SalePType container. The inflate overloads inflate the layout
 * detached, optionally add the root to the parent, and pass it to bind. bind resolves the five ids
 * in order and either returns the binding or throws NullPointerException naming the first id not
 * found under the root.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityFirstBillAddptypeCommonNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddPType;

  @NonNull
  public final Button btnScanAddPType;

  /**
   * Typed as View, so any view class at the divide id satisfies the lookup; only its absence fails
   * bind.
   */
  @NonNull
  public final View divide;

  @NonNull
  public final TextView labelSalePType;

  @NonNull
  public final LinearLayout llSalePType;

  private ActivityFirstBillAddptypeCommonNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddPType, @NonNull Button btnScanAddPType, @NonNull View divide,
      @NonNull TextView labelSalePType, @NonNull LinearLayout llSalePType) {
    this.rootView = rootView;
    this.btnAddPType = btnAddPType;
    this.btnScanAddPType = btnScanAddPType;
    this.divide = divide;
    this.labelSalePType = labelSalePType;
    this.llSalePType = llSalePType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstBillAddptypeCommonNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstBillAddptypeCommonNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root, which bind needs. The
    // parent, if any, still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.activity_first_bill_addptype_common_new, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, before any view
    // is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstBillAddptypeCommonNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view for the error.
    int id;
    missingId: {
      id = R.id.btn_AddPType;
      Button btnAddPType = rootView.findViewById(id);
      if (btnAddPType == null) {
        break missingId;
      }

      id = R.id.btn_Scan_AddPType;
      Button btnScanAddPType = rootView.findViewById(id);
      if (btnScanAddPType == null) {
        break missingId;
      }

      id = R.id.divide;
      View divide = rootView.findViewById(id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.label_SalePType;
      TextView labelSalePType = rootView.findViewById(id);
      if (labelSalePType == null) {
        break missingId;
      }

      id = R.id.ll_SalePType;
      LinearLayout llSalePType = rootView.findViewById(id);
      if (llSalePType == null) {
        break missingId;
      }

      return new ActivityFirstBillAddptypeCommonNewBinding((LinearLayout) rootView, btnAddPType,
          btnScanAddPType, divide, labelSalePType, llSalePType);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
