/*
 * Binds R.layout.fragment_apply, whose root is a SwipeRefreshLayout, to typed fields. The id-based
 * children are a RelativeLayout, a LinearLayout, four RecyclerViews and a CleanEditText, and the
 * root is exposed again as swipeRefresh. inflate builds the tree and hands its root to bind. bind
 * looks up the seven id-based children in order, casts the root only after all are found, and
 * throws a NullPointerException naming the first missing id.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbedittext.CleanEditText;
import com.nordenia.wlbmiddleware.R;

public final class FragmentApplyBinding implements ViewBinding {
  /**
   * The root type is SwipeRefreshLayout here rather than LinearLayout, so getRoot returns it
   * without a cast.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RelativeLayout applicationActionBar;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView moreNormalRecyclerView;

  @NonNull
  public final RecyclerView pluginRecyclerView;

  @NonNull
  public final RecyclerView rvSort;

  @NonNull
  public final CleanEditText searchApplicationEditText;

  @NonNull
  public final RecyclerView secoundMenuRecyclerView;

  /**
   * The same object as rootView; it is taken from the root instead of being looked up by id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentApplyBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RelativeLayout applicationActionBar, @NonNull LinearLayout layout,
      @NonNull RecyclerView moreNormalRecyclerView, @NonNull RecyclerView pluginRecyclerView,
      @NonNull RecyclerView rvSort, @NonNull CleanEditText searchApplicationEditText,
      @NonNull RecyclerView secoundMenuRecyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.applicationActionBar = applicationActionBar;
    this.layout = layout;
    this.moreNormalRecyclerView = moreNormalRecyclerView;
    this.pluginRecyclerView = pluginRecyclerView;
    this.rvSort = rvSort;
    this.searchApplicationEditText = searchApplicationEditText;
    this.secoundMenuRecyclerView = secoundMenuRecyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; the manual addView below keeps the returned view
    // the SwipeRefreshLayout root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's id.
    int id;
    // Order decides what is reported: if rv_sort and secoundMenuRecyclerView are both absent, the
    // first four lookups pass and rv_sort is named.
    missingId: {
      id = R.id.application_actionBar;
      RelativeLayout applicationActionBar = rootView.findViewById(id);
      if (applicationActionBar == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.more_normalRecyclerView;
      RecyclerView moreNormalRecyclerView = rootView.findViewById(id);
      if (moreNormalRecyclerView == null) {
        break missingId;
      }

      id = R.id.plugin_recyclerView;
      RecyclerView pluginRecyclerView = rootView.findViewById(id);
      if (pluginRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_sort;
      RecyclerView rvSort = rootView.findViewById(id);
      if (rvSort == null) {
        break missingId;
      }

      id = R.id.search_application_editText;
      // A view under this id must be a CleanEditText, otherwise the implicit cast throws
      // ClassCastException instead of reaching the null check.
      CleanEditText searchApplicationEditText = rootView.findViewById(id);
      if (searchApplicationEditText == null) {
        break missingId;
      }

      id = R.id.secoundMenuRecyclerView;
      RecyclerView secoundMenuRecyclerView = rootView.findViewById(id);
      if (secoundMenuRecyclerView == null) {
        break missingId;
      }

      // This cast runs only after all seven lookups; a root that is not a SwipeRefreshLayout
      // throws ClassCastException here rather than the missing-view exception.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // The root is cast again for rootView, so rootView and swipeRefresh end up as the same view.
      return new FragmentApplyBinding((SwipeRefreshLayout) rootView, applicationActionBar, layout,
          moreNormalRecyclerView, pluginRecyclerView, rvSort, searchApplicationEditText,
          secoundMenuRecyclerView, swipeRefresh);
    }
    // id still holds the value set just before the failing break, and getResourceName turns it
    // into the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
