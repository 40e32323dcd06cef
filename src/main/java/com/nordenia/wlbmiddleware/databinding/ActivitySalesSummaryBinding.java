/*
 * Binds the activity_sales_summary layout, a LinearLayout root, to typed fields for one
 * LinearLayout and one RecyclerView. Both inflate overloads go through bind, which looks up
 * linear_shadow and then recyclerView, and builds the binding only when both are present;
 * otherwise it throws a NullPointerException naming the first id not found.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivitySalesSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearShadow;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySalesSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearShadow, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.linearShadow = linearShadow;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params; attaching is left to addView, so bind
    // receives the root view either way.
    View root = inflater.inflate(R.layout.activity_sales_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesSummaryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // If linear_shadow is missing, id stays R.id.linear_shadow at the break and recyclerView is
    // never looked up.
    missingId: {
      id = R.id.linear_shadow;
      LinearLayout linearShadow = rootView.findViewById(id);
      if (linearShadow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; the cast throws ClassCastException otherwise.
      return new ActivitySalesSummaryBinding((LinearLayout) rootView, linearShadow, recyclerView);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
