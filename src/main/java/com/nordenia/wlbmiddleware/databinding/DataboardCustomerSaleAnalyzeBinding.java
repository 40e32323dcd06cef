/*
 * Wraps the progress bar, RecyclerView and text view of R.layout.databoard_customer_sale_analyze,
 * plus its RelativeLayout root, in one object with public final fields. Inflation always passes
 * the new root to bind, which looks up progress_bar, recycler and txt_show_all in turn and calls
 * the private constructor only when all three are found. A missing view makes bind throw a
 * NullPointerException naming that id, so callers never see a partly bound object.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class DataboardCustomerSaleAnalyzeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final WLBTextViewParent txtShowAll;

  private DataboardCustomerSaleAnalyzeBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recycler,
      @NonNull WLBTextViewParent txtShowAll) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.txtShowAll = txtShowAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataboardCustomerSaleAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataboardCustomerSaleAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the returned view is the layout root; adding it to
    // parent is handled separately, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.databoard_customer_sale_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataboardCustomerSaleAnalyzeBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still set to the view it sought, while
    // full success returns from inside and never reaches the throw.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.txt_show_all;
      WLBTextViewParent txtShowAll = rootView.findViewById(id);
      if (txtShowAll == null) {
        break missingId;
      }

      // A non-RelativeLayout root makes this cast throw ClassCastException even though all three
      // children were found.
      return new DataboardCustomerSaleAnalyzeBinding((RelativeLayout) rootView, progressBar,
          recycler, txtShowAll);
    }
    // Example: with recycler absent, progress_bar is found, id is left at R.id.recycler, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
