/*
 * Binds the activity_recheck_task_new layout to its RecyclerView, WLBSearchView and
 * WLBViewTabTitle; unlike the other bindings here, the root must be a LinearLayout. The inflate
 * overloads build the tree and pass it to bind, which either returns the three references or
 * throws naming the first missing id.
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

public final class ActivityRecheckTaskNewBinding implements ViewBinding {
  /**
   * getRoot returns this with the LinearLayout type, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final WLBSearchView searchView;

  @NonNull
  public final WLBViewTabTitle wlbViewTabTitle;

  private ActivityRecheckTaskNewBinding(@NonNull LinearLayout rootView,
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
  public static ActivityRecheckTaskNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecheckTaskNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root rather than the parent; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_recheck_task_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecheckTaskNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // This id is the lower-case recyclerview, a different id from the recyclerView used by the
      // details layouts, so a layout using the other spelling fails here.
      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.searchView;
      WLBSearchView searchView = rootView.findViewById(R.id.searchView);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.wlbViewTabTitle;
      WLBViewTabTitle wlbViewTabTitle = rootView.findViewById(R.id.wlbViewTabTitle);
      if (wlbViewTabTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ActivityRecheckTaskNewBinding((LinearLayout) rootView, recyclerview, searchView,
          wlbViewTabTitle);
    }
    // With searchView absent the message ends in id/searchView, as getResourceName returns
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
