/*
 * Wraps an inflated bill-bottom layout whose root is a LinearLayout, and exposes a save button and
 * two quantity labels as fields. Callers either inflate the layout through one of the inflate
 * overloads or hand an existing view tree to bind. Both paths end in bind, which looks up every
 * child view by ID and throws a NullPointerException naming the first ID it cannot find. A
 * constructed instance therefore always holds non-null views.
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

public final class ActivityFirstBillBottomCommonNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView labelBillQty;

  @NonNull
  public final TextView labelBillQtyOther;

  private ActivityFirstBillBottomCommonNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull TextView labelBillQty,
      @NonNull TextView labelBillQtyOther) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.labelBillQty = labelBillQty;
    this.labelBillQtyOther = labelBillQtyOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstBillBottomCommonNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstBillBottomCommonNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the root is added by hand below only when
    // asked; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_first_bill_bottom_common_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstBillBottomCommonNewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits at the first missing view with id still set to that view's ID, so
    // the code after the block reports the right name.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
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

      // Casting the root to LinearLayout throws ClassCastException if bind is given a tree whose
      // root is some other type.
      return new ActivityFirstBillBottomCommonNewBinding((LinearLayout) rootView, btnSave,
          labelBillQty, labelBillQtyOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
