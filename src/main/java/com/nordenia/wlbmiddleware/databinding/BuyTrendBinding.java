/*
 * Gives typed access to the views of the buy_trend layout: a RelativeLayout root plus nine
 * required children, including a line chart, a progress bar and several text views. Both inflate
 * overloads build the view tree and then hand it to bind, which also accepts a tree inflated
 * elsewhere. bind looks up every child by ID and either returns a fully populated binding or
 * throws. Every field is final and non-null, so one instance always describes the single tree it
 * was bound to.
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

public final class BuyTrendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBuyTrend;

  @NonNull
  public final ImageView imgDatatypeArrowDown;

  @NonNull
  public final LineChart lineChar;

  @NonNull
  public final LinearLayout llDatetype;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not the same view as txtName below: this one is looked up under text_name, that one under
   * txt_name.
   */
  @NonNull
  public final WLBTextViewParent textName;

  @NonNull
  public final TextView txtDatatypeName;

  @NonNull
  public final WLBTextViewParent txtName;

  @NonNull
  public final WLBTextViewParent txtSaleCount;

  private BuyTrendBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBuyTrend,
      @NonNull ImageView imgDatatypeArrowDown, @NonNull LineChart lineChar,
      @NonNull LinearLayout llDatetype, @NonNull ProgressBar progressBar,
      @NonNull WLBTextViewParent textName, @NonNull TextView txtDatatypeName,
      @NonNull WLBTextViewParent txtName, @NonNull WLBTextViewParent txtSaleCount) {
    this.rootView = rootView;
    this.imgBuyTrend = imgBuyTrend;
    this.imgDatatypeArrowDown = imgDatatypeArrowDown;
    this.lineChar = lineChar;
    this.llDatetype = llDatetype;
    this.progressBar = progressBar;
    this.textName = textName;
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
  public static BuyTrendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout parameters from a container until
    // someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the new root itself, which bind needs.
    // Attaching is done by hand afterwards, so passing attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.buy_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyTrendBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before looking it up, so a break leaves id naming the view
    // that was absent and jumps past the return to the throw. Lookups run in this fixed order, so
    // if both line_char and progress_bar are missing, the error reports line_char.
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

      id = R.id.text_name;
      WLBTextViewParent textName = rootView.findViewById(id);
      if (textName == null) {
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

      // Assumes the layout root is a RelativeLayout; a different root type would fail here with
      // ClassCastException.
      return new BuyTrendBinding((RelativeLayout) rootView, imgBuyTrend, imgDatatypeArrowDown,
          lineChar, llDatetype, progressBar, textName, txtDatatypeName, txtName, txtSaleCount);
    }
    // Turns the numeric ID into its resource name for the message; reusing the label's name is
    // legal because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
