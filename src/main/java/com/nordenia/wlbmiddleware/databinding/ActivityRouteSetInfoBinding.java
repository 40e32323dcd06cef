/*
 * Binds the route set info layout, exposing a list and a dark text view found under a LinearLayout
 * root. bind checks recyclerView and then route_name, and throws naming the first id that is
 * absent. Both inflate overloads hand their root to bind.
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

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;

public final class ActivityRouteSetInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up by the layout id route_name.
   */
  @NonNull
  public final WLBTextViewDark routeName;

  private ActivityRouteSetInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull WLBTextViewDark routeName) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.routeName = routeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteSetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so bind receives the layout root. Attaching is done with addView,
   * which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityRouteSetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_route_set_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteSetInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.route_name;
      WLBTextViewDark routeName = rootView.findViewById(id);
      if (routeName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new ActivityRouteSetInfoBinding((LinearLayout) rootView, recyclerView, routeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
