/*
 * Gives typed access to the views of the layout_expensereimbursement_feeitem layout, whose root is
 * a SwipeView holding a delete button and a content row. The content row has a full-name text, a
 * line view, summary and total BaseTextEditView controls and an icon. Both inflate overloads go
 * through bind, which finds the seven children by ID in a fixed order. bind fails with a
 * NullPointerException naming the first ID not found. getRoot and billItemSwipeview refer to the
 * same root object.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.EllipsizeTextView;
import com.nordenia.wlbcore.view.swipeview.SwipeView;

public final class LayoutExpensereimbursementFeeitemBinding implements ViewBinding {
  @NonNull
  private final SwipeView rootView;

  @NonNull
  public final Button billBtndelete;

  @NonNull
  public final LinearLayout billItemContent;

  /**
   * Same object as the root returned by getRoot; no separate lookup finds it.
   */
  @NonNull
  public final SwipeView billItemSwipeview;

  @NonNull
  public final EllipsizeTextView feeItemFullname;

  @NonNull
  public final View feeItemFullnameLine;

  @NonNull
  public final BaseTextEditView feeItemSummary;

  @NonNull
  public final BaseTextEditView feeItemTotal;

  @NonNull
  public final ImageView ivIcon;

  private LayoutExpensereimbursementFeeitemBinding(@NonNull SwipeView rootView,
      @NonNull Button billBtndelete, @NonNull LinearLayout billItemContent,
      @NonNull SwipeView billItemSwipeview, @NonNull EllipsizeTextView feeItemFullname,
      @NonNull View feeItemFullnameLine, @NonNull BaseTextEditView feeItemSummary,
      @NonNull BaseTextEditView feeItemTotal, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.billBtndelete = billBtndelete;
    this.billItemContent = billItemContent;
    this.billItemSwipeview = billItemSwipeview;
    this.feeItemFullname = feeItemFullname;
    this.feeItemFullnameLine = feeItemFullnameLine;
    this.feeItemSummary = feeItemSummary;
    this.feeItemTotal = feeItemTotal;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public SwipeView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpensereimbursementFeeitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpensereimbursementFeeitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, and addView does the attaching, so bind always receives the
    // inflated layout's own root. With attachToParent true, parent has to be non-null.
    View root = inflater.inflate(R.layout.layout_expensereimbursement_feeitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpensereimbursementFeeitemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit. Each null check breaks out with id still
    // set to the ID just searched, so the exception after the block names that view.
    missingId: {
      id = R.id.bill_btndelete;
      Button billBtndelete = rootView.findViewById(id);
      if (billBtndelete == null) {
        break missingId;
      }

      id = R.id.bill_item_content;
      LinearLayout billItemContent = rootView.findViewById(id);
      if (billItemContent == null) {
        break missingId;
      }

      // The root must be a SwipeView; otherwise this cast throws ClassCastException before the
      // remaining lookups run.
      SwipeView billItemSwipeview = (SwipeView) rootView;

      id = R.id.feeItemFullname;
      EllipsizeTextView feeItemFullname = rootView.findViewById(id);
      if (feeItemFullname == null) {
        break missingId;
      }

      id = R.id.feeItemFullnameLine;
      View feeItemFullnameLine = rootView.findViewById(id);
      if (feeItemFullnameLine == null) {
        break missingId;
      }

      id = R.id.feeItemSummary;
      BaseTextEditView feeItemSummary = rootView.findViewById(id);
      if (feeItemSummary == null) {
        break missingId;
      }

      id = R.id.feeItemTotal;
      BaseTextEditView feeItemTotal = rootView.findViewById(id);
      if (feeItemTotal == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new LayoutExpensereimbursementFeeitemBinding((SwipeView) rootView, billBtndelete,
          billItemContent, billItemSwipeview, feeItemFullname, feeItemFullnameLine, feeItemSummary,
          feeItemTotal, ivIcon);
    }
    // Only reached by a break. The name comes from the view's own Resources, and an ID unknown
    // there makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
