/*
 * Holds typed references to eight views of the repo_info layout under a RelativeLayout root: two
 * LinearLayout containers, a ProgressBar and five TextViews. Each inflate overload ends in bind,
 * which can also wrap a view inflated elsewhere. bind looks the children up by ID in declaration
 * order; any absent one stops the lookups and throws a NullPointerException naming that ID, so a
 * finished binding holds eight non-null views.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

/**
 * A view Binding class for the layout R.layout.repo_info.
 */
public final class RepoInfoBinding implements ViewBinding {
  /**
   * Typed RelativeLayout so getRoot can return it as RelativeLayout instead of the plain View that
   * ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearClientDebt;

  @NonNull
  public final LinearLayout linearSupplyDebt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtProductCount;

  @NonNull
  public final TextView txtProductType;

  @NonNull
  public final TextView txtRepoMoney;

  @NonNull
  public final TextView txtShowAll;

  /**
   * Private; reached only from bind once all eight lookups have succeeded.
   */
  private RepoInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearClientDebt, @NonNull LinearLayout linearSupplyDebt,
      @NonNull ProgressBar progressBar, @NonNull TextView txtName,
      @NonNull TextView txtProductCount, @NonNull TextView txtProductType,
      @NonNull TextView txtRepoMoney, @NonNull TextView txtShowAll) {
    this.rootView = rootView;
    this.linearClientDebt = linearClientDebt;
    this.linearSupplyDebt = linearSupplyDebt;
    this.progressBar = progressBar;
    this.txtName = txtName;
    this.txtProductCount = txtProductCount;
    this.txtProductType = txtProductType;
    this.txtRepoMoney = txtRepoMoney;
    this.txtShowAll = txtShowAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and attaching below means the root is added at most once, and
    // only when the caller asks.
    View root = inflater.inflate(R.layout.repo_info, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepoInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.linear_client_debt;
      LinearLayout linearClientDebt = rootView.findViewById(id);
      if (linearClientDebt == null) {
        break missingId;
      }

      id = R.id.linear_supply_debt;
      LinearLayout linearSupplyDebt = rootView.findViewById(id);
      if (linearSupplyDebt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The assignment casts the found view to ProgressBar, so a view of a different class under
      // this ID throws ClassCastException.
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_product_count;
      TextView txtProductCount = rootView.findViewById(id);
      if (txtProductCount == null) {
        break missingId;
      }

      id = R.id.txt_product_type;
      TextView txtProductType = rootView.findViewById(id);
      if (txtProductType == null) {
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

      // Casting to RelativeLayout requires that type at the layout root; a LinearLayout root would
      // throw ClassCastException.
      return new RepoInfoBinding((RelativeLayout) rootView, linearClientDebt, linearSupplyDebt,
          progressBar, txtName, txtProductCount, txtProductType, txtRepoMoney, txtShowAll);
    }
    // For example, if only txt_show_all is absent, seven lookups pass, the eighth fails, and its
    // resource name ends up in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
