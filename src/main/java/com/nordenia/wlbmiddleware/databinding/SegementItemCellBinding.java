/*
 * Wraps the segement_item_cell layout, exposing its RelativeLayout root, one TextView and two
 * EllipsizeTextView fields. inflate creates the root detached, optionally attaches it, then bind
 * resolves the three IDs in order and throws on the first absent one. Unlike most of these
 * bindings the root is a RelativeLayout, so getRoot and the cast in bind use that type.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.EllipsizeTextView;

public final class SegementItemCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as EllipsizeTextView, so the left_text view in the layout must be that class or bind
   * throws ClassCastException at the assignment.
   */
  @NonNull
  public final EllipsizeTextView leftText;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final EllipsizeTextView rightText;

  private SegementItemCellBinding(@NonNull RelativeLayout rootView,
      @NonNull EllipsizeTextView leftText, @NonNull TextView leftTitle,
      @NonNull EllipsizeTextView rightText) {
    this.rootView = rootView;
    this.leftText = leftText;
    this.leftTitle = leftTitle;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SegementItemCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: the returned root is unplaced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegementItemCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false; bind needs that root for the
    // RelativeLayout cast.
    View root = inflater.inflate(R.layout.segement_item_cell, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegementItemCellBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Lookups run left_text, left_title, right_text; the left_text and right_text results are
    // typed EllipsizeTextView.
    missingId: {
      id = R.id.left_text;
      EllipsizeTextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.left_title;
      TextView leftTitle = rootView.findViewById(id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.right_text;
      EllipsizeTextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new SegementItemCellBinding((RelativeLayout) rootView, leftText, leftTitle, rightText);
    }
    // For example, if left_text and left_title resolve but right_text does not, the message names
    // right_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
