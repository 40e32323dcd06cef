/*
 * Holds typed references to fifteen views of the sale_key_data layout under a RelativeLayout root:
 * two images, three LinearLayout containers, a ProgressBar, a TextView and eight WLBTextViewParent
 * views. inflate inflates the layout with attachment off, adds it to the parent only on request,
 * and hands the root to bind, which can also take a view inflated elsewhere. bind looks up every
 * child by ID in declaration order; the first absent one stops the sequence and produces a
 * NullPointerException naming it, so the private constructor only receives non-null views.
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

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

/**
 * A view Binding class for the layout R.layout.sale_key_data.
 */
public final class SaleKeyDataBinding implements ViewBinding {
  /**
   * The RelativeLayout type lets getRoot return the root without a further cast by callers.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDatatypeArrowDown;

  @NonNull
  public final ImageView imgSaleKeyData;

  @NonNull
  public final LinearLayout linearClientDebt;

  @NonNull
  public final LinearLayout linearSupplyDebt;

  @NonNull
  public final LinearLayout llDatetype;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WLBTextViewParent textAll;

  /**
   * This is the one text field typed as plain TextView; the others are WLBTextViewParent, so their
   * lookups require that class.
   */
  @NonNull
  public final TextView txtDatatypeName;

  @NonNull
  public final WLBTextViewParent txtName;

  @NonNull
  public final WLBTextViewParent txtSaleCount;

  @NonNull
  public final WLBTextViewParent txtSaleMoney;

  @NonNull
  public final WLBTextViewParent txtSaleReturnCount;

  @NonNull
  public final WLBTextViewParent txtSaleReturnMoney;

  @NonNull
  public final WLBTextViewParent txtSaleTotalMoney;

  @NonNull
  public final WLBTextViewParent txtShowAll;

  /**
   * Private; bind calls it only after all fifteen lookups return non-null.
   */
  private SaleKeyDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDatatypeArrowDown, @NonNull ImageView imgSaleKeyData,
      @NonNull LinearLayout linearClientDebt, @NonNull LinearLayout linearSupplyDebt,
      @NonNull LinearLayout llDatetype, @NonNull ProgressBar progressBar,
      @NonNull WLBTextViewParent textAll, @NonNull TextView txtDatatypeName,
      @NonNull WLBTextViewParent txtName, @NonNull WLBTextViewParent txtSaleCount,
      @NonNull WLBTextViewParent txtSaleMoney, @NonNull WLBTextViewParent txtSaleReturnCount,
      @NonNull WLBTextViewParent txtSaleReturnMoney, @NonNull WLBTextViewParent txtSaleTotalMoney,
      @NonNull WLBTextViewParent txtShowAll) {
    this.rootView = rootView;
    this.imgDatatypeArrowDown = imgDatatypeArrowDown;
    this.imgSaleKeyData = imgSaleKeyData;
    this.linearClientDebt = linearClientDebt;
    this.linearSupplyDebt = linearSupplyDebt;
    this.llDatetype = llDatetype;
    this.progressBar = progressBar;
    this.textAll = textAll;
    this.txtDatatypeName = txtDatatypeName;
    this.txtName = txtName;
    this.txtSaleCount = txtSaleCount;
    this.txtSaleMoney = txtSaleMoney;
    this.txtSaleReturnCount = txtSaleReturnCount;
    this.txtSaleReturnMoney = txtSaleReturnMoney;
    this.txtSaleTotalMoney = txtSaleTotalMoney;
    this.txtShowAll = txtShowAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the parent's layout parameters are not
   * applied to the root's layout attributes.
   */
  @NonNull
  public static SaleKeyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleKeyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the addView below is the only attach and happens
    // at most once.
    View root = inflater.inflate(R.layout.sale_key_data, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleKeyDataBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.img_datatype_arrow_down;
      ImageView imgDatatypeArrowDown = rootView.findViewById(id);
      if (imgDatatypeArrowDown == null) {
        break missingId;
      }

      id = R.id.img_sale_key_data;
      ImageView imgSaleKeyData = rootView.findViewById(id);
      if (imgSaleKeyData == null) {
        break missingId;
      }

      // The repo_info binding also looks up linear_client_debt and linear_supply_debt; each
      // binding searches for them only within its own root view.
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

      id = R.id.ll_datetype;
      LinearLayout llDatetype = rootView.findViewById(id);
      if (llDatetype == null) {
        break missingId;
      }

      // Lookups search the root and all its descendants, so an ID nested inside inner containers
      // still resolves.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_all;
      // findViewById is generic, so assigning its result to WLBTextViewParent casts it; a view of
      // another class under text_all throws ClassCastException instead of reaching the null check.
      WLBTextViewParent textAll = rootView.findViewById(id);
      if (textAll == null) {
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

      id = R.id.txt_sale_money;
      WLBTextViewParent txtSaleMoney = rootView.findViewById(id);
      if (txtSaleMoney == null) {
        break missingId;
      }

      id = R.id.txt_sale_return_count;
      WLBTextViewParent txtSaleReturnCount = rootView.findViewById(id);
      if (txtSaleReturnCount == null) {
        break missingId;
      }

      id = R.id.txt_sale_return_money;
      WLBTextViewParent txtSaleReturnMoney = rootView.findViewById(id);
      if (txtSaleReturnMoney == null) {
        break missingId;
      }

      id = R.id.txt_sale_total_money;
      WLBTextViewParent txtSaleTotalMoney = rootView.findViewById(id);
      if (txtSaleTotalMoney == null) {
        break missingId;
      }

      // Last of fifteen checks; a layout lacking only txt_show_all still runs all fourteen earlier
      // lookups before failing.
      id = R.id.txt_show_all;
      WLBTextViewParent txtShowAll = rootView.findViewById(id);
      if (txtShowAll == null) {
        break missingId;
      }

      // Reached only when every check passed; the cast requires the root to be a RelativeLayout.
      return new SaleKeyDataBinding((RelativeLayout) rootView, imgDatatypeArrowDown, imgSaleKeyData,
          linearClientDebt, linearSupplyDebt, llDatetype, progressBar, textAll, txtDatatypeName,
          txtName, txtSaleCount, txtSaleMoney, txtSaleReturnCount, txtSaleReturnMoney,
          txtSaleTotalMoney, txtShowAll);
    }
    // For example, if ll_datetype and txt_show_all are both absent, the first four lookups pass,
    // the fifth fails, and only ll_datetype is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
