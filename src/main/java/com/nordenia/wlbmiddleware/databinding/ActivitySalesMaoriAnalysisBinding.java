/*
 * Binds the activity_sales_maori_analysis layout: a LinearLayout root holding a RecyclerView and a
 * WLBSearchView. Both inflate overloads call bind. bind looks up recyclerView first and then
 * search, and throws with the first absent id, so a built binding always has both fields set.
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

import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbmiddleware.R;

public final class ActivitySalesMaoriAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The field type must match the view class in the layout, or the assignment from findViewById
   * throws a ClassCastException.
   */
  @NonNull
  public final WLBSearchView search;

  private ActivitySalesMaoriAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull WLBSearchView search) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesMaoriAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesMaoriAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout root; addView below then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_sales_maori_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesMaoriAnalysisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after recyclerView is found, so a layout missing both views reports
      // recyclerView.
      id = R.id.search;
      WLBSearchView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      return new ActivitySalesMaoriAnalysisBinding((LinearLayout) rootView, recyclerView, search);
    }
    // id still holds the failed lookup's value, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
