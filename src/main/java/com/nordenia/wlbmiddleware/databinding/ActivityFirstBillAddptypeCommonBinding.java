/*
 * Binds activity_first_bill_addptype_common, a LinearLayout root with two buttons, a label and two
 * LinearLayout containers. inflate inflates the layout detached, adds it to the parent when
 * attachToParent is set, and then calls bind. bind looks up each id under the given root in field
 * order and stops at the first null with a NullPointerException naming that id's resource.
 * Otherwise it casts the root to LinearLayout and builds the binding, whose fields never change.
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

public final class ActivityFirstBillAddptypeCommonBinding implements ViewBinding {
  /**
   * The root is private and exposed through getRoot. The child fields are public final and set
   * once, so a binding always refers to the tree passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddPType;

  @NonNull
  public final Button btnScanAddPType;

  @NonNull
  public final TextView labelSalePType;

  @NonNull
  public final LinearLayout llAddPType;

  @NonNull
  public final LinearLayout llSalePType;

  private ActivityFirstBillAddptypeCommonBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddPType, @NonNull Button btnScanAddPType,
      @NonNull TextView labelSalePType, @NonNull LinearLayout llAddPType,
      @NonNull LinearLayout llSalePType) {
    this.rootView = rootView;
    this.btnAddPType = btnAddPType;
    this.btnScanAddPType = btnScanAddPType;
    this.labelSalePType = labelSalePType;
    this.llAddPType = llAddPType;
    this.llSalePType = llSalePType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstBillAddptypeCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstBillAddptypeCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_first_bill_addptype_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstBillAddptypeCommonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view for the error.
    int id;
    missingId: {
      // Example: a root holding btn_AddPType but lacking btn_Scan_AddPType leaves id at
      // R.id.btn_Scan_AddPType, and the error names that resource; ll_SalePType is never searched.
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

      id = R.id.label_SalePType;
      TextView labelSalePType = rootView.findViewById(id);
      if (labelSalePType == null) {
        break missingId;
      }

      id = R.id.ll_AddPType;
      LinearLayout llAddPType = rootView.findViewById(id);
      if (llAddPType == null) {
        break missingId;
      }

      id = R.id.ll_SalePType;
      LinearLayout llSalePType = rootView.findViewById(id);
      if (llSalePType == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a LinearLayout; finding every child is not enough.
      return new ActivityFirstBillAddptypeCommonBinding((LinearLayout) rootView, btnAddPType,
          btnScanAddPType, labelSalePType, llAddPType, llSalePType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
