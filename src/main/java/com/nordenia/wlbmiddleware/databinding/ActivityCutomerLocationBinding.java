/*
 * Binds the activity_cutomer_location layout, a RelativeLayout root holding a MapView and a
 * WLBSearchView. Inflation builds the tree and passes its root to bind, which finds both children
 * by id and builds the binding only if both are present. Callers reach the map and the search view
 * through the fields and the root through getRoot.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbmiddleware.R;

public final class ActivityCutomerLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final WLBSearchView wlbSearchView;

  private ActivityCutomerLocationBinding(@NonNull RelativeLayout rootView, @NonNull MapView mapview,
      @NonNull WLBSearchView wlbSearchView) {
    this.rootView = rootView;
    this.mapview = mapview;
    this.wlbSearchView = wlbSearchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCutomerLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCutomerLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root reaches bind. A true attachToParent needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_cutomer_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCutomerLocationBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error message.
    int id;
    // The map is looked up first, so if both views are missing, mapview is the id reported.
    missingId: {
      id = R.id.mapview;
      MapView mapview = rootView.findViewById(id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.wlbSearchView;
      WLBSearchView wlbSearchView = rootView.findViewById(id);
      if (wlbSearchView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // after both lookups pass.
      return new ActivityCutomerLocationBinding((RelativeLayout) rootView, mapview, wlbSearchView);
    }
    // Reached only through a break; getResourceName gives the id's package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
