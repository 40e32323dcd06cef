/*
 * Binds an expense-reimbursement screen layout to typed fields so callers can reach its child
 * views without repeated lookups. The inflate overloads build the view tree from the layout
 * resource and then hand it to bind, and callers that already hold an inflated tree call bind
 * directly. bind looks up every required child by ID, in a fixed order, and stops at the first one
 * that is absent, throwing a NullPointerException that names that ID's resource name. If all
 * lookups succeed, the private constructor stores each view in a final field, so a returned
 * binding never holds a null view.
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
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.DateSelectorView;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.view.photochooser.LCCImageBox;
import com.nordenia.wlbcore.view.swipeview.SwipeView;

/**
 * Instances are immutable holders: every field is final and is assigned once in the constructor,
 * and no method changes them afterwards.
 */
public final class ActivityExpenseReimbursementBinding implements ViewBinding {
  /**
   * Holds the same view object that was passed to bind, cast to RelativeLayout, and getRoot
   * returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field below comes from one findViewById lookup in bind, and bind returns only
   * after every lookup has been checked for null.
   */
  @NonNull
  public final DateSelectorView billDateView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView contactLoanBill;

  @NonNull
  public final BaseInfoSelectorView dtypeView;

  @NonNull
  public final BaseInfoSelectorView etypeView;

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

  /**
   * The loan-bill view, its delete button, line view and swipe view are four separate IDs and are
   * checked one by one, so each must be present in the layout on its own.
   */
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
  public final BaseInfoSelectorView mtypeView;

  @NonNull
  public final PaymentAccountView receiveCard;

  @NonNull
  public final View receiveCardBottomView;

  @NonNull
  public final Button receiveCardBtndelete;

  @NonNull
  public final SwipeView receiveCardSwipeview;

  @NonNull
  public final RecyclerView recyclerReimbursementFeeItem;

  @NonNull
  public final BaseTextEditView reimbursementReason;

  @NonNull
  public final RelativeLayout rlytAnnex;

  @NonNull
  public final EllipsizeTextView txtLoanTotal;

  @NonNull
  public final EllipsizeTextView txtReimbursementPayTotal;

  @NonNull
  public final EllipsizeTextView txtReimbursementTotal;

  @NonNull
  public final EllipsizeTextView txtReturnTotal;

  /**
   * The five user-defined text editors are each required, and bind fails on the first one missing
   * even when the other four are present.
   */
  @NonNull
  public final BaseTextEditView userdefined01View;

  @NonNull
  public final BaseTextEditView userdefined02View;

  @NonNull
  public final BaseTextEditView userdefined03View;

  @NonNull
  public final BaseTextEditView userdefined04View;

  @NonNull
  public final BaseTextEditView userdefined05View;

  /**
   * Private, so bind is the only path that creates an instance. Arguments are positional, and
   * several neighbours share a type (three BaseInfoSelectorView, four EllipsizeTextView, five
   * BaseTextEditView), so if the order in bind's call is swapped it still compiles but wires the
   * wrong view into a field.
   */
  private ActivityExpenseReimbursementBinding(@NonNull RelativeLayout rootView,
      @NonNull DateSelectorView billDateView, @NonNull Button btnSave,
      @NonNull TextView contactLoanBill, @NonNull BaseInfoSelectorView dtypeView,
      @NonNull BaseInfoSelectorView etypeView, @NonNull TextView expenseItem,
      @NonNull View expenseItemLineView, @NonNull ImageView expenseItemMustinputImg,
      @NonNull LCCImageBox imagebox, @NonNull LinearLayout llytBottomView,
      @NonNull LinearLayout llytReimbursementParentview, @NonNull BillReimburseLoanItemview loanBill,
      @NonNull Button loanBillBtndelete, @NonNull View loanBillLineView,
      @NonNull SwipeView loanBillSwipeview, @NonNull TextView modifyReceiveInfo,
      @NonNull BaseInfoSelectorView mtypeView, @NonNull PaymentAccountView receiveCard,
      @NonNull View receiveCardBottomView, @NonNull Button receiveCardBtndelete,
      @NonNull SwipeView receiveCardSwipeview,
      @NonNull RecyclerView recyclerReimbursementFeeItem,
      @NonNull BaseTextEditView reimbursementReason, @NonNull RelativeLayout rlytAnnex,
      @NonNull EllipsizeTextView txtLoanTotal, @NonNull EllipsizeTextView txtReimbursementPayTotal,
      @NonNull EllipsizeTextView txtReimbursementTotal, @NonNull EllipsizeTextView txtReturnTotal,
      @NonNull BaseTextEditView userdefined01View, @NonNull BaseTextEditView userdefined02View,
      @NonNull BaseTextEditView userdefined03View, @NonNull BaseTextEditView userdefined04View,
      @NonNull BaseTextEditView userdefined05View) {
    // Plain assignments with no checks; non-nullness rests entirely on the null tests in bind.
    this.rootView = rootView;
    this.billDateView = billDateView;
    this.btnSave = btnSave;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpenseReimbursementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpenseReimbursementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because inflating with true returns the parent
    // rather than the layout root; attaching by hand afterwards keeps root pointing at the
    // layout's own top view.
    View root = inflater.inflate(R.layout.activity_expense_reimbursement, parent, false);
    // If attachToParent is true, parent must be non-null; a null parent makes the addView call
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so when a view is missing the root may already have been
    // added to parent before bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityExpenseReimbursementBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // The labeled block exits early in only one way: a break right after a lookup that returned
    // null. At that point id still holds the failing ID. The only normal way out is the return, so
    // control reaches the error code below only on a missing view.
    missingId: {
      id = R.id.billDateView;
      // findViewById is generic, so the result is cast to the local's type on assignment. A view
      // that exists under this ID but has a different class throws ClassCastException here, not
      // the missing-view error. It also searches the root itself, and when an ID is duplicated it
      // returns the first match it finds.
      DateSelectorView billDateView = rootView.findViewById(id);
      if (billDateView == null) {
        break missingId;
      }

      // Order matters only for reporting. If both btnSave and etypeView are absent, btnSave is
      // checked first, so id is R.id.btnSave at the break and the message names btnSave. The
      // billDateView already found is simply discarded.
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.contactLoanBill;
      TextView contactLoanBill = rootView.findViewById(id);
      if (contactLoanBill == null) {
        break missingId;
      }

      id = R.id.dtypeView;
      BaseInfoSelectorView dtypeView = rootView.findViewById(id);
      if (dtypeView == null) {
        break missingId;
      }

      id = R.id.etypeView;
      BaseInfoSelectorView etypeView = rootView.findViewById(id);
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

      // Lookups use the layout's own ID names, such as expenseItem_mustinput_img, even though the
      // field is expenseItemMustinputImg; renaming an ID in the layout requires changing this
      // line.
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
      BaseInfoSelectorView mtypeView = rootView.findViewById(id);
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

      // Only the RecyclerView container is bound; its fee-item rows are not looked up here and are
      // not part of this binding.
      id = R.id.recycler_reimbursementFeeItem;
      RecyclerView recyclerReimbursementFeeItem = rootView.findViewById(id);
      if (recyclerReimbursementFeeItem == null) {
        break missingId;
      }

      id = R.id.reimbursementReason;
      BaseTextEditView reimbursementReason = rootView.findViewById(id);
      if (reimbursementReason == null) {
        break missingId;
      }

      id = R.id.rlyt_annex;
      RelativeLayout rlytAnnex = rootView.findViewById(id);
      if (rlytAnnex == null) {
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
      BaseTextEditView userdefined01View = rootView.findViewById(id);
      if (userdefined01View == null) {
        break missingId;
      }

      id = R.id.userdefined02View;
      BaseTextEditView userdefined02View = rootView.findViewById(id);
      if (userdefined02View == null) {
        break missingId;
      }

      id = R.id.userdefined03View;
      BaseTextEditView userdefined03View = rootView.findViewById(id);
      if (userdefined03View == null) {
        break missingId;
      }

      id = R.id.userdefined04View;
      BaseTextEditView userdefined04View = rootView.findViewById(id);
      if (userdefined04View == null) {
        break missingId;
      }

      id = R.id.userdefined05View;
      BaseTextEditView userdefined05View = rootView.findViewById(id);
      if (userdefined05View == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup has passed. A tree whose root is
      // another layout type but has all IDs throws ClassCastException here, not the
      // NullPointerException below.
      return new ActivityExpenseReimbursementBinding((RelativeLayout) rootView, billDateView,
          btnSave, contactLoanBill, dtypeView, etypeView, expenseItem, expenseItemLineView,
          expenseItemMustinputImg, imagebox, llytBottomView, llytReimbursementParentview, loanBill,
          loanBillBtndelete, loanBillLineView, loanBillSwipeview, modifyReceiveInfo, mtypeView,
          receiveCard, receiveCardBottomView, receiveCardBtndelete, receiveCardSwipeview,
          recyclerReimbursementFeeItem, reimbursementReason, rlytAnnex, txtLoanTotal,
          txtReimbursementPayTotal, txtReimbursementTotal, txtReturnTotal, userdefined01View,
          userdefined02View, userdefined03View, userdefined04View, userdefined05View);
    }
    // getResourceName gives the ID's full name in the package:id/entry form, for example ending in
    // id/btnSave. It throws Resources.NotFoundException instead if the ID is not defined in
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with that full name, so the exception always points at
    // exactly one missing view, the first one found absent in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
