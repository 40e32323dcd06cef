/*
 * Exposes the ten required views of activity_bill_audit_detail as final fields of one object:
 * header texts for number and date, a main field, two detail texts, a list inside a scroll view,
 * title and tail panels and an audit button. inflate produces the view tree and passes it to bind.
 * bind looks each view up by ID from the root and stops at the first one it cannot find. When all
 * ten are present, bind builds the binding through the private constructor. getRoot gives back the
 * RelativeLayout to install as content, and the fields let callers skip further findViewById
 * calls.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvolia.core.view.ListViewForScrollView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;

public final class ActivityBillAuditDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ListViewForScrollView; bind fails with ClassCastException if the view with this ID is
   * declared as a different class.
   */
  @NonNull
  public final ListViewForScrollView billAuditBillAuditlist;

  @NonNull
  public final Button billAuditBillBtnAudit;

  @NonNull
  public final TextView billAuditBillDate;

  @NonNull
  public final TextView billAuditBillNumber;

  @NonNull
  public final LinearLayout billAuditBillTail;

  @NonNull
  public final LinearLayout billAuditBillTitle;

  @NonNull
  public final WLBTextViewDark billAuditMainField;

  @NonNull
  public final TextView billAuditTxtViewDetail;

  @NonNull
  public final TextView billAuditTxtViewDetail2;

  @NonNull
  public final ScrollView scrollView;

  private ActivityBillAuditDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ListViewForScrollView billAuditBillAuditlist, @NonNull Button billAuditBillBtnAudit,
      @NonNull TextView billAuditBillDate, @NonNull TextView billAuditBillNumber,
      @NonNull LinearLayout billAuditBillTail, @NonNull LinearLayout billAuditBillTitle,
      @NonNull WLBTextViewDark billAuditMainField, @NonNull TextView billAuditTxtViewDetail,
      @NonNull TextView billAuditTxtViewDetail2, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.billAuditBillAuditlist = billAuditBillAuditlist;
    this.billAuditBillBtnAudit = billAuditBillBtnAudit;
    this.billAuditBillDate = billAuditBillDate;
    this.billAuditBillNumber = billAuditBillNumber;
    this.billAuditBillTail = billAuditBillTail;
    this.billAuditBillTitle = billAuditBillTitle;
    this.billAuditMainField = billAuditMainField;
    this.billAuditTxtViewDetail = billAuditTxtViewDetail;
    this.billAuditTxtViewDetail2 = billAuditTxtViewDetail2;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent: the root gets no layout parameters from a container
   * and is not attached anywhere.
   */
  @NonNull
  public static ActivityBillAuditDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillAuditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView below, which
    // throws NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_bill_audit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillAuditDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, on a break, it holds the ID that was not
    // found; with ten lookups in fixed order, a layout missing both bill_audit_bill_date and
    // scrollView reports only bill_audit_bill_date.
    missingId: {
      id = R.id.bill_audit_bill_auditlist;
      // If a view with this ID exists but has another class, the implicit cast of findViewById's
      // generic result throws ClassCastException here instead of breaking out.
      ListViewForScrollView billAuditBillAuditlist = rootView.findViewById(id);
      if (billAuditBillAuditlist == null) {
        break missingId;
      }

      id = R.id.bill_audit_bill_btn_audit;
      Button billAuditBillBtnAudit = rootView.findViewById(id);
      if (billAuditBillBtnAudit == null) {
        break missingId;
      }

      id = R.id.bill_audit_bill_date;
      TextView billAuditBillDate = rootView.findViewById(id);
      if (billAuditBillDate == null) {
        break missingId;
      }

      id = R.id.bill_audit_bill_number;
      TextView billAuditBillNumber = rootView.findViewById(id);
      if (billAuditBillNumber == null) {
        break missingId;
      }

      id = R.id.bill_audit_bill_tail;
      LinearLayout billAuditBillTail = rootView.findViewById(id);
      if (billAuditBillTail == null) {
        break missingId;
      }

      id = R.id.bill_audit_bill_title;
      LinearLayout billAuditBillTitle = rootView.findViewById(id);
      if (billAuditBillTitle == null) {
        break missingId;
      }

      id = R.id.bill_audit_main_field;
      WLBTextViewDark billAuditMainField = rootView.findViewById(id);
      if (billAuditMainField == null) {
        break missingId;
      }

      id = R.id.bill_audit_txt_view_detail;
      TextView billAuditTxtViewDetail = rootView.findViewById(id);
      if (billAuditTxtViewDetail == null) {
        break missingId;
      }

      id = R.id.bill_audit_txt_view_detail_2;
      TextView billAuditTxtViewDetail2 = rootView.findViewById(id);
      if (billAuditTxtViewDetail2 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast further requires the inflated
      // top element to be a RelativeLayout.
      return new ActivityBillAuditDetailBinding((RelativeLayout) rootView, billAuditBillAuditlist,
          billAuditBillBtnAudit, billAuditBillDate, billAuditBillNumber, billAuditBillTail,
          billAuditBillTitle, billAuditMainField, billAuditTxtViewDetail, billAuditTxtViewDetail2,
          scrollView);
    }
    // getResourceName yields the package:type/entry form, so the message names the missing ID
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
