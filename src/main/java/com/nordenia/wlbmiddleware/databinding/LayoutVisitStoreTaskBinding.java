/*
 * Binds the layout_visit_store_task tree and exposes its RelativeLayout root and nineteen child
 * views as public final fields. Sixteen of the children form four sets sharing the name stems
 * moneyRegister, sales, salesOrder and summary. Each set has a RelativeLayout container, a
 * WLBTextView name, a TextView perform and an ImageView arrow; the other three are an image and
 * top and bottom line views. Both inflate overloads feed bind, which must find all nineteen ids
 * under the root before the private constructor runs, or it throws a NullPointerException naming
 * the first missing id.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;

public final class LayoutVisitStoreTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four arrow fields share the ImageView type with visitStoreTaskImageView, so only their
   * ids, not their types, tell them apart in bind.
   */
  @NonNull
  public final ImageView moneyregisterArrow;

  @NonNull
  public final ImageView salesArrow;

  @NonNull
  public final ImageView salesOrderArrow;

  @NonNull
  public final ImageView summaryArrow;

  /**
   * Typed as plain View, so any widget class under this id satisfies bind.
   */
  @NonNull
  public final View visitStoreTaskBottomLine;

  @NonNull
  public final ImageView visitStoreTaskImageView;

  /**
   * Row container; its name and perform views are found from the root rather than inside it, since
   * findViewById searches the whole subtree.
   */
  @NonNull
  public final RelativeLayout visitStoreTaskMoneyRegister;

  @NonNull
  public final WLBTextView visitStoreTaskMoneyRegisterName;

  /**
   * Declared as TextView, unlike the WLBTextView name field, so a TextView or any subclass under
   * this id is accepted.
   */
  @NonNull
  public final TextView visitStoreTaskMoneyRegisterPerform;

  @NonNull
  public final RelativeLayout visitStoreTaskSales;

  @NonNull
  public final WLBTextView visitStoreTaskSalesName;

  @NonNull
  public final RelativeLayout visitStoreTaskSalesOrder;

  @NonNull
  public final WLBTextView visitStoreTaskSalesOrderName;

  @NonNull
  public final TextView visitStoreTaskSalesOrderPerform;

  @NonNull
  public final TextView visitStoreTaskSalesPerform;

  @NonNull
  public final RelativeLayout visitStoreTaskSummary;

  @NonNull
  public final WLBTextView visitStoreTaskSummaryName;

  @NonNull
  public final TextView visitStoreTaskSummaryPerform;

  @NonNull
  public final View visitStoreTaskTopLine;

  /**
   * Twenty parameters whose order must match the call in bind. With five ImageView, four
   * RelativeLayout, four WLBTextView and four TextView arguments, swapping two of the same type
   * would still compile but store the wrong view in a field.
   */
  private LayoutVisitStoreTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView moneyregisterArrow, @NonNull ImageView salesArrow,
      @NonNull ImageView salesOrderArrow, @NonNull ImageView summaryArrow,
      @NonNull View visitStoreTaskBottomLine, @NonNull ImageView visitStoreTaskImageView,
      @NonNull RelativeLayout visitStoreTaskMoneyRegister,
      @NonNull WLBTextView visitStoreTaskMoneyRegisterName,
      @NonNull TextView visitStoreTaskMoneyRegisterPerform,
      @NonNull RelativeLayout visitStoreTaskSales, @NonNull WLBTextView visitStoreTaskSalesName,
      @NonNull RelativeLayout visitStoreTaskSalesOrder,
      @NonNull WLBTextView visitStoreTaskSalesOrderName,
      @NonNull TextView visitStoreTaskSalesOrderPerform,
      @NonNull TextView visitStoreTaskSalesPerform, @NonNull RelativeLayout visitStoreTaskSummary,
      @NonNull WLBTextView visitStoreTaskSummaryName,
      @NonNull TextView visitStoreTaskSummaryPerform, @NonNull View visitStoreTaskTopLine) {
    this.rootView = rootView;
    this.moneyregisterArrow = moneyregisterArrow;
    this.salesArrow = salesArrow;
    this.salesOrderArrow = salesOrderArrow;
    this.summaryArrow = summaryArrow;
    this.visitStoreTaskBottomLine = visitStoreTaskBottomLine;
    this.visitStoreTaskImageView = visitStoreTaskImageView;
    this.visitStoreTaskMoneyRegister = visitStoreTaskMoneyRegister;
    this.visitStoreTaskMoneyRegisterName = visitStoreTaskMoneyRegisterName;
    this.visitStoreTaskMoneyRegisterPerform = visitStoreTaskMoneyRegisterPerform;
    this.visitStoreTaskSales = visitStoreTaskSales;
    this.visitStoreTaskSalesName = visitStoreTaskSalesName;
    this.visitStoreTaskSalesOrder = visitStoreTaskSalesOrder;
    this.visitStoreTaskSalesOrderName = visitStoreTaskSalesOrderName;
    this.visitStoreTaskSalesOrderPerform = visitStoreTaskSalesOrderPerform;
    this.visitStoreTaskSalesPerform = visitStoreTaskSalesPerform;
    this.visitStoreTaskSummary = visitStoreTaskSummary;
    this.visitStoreTaskSummaryName = visitStoreTaskSummaryName;
    this.visitStoreTaskSummaryPerform = visitStoreTaskSummaryPerform;
    this.visitStoreTaskTopLine = visitStoreTaskTopLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout type, narrower than the View declared by ViewBinding, so callers
    // need no cast to use layout-specific methods.
    return rootView;
  }

  @NonNull
  public static LayoutVisitStoreTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params; the caller must add getRoot to a
    // parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVisitStoreTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so the root gets that container's layout params.
    // addView below then attaches it once, and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_visit_store_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVisitStoreTaskBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    // Lookups follow id order, not row order: the three salesOrder ids come before sales_perform.
    // With visit_store_task_sales_perform and visit_store_task_summary both missing, the error
    // names sales_perform; if salesOrder_name is also missing, it names salesOrder_name instead.
    missingId: {
      id = R.id.moneyregister_arrow;
      // The generic findViewById casts on assignment, so a view of the wrong class under an id
      // throws ClassCastException here rather than the missing-view exception.
      ImageView moneyregisterArrow = rootView.findViewById(id);
      if (moneyregisterArrow == null) {
        break missingId;
      }

      id = R.id.sales_arrow;
      ImageView salesArrow = rootView.findViewById(id);
      if (salesArrow == null) {
        break missingId;
      }

      id = R.id.salesOrder_arrow;
      ImageView salesOrderArrow = rootView.findViewById(id);
      if (salesOrderArrow == null) {
        break missingId;
      }

      id = R.id.summary_arrow;
      ImageView summaryArrow = rootView.findViewById(id);
      if (summaryArrow == null) {
        break missingId;
      }

      id = R.id.visit_store_task_bottomLine;
      View visitStoreTaskBottomLine = rootView.findViewById(id);
      if (visitStoreTaskBottomLine == null) {
        break missingId;
      }

      id = R.id.visit_store_task_imageView;
      ImageView visitStoreTaskImageView = rootView.findViewById(id);
      if (visitStoreTaskImageView == null) {
        break missingId;
      }

      id = R.id.visit_store_task_moneyRegister;
      RelativeLayout visitStoreTaskMoneyRegister = rootView.findViewById(id);
      if (visitStoreTaskMoneyRegister == null) {
        break missingId;
      }

      id = R.id.visit_store_task_moneyRegister_name;
      WLBTextView visitStoreTaskMoneyRegisterName = rootView.findViewById(id);
      if (visitStoreTaskMoneyRegisterName == null) {
        break missingId;
      }

      id = R.id.visit_store_task_moneyRegister_perform;
      TextView visitStoreTaskMoneyRegisterPerform = rootView.findViewById(id);
      if (visitStoreTaskMoneyRegisterPerform == null) {
        break missingId;
      }

      id = R.id.visit_store_task_sales;
      RelativeLayout visitStoreTaskSales = rootView.findViewById(id);
      if (visitStoreTaskSales == null) {
        break missingId;
      }

      id = R.id.visit_store_task_sales_name;
      WLBTextView visitStoreTaskSalesName = rootView.findViewById(id);
      if (visitStoreTaskSalesName == null) {
        break missingId;
      }

      id = R.id.visit_store_task_salesOrder;
      RelativeLayout visitStoreTaskSalesOrder = rootView.findViewById(id);
      if (visitStoreTaskSalesOrder == null) {
        break missingId;
      }

      id = R.id.visit_store_task_salesOrder_name;
      WLBTextView visitStoreTaskSalesOrderName = rootView.findViewById(id);
      if (visitStoreTaskSalesOrderName == null) {
        break missingId;
      }

      id = R.id.visit_store_task_salesOrder_perform;
      TextView visitStoreTaskSalesOrderPerform = rootView.findViewById(id);
      if (visitStoreTaskSalesOrderPerform == null) {
        break missingId;
      }

      id = R.id.visit_store_task_sales_perform;
      TextView visitStoreTaskSalesPerform = rootView.findViewById(id);
      if (visitStoreTaskSalesPerform == null) {
        break missingId;
      }

      id = R.id.visit_store_task_summary;
      RelativeLayout visitStoreTaskSummary = rootView.findViewById(id);
      if (visitStoreTaskSummary == null) {
        break missingId;
      }

      id = R.id.visit_store_task_summary_name;
      WLBTextView visitStoreTaskSummaryName = rootView.findViewById(id);
      if (visitStoreTaskSummaryName == null) {
        break missingId;
      }

      id = R.id.visit_store_task_summary_perform;
      TextView visitStoreTaskSummaryPerform = rootView.findViewById(id);
      if (visitStoreTaskSummaryPerform == null) {
        break missingId;
      }

      id = R.id.visit_store_task_topLine;
      View visitStoreTaskTopLine = rootView.findViewById(id);
      if (visitStoreTaskTopLine == null) {
        break missingId;
      }

      // Arguments are passed in constructor order, and the root cast requires the inflated top
      // view to be a RelativeLayout.
      return new LayoutVisitStoreTaskBinding((RelativeLayout) rootView, moneyregisterArrow,
          salesArrow, salesOrderArrow, summaryArrow, visitStoreTaskBottomLine,
          visitStoreTaskImageView, visitStoreTaskMoneyRegister, visitStoreTaskMoneyRegisterName,
          visitStoreTaskMoneyRegisterPerform, visitStoreTaskSales, visitStoreTaskSalesName,
          visitStoreTaskSalesOrder, visitStoreTaskSalesOrderName, visitStoreTaskSalesOrderPerform,
          visitStoreTaskSalesPerform, visitStoreTaskSummary, visitStoreTaskSummaryName,
          visitStoreTaskSummaryPerform, visitStoreTaskTopLine);
    }
    // Reached only by a break above; getResourceName renders the failed id as package:type/entry
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
