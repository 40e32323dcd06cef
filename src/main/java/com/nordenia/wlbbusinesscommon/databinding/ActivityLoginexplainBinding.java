/*
 * Wraps the activity_loginexplain layout, whose RelativeLayout root has no children that need
 * binding, so the binding carries only the root. inflate builds the tree and passes it to bind,
 * which checks it for null and casts it.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class ActivityLoginexplainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * No child fields exist, so the constructor stores only the root.
   */
  private ActivityLoginexplainBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginexplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginexplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_loginexplain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginexplainBinding bind(@NonNull View rootView) {
    // There are no child lookups that would fail on a null root, so this explicit check rejects
    // null before the cast, naming the parameter in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is anything other than a RelativeLayout.
    return new ActivityLoginexplainBinding((RelativeLayout) rootView);
  }
}
