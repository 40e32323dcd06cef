/*
 * Binds the activity_base_bill_new_fromv300 layout: a LinearLayout root, also exposed as llytRoot,
 * plus a RecyclerView at recycler_bill. bind checks only that one ID and the root's type, and both
 * match the plain new base-bill binding. So a tree inflated from either layout would pass this
 * bind, and the two bindings expose the same fields.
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

public final class ActivityBaseBillNewFromv300Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llytRoot;

  @NonNull
  public final RecyclerView recyclerBill;

  private ActivityBaseBillNewFromv300Binding(@NonNull LinearLayout rootView,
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
  public static ActivityBaseBillNewFromv300Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBillNewFromv300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The returned view is always the layout's root,
    // which is attached to the parent below if requested.
    View root = inflater.inflate(R.layout.activity_base_bill_new_fromv300, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBillNewFromv300Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // No lookup, so no id is set. If the top view is not a LinearLayout, this throws
      // ClassCastException before recycler_bill is tried.
      LinearLayout llytRoot = (LinearLayout) rootView;

      id = R.id.recycler_bill;
      // The one checked lookup; on null, the error path resolves recycler_bill to its resource
      // name.
      RecyclerView recyclerBill = rootView.findViewById(id);
      if (recyclerBill == null) {
        break missingId;
      }

      // The same root object fills both the private root field and llytRoot.
      return new ActivityBaseBillNewFromv300Binding((LinearLayout) rootView, llytRoot, recyclerBill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
