/*
 * Holds direct references to the child views of the activity_expense_loan_fromv300 layout, so
 * callers reach them as typed fields instead of repeating id lookups. Callers either inflate the
 * layout through one of the inflate overloads or pass an already inflated root to bind. Both paths
 * end in bind, which finds each child by id and only then calls the private constructor. Every
 * field is final and set once, and getRoot returns the RelativeLayout at the top of the layout. If
 * any required child is absent, no binding is made and a NullPointerException naming the missing
 * id is thrown.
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
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.baseinfo.view.PaymentAccountView;
import com.nordenia.wlbbusinesscommon.billview.BillLoanApplyItemview;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorViewfromv300;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.BaseTextEditViewfromv300;
import com.telvolia.core.controls.DateSelectorViewfromv300;
import com.telvolia.core.view.photochooser.LCCImageBox;
import com.nordenia.wlbcore.view.swipeview.SwipeView;

public final class ActivityExpenseLoanFromv300Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same View that was passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is non-null by construction, because bind calls the
   * constructor only after each lookup has returned a view.
   */
  @NonNull
  public final DateSelectorViewfromv300 billDateView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView changeSubmittype;

  @NonNull
  public final TextView contactQuestBill;

  @NonNull
  public final BaseInfoSelectorViewfromv300 dtypeView;

  @NonNull
  public final BaseInfoSelectorViewfromv300 etypeView;

  @NonNull
  public final LCCImageBox imagebox;

  @NonNull
  public final RelativeLayout llytBottomView;

  @NonNull
  public final LinearLayout llytLoanBillParentview;

  @NonNull
  public final BaseTextEditViewfromv300 loanReason;

  @NonNull
  public final BaseTextEditViewfromv300 loanTotal;

  @NonNull
  public final TextView modifyReceiveInfo;

  @NonNull
  public final BaseInfoSelectorViewfromv300 mtypeView;

  @NonNull
  public final BillLoanApplyItemview questBill;

  @NonNull
  public final Button questBillBtndelete;

  @NonNull
  public final View questBillLineView;

  @NonNull
  public final SwipeView questBillSwipeview;

  @NonNull
  public final PaymentAccountView receiveCard;

  @NonNull
  public final View receiveCardBottomView;

  @NonNull
  public final Button receiveCardBtndelete;

  @NonNull
  public final SwipeView receiveCardSwipeview;

  @NonNull
  public final RelativeLayout rlytAnnex;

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
   * Private, so instances come only from bind, which has already checked every argument; the
   * assignments copy references and do no further checks.
   */
  private ActivityExpenseLoanFromv300Binding(@NonNull RelativeLayout rootView,
      @NonNull DateSelectorViewfromv300 billDateView, @NonNull Button btnSave,
      @NonNull ImageView changeSubmittype, @NonNull TextView contactQuestBill,
      @NonNull BaseInfoSelectorViewfromv300 dtypeView,
      @NonNull BaseInfoSelectorViewfromv300 etypeView, @NonNull LCCImageBox imagebox,
      @NonNull RelativeLayout llytBottomView, @NonNull LinearLayout llytLoanBillParentview,
      @NonNull BaseTextEditViewfromv300 loanReason, @NonNull BaseTextEditViewfromv300 loanTotal,
      @NonNull TextView modifyReceiveInfo, @NonNull BaseInfoSelectorViewfromv300 mtypeView,
      @NonNull BillLoanApplyItemview questBill, @NonNull Button questBillBtndelete,
      @NonNull View questBillLineView, @NonNull SwipeView questBillSwipeview,
      @NonNull PaymentAccountView receiveCard, @NonNull View receiveCardBottomView,
      @NonNull Button receiveCardBtndelete, @NonNull SwipeView receiveCardSwipeview,
      @NonNull RelativeLayout rlytAnnex, @NonNull BaseTextEditViewfromv300 userdefined01View,
      @NonNull BaseTextEditViewfromv300 userdefined02View,
      @NonNull BaseTextEditViewfromv300 userdefined03View,
      @NonNull BaseTextEditViewfromv300 userdefined04View,
      @NonNull BaseTextEditViewfromv300 userdefined05View) {
    this.rootView = rootView;
    this.billDateView = billDateView;
    this.btnSave = btnSave;
    this.changeSubmittype = changeSubmittype;
    this.contactQuestBill = contactQuestBill;
    this.dtypeView = dtypeView;
    this.etypeView = etypeView;
    this.imagebox = imagebox;
    this.llytBottomView = llytBottomView;
    this.llytLoanBillParentview = llytLoanBillParentview;
    this.loanReason = loanReason;
    this.loanTotal = loanTotal;
    this.modifyReceiveInfo = modifyReceiveInfo;
    this.mtypeView = mtypeView;
    this.questBill = questBill;
    this.questBillBtndelete = questBillBtndelete;
    this.questBillLineView = questBillLineView;
    this.questBillSwipeview = questBillSwipeview;
    this.receiveCard = receiveCard;
    this.receiveCardBottomView = receiveCardBottomView;
    this.receiveCardBtndelete = receiveCardBtndelete;
    this.receiveCardSwipeview = receiveCardSwipeview;
    this.rlytAnnex = rlytAnnex;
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

  /**
   * Inflates with no parent, so the root gets no LayoutParams derived from a parent and stays
   * detached until the caller adds it to a hierarchy.
   */
  @NonNull
  public static ActivityExpenseLoanFromv300Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpenseLoanFromv300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root rather than parent;
    // a non-null parent is still used to build matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_expense_loan_fromv300, parent, false);
    // Attaching is done by hand afterward, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected ids, including one inflated elsewhere.
   * findViewById searches the root and its descendants, and each result is cast to the declared
   * local type, so an id that belongs to a view of another class fails with ClassCastException
   * rather than NullPointerException.
   */
  @NonNull
  public static ActivityExpenseLoanFromv300Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so
    // control skips the return and reaches the throw below. For example, if btnSave is the first
    // missing view, id equals R.id.btnSave when the message is built.
    missingId: {
      // Lookups run in this fixed order, so when several children are missing only the first in
      // the sequence is reported.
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

      // The resource id uses the underscored name change_submittype, while the field is
      // camel-cased, so renaming either one alone breaks the match.
      id = R.id.change_submittype;
      ImageView changeSubmittype = rootView.findViewById(id);
      if (changeSubmittype == null) {
        break missingId;
      }

      id = R.id.contactQuestBill;
      TextView contactQuestBill = rootView.findViewById(id);
      if (contactQuestBill == null) {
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

      id = R.id.imagebox;
      LCCImageBox imagebox = rootView.findViewById(id);
      if (imagebox == null) {
        break missingId;
      }

      id = R.id.llyt_bottom_view;
      RelativeLayout llytBottomView = rootView.findViewById(id);
      if (llytBottomView == null) {
        break missingId;
      }

      id = R.id.llyt_loanBill_parentview;
      LinearLayout llytLoanBillParentview = rootView.findViewById(id);
      if (llytLoanBillParentview == null) {
        break missingId;
      }

      id = R.id.loanReason;
      BaseTextEditViewfromv300 loanReason = rootView.findViewById(id);
      if (loanReason == null) {
        break missingId;
      }

      id = R.id.loanTotal;
      BaseTextEditViewfromv300 loanTotal = rootView.findViewById(id);
      if (loanTotal == null) {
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

      id = R.id.questBill;
      BillLoanApplyItemview questBill = rootView.findViewById(id);
      if (questBill == null) {
        break missingId;
      }

      id = R.id.questBill_btndelete;
      Button questBillBtndelete = rootView.findViewById(id);
      if (questBillBtndelete == null) {
        break missingId;
      }

      id = R.id.questBillLineView;
      // Looked up as a plain View, so a view of any class with this id satisfies the check; only
      // its presence matters.
      View questBillLineView = rootView.findViewById(id);
      if (questBillLineView == null) {
        break missingId;
      }

      id = R.id.questBill_swipeview;
      SwipeView questBillSwipeview = rootView.findViewById(id);
      if (questBillSwipeview == null) {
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

      id = R.id.rlyt_annex;
      RelativeLayout rlytAnnex = rootView.findViewById(id);
      if (rlytAnnex == null) {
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

      // Reached only when all 27 lookups have succeeded. The cast assumes the layout's top element
      // is a RelativeLayout; a root of another class throws ClassCastException here, after every
      // child was found.
      return new ActivityExpenseLoanFromv300Binding((RelativeLayout) rootView, billDateView, btnSave,
          changeSubmittype, contactQuestBill, dtypeView, etypeView, imagebox, llytBottomView,
          llytLoanBillParentview, loanReason, loanTotal, modifyReceiveInfo, mtypeView, questBill,
          questBillBtndelete, questBillLineView, questBillSwipeview, receiveCard,
          receiveCardBottomView, receiveCardBtndelete, receiveCardSwipeview, rlytAnnex,
          userdefined01View, userdefined02View, userdefined03View, userdefined04View,
          userdefined05View);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of showing a number. It throws Resources.NotFoundException if the id
    // is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
