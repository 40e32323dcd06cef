/*
 * Binds the adapter_type_head layout, rooted in a ConstraintLayout, to a CheckBox, a TextView and
 * three plain Views. The inflate overloads build the tree and pass its root to bind. bind resolves
 * the five ids in order, then builds the holder or throws a NullPointerException naming the first
 * missing one. Because the constructor is private, every instance comes from bind and its fields
 * are fixed once built.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class AdapterTypeHeadBinding implements ViewBinding {
  /**
   * Backing field for getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox imgCheck;

  @NonNull
  public final TextView textName;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewRound;

  @NonNull
  public final View viewTop;

  private AdapterTypeHeadBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox imgCheck,
      @NonNull TextView textName, @NonNull View viewBottom, @NonNull View viewRound,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.textName = textName;
    this.viewBottom = viewBottom;
    this.viewRound = viewRound;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTypeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTypeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; a non-null parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.adapter_type_head, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise a NullPointerException
      // is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTypeHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The lookups run in the order imgCheck, textName, viewBottom, viewRound, viewTop, and the
    // first null ends the search.
    missingId: {
      id = R.id.imgCheck;
      CheckBox imgCheck = rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      // The three View-typed lookups accept any widget class carrying the id.
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewRound;
      View viewRound = rootView.findViewById(id);
      if (viewRound == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // ClassCastException here if the root passed to bind is not a ConstraintLayout.
      return new AdapterTypeHeadBinding((ConstraintLayout) rootView, imgCheck, textName, viewBottom,
          viewRound, viewTop);
    }
    // For example, if viewBottom is found but viewRound is not, the message names viewRound and
    // viewTop is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
