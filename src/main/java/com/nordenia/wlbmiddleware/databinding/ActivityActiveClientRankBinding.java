/*
 * Wraps the R.layout.activity_active_client_rank layout, whose binding exposes only its
 * LinearLayout root and no child views.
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

public final class ActivityActiveClientRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityActiveClientRankBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActiveClientRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveClientRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_active_client_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveClientRankBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only validation in bind;
    // it turns a null root into a NullPointerException before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root of the layout is not a LinearLayout.
    return new ActivityActiveClientRankBinding((LinearLayout) rootView);
  }
}
