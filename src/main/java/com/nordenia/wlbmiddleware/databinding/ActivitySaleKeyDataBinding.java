/*
 * Wraps only the root LinearLayout of the activity_sale_key_data layout; no child view is looked
 * up by id. Both inflate paths end in bind, which checks the root for null and casts it.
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

public final class ActivitySaleKeyDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySaleKeyDataBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleKeyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleKeyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_sale_key_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleKeyDataBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" before the cast runs; a non-null root
    // that is not a LinearLayout fails at the cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySaleKeyDataBinding((LinearLayout) rootView);
  }
}
