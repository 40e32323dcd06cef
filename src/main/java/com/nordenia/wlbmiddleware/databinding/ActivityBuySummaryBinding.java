/*
 * Binds the LinearLayout root of the activity_buy_summary layout and its two required children,
 * linear_shadow and recyclerView, to typed fields. The inflate overloads inflate the layout and
 * pass the root to bind. bind finds each id under the root and builds the binding, or throws
 * NullPointerException naming the first id it could not find, checking linear_shadow before
 * recyclerView.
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

public final class ActivityBuySummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearShadow;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityBuySummaryBinding(@NonNull LinearLayout rootView,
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
  public static ActivityBuySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If parent is given, it supplies layout params for the root; it must be non-null when
   * attachToParent is true, because it is then dereferenced.
   */
  @NonNull
  public static ActivityBuySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added by hand below, so bind receives this layout's
    // own root rather than parent.
    View root = inflater.inflate(R.layout.activity_buy_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuySummaryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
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

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown here, after both ids were found.
      return new ActivityBuySummaryBinding((LinearLayout) rootView, linearShadow, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
