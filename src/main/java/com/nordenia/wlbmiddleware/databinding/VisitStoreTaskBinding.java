/*
 * Gives typed access to the visit_store_task layout: a RelativeLayout root and nineteen required
 * children. Sixteen of them form four groups, each made of a RelativeLayout container, a name
 * TextView, a perform TextView and an arrow ImageView; the other three are an ImageView and two
 * plain Views. Both inflate overloads inflate the layout detached, attach it only when asked, and
 * pass it to bind. bind checks the nineteen ids one after another in a fixed order and either
 * returns an instance with every field set or throws.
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

import com.nordenia.wlbmiddleware.R;

public final class VisitStoreTaskBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four arrow ImageViews are looked up first in bind, before any container or text view.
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
   * The top and bottom line fields are typed as plain View, so bind accepts any view type carrying
   * their ids.
   */
  @NonNull
  public final View visitStoreTaskBottomLine;

  @NonNull
  public final ImageView visitStoreTaskImageView;

  /**
   * Each of the four containers has a matching name and perform TextView field, but the pairs are
   * found by separate ids, so nothing here checks that a TextView actually sits inside its
   * container.
   */
  @NonNull
  public final RelativeLayout visitStoreTaskMoneyRegister;

  @NonNull
  public final TextView visitStoreTaskMoneyRegisterName;

  @NonNull
  public final TextView visitStoreTaskMoneyRegisterPerform;

  @NonNull
  public final RelativeLayout visitStoreTaskSales;

  @NonNull
  public final TextView visitStoreTaskSalesName;

  @NonNull
  public final RelativeLayout visitStoreTaskSalesOrder;

  @NonNull
  public final TextView visitStoreTaskSalesOrderName;

  @NonNull
  public final TextView visitStoreTaskSalesOrderPerform;

  @NonNull
  public final TextView visitStoreTaskSalesPerform;

  @NonNull
  public final RelativeLayout visitStoreTaskSummary;

  @NonNull
  public final TextView visitStoreTaskSummaryName;

  @NonNull
  public final TextView visitStoreTaskSummaryPerform;

  @NonNull
  public final View visitStoreTaskTopLine;

  /**
   * The twenty parameters are positional and many share a type, so the argument order in bind has
   * to match this list exactly.
   */
  private VisitStoreTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView moneyregisterArrow, @NonNull ImageView salesArrow,
      @NonNull ImageView salesOrderArrow, @NonNull ImageView summaryArrow,
      @NonNull View visitStoreTaskBottomLine, @NonNull ImageView visitStoreTaskImageView,
      @NonNull RelativeLayout visitStoreTaskMoneyRegister,
      @NonNull TextView visitStoreTaskMoneyRegisterName,
      @NonNull TextView visitStoreTaskMoneyRegisterPerform,
      @NonNull RelativeLayout visitStoreTaskSales, @NonNull TextView visitStoreTaskSalesName,
      @NonNull RelativeLayout visitStoreTaskSalesOrder,
      @NonNull TextView visitStoreTaskSalesOrderName,
      @NonNull TextView visitStoreTaskSalesOrderPerform,
      @NonNull TextView visitStoreTaskSalesPerform,
      @NonNull RelativeLayout visitStoreTaskSummary,
      @NonNull TextView visitStoreTaskSummaryName,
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
    return rootView;
  }

  @NonNull
  public static VisitStoreTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitStoreTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root rather than the parent; if
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.visit_store_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitStoreTaskBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // Order matters for the error: with both visit_store_task_salesOrder_perform and
    // visit_store_task_sales_perform absent, the salesOrder id is reported because it is checked
    // earlier.
    missingId: {
      // Each lookup searches the whole tree under the root; a typed local such as this ImageView
      // throws ClassCastException if the view it finds has another type.
      id = R.id.moneyregister_arrow;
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
      TextView visitStoreTaskMoneyRegisterName = rootView.findViewById(id);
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
      TextView visitStoreTaskSalesName = rootView.findViewById(id);
      if (visitStoreTaskSalesName == null) {
        break missingId;
      }

      id = R.id.visit_store_task_salesOrder;
      RelativeLayout visitStoreTaskSalesOrder = rootView.findViewById(id);
      if (visitStoreTaskSalesOrder == null) {
        break missingId;
      }

      id = R.id.visit_store_task_salesOrder_name;
      TextView visitStoreTaskSalesOrderName = rootView.findViewById(id);
      if (visitStoreTaskSalesOrderName == null) {
        break missingId;
      }

      id = R.id.visit_store_task_salesOrder_perform;
      TextView visitStoreTaskSalesOrderPerform = rootView.findViewById(id);
      if (visitStoreTaskSalesOrderPerform == null) {
        break missingId;
      }

      // Checked after the salesOrder group rather than beside sales_name, matching the order of
      // the fields and constructor parameters.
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
      TextView visitStoreTaskSummaryName = rootView.findViewById(id);
      if (visitStoreTaskSummaryName == null) {
        break missingId;
      }

      id = R.id.visit_store_task_summary_perform;
      TextView visitStoreTaskSummaryPerform = rootView.findViewById(id);
      if (visitStoreTaskSummaryPerform == null) {
        break missingId;
      }

      id = R.id.visit_store_task_topLine;
      // The last of the nineteen lookups; once it passes, every argument of the constructor call
      // below is non-null.
      View visitStoreTaskTopLine = rootView.findViewById(id);
      if (visitStoreTaskTopLine == null) {
        break missingId;
      }

      // A swap of two same-typed arguments here, such as two name TextViews, still compiles but
      // binds fields to the wrong views; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new VisitStoreTaskBinding((RelativeLayout) rootView, moneyregisterArrow, salesArrow,
          salesOrderArrow, summaryArrow, visitStoreTaskBottomLine, visitStoreTaskImageView,
          visitStoreTaskMoneyRegister, visitStoreTaskMoneyRegisterName,
          visitStoreTaskMoneyRegisterPerform, visitStoreTaskSales, visitStoreTaskSalesName,
          visitStoreTaskSalesOrder, visitStoreTaskSalesOrderName, visitStoreTaskSalesOrderPerform,
          visitStoreTaskSalesPerform, visitStoreTaskSummary, visitStoreTaskSummaryName,
          visitStoreTaskSummaryPerform, visitStoreTaskTopLine);
    }
    // getResourceName converts the failed id into its full package:type/name string, so the
    // message shows which layout element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
