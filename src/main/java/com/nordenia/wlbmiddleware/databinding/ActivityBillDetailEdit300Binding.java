/*
 * Binds the views of one inflated screen layout to typed, non-null fields, so callers can reach
 * each control without doing their own lookups. A caller either inflates the layout through
 * inflate, which hands the new root to bind, or passes an already inflated root straight to bind.
 * bind walks a fixed list of ids and finds each view beneath the root. It stops at the first id
 * with no match and throws a NullPointerException naming that id, rather than returning a partly
 * filled object. Only when every lookup succeeds does it call the private constructor, which
 * copies each view into a final field.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.DateSelectorView;
import com.telvolia.core.controls.LabelMultiEditViewfromv300;
import com.telvolia.core.controls.NumberEditView;
import com.telvolia.core.view.WlbEditText;

/**
 * Instances exist only through bind, so a held binding guarantees that each public field points at
 * a view inside the tree returned by getRoot. Fields are final and set once. The class keeps no
 * other state and registers no listeners, so reading or changing a control goes straight through
 * these references.
 */
public final class ActivityBillDetailEdit300Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind obtains it by casting the view it was given,
   * so the root must be a LinearLayout. The same object is also stored in activityBillEdit.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First id checked in bind. If the layout lacks it, the error names this id even when other
   * views are missing too.
   */
  @NonNull
  public final BaseInfoSelectorView acceptTypeView;

  /**
   * Not found by id: bind assigns the root view itself here. This field and rootView therefore
   * refer to one object, and this lookup can never fail.
   */
  @NonNull
  public final LinearLayout activityBillEdit;

  @NonNull
  public final BaseTextEditView billDetailBaseQtyView;

  @NonNull
  public final BaseTextEditView billDetailBlockNoView;

  @NonNull
  public final Button billDetailBtnconfirm;

  /**
   * Typed only as View, so any view class that the layout puts under the five ids ending 01 to 05
   * is accepted without a narrower type check.
   */
  @NonNull
  public final View billDetailDiv01;

  @NonNull
  public final View billDetailDiv02;

  @NonNull
  public final View billDetailDiv03;

  @NonNull
  public final View billDetailDiv04;

  @NonNull
  public final View billDetailDiv05;

  @NonNull
  public final View billDetailDivDifferenceQty;

  @NonNull
  public final View billDetailDivShowQty;

  @NonNull
  public final View billDetailDivptype;

  /**
   * The only CheckBox bound here. A layout change that puts another widget class under this id
   * makes bind fail with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CheckBox billDetailEditCkGift;

  /**
   * Bound under the id bill_detail_edit_edit_comment. Most field names here follow this rule: the
   * underscores are dropped and each following letter is capitalised.
   */
  @NonNull
  public final LabelMultiEditViewfromv300 billDetailEditEditComment;

  /**
   * Typed as WlbEditText, as are the discount, tax and numbered carsale fields further down. A
   * view of another class under this id fails at the assignment in bind.
   */
  @NonNull
  public final WlbEditText billDetailEditEditTotal;

  @NonNull
  public final BaseTextEditView billDetailEditPriceview;

  @NonNull
  public final TextView billDetailEditTxtLabelDifferenceqty;

  @NonNull
  public final TextView billDetailEditTxtLabelGift;

  @NonNull
  public final TextView billDetailEditTxtLabelShowqty;

  @NonNull
  public final TextView billDetailEditTxtLabelTotal;

  /**
   * Bound under bill_detail_gift_div. Like the other View-typed fields it may be any view class,
   * and bind neither shows nor hides it.
   */
  @NonNull
  public final View billDetailGiftDiv;

  @NonNull
  public final BaseInfoSelectorView billDetailKtype;

  @NonNull
  public final DateSelectorView billDetailProDateView;

  @NonNull
  public final View billDetailQtyDiv;

  @NonNull
  public final NumberEditView billDetailQtyView;

  @NonNull
  public final RelativeLayout billDetailRlDifferenceqty;

  @NonNull
  public final RelativeLayout billDetailRlGift;

  @NonNull
  public final RelativeLayout billDetailRlShowqty;

  /**
   * Three BaseTextEditView fields, subQty1, subQty2 and subQty, are looked up under separate ids
   * in that order. bind reports whichever of them is missing first.
   */
  @NonNull
  public final BaseTextEditView billDetailSubQty1View;

  @NonNull
  public final BaseTextEditView billDetailSubQty2View;

  @NonNull
  public final BaseTextEditView billDetailSubQtyView;

  /**
   * First of eight TextViews whose names end in Mask, counting the Mask1 variant. They are bound
   * like any other view, and bind does not set their text or visibility.
   */
  @NonNull
  public final TextView billDetailTvDiscountMask;

  @NonNull
  public final TextView billDetailTvDiscountPriceMask;

  @NonNull
  public final TextView billDetailTvDiscountTotalMask;

  @NonNull
  public final TextView billDetailTvTaxMask;

  @NonNull
  public final TextView billDetailTvTaxPriceMask;

  /**
   * Bound to bill_detail_tvTaxTotalMask, while the next field, with suffix 1, is bound to
   * bill_detail_tvTax_TotalMask. The two ids differ only by an underscore, so the naming rule
   * would collapse them into one name. A Java class cannot hold two fields with one name, so the
   * second carries the suffix.
   */
  @NonNull
  public final TextView billDetailTvTaxTotalMask;

  /**
   * Maps to bill_detail_tvTax_TotalMask. Code that uses this field where billDetailTvTaxTotalMask
   * was meant still compiles, but it addresses the other view.
   */
  @NonNull
  public final TextView billDetailTvTaxTotalMask1;

  @NonNull
  public final TextView billDetailTvTotalMask;

  @NonNull
  public final TextView billDetailTvdifferenceqty;

  @NonNull
  public final TextView billDetailTvshowqty;

  /**
   * NumberEditView under bill_detail_useQty. The field keeps the id's camel case after the prefix,
   * so useQty becomes UseQty.
   */
  @NonNull
  public final NumberEditView billDetailUseQty;

  /**
   * Typed as ImageView, not Button, and bind attaches no click handling. Any reaction to taps has
   * to be set by the caller through View listeners.
   */
  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPre;

  @NonNull
  public final LinearLayout carsaleBillDetailLlytDiscount;

  /**
   * First of five LinearLayouts numbered 01 to 05. Each has a matching WlbEditText and a TextView
   * with the suffix Title further down. bind looks them all up as separate ids and makes no link
   * between them.
   */
  @NonNull
  public final LinearLayout carsaleBillDetailLlytFreedom01;

  @NonNull
  public final LinearLayout carsaleBillDetailLlytFreedom02;

  @NonNull
  public final LinearLayout carsaleBillDetailLlytFreedom03;

  @NonNull
  public final LinearLayout carsaleBillDetailLlytFreedom04;

  @NonNull
  public final LinearLayout carsaleBillDetailLlytFreedom05;

  @NonNull
  public final LinearLayout carsaleBillDetailLlytTax;

  @NonNull
  public final LinearLayout carsaleBillDetailLlytTotal;

  @NonNull
  public final WlbEditText carsaleBillDetailTvDiscount;

  @NonNull
  public final WlbEditText carsaleBillDetailTvDiscountPrice;

  @NonNull
  public final WlbEditText carsaleBillDetailTvDiscountTotal;

  @NonNull
  public final WlbEditText carsaleBillDetailTvFreedom01;

  @NonNull
  public final TextView carsaleBillDetailTvFreedom01Title;

  @NonNull
  public final WlbEditText carsaleBillDetailTvFreedom02;

  @NonNull
  public final TextView carsaleBillDetailTvFreedom02Title;

  @NonNull
  public final WlbEditText carsaleBillDetailTvFreedom03;

  @NonNull
  public final TextView carsaleBillDetailTvFreedom03Title;

  @NonNull
  public final WlbEditText carsaleBillDetailTvFreedom04;

  @NonNull
  public final TextView carsaleBillDetailTvFreedom04Title;

  @NonNull
  public final WlbEditText carsaleBillDetailTvFreedom05;

  @NonNull
  public final TextView carsaleBillDetailTvFreedom05Title;

  @NonNull
  public final WlbEditText carsaleBillDetailTvTax;

  @NonNull
  public final WlbEditText carsaleBillDetailTvTaxPrice;

  /**
   * Bound to carsale_bill_detail_tvTaxTotal. carsaleBillDetailTvTaxTotal1 below is bound to
   * carsale_bill_detail_tvTax_Total, which is the same underscore collision as the Mask pair
   * above.
   */
  @NonNull
  public final WlbEditText carsaleBillDetailTvTaxTotal;

  @NonNull
  public final WlbEditText carsaleBillDetailTvTaxTotal1;

  /**
   * From here the ids carry no bill_detail or carsale prefix. The field name equals the id, as in
   * ctypeView, except where the id contains underscores.
   */
  @NonNull
  public final BaseInfoSelectorView ctypeView;

  @NonNull
  public final BaseInfoSelectorView deviceView;

  @NonNull
  public final BaseTextEditView dispatchQtyView;

  @NonNull
  public final BaseTextEditView dispatcherworknoView;

  /**
   * One of five views that share the demanddate suffix: div, img, label, ll and textView. Their
   * ids use underscores, as in div_demanddate, which the field names fold into camel case.
   */
  @NonNull
  public final View divDemanddate;

  @NonNull
  public final BaseInfoSelectorView etypeView;

  @NonNull
  public final NumberEditView fetchqtyView;

  @NonNull
  public final BaseTextEditView finishedqtyView;

  @NonNull
  public final View freedomDiv;

  @NonNull
  public final BaseInfoSelectorView gptypeView;

  @NonNull
  public final BaseInfoSelectorView gxmanageView;

  @NonNull
  public final BaseTextEditView gxplanView;

  @NonNull
  public final BaseInfoSelectorView gxtypeView;

  @NonNull
  public final ImageView imgDemanddate;

  @NonNull
  public final BaseInfoSelectorView ktypeView;

  @NonNull
  public final TextView labelDemanddate;

  @NonNull
  public final LinearLayout llDemanddate;

  @NonNull
  public final BaseInfoSelectorView outgptypeView;

  /**
   * planBeginDateView and planEndDateView are separate DateSelectorView lookups. No relation
   * between their two values is enforced here.
   */
  @NonNull
  public final DateSelectorView planBeginDateView;

  @NonNull
  public final DateSelectorView planEndDateView;

  @NonNull
  public final BaseTextEditView releaseqtyView;

  @NonNull
  public final NumberEditView setnumberView;

  @NonNull
  public final BaseTextEditView shouldWorkingQtyView;

  @NonNull
  public final DateSelectorView taskbillDateView;

  @NonNull
  public final BaseTextEditView tasknumberView;

  @NonNull
  public final TextView textViewDemanddate;

  @NonNull
  public final BaseTextEditView turnoutqtyView;

  @NonNull
  public final TextView tvCur;

  @NonNull
  public final NumberEditView unusedQtyView;

  @NonNull
  public final NumberEditView usedqtyView;

  /**
   * Bound to an id spelt simply view. Code reading binding.view gets this child, not the root.
   */
  @NonNull
  public final View view;

  @NonNull
  public final BaseInfoSelectorView wgtypeView;

  @NonNull
  public final BaseTextEditView workingQtyView;

  @NonNull
  public final BaseTextEditView workinghoursView;

  @NonNull
  public final BaseTextEditView workingprocessView;

  @NonNull
  public final BaseTextEditView workticketqtyView;

  /**
   * Last id checked in bind. A match here means all earlier lookups succeeded.
   */
  @NonNull
  public final BaseInfoSelectorView wstypeView;

  /**
   * Private, so bind is its only caller. It takes the root plus one argument per public field, in
   * declaration order, and bind's call must list them in exactly that order. Many neighbouring
   * parameters share a type, such as the run of TextViews, so an out-of-order argument would still
   * compile and store one view under another's name.
   */
  private ActivityBillDetailEdit300Binding(@NonNull LinearLayout rootView,
      @NonNull BaseInfoSelectorView acceptTypeView, @NonNull LinearLayout activityBillEdit,
      @NonNull BaseTextEditView billDetailBaseQtyView,
      @NonNull BaseTextEditView billDetailBlockNoView, @NonNull Button billDetailBtnconfirm,
      @NonNull View billDetailDiv01, @NonNull View billDetailDiv02, @NonNull View billDetailDiv03,
      @NonNull View billDetailDiv04, @NonNull View billDetailDiv05,
      @NonNull View billDetailDivDifferenceQty, @NonNull View billDetailDivShowQty,
      @NonNull View billDetailDivptype, @NonNull CheckBox billDetailEditCkGift,
      @NonNull LabelMultiEditViewfromv300 billDetailEditEditComment,
      @NonNull WlbEditText billDetailEditEditTotal,
      @NonNull BaseTextEditView billDetailEditPriceview,
      @NonNull TextView billDetailEditTxtLabelDifferenceqty,
      @NonNull TextView billDetailEditTxtLabelGift, @NonNull TextView billDetailEditTxtLabelShowqty,
      @NonNull TextView billDetailEditTxtLabelTotal, @NonNull View billDetailGiftDiv,
      @NonNull BaseInfoSelectorView billDetailKtype, @NonNull DateSelectorView billDetailProDateView,
      @NonNull View billDetailQtyDiv, @NonNull NumberEditView billDetailQtyView,
      @NonNull RelativeLayout billDetailRlDifferenceqty, @NonNull RelativeLayout billDetailRlGift,
      @NonNull RelativeLayout billDetailRlShowqty, @NonNull BaseTextEditView billDetailSubQty1View,
      @NonNull BaseTextEditView billDetailSubQty2View, @NonNull BaseTextEditView billDetailSubQtyView,
      @NonNull TextView billDetailTvDiscountMask, @NonNull TextView billDetailTvDiscountPriceMask,
      @NonNull TextView billDetailTvDiscountTotalMask, @NonNull TextView billDetailTvTaxMask,
      @NonNull TextView billDetailTvTaxPriceMask, @NonNull TextView billDetailTvTaxTotalMask,
      @NonNull TextView billDetailTvTaxTotalMask1, @NonNull TextView billDetailTvTotalMask,
      @NonNull TextView billDetailTvdifferenceqty, @NonNull TextView billDetailTvshowqty,
      @NonNull NumberEditView billDetailUseQty, @NonNull ImageView btnNext,
      @NonNull ImageView btnPre, @NonNull LinearLayout carsaleBillDetailLlytDiscount,
      @NonNull LinearLayout carsaleBillDetailLlytFreedom01,
      @NonNull LinearLayout carsaleBillDetailLlytFreedom02,
      @NonNull LinearLayout carsaleBillDetailLlytFreedom03,
      @NonNull LinearLayout carsaleBillDetailLlytFreedom04,
      @NonNull LinearLayout carsaleBillDetailLlytFreedom05,
      @NonNull LinearLayout carsaleBillDetailLlytTax,
      @NonNull LinearLayout carsaleBillDetailLlytTotal,
      @NonNull WlbEditText carsaleBillDetailTvDiscount,
      @NonNull WlbEditText carsaleBillDetailTvDiscountPrice,
      @NonNull WlbEditText carsaleBillDetailTvDiscountTotal,
      @NonNull WlbEditText carsaleBillDetailTvFreedom01,
      @NonNull TextView carsaleBillDetailTvFreedom01Title,
      @NonNull WlbEditText carsaleBillDetailTvFreedom02,
      @NonNull TextView carsaleBillDetailTvFreedom02Title,
      @NonNull WlbEditText carsaleBillDetailTvFreedom03,
      @NonNull TextView carsaleBillDetailTvFreedom03Title,
      @NonNull WlbEditText carsaleBillDetailTvFreedom04,
      @NonNull TextView carsaleBillDetailTvFreedom04Title,
      @NonNull WlbEditText carsaleBillDetailTvFreedom05,
      @NonNull TextView carsaleBillDetailTvFreedom05Title, @NonNull WlbEditText carsaleBillDetailTvTax,
      @NonNull WlbEditText carsaleBillDetailTvTaxPrice, @NonNull WlbEditText carsaleBillDetailTvTaxTotal,
      @NonNull WlbEditText carsaleBillDetailTvTaxTotal1, @NonNull BaseInfoSelectorView ctypeView,
      @NonNull BaseInfoSelectorView deviceView, @NonNull BaseTextEditView dispatchQtyView,
      @NonNull BaseTextEditView dispatcherworknoView, @NonNull View divDemanddate,
      @NonNull BaseInfoSelectorView etypeView, @NonNull NumberEditView fetchqtyView,
      @NonNull BaseTextEditView finishedqtyView, @NonNull View freedomDiv,
      @NonNull BaseInfoSelectorView gptypeView, @NonNull BaseInfoSelectorView gxmanageView,
      @NonNull BaseTextEditView gxplanView, @NonNull BaseInfoSelectorView gxtypeView,
      @NonNull ImageView imgDemanddate, @NonNull BaseInfoSelectorView ktypeView,
      @NonNull TextView labelDemanddate, @NonNull LinearLayout llDemanddate,
      @NonNull BaseInfoSelectorView outgptypeView, @NonNull DateSelectorView planBeginDateView,
      @NonNull DateSelectorView planEndDateView, @NonNull BaseTextEditView releaseqtyView,
      @NonNull NumberEditView setnumberView, @NonNull BaseTextEditView shouldWorkingQtyView,
      @NonNull DateSelectorView taskbillDateView, @NonNull BaseTextEditView tasknumberView,
      @NonNull TextView textViewDemanddate, @NonNull BaseTextEditView turnoutqtyView,
      @NonNull TextView tvCur, @NonNull NumberEditView unusedQtyView,
      @NonNull NumberEditView usedqtyView, @NonNull View view,
      @NonNull BaseInfoSelectorView wgtypeView, @NonNull BaseTextEditView workingQtyView,
      @NonNull BaseTextEditView workinghoursView, @NonNull BaseTextEditView workingprocessView,
      @NonNull BaseTextEditView workticketqtyView, @NonNull BaseInfoSelectorView wstypeView) {
    // Plain assignments with no checks. The @NonNull promises rest on bind having tested each
    // value before calling.
    this.rootView = rootView;
    this.acceptTypeView = acceptTypeView;
    // Same object as rootView, because bind passes the root twice: once cast for rootView and once
    // as its local activityBillEdit.
    this.activityBillEdit = activityBillEdit;
    this.billDetailBaseQtyView = billDetailBaseQtyView;
    this.billDetailBlockNoView = billDetailBlockNoView;
    this.billDetailBtnconfirm = billDetailBtnconfirm;
    this.billDetailDiv01 = billDetailDiv01;
    this.billDetailDiv02 = billDetailDiv02;
    this.billDetailDiv03 = billDetailDiv03;
    this.billDetailDiv04 = billDetailDiv04;
    this.billDetailDiv05 = billDetailDiv05;
    this.billDetailDivDifferenceQty = billDetailDivDifferenceQty;
    this.billDetailDivShowQty = billDetailDivShowQty;
    this.billDetailDivptype = billDetailDivptype;
    this.billDetailEditCkGift = billDetailEditCkGift;
    this.billDetailEditEditComment = billDetailEditEditComment;
    this.billDetailEditEditTotal = billDetailEditEditTotal;
    this.billDetailEditPriceview = billDetailEditPriceview;
    this.billDetailEditTxtLabelDifferenceqty = billDetailEditTxtLabelDifferenceqty;
    this.billDetailEditTxtLabelGift = billDetailEditTxtLabelGift;
    this.billDetailEditTxtLabelShowqty = billDetailEditTxtLabelShowqty;
    this.billDetailEditTxtLabelTotal = billDetailEditTxtLabelTotal;
    this.billDetailGiftDiv = billDetailGiftDiv;
    this.billDetailKtype = billDetailKtype;
    this.billDetailProDateView = billDetailProDateView;
    this.billDetailQtyDiv = billDetailQtyDiv;
    this.billDetailQtyView = billDetailQtyView;
    this.billDetailRlDifferenceqty = billDetailRlDifferenceqty;
    this.billDetailRlGift = billDetailRlGift;
    this.billDetailRlShowqty = billDetailRlShowqty;
    this.billDetailSubQty1View = billDetailSubQty1View;
    this.billDetailSubQty2View = billDetailSubQty2View;
    this.billDetailSubQtyView = billDetailSubQtyView;
    this.billDetailTvDiscountMask = billDetailTvDiscountMask;
    this.billDetailTvDiscountPriceMask = billDetailTvDiscountPriceMask;
    this.billDetailTvDiscountTotalMask = billDetailTvDiscountTotalMask;
    this.billDetailTvTaxMask = billDetailTvTaxMask;
    this.billDetailTvTaxPriceMask = billDetailTvTaxPriceMask;
    this.billDetailTvTaxTotalMask = billDetailTvTaxTotalMask;
    // Receives the view found under bill_detail_tvTax_TotalMask, not the one under
    // bill_detail_tvTaxTotalMask.
    this.billDetailTvTaxTotalMask1 = billDetailTvTaxTotalMask1;
    this.billDetailTvTotalMask = billDetailTvTotalMask;
    this.billDetailTvdifferenceqty = billDetailTvdifferenceqty;
    this.billDetailTvshowqty = billDetailTvshowqty;
    this.billDetailUseQty = billDetailUseQty;
    this.btnNext = btnNext;
    this.btnPre = btnPre;
    this.carsaleBillDetailLlytDiscount = carsaleBillDetailLlytDiscount;
    this.carsaleBillDetailLlytFreedom01 = carsaleBillDetailLlytFreedom01;
    this.carsaleBillDetailLlytFreedom02 = carsaleBillDetailLlytFreedom02;
    this.carsaleBillDetailLlytFreedom03 = carsaleBillDetailLlytFreedom03;
    this.carsaleBillDetailLlytFreedom04 = carsaleBillDetailLlytFreedom04;
    this.carsaleBillDetailLlytFreedom05 = carsaleBillDetailLlytFreedom05;
    this.carsaleBillDetailLlytTax = carsaleBillDetailLlytTax;
    this.carsaleBillDetailLlytTotal = carsaleBillDetailLlytTotal;
    this.carsaleBillDetailTvDiscount = carsaleBillDetailTvDiscount;
    this.carsaleBillDetailTvDiscountPrice = carsaleBillDetailTvDiscountPrice;
    this.carsaleBillDetailTvDiscountTotal = carsaleBillDetailTvDiscountTotal;
    this.carsaleBillDetailTvFreedom01 = carsaleBillDetailTvFreedom01;
    this.carsaleBillDetailTvFreedom01Title = carsaleBillDetailTvFreedom01Title;
    this.carsaleBillDetailTvFreedom02 = carsaleBillDetailTvFreedom02;
    this.carsaleBillDetailTvFreedom02Title = carsaleBillDetailTvFreedom02Title;
    this.carsaleBillDetailTvFreedom03 = carsaleBillDetailTvFreedom03;
    this.carsaleBillDetailTvFreedom03Title = carsaleBillDetailTvFreedom03Title;
    this.carsaleBillDetailTvFreedom04 = carsaleBillDetailTvFreedom04;
    this.carsaleBillDetailTvFreedom04Title = carsaleBillDetailTvFreedom04Title;
    this.carsaleBillDetailTvFreedom05 = carsaleBillDetailTvFreedom05;
    this.carsaleBillDetailTvFreedom05Title = carsaleBillDetailTvFreedom05Title;
    this.carsaleBillDetailTvTax = carsaleBillDetailTvTax;
    this.carsaleBillDetailTvTaxPrice = carsaleBillDetailTvTaxPrice;
    this.carsaleBillDetailTvTaxTotal = carsaleBillDetailTvTaxTotal;
    // Receives the view found under carsale_bill_detail_tvTax_Total, the id with the extra
    // underscore.
    this.carsaleBillDetailTvTaxTotal1 = carsaleBillDetailTvTaxTotal1;
    this.ctypeView = ctypeView;
    this.deviceView = deviceView;
    this.dispatchQtyView = dispatchQtyView;
    this.dispatcherworknoView = dispatcherworknoView;
    this.divDemanddate = divDemanddate;
    this.etypeView = etypeView;
    this.fetchqtyView = fetchqtyView;
    this.finishedqtyView = finishedqtyView;
    this.freedomDiv = freedomDiv;
    this.gptypeView = gptypeView;
    this.gxmanageView = gxmanageView;
    this.gxplanView = gxplanView;
    this.gxtypeView = gxtypeView;
    this.imgDemanddate = imgDemanddate;
    this.ktypeView = ktypeView;
    this.labelDemanddate = labelDemanddate;
    this.llDemanddate = llDemanddate;
    this.outgptypeView = outgptypeView;
    this.planBeginDateView = planBeginDateView;
    this.planEndDateView = planEndDateView;
    this.releaseqtyView = releaseqtyView;
    this.setnumberView = setnumberView;
    this.shouldWorkingQtyView = shouldWorkingQtyView;
    this.taskbillDateView = taskbillDateView;
    this.tasknumberView = tasknumberView;
    this.textViewDemanddate = textViewDemanddate;
    this.turnoutqtyView = turnoutqtyView;
    this.tvCur = tvCur;
    this.unusedQtyView = unusedQtyView;
    this.usedqtyView = usedqtyView;
    this.view = view;
    this.wgtypeView = wgtypeView;
    this.workingQtyView = workingQtyView;
    this.workinghoursView = workinghoursView;
    this.workingprocessView = workingprocessView;
    this.workticketqtyView = workticketqtyView;
    // Final store. Once the constructor returns, rootView and every public field are set and never
    // change, since all are final.
    this.wstypeView = wstypeView;
  }

  /**
   * Returns the LinearLayout that bind received. The return type is narrower than the interface's
   * View, so callers can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that passes a null parent and false. The returned root is detached, and the inflater
   * has no parent from which to build LayoutParams for the root's layout attributes.
   */
  @NonNull
  public static ActivityBillDetailEdit300Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. Passing a parent with attachToParent false still
   * lets the inflater build the root's LayoutParams from that parent, while leaving the attach to
   * the caller.
   */
  @NonNull
  public static ActivityBillDetailEdit300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false here. Attaching, when asked for, happens next
    // through addView, so the same root object reaches bind either way.
    View root = inflater.inflate(R.layout.activity_bill_detail_edit_300, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced directly.
    // With false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the fresh root. A layout that lacks any expected id therefore fails here
    // with bind's NullPointerException, rather than later at first use.
    return bind(root);
  }

  /**
   * Looks up each expected view under rootView and returns a binding holding them all, or throws.
   * It makes 106 findViewById calls in a fixed order and caches nothing, so each call repeats the
   * full search. Binding an already bound root simply produces a second object that points at the
   * same views.
   */
  @NonNull
  public static ActivityBillDetailEdit300Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labelled block: any break missingId leaves the block, skips the return and continues at the
    // error report below. Java keeps labels apart from variable names, so the later String named
    // missingId does not clash with this label.
    missingId: {
      id = R.id.acceptTypeView;
      // findViewById searches rootView and its descendants and returns null when none carries the
      // id. The result is cast to the declared type on assignment, so a view of the wrong class
      // throws ClassCastException here rather than taking the missing-view path.
      BaseInfoSelectorView acceptTypeView = rootView.findViewById(R.id.acceptTypeView);
      if (acceptTypeView == null) {
        break missingId;
      }

      // The root is cast without a lookup, and this runs after the acceptTypeView check. A root
      // that lacks acceptTypeView therefore reports that missing id even if it is not a
      // LinearLayout. Otherwise, a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout activityBillEdit = (LinearLayout) rootView;

      // From here on each block repeats one pattern: store the id, look the view up, and break out
      // on null. The id stored last before a break is the one reported.
      id = R.id.bill_detail_baseQtyView;
      BaseTextEditView billDetailBaseQtyView = rootView.findViewById(R.id.bill_detail_baseQtyView);
      if (billDetailBaseQtyView == null) {
        break missingId;
      }

      id = R.id.bill_detail_blockNoView;
      BaseTextEditView billDetailBlockNoView = rootView.findViewById(R.id.bill_detail_blockNoView);
      if (billDetailBlockNoView == null) {
        break missingId;
      }

      id = R.id.bill_detail_btnconfirm;
      Button billDetailBtnconfirm = rootView.findViewById(R.id.bill_detail_btnconfirm);
      if (billDetailBtnconfirm == null) {
        break missingId;
      }

      // Worked case: if bill_detail_div01 were absent, id would hold R.id.bill_detail_div01 at the
      // break and the remaining lookups would be skipped. The message would then name
      // bill_detail_div01 even if div02 to div05 were also absent.
      id = R.id.bill_detail_div01;
      View billDetailDiv01 = rootView.findViewById(R.id.bill_detail_div01);
      if (billDetailDiv01 == null) {
        break missingId;
      }

      id = R.id.bill_detail_div02;
      View billDetailDiv02 = rootView.findViewById(R.id.bill_detail_div02);
      if (billDetailDiv02 == null) {
        break missingId;
      }

      id = R.id.bill_detail_div03;
      View billDetailDiv03 = rootView.findViewById(R.id.bill_detail_div03);
      if (billDetailDiv03 == null) {
        break missingId;
      }

      id = R.id.bill_detail_div04;
      View billDetailDiv04 = rootView.findViewById(R.id.bill_detail_div04);
      if (billDetailDiv04 == null) {
        break missingId;
      }

      id = R.id.bill_detail_div05;
      View billDetailDiv05 = rootView.findViewById(R.id.bill_detail_div05);
      if (billDetailDiv05 == null) {
        break missingId;
      }

      id = R.id.bill_detail_divDifferenceQty;
      View billDetailDivDifferenceQty = rootView.findViewById(R.id.bill_detail_divDifferenceQty);
      if (billDetailDivDifferenceQty == null) {
        break missingId;
      }

      id = R.id.bill_detail_divShowQty;
      View billDetailDivShowQty = rootView.findViewById(R.id.bill_detail_divShowQty);
      if (billDetailDivShowQty == null) {
        break missingId;
      }

      id = R.id.bill_detail_divptype;
      View billDetailDivptype = rootView.findViewById(R.id.bill_detail_divptype);
      if (billDetailDivptype == null) {
        break missingId;
      }

      id = R.id.bill_detail_edit_ck_gift;
      CheckBox billDetailEditCkGift = rootView.findViewById(R.id.bill_detail_edit_ck_gift);
      if (billDetailEditCkGift == null) {
        break missingId;
      }

      // The id bill_detail_edit_edit_comment repeats edit, and the field keeps both, giving
      // billDetailEditEditComment. The found view must be a LabelMultiEditViewfromv300 or a
      // subclass for the assignment to succeed.
      id = R.id.bill_detail_edit_edit_comment;
      LabelMultiEditViewfromv300 billDetailEditEditComment = rootView.findViewById(R.id.bill_detail_edit_edit_comment);
      if (billDetailEditEditComment == null) {
        break missingId;
      }

      id = R.id.bill_detail_edit_edit_total;
      WlbEditText billDetailEditEditTotal = rootView.findViewById(R.id.bill_detail_edit_edit_total);
      if (billDetailEditEditTotal == null) {
        break missingId;
      }

      id = R.id.bill_detail_edit_priceview;
      BaseTextEditView billDetailEditPriceview = rootView.findViewById(R.id.bill_detail_edit_priceview);
      if (billDetailEditPriceview == null) {
        break missingId;
      }

      id = R.id.bill_detail_edit_txt_label_differenceqty;
      TextView billDetailEditTxtLabelDifferenceqty = rootView.findViewById(R.id.bill_detail_edit_txt_label_differenceqty);
      if (billDetailEditTxtLabelDifferenceqty == null) {
        break missingId;
      }

      id = R.id.bill_detail_edit_txt_label_gift;
      TextView billDetailEditTxtLabelGift = rootView.findViewById(R.id.bill_detail_edit_txt_label_gift);
      if (billDetailEditTxtLabelGift == null) {
        break missingId;
      }

      id = R.id.bill_detail_edit_txt_label_showqty;
      TextView billDetailEditTxtLabelShowqty = rootView.findViewById(R.id.bill_detail_edit_txt_label_showqty);
      if (billDetailEditTxtLabelShowqty == null) {
        break missingId;
      }

      id = R.id.bill_detail_edit_txt_label_total;
      TextView billDetailEditTxtLabelTotal = rootView.findViewById(R.id.bill_detail_edit_txt_label_total);
      if (billDetailEditTxtLabelTotal == null) {
        break missingId;
      }

      id = R.id.bill_detail_gift_div;
      View billDetailGiftDiv = rootView.findViewById(R.id.bill_detail_gift_div);
      if (billDetailGiftDiv == null) {
        break missingId;
      }

      id = R.id.bill_detail_ktype;
      BaseInfoSelectorView billDetailKtype = rootView.findViewById(R.id.bill_detail_ktype);
      if (billDetailKtype == null) {
        break missingId;
      }

      id = R.id.bill_detail_proDateView;
      DateSelectorView billDetailProDateView = rootView.findViewById(R.id.bill_detail_proDateView);
      if (billDetailProDateView == null) {
        break missingId;
      }

      id = R.id.bill_detail_qty_div;
      View billDetailQtyDiv = rootView.findViewById(R.id.bill_detail_qty_div);
      if (billDetailQtyDiv == null) {
        break missingId;
      }

      // NumberEditView lookups are checked like plain views. bind does not read or reset their
      // values.
      id = R.id.bill_detail_qtyView;
      NumberEditView billDetailQtyView = rootView.findViewById(R.id.bill_detail_qtyView);
      if (billDetailQtyView == null) {
        break missingId;
      }

      id = R.id.bill_detail_rl_differenceqty;
      RelativeLayout billDetailRlDifferenceqty = rootView.findViewById(R.id.bill_detail_rl_differenceqty);
      if (billDetailRlDifferenceqty == null) {
        break missingId;
      }

      id = R.id.bill_detail_rl_gift;
      RelativeLayout billDetailRlGift = rootView.findViewById(R.id.bill_detail_rl_gift);
      if (billDetailRlGift == null) {
        break missingId;
      }

      id = R.id.bill_detail_rl_showqty;
      RelativeLayout billDetailRlShowqty = rootView.findViewById(R.id.bill_detail_rl_showqty);
      if (billDetailRlShowqty == null) {
        break missingId;
      }

      id = R.id.bill_detail_subQty1View;
      BaseTextEditView billDetailSubQty1View = rootView.findViewById(R.id.bill_detail_subQty1View);
      if (billDetailSubQty1View == null) {
        break missingId;
      }

      id = R.id.bill_detail_subQty2View;
      BaseTextEditView billDetailSubQty2View = rootView.findViewById(R.id.bill_detail_subQty2View);
      if (billDetailSubQty2View == null) {
        break missingId;
      }

      id = R.id.bill_detail_subQtyView;
      BaseTextEditView billDetailSubQtyView = rootView.findViewById(R.id.bill_detail_subQtyView);
      if (billDetailSubQtyView == null) {
        break missingId;
      }

      id = R.id.bill_detail_tvDiscountMask;
      TextView billDetailTvDiscountMask = rootView.findViewById(R.id.bill_detail_tvDiscountMask);
      if (billDetailTvDiscountMask == null) {
        break missingId;
      }

      id = R.id.bill_detail_tvDiscountPriceMask;
      TextView billDetailTvDiscountPriceMask = rootView.findViewById(R.id.bill_detail_tvDiscountPriceMask);
      if (billDetailTvDiscountPriceMask == null) {
        break missingId;
      }

      id = R.id.bill_detail_tvDiscountTotalMask;
      TextView billDetailTvDiscountTotalMask = rootView.findViewById(R.id.bill_detail_tvDiscountTotalMask);
      if (billDetailTvDiscountTotalMask == null) {
        break missingId;
      }

      id = R.id.bill_detail_tvTaxMask;
      TextView billDetailTvTaxMask = rootView.findViewById(R.id.bill_detail_tvTaxMask);
      if (billDetailTvTaxMask == null) {
        break missingId;
      }

      id = R.id.bill_detail_tvTaxPriceMask;
      TextView billDetailTvTaxPriceMask = rootView.findViewById(R.id.bill_detail_tvTaxPriceMask);
      if (billDetailTvTaxPriceMask == null) {
        break missingId;
      }

      id = R.id.bill_detail_tvTaxTotalMask;
      TextView billDetailTvTaxTotalMask = rootView.findViewById(R.id.bill_detail_tvTaxTotalMask);
      if (billDetailTvTaxTotalMask == null) {
        break missingId;
      }

      // This id has an underscore before Total. The view found here is stored in
      // billDetailTvTaxTotalMask1, not in billDetailTvTaxTotalMask, which was looked up just above
      // under bill_detail_tvTaxTotalMask.
      id = R.id.bill_detail_tvTax_TotalMask;
      TextView billDetailTvTaxTotalMask1 = rootView.findViewById(R.id.bill_detail_tvTax_TotalMask);
      if (billDetailTvTaxTotalMask1 == null) {
        break missingId;
      }

      id = R.id.bill_detail_tvTotalMask;
      TextView billDetailTvTotalMask = rootView.findViewById(R.id.bill_detail_tvTotalMask);
      if (billDetailTvTotalMask == null) {
        break missingId;
      }

      id = R.id.bill_detail_tvdifferenceqty;
      TextView billDetailTvdifferenceqty = rootView.findViewById(R.id.bill_detail_tvdifferenceqty);
      if (billDetailTvdifferenceqty == null) {
        break missingId;
      }

      id = R.id.bill_detail_tvshowqty;
      TextView billDetailTvshowqty = rootView.findViewById(R.id.bill_detail_tvshowqty);
      if (billDetailTvshowqty == null) {
        break missingId;
      }

      id = R.id.bill_detail_useQty;
      NumberEditView billDetailUseQty = rootView.findViewById(R.id.bill_detail_useQty);
      if (billDetailUseQty == null) {
        break missingId;
      }

      // btnNext is checked before btnPre, so with both ids absent the reported name is btnNext.
      id = R.id.btnNext;
      ImageView btnNext = rootView.findViewById(R.id.btnNext);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPre;
      ImageView btnPre = rootView.findViewById(R.id.btnPre);
      if (btnPre == null) {
        break missingId;
      }

      // The carsale ids mix underscores and camel case, as in llyt_discount next to llytFreedom01.
      // Each R.id constant named here must exist for the class to compile, and the matching view
      // must be in the inflated tree for bind to succeed.
      id = R.id.carsale_bill_detail_llyt_discount;
      LinearLayout carsaleBillDetailLlytDiscount = rootView.findViewById(R.id.carsale_bill_detail_llyt_discount);
      if (carsaleBillDetailLlytDiscount == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_llytFreedom01;
      LinearLayout carsaleBillDetailLlytFreedom01 = rootView.findViewById(R.id.carsale_bill_detail_llytFreedom01);
      if (carsaleBillDetailLlytFreedom01 == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_llytFreedom02;
      LinearLayout carsaleBillDetailLlytFreedom02 = rootView.findViewById(R.id.carsale_bill_detail_llytFreedom02);
      if (carsaleBillDetailLlytFreedom02 == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_llytFreedom03;
      LinearLayout carsaleBillDetailLlytFreedom03 = rootView.findViewById(R.id.carsale_bill_detail_llytFreedom03);
      if (carsaleBillDetailLlytFreedom03 == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_llytFreedom04;
      LinearLayout carsaleBillDetailLlytFreedom04 = rootView.findViewById(R.id.carsale_bill_detail_llytFreedom04);
      if (carsaleBillDetailLlytFreedom04 == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_llytFreedom05;
      LinearLayout carsaleBillDetailLlytFreedom05 = rootView.findViewById(R.id.carsale_bill_detail_llytFreedom05);
      if (carsaleBillDetailLlytFreedom05 == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_llyt_tax;
      LinearLayout carsaleBillDetailLlytTax = rootView.findViewById(R.id.carsale_bill_detail_llyt_tax);
      if (carsaleBillDetailLlytTax == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_llyt_total;
      LinearLayout carsaleBillDetailLlytTotal = rootView.findViewById(R.id.carsale_bill_detail_llyt_total);
      if (carsaleBillDetailLlytTotal == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_tvDiscount;
      WlbEditText carsaleBillDetailTvDiscount = rootView.findViewById(R.id.carsale_bill_detail_tvDiscount);
      if (carsaleBillDetailTvDiscount == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_tvDiscountPrice;
      WlbEditText carsaleBillDetailTvDiscountPrice = rootView.findViewById(R.id.carsale_bill_detail_tvDiscountPrice);
      if (carsaleBillDetailTvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_tvDiscountTotal;
      WlbEditText carsaleBillDetailTvDiscountTotal = rootView.findViewById(R.id.carsale_bill_detail_tvDiscountTotal);
      if (carsaleBillDetailTvDiscountTotal == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_tvFreedom01;
      WlbEditText carsaleBillDetailTvFreedom01 = rootView.findViewById(R.id.carsale_bill_detail_tvFreedom01);
      if (carsaleBillDetailTvFreedom01 == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_tvFreedom01Title;
      TextView carsaleBillDetailTvFreedom01Title = rootView.findViewById(R.id.carsale_bill_detail_tvFreedom01Title);
      if (carsaleBillDetailTvFreedom01Title == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_tvFreedom02;
      WlbEditText carsaleBillDetailTvFreedom02 = rootView.findViewById(R.id.carsale_bill_detail_tvFreedom02);
      if (carsaleBillDetailTvFreedom02 == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_tvFreedom02Title;
      TextView carsaleBillDetailTvFreedom02Title = rootView.findViewById(R.id.carsale_bill_detail_tvFreedom02Title);
      if (carsaleBillDetailTvFreedom02Title == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_tvFreedom03;
      WlbEditText carsaleBillDetailTvFreedom03 = rootView.findViewById(R.id.carsale_bill_detail_tvFreedom03);
      if (carsaleBillDetailTvFreedom03 == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_tvFreedom03Title;
      TextView carsaleBillDetailTvFreedom03Title = rootView.findViewById(R.id.carsale_bill_detail_tvFreedom03Title);
      if (carsaleBillDetailTvFreedom03Title == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_tvFreedom04;
      WlbEditText carsaleBillDetailTvFreedom04 = rootView.findViewById(R.id.carsale_bill_detail_tvFreedom04);
      if (carsaleBillDetailTvFreedom04 == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_tvFreedom04Title;
      TextView carsaleBillDetailTvFreedom04Title = rootView.findViewById(R.id.carsale_bill_detail_tvFreedom04Title);
      if (carsaleBillDetailTvFreedom04Title == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_tvFreedom05;
      WlbEditText carsaleBillDetailTvFreedom05 = rootView.findViewById(R.id.carsale_bill_detail_tvFreedom05);
      if (carsaleBillDetailTvFreedom05 == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_tvFreedom05Title;
      TextView carsaleBillDetailTvFreedom05Title = rootView.findViewById(R.id.carsale_bill_detail_tvFreedom05Title);
      if (carsaleBillDetailTvFreedom05Title == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_tvTax;
      WlbEditText carsaleBillDetailTvTax = rootView.findViewById(R.id.carsale_bill_detail_tvTax);
      if (carsaleBillDetailTvTax == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_tvTaxPrice;
      WlbEditText carsaleBillDetailTvTaxPrice = rootView.findViewById(R.id.carsale_bill_detail_tvTaxPrice);
      if (carsaleBillDetailTvTaxPrice == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_tvTaxTotal;
      WlbEditText carsaleBillDetailTvTaxTotal = rootView.findViewById(R.id.carsale_bill_detail_tvTaxTotal);
      if (carsaleBillDetailTvTaxTotal == null) {
        break missingId;
      }

      // Stored in carsaleBillDetailTvTaxTotal1. Its neighbour without the underscore went to
      // carsaleBillDetailTvTaxTotal one lookup earlier.
      id = R.id.carsale_bill_detail_tvTax_Total;
      WlbEditText carsaleBillDetailTvTaxTotal1 = rootView.findViewById(R.id.carsale_bill_detail_tvTax_Total);
      if (carsaleBillDetailTvTaxTotal1 == null) {
        break missingId;
      }

      id = R.id.ctypeView;
      BaseInfoSelectorView ctypeView = rootView.findViewById(R.id.ctypeView);
      if (ctypeView == null) {
        break missingId;
      }

      id = R.id.deviceView;
      BaseInfoSelectorView deviceView = rootView.findViewById(R.id.deviceView);
      if (deviceView == null) {
        break missingId;
      }

      id = R.id.dispatchQtyView;
      BaseTextEditView dispatchQtyView = rootView.findViewById(R.id.dispatchQtyView);
      if (dispatchQtyView == null) {
        break missingId;
      }

      id = R.id.dispatcherworknoView;
      BaseTextEditView dispatcherworknoView = rootView.findViewById(R.id.dispatcherworknoView);
      if (dispatcherworknoView == null) {
        break missingId;
      }

      // First of the demanddate ids with underscores. textView_demanddate, checked later, mixes
      // camel case and an underscore but is folded the same way into textViewDemanddate.
      id = R.id.div_demanddate;
      View divDemanddate = rootView.findViewById(R.id.div_demanddate);
      if (divDemanddate == null) {
        break missingId;
      }

      id = R.id.etypeView;
      BaseInfoSelectorView etypeView = rootView.findViewById(R.id.etypeView);
      if (etypeView == null) {
        break missingId;
      }

      id = R.id.fetchqtyView;
      NumberEditView fetchqtyView = rootView.findViewById(R.id.fetchqtyView);
      if (fetchqtyView == null) {
        break missingId;
      }

      id = R.id.finishedqtyView;
      BaseTextEditView finishedqtyView = rootView.findViewById(R.id.finishedqtyView);
      if (finishedqtyView == null) {
        break missingId;
      }

      id = R.id.freedomDiv;
      View freedomDiv = rootView.findViewById(R.id.freedomDiv);
      if (freedomDiv == null) {
        break missingId;
      }

      id = R.id.gptypeView;
      BaseInfoSelectorView gptypeView = rootView.findViewById(R.id.gptypeView);
      if (gptypeView == null) {
        break missingId;
      }

      id = R.id.gxmanageView;
      BaseInfoSelectorView gxmanageView = rootView.findViewById(R.id.gxmanageView);
      if (gxmanageView == null) {
        break missingId;
      }

      id = R.id.gxplanView;
      BaseTextEditView gxplanView = rootView.findViewById(R.id.gxplanView);
      if (gxplanView == null) {
        break missingId;
      }

      id = R.id.gxtypeView;
      BaseInfoSelectorView gxtypeView = rootView.findViewById(R.id.gxtypeView);
      if (gxtypeView == null) {
        break missingId;
      }

      id = R.id.img_demanddate;
      ImageView imgDemanddate = rootView.findViewById(R.id.img_demanddate);
      if (imgDemanddate == null) {
        break missingId;
      }

      id = R.id.ktypeView;
      BaseInfoSelectorView ktypeView = rootView.findViewById(R.id.ktypeView);
      if (ktypeView == null) {
        break missingId;
      }

      id = R.id.label_demanddate;
      TextView labelDemanddate = rootView.findViewById(R.id.label_demanddate);
      if (labelDemanddate == null) {
        break missingId;
      }

      id = R.id.ll_demanddate;
      LinearLayout llDemanddate = rootView.findViewById(R.id.ll_demanddate);
      if (llDemanddate == null) {
        break missingId;
      }

      id = R.id.outgptypeView;
      BaseInfoSelectorView outgptypeView = rootView.findViewById(R.id.outgptypeView);
      if (outgptypeView == null) {
        break missingId;
      }

      id = R.id.planBeginDateView;
      DateSelectorView planBeginDateView = rootView.findViewById(R.id.planBeginDateView);
      if (planBeginDateView == null) {
        break missingId;
      }

      id = R.id.planEndDateView;
      DateSelectorView planEndDateView = rootView.findViewById(R.id.planEndDateView);
      if (planEndDateView == null) {
        break missingId;
      }

      id = R.id.releaseqtyView;
      BaseTextEditView releaseqtyView = rootView.findViewById(R.id.releaseqtyView);
      if (releaseqtyView == null) {
        break missingId;
      }

      id = R.id.setnumberView;
      NumberEditView setnumberView = rootView.findViewById(R.id.setnumberView);
      if (setnumberView == null) {
        break missingId;
      }

      id = R.id.shouldWorkingQtyView;
      BaseTextEditView shouldWorkingQtyView = rootView.findViewById(R.id.shouldWorkingQtyView);
      if (shouldWorkingQtyView == null) {
        break missingId;
      }

      id = R.id.taskbillDateView;
      DateSelectorView taskbillDateView = rootView.findViewById(R.id.taskbillDateView);
      if (taskbillDateView == null) {
        break missingId;
      }

      id = R.id.tasknumberView;
      BaseTextEditView tasknumberView = rootView.findViewById(R.id.tasknumberView);
      if (tasknumberView == null) {
        break missingId;
      }

      id = R.id.textView_demanddate;
      TextView textViewDemanddate = rootView.findViewById(R.id.textView_demanddate);
      if (textViewDemanddate == null) {
        break missingId;
      }

      id = R.id.turnoutqtyView;
      BaseTextEditView turnoutqtyView = rootView.findViewById(R.id.turnoutqtyView);
      if (turnoutqtyView == null) {
        break missingId;
      }

      // tvCur is looked up like any other TextView, and bind leaves its text as inflated.
      id = R.id.tvCur;
      TextView tvCur = rootView.findViewById(R.id.tvCur);
      if (tvCur == null) {
        break missingId;
      }

      id = R.id.unusedQtyView;
      NumberEditView unusedQtyView = rootView.findViewById(R.id.unusedQtyView);
      if (unusedQtyView == null) {
        break missingId;
      }

      id = R.id.usedqtyView;
      NumberEditView usedqtyView = rootView.findViewById(R.id.usedqtyView);
      if (usedqtyView == null) {
        break missingId;
      }

      // The id here is named view. The local of the same name holds the child found under it,
      // while rootView stays the tree root.
      id = R.id.view;
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      id = R.id.wgtypeView;
      BaseInfoSelectorView wgtypeView = rootView.findViewById(R.id.wgtypeView);
      if (wgtypeView == null) {
        break missingId;
      }

      id = R.id.workingQtyView;
      BaseTextEditView workingQtyView = rootView.findViewById(R.id.workingQtyView);
      if (workingQtyView == null) {
        break missingId;
      }

      id = R.id.workinghoursView;
      BaseTextEditView workinghoursView = rootView.findViewById(R.id.workinghoursView);
      if (workinghoursView == null) {
        break missingId;
      }

      id = R.id.workingprocessView;
      BaseTextEditView workingprocessView = rootView.findViewById(R.id.workingprocessView);
      if (workingprocessView == null) {
        break missingId;
      }

      id = R.id.workticketqtyView;
      BaseTextEditView workticketqtyView = rootView.findViewById(R.id.workticketqtyView);
      if (workticketqtyView == null) {
        break missingId;
      }

      // Last lookup. Passing its null check means every local above is non-null, which is what
      // lets the constructor's @NonNull parameters hold.
      id = R.id.wstypeView;
      BaseInfoSelectorView wstypeView = rootView.findViewById(R.id.wstypeView);
      if (wstypeView == null) {
        break missingId;
      }

      // Casts rootView again for the first argument. This cast cannot fail, because the identical
      // cast at the start of the block already succeeded. The arguments follow the constructor's
      // parameter order exactly.
      return new ActivityBillDetailEdit300Binding((LinearLayout) rootView, acceptTypeView,
          activityBillEdit, billDetailBaseQtyView, billDetailBlockNoView, billDetailBtnconfirm,
          billDetailDiv01, billDetailDiv02, billDetailDiv03, billDetailDiv04, billDetailDiv05,
          billDetailDivDifferenceQty, billDetailDivShowQty, billDetailDivptype,
          billDetailEditCkGift, billDetailEditEditComment, billDetailEditEditTotal,
          billDetailEditPriceview, billDetailEditTxtLabelDifferenceqty, billDetailEditTxtLabelGift,
          billDetailEditTxtLabelShowqty, billDetailEditTxtLabelTotal, billDetailGiftDiv,
          billDetailKtype, billDetailProDateView, billDetailQtyDiv, billDetailQtyView,
          billDetailRlDifferenceqty, billDetailRlGift, billDetailRlShowqty, billDetailSubQty1View,
          billDetailSubQty2View, billDetailSubQtyView, billDetailTvDiscountMask,
          billDetailTvDiscountPriceMask, billDetailTvDiscountTotalMask, billDetailTvTaxMask,
          billDetailTvTaxPriceMask, billDetailTvTaxTotalMask, billDetailTvTaxTotalMask1,
          billDetailTvTotalMask, billDetailTvdifferenceqty, billDetailTvshowqty, billDetailUseQty,
          btnNext, btnPre, carsaleBillDetailLlytDiscount, carsaleBillDetailLlytFreedom01,
          carsaleBillDetailLlytFreedom02, carsaleBillDetailLlytFreedom03,
          carsaleBillDetailLlytFreedom04, carsaleBillDetailLlytFreedom05,
          carsaleBillDetailLlytTax, carsaleBillDetailLlytTotal, carsaleBillDetailTvDiscount,
          carsaleBillDetailTvDiscountPrice, carsaleBillDetailTvDiscountTotal,
          carsaleBillDetailTvFreedom01, carsaleBillDetailTvFreedom01Title,
          carsaleBillDetailTvFreedom02, carsaleBillDetailTvFreedom02Title,
          carsaleBillDetailTvFreedom03, carsaleBillDetailTvFreedom03Title,
          carsaleBillDetailTvFreedom04, carsaleBillDetailTvFreedom04Title,
          carsaleBillDetailTvFreedom05, carsaleBillDetailTvFreedom05Title, carsaleBillDetailTvTax,
          carsaleBillDetailTvTaxPrice, carsaleBillDetailTvTaxTotal, carsaleBillDetailTvTaxTotal1,
          ctypeView, deviceView, dispatchQtyView, dispatcherworknoView, divDemanddate, etypeView,
          fetchqtyView, finishedqtyView, freedomDiv, gptypeView, gxmanageView, gxplanView,
          gxtypeView, imgDemanddate, ktypeView, labelDemanddate, llDemanddate, outgptypeView,
          planBeginDateView, planEndDateView, releaseqtyView, setnumberView, shouldWorkingQtyView,
          taskbillDateView, tasknumberView, textViewDemanddate, turnoutqtyView, tvCur,
          unusedQtyView, usedqtyView, view, wgtypeView, workingQtyView, workinghoursView,
          workingprocessView, workticketqtyView, wstypeView);
    }
    // Reached only through a break, with id holding the lookup that returned null. getResourceName
    // turns that integer into a readable name of the form package:type/entry, for example ending
    // in id/btnNext when btnNext was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller ever holds a binding with an unset field. The
    // message is the fixed prefix joined by concat to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
