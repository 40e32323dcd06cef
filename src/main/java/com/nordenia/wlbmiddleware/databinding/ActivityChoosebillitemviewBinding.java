/*
 * Wraps the inflated activity_choosebillitemview layout, whose root is a LinearLayout with no
 * child views exposed, so callers reach it only through getRoot. Both inflate overloads build the
 * tree and pass its root to bind, which checks for null and casts it.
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

public final class ActivityChoosebillitemviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityChoosebillitemviewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoosebillitemviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosebillitemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root; attaching
    // happens in the next step so the returned View is always the layout root, never the parent.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_choosebillitemview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosebillitemviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new ActivityChoosebillitemviewBinding((LinearLayout) rootView);
  }
}
