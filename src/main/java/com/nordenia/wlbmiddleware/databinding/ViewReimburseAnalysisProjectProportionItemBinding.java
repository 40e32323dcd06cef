/*
 * Binds the view_reimburse_analysis_project_proportion_item layout, a LinearLayout root with a
 * plain View and two WLBTextView children. inflate builds and optionally attaches the tree, then
 * bind finds colorView, textName and textScale by id. bind throws a NullPointerException naming
 * the first one that is missing. Every field of a returned instance is non-null.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;

public final class ViewReimburseAnalysisProjectProportionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under the colorView id satisfies the lookup. Only
   * textName and textScale impose a widget type.
   */
  @NonNull
  public final View colorView;

  @NonNull
  public final WLBTextView textName;

  @NonNull
  public final WLBTextView textScale;

  private ViewReimburseAnalysisProjectProportionItemBinding(@NonNull LinearLayout rootView,
      @NonNull View colorView, @NonNull WLBTextView textName, @NonNull WLBTextView textScale) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.textName = textName;
    this.textScale = textScale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReimburseAnalysisProjectProportionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReimburseAnalysisProjectProportionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching needs a non-null parent. Passing false here defers attachment to the addView call
    // below.
    View root = inflater.inflate(R.layout.view_reimburse_analysis_project_proportion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReimburseAnalysisProjectProportionItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the exception message.
    int id;
    missingId: {
      // colorView is checked first. If it and textScale are both absent, only colorView is
      // reported.
      id = R.id.colorView;
      View colorView = rootView.findViewById(id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.textName;
      WLBTextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textScale;
      // Reported only when colorView and textName were both found, since a missing id ends the
      // block at the first null.
      WLBTextView textScale = rootView.findViewById(id);
      if (textScale == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // succeed.
      return new ViewReimburseAnalysisProjectProportionItemBinding((LinearLayout) rootView,
          colorView, textName, textScale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
