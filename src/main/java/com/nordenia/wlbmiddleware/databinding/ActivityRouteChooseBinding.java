/*
 * Binds the route choose layout: a search view and a list under a LinearLayout root. Both inflate
 * overloads end in bind. bind finds the list first and then the search view, so if both are absent
 * the list's id is the one reported.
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

public final class ActivityRouteChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are the camel-case form of the layout ids recyclerView_routechoose and
   * searchView_routechoose that bind looks up.
   */
  @NonNull
  public final RecyclerView recyclerViewRoutechoose;

  @NonNull
  public final WLBSearchView searchViewRoutechoose;

  private ActivityRouteChooseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewRoutechoose,
      @NonNull WLBSearchView searchViewRoutechoose) {
    this.rootView = rootView;
    this.recyclerViewRoutechoose = recyclerViewRoutechoose;
    this.searchViewRoutechoose = searchViewRoutechoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static ActivityRouteChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_route_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteChooseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.recyclerView_routechoose;
      RecyclerView recyclerViewRoutechoose = rootView.findViewById(id);
      if (recyclerViewRoutechoose == null) {
        break missingId;
      }

      id = R.id.searchView_routechoose;
      WLBSearchView searchViewRoutechoose = rootView.findViewById(id);
      if (searchViewRoutechoose == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast throws ClassCastException for a root
      // that is not a LinearLayout.
      return new ActivityRouteChooseBinding((LinearLayout) rootView, recyclerViewRoutechoose,
          searchViewRoutechoose);
    }
    // getResourceName maps the failing int id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
