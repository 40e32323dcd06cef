/*
 * Gives typed access to the views of the activity_expense_apply layout: a RelativeLayout root and,
 * beneath it, a DateSelectorView, a save Button, a LabelMultiEditView, two BaseInfoSelectorViews,
 * a LinearLayout, a BaseTextEditView and a RecyclerView. The inflate overloads build the view tree
 * and pass its root to bind, which looks up each required ID in a fixed order and builds the
 * binding only when all eight are found. Fields are final and set once by the private constructor,
 * so instances come only from inflate or bind.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.DateSelectorView;
import com.telvolia.core.controls.LabelMultiEditView;

public final class ActivityExpenseApplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DateSelectorView billDateView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LabelMultiEditView commentView;

  /**
   * Shares its class with etypeView; the two are told apart only by their IDs, R.id.dtypeView and
   * R.id.etypeView, so swapping those IDs in the layout would swap the fields without any error.
   */
  @NonNull
  public final BaseInfoSelectorView dtypeView;

  @NonNull
  public final BaseInfoSelectorView etypeView;

  @NonNull
  public final LinearLayout llytAddauditperson;

  @NonNull
  public final BaseTextEditView questReason;

  @NonNull
  public final RecyclerView recyclerExpenseapply;

  private ActivityExpenseApplyBinding(@NonNull RelativeLayout rootView,
      @NonNull DateSelectorView billDateView, @NonNull Button btnSave,
      @NonNull LabelMultiEditView commentView, @NonNull BaseInfoSelectorView dtypeView,
      @NonNull BaseInfoSelectorView etypeView, @NonNull LinearLayout llytAddauditperson,
      @NonNull BaseTextEditView questReason, @NonNull RecyclerView recyclerExpenseapply) {
    this.rootView = rootView;
    this.billDateView = billDateView;
    this.btnSave = btnSave;
    this.commentView = commentView;
    this.dtypeView = dtypeView;
    this.etypeView = etypeView;
    this.llytAddauditperson = llytAddauditperson;
    this.questReason = questReason;
    this.recyclerExpenseapply = recyclerExpenseapply;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpenseApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpenseApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added separately so the returned View
    // stays the layout root that bind searches. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_expense_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpenseApplyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run from billDateView to recycler_expenseapply, and id holds the current one; with
    // commentView and questReason both absent, the block exits at commentView and only that ID is
    // named.
    missingId: {
      id = R.id.billDateView;
      DateSelectorView billDateView = rootView.findViewById(id);
      if (billDateView == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.commentView;
      LabelMultiEditView commentView = rootView.findViewById(id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.dtypeView;
      // findViewById casts at this assignment, so a view of another class under this ID throws
      // ClassCastException here rather than being treated as missing.
      BaseInfoSelectorView dtypeView = rootView.findViewById(id);
      if (dtypeView == null) {
        break missingId;
      }

      id = R.id.etypeView;
      BaseInfoSelectorView etypeView = rootView.findViewById(id);
      if (etypeView == null) {
        break missingId;
      }

      id = R.id.llyt_addauditperson;
      LinearLayout llytAddauditperson = rootView.findViewById(id);
      if (llytAddauditperson == null) {
        break missingId;
      }

      id = R.id.questReason;
      BaseTextEditView questReason = rootView.findViewById(id);
      if (questReason == null) {
        break missingId;
      }

      id = R.id.recycler_expenseapply;
      RecyclerView recyclerExpenseapply = rootView.findViewById(id);
      if (recyclerExpenseapply == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ActivityExpenseApplyBinding((RelativeLayout) rootView, billDateView, btnSave,
          commentView, dtypeView, etypeView, llytAddauditperson, questReason, recyclerExpenseapply);
    }
    // getResourceName converts the failed numeric ID into its package:type/entry name for the
    // message and throws Resources.NotFoundException for an ID not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
