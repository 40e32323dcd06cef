/*
 * Binds the adapter_visit_history_bill_report_item layout, whose root is a ConstraintLayout, to
 * thirteen final fields: four LinearLayout groups, a Button, six TextViews and two plain Views.
 * Both inflate overloads feed the inflated root into bind, which looks up each child ID in a fixed
 * order and passes the results to the private constructor. The first ID that finds nothing stops
 * the lookup and raises a NullPointerException carrying that ID's resource name; otherwise the
 * binding holds the views and getRoot returns the root.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

/**
 * A view binding class for the layout used to represent the visit history bill report item view.
 */
@SuppressWarnings("all")
public final class AdapterVisitHistoryBillReportItemBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, typed as ConstraintLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout arriveTime;

  @NonNull
  public final LinearLayout date;

  @NonNull
  public final LinearLayout leaveTime;

  @NonNull
  public final Button moreBill;

  @NonNull
  public final TextView varArriveTime;

  @NonNull
  public final TextView varCustomerName;

  @NonNull
  public final TextView varDate;

  @NonNull
  public final TextView varLeaveTime;

  @NonNull
  public final TextView varStatus;

  @NonNull
  public final TextView varVisitName;

  /**
   * view and view1 are plain Views, so bind takes whatever class sits under those IDs without a
   * cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final LinearLayout visitName;

  /**
   * Reached only from bind after every lookup succeeded; each argument goes into a final field
   * that is never reassigned.
   */
  private AdapterVisitHistoryBillReportItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout arriveTime, @NonNull LinearLayout date, @NonNull LinearLayout leaveTime,
      @NonNull Button moreBill, @NonNull TextView varArriveTime,
      @NonNull TextView varCustomerName, @NonNull TextView varDate, @NonNull TextView varLeaveTime,
      @NonNull TextView varStatus, @NonNull TextView varVisitName, @NonNull View view,
      @NonNull View view1, @NonNull LinearLayout visitName) {
    this.rootView = rootView;
    this.arriveTime = arriveTime;
    this.date = date;
    this.leaveTime = leaveTime;
    this.moreBill = moreBill;
    this.varArriveTime = varArriveTime;
    this.varCustomerName = varCustomerName;
    this.varDate = varDate;
    this.varLeaveTime = varLeaveTime;
    this.varStatus = varStatus;
    this.varVisitName = varVisitName;
    this.view = view;
    this.view1 = view1;
    this.visitName = visitName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVisitHistoryBillReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflated root carries no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVisitHistoryBillReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not left to the inflater: passing false keeps the returned view as the layout
    // root even when a parent is given, while that parent still provides its layout parameters.
    View root = inflater.inflate(R.layout.adapter_visit_history_bill_report_item, parent, false);
    // When attachToParent is true the root is added to the parent explicitly, as its last child,
    // before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVisitHistoryBillReportItemBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the failure path can report it.
    int id;
    // If var_status is absent, id still holds R.id.var_status at the break, so the exception below
    // names that ID and no later lookup runs.
    missingId: {
      // XML IDs with underscores map to camel-case fields here, for example arrive_time to
      // arriveTime.
      id = R.id.arrive_time;
      LinearLayout arriveTime = (LinearLayout) rootView.findViewById(id);
      if (arriveTime == null) {
        break missingId;
      }

      id = R.id.date;
      LinearLayout date = (LinearLayout) rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.leave_time;
      LinearLayout leaveTime = (LinearLayout) rootView.findViewById(id);
      if (leaveTime == null) {
        break missingId;
      }

      id = R.id.more_bill;
      // A view under more_bill that is not a Button fails this cast with ClassCastException rather
      // than taking the missing-view path.
      Button moreBill = (Button) rootView.findViewById(id);
      if (moreBill == null) {
        break missingId;
      }

      id = R.id.var_arrive_time;
      TextView varArriveTime = (TextView) rootView.findViewById(id);
      if (varArriveTime == null) {
        break missingId;
      }

      id = R.id.var_customer_name;
      TextView varCustomerName = (TextView) rootView.findViewById(id);
      if (varCustomerName == null) {
        break missingId;
      }

      id = R.id.var_date;
      TextView varDate = (TextView) rootView.findViewById(id);
      if (varDate == null) {
        break missingId;
      }

      id = R.id.var_leave_time;
      TextView varLeaveTime = (TextView) rootView.findViewById(id);
      if (varLeaveTime == null) {
        break missingId;
      }

      id = R.id.var_status;
      TextView varStatus = (TextView) rootView.findViewById(id);
      if (varStatus == null) {
        break missingId;
      }

      id = R.id.var_visit_name;
      TextView varVisitName = (TextView) rootView.findViewById(id);
      if (varVisitName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.visit_name;
      LinearLayout visitName = (LinearLayout) rootView.findViewById(id);
      if (visitName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all thirteen children were found.
      return new AdapterVisitHistoryBillReportItemBinding((ConstraintLayout) rootView, arriveTime,
          date, leaveTime, moreBill, varArriveTime, varCustomerName, varDate, varLeaveTime,
          varStatus, varVisitName, view, view1, visitName);
    }
    // The message carries the full resource name of the ID that failed, such as one ending in
    // id/var_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
