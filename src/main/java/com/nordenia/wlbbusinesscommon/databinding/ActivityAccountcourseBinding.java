/*
 * Binds the accountcourse layout, a LinearLayout root with three children: a title text, an
 * AccountCourseView and a WLBSearchView, the last two from other packages. inflate builds the tree
 * and delegates to bind, which looks up each child once and stops at the first that is absent.
 * getRoot returns the LinearLayout.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.controls.WLBSearchView;
import com.telvolia.core.view.accountcourseview.AccountCourseView;

public final class ActivityAccountcourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccountCourseView acView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WLBSearchView wlbSearchView;

  private ActivityAccountcourseBinding(@NonNull LinearLayout rootView,
      @NonNull AccountCourseView acView, @NonNull TextView tvTitle,
      @NonNull WLBSearchView wlbSearchView) {
    this.rootView = rootView;
    this.acView = acView;
    this.tvTitle = tvTitle;
    this.wlbSearchView = wlbSearchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountcourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountcourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null,
    // because the root is then added to it with addView.
    View root = inflater.inflate(R.layout.activity_accountcourse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountcourseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Checked in the order ac_view, tv_title, wlbSearchView. If a layout lacks both tv_title and
      // wlbSearchView, the error names only tv_title, because the block exits at the first null.
      id = R.id.ac_view;
      // findViewById is generic, so its result is cast to AccountCourseView on assignment; a view
      // of an unrelated class under ac_view throws ClassCastException, not the missing-view
      // message.
      AccountCourseView acView = rootView.findViewById(id);
      if (acView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wlbSearchView;
      WLBSearchView wlbSearchView = rootView.findViewById(id);
      if (wlbSearchView == null) {
        break missingId;
      }

      // Assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAccountcourseBinding((LinearLayout) rootView, acView, tvTitle,
          wlbSearchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
