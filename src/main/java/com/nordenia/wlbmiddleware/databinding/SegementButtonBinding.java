/*
 * Wraps the segement_button layout, exposing its LinearLayout root, two ImageViews, two
 * RelativeLayouts and two TextViews. inflate creates the root detached, optionally adds it to the
 * parent, then bind resolves all six views by ID in a fixed order and throws on the first one
 * absent. The resulting binding only holds references; it keeps no state of its own.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class SegementButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView iconFy;

  /**
   * Typed RelativeLayout, so a view of another class with this ID fails with ClassCastException
   * during bind.
   */
  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final TextView rightText;

  /**
   * Private: only bind creates instances, and only after all six lookups returned views.
   */
  private SegementButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView iconFy, @NonNull RelativeLayout leftLayout, @NonNull TextView leftText,
      @NonNull RelativeLayout rightLayout, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.iconFy = iconFy;
    this.leftLayout = leftLayout;
    this.leftText = leftText;
    this.rightLayout = rightLayout;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SegementButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegementButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.segement_button, parent, false);
    // parent must not be null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegementButtonBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Lookups run arrow, icon_fy, left_layout, left_text, right_layout, right_text, and each
    // searches rootView and all its descendants.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.icon_fy;
      ImageView iconFy = rootView.findViewById(id);
      if (iconFy == null) {
        break missingId;
      }

      id = R.id.left_layout;
      RelativeLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.right_layout;
      RelativeLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      // Reached only when all six views exist; a root that is not a LinearLayout still throws
      // ClassCastException.
      return new SegementButtonBinding((LinearLayout) rootView, arrow, iconFy, leftLayout, leftText,
          rightLayout, rightText);
    }
    // For example, with arrow, icon_fy and left_layout found but left_text absent, id is left_text
    // and the message names it, even if right_text is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
