/*
 * Binds the activity_image_list layout of the ptype screen: its FrameLayout root, exposed again as
 * activityPtypeImageList, plus an indicator LinearLayout and a ViewPager. inflate builds the tree
 * and hands it to bind. bind finds both children by ID and throws an exception naming the first
 * one that is missing.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.nordenia.wlbbusinesscommon.R;

public final class ActivityPtypeImageListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final FrameLayout activityPtypeImageList;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final ViewPager viewPager;

  private ActivityPtypeImageListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityPtypeImageList, @NonNull LinearLayout indicator,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.activityPtypeImageList = activityPtypeImageList;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPtypeImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPtypeImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. attachToParent true requires a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.activity_ptype_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root to FrameLayout before any lookup. A root of another class therefore fails with
   * ClassCastException even when indicator and view_pager both exist.
   */
  @NonNull
  public static ActivityPtypeImageListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    FrameLayout activityPtypeImageList = (FrameLayout) rootView;

    int id;
    missingId: {
      // If indicator is missing, id still holds its ID at the break, the message names
      // id/indicator, and view_pager is never searched.
      id = R.id.indicator;
      LinearLayout indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // activityPtypeImageList and the root argument are the same view, passed twice.
      return new ActivityPtypeImageListBinding((FrameLayout) rootView, activityPtypeImageList,
          indicator, viewPager);
    }
    // Resolves the failing ID to its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
