/*
 * Wraps the money_structure layout, a RelativeLayout root containing a PieChart from the
 * com.github.mikephil.charting library, a ProgressBar, two ImageViews and nine TextViews. Among
 * the TextViews are day, week, month and year views and a data-error text. inflate passes the
 * inflated root to bind, which resolves all thirteen children in one pass. bind then either
 * returns a binding holding them all or throws a NullPointerException naming the first id it could
 * not find. Every field is final and set once by the private constructor, so the binding points at
 * the same views for its whole life.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.nordenia.wlbmiddleware.R;

public final class MoneyStructureBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout. bind casts the root to it after all lookups, so a layout with a
   * different root class fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMoneyStructure;

  @NonNull
  public final ImageView imgNoPiechart;

  /**
   * bind only resolves the PieChart and sets no data or styling on it, so a fresh binding holds
   * the chart as the layout left it.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtBankMoney;

  @NonNull
  public final TextView txtDataError;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtRepoMoney;

  @NonNull
  public final TextView txtShowAll;

  @NonNull
  public final TextView txtThisDay;

  @NonNull
  public final TextView txtThisMonth;

  @NonNull
  public final TextView txtThisWeek;

  @NonNull
  public final TextView txtThisYear;

  private MoneyStructureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgMoneyStructure, @NonNull ImageView imgNoPiechart,
      @NonNull PieChart pieChart, @NonNull ProgressBar progressBar, @NonNull TextView txtBankMoney,
      @NonNull TextView txtDataError, @NonNull TextView txtName, @NonNull TextView txtRepoMoney,
      @NonNull TextView txtShowAll, @NonNull TextView txtThisDay, @NonNull TextView txtThisMonth,
      @NonNull TextView txtThisWeek, @NonNull TextView txtThisYear) {
    this.rootView = rootView;
    this.imgMoneyStructure = imgMoneyStructure;
    this.imgNoPiechart = imgNoPiechart;
    this.pieChart = pieChart;
    this.progressBar = progressBar;
    this.txtBankMoney = txtBankMoney;
    this.txtDataError = txtDataError;
    this.txtName = txtName;
    this.txtRepoMoney = txtRepoMoney;
    this.txtShowAll = txtShowAll;
    this.txtThisDay = txtThisDay;
    this.txtThisMonth = txtThisMonth;
    this.txtThisWeek = txtThisWeek;
    this.txtThisYear = txtThisYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyStructureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives layout params based on the parent yet returns
    // the RelativeLayout root. A true attachToParent then adds it and requires a non-null parent.
    View root = inflater.inflate(R.layout.money_structure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyStructureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups follow alphabetical id order, so if both pie_chart and txt_name are missing,
      // pie_chart is the one reported.
      id = R.id.img_money_structure;
      ImageView imgMoneyStructure = rootView.findViewById(id);
      if (imgMoneyStructure == null) {
        break missingId;
      }

      id = R.id.img_no_piechart;
      ImageView imgNoPiechart = rootView.findViewById(id);
      if (imgNoPiechart == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      // The generic findViewById makes this an unchecked cast. A view with id pie_chart that is
      // not a PieChart throws ClassCastException here instead of taking the missing-id path.
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_bank_money;
      TextView txtBankMoney = rootView.findViewById(id);
      if (txtBankMoney == null) {
        break missingId;
      }

      id = R.id.txt_data_error;
      TextView txtDataError = rootView.findViewById(id);
      if (txtDataError == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_repo_money;
      TextView txtRepoMoney = rootView.findViewById(id);
      if (txtRepoMoney == null) {
        break missingId;
      }

      id = R.id.txt_show_all;
      TextView txtShowAll = rootView.findViewById(id);
      if (txtShowAll == null) {
        break missingId;
      }

      id = R.id.txt_this_day;
      TextView txtThisDay = rootView.findViewById(id);
      if (txtThisDay == null) {
        break missingId;
      }

      id = R.id.txt_this_month;
      TextView txtThisMonth = rootView.findViewById(id);
      if (txtThisMonth == null) {
        break missingId;
      }

      id = R.id.txt_this_week;
      TextView txtThisWeek = rootView.findViewById(id);
      if (txtThisWeek == null) {
        break missingId;
      }

      id = R.id.txt_this_year;
      TextView txtThisYear = rootView.findViewById(id);
      if (txtThisYear == null) {
        break missingId;
      }

      // Reaching this return means all thirteen lookups succeeded. Only the cast of the root to
      // RelativeLayout can still fail.
      return new MoneyStructureBinding((RelativeLayout) rootView, imgMoneyStructure, imgNoPiechart,
          pieChart, progressBar, txtBankMoney, txtDataError, txtName, txtRepoMoney, txtShowAll,
          txtThisDay, txtThisMonth, txtThisWeek, txtThisYear);
    }
    // id keeps the value of the failing lookup, for example R.id.txt_this_week. getResourceName
    // turns it into a name of the form package:id/txt_this_week for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
