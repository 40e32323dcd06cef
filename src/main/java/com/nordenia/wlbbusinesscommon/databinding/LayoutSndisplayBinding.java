/*
 * Wraps the layout_sndisplay layout, whose root LinearLayout contains a single required
 * RecyclerView. inflate builds the tree and passes it to bind. bind returns a holder only if the
 * RecyclerView is present and otherwise throws with its resource name.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class LayoutSndisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID under the root; holds the only child this holder exposes.
   */
  @NonNull
  public final RecyclerView sndisplyRecycler;

  private LayoutSndisplayBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sndisplyRecycler) {
    this.rootView = rootView;
    this.sndisplyRecycler = sndisplyRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSndisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSndisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done explicitly, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_sndisplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSndisplayBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always means sndisplyRecycler was not found under the root.
    missingId: {
      id = R.id.sndisplyRecycler;
      RecyclerView sndisplyRecycler = rootView.findViewById(id);
      if (sndisplyRecycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutSndisplayBinding((LinearLayout) rootView, sndisplyRecycler);
    }
    // Builds the exception text from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
