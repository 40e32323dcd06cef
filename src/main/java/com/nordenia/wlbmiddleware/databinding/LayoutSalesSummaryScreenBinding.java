/*
 * Binds the layout_sales_summary_screen layout to typed fields: a ChooseDateView, a sort icon and
 * its text, and two LinearLayout containers. Callers either inflate, which creates the tree and
 * passes it to bind, or call bind directly on a tree they already have. bind resolves all five
 * views in one pass and throws if any is missing, so every public field of a built binding refers
 * to a view inside rootView.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.view.ChooseDateView;

public final class LayoutSalesSummaryScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChooseDateView chooseDateView;

  @NonNull
  public final ImageView imgSort;

  @NonNull
  public final LinearLayout linearScreen;

  @NonNull
  public final LinearLayout linearSort;

  @NonNull
  public final TextView textSort;

  private LayoutSalesSummaryScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ChooseDateView chooseDateView, @NonNull ImageView imgSort,
      @NonNull LinearLayout linearScreen, @NonNull LinearLayout linearSort,
      @NonNull TextView textSort) {
    this.rootView = rootView;
    this.chooseDateView = chooseDateView;
    this.imgSort = imgSort;
    this.linearScreen = linearScreen;
    this.linearSort = linearSort;
    this.textSort = textSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSalesSummaryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSalesSummaryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that bind sees the new root itself. Adding it to parent is
    // a separate step taken only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_sales_summary_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSalesSummaryScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, and id then names that view in the exception. For example, a
    // tree holding chooseDateView but lacking imgSort fails with imgSort's resource name, and
    // linearScreen is never searched.
    missingId: {
      id = R.id.chooseDateView;
      ChooseDateView chooseDateView = rootView.findViewById(id);
      if (chooseDateView == null) {
        break missingId;
      }

      id = R.id.imgSort;
      ImageView imgSort = rootView.findViewById(id);
      if (imgSort == null) {
        break missingId;
      }

      id = R.id.linearScreen;
      LinearLayout linearScreen = rootView.findViewById(id);
      if (linearScreen == null) {
        break missingId;
      }

      id = R.id.linearSort;
      LinearLayout linearSort = rootView.findViewById(id);
      if (linearSort == null) {
        break missingId;
      }

      id = R.id.textSort;
      TextView textSort = rootView.findViewById(id);
      if (textSort == null) {
        break missingId;
      }

      // The passed root must be a LinearLayout itself, not just contain one, or this cast throws.
      return new LayoutSalesSummaryScreenBinding((LinearLayout) rootView, chooseDateView, imgSort,
          linearScreen, linearSort, textSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
