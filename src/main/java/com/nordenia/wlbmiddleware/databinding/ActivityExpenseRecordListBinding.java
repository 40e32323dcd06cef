/*
 * Holds typed references to the RelativeLayout root and five required children of the
 * activity_expense_record_list layout. Both inflate overloads end in bind, which finds each child
 * by id. If one is missing, bind throws a NullPointerException naming the first missing id;
 * otherwise it builds an immutable binding through the private constructor.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.business.bills.billrecordcountnew.BillRecordSwitchView;
import com.nordenia.wlbmiddleware.R;

public final class ActivityExpenseRecordListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BillRecordSwitchView btnLoanRecord;

  @NonNull
  public final BillRecordSwitchView btnQuestRecord;

  @NonNull
  public final BillRecordSwitchView btnReimbursementRecord;

  @NonNull
  public final FrameLayout framelayoutExpenseRecord;

  @NonNull
  public final LinearLayout llExpenseRecordTitle;

  /**
   * Private, so every instance comes from bind with all five children already found.
   */
  private ActivityExpenseRecordListBinding(@NonNull RelativeLayout rootView,
      @NonNull BillRecordSwitchView btnLoanRecord, @NonNull BillRecordSwitchView btnQuestRecord,
      @NonNull BillRecordSwitchView btnReimbursementRecord,
      @NonNull FrameLayout framelayoutExpenseRecord,
      @NonNull LinearLayout llExpenseRecordTitle) {
    this.rootView = rootView;
    this.btnLoanRecord = btnLoanRecord;
    this.btnQuestRecord = btnQuestRecord;
    this.btnReimbursementRecord = btnReimbursementRecord;
    this.framelayoutExpenseRecord = framelayoutExpenseRecord;
    this.llExpenseRecordTitle = llExpenseRecordTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpenseRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpenseRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; a
    // non-null parent still supplies matching LayoutParams, and attaching happens by hand below
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_expense_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpenseRecordListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // id keeps the last id tried, so a break leads to the throw with the first missing child's id.
    // Lookups run in field order; if btn_loan_record and btn_quest_record are both absent, only
    // btn_loan_record is reported.
    missingId: {
      id = R.id.btn_loan_record;
      BillRecordSwitchView btnLoanRecord = rootView.findViewById(id);
      if (btnLoanRecord == null) {
        break missingId;
      }

      id = R.id.btn_quest_record;
      BillRecordSwitchView btnQuestRecord = rootView.findViewById(id);
      if (btnQuestRecord == null) {
        break missingId;
      }

      id = R.id.btn_reimbursement_record;
      BillRecordSwitchView btnReimbursementRecord = rootView.findViewById(id);
      if (btnReimbursementRecord == null) {
        break missingId;
      }

      id = R.id.framelayout_expense_record;
      FrameLayout framelayoutExpenseRecord = rootView.findViewById(id);
      if (framelayoutExpenseRecord == null) {
        break missingId;
      }

      id = R.id.ll_expense_record_title;
      LinearLayout llExpenseRecordTitle = rootView.findViewById(id);
      if (llExpenseRecordTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout, otherwise
      // ClassCastException is thrown even though every child was found.
      return new ActivityExpenseRecordListBinding((RelativeLayout) rootView, btnLoanRecord,
          btnQuestRecord, btnReimbursementRecord, framelayoutExpenseRecord, llExpenseRecordTitle);
    }
    // The message carries the full resource name from getResourceName rather than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
