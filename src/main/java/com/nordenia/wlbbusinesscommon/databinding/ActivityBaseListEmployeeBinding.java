/*
 * Binds the activity_base_list_employee layout to final fields: the root LinearLayout, also
 * exposed as activityBaseInfoParent, plus a LinearLayout, a RecyclerView and a hint TextView.
 * inflate builds the tree and delegates to bind, which looks up the three children in order and
 * throws a NullPointerException naming the first absent ID. Callers that already have the inflated
 * root can call bind directly and get the same result.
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

public final class ActivityBaseListEmployeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityBaseInfoParent;

  /**
   * Found under base_info_ll_search; this class knows only that it is a LinearLayout.
   */
  @NonNull
  public final LinearLayout baseInfoLlSearch;

  @NonNull
  public final RecyclerView baseListview;

  @NonNull
  public final TextView tvHint;

  private ActivityBaseListEmployeeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityBaseInfoParent, @NonNull LinearLayout baseInfoLlSearch,
      @NonNull RecyclerView baseListview, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.activityBaseInfoParent = activityBaseInfoParent;
    this.baseInfoLlSearch = baseInfoLlSearch;
    this.baseListview = baseListview;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseListEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseListEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_list_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseListEmployeeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Not a lookup: this is the root itself, cast to LinearLayout, so this step cannot trigger
      // the missing-ID path.
      LinearLayout activityBaseInfoParent = (LinearLayout) rootView;

      id = R.id.base_info_ll_search;
      LinearLayout baseInfoLlSearch = (LinearLayout) rootView.findViewById(id);
      if (baseInfoLlSearch == null) {
        break missingId;
      }

      // The field baseListview comes from the ID base__listview, written with a double underscore;
      // the spelling here must match the layout exactly.
      id = R.id.base__listview;
      RecyclerView baseListview = (RecyclerView) rootView.findViewById(id);
      if (baseListview == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      return new ActivityBaseListEmployeeBinding((LinearLayout) rootView, activityBaseInfoParent,
          baseInfoLlSearch, baseListview, tvHint);
    }
    // Reached only through a break, with id naming the lookup that returned null; for example, a
    // layout without tvHint yields a message ending in the resource name of tvHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
