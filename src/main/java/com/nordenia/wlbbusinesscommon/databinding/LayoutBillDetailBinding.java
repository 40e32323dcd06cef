/*
 * Binds the layout_bill_detail layout, whose LinearLayout root holds add and cancel buttons, four
 * BaseTextEditView fields, a NumberEditView for quantity, a GiftView and a BaseInfoSelectorView.
 * Unlike the other fields, billDetailContainer is not looked up: bind takes it to be the root
 * itself, so it and getRoot refer to the same object. Inflation always goes through bind, which
 * checks the children in a fixed order and throws naming the first ID it cannot resolve, so a
 * returned binding has every field set.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.NumberEditView;
import com.telvolia.core.view.GiftView;

public final class LayoutBillDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button billDetailBtnAdd;

  @NonNull
  public final Button billDetailBtnCancel;

  @NonNull
  public final LinearLayout billDetailContainer;

  @NonNull
  public final BaseTextEditView billDetailDiscountView;

  @NonNull
  public final GiftView billDetailGiftView;

  @NonNull
  public final BaseInfoSelectorView billDetailKtypeView;

  @NonNull
  public final BaseTextEditView billDetailPriceView;

  @NonNull
  public final NumberEditView billDetailQtyView;

  @NonNull
  public final BaseTextEditView billDetailTaxPriceView;

  @NonNull
  public final BaseTextEditView billDetailTaxTotalTotalView;

  private LayoutBillDetailBinding(@NonNull LinearLayout rootView, @NonNull Button billDetailBtnAdd,
      @NonNull Button billDetailBtnCancel, @NonNull LinearLayout billDetailContainer,
      @NonNull BaseTextEditView billDetailDiscountView, @NonNull GiftView billDetailGiftView,
      @NonNull BaseInfoSelectorView billDetailKtypeView,
      @NonNull BaseTextEditView billDetailPriceView, @NonNull NumberEditView billDetailQtyView,
      @NonNull BaseTextEditView billDetailTaxPriceView,
      @NonNull BaseTextEditView billDetailTaxTotalTotalView) {
    this.rootView = rootView;
    this.billDetailBtnAdd = billDetailBtnAdd;
    this.billDetailBtnCancel = billDetailBtnCancel;
    this.billDetailContainer = billDetailContainer;
    this.billDetailDiscountView = billDetailDiscountView;
    this.billDetailGiftView = billDetailGiftView;
    this.billDetailKtypeView = billDetailKtypeView;
    this.billDetailPriceView = billDetailPriceView;
    this.billDetailQtyView = billDetailQtyView;
    this.billDetailTaxPriceView = billDetailTaxPriceView;
    this.billDetailTaxTotalTotalView = billDetailTaxTotalTotalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this step the parent only supplies layout parameters. Attaching is done separately, so
    // the returned view is the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBillDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bill_detail_btnAdd;
      Button billDetailBtnAdd = (Button) rootView.findViewById(id);
      if (billDetailBtnAdd == null) {
        break missingId;
      }

      id = R.id.bill_detail_btnCancel;
      Button billDetailBtnCancel = (Button) rootView.findViewById(id);
      if (billDetailBtnCancel == null) {
        break missingId;
      }

      // There is no lookup or null check here: the container is the root, so this ID is never
      // searched for and cannot appear in the missing-view message. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout billDetailContainer = (LinearLayout) rootView;

      id = R.id.bill_detail_discountView;
      // Library and project views are cast the same way as platform widgets; a view with this ID
      // of another class fails with ClassCastException rather than with the missing-view error.
      BaseTextEditView billDetailDiscountView = (BaseTextEditView) rootView.findViewById(id);
      if (billDetailDiscountView == null) {
        break missingId;
      }

      id = R.id.bill_detail_giftView;
      GiftView billDetailGiftView = (GiftView) rootView.findViewById(id);
      if (billDetailGiftView == null) {
        break missingId;
      }

      id = R.id.bill_detail_ktypeView;
      BaseInfoSelectorView billDetailKtypeView = (BaseInfoSelectorView) rootView.findViewById(id);
      if (billDetailKtypeView == null) {
        break missingId;
      }

      id = R.id.bill_detail_priceView;
      BaseTextEditView billDetailPriceView = (BaseTextEditView) rootView.findViewById(id);
      if (billDetailPriceView == null) {
        break missingId;
      }

      id = R.id.bill_detail_qtyView;
      NumberEditView billDetailQtyView = (NumberEditView) rootView.findViewById(id);
      if (billDetailQtyView == null) {
        break missingId;
      }

      id = R.id.bill_detail_taxPriceView;
      BaseTextEditView billDetailTaxPriceView = (BaseTextEditView) rootView.findViewById(id);
      if (billDetailTaxPriceView == null) {
        break missingId;
      }

      // This is the last lookup. Control reaches the constructor call only if it and every earlier
      // lookup succeed.
      id = R.id.bill_detail_taxTotal_totalView;
      BaseTextEditView billDetailTaxTotalTotalView = (BaseTextEditView) rootView.findViewById(id);
      if (billDetailTaxTotalTotalView == null) {
        break missingId;
      }

      return new LayoutBillDetailBinding((LinearLayout) rootView, billDetailBtnAdd,
          billDetailBtnCancel, billDetailContainer, billDetailDiscountView, billDetailGiftView,
          billDetailKtypeView, billDetailPriceView, billDetailQtyView, billDetailTaxPriceView,
          billDetailTaxTotalTotalView);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    // For example, if bill_detail_giftView is absent, later IDs such as bill_detail_qtyView are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
