/*
 * Binds the views of the activity_expense_reimbursement_fromv300 layout to typed public final
 * fields, so callers can reach them without doing their own lookups. Both inflate overloads build
 * the tree from that layout and pass its root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind looks up thirty-five child views by id in a fixed order and stops at
 * the first one that is absent, reporting it by resource name in a NullPointerException. Only a
 * complete set reaches the private constructor, so a returned binding never holds a null view.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.baseinfo.view.PaymentAccountView;
import com.nordenia.wlbbusinesscommon.billview.BillReimburseLoanItemview;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorViewfromv300;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.BaseTextEditViewfromv300;
import com.telvolia.core.controls.DateSelectorViewfromv300;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.view.photochooser.LCCImageBox;
import com.nordenia.wlbcore.view.swipeview.SwipeView;

/**
 * Holds one final reference per looked-up view plus the root, each set once by the constructor.
 * The fields keep pointing at the views found when bind ran, even if those views are later removed
 * or replaced in the tree.
 */
public final class ActivityExpenseReimbursementFromv300Binding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot typed as RelativeLayout; bind
   * casts the view it was given to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.billDateView. Like every public field below, it may sit at any depth under
   * the root, because findViewById searches the root and all its descendants.
   */
  @NonNull
  public final DateSelectorViewfromv300 billDateView;

  @NonNull
  public final Button btnSave;

  /**
   * Looked up under R.id.change_submittype. Field names drop the underscores of their ids and
   * capitalise the next letter, so renaming the id in the layout also means changing the lookup in
   * bind.
   */
  @NonNull
  public final ImageView changeSubmittype;

  @NonNull
  public final TextView contactLoanBill;

  @NonNull
  public final BaseInfoSelectorViewfromv300 dtypeView;

  @NonNull
  public final BaseInfoSelectorViewfromv300 etypeView;

  @NonNull
  public final TextView expenseItem;

  @NonNull
  public final View expenseItemLineView;

  @NonNull
  public final ImageView expenseItemMustinputImg;

  @NonNull
  public final LCCImageBox imagebox;

  @NonNull
  public final LinearLayout llytBottomView;

  @NonNull
  public final LinearLayout llytReimbursementParentview;

  @NonNull
  public final BillReimburseLoanItemview loanBill;

  @NonNull
  public final Button loanBillBtndelete;

  @NonNull
  public final View loanBillLineView;

  @NonNull
  public final SwipeView loanBillSwipeview;

  @NonNull
  public final TextView modifyReceiveInfo;

  @NonNull
  public final BaseInfoSelectorViewfromv300 mtypeView;

  @NonNull
  public final PaymentAccountView receiveCard;

  @NonNull
  public final View receiveCardBottomView;

  @NonNull
  public final Button receiveCardBtndelete;

  @NonNull
  public final SwipeView receiveCardSwipeview;

  /**
   * Only the RecyclerView itself is bound here; no adapter or layout manager is set on it, so the
   * caller has to attach both before any rows appear.
   */
  @NonNull
  public final RecyclerView recyclerReimbursementFeeItem;

  @NonNull
  public final BaseTextEditViewfromv300 reimbursementReason;

  @NonNull
  public final RelativeLayout rlytAnnex;

  @NonNull
  public final RelativeLayout rlytBillBottomSubmit;

  @NonNull
  public final EllipsizeTextView txtLoanTotal;

  @NonNull
  public final EllipsizeTextView txtReimbursementPayTotal;

  @NonNull
  public final EllipsizeTextView txtReimbursementTotal;

  @NonNull
  public final EllipsizeTextView txtReturnTotal;

  /**
   * userdefined01View to userdefined05View share one type and are bound by separate ids. bind
   * checks them in numeric order, so a layout missing several of them reports the lowest-numbered
   * one.
   */
  @NonNull
  public final BaseTextEditViewfromv300 userdefined01View;

  @NonNull
  public final BaseTextEditViewfromv300 userdefined02View;

  @NonNull
  public final BaseTextEditViewfromv300 userdefined03View;

  @NonNull
  public final BaseTextEditViewfromv300 userdefined04View;

  @NonNull
  public final BaseTextEditViewfromv300 userdefined05View;

  /**
   * Private, so bind is the only way to build an instance. It stores each argument without checks
   * because bind has already rejected null for every view. The parameter order matches both the
   * field order and the lookup order in bind, so adding a view means extending all three.
   */
  private ActivityExpenseReimbursementFromv300Binding(@NonNull RelativeLayout rootView,
      @NonNull DateSelectorViewfromv300 billDateView, @NonNull Button btnSave,
      @NonNull ImageView changeSubmittype, @NonNull TextView contactLoanBill,
      @NonNull BaseInfoSelectorViewfromv300 dtypeView,
      @NonNull BaseInfoSelectorViewfromv300 etypeView, @NonNull TextView expenseItem,
      @NonNull View expenseItemLineView, @NonNull ImageView expenseItemMustinputImg,
      @NonNull LCCImageBox imagebox, @NonNull LinearLayout llytBottomView,
      @NonNull LinearLayout llytReimbursementParentview, @NonNull BillReimburseLoanItemview loanBill,
      @NonNull Button loanBillBtndelete, @NonNull View loanBillLineView,
      @NonNull SwipeView loanBillSwipeview, @NonNull TextView modifyReceiveInfo,
      @NonNull BaseInfoSelectorViewfromv300 mtypeView, @NonNull PaymentAccountView receiveCard,
      @NonNull View receiveCardBottomView, @NonNull Button receiveCardBtndelete,
      @NonNull SwipeView receiveCardSwipeview, @NonNull RecyclerView recyclerReimbursementFeeItem,
      @NonNull BaseTextEditViewfromv300 reimbursementReason, @NonNull RelativeLayout rlytAnnex,
      @NonNull RelativeLayout rlytBillBottomSubmit, @NonNull EllipsizeTextView txtLoanTotal,
      @NonNull EllipsizeTextView txtReimbursementPayTotal,
      @NonNull EllipsizeTextView txtReimbursementTotal, @NonNull EllipsizeTextView txtReturnTotal,
      @NonNull BaseTextEditViewfromv300 userdefined01View,
      @NonNull BaseTextEditViewfromv300 userdefined02View,
      @NonNull BaseTextEditViewfromv300 userdefined03View,
      @NonNull BaseTextEditViewfromv300 userdefined04View,
      @NonNull BaseTextEditViewfromv300 userdefined05View) {
    this.rootView = rootView;
    this.billDateView = billDateView;
    this.btnSave = btnSave;
    this.changeSubmittype = changeSubmittype;
    this.contactLoanBill = contactLoanBill;
    this.dtypeView = dtypeView;
    this.etypeView = etypeView;
    this.expenseItem = expenseItem;
    this.expenseItemLineView = expenseItemLineView;
    this.expenseItemMustinputImg = expenseItemMustinputImg;
    this.imagebox = imagebox;
    this.llytBottomView = llytBottomView;
    this.llytReimbursementParentview = llytReimbursementParentview;
    this.loanBill = loanBill;
    this.loanBillBtndelete = loanBillBtndelete;
    this.loanBillLineView = loanBillLineView;
    this.loanBillSwipeview = loanBillSwipeview;
    this.modifyReceiveInfo = modifyReceiveInfo;
    this.mtypeView = mtypeView;
    this.receiveCard = receiveCard;
    this.receiveCardBottomView = receiveCardBottomView;
    this.receiveCardBtndelete = receiveCardBtndelete;
    this.receiveCardSwipeview = receiveCardSwipeview;
    this.recyclerReimbursementFeeItem = recyclerReimbursementFeeItem;
    this.reimbursementReason = reimbursementReason;
    this.rlytAnnex = rlytAnnex;
    this.rlytBillBottomSubmit = rlytBillBottomSubmit;
    this.txtLoanTotal = txtLoanTotal;
    this.txtReimbursementPayTotal = txtReimbursementPayTotal;
    this.txtReimbursementTotal = txtReimbursementTotal;
    this.txtReturnTotal = txtReturnTotal;
    this.userdefined01View = userdefined01View;
    this.userdefined02View = userdefined02View;
    this.userdefined03View = userdefined03View;
    this.userdefined04View = userdefined04View;
    this.userdefined05View = userdefined05View;
  }

  /**
   * Returns the same view that was passed to bind, cast to RelativeLayout; on the inflate paths
   * this is the layout's top-level view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no LayoutParams from any
   * container.
   */
  @NonNull
  public static ActivityExpenseReimbursementFromv300Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to LayoutInflater.inflate only so it can build layout params, with
   * attachToRoot fixed to false, and attaching happens afterwards through addView. When
   * attachToParent is true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityExpenseReimbursementFromv300Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_expense_reimbursement_fromv300, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Fails fast: the first absent id ends the search, so one call reports at most one missing view
   * even when several are absent. A view found under an id but of a different type fails with a
   * ClassCastException at its assignment rather than the NullPointerException below.
   */
  @NonNull
  public static ActivityExpenseReimbursementFromv300Binding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // id is set before each findViewById so that after a break it still names the view just
    // searched. The return at the end of the block is the only way out when every view is present.
    missingId: {
      // Example: if the layout lacks both billDateView and btnSave, the break here leaves id as
      // R.id.billDateView, and btnSave is never searched.
      id = R.id.billDateView;
      DateSelectorViewfromv300 billDateView = rootView.findViewById(id);
      if (billDateView == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.change_submittype;
      ImageView changeSubmittype = rootView.findViewById(id);
      if (changeSubmittype == null) {
        break missingId;
      }

      id = R.id.contactLoanBill;
      TextView contactLoanBill = rootView.findViewById(id);
      if (contactLoanBill == null) {
        break missingId;
      }

      id = R.id.dtypeView;
      BaseInfoSelectorViewfromv300 dtypeView = rootView.findViewById(id);
      if (dtypeView == null) {
        break missingId;
      }

      id = R.id.etypeView;
      BaseInfoSelectorViewfromv300 etypeView = rootView.findViewById(id);
      if (etypeView == null) {
        break missingId;
      }

      id = R.id.expenseItem;
      TextView expenseItem = rootView.findViewById(id);
      if (expenseItem == null) {
        break missingId;
      }

      id = R.id.expenseItemLineView;
      View expenseItemLineView = rootView.findViewById(id);
      if (expenseItemLineView == null) {
        break missingId;
      }

      id = R.id.expenseItem_mustinput_img;
      ImageView expenseItemMustinputImg = rootView.findViewById(id);
      if (expenseItemMustinputImg == null) {
        break missingId;
      }

      id = R.id.imagebox;
      LCCImageBox imagebox = rootView.findViewById(id);
      if (imagebox == null) {
        break missingId;
      }

      id = R.id.llyt_bottom_view;
      LinearLayout llytBottomView = rootView.findViewById(id);
      if (llytBottomView == null) {
        break missingId;
      }

      id = R.id.llyt_reimbursement_parentview;
      LinearLayout llytReimbursementParentview = rootView.findViewById(id);
      if (llytReimbursementParentview == null) {
        break missingId;
      }

      id = R.id.loanBill;
      BillReimburseLoanItemview loanBill = rootView.findViewById(id);
      if (loanBill == null) {
        break missingId;
      }

      id = R.id.loanBill_btndelete;
      Button loanBillBtndelete = rootView.findViewById(id);
      if (loanBillBtndelete == null) {
        break missingId;
      }

      id = R.id.loanBillLineView;
      View loanBillLineView = rootView.findViewById(id);
      if (loanBillLineView == null) {
        break missingId;
      }

      id = R.id.loanBill_swipeview;
      SwipeView loanBillSwipeview = rootView.findViewById(id);
      if (loanBillSwipeview == null) {
        break missingId;
      }

      id = R.id.modifyReceiveInfo;
      TextView modifyReceiveInfo = rootView.findViewById(id);
      if (modifyReceiveInfo == null) {
        break missingId;
      }

      id = R.id.mtypeView;
      BaseInfoSelectorViewfromv300 mtypeView = rootView.findViewById(id);
      if (mtypeView == null) {
        break missingId;
      }

      id = R.id.receiveCard;
      PaymentAccountView receiveCard = rootView.findViewById(id);
      if (receiveCard == null) {
        break missingId;
      }

      id = R.id.receiveCardBottomView;
      View receiveCardBottomView = rootView.findViewById(id);
      if (receiveCardBottomView == null) {
        break missingId;
      }

      id = R.id.receiveCard_btndelete;
      Button receiveCardBtndelete = rootView.findViewById(id);
      if (receiveCardBtndelete == null) {
        break missingId;
      }

      id = R.id.receiveCard_swipeview;
      SwipeView receiveCardSwipeview = rootView.findViewById(id);
      if (receiveCardSwipeview == null) {
        break missingId;
      }

      id = R.id.recycler_reimbursementFeeItem;
      RecyclerView recyclerReimbursementFeeItem = rootView.findViewById(id);
      if (recyclerReimbursementFeeItem == null) {
        break missingId;
      }

      id = R.id.reimbursementReason;
      BaseTextEditViewfromv300 reimbursementReason = rootView.findViewById(id);
      if (reimbursementReason == null) {
        break missingId;
      }

      id = R.id.rlyt_annex;
      RelativeLayout rlytAnnex = rootView.findViewById(id);
      if (rlytAnnex == null) {
        break missingId;
      }

      id = R.id.rlyt_bill_bottom_submit;
      RelativeLayout rlytBillBottomSubmit = rootView.findViewById(id);
      if (rlytBillBottomSubmit == null) {
        break missingId;
      }

      id = R.id.txtLoanTotal;
      EllipsizeTextView txtLoanTotal = rootView.findViewById(id);
      if (txtLoanTotal == null) {
        break missingId;
      }

      id = R.id.txtReimbursementPayTotal;
      EllipsizeTextView txtReimbursementPayTotal = rootView.findViewById(id);
      if (txtReimbursementPayTotal == null) {
        break missingId;
      }

      id = R.id.txtReimbursementTotal;
      EllipsizeTextView txtReimbursementTotal = rootView.findViewById(id);
      if (txtReimbursementTotal == null) {
        break missingId;
      }

      id = R.id.txtReturnTotal;
      EllipsizeTextView txtReturnTotal = rootView.findViewById(id);
      if (txtReturnTotal == null) {
        break missingId;
      }

      id = R.id.userdefined01View;
      BaseTextEditViewfromv300 userdefined01View = rootView.findViewById(id);
      if (userdefined01View == null) {
        break missingId;
      }

      id = R.id.userdefined02View;
      BaseTextEditViewfromv300 userdefined02View = rootView.findViewById(id);
      if (userdefined02View == null) {
        break missingId;
      }

      id = R.id.userdefined03View;
      BaseTextEditViewfromv300 userdefined03View = rootView.findViewById(id);
      if (userdefined03View == null) {
        break missingId;
      }

      id = R.id.userdefined04View;
      BaseTextEditViewfromv300 userdefined04View = rootView.findViewById(id);
      if (userdefined04View == null) {
        break missingId;
      }

      id = R.id.userdefined05View;
      BaseTextEditViewfromv300 userdefined05View = rootView.findViewById(id);
      if (userdefined05View == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups returned non-null. The cast requires the view
      // handed to bind to be a RelativeLayout, otherwise a ClassCastException is thrown here.
      return new ActivityExpenseReimbursementFromv300Binding((RelativeLayout) rootView,
          billDateView, btnSave, changeSubmittype, contactLoanBill, dtypeView, etypeView,
          expenseItem, expenseItemLineView, expenseItemMustinputImg, imagebox, llytBottomView,
          llytReimbursementParentview, loanBill, loanBillBtndelete, loanBillLineView,
          loanBillSwipeview, modifyReceiveInfo, mtypeView, receiveCard, receiveCardBottomView,
          receiveCardBtndelete, receiveCardSwipeview, recyclerReimbursementFeeItem,
          reimbursementReason, rlytAnnex, rlytBillBottomSubmit, txtLoanTotal,
          txtReimbursementPayTotal, txtReimbursementTotal, txtReturnTotal, userdefined01View,
          userdefined02View, userdefined03View, userdefined04View, userdefined05View);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message names the
    // layout id (for example ending in id/change_submittype) rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
