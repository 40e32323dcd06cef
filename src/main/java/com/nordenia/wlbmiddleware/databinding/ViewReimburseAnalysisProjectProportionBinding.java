/*
 * Binds the view_reimburse_analysis_project_proportion layout, a LinearLayout root, to a Button,
 * an inner LinearLayout, a PieChart and a TimeChooseView. inflate produces the tree and optionally
 * adds it to a parent before delegating to bind. bind checks the four ids in order and throws a
 * NullPointerException naming the first that is absent. So a returned binding never holds a null
 * view.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.tool.TimeChooseView;

public final class ViewReimburseAnalysisProjectProportionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAll;

  /**
   * Unlike rootView, this LinearLayout is a separate child found by the linearItem id. It is not
   * an alias of the root.
   */
  @NonNull
  public final LinearLayout linearItem;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TimeChooseView timeChoose;

  private ViewReimburseAnalysisProjectProportionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAll, @NonNull LinearLayout linearItem, @NonNull PieChart pieChart,
      @NonNull TimeChooseView timeChoose) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.linearItem = linearItem;
    this.pieChart = pieChart;
    this.timeChoose = timeChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReimburseAnalysisProjectProportionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReimburseAnalysisProjectProportionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null because addView is called on it directly.
    // The inflate call itself never attaches.
    View root = inflater.inflate(R.layout.view_reimburse_analysis_project_proportion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReimburseAnalysisProjectProportionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the exception message.
    int id;
    missingId: {
      // Order is btnAll, linearItem, pieChart, timeChoose. With both linearItem and pieChart
      // missing, the exception names linearItem.
      id = R.id.btnAll;
      Button btnAll = rootView.findViewById(id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.linearItem;
      LinearLayout linearItem = rootView.findViewById(id);
      if (linearItem == null) {
        break missingId;
      }

      id = R.id.pieChart;
      // The PieChart type comes from the variable. A different view class under pieChart throws
      // ClassCastException here instead of breaking out.
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.timeChoose;
      TimeChooseView timeChoose = rootView.findViewById(id);
      if (timeChoose == null) {
        break missingId;
      }

      // The LinearLayout cast of the root runs only after every child id resolved.
      return new ViewReimburseAnalysisProjectProportionBinding((LinearLayout) rootView, btnAll,
          linearItem, pieChart, timeChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
