/*
 * Connects the views of the activity_bill_expensewipeout layout to typed final fields, so callers
 * reach each one without their own lookups. Both inflate overloads build the tree and pass its
 * root to bind. bind looks up every required id under that root in a fixed order. The private
 * constructor is reached only from bind, so every instance holds a full set of non-null views. The
 * first id that cannot be found stops binding with a NullPointerException naming that resource.
 * After binding, the instance only holds these references and does nothing further with the views.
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

import com.nordenia.wlbcore.view.wlbphoto.WLBImageBox;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;

public final class ActivityBillExpensewipeoutBinding implements ViewBinding {
  /**
   * Holds the same object that bind received, cast to RelativeLayout. The cast runs only after
   * every lookup has succeeded, so a root of another type fails with ClassCastException at that
   * late point.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backTotal;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView changeSubmittype;

  @NonNull
  public final TextView contactQuestBill;

  @NonNull
  public final TextView expenseItem;

  @NonNull
  public final View expenseItemLineView;

  @NonNull
  public final ImageView expenseItemMustinputImg;

  @NonNull
  public final ImageView imageDeleteLoan;

  @NonNull
  public final ImageView imageDeleteQuest;

  @NonNull
  public final ImageView imageDeleteReceive;

  /**
   * Typed as WLBImageBox, so the layout element with this id must be that class or a subclass, or
   * the assignment in bind throws.
   */
  @NonNull
  public final WLBImageBox imagebox;

  @NonNull
  public final LinearLayout layoutTotal;

  @NonNull
  public final LinearLayout llyTitlePanel;

  @NonNull
  public final RelativeLayout llytBottomView;

  @NonNull
  public final LinearLayout llytReimbursementParentview;

  @NonNull
  public final TextView loanBillLabel;

  @NonNull
  public final RelativeLayout loanBillView;

  @NonNull
  public final TextView loanTotal;

  @NonNull
  public final TextView modifyReceiveInfo;

  @NonNull
  public final LinearLayout questAndLoanBillView;

  @NonNull
  public final View questAndLoanDivider;

  @NonNull
  public final TextView questBillLabel;

  @NonNull
  public final View questBillLineView;

  @NonNull
  public final RelativeLayout questBillView;

  @NonNull
  public final TextView receiveInfoLabel;

  @NonNull
  public final View receiveInfoLineView;

  @NonNull
  public final LinearLayout receiveInfoView;

  @NonNull
  public final RecyclerView recyclerReimbursementFeeItem;

  @NonNull
  public final RelativeLayout rlytAnnex;

  @NonNull
  public final RelativeLayout sumLayout;

  /**
   * This field and the next two are typed as WLBTextView rather than TextView, so the layout must
   * declare that type at their ids.
   */
  @NonNull
  public final WLBTextView txtLoanTotal;

  @NonNull
  public final WLBTextView txtReimbursementTotal;

  @NonNull
  public final WLBTextView txtReturnTotal;

  /**
   * Private, so bind is the only path to an instance. It stores its arguments unchecked and relies
   * on bind having rejected every null first.
   */
  private ActivityBillExpensewipeoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView backTotal, @NonNull Button btnSave, @NonNull ImageView changeSubmittype,
      @NonNull TextView contactQuestBill, @NonNull TextView expenseItem,
      @NonNull View expenseItemLineView, @NonNull ImageView expenseItemMustinputImg,
      @NonNull ImageView imageDeleteLoan, @NonNull ImageView imageDeleteQuest,
      @NonNull ImageView imageDeleteReceive, @NonNull WLBImageBox imagebox,
      @NonNull LinearLayout layoutTotal, @NonNull LinearLayout llyTitlePanel,
      @NonNull RelativeLayout llytBottomView, @NonNull LinearLayout llytReimbursementParentview,
      @NonNull TextView loanBillLabel, @NonNull RelativeLayout loanBillView,
      @NonNull TextView loanTotal, @NonNull TextView modifyReceiveInfo,
      @NonNull LinearLayout questAndLoanBillView, @NonNull View questAndLoanDivider,
      @NonNull TextView questBillLabel, @NonNull View questBillLineView,
      @NonNull RelativeLayout questBillView, @NonNull TextView receiveInfoLabel,
      @NonNull View receiveInfoLineView, @NonNull LinearLayout receiveInfoView,
      @NonNull RecyclerView recyclerReimbursementFeeItem, @NonNull RelativeLayout rlytAnnex,
      @NonNull RelativeLayout sumLayout, @NonNull WLBTextView txtLoanTotal,
      @NonNull WLBTextView txtReimbursementTotal, @NonNull WLBTextView txtReturnTotal) {
    this.rootView = rootView;
    this.backTotal = backTotal;
    this.btnSave = btnSave;
    this.changeSubmittype = changeSubmittype;
    this.contactQuestBill = contactQuestBill;
    this.expenseItem = expenseItem;
    this.expenseItemLineView = expenseItemLineView;
    this.expenseItemMustinputImg = expenseItemMustinputImg;
    this.imageDeleteLoan = imageDeleteLoan;
    this.imageDeleteQuest = imageDeleteQuest;
    this.imageDeleteReceive = imageDeleteReceive;
    this.imagebox = imagebox;
    this.layoutTotal = layoutTotal;
    this.llyTitlePanel = llyTitlePanel;
    this.llytBottomView = llytBottomView;
    this.llytReimbursementParentview = llytReimbursementParentview;
    this.loanBillLabel = loanBillLabel;
    this.loanBillView = loanBillView;
    this.loanTotal = loanTotal;
    this.modifyReceiveInfo = modifyReceiveInfo;
    this.questAndLoanBillView = questAndLoanBillView;
    this.questAndLoanDivider = questAndLoanDivider;
    this.questBillLabel = questBillLabel;
    this.questBillLineView = questBillLineView;
    this.questBillView = questBillView;
    this.receiveInfoLabel = receiveInfoLabel;
    this.receiveInfoLineView = receiveInfoLineView;
    this.receiveInfoView = receiveInfoView;
    this.recyclerReimbursementFeeItem = recyclerReimbursementFeeItem;
    this.rlytAnnex = rlytAnnex;
    this.sumLayout = sumLayout;
    this.txtLoanTotal = txtLoanTotal;
    this.txtReimbursementTotal = txtReimbursementTotal;
    this.txtReturnTotal = txtReturnTotal;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams. The caller
   * must place getRoot() itself.
   */
  @NonNull
  public static ActivityBillExpensewipeoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build LayoutParams for the root from the parent's type
   * even when nothing is attached. Passing true for attachToParent requires a non-null parent,
   * because addView is called on it directly.
   */
  @NonNull
  public static ActivityBillExpensewipeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here regardless of the flag, so the call returns the layout's own root. With
    // true it would return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_bill_expensewipeout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere. findViewById checks the root and then its descendants
   * depth-first, so a matching id at any depth counts, and if two views share an id the first one
   * reached is used.
   */
  @NonNull
  public static ActivityBillExpensewipeoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The label and the String declared after the block share the name missingId. Java keeps
    // labels in a separate namespace, so the two do not clash. Each break skips the return and
    // lands on the error lines.
    missingId: {
      // Each step sets id before its lookup, so at any break id already names the view that was
      // not found. For example, if back_total is found but btnSave is not, the break leaves id
      // equal to R.id.btnSave, and that name is reported.
      id = R.id.back_total;
      // Assigning to a TextView casts findViewById's generic result. A view with this id of an
      // unrelated class therefore throws ClassCastException here instead of reaching the null
      // check.
      TextView backTotal = rootView.findViewById(id);
      if (backTotal == null) {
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

      id = R.id.contactQuestBill;
      TextView contactQuestBill = rootView.findViewById(id);
      if (contactQuestBill == null) {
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

      id = R.id.image_delete_loan;
      ImageView imageDeleteLoan = rootView.findViewById(id);
      if (imageDeleteLoan == null) {
        break missingId;
      }

      id = R.id.image_delete_quest;
      ImageView imageDeleteQuest = rootView.findViewById(id);
      if (imageDeleteQuest == null) {
        break missingId;
      }

      id = R.id.image_delete_receive;
      ImageView imageDeleteReceive = rootView.findViewById(id);
      if (imageDeleteReceive == null) {
        break missingId;
      }

      id = R.id.imagebox;
      WLBImageBox imagebox = rootView.findViewById(id);
      if (imagebox == null) {
        break missingId;
      }

      id = R.id.layout_total;
      LinearLayout layoutTotal = rootView.findViewById(id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = R.id.lly_title_panel;
      LinearLayout llyTitlePanel = rootView.findViewById(id);
      if (llyTitlePanel == null) {
        break missingId;
      }

      id = R.id.llyt_bottom_view;
      RelativeLayout llytBottomView = rootView.findViewById(id);
      if (llytBottomView == null) {
        break missingId;
      }

      id = R.id.llyt_reimbursement_parentview;
      LinearLayout llytReimbursementParentview = rootView.findViewById(id);
      if (llytReimbursementParentview == null) {
        break missingId;
      }

      id = R.id.loanBillLabel;
      TextView loanBillLabel = rootView.findViewById(id);
      if (loanBillLabel == null) {
        break missingId;
      }

      id = R.id.loanBillView;
      RelativeLayout loanBillView = rootView.findViewById(id);
      if (loanBillView == null) {
        break missingId;
      }

      id = R.id.loan_total;
      TextView loanTotal = rootView.findViewById(id);
      if (loanTotal == null) {
        break missingId;
      }

      id = R.id.modifyReceiveInfo;
      TextView modifyReceiveInfo = rootView.findViewById(id);
      if (modifyReceiveInfo == null) {
        break missingId;
      }

      id = R.id.questAndLoanBillView;
      LinearLayout questAndLoanBillView = rootView.findViewById(id);
      if (questAndLoanBillView == null) {
        break missingId;
      }

      id = R.id.questAndLoanDivider;
      View questAndLoanDivider = rootView.findViewById(id);
      if (questAndLoanDivider == null) {
        break missingId;
      }

      id = R.id.questBillLabel;
      TextView questBillLabel = rootView.findViewById(id);
      if (questBillLabel == null) {
        break missingId;
      }

      id = R.id.questBillLineView;
      View questBillLineView = rootView.findViewById(id);
      if (questBillLineView == null) {
        break missingId;
      }

      id = R.id.questBillView;
      RelativeLayout questBillView = rootView.findViewById(id);
      if (questBillView == null) {
        break missingId;
      }

      id = R.id.receiveInfoLabel;
      TextView receiveInfoLabel = rootView.findViewById(id);
      if (receiveInfoLabel == null) {
        break missingId;
      }

      id = R.id.receiveInfoLineView;
      View receiveInfoLineView = rootView.findViewById(id);
      if (receiveInfoLineView == null) {
        break missingId;
      }

      id = R.id.receiveInfoView;
      LinearLayout receiveInfoView = rootView.findViewById(id);
      if (receiveInfoView == null) {
        break missingId;
      }

      id = R.id.recycler_reimbursementFeeItem;
      // bind sets no adapter or layout manager on the RecyclerView. Those must come from the
      // layout XML or from the caller.
      RecyclerView recyclerReimbursementFeeItem = rootView.findViewById(id);
      if (recyclerReimbursementFeeItem == null) {
        break missingId;
      }

      id = R.id.rlyt_annex;
      RelativeLayout rlytAnnex = rootView.findViewById(id);
      if (rlytAnnex == null) {
        break missingId;
      }

      id = R.id.sum_layout;
      RelativeLayout sumLayout = rootView.findViewById(id);
      if (sumLayout == null) {
        break missingId;
      }

      id = R.id.txtLoanTotal;
      WLBTextView txtLoanTotal = rootView.findViewById(id);
      if (txtLoanTotal == null) {
        break missingId;
      }

      id = R.id.txtReimbursementTotal;
      WLBTextView txtReimbursementTotal = rootView.findViewById(id);
      if (txtReimbursementTotal == null) {
        break missingId;
      }

      id = R.id.txtReturnTotal;
      WLBTextView txtReturnTotal = rootView.findViewById(id);
      if (txtReturnTotal == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every argument is non-null.
      return new ActivityBillExpensewipeoutBinding((RelativeLayout) rootView, backTotal, btnSave,
          changeSubmittype, contactQuestBill, expenseItem, expenseItemLineView,
          expenseItemMustinputImg, imageDeleteLoan, imageDeleteQuest, imageDeleteReceive, imagebox,
          layoutTotal, llyTitlePanel, llytBottomView, llytReimbursementParentview, loanBillLabel,
          loanBillView, loanTotal, modifyReceiveInfo, questAndLoanBillView, questAndLoanDivider,
          questBillLabel, questBillLineView, questBillView, receiveInfoLabel, receiveInfoLineView,
          receiveInfoView, recyclerReimbursementFeeItem, rlytAnnex, sumLayout, txtLoanTotal,
          txtReimbursementTotal, txtReturnTotal);
    }
    // Converts the numeric id into a package:type/entry name to make the message readable. This
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also propagates out of both inflate overloads. A layout missing any required
    // id therefore fails at once, and no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
