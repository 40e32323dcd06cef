/*
 * Binds the views of the activity_bill_audit_detail layout to typed final fields, so callers can
 * reach them without their own lookups. Both inflate overloads inflate that layout and pass its
 * root to bind. bind finds each of the ten required child views by id in a fixed order and only
 * then calls the private constructor. Because bind is the only caller of that constructor and
 * stops at the first view it cannot find, every field of a returned binding is non-null and stays
 * tied to the same view for the binding's lifetime.
 */
package com.nordenia.wlbbusinesscommon.databinding;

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

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.view.ListViewForScrollView;

public final class ActivityBillAuditDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout, so binding a layout whose
   * top element is another type throws ClassCastException, but only after all ten lookups have
   * succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Declared as EllipsizeTextView, so if the view carrying this id is of any other class, the
   * typed findViewById assignment in bind fails with ClassCastException rather than returning
   * null.
   */
  @NonNull
  public final EllipsizeTextView billAuditMainField;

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
      @NonNull EllipsizeTextView billAuditMainField, @NonNull TextView billAuditTxtViewDetail,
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

  @NonNull
  public static ActivityBillAuditDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_* attributes on the layout's root have no container to
    // resolve against; use the three-argument form when the result will be placed in a known
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillAuditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root rather than the
    // parent, which bind needs; parent only supplies layout params, and attaching is done by hand
    // below. Passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bill_audit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillAuditDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the first view
    // that was not found. For example, if only bill_audit_bill_date is absent, the list and button
    // lookups pass and id still equals R.id.bill_audit_bill_date when control reaches the throw.
    missingId: {
      id = R.id.bill_audit_bill_auditlist;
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
      EllipsizeTextView billAuditMainField = rootView.findViewById(id);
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

      return new ActivityBillAuditDetailBinding((RelativeLayout) rootView, billAuditBillAuditlist,
          billAuditBillBtnAudit, billAuditBillDate, billAuditBillNumber, billAuditBillTail,
          billAuditBillTitle, billAuditMainField, billAuditTxtViewDetail, billAuditTxtViewDetail2,
          scrollView);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message. If the
    // id is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
