/*
 * Binds the activity_bill_otherpay_addatype layout, whose LinearLayout root must contain a
 * required Button with id btnAddDetail. The inflate overloads inflate the layout and hand its root
 * to bind. bind finds that button and either builds the binding or throws with the missing id.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityBillOtherpayAddatypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddDetail;

  private ActivityBillOtherpayAddatypeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddDetail) {
    this.rootView = rootView;
    this.btnAddDetail = btnAddDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillOtherpayAddatypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillOtherpayAddatypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_bill_otherpay_addatype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillOtherpayAddatypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnAddDetail;
      Button btnAddDetail = rootView.findViewById(id);
      if (btnAddDetail == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Because there is only one lookup above,
      // id can only be R.id.btnAddDetail when the throw below runs.
      return new ActivityBillOtherpayAddatypeBinding((LinearLayout) rootView, btnAddDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
