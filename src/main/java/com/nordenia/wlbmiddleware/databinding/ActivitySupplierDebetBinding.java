/*
 * Wraps the activity_supplier_debet layout, whose root is a LinearLayout, and exposes only that
 * root. inflate builds and optionally attaches the tree, and bind casts it.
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

public final class ActivitySupplierDebetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySupplierDebetBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplierDebetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the root can still pick up parent's layout params, then attaches
   * it manually. A true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ActivitySupplierDebetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_supplier_debet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplierDebetBinding bind(@NonNull View rootView) {
    // No child ids are searched, so the only check is on the root itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySupplierDebetBinding((LinearLayout) rootView);
  }
}
