/*
 * Binds the activity_base_class_info layout, whose root is a LinearLayout, to typed references:
 * the root itself under a second name, plus a LinearLayout and a RecyclerView found by ID. Both
 * inflate overloads inflate the layout and hand the result to bind, which is also the entry point
 * for a view tree inflated elsewhere. The resulting object holds only final references and does no
 * work after construction.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class ActivityBaseClassInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root cast rather than from a lookup, so it
   * can never be missing.
   */
  @NonNull
  public final LinearLayout activityBaseClassInfo;

  @NonNull
  public final LinearLayout baseclassLayout;

  @NonNull
  public final RecyclerView baseclassinfoListview;

  private ActivityBaseClassInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityBaseClassInfo, @NonNull LinearLayout baseclassLayout,
      @NonNull RecyclerView baseclassinfoListview) {
    this.rootView = rootView;
    this.activityBaseClassInfo = activityBaseClassInfo;
    this.baseclassLayout = baseclassLayout;
    this.baseclassinfoListview = baseclassinfoListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseClassInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseClassInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // attaching; the explicit addView below attaches only when asked.
    View root = inflater.inflate(R.layout.activity_base_class_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseClassInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no ID check: it is taken as is and cast, so a root of any other type fails
      // here with ClassCastException before any lookup runs.
      LinearLayout activityBaseClassInfo = (LinearLayout) rootView;

      // Lookups run in declared order; if baseclass_layout is absent, the break happens with id
      // still pointing at it, so the exception names that ID even when the RecyclerView is missing
      // too.
      id = R.id.baseclass_layout;
      LinearLayout baseclassLayout = (LinearLayout) rootView.findViewById(id);
      if (baseclassLayout == null) {
        break missingId;
      }

      id = R.id.baseclassinfo_listview;
      RecyclerView baseclassinfoListview = (RecyclerView) rootView.findViewById(id);
      if (baseclassinfoListview == null) {
        break missingId;
      }

      return new ActivityBaseClassInfoBinding((LinearLayout) rootView, activityBaseClassInfo,
          baseclassLayout, baseclassinfoListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
