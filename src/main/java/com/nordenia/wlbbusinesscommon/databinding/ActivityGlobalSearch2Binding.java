/*
 * Binds the activity_global_search2 layout, a LinearLayout with a back view, a cancel ImageView
 * and a WLBSearchView, to typed fields. inflate builds the tree and passes its root to bind. bind
 * looks up the three children by ID and constructs the instance, or throws a NullPointerException
 * naming the first ID it cannot find.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.controls.WLBSearchView;

public final class ActivityGlobalSearch2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any widget-specific call needs a cast.
   */
  @NonNull
  public final View backView;

  @NonNull
  public final ImageView searchApplicationCancel;

  @NonNull
  public final WLBSearchView wlbSearchView;

  private ActivityGlobalSearch2Binding(@NonNull LinearLayout rootView, @NonNull View backView,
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
  public static ActivityGlobalSearch2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalSearch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; attaching is done by hand afterwards, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_global_search2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalSearch2Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If backView is found but search_application_cancel is not, id is left on
    // R.id.search_application_cancel and the exception message names it.
    missingId: {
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

      // This layout's search view ID is wlbSearchView, while activity_chooseblockno uses
      // wlb_search_view, so each binding must use its own layout's ID.
      id = R.id.wlbSearchView;
      WLBSearchView wlbSearchView = rootView.findViewById(id);
      if (wlbSearchView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed, so a missing ID is
      // reported before a wrong root type.
      return new ActivityGlobalSearch2Binding((LinearLayout) rootView, backView,
          searchApplicationCancel, wlbSearchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
