/*
 * Binds a stock-detail list row: it inflates the row layout, or accepts an already inflated one,
 * and looks up eight named children under the root. It stores them as non-null fields next to the
 * LinearLayout root. Every path ends in bind, which checks each child in a fixed order and fails
 * at the first one it cannot find. So a binding that exists always has all eight views set. The
 * three quantity rows are separate views of one row type, kept in three fields.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditQtyWithBtnBig;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class AdapterPickinggoodsStockDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBButtonParent btnSN;

  @NonNull
  public final View divideOtherInfo;

  @NonNull
  public final LinearLayout llOtherInfo;

  @NonNull
  public final WLBRowByEditQtyWithBtnBig qtyUnit1;

  @NonNull
  public final WLBRowByEditQtyWithBtnBig qtyUnit2;

  @NonNull
  public final WLBRowByEditQtyWithBtnBig qtyUnit3;

  @NonNull
  public final WLBTextViewParent txtKPInfo;

  @NonNull
  public final WLBTextViewParent txtStockQty;

  private AdapterPickinggoodsStockDetailBinding(@NonNull LinearLayout rootView,
      @NonNull WLBButtonParent btnSN, @NonNull View divideOtherInfo,
      @NonNull LinearLayout llOtherInfo, @NonNull WLBRowByEditQtyWithBtnBig qtyUnit1,
      @NonNull WLBRowByEditQtyWithBtnBig qtyUnit2, @NonNull WLBRowByEditQtyWithBtnBig qtyUnit3,
      @NonNull WLBTextViewParent txtKPInfo, @NonNull WLBTextViewParent txtStockQty) {
    this.rootView = rootView;
    this.btnSN = btnSN;
    this.divideOtherInfo = divideOtherInfo;
    this.llOtherInfo = llOtherInfo;
    this.qtyUnit1 = qtyUnit1;
    this.qtyUnit2 = qtyUnit2;
    this.qtyUnit3 = qtyUnit3;
    this.txtKPInfo = txtKPInfo;
    this.txtStockQty = txtStockQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPickinggoodsStockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attach, so the root's layout_*
    // attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPickinggoodsStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; adding the view is left to the step
    // below so the inflater never attaches it itself.
    View root = inflater.inflate(R.layout.adapter_pickinggoods_stock_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPickinggoodsStockDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order and each one sets id first. For example, if qtyUnit1 and qtyUnit3
    // are both missing, the break happens at qtyUnit1 and only that name is reported.
    missingId: {
      id = R.id.btnSN;
      WLBButtonParent btnSN = rootView.findViewById(R.id.btnSN);
      if (btnSN == null) {
        break missingId;
      }

      id = R.id.divideOtherInfo;
      View divideOtherInfo = rootView.findViewById(R.id.divideOtherInfo);
      if (divideOtherInfo == null) {
        break missingId;
      }

      id = R.id.ll_OtherInfo;
      LinearLayout llOtherInfo = rootView.findViewById(R.id.ll_OtherInfo);
      if (llOtherInfo == null) {
        break missingId;
      }

      id = R.id.qtyUnit1;
      // The three quantity rows are looked up one at a time by distinct ids, so the number in each
      // field matches the number in its id.
      WLBRowByEditQtyWithBtnBig qtyUnit1 = rootView.findViewById(R.id.qtyUnit1);
      if (qtyUnit1 == null) {
        break missingId;
      }

      id = R.id.qtyUnit2;
      WLBRowByEditQtyWithBtnBig qtyUnit2 = rootView.findViewById(R.id.qtyUnit2);
      if (qtyUnit2 == null) {
        break missingId;
      }

      id = R.id.qtyUnit3;
      WLBRowByEditQtyWithBtnBig qtyUnit3 = rootView.findViewById(R.id.qtyUnit3);
      if (qtyUnit3 == null) {
        break missingId;
      }

      id = R.id.txtKPInfo;
      WLBTextViewParent txtKPInfo = rootView.findViewById(R.id.txtKPInfo);
      if (txtKPInfo == null) {
        break missingId;
      }

      id = R.id.txtStockQty;
      WLBTextViewParent txtStockQty = rootView.findViewById(R.id.txtStockQty);
      if (txtStockQty == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root must also be a
      // LinearLayout, or the cast throws ClassCastException.
      return new AdapterPickinggoodsStockDetailBinding((LinearLayout) rootView, btnSN,
          divideOtherInfo, llOtherInfo, qtyUnit1, qtyUnit2, qtyUnit3, txtKPInfo, txtStockQty);
    }
    // Resolves the int id of the first missing view to its resource name for the exception
    // message; the exception type is NullPointerException, not a custom one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
