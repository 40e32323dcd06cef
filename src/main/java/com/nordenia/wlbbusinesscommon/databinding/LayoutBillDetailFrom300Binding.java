/*
 * Binds the layout_bill_detail_from300 layout, a LinearLayout root with the same add and cancel
 * buttons, gift view, ktype selector, and price, discount and tax fields as
 * LayoutBillDetailBinding, plus blockNo and proDate selectors. Its quantity field is a
 * BaseTextEditView instead of a NumberEditView. bind looks up eleven children by ID and reuses the
 * root as billDetailContainer, so a returned binding has all twelve public fields set. Any absent
 * child stops the lookups and raises an exception naming its ID.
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
import com.telvolia.core.view.GiftView;

public final class LayoutBillDetailFrom300Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseInfoSelectorView billDetailBlockNoView;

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
  public final BaseInfoSelectorView billDetailProDateView;

  @NonNull
  public final BaseTextEditView billDetailQtyView;

  @NonNull
  public final BaseTextEditView billDetailTaxPriceView;

  @NonNull
  public final BaseTextEditView billDetailTaxTotalTotalView;

  private LayoutBillDetailFrom300Binding(@NonNull LinearLayout rootView,
      @NonNull BaseInfoSelectorView billDetailBlockNoView, @NonNull Button billDetailBtnAdd,
      @NonNull Button billDetailBtnCancel, @NonNull LinearLayout billDetailContainer,
      @NonNull BaseTextEditView billDetailDiscountView, @NonNull GiftView billDetailGiftView,
      @NonNull BaseInfoSelectorView billDetailKtypeView,
      @NonNull BaseTextEditView billDetailPriceView,
      @NonNull BaseInfoSelectorView billDetailProDateView,
      @NonNull BaseTextEditView billDetailQtyView, @NonNull BaseTextEditView billDetailTaxPriceView,
      @NonNull BaseTextEditView billDetailTaxTotalTotalView) {
    this.rootView = rootView;
    this.billDetailBlockNoView = billDetailBlockNoView;
    this.billDetailBtnAdd = billDetailBtnAdd;
    this.billDetailBtnCancel = billDetailBtnCancel;
    this.billDetailContainer = billDetailContainer;
    this.billDetailDiscountView = billDetailDiscountView;
    this.billDetailGiftView = billDetailGiftView;
    this.billDetailKtypeView = billDetailKtypeView;
    this.billDetailPriceView = billDetailPriceView;
    this.billDetailProDateView = billDetailProDateView;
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
  public static LayoutBillDetailFrom300Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: there is no parent and no attachment, and the root gets no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBillDetailFrom300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. When attachToParent is true, the root is then added with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bill_detail_from300, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBillDetailFrom300Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, starting with blockNoView. The first null result leaves its ID
      // in id and jumps past the constructor call.
      id = R.id.bill_detail_blockNoView;
      BaseInfoSelectorView billDetailBlockNoView = (BaseInfoSelectorView) rootView.findViewById(id);
      if (billDetailBlockNoView == null) {
        break missingId;
      }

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

      // Taken from the root without a check because the root itself is the container. This line
      // sits between lookups yet never changes id, so a failure after it still reports the correct
      // ID.
      LinearLayout billDetailContainer = (LinearLayout) rootView;

      id = R.id.bill_detail_discountView;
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

      id = R.id.bill_detail_proDateView;
      // Found with a BaseInfoSelectorView cast, like blockNoView and ktypeView; a view of another
      // class at this ID throws ClassCastException.
      BaseInfoSelectorView billDetailProDateView = (BaseInfoSelectorView) rootView.findViewById(id);
      if (billDetailProDateView == null) {
        break missingId;
      }

      id = R.id.bill_detail_qtyView;
      BaseTextEditView billDetailQtyView = (BaseTextEditView) rootView.findViewById(id);
      if (billDetailQtyView == null) {
        break missingId;
      }

      id = R.id.bill_detail_taxPriceView;
      BaseTextEditView billDetailTaxPriceView = (BaseTextEditView) rootView.findViewById(id);
      if (billDetailTaxPriceView == null) {
        break missingId;
      }

      id = R.id.bill_detail_taxTotal_totalView;
      BaseTextEditView billDetailTaxTotalTotalView = (BaseTextEditView) rootView.findViewById(id);
      if (billDetailTaxTotalTotalView == null) {
        break missingId;
      }

      return new LayoutBillDetailFrom300Binding((LinearLayout) rootView, billDetailBlockNoView,
          billDetailBtnAdd, billDetailBtnCancel, billDetailContainer, billDetailDiscountView,
          billDetailGiftView, billDetailKtypeView, billDetailPriceView, billDetailProDateView,
          billDetailQtyView, billDetailTaxPriceView, billDetailTaxTotalTotalView);
    }
    // getResourceName yields the full name, such as package:id/bill_detail_qtyView, and the
    // exception carries it so that the absent view is named in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
