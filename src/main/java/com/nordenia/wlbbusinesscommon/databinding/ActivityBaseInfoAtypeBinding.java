/*
 * Maps the activity_base_info_atype layout to a holder of its root LinearLayout, a RecyclerView
 * and three TextViews. Inflating through either overload finishes in bind, which resolves each
 * child by ID in a fixed order and builds the holder only if every one is found. If any child is
 * absent, bind throws a NullPointerException naming the first missing ID, so a layout that drops
 * or renames one of these IDs fails at bind rather than at first use.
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

public final class ActivityBaseInfoAtypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of the root view: bind fills it from the root cast, not from a findViewById call.
   */
  @NonNull
  public final LinearLayout activityBaseInfoParent;

  @NonNull
  public final RecyclerView baseinfoListview;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView tvShouldbepayed;

  @NonNull
  public final TextView tvTotal;

  private ActivityBaseInfoAtypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityBaseInfoParent, @NonNull RecyclerView baseinfoListview,
      @NonNull TextView label, @NonNull TextView tvShouldbepayed, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.activityBaseInfoParent = activityBaseInfoParent;
    this.baseinfoListview = baseinfoListview;
    this.label = label;
    this.tvShouldbepayed = tvShouldbepayed;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseInfoAtypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseInfoAtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_info_atype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseInfoAtypeBinding bind(@NonNull View rootView) {
    // Set before each lookup so the code after the labeled block knows which ID failed.
    int id;
    missingId: {
      LinearLayout activityBaseInfoParent = (LinearLayout) rootView;

      id = R.id.baseinfo_listview;
      RecyclerView baseinfoListview = (RecyclerView) rootView.findViewById(id);
      if (baseinfoListview == null) {
        break missingId;
      }

      // The four lookups run in the order baseinfo_listview, label, tv_shouldbepayed, tv_total; if
      // both label and tv_total are missing, the break after the label check leaves id at
      // R.id.label, and only that name appears in the message.
      id = R.id.label;
      TextView label = (TextView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_shouldbepayed;
      TextView tvShouldbepayed = (TextView) rootView.findViewById(id);
      if (tvShouldbepayed == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = (TextView) rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ActivityBaseInfoAtypeBinding((LinearLayout) rootView, activityBaseInfoParent,
          baseinfoListview, label, tvShouldbepayed, tvTotal);
    }
    // Reached only through a break; getResourceName turns the integer ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
