/*
 * Binds the activity_search_goods_from300 layout to typed fields: a LinearLayout root, a shadow
 * LinearLayout, a RecyclerView and a WLBSearchView. Its fields, IDs and lookup order match the
 * activity_search_goods binding exactly; only the inflated layout resource differs. inflate builds
 * the tree and passes it to bind, which returns a binding only when all three IDs are found and
 * otherwise throws an exception naming the first one missing.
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

public final class ActivitySearchGoodsFrom300Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearShadow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WLBSearchView wlbSearchView;

  private ActivitySearchGoodsFrom300Binding(@NonNull LinearLayout rootView,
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
  public static ActivitySearchGoodsFrom300Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is neither attached nor given parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchGoodsFrom300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, layout parameters are built for it, but attaching waits for the
    // explicit addView. attachToParent true needs that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_search_goods_from300, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchGoodsFrom300Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // id is set before each search, so after a break it holds the ID that failed. Example: with
    // recyclerView absent, id names recyclerView and wlbSearchView is never looked up.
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

      id = R.id.wlbSearchView;
      // Checked last. Assigning to this type casts the result, so an element of another class with
      // this ID throws ClassCastException.
      WLBSearchView wlbSearchView = rootView.findViewById(id);
      if (wlbSearchView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed.
      return new ActivitySearchGoodsFrom300Binding((LinearLayout) rootView, linearShadow,
          recyclerView, wlbSearchView);
    }
    // getResourceName gives the package:type/name form, so the message identifies the missing view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
