/*
 * Wraps the stock-distribution item layout, which exposes only its ConstraintLayout root. inflate
 * builds it from R.layout.adaper_stock_distribution_item, and bind wraps the given view without
 * searching for children.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class AdaperStockDistributionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AdaperStockDistributionItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaperStockDistributionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so a non-null parent only provides layout parameters. addView attaches
   * the root afterwards when attachToParent is set.
   */
  @NonNull
  public static AdaperStockDistributionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adaper_stock_distribution_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaperStockDistributionItemBinding bind(@NonNull View rootView) {
    // This is the only check bind makes. The cast below throws ClassCastException if the root is
    // not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdaperStockDistributionItemBinding((ConstraintLayout) rootView);
  }
}
