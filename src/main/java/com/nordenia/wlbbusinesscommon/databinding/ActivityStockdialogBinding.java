/*
 * Wraps the stockdialog layout, which exposes no child views, around its LinearLayout root.
 * inflate loads the layout and passes the root to bind. bind performs only a null check and a
 * cast, so this binding offers nothing beyond getRoot.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class ActivityStockdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityStockdialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout without a parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stockdialog, parent, false);
    // parent has to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockdialogBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is the only condition reported, and its message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ActivityStockdialogBinding((LinearLayout) rootView);
  }
}
