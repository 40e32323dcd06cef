/*
 * Binds the adapter_reimbursement_record_list layout for a reimbursement record item. inflate
 * builds the view tree, and bind gathers six views into final fields or throws, naming the first
 * missing id. llyReimburseRecord is not looked up: bind fills it with the root itself, so it and
 * the object getRoot returns are the same LinearLayout.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

/**
 * 用于查询报销记录列表的item
 */
public final class AdapterReimbursementRecordListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as llyReimburseRecord.
   */
  private final LinearLayout rootView;

  public final ImageView imgBillstatus;

  public final LinearLayout llyReimburseRecord;

  public final TextView textDateAndBillnumber;

  public final TextView textExpensereason;

  public final TextView textOfullname;

  public final TextView textTotal;

  private AdapterReimbursementRecordListBinding(LinearLayout rootView, ImageView imgBillstatus,
      LinearLayout llyReimburseRecord, TextView textDateAndBillnumber, TextView textExpensereason,
      TextView textOfullname, TextView textTotal) {
    this.rootView = rootView;
    this.imgBillstatus = imgBillstatus;
    this.llyReimburseRecord = llyReimburseRecord;
    this.textDateAndBillnumber = textDateAndBillnumber;
    this.textExpensereason = textExpensereason;
    this.textOfullname = textOfullname;
    this.textTotal = textTotal;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the item comes back detached.
   */
  public static AdapterReimbursementRecordListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterReimbursementRecordListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the item root that bind expects. The
    // attachToParent branch requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_reimbursement_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterReimbursementRecordListBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_billstatus;
      ImageView imgBillstatus = rootView.findViewById(id);
      if (imgBillstatus == null) {
        break missingId;
      }

      // A cast rather than a lookup. A root of another type throws ClassCastException here, once
      // img_billstatus has been found.
      LinearLayout llyReimburseRecord = (LinearLayout) rootView;

      id = R.id.text_date_and_billnumber;
      TextView textDateAndBillnumber = rootView.findViewById(id);
      if (textDateAndBillnumber == null) {
        break missingId;
      }

      id = R.id.text_expensereason;
      TextView textExpensereason = rootView.findViewById(id);
      if (textExpensereason == null) {
        break missingId;
      }

      id = R.id.text_ofullname;
      TextView textOfullname = rootView.findViewById(id);
      if (textOfullname == null) {
        break missingId;
      }

      // Looked up last, so if this view and an earlier one are both missing, only the earlier id
      // is named.
      id = R.id.text_total;
      TextView textTotal = rootView.findViewById(id);
      if (textTotal == null) {
        break missingId;
      }

      return new AdapterReimbursementRecordListBinding((LinearLayout) rootView, imgBillstatus,
          llyReimburseRecord, textDateAndBillnumber, textExpensereason, textOfullname, textTotal);
    }
    // id holds the id that failed. For example, if text_expensereason is missing, the message
    // carries its resource name in the form package:id/text_expensereason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
