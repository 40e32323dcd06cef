/*
 * Wraps the root LinearLayout of the activity_bill_header_container layout so callers get it typed
 * without a cast. Both inflate overloads end in bind, which rejects null and casts. This layout
 * has no child views looked up by id, so the root is the only reference kept.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityBillHeaderContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityBillHeaderContainerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillHeaderContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillHeaderContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false, so attaching happens only
    // below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bill_header_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillHeaderContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityBillHeaderContainerBinding((LinearLayout) rootView);
  }
}
