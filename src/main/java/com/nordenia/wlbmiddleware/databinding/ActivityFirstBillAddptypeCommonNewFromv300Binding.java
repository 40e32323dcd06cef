/*
 * Binds activity_first_bill_addptype_common_new_fromv300: a LinearLayout root with two buttons, a
 * View at divide and a label. bind does not look up ll_SalePType, so this layout need not contain
 * that container. Both inflate overloads reach bind after inflating detached and optionally
 * attaching. bind resolves btn_AddPType, btn_Scan_AddPType, divide and label_SalePType in that
 * order and throws NullPointerException naming the first one missing.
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

public final class ActivityFirstBillAddptypeCommonNewFromv300Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddPType;

  @NonNull
  public final Button btnScanAddPType;

  @NonNull
  public final View divide;

  @NonNull
  public final TextView labelSalePType;

  /**
   * Private, reached only from bind after all four lookups pass their null checks.
   */
  private ActivityFirstBillAddptypeCommonNewFromv300Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddPType, @NonNull Button btnScanAddPType, @NonNull View divide,
      @NonNull TextView labelSalePType) {
    this.rootView = rootView;
    this.btnAddPType = btnAddPType;
    this.btnScanAddPType = btnScanAddPType;
    this.divide = divide;
    this.labelSalePType = labelSalePType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstBillAddptypeCommonNewFromv300Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstBillAddptypeCommonNewFromv300Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's LayoutParams
    // from it while still returning the root, not the parent.
    View root = inflater.inflate(R.layout.activity_first_bill_addptype_common_new_fromv300, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstBillAddptypeCommonNewFromv300Binding bind(@NonNull View rootView) {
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

      // Reached only when all four lookups succeeded; the cast fails with ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityFirstBillAddptypeCommonNewFromv300Binding((LinearLayout) rootView,
          btnAddPType, btnScanAddPType, divide, labelSalePType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never returned partially: any missing child ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
