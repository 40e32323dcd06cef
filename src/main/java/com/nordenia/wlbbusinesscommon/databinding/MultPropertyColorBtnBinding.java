/*
 * Wraps the mult_property_color_btn layout, whose root is itself a Button. inflate builds it and
 * calls bind. bind needs no child lookups: it checks the root for null and returns a holder whose
 * getRoot and itemBtn fields are the same Button object.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class MultPropertyColorBtnBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  /**
   * Points to the same object as rootView, because the root view is the button.
   */
  @NonNull
  public final Button itemBtn;

  private MultPropertyColorBtnBinding(@NonNull Button rootView, @NonNull Button itemBtn) {
    this.rootView = rootView;
    this.itemBtn = itemBtn;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static MultPropertyColorBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultPropertyColorBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mult_property_color_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultPropertyColorBtnBinding bind(@NonNull View rootView) {
    // A null rootView is rejected here with a message naming the parameter, before the casts
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById call is made, since the root is the button. A root that is not a Button
    // makes this cast throw ClassCastException.
    Button itemBtn = (Button) rootView;

    // Passes the one Button twice, so the root field and itemBtn are the same instance.
    return new MultPropertyColorBtnBinding((Button) rootView, itemBtn);
  }
}
