/*
 * Holds typed references to the RecyclerView, WLBSearchView and WLBViewTabTitle in the
 * activity_pickinggoods_task_new layout, whose root must be a LinearLayout. inflate builds the
 * layout and passes its root to bind. bind looks up the three ids in order and builds the holder
 * only if all are found; otherwise it throws a NullPointerException naming the first missing id.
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
import com.nordenia.wlbcore.view.WLBViewTabTitle;
import com.nordenia.wlbmiddleware.R;

public final class ActivityPickinggoodsTaskNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final WLBSearchView searchView;

  @NonNull
  public final WLBViewTabTitle wlbViewTabTitle;

  /**
   * Called only from bind, after all three lookups have succeeded.
   */
  private ActivityPickinggoodsTaskNewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull WLBSearchView searchView,
      @NonNull WLBViewTabTitle wlbViewTabTitle) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.searchView = searchView;
    this.wlbViewTabTitle = wlbViewTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickinggoodsTaskNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it. The view
   * is attached before bind checks the ids.
   */
  @NonNull
  public static ActivityPickinggoodsTaskNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pickinggoods_task_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickinggoodsTaskNewBinding bind(@NonNull View rootView) {
    int id;
    // Example: if searchView is missing, id holds R.id.searchView when the break fires, and
    // wlbViewTabTitle is never looked up.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.searchView;
      WLBSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.wlbViewTabTitle;
      WLBViewTabTitle wlbViewTabTitle = rootView.findViewById(id);
      if (wlbViewTabTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivityPickinggoodsTaskNewBinding((LinearLayout) rootView, recyclerview,
          searchView, wlbViewTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
