/*
 * Wraps the next_view_submit layout, whose root is itself a Button, so the binding holds that one
 * view twice: as the root and as btnNext.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class NextViewSubmitBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button btnNext;

  private NextViewSubmitBinding(@NonNull Button rootView, @NonNull Button btnNext) {
    this.rootView = rootView;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static NextViewSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextViewSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.next_view_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextViewSubmitBinding bind(@NonNull View rootView) {
    // Needed because no findViewById call runs here: casting a null root to Button succeeds in
    // Java, and without this check the binding would silently hold nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the button itself, so no lookup is done, and a root of another class fails with
    // ClassCastException here.
    Button btnNext = (Button) rootView;

    // rootView and btnNext refer to the same Button object.
    return new NextViewSubmitBinding((Button) rootView, btnNext);
  }
}
