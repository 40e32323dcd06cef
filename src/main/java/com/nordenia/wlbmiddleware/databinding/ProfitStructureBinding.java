/*
 * Gives typed access to the seven required children of the profit_structure layout, under a
 * LinearLayout root: one ImageView, one PieChart and five TextViews. Both inflate methods route
 * into bind, which checks every child in a fixed order. It either returns a fully populated
 * binding or throws, naming the first absent id. Because the constructor is private, every
 * instance has passed those checks, so its public fields are never null.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.nordenia.wlbmiddleware.R;

public final class ProfitStructureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgProfitStructure;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView txtCost;

  @NonNull
  public final TextView txtExpense;

  @NonNull
  public final TextView txtProfit;

  @NonNull
  public final TextView txtThisMonth;

  @NonNull
  public final TextView txtThisYear;

  private ProfitStructureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgProfitStructure, @NonNull PieChart pieChart, @NonNull TextView txtCost,
      @NonNull TextView txtExpense, @NonNull TextView txtProfit, @NonNull TextView txtThisMonth,
      @NonNull TextView txtThisYear) {
    this.rootView = rootView;
    this.imgProfitStructure = imgProfitStructure;
    this.pieChart = pieChart;
    this.txtCost = txtCost;
    this.txtExpense = txtExpense;
    this.txtProfit = txtProfit;
    this.txtThisMonth = txtThisMonth;
    this.txtThisYear = txtThisYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfitStructureBinding inflate(@NonNull LayoutInflater inflater) {
    // Omits a parent, so the layout parameters declared on the XML root are dropped until the view
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfitStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView throws. Attaching after
    // inflation means bind always receives the inflated root and not the parent, which the
    // inflater would return if asked to attach.
    View root = inflater.inflate(R.layout.profit_structure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfitStructureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_profit_structure;
      ImageView imgProfitStructure = rootView.findViewById(id);
      if (imgProfitStructure == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      // This lookup also checks the type. If the view carrying pie_chart is not a PieChart, the
      // assignment throws ClassCastException instead of the id being reported as missing.
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.txt_cost;
      TextView txtCost = rootView.findViewById(id);
      if (txtCost == null) {
        break missingId;
      }

      id = R.id.txt_expense;
      TextView txtExpense = rootView.findViewById(id);
      if (txtExpense == null) {
        break missingId;
      }

      id = R.id.txt_profit;
      TextView txtProfit = rootView.findViewById(id);
      if (txtProfit == null) {
        break missingId;
      }

      id = R.id.txt_this_month;
      TextView txtThisMonth = rootView.findViewById(id);
      if (txtThisMonth == null) {
        break missingId;
      }

      id = R.id.txt_this_year;
      TextView txtThisYear = rootView.findViewById(id);
      if (txtThisYear == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the seven children may sit at
      // any depth below it, since findViewById searches all descendants.
      return new ProfitStructureBinding((LinearLayout) rootView, imgProfitStructure, pieChart,
          txtCost, txtExpense, txtProfit, txtThisMonth, txtThisYear);
    }
    // The id reported is whichever one was assigned last before the break. With
    // img_profit_structure, pie_chart and txt_cost present but txt_expense absent, it is
    // txt_expense, and later ids such as txt_profit are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
