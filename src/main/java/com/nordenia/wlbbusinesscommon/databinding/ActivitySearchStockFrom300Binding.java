/*
 * Binds the layout activity_search_stock_from300 to three typed child references: a shadow
 * container, a RecyclerView and a search view. Its lookups and construction match the other
 * search-stock binding, but it inflates a different layout resource. Both inflate overloads end in
 * bind, which looks up each child by ID in order, fails on the first one missing, and otherwise
 * builds an instance whose final fields hold the LinearLayout root and the three children.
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
import com.nordenia.wlbbusinesscommon.controls.WLBSearchView;

public final class ActivitySearchStockFrom300Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearShadow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WLBSearchView wlbSearchView;

  private ActivitySearchStockFrom300Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearShadow, @NonNull RecyclerView recyclerView,
      @NonNull WLBSearchView wlbSearchView) {
    this.rootView = rootView;
    this.linearShadow = linearShadow;
    this.recyclerView = recyclerView;
    this.wlbSearchView = wlbSearchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchStockFrom300Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated standalone and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchStockFrom300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which bind
    // requires to search its children.
    View root = inflater.inflate(R.layout.activity_search_stock_from300, parent, false);
    // When true, parent must be non-null, as addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchStockFrom300Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.linear_shadow;
      LinearLayout linearShadow = rootView.findViewById(id);
      // If linear_shadow and wlbSearchView are both absent, the exception names linear_shadow,
      // because it is checked first.
      if (linearShadow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.wlbSearchView;
      WLBSearchView wlbSearchView = rootView.findViewById(id);
      if (wlbSearchView == null) {
        break missingId;
      }

      // Reaching this point means all three lookups returned non-null views. The cast further
      // requires a LinearLayout root.
      return new ActivitySearchStockFrom300Binding((LinearLayout) rootView, linearShadow,
          recyclerView, wlbSearchView);
    }
    // id is the last value assigned before the break, so its resource name identifies the missing
    // view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
