/*
 * Builds or wraps the activity_bill_detail_edit layout and gives callers one typed, non-null
 * reference for each view they need from it. The usual entry is inflate, which creates the view
 * tree, may add it to a parent, and then passes the tree to bind. bind can also be called directly
 * on a tree built from this layout elsewhere. bind looks up every required ID in a fixed order,
 * and only when all of them resolve does it call the private constructor, which stores each view
 * in a public final field. If any lookup returns null, no binding is created and a
 * NullPointerException naming the first missing ID is thrown instead.
 */
package com.nordenia.wlbbusinesscommon.databinding;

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

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.DateSelectorView;
import com.telvolia.core.controls.LabelMultiEditView;
import com.telvolia.core.controls.NumberEditView;
import com.telvolia.core.view.WlbEditText;

/**
 * The constructor is private and only bind calls it, and bind reaches that call only after every
 * lookup succeeded, so each field of a returned binding holds a view. The fields are final, so a
 * binding stays tied to the single tree it was built from; a freshly inflated copy of the layout
 * needs its own binding.
 */
public final class ActivityBillDetailEditBinding implements ViewBinding {
  /**
   * Holds the same object as activityBillEdit, because bind passes the root for both parameters;
   * getRoot returns this field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind checks this ID first. If it is absent, no later lookup runs, and this ID is the one named
   * in the exception.
   */
  @NonNull
  public final BaseInfoSelectorView acceptTypeView;

  /**
   * Not found by ID: bind casts the root view itself into this field, so it and getRoot() always
   * refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout activityBillEdit;

  @NonNull
  public final BaseTextEditView billDetailBaseQtyView;

  @NonNull
  public final BaseTextEditView billDetailBlockNoView;

  /**
   * Typed Button, so the view carrying this ID in the layout must be a Button or a subclass.
   * Otherwise the generic findViewById assignment in bind throws ClassCastException before the
   * missing-view check is reached.
   */
  @NonNull
  public final Button billDetailBtnconfirm;

  /**
   * Declared as a plain View, like the other div fields, so bind accepts any widget type under
   * this ID. Code that needs subclass methods must cast it first.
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
   * The only CheckBox in the binding. Any view under bill_detail_edit_ck_gift that is not a
   * CheckBox fails the cast in bind.
   */
  @NonNull
  public final CheckBox billDetailEditCkGift;

  @NonNull
  public final LabelMultiEditView billDetailEditEditComment;

  /**
   * A WlbEditText, although the neighbouring billDetailEditTxtLabel fields are plain TextViews.
   * The billDetailEdit prefix does not imply one widget type.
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

  @NonNull
  public final View billDetailGiftDiv;

  /**
   * Bound from R.id.bill_detail_ktype, which is a different ID from the one behind ktypeView. The
   * two fields are separate views, and changing one leaves the other untouched.
   */
  @NonNull
  public final BaseInfoSelectorView billDetailKtype;

  @NonNull
  public final DateSelectorView billDetailProDateView;

  @NonNull
  public final View billDetailQtyDiv;

  /**
   * One of six NumberEditView fields; the others are billDetailUseQty, fetchqtyView,
   * setnumberView, unusedQtyView and usedqtyView. Each is looked up by its own ID and cast to
   * NumberEditView in bind.
   */
  @NonNull
  public final NumberEditView billDetailQtyView;

  @NonNull
  public final RelativeLayout billDetailRlDifferenceqty;

  @NonNull
  public final RelativeLayout billDetailRlGift;

  @NonNull
  public final RelativeLayout billDetailRlShowqty;

  @NonNull
  public final BaseTextEditView billDetailSubQty1View;

  @NonNull
  public final BaseTextEditView billDetailSubQty2View;

  @NonNull
  public final BaseTextEditView billDetailSubQtyView;

  /**
   * The Mask fields are plain TextViews, while the carsaleBillDetailTv fields with similar stems
   * are WlbEditText. Each Mask field has its own ID, so the two groups are separate views.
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

  @NonNull
  public final TextView billDetailTvTaxTotalMask;

  /**
   * Bound from R.id.bill_detail_tvTax_TotalMask, with an underscore. That ID differs from
   * bill_detail_tvTaxTotalMask behind billDetailTvTaxTotalMask. Without the trailing 1, both IDs
   * would produce the same field name.
   */
  @NonNull
  public final TextView billDetailTvTaxTotalMask1;

  @NonNull
  public final TextView billDetailTvTotalMask;

  @NonNull
  public final TextView billDetailTvdifferenceqty;

  @NonNull
  public final TextView billDetailTvshowqty;

  @NonNull
  public final NumberEditView billDetailUseQty;

  @NonNull
  public final LinearLayout carsaleBillDetailLlytDiscount;

  /**
   * First of five parallel slots, numbered 01 to 05. Each slot is a LinearLayout container, a
   * WlbEditText and a TextView title under matching numbered IDs. Every slot has its own fields,
   * so code that treats all five alike has to touch each one.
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

  /**
   * The editable view of slot 01. Its label is carsaleBillDetailTvFreedom01Title, a plain TextView
   * bound from the ID with the Title suffix.
   */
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

  @NonNull
  public final WlbEditText carsaleBillDetailTvTaxTotal;

  /**
   * Bound from R.id.carsale_bill_detail_tvTax_Total. That ID differs from
   * carsale_bill_detail_tvTaxTotal only by the underscore, which is why this field carries the
   * trailing 1.
   */
  @NonNull
  public final WlbEditText carsaleBillDetailTvTaxTotal1;

  @NonNull
  public final BaseInfoSelectorView ctypeView;

  @NonNull
  public final BaseInfoSelectorView deviceView;

  @NonNull
  public final BaseTextEditView dispatchQtyView;

  @NonNull
  public final BaseTextEditView dispatcherworknoView;

  /**
   * One of five fields whose IDs share the demanddate stem: div_demanddate, img_demanddate,
   * label_demanddate, ll_demanddate and textView_demanddate. Each is bound separately and with its
   * own type.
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

  /**
   * A LinearLayout found by ID inside the tree. It is not the root, unlike activityBillEdit.
   */
  @NonNull
  public final LinearLayout llDemanddate;

  @NonNull
  public final BaseInfoSelectorView outgptypeView;

  /**
   * planBeginDateView and planEndDateView are independent DateSelectorView fields. Nothing in this
   * binding links or orders their values.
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
  public final NumberEditView unusedQtyView;

  @NonNull
  public final NumberEditView usedqtyView;

  /**
   * Bound from the ID literally named view and typed View, so any widget carrying that ID is
   * accepted.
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
   * The last ID bind checks. It is reached only when every earlier lookup has succeeded.
   */
  @NonNull
  public final BaseInfoSelectorView wstypeView;

  /**
   * Many neighbouring parameters share a type, such as View, TextView, WlbEditText and
   * BaseTextEditView. Swapping two of them in the call inside bind would still compile but would
   * store the wrong view in a field, so that argument list must match this parameter list one for
   * one.
   */
  private ActivityBillDetailEditBinding(@NonNull LinearLayout rootView,
      @NonNull BaseInfoSelectorView acceptTypeView, @NonNull LinearLayout activityBillEdit,
      @NonNull BaseTextEditView billDetailBaseQtyView,
      @NonNull BaseTextEditView billDetailBlockNoView, @NonNull Button billDetailBtnconfirm,
      @NonNull View billDetailDiv01, @NonNull View billDetailDiv02, @NonNull View billDetailDiv03,
      @NonNull View billDetailDiv04, @NonNull View billDetailDiv05,
      @NonNull View billDetailDivDifferenceQty, @NonNull View billDetailDivShowQty,
      @NonNull View billDetailDivptype, @NonNull CheckBox billDetailEditCkGift,
      @NonNull LabelMultiEditView billDetailEditEditComment,
      @NonNull WlbEditText billDetailEditEditTotal,
      @NonNull BaseTextEditView billDetailEditPriceview,
      @NonNull TextView billDetailEditTxtLabelDifferenceqty,
      @NonNull TextView billDetailEditTxtLabelGift, @NonNull TextView billDetailEditTxtLabelShowqty,
      @NonNull TextView billDetailEditTxtLabelTotal, @NonNull View billDetailGiftDiv,
      @NonNull BaseInfoSelectorView billDetailKtype,
      @NonNull DateSelectorView billDetailProDateView, @NonNull View billDetailQtyDiv,
      @NonNull NumberEditView billDetailQtyView,
      @NonNull RelativeLayout billDetailRlDifferenceqty, @NonNull RelativeLayout billDetailRlGift,
      @NonNull RelativeLayout billDetailRlShowqty, @NonNull BaseTextEditView billDetailSubQty1View,
      @NonNull BaseTextEditView billDetailSubQty2View,
      @NonNull BaseTextEditView billDetailSubQtyView, @NonNull TextView billDetailTvDiscountMask,
      @NonNull TextView billDetailTvDiscountPriceMask,
      @NonNull TextView billDetailTvDiscountTotalMask, @NonNull TextView billDetailTvTaxMask,
      @NonNull TextView billDetailTvTaxPriceMask, @NonNull TextView billDetailTvTaxTotalMask,
      @NonNull TextView billDetailTvTaxTotalMask1, @NonNull TextView billDetailTvTotalMask,
      @NonNull TextView billDetailTvdifferenceqty, @NonNull TextView billDetailTvshowqty,
      @NonNull NumberEditView billDetailUseQty,
      @NonNull LinearLayout carsaleBillDetailLlytDiscount,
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
      @NonNull TextView carsaleBillDetailTvFreedom05Title,
      @NonNull WlbEditText carsaleBillDetailTvTax, @NonNull WlbEditText carsaleBillDetailTvTaxPrice,
      @NonNull WlbEditText carsaleBillDetailTvTaxTotal,
      @NonNull WlbEditText carsaleBillDetailTvTaxTotal1, @NonNull BaseInfoSelectorView ctypeView,
      @NonNull BaseInfoSelectorView deviceView, @NonNull BaseTextEditView dispatchQtyView,
      @NonNull BaseTextEditView dispatcherworknoView, @NonNull View divDemanddate,
      @NonNull BaseInfoSelectorView etypeView, @NonNull NumberEditView fetchqtyView,
      @NonNull BaseTextEditView finishedqtyView, @NonNull BaseInfoSelectorView gptypeView,
      @NonNull BaseInfoSelectorView gxmanageView, @NonNull BaseTextEditView gxplanView,
      @NonNull BaseInfoSelectorView gxtypeView, @NonNull ImageView imgDemanddate,
      @NonNull BaseInfoSelectorView ktypeView, @NonNull TextView labelDemanddate,
      @NonNull LinearLayout llDemanddate, @NonNull BaseInfoSelectorView outgptypeView,
      @NonNull DateSelectorView planBeginDateView, @NonNull DateSelectorView planEndDateView,
      @NonNull BaseTextEditView releaseqtyView, @NonNull NumberEditView setnumberView,
      @NonNull BaseTextEditView shouldWorkingQtyView,
      @NonNull DateSelectorView taskbillDateView, @NonNull BaseTextEditView tasknumberView,
      @NonNull TextView textViewDemanddate, @NonNull BaseTextEditView turnoutqtyView,
      @NonNull NumberEditView unusedQtyView, @NonNull NumberEditView usedqtyView,
      @NonNull View view, @NonNull BaseInfoSelectorView wgtypeView,
      @NonNull BaseTextEditView workingQtyView, @NonNull BaseTextEditView workinghoursView,
      @NonNull BaseTextEditView workingprocessView, @NonNull BaseTextEditView workticketqtyView,
      @NonNull BaseInfoSelectorView wstypeView) {
    // rootView and activityBillEdit receive the same object from bind.
    this.rootView = rootView;
    this.acceptTypeView = acceptTypeView;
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
    this.billDetailTvTaxTotalMask1 = billDetailTvTaxTotalMask1;
    this.billDetailTvTotalMask = billDetailTvTotalMask;
    this.billDetailTvdifferenceqty = billDetailTvdifferenceqty;
    this.billDetailTvshowqty = billDetailTvshowqty;
    this.billDetailUseQty = billDetailUseQty;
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
    this.carsaleBillDetailTvTaxTotal1 = carsaleBillDetailTvTaxTotal1;
    this.ctypeView = ctypeView;
    this.deviceView = deviceView;
    this.dispatchQtyView = dispatchQtyView;
    this.dispatcherworknoView = dispatcherworknoView;
    this.divDemanddate = divDemanddate;
    this.etypeView = etypeView;
    this.fetchqtyView = fetchqtyView;
    this.finishedqtyView = finishedqtyView;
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
    this.unusedQtyView = unusedQtyView;
    this.usedqtyView = usedqtyView;
    // The constructor only assigns. It sets no listener, text or visibility, so each view keeps
    // what the layout gave it until a caller changes it.
    this.view = view;
    this.wgtypeView = wgtypeView;
    this.workingQtyView = workingQtyView;
    this.workinghoursView = workinghoursView;
    this.workingprocessView = workingprocessView;
    this.workticketqtyView = workticketqtyView;
    this.wstypeView = wstypeView;
  }

  /**
   * Implements ViewBinding.getRoot, whose declared type is View. Java allows the override to
   * narrow that to LinearLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillDetailEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. The returned root is in no
    // hierarchy until the caller adds it, for example with setContentView or addView. With a null
    // parent, LayoutInflater creates no layout params for the root, so the root element's layout_
    // sizing attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, parent.addView throws NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static ActivityBillDetailEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches afterwards, so root is the layout's own
    // top view and never the parent. Inflating with true would make LayoutInflater return the
    // parent, and bind would then run on the parent. A non-null parent is still passed so that
    // LayoutInflater builds root's layout params from it.
    View root = inflater.inflate(R.layout.activity_bill_detail_edit, parent, false);
    // Adding after inflation places root as the last child of parent, as addView without an index
    // does.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on root, not on parent, so views elsewhere in the parent that happen to share
    // these IDs are never bound.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, and every required ID must be found on it or below it.
   * findViewById searches the root and its descendants and returns the first match. If two views
   * in the tree share an ID, the one the search meets first is the one bound.
   */
  @NonNull
  public static ActivityBillDetailEditBinding bind(@NonNull View rootView) {
    // Every lookup breaks out on the first missing view, whose ID is then reported.
    int id;
    // The labelled block lets a failed lookup jump past the constructor call to the throw below.
    // Because the block ends in return, a break is the only way to reach the code after it.
    missingId: {
      // id is set before each lookup and left unchanged when the lookup fails, so after a break it
      // names exactly the view that was missing.
      id = R.id.acceptTypeView;
      // findViewById is generic, so this assignment casts to BaseInfoSelectorView. A view of an
      // unrelated type under this ID throws ClassCastException here instead of producing the
      // missing-view error.
      BaseInfoSelectorView acceptTypeView = rootView.findViewById(id);
      if (acceptTypeView == null) {
        break missingId;
      }

      // The root is taken as activityBillEdit without a lookup. This cast throws
      // ClassCastException if the root is not a LinearLayout. Because the cast comes after the
      // acceptTypeView check, a missing acceptTypeView is reported first even when the root has
      // the wrong type.
      LinearLayout activityBillEdit = (LinearLayout) rootView;

      // The lookups that follow go in the same order as the constructor's parameters, which are
      // sorted by field name with capitals before lowercase. The exception therefore names the
      // earliest missing ID in that order. For example, if ctypeView and wstypeView are both
      // absent, ctypeView is reported.
      id = R.id.bill_detail_baseQtyView;
      BaseTextEditView billDetailBaseQtyView = rootView.findViewById(id);
      if (billDetailBaseQtyView == null) {
        break missingId;
      }

      id = R.id.bill_detail_blockNoView;
      BaseTextEditView billDetailBlockNoView = rootView.findViewById(id);
      if (billDetailBlockNoView == null) {
        break missingId;
      }

      id = R.id.bill_detail_btnconfirm;
      Button billDetailBtnconfirm = rootView.findViewById(id);
      if (billDetailBtnconfirm == null) {
        break missingId;
      }

      id = R.id.bill_detail_div01;
      View billDetailDiv01 = rootView.findViewById(id);
      if (billDetailDiv01 == null) {
        break missingId;
      }

      id = R.id.bill_detail_div02;
      View billDetailDiv02 = rootView.findViewById(id);
      if (billDetailDiv02 == null) {
        break missingId;
      }

      id = R.id.bill_detail_div03;
      View billDetailDiv03 = rootView.findViewById(id);
      if (billDetailDiv03 == null) {
        break missingId;
      }

      id = R.id.bill_detail_div04;
      View billDetailDiv04 = rootView.findViewById(id);
      if (billDetailDiv04 == null) {
        break missingId;
      }

      id = R.id.bill_detail_div05;
      View billDetailDiv05 = rootView.findViewById(id);
      if (billDetailDiv05 == null) {
        break missingId;
      }

      id = R.id.bill_detail_divDifferenceQty;
      View billDetailDivDifferenceQty = rootView.findViewById(id);
      if (billDetailDivDifferenceQty == null) {
        break missingId;
      }

      id = R.id.bill_detail_divShowQty;
      View billDetailDivShowQty = rootView.findViewById(id);
      if (billDetailDivShowQty == null) {
        break missingId;
      }

      // bill_detail_divptype is checked after bill_detail_divShowQty, because S sorts before p in
      // this ordering.
      id = R.id.bill_detail_divptype;
      View billDetailDivptype = rootView.findViewById(id);
      if (billDetailDivptype == null) {
        break missingId;
      }

      id = R.id.bill_detail_edit_ck_gift;
      CheckBox billDetailEditCkGift = rootView.findViewById(id);
      if (billDetailEditCkGift == null) {
        break missingId;
      }

      id = R.id.bill_detail_edit_edit_comment;
      LabelMultiEditView billDetailEditEditComment = rootView.findViewById(id);
      if (billDetailEditEditComment == null) {
        break missingId;
      }

      id = R.id.bill_detail_edit_edit_total;
      WlbEditText billDetailEditEditTotal = rootView.findViewById(id);
      if (billDetailEditEditTotal == null) {
        break missingId;
      }

      id = R.id.bill_detail_edit_priceview;
      BaseTextEditView billDetailEditPriceview = rootView.findViewById(id);
      if (billDetailEditPriceview == null) {
        break missingId;
      }

      id = R.id.bill_detail_edit_txt_label_differenceqty;
      TextView billDetailEditTxtLabelDifferenceqty = rootView.findViewById(id);
      if (billDetailEditTxtLabelDifferenceqty == null) {
        break missingId;
      }

      id = R.id.bill_detail_edit_txt_label_gift;
      TextView billDetailEditTxtLabelGift = rootView.findViewById(id);
      if (billDetailEditTxtLabelGift == null) {
        break missingId;
      }

      id = R.id.bill_detail_edit_txt_label_showqty;
      TextView billDetailEditTxtLabelShowqty = rootView.findViewById(id);
      if (billDetailEditTxtLabelShowqty == null) {
        break missingId;
      }

      id = R.id.bill_detail_edit_txt_label_total;
      TextView billDetailEditTxtLabelTotal = rootView.findViewById(id);
      if (billDetailEditTxtLabelTotal == null) {
        break missingId;
      }

      id = R.id.bill_detail_gift_div;
      View billDetailGiftDiv = rootView.findViewById(id);
      if (billDetailGiftDiv == null) {
        break missingId;
      }

      id = R.id.bill_detail_ktype;
      BaseInfoSelectorView billDetailKtype = rootView.findViewById(id);
      if (billDetailKtype == null) {
        break missingId;
      }

      id = R.id.bill_detail_proDateView;
      DateSelectorView billDetailProDateView = rootView.findViewById(id);
      if (billDetailProDateView == null) {
        break missingId;
      }

      id = R.id.bill_detail_qty_div;
      View billDetailQtyDiv = rootView.findViewById(id);
      if (billDetailQtyDiv == null) {
        break missingId;
      }

      // Cast to NumberEditView, not BaseTextEditView as the neighbouring quantity lookups are.
      // Each ID's expected type is fixed by the variable it is assigned to.
      id = R.id.bill_detail_qtyView;
      NumberEditView billDetailQtyView = rootView.findViewById(id);
      if (billDetailQtyView == null) {
        break missingId;
      }

      id = R.id.bill_detail_rl_differenceqty;
      RelativeLayout billDetailRlDifferenceqty = rootView.findViewById(id);
      if (billDetailRlDifferenceqty == null) {
        break missingId;
      }

      id = R.id.bill_detail_rl_gift;
      RelativeLayout billDetailRlGift = rootView.findViewById(id);
      if (billDetailRlGift == null) {
        break missingId;
      }

      id = R.id.bill_detail_rl_showqty;
      RelativeLayout billDetailRlShowqty = rootView.findViewById(id);
      if (billDetailRlShowqty == null) {
        break missingId;
      }

      id = R.id.bill_detail_subQty1View;
      BaseTextEditView billDetailSubQty1View = rootView.findViewById(id);
      if (billDetailSubQty1View == null) {
        break missingId;
      }

      id = R.id.bill_detail_subQty2View;
      BaseTextEditView billDetailSubQty2View = rootView.findViewById(id);
      if (billDetailSubQty2View == null) {
        break missingId;
      }

      id = R.id.bill_detail_subQtyView;
      BaseTextEditView billDetailSubQtyView = rootView.findViewById(id);
      if (billDetailSubQtyView == null) {
        break missingId;
      }

      id = R.id.bill_detail_tvDiscountMask;
      TextView billDetailTvDiscountMask = rootView.findViewById(id);
      if (billDetailTvDiscountMask == null) {
        break missingId;
      }

      id = R.id.bill_detail_tvDiscountPriceMask;
      TextView billDetailTvDiscountPriceMask = rootView.findViewById(id);
      if (billDetailTvDiscountPriceMask == null) {
        break missingId;
      }

      id = R.id.bill_detail_tvDiscountTotalMask;
      TextView billDetailTvDiscountTotalMask = rootView.findViewById(id);
      if (billDetailTvDiscountTotalMask == null) {
        break missingId;
      }

      id = R.id.bill_detail_tvTaxMask;
      TextView billDetailTvTaxMask = rootView.findViewById(id);
      if (billDetailTvTaxMask == null) {
        break missingId;
      }

      id = R.id.bill_detail_tvTaxPriceMask;
      TextView billDetailTvTaxPriceMask = rootView.findViewById(id);
      if (billDetailTvTaxPriceMask == null) {
        break missingId;
      }

      id = R.id.bill_detail_tvTaxTotalMask;
      TextView billDetailTvTaxTotalMask = rootView.findViewById(id);
      if (billDetailTvTaxTotalMask == null) {
        break missingId;
      }

      // This ID has an underscore before TotalMask. It feeds billDetailTvTaxTotalMask1, not
      // billDetailTvTaxTotalMask, which was found just above.
      id = R.id.bill_detail_tvTax_TotalMask;
      TextView billDetailTvTaxTotalMask1 = rootView.findViewById(id);
      if (billDetailTvTaxTotalMask1 == null) {
        break missingId;
      }

      id = R.id.bill_detail_tvTotalMask;
      TextView billDetailTvTotalMask = rootView.findViewById(id);
      if (billDetailTvTotalMask == null) {
        break missingId;
      }

      id = R.id.bill_detail_tvdifferenceqty;
      TextView billDetailTvdifferenceqty = rootView.findViewById(id);
      if (billDetailTvdifferenceqty == null) {
        break missingId;
      }

      id = R.id.bill_detail_tvshowqty;
      TextView billDetailTvshowqty = rootView.findViewById(id);
      if (billDetailTvshowqty == null) {
        break missingId;
      }

      id = R.id.bill_detail_useQty;
      NumberEditView billDetailUseQty = rootView.findViewById(id);
      if (billDetailUseQty == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_llyt_discount;
      LinearLayout carsaleBillDetailLlytDiscount = rootView.findViewById(id);
      if (carsaleBillDetailLlytDiscount == null) {
        break missingId;
      }

      // The five Freedom container lookups run back to back. A layout missing, say, llytFreedom03
      // stops here, and the slot 01 and 02 editors further down are never checked.
      id = R.id.carsale_bill_detail_llytFreedom01;
      LinearLayout carsaleBillDetailLlytFreedom01 = rootView.findViewById(id);
      if (carsaleBillDetailLlytFreedom01 == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_llytFreedom02;
      LinearLayout carsaleBillDetailLlytFreedom02 = rootView.findViewById(id);
      if (carsaleBillDetailLlytFreedom02 == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_llytFreedom03;
      LinearLayout carsaleBillDetailLlytFreedom03 = rootView.findViewById(id);
      if (carsaleBillDetailLlytFreedom03 == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_llytFreedom04;
      LinearLayout carsaleBillDetailLlytFreedom04 = rootView.findViewById(id);
      if (carsaleBillDetailLlytFreedom04 == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_llytFreedom05;
      LinearLayout carsaleBillDetailLlytFreedom05 = rootView.findViewById(id);
      if (carsaleBillDetailLlytFreedom05 == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_llyt_tax;
      LinearLayout carsaleBillDetailLlytTax = rootView.findViewById(id);
      if (carsaleBillDetailLlytTax == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_llyt_total;
      LinearLayout carsaleBillDetailLlytTotal = rootView.findViewById(id);
      if (carsaleBillDetailLlytTotal == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_tvDiscount;
      WlbEditText carsaleBillDetailTvDiscount = rootView.findViewById(id);
      if (carsaleBillDetailTvDiscount == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_tvDiscountPrice;
      WlbEditText carsaleBillDetailTvDiscountPrice = rootView.findViewById(id);
      if (carsaleBillDetailTvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_tvDiscountTotal;
      WlbEditText carsaleBillDetailTvDiscountTotal = rootView.findViewById(id);
      if (carsaleBillDetailTvDiscountTotal == null) {
        break missingId;
      }

      // Each Freedom slot is looked up as an editor then its title, so a missing Freedom02Title is
      // reported only after slot 01 and the slot 02 editor were found.
      id = R.id.carsale_bill_detail_tvFreedom01;
      WlbEditText carsaleBillDetailTvFreedom01 = rootView.findViewById(id);
      if (carsaleBillDetailTvFreedom01 == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_tvFreedom01Title;
      TextView carsaleBillDetailTvFreedom01Title = rootView.findViewById(id);
      if (carsaleBillDetailTvFreedom01Title == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_tvFreedom02;
      WlbEditText carsaleBillDetailTvFreedom02 = rootView.findViewById(id);
      if (carsaleBillDetailTvFreedom02 == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_tvFreedom02Title;
      TextView carsaleBillDetailTvFreedom02Title = rootView.findViewById(id);
      if (carsaleBillDetailTvFreedom02Title == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_tvFreedom03;
      WlbEditText carsaleBillDetailTvFreedom03 = rootView.findViewById(id);
      if (carsaleBillDetailTvFreedom03 == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_tvFreedom03Title;
      TextView carsaleBillDetailTvFreedom03Title = rootView.findViewById(id);
      if (carsaleBillDetailTvFreedom03Title == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_tvFreedom04;
      WlbEditText carsaleBillDetailTvFreedom04 = rootView.findViewById(id);
      if (carsaleBillDetailTvFreedom04 == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_tvFreedom04Title;
      TextView carsaleBillDetailTvFreedom04Title = rootView.findViewById(id);
      if (carsaleBillDetailTvFreedom04Title == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_tvFreedom05;
      WlbEditText carsaleBillDetailTvFreedom05 = rootView.findViewById(id);
      if (carsaleBillDetailTvFreedom05 == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_tvFreedom05Title;
      TextView carsaleBillDetailTvFreedom05Title = rootView.findViewById(id);
      if (carsaleBillDetailTvFreedom05Title == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_tvTax;
      WlbEditText carsaleBillDetailTvTax = rootView.findViewById(id);
      if (carsaleBillDetailTvTax == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_tvTaxPrice;
      WlbEditText carsaleBillDetailTvTaxPrice = rootView.findViewById(id);
      if (carsaleBillDetailTvTaxPrice == null) {
        break missingId;
      }

      id = R.id.carsale_bill_detail_tvTaxTotal;
      WlbEditText carsaleBillDetailTvTaxTotal = rootView.findViewById(id);
      if (carsaleBillDetailTvTaxTotal == null) {
        break missingId;
      }

      // The underscore form of the tax total ID. It goes to carsaleBillDetailTvTaxTotal1, not
      // carsaleBillDetailTvTaxTotal.
      id = R.id.carsale_bill_detail_tvTax_Total;
      WlbEditText carsaleBillDetailTvTaxTotal1 = rootView.findViewById(id);
      if (carsaleBillDetailTvTaxTotal1 == null) {
        break missingId;
      }

      id = R.id.ctypeView;
      BaseInfoSelectorView ctypeView = rootView.findViewById(id);
      if (ctypeView == null) {
        break missingId;
      }

      id = R.id.deviceView;
      BaseInfoSelectorView deviceView = rootView.findViewById(id);
      if (deviceView == null) {
        break missingId;
      }

      id = R.id.dispatchQtyView;
      BaseTextEditView dispatchQtyView = rootView.findViewById(id);
      if (dispatchQtyView == null) {
        break missingId;
      }

      id = R.id.dispatcherworknoView;
      BaseTextEditView dispatcherworknoView = rootView.findViewById(id);
      if (dispatcherworknoView == null) {
        break missingId;
      }

      id = R.id.div_demanddate;
      View divDemanddate = rootView.findViewById(id);
      if (divDemanddate == null) {
        break missingId;
      }

      id = R.id.etypeView;
      BaseInfoSelectorView etypeView = rootView.findViewById(id);
      if (etypeView == null) {
        break missingId;
      }

      id = R.id.fetchqtyView;
      NumberEditView fetchqtyView = rootView.findViewById(id);
      if (fetchqtyView == null) {
        break missingId;
      }

      id = R.id.finishedqtyView;
      BaseTextEditView finishedqtyView = rootView.findViewById(id);
      if (finishedqtyView == null) {
        break missingId;
      }

      id = R.id.gptypeView;
      BaseInfoSelectorView gptypeView = rootView.findViewById(id);
      if (gptypeView == null) {
        break missingId;
      }

      id = R.id.gxmanageView;
      BaseInfoSelectorView gxmanageView = rootView.findViewById(id);
      if (gxmanageView == null) {
        break missingId;
      }

      id = R.id.gxplanView;
      BaseTextEditView gxplanView = rootView.findViewById(id);
      if (gxplanView == null) {
        break missingId;
      }

      id = R.id.gxtypeView;
      BaseInfoSelectorView gxtypeView = rootView.findViewById(id);
      if (gxtypeView == null) {
        break missingId;
      }

      // Cast to ImageView. Any non-ImageView under img_demanddate fails here with
      // ClassCastException.
      id = R.id.img_demanddate;
      ImageView imgDemanddate = rootView.findViewById(id);
      if (imgDemanddate == null) {
        break missingId;
      }

      id = R.id.ktypeView;
      BaseInfoSelectorView ktypeView = rootView.findViewById(id);
      if (ktypeView == null) {
        break missingId;
      }

      id = R.id.label_demanddate;
      TextView labelDemanddate = rootView.findViewById(id);
      if (labelDemanddate == null) {
        break missingId;
      }

      // Unlike activityBillEdit, this LinearLayout comes from a lookup and can be missing.
      id = R.id.ll_demanddate;
      LinearLayout llDemanddate = rootView.findViewById(id);
      if (llDemanddate == null) {
        break missingId;
      }

      id = R.id.outgptypeView;
      BaseInfoSelectorView outgptypeView = rootView.findViewById(id);
      if (outgptypeView == null) {
        break missingId;
      }

      id = R.id.planBeginDateView;
      DateSelectorView planBeginDateView = rootView.findViewById(id);
      if (planBeginDateView == null) {
        break missingId;
      }

      id = R.id.planEndDateView;
      DateSelectorView planEndDateView = rootView.findViewById(id);
      if (planEndDateView == null) {
        break missingId;
      }

      id = R.id.releaseqtyView;
      BaseTextEditView releaseqtyView = rootView.findViewById(id);
      if (releaseqtyView == null) {
        break missingId;
      }

      id = R.id.setnumberView;
      NumberEditView setnumberView = rootView.findViewById(id);
      if (setnumberView == null) {
        break missingId;
      }

      id = R.id.shouldWorkingQtyView;
      BaseTextEditView shouldWorkingQtyView = rootView.findViewById(id);
      if (shouldWorkingQtyView == null) {
        break missingId;
      }

      id = R.id.taskbillDateView;
      DateSelectorView taskbillDateView = rootView.findViewById(id);
      if (taskbillDateView == null) {
        break missingId;
      }

      id = R.id.tasknumberView;
      BaseTextEditView tasknumberView = rootView.findViewById(id);
      if (tasknumberView == null) {
        break missingId;
      }

      id = R.id.textView_demanddate;
      TextView textViewDemanddate = rootView.findViewById(id);
      if (textViewDemanddate == null) {
        break missingId;
      }

      id = R.id.turnoutqtyView;
      BaseTextEditView turnoutqtyView = rootView.findViewById(id);
      if (turnoutqtyView == null) {
        break missingId;
      }

      id = R.id.unusedQtyView;
      NumberEditView unusedQtyView = rootView.findViewById(id);
      if (unusedQtyView == null) {
        break missingId;
      }

      id = R.id.usedqtyView;
      NumberEditView usedqtyView = rootView.findViewById(id);
      if (usedqtyView == null) {
        break missingId;
      }

      // A lookup by the ID named view, typed View, so only absence can make it fail.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.wgtypeView;
      BaseInfoSelectorView wgtypeView = rootView.findViewById(id);
      if (wgtypeView == null) {
        break missingId;
      }

      id = R.id.workingQtyView;
      BaseTextEditView workingQtyView = rootView.findViewById(id);
      if (workingQtyView == null) {
        break missingId;
      }

      id = R.id.workinghoursView;
      BaseTextEditView workinghoursView = rootView.findViewById(id);
      if (workinghoursView == null) {
        break missingId;
      }

      id = R.id.workingprocessView;
      BaseTextEditView workingprocessView = rootView.findViewById(id);
      if (workingprocessView == null) {
        break missingId;
      }

      id = R.id.workticketqtyView;
      BaseTextEditView workticketqtyView = rootView.findViewById(id);
      if (workticketqtyView == null) {
        break missingId;
      }

      // The final check. Passing it means every required view is present, and the constructor call
      // below runs.
      id = R.id.wstypeView;
      BaseInfoSelectorView wstypeView = rootView.findViewById(id);
      if (wstypeView == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter. The earlier cast to activityBillEdit
      // already succeeded, so this one cannot fail, and both parameters receive the same object.
      return new ActivityBillDetailEditBinding((LinearLayout) rootView, acceptTypeView,
          activityBillEdit, billDetailBaseQtyView, billDetailBlockNoView, billDetailBtnconfirm,
          billDetailDiv01, billDetailDiv02, billDetailDiv03, billDetailDiv04, billDetailDiv05,
          billDetailDivDifferenceQty, billDetailDivShowQty, billDetailDivptype,
          billDetailEditCkGift, billDetailEditEditComment, billDetailEditEditTotal,
          billDetailEditPriceview, billDetailEditTxtLabelDifferenceqty,
          billDetailEditTxtLabelGift, billDetailEditTxtLabelShowqty, billDetailEditTxtLabelTotal,
          billDetailGiftDiv, billDetailKtype, billDetailProDateView, billDetailQtyDiv,
          billDetailQtyView, billDetailRlDifferenceqty, billDetailRlGift, billDetailRlShowqty,
          billDetailSubQty1View, billDetailSubQty2View, billDetailSubQtyView,
          billDetailTvDiscountMask, billDetailTvDiscountPriceMask, billDetailTvDiscountTotalMask,
          billDetailTvTaxMask, billDetailTvTaxPriceMask, billDetailTvTaxTotalMask,
          billDetailTvTaxTotalMask1, billDetailTvTotalMask, billDetailTvdifferenceqty,
          billDetailTvshowqty, billDetailUseQty, carsaleBillDetailLlytDiscount,
          carsaleBillDetailLlytFreedom01, carsaleBillDetailLlytFreedom02,
          carsaleBillDetailLlytFreedom03, carsaleBillDetailLlytFreedom04,
          carsaleBillDetailLlytFreedom05, carsaleBillDetailLlytTax, carsaleBillDetailLlytTotal,
          carsaleBillDetailTvDiscount, carsaleBillDetailTvDiscountPrice,
          carsaleBillDetailTvDiscountTotal, carsaleBillDetailTvFreedom01,
          carsaleBillDetailTvFreedom01Title, carsaleBillDetailTvFreedom02,
          carsaleBillDetailTvFreedom02Title, carsaleBillDetailTvFreedom03,
          carsaleBillDetailTvFreedom03Title, carsaleBillDetailTvFreedom04,
          carsaleBillDetailTvFreedom04Title, carsaleBillDetailTvFreedom05,
          carsaleBillDetailTvFreedom05Title, carsaleBillDetailTvTax, carsaleBillDetailTvTaxPrice,
          carsaleBillDetailTvTaxTotal, carsaleBillDetailTvTaxTotal1, ctypeView, deviceView,
          dispatchQtyView, dispatcherworknoView, divDemanddate, etypeView, fetchqtyView,
          finishedqtyView, gptypeView, gxmanageView, gxplanView, gxtypeView, imgDemanddate,
          ktypeView, labelDemanddate, llDemanddate, outgptypeView, planBeginDateView,
          planEndDateView, releaseqtyView, setnumberView, shouldWorkingQtyView, taskbillDateView,
          tasknumberView, textViewDemanddate, turnoutqtyView, unusedQtyView, usedqtyView, view,
          wgtypeView, workingQtyView, workinghoursView, workingprocessView, workticketqtyView,
          wstypeView);
    }
    // Reached only through a break, with id still holding the missing view's ID. getResourceName
    // turns the integer into the full package:type/entry name, so the message shows the readable
    // ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly filled binding. Only the
    // first missing ID appears in the message; any other absent IDs stay unreported until this one
    // is present in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
