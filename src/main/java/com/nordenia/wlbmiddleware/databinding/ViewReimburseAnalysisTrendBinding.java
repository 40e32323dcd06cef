/*
 * Binds the view_reimburse_analysis_trend layout to typed fields. Both inflate overloads expand
 * the layout and pass its root to bind, which finds the bar chart, the button and the inner
 * LinearLayout by ID and builds the holder. bind can also be called on a view inflated elsewhere.
 * The root must be a LinearLayout, and the first missing child stops binding with an exception.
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

import com.github.mikephil.charting.charts.BarChart;
import com.nordenia.wlbmiddleware.R;

public final class ViewReimburseAnalysisTrendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final Button btnAll;

  @NonNull
  public final LinearLayout linearArrow;

  private ViewReimburseAnalysisTrendBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart barChart, @NonNull Button btnAll, @NonNull LinearLayout linearArrow) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.btnAll = btnAll;
    this.linearArrow = linearArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReimburseAnalysisTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReimburseAnalysisTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. It is added afterwards only when asked, so attachToParent
    // true needs a non-null parent, while parent alone still supplies layout params.
    View root = inflater.inflate(R.layout.view_reimburse_analysis_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReimburseAnalysisTrendBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's ID, so the message can name
    // it. If btnAll is absent, barChart was already found and the error cites btnAll.
    missingId: {
      id = R.id.barChart;
      BarChart barChart = rootView.findViewById(id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.btnAll;
      Button btnAll = rootView.findViewById(id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.linearArrow;
      LinearLayout linearArrow = rootView.findViewById(id);
      if (linearArrow == null) {
        break missingId;
      }

      return new ViewReimburseAnalysisTrendBinding((LinearLayout) rootView, barChart, btnAll,
          linearArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
