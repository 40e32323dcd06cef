/*
 * Binds the view_capital_change_analysis layout, a RelativeLayout root, to seven children: an
 * ImageView, a PieChart, four TextViews and one WLBTextViewParent. inflate builds and optionally
 * attaches the tree, then bind resolves each id in turn. The first id that yields null ends the
 * search with a NullPointerException naming it. Because every field is checked before the
 * constructor runs, callers can use any field without null checks.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class ViewCapitalChangeAnalysisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgZjye;

  @NonNull
  public final PieChart pcBanlance;

  @NonNull
  public final TextView textQiChu;

  @NonNull
  public final TextView textTime;

  /**
   * Declared as WLBTextViewParent rather than TextView, so the text_total view in the layout must
   * be that class or a subclass. Otherwise findViewById's implicit cast fails with
   * ClassCastException.
   */
  @NonNull
  public final WLBTextViewParent textTotal;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtShowAll;

  private ViewCapitalChangeAnalysisBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgZjye, @NonNull PieChart pcBanlance, @NonNull TextView textQiChu,
      @NonNull TextView textTime, @NonNull WLBTextViewParent textTotal, @NonNull TextView txtName,
      @NonNull TextView txtShowAll) {
    this.rootView = rootView;
    this.imgZjye = imgZjye;
    this.pcBanlance = pcBanlance;
    this.textQiChu = textQiChu;
    this.textTime = textTime;
    this.textTotal = textTotal;
    this.txtName = txtName;
    this.txtShowAll = txtShowAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCapitalChangeAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCapitalChangeAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root layout params come from parent even when it is not attached. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_capital_change_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCapitalChangeAnalysisBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the exception message.
    int id;
    missingId: {
      // Seven ids are checked in field order, img_zjye first and txt_show_all last. If pc_banlance
      // and text_time are both missing, only pc_banlance is reported.
      id = R.id.img_zjye;
      ImageView imgZjye = rootView.findViewById(id);
      if (imgZjye == null) {
        break missingId;
      }

      id = R.id.pc_banlance;
      PieChart pcBanlance = rootView.findViewById(id);
      if (pcBanlance == null) {
        break missingId;
      }

      // This id is spelled textQiChu in camel case while its neighbours use underscores. The
      // reference must match the layout's id exactly.
      id = R.id.textQiChu;
      TextView textQiChu = rootView.findViewById(id);
      if (textQiChu == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_total;
      WLBTextViewParent textTotal = rootView.findViewById(id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_show_all;
      // The last check, so a missing txt_show_all is reported only when the other six were found.
      TextView txtShowAll = rootView.findViewById(id);
      if (txtShowAll == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all child lookups. A wrong root type surfaces as
      // ClassCastException here, not earlier.
      return new ViewCapitalChangeAnalysisBinding((RelativeLayout) rootView, imgZjye, pcBanlance,
          textQiChu, textTime, textTotal, txtName, txtShowAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
