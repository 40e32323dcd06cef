/*
 * Ties the activity_global_search layout, rooted at a LinearLayout, to three child views: a plain
 * View, an ImageView and a WLBSearchView. inflate creates the tree and delegates to bind, which
 * searches for each id in order. bind either builds the holder or throws, naming the first id it
 * could not find.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbmiddleware.R;

public final class ActivityGlobalSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any widget with id backView satisfies the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View backView;

  @NonNull
  public final ImageView searchApplicationCancel;

  @NonNull
  public final WLBSearchView wlbSearchView;

  private ActivityGlobalSearchBinding(@NonNull LinearLayout rootView, @NonNull View backView,
      @NonNull ImageView searchApplicationCancel, @NonNull WLBSearchView wlbSearchView) {
    this.rootView = rootView;
    this.backView = backView;
    this.searchApplicationCancel = searchApplicationCancel;
    this.wlbSearchView = wlbSearchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_global_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is backView, search_application_cancel, wlbSearchView. With the ImageView absent,
      // the jump happens at the second check, id is search_application_cancel, and the third
      // search never runs.
      id = R.id.backView;
      View backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.search_application_cancel;
      ImageView searchApplicationCancel = rootView.findViewById(id);
      if (searchApplicationCancel == null) {
        break missingId;
      }

      id = R.id.wlbSearchView;
      WLBSearchView wlbSearchView = rootView.findViewById(id);
      if (wlbSearchView == null) {
        break missingId;
      }

      return new ActivityGlobalSearchBinding((LinearLayout) rootView, backView,
          searchApplicationCancel, wlbSearchView);
    }
    // The label and this local share the name missingId; labels live in their own namespace in
    // Java, so the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
