/*
 * Wraps the segement_begin_end layout, exposing its LinearLayout root and a single TextView.
 * inflate creates the root detached, optionally adds it to the parent, and bind looks up the one
 * required view, throwing if it is absent.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class SegementBeginEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private SegementBeginEndBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SegementBeginEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller receives a free-standing root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegementBeginEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the result the layout root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.segement_begin_end, parent, false);
    // A null parent here makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegementBeginEndBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The ID comes from niuedu.com.R instead of the app's own R class, so the layout's TextView
      // must use that package's text ID.
      id = niuedu.com.R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new SegementBeginEndBinding((LinearLayout) rootView, text);
    }
    // With a single lookup, any failure reports niuedu.com.R.id.text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
