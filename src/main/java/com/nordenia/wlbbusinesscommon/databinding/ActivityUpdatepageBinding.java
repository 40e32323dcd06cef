/*
 * Binds the update-page layout, whose root is a ConstraintLayout, to its required WebView. inflate
 * loads the layout detached, optionally attaches it to a parent, and calls bind. bind finds the
 * WebView by ID and either throws NullPointerException naming the missing ID or builds an instance
 * whose final fields hold the root and the WebView.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class ActivityUpdatepageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView updateView;

  private ActivityUpdatepageBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView updateView) {
    this.rootView = rootView;
    this.updateView = updateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatepageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root itself, so bind searches the correct tree.
    View root = inflater.inflate(R.layout.activity_updatepage, parent, false);
    // Requires a non-null parent when attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatepageBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.updateView;
      WebView updateView = rootView.findViewById(id);
      if (updateView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, matching the field type; a LinearLayout root here
      // would throw ClassCastException.
      return new ActivityUpdatepageBinding((ConstraintLayout) rootView, updateView);
    }
    // id holds updateView's ID on this path, because it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
