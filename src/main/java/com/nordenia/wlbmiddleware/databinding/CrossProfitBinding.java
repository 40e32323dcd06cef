/*
 * Collects the twelve child views of the layout R.layout.cross_profit into public final fields of
 * one object: two images, a row container, an MPAndroidChart PieChart, a progress bar and seven
 * text views. The two inflate overloads create the view tree and pass its root to bind, which
 * fetches each child by id and calls the private constructor only after all twelve are found. One
 * absent id aborts bind with an exception naming it, so no instance is ever built with a null
 * field. The root is cast to RelativeLayout, so bind accepts only trees whose root has that type.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class CrossProfitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCrossProfit;

  @NonNull
  public final ImageView imgDatatypeArrowDown;

  @NonNull
  public final LinearLayout llDatetype;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WLBTextViewParent txtCost;

  @NonNull
  public final WLBTextViewParent txtCrossProfit;

  /**
   * txtDatatypeName, txtName and txtShowAll are declared as plain TextView, while the other text
   * fields use WLBTextViewParent; each declared type must match the view that the layout places
   * under that id.
   */
  @NonNull
  public final TextView txtDatatypeName;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final WLBTextViewParent txtSaleProfit;

  @NonNull
  public final WLBTextViewParent txtSaleTotal;

  @NonNull
  public final TextView txtShowAll;

  private CrossProfitBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCrossProfit,
      @NonNull ImageView imgDatatypeArrowDown, @NonNull LinearLayout llDatetype,
      @NonNull PieChart pieChart, @NonNull ProgressBar progressBar,
      @NonNull WLBTextViewParent txtCost, @NonNull WLBTextViewParent txtCrossProfit,
      @NonNull TextView txtDatatypeName, @NonNull TextView txtName,
      @NonNull WLBTextViewParent txtSaleProfit, @NonNull WLBTextViewParent txtSaleTotal,
      @NonNull TextView txtShowAll) {
    this.rootView = rootView;
    this.imgCrossProfit = imgCrossProfit;
    this.imgDatatypeArrowDown = imgDatatypeArrowDown;
    this.llDatetype = llDatetype;
    this.pieChart = pieChart;
    this.progressBar = progressBar;
    this.txtCost = txtCost;
    this.txtCrossProfit = txtCrossProfit;
    this.txtDatatypeName = txtDatatypeName;
    this.txtName = txtName;
    this.txtSaleProfit = txtSaleProfit;
    this.txtSaleTotal = txtSaleTotal;
    this.txtShowAll = txtShowAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, so this is the object to add to a parent or
    // set as content.
    return rootView;
  }

  @NonNull
  public static CrossProfitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root detached, with no layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrossProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the returned view is always the layout
    // root, which bind needs; a given parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.cross_profit, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call, so callers that attach must
      // supply the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrossProfitBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out of this block leaves id pointing at the
    // failing view; the return inside the block skips the throw once all twelve succeed.
    missingId: {
      id = R.id.img_cross_profit;
      ImageView imgCrossProfit = rootView.findViewById(id);
      if (imgCrossProfit == null) {
        break missingId;
      }

      id = R.id.img_datatype_arrow_down;
      ImageView imgDatatypeArrowDown = rootView.findViewById(id);
      if (imgDatatypeArrowDown == null) {
        break missingId;
      }

      id = R.id.ll_datetype;
      LinearLayout llDatetype = rootView.findViewById(id);
      if (llDatetype == null) {
        break missingId;
      }

      // findViewById does no type check, so a view of another type under pie_chart surfaces as a
      // ClassCastException on this assignment, not as the missing-view error below.
      id = R.id.pie_chart;
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_cost;
      WLBTextViewParent txtCost = rootView.findViewById(id);
      if (txtCost == null) {
        break missingId;
      }

      id = R.id.txt_cross_profit;
      WLBTextViewParent txtCrossProfit = rootView.findViewById(id);
      if (txtCrossProfit == null) {
        break missingId;
      }

      id = R.id.txt_datatype_name;
      TextView txtDatatypeName = rootView.findViewById(id);
      if (txtDatatypeName == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_sale_profit;
      WLBTextViewParent txtSaleProfit = rootView.findViewById(id);
      if (txtSaleProfit == null) {
        break missingId;
      }

      id = R.id.txt_sale_total;
      WLBTextViewParent txtSaleTotal = rootView.findViewById(id);
      if (txtSaleTotal == null) {
        break missingId;
      }

      id = R.id.txt_show_all;
      TextView txtShowAll = rootView.findViewById(id);
      if (txtShowAll == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; several share a type (two
      // ImageView, three TextView, four WLBTextViewParent), so a swapped pair would still compile
      // but wire the wrong view.
      return new CrossProfitBinding((RelativeLayout) rootView, imgCrossProfit, imgDatatypeArrowDown,
          llDatetype, pieChart, progressBar, txtCost, txtCrossProfit, txtDatatypeName, txtName,
          txtSaleProfit, txtSaleTotal, txtShowAll);
    }
    // Example: if pie_chart is missing, the first three lookups pass, the fourth breaks with id
    // equal to R.id.pie_chart, the remaining eight are never attempted, and the message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
