/*
 * Binds the activity_report layout, whose ConstraintLayout root contains five LinearLayouts and a
 * RecyclerView, all required. Views are either inflated here or an inflated tree is passed to
 * bind. In both cases bind resolves the six ids in a fixed order and builds one holder with final
 * fields, and getRoot hands back the root for a caller to attach.
 */
package com.nordenia.voiceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.voiceandroid.R;

/**
 * report
 */
public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout leftName;

  @NonNull
  public final LinearLayout leftValue;

  @NonNull
  public final LinearLayout rightName;

  @NonNull
  public final LinearLayout rightValue;

  @NonNull
  public final LinearLayout sumLayout;

  @NonNull
  public final RecyclerView voiceReportRecycler;

  /**
   * Private, so instances come only from bind, which has already checked that every field is
   * non-null.
   */
  private ActivityReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout leftName, @NonNull LinearLayout leftValue,
      @NonNull LinearLayout rightName, @NonNull LinearLayout rightValue,
      @NonNull LinearLayout sumLayout, @NonNull RecyclerView voiceReportRecycler) {
    this.rootView = rootView;
    this.leftName = leftName;
    this.leftValue = leftValue;
    this.rightName = rightName;
    this.rightValue = rightValue;
    this.sumLayout = sumLayout;
    this.voiceReportRecycler = voiceReportRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds getRoot to a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false third argument keeps inflate from attaching, and the view is added just below. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run left_name, left_value, right_name, right_value, sum_layout, then
    // voice_report_recycler. For example, if both right_value and sum_layout are missing, the
    // block breaks at right_value, and only that name appears in the exception, because id is
    // overwritten just before each search.
    missingId: {
      id = R.id.left_name;
      LinearLayout leftName = rootView.findViewById(id);
      if (leftName == null) {
        break missingId;
      }

      id = R.id.left_value;
      LinearLayout leftValue = rootView.findViewById(id);
      if (leftValue == null) {
        break missingId;
      }

      id = R.id.right_name;
      LinearLayout rightName = rootView.findViewById(id);
      if (rightName == null) {
        break missingId;
      }

      id = R.id.right_value;
      LinearLayout rightValue = rootView.findViewById(id);
      if (rightValue == null) {
        break missingId;
      }

      id = R.id.sum_layout;
      LinearLayout sumLayout = rootView.findViewById(id);
      if (sumLayout == null) {
        break missingId;
      }

      id = R.id.voice_report_recycler;
      RecyclerView voiceReportRecycler = rootView.findViewById(id);
      if (voiceReportRecycler == null) {
        break missingId;
      }

      return new ActivityReportBinding((ConstraintLayout) rootView, leftName, leftValue, rightName,
          rightValue, sumLayout, voiceReportRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
