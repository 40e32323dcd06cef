/*
 * Binds the home_sales_title layout: a LinearLayout root holding one LinearLayout and seven
 * WLBTextViewParent views. inflate creates the tree, optionally attaches it, and delegates to
 * bind. bind looks up all eight ids in a fixed order, stops at the first one that is absent and
 * reports it by resource name. Fields are assigned once in the private constructor, so a binding
 * keeps referring to the views found at bind time.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class HomeSalesTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llytSaleChangedate;

  @NonNull
  public final WLBTextViewParent txtProfitTitle;

  @NonNull
  public final WLBTextViewParent txtProfitTotal;

  @NonNull
  public final WLBTextViewParent txtReceiptTitle;

  @NonNull
  public final WLBTextViewParent txtReceiptTotal;

  @NonNull
  public final WLBTextViewParent txtSaleDateTitle;

  @NonNull
  public final WLBTextViewParent txtSaleTitle;

  @NonNull
  public final WLBTextViewParent txtSaleTotal;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private HomeSalesTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llytSaleChangedate, @NonNull WLBTextViewParent txtProfitTitle,
      @NonNull WLBTextViewParent txtProfitTotal, @NonNull WLBTextViewParent txtReceiptTitle,
      @NonNull WLBTextViewParent txtReceiptTotal, @NonNull WLBTextViewParent txtSaleDateTitle,
      @NonNull WLBTextViewParent txtSaleTitle, @NonNull WLBTextViewParent txtSaleTotal) {
    this.rootView = rootView;
    this.llytSaleChangedate = llytSaleChangedate;
    this.txtProfitTitle = txtProfitTitle;
    this.txtProfitTotal = txtProfitTotal;
    this.txtReceiptTitle = txtReceiptTitle;
    this.txtReceiptTotal = txtReceiptTotal;
    this.txtSaleDateTitle = txtSaleDateTitle;
    this.txtSaleTitle = txtSaleTitle;
    this.txtSaleTotal = txtSaleTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSalesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSalesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation. attachToParent set to true requires
    // a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.home_sales_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSalesTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching. If, for example, txt_receipt_title is absent, id still
    // equals R.id.txt_receipt_title at the break and the message names that view, and the ids
    // after it are never checked.
    missingId: {
      id = R.id.llyt_sale_changedate;
      LinearLayout llytSaleChangedate = rootView.findViewById(id);
      if (llytSaleChangedate == null) {
        break missingId;
      }

      id = R.id.txt_profit_title;
      WLBTextViewParent txtProfitTitle = rootView.findViewById(id);
      if (txtProfitTitle == null) {
        break missingId;
      }

      id = R.id.txt_profit_total;
      WLBTextViewParent txtProfitTotal = rootView.findViewById(id);
      if (txtProfitTotal == null) {
        break missingId;
      }

      id = R.id.txt_receipt_title;
      WLBTextViewParent txtReceiptTitle = rootView.findViewById(id);
      if (txtReceiptTitle == null) {
        break missingId;
      }

      id = R.id.txt_receipt_total;
      WLBTextViewParent txtReceiptTotal = rootView.findViewById(id);
      if (txtReceiptTotal == null) {
        break missingId;
      }

      id = R.id.txt_sale_date_title;
      WLBTextViewParent txtSaleDateTitle = rootView.findViewById(id);
      if (txtSaleDateTitle == null) {
        break missingId;
      }

      id = R.id.txt_sale_title;
      WLBTextViewParent txtSaleTitle = rootView.findViewById(id);
      if (txtSaleTitle == null) {
        break missingId;
      }

      id = R.id.txt_sale_total;
      WLBTextViewParent txtSaleTotal = rootView.findViewById(id);
      if (txtSaleTotal == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root cast requires the layout root to be
      // a LinearLayout.
      return new HomeSalesTitleBinding((LinearLayout) rootView, llytSaleChangedate, txtProfitTitle,
          txtProfitTotal, txtReceiptTitle, txtReceiptTotal, txtSaleDateTitle, txtSaleTitle,
          txtSaleTotal);
    }
    // getResourceName gives the package:type/entry form, such as <package>:id/txt_sale_total,
    // which is appended to the fixed message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
