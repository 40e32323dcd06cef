/*
 * Binds the fragment_check layout: a LinearLayout root that is also exposed as layout_2, plus a
 * RecyclerView and a SwipeRefreshLayout found by id. inflate builds the tree and calls bind. bind
 * checks the two id lookups in order and throws a NullPointerException naming the first one
 * missing; otherwise it builds the instance.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

/**
 * A view binding for resource layout {@code R.layout.fragment_check}.
 */
public final class FragmentCheckBinding implements ViewBinding {
  /**
   * Same object as layout_2; both come from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root {@code LinearLayout} view of the layout.
   */
  @NonNull
  public final LinearLayout layout_2;

  /**
   * The underlying {@code RecyclerView} view with identifier {@code recycler}.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * The underlying {@code SwipeRefreshLayout} view with identifier {@code swipe_refresh_layout}.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentCheckBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout_2,
      @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.recycler = recycler;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the layout root, not parent; parent only shapes
    // layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself serves as layout_2, so it needs no lookup and sets no id. A root that is
      // not a LinearLayout fails here with ClassCastException, before any id check.
      LinearLayout layout2 = (LinearLayout) rootView;
      // id is set before each search so that after a break it names the missing view. For example,
      // a layout without swipe_refresh_layout passes the recycler check and reports
      // swipe_refresh_layout.
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentCheckBinding((LinearLayout) rootView, layout2, recycler,
          swipeRefreshLayout);
    }
    // Reached only through a break; id then holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
