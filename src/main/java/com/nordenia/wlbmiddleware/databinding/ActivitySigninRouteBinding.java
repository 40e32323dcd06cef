/*
 * Binds the activity_signin_route layout to typed, final references: a LinearLayout root, a
 * CalendarHeaderView, a map view and two RecyclerViews. inflate builds the tree and hands its root
 * to bind. bind resolves the four ids in order and either returns the binding or throws a
 * NullPointerException naming the first id it cannot find.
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

import com.baidu.mapapi.map.MapView;
import com.nordenia.wlbcore.view.CalendarHeaderView;
import com.nordenia.wlbmiddleware.R;

public final class ActivitySigninRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarHeaderView canlendarView;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Bound from the id recycler_content. The field name is the camel-case form of that id, so a
   * search for the field name will not find it in the layout.
   */
  @NonNull
  public final RecyclerView recyclerContent;

  /**
   * Only bind calls this, after every lookup has succeeded. recycler and recyclerContent share a
   * type, so their positions must match the call in bind.
   */
  private ActivitySigninRouteBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarHeaderView canlendarView, @NonNull MapView mapview,
      @NonNull RecyclerView recycler, @NonNull RecyclerView recyclerContent) {
    this.rootView = rootView;
    this.canlendarView = canlendarView;
    this.mapview = mapview;
    this.recycler = recycler;
    this.recyclerContent = recyclerContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySigninRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySigninRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. With attachToRoot left false, inflate
    // returns the layout's root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_signin_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySigninRouteBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves its id in "id".
    int id;
    // Lookups run canlendarView, mapview, recycler, recycler_content. The break at the first null
    // leaves that id in id for the message below.
    missingId: {
      id = R.id.canlendarView;
      CalendarHeaderView canlendarView = rootView.findViewById(id);
      if (canlendarView == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = rootView.findViewById(id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_content;
      RecyclerView recyclerContent = rootView.findViewById(id);
      if (recyclerContent == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast fails if the layout's root is not a
      // LinearLayout.
      return new ActivitySigninRouteBinding((LinearLayout) rootView, canlendarView, mapview,
          recycler, recyclerContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
