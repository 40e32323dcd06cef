/*
 * Binds a summary layout whose LinearLayout root holds a checkbox row, a PieChart from the
 * MPAndroidChart library, six WLBTextViewDark fields and one TextView. Either inflate overload
 * inflates the layout and hands the root to bind, which looks up the ten children one by one in a
 * fixed order. The first lookup that returns null stops the search and produces a
 * NullPointerException naming that view, so a constructed binding has all ten fields set. The
 * binding sets no content on these views.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;

public final class LayoutPatrolShopInfoOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three Isneeddistancesort fields are separate children looked up by the ids
   * cb_isneeddistancesort, ll_isneeddistancesort and tx_isneeddistancesort; none of them is the
   * root.
   */
  @NonNull
  public final CheckBox cbIsneeddistancesort;

  @NonNull
  public final LinearLayout llIsneeddistancesort;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final WLBTextViewDark textFinishNumber;

  @NonNull
  public final WLBTextViewDark textFinishTime;

  @NonNull
  public final WLBTextViewDark textName;

  @NonNull
  public final WLBTextViewDark textPlanNumber;

  @NonNull
  public final WLBTextViewDark textTime;

  @NonNull
  public final WLBTextViewDark textUnFinishNumber;

  @NonNull
  public final TextView txIsneeddistancesort;

  /**
   * The constructor is private, so instances come only from bind. bind has already checked every
   * argument, so the constructor does no null checks of its own.
   */
  private LayoutPatrolShopInfoOneBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbIsneeddistancesort, @NonNull LinearLayout llIsneeddistancesort,
      @NonNull PieChart pieChart, @NonNull WLBTextViewDark textFinishNumber,
      @NonNull WLBTextViewDark textFinishTime, @NonNull WLBTextViewDark textName,
      @NonNull WLBTextViewDark textPlanNumber, @NonNull WLBTextViewDark textTime,
      @NonNull WLBTextViewDark textUnFinishNumber, @NonNull TextView txIsneeddistancesort) {
    this.rootView = rootView;
    this.cbIsneeddistancesort = cbIsneeddistancesort;
    this.llIsneeddistancesort = llIsneeddistancesort;
    this.pieChart = pieChart;
    this.textFinishNumber = textFinishNumber;
    this.textFinishTime = textFinishTime;
    this.textName = textName;
    this.textPlanNumber = textPlanNumber;
    this.textTime = textTime;
    this.textUnFinishNumber = textUnFinishNumber;
    this.txIsneeddistancesort = txIsneeddistancesort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPatrolShopInfoOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from, so the inflated
    // root carries no LayoutParams built from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPatrolShopInfoOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_patrol_shop_info_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPatrolShopInfoOneBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order below, so when several children are missing only the first in this
    // order is reported. For instance, a layout lacking both pie_chart and text_time fails with
    // the pie_chart name.
    missingId: {
      id = R.id.cb_isneeddistancesort;
      CheckBox cbIsneeddistancesort = rootView.findViewById(id);
      if (cbIsneeddistancesort == null) {
        break missingId;
      }

      id = R.id.ll_isneeddistancesort;
      LinearLayout llIsneeddistancesort = rootView.findViewById(id);
      if (llIsneeddistancesort == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.text_finish_number;
      WLBTextViewDark textFinishNumber = rootView.findViewById(id);
      if (textFinishNumber == null) {
        break missingId;
      }

      id = R.id.text_finish_time;
      WLBTextViewDark textFinishTime = rootView.findViewById(id);
      if (textFinishTime == null) {
        break missingId;
      }

      id = R.id.text_name;
      WLBTextViewDark textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_plan_number;
      WLBTextViewDark textPlanNumber = rootView.findViewById(id);
      if (textPlanNumber == null) {
        break missingId;
      }

      id = R.id.text_time;
      WLBTextViewDark textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_unFinish_number;
      WLBTextViewDark textUnFinishNumber = rootView.findViewById(id);
      if (textUnFinishNumber == null) {
        break missingId;
      }

      id = R.id.tx_isneeddistancesort;
      TextView txIsneeddistancesort = rootView.findViewById(id);
      if (txIsneeddistancesort == null) {
        break missingId;
      }

      return new LayoutPatrolShopInfoOneBinding((LinearLayout) rootView, cbIsneeddistancesort,
          llIsneeddistancesort, pieChart, textFinishNumber, textFinishTime, textName,
          textPlanNumber, textTime, textUnFinishNumber, txIsneeddistancesort);
    }
    // This is reached only through a break. getResourceName maps the id left from the failed
    // lookup to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
