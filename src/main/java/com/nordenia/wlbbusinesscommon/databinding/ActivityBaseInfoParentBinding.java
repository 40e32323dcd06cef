/*
 * Holds typed references into the activity_base_info_parent layout: the root LinearLayout, exposed
 * also as activityBaseInfoParent, a RecyclerView, a hint TextView and a WLBSearchView. The inflate
 * overloads produce the view tree and delegate to bind, which does every ID lookup once and passes
 * the found views to the private constructor. Every field is final, so the references cannot
 * change after construction.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.controls.WLBSearchView;

public final class ActivityBaseInfoParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityBaseInfoParent;

  @NonNull
  public final RecyclerView baseinfoListview;

  @NonNull
  public final TextView tvHint;

  /**
   * bind casts the view found under wlbSearchView to this type, so a different view type under
   * that ID fails with ClassCastException rather than with the missing-ID exception.
   */
  @NonNull
  public final WLBSearchView wlbSearchView;

  private ActivityBaseInfoParentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityBaseInfoParent, @NonNull RecyclerView baseinfoListview,
      @NonNull TextView tvHint, @NonNull WLBSearchView wlbSearchView) {
    this.rootView = rootView;
    this.activityBaseInfoParent = activityBaseInfoParent;
    this.baseinfoListview = baseinfoListview;
    this.tvHint = tvHint;
    this.wlbSearchView = wlbSearchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseInfoParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the returned root is detached, and the caller must
    // add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseInfoParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this point; it becomes the actual
    // parent only through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base_info_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseInfoParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout activityBaseInfoParent = (LinearLayout) rootView;

      id = R.id.baseinfo_listview;
      RecyclerView baseinfoListview = (RecyclerView) rootView.findViewById(id);
      if (baseinfoListview == null) {
        break missingId;
      }

      // Order matters only for the error message: a missing tvHint is reported before
      // wlbSearchView is ever looked up.
      id = R.id.tvHint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.wlbSearchView;
      WLBSearchView wlbSearchView = (WLBSearchView) rootView.findViewById(id);
      if (wlbSearchView == null) {
        break missingId;
      }

      return new ActivityBaseInfoParentBinding((LinearLayout) rootView, activityBaseInfoParent,
          baseinfoListview, tvHint, wlbSearchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
