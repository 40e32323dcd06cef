/*
 * Binds the adapter_loan_record_list layout for each loan record item. inflate creates the view
 * tree and passes it to bind, which collects seven views into a holder or throws, naming the first
 * missing id. bind fills llyLoanRecord from the root itself instead of looking it up, so it and
 * the private root are the same LinearLayout. The holder's fields are final and set once, so a
 * binding stays tied to the view tree it was created from.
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
 * 用于查询借款记录列表的item
 */
public final class AdapterLoanRecordListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root object that also fills llyLoanRecord.
   */
  private final LinearLayout rootView;

  public final TextView btnRepayment;

  public final ImageView imgBillstatus;

  public final ImageView imgUnused;

  /**
   * The same object as getRoot, not a separate child view.
   */
  public final LinearLayout llyLoanRecord;

  public final TextView textDateAndBillnumber;

  public final TextView textLoanreason;

  public final TextView textTotal;

  public final TextView textUnusedtotal;

  private AdapterLoanRecordListBinding(LinearLayout rootView, TextView btnRepayment,
      ImageView imgBillstatus, ImageView imgUnused, LinearLayout llyLoanRecord,
      TextView textDateAndBillnumber, TextView textLoanreason, TextView textTotal,
      TextView textUnusedtotal) {
    this.rootView = rootView;
    this.btnRepayment = btnRepayment;
    this.imgBillstatus = imgBillstatus;
    this.imgUnused = imgUnused;
    this.llyLoanRecord = llyLoanRecord;
    this.textDateAndBillnumber = textDateAndBillnumber;
    this.textLoanreason = textLoanreason;
    this.textTotal = textTotal;
    this.textUnusedtotal = textUnusedtotal;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated view is returned detached.
   */
  public static AdapterLoanRecordListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterLoanRecordListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is passed as false, because with true the inflater would return the parent instead of
    // the item root, and bind would then search the wrong view. The flag is applied by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_loan_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterLoanRecordListBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_repayment;
      TextView btnRepayment = rootView.findViewById(id);
      if (btnRepayment == null) {
        break missingId;
      }

      id = R.id.img_billstatus;
      ImageView imgBillstatus = rootView.findViewById(id);
      if (imgBillstatus == null) {
        break missingId;
      }

      id = R.id.img_unused;
      ImageView imgUnused = rootView.findViewById(id);
      if (imgUnused == null) {
        break missingId;
      }

      // Cast, not looked up. When the root is not a LinearLayout, this throws ClassCastException
      // after the first three lookups have passed.
      LinearLayout llyLoanRecord = (LinearLayout) rootView;

      id = R.id.text_date_and_billnumber;
      TextView textDateAndBillnumber = rootView.findViewById(id);
      if (textDateAndBillnumber == null) {
        break missingId;
      }

      id = R.id.text_loanreason;
      TextView textLoanreason = rootView.findViewById(id);
      if (textLoanreason == null) {
        break missingId;
      }

      id = R.id.text_total;
      TextView textTotal = rootView.findViewById(id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.text_unusedtotal;
      TextView textUnusedtotal = rootView.findViewById(id);
      if (textUnusedtotal == null) {
        break missingId;
      }

      return new AdapterLoanRecordListBinding((LinearLayout) rootView, btnRepayment, imgBillstatus,
          imgUnused, llyLoanRecord, textDateAndBillnumber, textLoanreason, textTotal,
          textUnusedtotal);
    }
    // id still holds the value of the lookup that failed. For example, with btn_repayment and
    // img_billstatus found but img_unused absent, the message ends with img_unused's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
