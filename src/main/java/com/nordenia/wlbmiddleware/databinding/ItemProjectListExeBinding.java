/*
 * Wraps the root of the item_project_list_exe layout. No child views are bound by ID, so the
 * binding holds only that root. inflate builds the layout, and bind casts the root to
 * LinearLayout.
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

public final class ItemProjectListExeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemProjectListExeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectListExeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectListExeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root is returned itself. When requested, it is added to parent
    // explicitly, which then must be non-null.
    View root = inflater.inflate(R.layout.item_project_list_exe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectListExeBinding bind(@NonNull View rootView) {
    // Annotations are not enforced at run time, so a null root is rejected here. Without this
    // check, the binding would hand back null from getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ItemProjectListExeBinding((LinearLayout) rootView);
  }
}
