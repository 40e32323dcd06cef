/*
 * Holds typed references to eight views of the sale_trend layout under a RelativeLayout root: two
 * images, a LineChart from the charting library, a LinearLayout, a ProgressBar, a TextView and two
 * WLBTextViewParent views. inflate inflates with attachment off, attaches to the parent only on
 * request, and passes the root to bind, which also accepts a view inflated elsewhere. bind
 * resolves the children by ID in declaration order and throws a NullPointerException naming the
 * first absent ID, so a returned binding never holds a null view.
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

import com.github.mikephil.charting.charts.LineChart;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

/**
 * A view Binding class for the layout R.layout.sale_trend.
 */
public final class SaleTrendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBuyTrend;

  @NonNull
  public final ImageView imgDatatypeArrowDown;

  /**
   * Typed as the charting library's LineChart, so the view under line_char must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final LineChart lineChar;

  @NonNull
  public final LinearLayout llDatetype;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtDatatypeName;

  @NonNull
  public final WLBTextViewParent txtName;

  @NonNull
  public final WLBTextViewParent txtSaleCount;

  /**
   * Private; only bind calls it, after all eight lookups succeed.
   */
  private SaleTrendBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBuyTrend,
      @NonNull ImageView imgDatatypeArrowDown, @NonNull LineChart lineChar,
      @NonNull LinearLayout llDatetype, @NonNull ProgressBar progressBar,
      @NonNull TextView txtDatatypeName, @NonNull WLBTextViewParent txtName,
      @NonNull WLBTextViewParent txtSaleCount) {
    this.rootView = rootView;
    this.imgBuyTrend = imgBuyTrend;
    this.imgDatatypeArrowDown = imgDatatypeArrowDown;
    this.lineChar = lineChar;
    this.llDatetype = llDatetype;
    this.progressBar = progressBar;
    this.txtDatatypeName = txtDatatypeName;
    this.txtName = txtName;
    this.txtSaleCount = txtSaleCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the addView below attaches at most once and needs a
    // non-null parent when asked to attach.
    View root = inflater.inflate(R.layout.sale_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleTrendBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.img_buy_trend;
      ImageView imgBuyTrend = rootView.findViewById(id);
      if (imgBuyTrend == null) {
        break missingId;
      }

      id = R.id.img_datatype_arrow_down;
      ImageView imgDatatypeArrowDown = rootView.findViewById(id);
      if (imgDatatypeArrowDown == null) {
        break missingId;
      }

      id = R.id.line_char;
      // The generic lookup casts to LineChart on assignment, so a view of a different class under
      // this ID throws ClassCastException instead of reaching the null check.
      LineChart lineChar = rootView.findViewById(id);
      if (lineChar == null) {
        break missingId;
      }

      id = R.id.ll_datetype;
      LinearLayout llDatetype = rootView.findViewById(id);
      if (llDatetype == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_datatype_name;
      TextView txtDatatypeName = rootView.findViewById(id);
      if (txtDatatypeName == null) {
        break missingId;
      }

      id = R.id.txt_name;
      WLBTextViewParent txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_sale_count;
      WLBTextViewParent txtSaleCount = rootView.findViewById(id);
      if (txtSaleCount == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new SaleTrendBinding((RelativeLayout) rootView, imgBuyTrend, imgDatatypeArrowDown,
          lineChar, llDatetype, progressBar, txtDatatypeName, txtName, txtSaleCount);
    }
    // For example, a layout without line_char passes the two image lookups, fails the third, and
    // the message names line_char.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
