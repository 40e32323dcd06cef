/*
 * Binds the bill layout whose top view is a RelativeLayout that holds a LinearLayout at
 * linear_scroll and a ScrollView at scrollView. The root is exposed twice, through getRoot and
 * through relativeRoot. bind checks linear_scroll, casts the root, then checks scrollView, so
 * failures show up in that order.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class ActivityBaseBillOBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearScroll;

  /**
   * The same object as rootView, taken by a cast in bind.
   */
  @NonNull
  public final RelativeLayout relativeRoot;

  @NonNull
  public final ScrollView scrollView;

  private ActivityBaseBillOBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearScroll, @NonNull RelativeLayout relativeRoot,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.linearScroll = linearScroll;
    this.relativeRoot = relativeRoot;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBillOBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBillOBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the RelativeLayout itself; when attachToParent
    // is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_base_bill_o, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBillOBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.linear_scroll;
      // The first lookup; if linear_scroll is absent, neither the root cast nor the ScrollView
      // check runs.
      LinearLayout linearScroll = rootView.findViewById(id);
      if (linearScroll == null) {
        break missingId;
      }

      // This sits between the two lookups. A wrong root type throws ClassCastException here after
      // linear_scroll has passed, and before scrollView is checked.
      RelativeLayout relativeRoot = (RelativeLayout) rootView;

      id = R.id.scrollView;
      // If this is null, id was just reassigned, so the message names scrollView and not
      // linear_scroll.
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      return new ActivityBaseBillOBinding((RelativeLayout) rootView, linearScroll, relativeRoot,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
