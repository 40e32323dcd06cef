/*
 * Wraps the money_bill_item layout, whose root view is itself a SwipeView from the core view
 * library. Under the root sit a delete Button, two EditText fields, two cost-project TextViews, a
 * title and several LinearLayout containers. inflate hands the inflated root to bind, which looks
 * up each child in a fixed order and stops at the first missing one, naming its id in a
 * NullPointerException. The root also serves as the swipeView field, so getRoot and swipeView
 * return the same object, and listeners set through either one land on that single view.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbcore.view.swipeview.SwipeView;

public final class MoneyBillItemBinding implements ViewBinding {
  /**
   * Holds the same reference as swipeView, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  private final SwipeView rootView;

  @NonNull
  public final View billTitleDivrreceiveaccount;

  @NonNull
  public final LinearLayout billTitleLlytcomment;

  @NonNull
  public final Button btnDelete;

  /**
   * content and costMoney are EditText, so they are editable. costProjectName and costProjectValue
   * are plain TextViews.
   */
  @NonNull
  public final EditText content;

  @NonNull
  public final EditText costMoney;

  @NonNull
  public final TextView costProjectName;

  @NonNull
  public final TextView costProjectValue;

  @NonNull
  public final LinearLayout inquireLlMain;

  @NonNull
  public final LinearLayout layoutCostType;

  @NonNull
  public final LinearLayout llytExpensetotal;

  @NonNull
  public final SwipeView swipeView;

  @NonNull
  public final TextView title;

  private MoneyBillItemBinding(@NonNull SwipeView rootView,
      @NonNull View billTitleDivrreceiveaccount, @NonNull LinearLayout billTitleLlytcomment,
      @NonNull Button btnDelete, @NonNull EditText content, @NonNull EditText costMoney,
      @NonNull TextView costProjectName, @NonNull TextView costProjectValue,
      @NonNull LinearLayout inquireLlMain, @NonNull LinearLayout layoutCostType,
      @NonNull LinearLayout llytExpensetotal, @NonNull SwipeView swipeView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.billTitleDivrreceiveaccount = billTitleDivrreceiveaccount;
    this.billTitleLlytcomment = billTitleLlytcomment;
    this.btnDelete = btnDelete;
    this.content = content;
    this.costMoney = costMoney;
    this.costProjectName = costProjectName;
    this.costProjectValue = costProjectValue;
    this.inquireLlMain = inquireLlMain;
    this.layoutCostType = layoutCostType;
    this.llytExpensetotal = llytExpensetotal;
    this.swipeView = swipeView;
    this.title = title;
  }

  @Override
  @NonNull
  public SwipeView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyBillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyBillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so layout params come from the parent while the
    // inflated SwipeView, not the parent, is returned for bind.
    View root = inflater.inflate(R.layout.money_bill_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyBillItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, and the first null decides the reported id. For
      // example, a layout lacking both content and title reports content.
      id = R.id.bill_title_divrreceiveaccount;
      View billTitleDivrreceiveaccount = rootView.findViewById(id);
      if (billTitleDivrreceiveaccount == null) {
        break missingId;
      }

      id = R.id.bill_title_llytcomment;
      LinearLayout billTitleLlytcomment = rootView.findViewById(id);
      if (billTitleLlytcomment == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cost_money;
      EditText costMoney = rootView.findViewById(id);
      if (costMoney == null) {
        break missingId;
      }

      id = R.id.cost_project_name;
      TextView costProjectName = rootView.findViewById(id);
      if (costProjectName == null) {
        break missingId;
      }

      id = R.id.cost_project_value;
      TextView costProjectValue = rootView.findViewById(id);
      if (costProjectValue == null) {
        break missingId;
      }

      id = R.id.inquire_ll_main;
      LinearLayout inquireLlMain = rootView.findViewById(id);
      if (inquireLlMain == null) {
        break missingId;
      }

      id = R.id.layout_cost_type;
      LinearLayout layoutCostType = rootView.findViewById(id);
      if (layoutCostType == null) {
        break missingId;
      }

      id = R.id.llyt_expensetotal;
      LinearLayout llytExpensetotal = rootView.findViewById(id);
      if (llytExpensetotal == null) {
        break missingId;
      }

      // swipeView is the root itself, cast with no findViewById and no null check, so it can never
      // trigger the missing-id path. A root of another class throws ClassCastException here,
      // before title is looked up.
      SwipeView swipeView = (SwipeView) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument and is the same reference as
      // swipeView.
      return new MoneyBillItemBinding((SwipeView) rootView, billTitleDivrreceiveaccount,
          billTitleLlytcomment, btnDelete, content, costMoney, costProjectName, costProjectValue,
          inquireLlMain, layoutCostType, llytExpensetotal, swipeView, title);
    }
    // id keeps the value set before the failing lookup. If only title is missing, id is
    // R.id.title, and the message ends with a name of the form package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
