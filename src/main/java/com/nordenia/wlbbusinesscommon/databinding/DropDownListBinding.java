/*
 * Wraps the drop_down_list layout, exposing its LinearLayout root and the LinearLayout with id
 * layout as layout_2. inflate builds the view tree and defers to bind, which must find that view
 * or throw.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

/**
 * A view binding for resource layout {@code R.layout.drop_down_list}.
 */
public final class DropDownListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The underlying {@code LinearLayout} view with identifier {@code layout}.
   */
  @NonNull
  public final LinearLayout layout_2;

  private DropDownListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout_2) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params are created; attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.drop_down_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownListBinding bind(@NonNull View rootView) {
    int id = R.id.layout;
    // There is a single required lookup, so no labelled block is needed: a miss throws at once
    // with the resource name of R.id.layout.
    LinearLayout layout2 = rootView.findViewById(id);
    if (layout2 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting the root throws ClassCastException if bind receives a view that is not a
    // LinearLayout.
    return new DropDownListBinding((LinearLayout) rootView, layout2);
  }
}
