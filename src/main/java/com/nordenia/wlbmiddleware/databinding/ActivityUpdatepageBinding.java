/*
 * Wraps the activity_updatepage layout, a ConstraintLayout root holding one WebView, in an object
 * with a typed reference to each. Both inflate overloads end in bind. bind looks the WebView up
 * under the root and either builds the binding or throws with the ID it could not find, so a
 * caller only ever holds a binding whose WebView was found.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout params for the root.
    // Attaching is a separate step below, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_updatepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatepageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.updateView;
      WebView updateView = rootView.findViewById(id);
      if (updateView == null) {
        break missingId;
      }

      return new ActivityUpdatepageBinding((ConstraintLayout) rootView, updateView);
    }
    // getResourceName returns the package:type/entry form, so a missing WebView yields a message
    // ending in id/updateView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
