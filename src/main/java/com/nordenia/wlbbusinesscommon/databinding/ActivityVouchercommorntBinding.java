/*
 * Binds the activity_vouchercommornt layout to three typed children: an AccountCourseView, a title
 * TextView and a search view. inflate loads the layout detached, attaches it to a parent when
 * asked, and calls bind. bind resolves ac_view, tv_title and wlbSearchView in that order, throws
 * on the first that is null, and otherwise builds an instance whose final fields fix the
 * LinearLayout root and the three children.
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

public final class ActivityVouchercommorntBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccountCourseView acView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WLBSearchView wlbSearchView;

  private ActivityVouchercommorntBinding(@NonNull LinearLayout rootView,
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
  public static ActivityVouchercommorntBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVouchercommorntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_vouchercommornt, parent, false);
    // parent must not be null here, since addView is called on it unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVouchercommorntBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ac_view;
      AccountCourseView acView = rootView.findViewById(id);
      // When ac_view is absent, tv_title and wlbSearchView are skipped, and the error names
      // ac_view even if they are missing too.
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

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityVouchercommorntBinding((LinearLayout) rootView, acView, tvTitle,
          wlbSearchView);
    }
    // Reports the resource name of the ID that was being resolved when the lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
