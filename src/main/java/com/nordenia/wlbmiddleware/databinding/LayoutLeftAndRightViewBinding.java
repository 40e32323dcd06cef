/*
 * Binds the layout_left_and_right_view layout, whose root is a LinearLayout exposed both by
 * getRoot and as linearBody. inflate builds the tree and passes its root to bind. Since there are
 * no child IDs to look up, bind only checks for null and casts.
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

public final class LayoutLeftAndRightViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearBody;

  private LayoutLeftAndRightViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearBody) {
    this.rootView = rootView;
    this.linearBody = linearBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeftAndRightViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeftAndRightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, addView is called on parent, so
    // parent must be non-null then.
    View root = inflater.inflate(R.layout.layout_left_and_right_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeftAndRightViewBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no findViewById call follows to fail on null. Casting
    // null would succeed and yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // linearBody and getRoot return the same object. A non-LinearLayout root throws
    // ClassCastException here.
    LinearLayout linearBody = (LinearLayout) rootView;

    return new LayoutLeftAndRightViewBinding((LinearLayout) rootView, linearBody);
  }
}
