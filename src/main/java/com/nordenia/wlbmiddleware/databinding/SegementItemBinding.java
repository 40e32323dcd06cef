/*
 * Wraps the segement_item layout, exposing its LinearLayout root and one nested LinearLayout with
 * the layout ID. inflate creates the root detached, may attach it, and bind looks up that single
 * view, throwing if it is absent.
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

public final class SegementItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Because findViewById also checks the view it is called on, this field is the root object
   * itself if the root carries the layout ID.
   */
  @NonNull
  public final LinearLayout layout;

  private SegementItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SegementItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the return value the layout root rather than the parent.
    View root = inflater.inflate(R.layout.segement_item, parent, false);
    // Requires a non-null parent here; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegementItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root is not a LinearLayout.
      return new SegementItemBinding((LinearLayout) rootView, layout);
    }
    // Only one lookup exists, so any failure names the layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
