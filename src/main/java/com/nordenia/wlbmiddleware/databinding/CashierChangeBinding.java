/*
 * Binds the cashier_change layout to typed fields: a RelativeLayout root holding a progress bar,
 * two text views and a ViewPager. The inflate overloads create the tree and pass it to bind. bind
 * resolves the four children in a fixed order and either builds the binding or throws, naming the
 * first ID it could not find.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.nordenia.wlbmiddleware.R;

public final class CashierChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtBuyTotalCount;

  @NonNull
  public final TextView txtName;

  /**
   * Looked up under the ID viewPager; the binding only holds the reference and sets no adapter.
   */
  @NonNull
  public final ViewPager viewPager;

  private CashierChangeBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView txtBuyTotalCount, @NonNull TextView txtName, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.txtBuyTotalCount = txtBuyTotalCount;
    this.txtName = txtName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashierChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashierChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root. The parent, when given,
    // only shapes its layout params, and addView below requires it to be non-null.
    View root = inflater.inflate(R.layout.cashier_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashierChangeBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each findViewById is what lets the code after this block report which
    // view was missing when a lookup breaks out.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_buy_total_count;
      TextView txtBuyTotalCount = rootView.findViewById(id);
      if (txtBuyTotalCount == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the root view to be a RelativeLayout, otherwise this throws ClassCastException.
      return new CashierChangeBinding((RelativeLayout) rootView, progressBar, txtBuyTotalCount,
          txtName, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
