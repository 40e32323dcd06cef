/*
 * Wraps the activity_client_debet layout, whose root is a LinearLayout and which exposes no child
 * views, so the binding is only a typed handle to that root; both inflate overloads end in bind.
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

public final class ActivityClientDebetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityClientDebetBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientDebetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientDebetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. Attaching happens through addView, so bind
    // gets the inflated root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_client_debet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientDebetBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail, so a null root is the only case checked, and it is
    // reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityClientDebetBinding((LinearLayout) rootView);
  }
}
