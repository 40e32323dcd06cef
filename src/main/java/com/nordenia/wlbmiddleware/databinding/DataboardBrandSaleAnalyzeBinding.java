/*
 * Holds typed references to the MPAndroidChart BarChart, the progress bar and a text view inside
 * R.layout.databoard_brand_sale_analyze, with the RelativeLayout root available from getRoot.
 * Either inflate overload builds the tree and delegates to bind, which resolves bar_char,
 * progress_bar and txt_show_all in that order. The object is built only when all three exist;
 * otherwise bind throws, naming the first id it could not find.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class DataboardBrandSaleAnalyzeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BarChart barChar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WLBTextViewParent txtShowAll;

  private DataboardBrandSaleAnalyzeBinding(@NonNull RelativeLayout rootView,
      @NonNull BarChart barChar, @NonNull ProgressBar progressBar,
      @NonNull WLBTextViewParent txtShowAll) {
    this.rootView = rootView;
    this.barChar = barChar;
    this.progressBar = progressBar;
    this.txtShowAll = txtShowAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataboardBrandSaleAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflation: with no parent, the root's layout params are not derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataboardBrandSaleAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout root; parent, if given,
    // supplies layout params, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.databoard_brand_sale_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataboardBrandSaleAnalyzeBinding bind(@NonNull View rootView) {
    int id;
    // The id assigned before each lookup survives a break out of the block, which is what lets the
    // code below report which view was missing.
    missingId: {
      id = R.id.bar_char;
      BarChart barChar = rootView.findViewById(id);
      if (barChar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_show_all;
      WLBTextViewParent txtShowAll = rootView.findViewById(id);
      if (txtShowAll == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root of any type other than RelativeLayout
      // fails at this cast with ClassCastException.
      return new DataboardBrandSaleAnalyzeBinding((RelativeLayout) rootView, barChar, progressBar,
          txtShowAll);
    }
    // Example: when progress_bar is absent, bar_char is found, the second lookup breaks,
    // txt_show_all is never searched, and the message names progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
