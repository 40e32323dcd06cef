/*
 * Wraps the voucher-view layout, which exposes only its LinearLayout root. inflate builds it from
 * R.layout.activity_voucher_view, and bind wraps the given view without searching for any
 * children.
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

public final class ActivityVoucherViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityVoucherViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout parameters because attach is off; addView attaches the root
   * separately when asked.
   */
  @NonNull
  public static ActivityVoucherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_voucher_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherViewBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only validation. A non-null view
    // that is not a LinearLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityVoucherViewBinding((LinearLayout) rootView);
  }
}
