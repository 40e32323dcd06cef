/*
 * Binds the new base-bill layout to a RecyclerView at recycler_bill and exposes the LinearLayout
 * root also as llytRoot. bind makes a single lookup, so recycler_bill is the only ID that can
 * appear in its missing-view message; a wrong root type fails earlier with ClassCastException.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class ActivityBaseBillNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llytRoot;

  @NonNull
  public final RecyclerView recyclerBill;

  private ActivityBaseBillNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llytRoot, @NonNull RecyclerView recyclerBill) {
    this.rootView = rootView;
    this.llytRoot = llytRoot;
    this.recyclerBill = recyclerBill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBillNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBillNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so root is always
    // the LinearLayout; the parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.activity_base_bill_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBillNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The cast runs before id is ever assigned. Java still accepts this, because the only break
      // follows the assignment of recycler_bill, so id is set on every path that reaches the error
      // code.
      LinearLayout llytRoot = (LinearLayout) rootView;

      id = R.id.recycler_bill;
      // If the list is missing, the block exits here with id equal to recycler_bill.
      RecyclerView recyclerBill = rootView.findViewById(id);
      if (recyclerBill == null) {
        break missingId;
      }

      // rootView and llytRoot are the same view.
      return new ActivityBaseBillNewBinding((LinearLayout) rootView, llytRoot, recyclerBill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
