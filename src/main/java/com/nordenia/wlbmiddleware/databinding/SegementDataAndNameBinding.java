/*
 * Wraps the segement_data_and_name layout, exposing its LinearLayout root and four TextViews
 * identified by their left/right and top/bottom IDs. inflate creates the root detached, optionally
 * adds it to the parent, then bind looks up the four IDs in order and throws on the first missing
 * one. The binding only stores references to those views.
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

public final class SegementDataAndNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each TextView field is non-null once bind returns; a view with the ID but another class fails
   * with ClassCastException.
   */
  @NonNull
  public final TextView leftBottomText;

  @NonNull
  public final TextView leftTopText;

  @NonNull
  public final TextView rightBottomText;

  @NonNull
  public final TextView rightTopText;

  private SegementDataAndNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView leftBottomText, @NonNull TextView leftTopText,
      @NonNull TextView rightBottomText, @NonNull TextView rightTopText) {
    this.rootView = rootView;
    this.leftBottomText = leftBottomText;
    this.leftTopText = leftTopText;
    this.rightBottomText = rightBottomText;
    this.rightTopText = rightTopText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SegementDataAndNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root is free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegementDataAndNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root itself.
    View root = inflater.inflate(R.layout.segement_data_and_name, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegementDataAndNameBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Order is left_bottom_text, left_top_text, right_bottom_text, right_top_text; only the
    // earliest missing one is reported.
    missingId: {
      id = R.id.left_bottom_text;
      TextView leftBottomText = rootView.findViewById(id);
      if (leftBottomText == null) {
        break missingId;
      }

      id = R.id.left_top_text;
      TextView leftTopText = rootView.findViewById(id);
      if (leftTopText == null) {
        break missingId;
      }

      id = R.id.right_bottom_text;
      TextView rightBottomText = rootView.findViewById(id);
      if (rightBottomText == null) {
        break missingId;
      }

      id = R.id.right_top_text;
      TextView rightTopText = rootView.findViewById(id);
      if (rightTopText == null) {
        break missingId;
      }

      // All four views are present here; the root must also be a LinearLayout or the cast throws
      // ClassCastException.
      return new SegementDataAndNameBinding((LinearLayout) rootView, leftBottomText, leftTopText,
          rightBottomText, rightTopText);
    }
    // If only right_top_text is absent, the first three lookups pass and id stays at
    // right_top_text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
