/*
 * Wraps the activity_expense_loan layout and holds its RelativeLayout root and 25 child views as
 * final typed fields for whatever screen inflates it. inflate(inflater) delegates to the
 * three-argument inflate, which inflates the layout detached, attaches it to the parent if asked,
 * and hands it to bind. bind looks up all 25 ids in a fixed order and builds the instance only if
 * each lookup returns a view. At the first missing id it throws a NullPointerException carrying
 * that id's resource name, so a layout that lacks even one of these views can't be bound.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.baseinfo.view.PaymentAccountView;
import com.nordenia.wlbbusinesscommon.billview.BillLoanApplyItemview;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.DateSelectorView;
import com.telvolia.core.view.photochooser.LCCImageBox;
import com.nordenia.wlbcore.view.swipeview.SwipeView;

public final class ActivityExpenseLoanBinding implements ViewBinding {
  /**
   * The root of the inflated layout, kept private and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DateSelectorView billDateView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView contactQuestBill;

  @NonNull
  public final BaseInfoSelectorView dtypeView;

  @NonNull
  public final BaseInfoSelectorView etypeView;

  @NonNull
  public final LCCImageBox imagebox;

  @NonNull
  public final LinearLayout llytLoanBillParentview;

  @NonNull
  public final BaseTextEditView loanReason;

  @NonNull
  public final BaseTextEditView loanTotal;

  @NonNull
  public final TextView modifyReceiveInfo;

  @NonNull
  public final BaseInfoSelectorView mtypeView;

  @NonNull
  public final BillLoanApplyItemview questBill;

  @NonNull
  public final Button questBillBtndelete;

  /**
   * Declared as plain View, so any view class may carry this id in the layout without breaking the
   * lookup.
   */
  @NonNull
  public final View questBillLineView;

  @NonNull
  public final SwipeView questBillSwipeview;

  @NonNull
  public final PaymentAccountView receiveCard;

  /**
   * Also plain View, so its concrete class in the layout doesn't matter to bind.
   */
  @NonNull
  public final View receiveCardBottomView;

  @NonNull
  public final Button receiveCardBtndelete;

  @NonNull
  public final SwipeView receiveCardSwipeview;

  @NonNull
  public final RelativeLayout rlytAnnex;

  /**
   * userdefined01View to userdefined05View are five separate required views; if any one is missing
   * from the layout, binding fails.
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
   * Takes the root plus 25 views in the same order as the fields; bind is its only caller and
   * passes only views it has checked for null.
   */
  private ActivityExpenseLoanBinding(@NonNull RelativeLayout rootView,
      @NonNull DateSelectorView billDateView, @NonNull Button btnSave,
      @NonNull TextView contactQuestBill, @NonNull BaseInfoSelectorView dtypeView,
      @NonNull BaseInfoSelectorView etypeView, @NonNull LCCImageBox imagebox,
      @NonNull LinearLayout llytLoanBillParentview, @NonNull BaseTextEditView loanReason,
      @NonNull BaseTextEditView loanTotal, @NonNull TextView modifyReceiveInfo,
      @NonNull BaseInfoSelectorView mtypeView, @NonNull BillLoanApplyItemview questBill,
      @NonNull Button questBillBtndelete, @NonNull View questBillLineView,
      @NonNull SwipeView questBillSwipeview, @NonNull PaymentAccountView receiveCard,
      @NonNull View receiveCardBottomView, @NonNull Button receiveCardBtndelete,
      @NonNull SwipeView receiveCardSwipeview, @NonNull RelativeLayout rlytAnnex,
      @NonNull BaseTextEditView userdefined01View, @NonNull BaseTextEditView userdefined02View,
      @NonNull BaseTextEditView userdefined03View, @NonNull BaseTextEditView userdefined04View,
      @NonNull BaseTextEditView userdefined05View) {
    this.rootView = rootView;
    this.billDateView = billDateView;
    this.btnSave = btnSave;
    this.contactQuestBill = contactQuestBill;
    this.dtypeView = dtypeView;
    this.etypeView = etypeView;
    this.imagebox = imagebox;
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
    // Returns the root cast in bind, not the parent passed to inflate, even when attachToParent
    // was true.
    return rootView;
  }

  @NonNull
  public static ActivityExpenseLoanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated without parent layout parameters and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpenseLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means inflate returns the layout's root itself, which bind needs; the
    // parent is used only for layout parameters until addView below.
    View root = inflater.inflate(R.layout.activity_expense_loan, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout missing a required view fails with the same
    // exception as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static ActivityExpenseLoanBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this labelled block, skipping the constructor and reaching
    // the throw below.
    missingId: {
      // id is updated before each lookup so that, at a break, it names the view that failed.
      id = R.id.billDateView;
      // findViewById searches the whole subtree under rootView, not only its direct children, and
      // returns the first view with this id; a view of a different class with the id makes this
      // assignment throw ClassCastException.
      DateSelectorView billDateView = rootView.findViewById(R.id.billDateView);
      if (billDateView == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(R.id.btnSave);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.contactQuestBill;
      TextView contactQuestBill = rootView.findViewById(R.id.contactQuestBill);
      if (contactQuestBill == null) {
        break missingId;
      }

      id = R.id.dtypeView;
      BaseInfoSelectorView dtypeView = rootView.findViewById(R.id.dtypeView);
      if (dtypeView == null) {
        break missingId;
      }

      id = R.id.etypeView;
      BaseInfoSelectorView etypeView = rootView.findViewById(R.id.etypeView);
      if (etypeView == null) {
        break missingId;
      }

      id = R.id.imagebox;
      LCCImageBox imagebox = rootView.findViewById(R.id.imagebox);
      if (imagebox == null) {
        break missingId;
      }

      id = R.id.llyt_loanBill_parentview;
      // The Java field is llytLoanBillParentview, but the resource id is llyt_loanBill_parentview;
      // both names must stay as they are for the lookup to work.
      LinearLayout llytLoanBillParentview = rootView.findViewById(R.id.llyt_loanBill_parentview);
      if (llytLoanBillParentview == null) {
        break missingId;
      }

      id = R.id.loanReason;
      BaseTextEditView loanReason = rootView.findViewById(R.id.loanReason);
      if (loanReason == null) {
        break missingId;
      }

      id = R.id.loanTotal;
      BaseTextEditView loanTotal = rootView.findViewById(R.id.loanTotal);
      if (loanTotal == null) {
        break missingId;
      }

      id = R.id.modifyReceiveInfo;
      TextView modifyReceiveInfo = rootView.findViewById(R.id.modifyReceiveInfo);
      if (modifyReceiveInfo == null) {
        break missingId;
      }

      id = R.id.mtypeView;
      BaseInfoSelectorView mtypeView = rootView.findViewById(R.id.mtypeView);
      if (mtypeView == null) {
        break missingId;
      }

      id = R.id.questBill;
      BillLoanApplyItemview questBill = rootView.findViewById(R.id.questBill);
      if (questBill == null) {
        break missingId;
      }

      id = R.id.questBill_btndelete;
      Button questBillBtndelete = rootView.findViewById(R.id.questBill_btndelete);
      if (questBillBtndelete == null) {
        break missingId;
      }

      id = R.id.questBillLineView;
      // Only checked for presence, since the local is plain View.
      View questBillLineView = rootView.findViewById(R.id.questBillLineView);
      if (questBillLineView == null) {
        break missingId;
      }

      id = R.id.questBill_swipeview;
      // questBill, questBillBtndelete, questBillLineView and questBillSwipeview are looked up
      // separately by id, so they only need to exist somewhere under rootView; their nesting in
      // the layout is not checked.
      SwipeView questBillSwipeview = rootView.findViewById(R.id.questBill_swipeview);
      if (questBillSwipeview == null) {
        break missingId;
      }

      id = R.id.receiveCard;
      PaymentAccountView receiveCard = rootView.findViewById(R.id.receiveCard);
      if (receiveCard == null) {
        break missingId;
      }

      id = R.id.receiveCardBottomView;
      View receiveCardBottomView = rootView.findViewById(R.id.receiveCardBottomView);
      if (receiveCardBottomView == null) {
        break missingId;
      }

      id = R.id.receiveCard_btndelete;
      Button receiveCardBtndelete = rootView.findViewById(R.id.receiveCard_btndelete);
      if (receiveCardBtndelete == null) {
        break missingId;
      }

      id = R.id.receiveCard_swipeview;
      // receiveCard and its three related views are found the same way, each by its own id.
      SwipeView receiveCardSwipeview = rootView.findViewById(R.id.receiveCard_swipeview);
      if (receiveCardSwipeview == null) {
        break missingId;
      }

      id = R.id.rlyt_annex;
      RelativeLayout rlytAnnex = rootView.findViewById(R.id.rlyt_annex);
      if (rlytAnnex == null) {
        break missingId;
      }

      id = R.id.userdefined01View;
      BaseTextEditView userdefined01View = rootView.findViewById(R.id.userdefined01View);
      if (userdefined01View == null) {
        break missingId;
      }

      id = R.id.userdefined02View;
      BaseTextEditView userdefined02View = rootView.findViewById(R.id.userdefined02View);
      if (userdefined02View == null) {
        break missingId;
      }

      id = R.id.userdefined03View;
      BaseTextEditView userdefined03View = rootView.findViewById(R.id.userdefined03View);
      if (userdefined03View == null) {
        break missingId;
      }

      id = R.id.userdefined04View;
      BaseTextEditView userdefined04View = rootView.findViewById(R.id.userdefined04View);
      if (userdefined04View == null) {
        break missingId;
      }

      id = R.id.userdefined05View;
      // The last of the 25 lookups; reaching the return below means every required view exists.
      BaseTextEditView userdefined05View = rootView.findViewById(R.id.userdefined05View);
      if (userdefined05View == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityExpenseLoanBinding((RelativeLayout) rootView, billDateView, btnSave,
          contactQuestBill, dtypeView, etypeView, imagebox, llytLoanBillParentview, loanReason,
          loanTotal, modifyReceiveInfo, mtypeView, questBill, questBillBtndelete, questBillLineView,
          questBillSwipeview, receiveCard, receiveCardBottomView, receiveCardBtndelete,
          receiveCardSwipeview, rlytAnnex, userdefined01View, userdefined02View, userdefined03View,
          userdefined04View, userdefined05View);
    }
    // Example: if loanTotal is absent but every earlier view is found, id is still R.id.loanTotal
    // here, and the message ends with that id's resource name in "package:type/entry" form.
    // getResourceName throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
