/*
 * Binds the views of the activity_expenses_bill layout to typed public final fields. inflate
 * builds the tree from that layout and passes its root to bind, which can also be called on a tree
 * inflated elsewhere. bind finds twenty-two child views by id in field order and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it hands every view to the
 * private constructor, so each field of a returned binding refers to a view that was found.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.view.ListViewForScrollView;

/**
 * All references are final and fixed when bind runs; the root must be a LinearLayout for bind's
 * final cast to succeed.
 */
public final class ActivityExpensesBillBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView billScrollview;

  @NonNull
  public final TextView billTitleDepartment;

  @NonNull
  public final View billTitleDivdepartment;

  @NonNull
  public final View billTitleDivetype;

  @NonNull
  public final View billTitleDividerPaidtotal;

  @NonNull
  public final View billTitleDividerTotaltotal;

  @NonNull
  public final View billTitleDivrreceiveaccount;

  @NonNull
  public final TextView billTitleEtype;

  @NonNull
  public final LinearLayout billTitleLlytdepartment;

  @NonNull
  public final LinearLayout billTitleLlytetype;

  @NonNull
  public final LinearLayout billTitleLlytpaidtotal;

  @NonNull
  public final LinearLayout billTitleLlytpayaccount;

  /**
   * The name mirrors the id bill_title_llyttotaototal exactly, spelling included. It follows the
   * layout id, not the neighbouring totaltotal fields, so changing either side needs the matching
   * change in bind.
   */
  @NonNull
  public final LinearLayout billTitleLlyttotaototal;

  /**
   * Bound as an EditText, unlike the plain TextView fields with the same bill_title_ prefix. The
   * element under this id in the layout must be an EditText or a subclass, or bind throws a
   * ClassCastException.
   */
  @NonNull
  public final EditText billTitlePaidtotal;

  @NonNull
  public final TextView billTitleReceiptaccounttitle;

  @NonNull
  public final EditText billTitleTotaltotal;

  @NonNull
  public final TextView billTitleTvpayaccount;

  @NonNull
  public final Button btnadditem;

  @NonNull
  public final Button btnsubmit;

  @NonNull
  public final LinearLayout content;

  /**
   * Bound as ListViewForScrollView, so the element under R.id.listview must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final ListViewForScrollView listview;

  @NonNull
  public final LinearLayout llScrollview;

  /**
   * Private, so bind is the only caller. Arguments arrive already checked for null and in the same
   * order as the fields and the lookups in bind.
   */
  private ActivityExpensesBillBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView billScrollview, @NonNull TextView billTitleDepartment,
      @NonNull View billTitleDivdepartment, @NonNull View billTitleDivetype,
      @NonNull View billTitleDividerPaidtotal, @NonNull View billTitleDividerTotaltotal,
      @NonNull View billTitleDivrreceiveaccount, @NonNull TextView billTitleEtype,
      @NonNull LinearLayout billTitleLlytdepartment, @NonNull LinearLayout billTitleLlytetype,
      @NonNull LinearLayout billTitleLlytpaidtotal, @NonNull LinearLayout billTitleLlytpayaccount,
      @NonNull LinearLayout billTitleLlyttotaototal, @NonNull EditText billTitlePaidtotal,
      @NonNull TextView billTitleReceiptaccounttitle, @NonNull EditText billTitleTotaltotal,
      @NonNull TextView billTitleTvpayaccount, @NonNull Button btnadditem, @NonNull Button btnsubmit,
      @NonNull LinearLayout content, @NonNull ListViewForScrollView listview,
      @NonNull LinearLayout llScrollview) {
    this.rootView = rootView;
    this.billScrollview = billScrollview;
    this.billTitleDepartment = billTitleDepartment;
    this.billTitleDivdepartment = billTitleDivdepartment;
    this.billTitleDivetype = billTitleDivetype;
    this.billTitleDividerPaidtotal = billTitleDividerPaidtotal;
    this.billTitleDividerTotaltotal = billTitleDividerTotaltotal;
    this.billTitleDivrreceiveaccount = billTitleDivrreceiveaccount;
    this.billTitleEtype = billTitleEtype;
    this.billTitleLlytdepartment = billTitleLlytdepartment;
    this.billTitleLlytetype = billTitleLlytetype;
    this.billTitleLlytpaidtotal = billTitleLlytpaidtotal;
    this.billTitleLlytpayaccount = billTitleLlytpayaccount;
    this.billTitleLlyttotaototal = billTitleLlyttotaototal;
    this.billTitlePaidtotal = billTitlePaidtotal;
    this.billTitleReceiptaccounttitle = billTitleReceiptaccounttitle;
    this.billTitleTotaltotal = billTitleTotaltotal;
    this.billTitleTvpayaccount = billTitleTvpayaccount;
    this.btnadditem = btnadditem;
    this.btnsubmit = btnsubmit;
    this.content = content;
    this.listview = listview;
    this.llScrollview = llScrollview;
  }

  /**
   * Returns the exact view passed to bind, not a copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container LayoutParams and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityExpensesBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to inflate, because attachToRoot is always false there. If
   * attachToParent is true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static ActivityExpensesBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_expenses_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a missing view throws after the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Stops at the first missing id. A found view of the wrong type raises a ClassCastException at
   * its assignment rather than the NullPointerException below.
   */
  @NonNull
  public static ActivityExpensesBillBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // id is assigned before each lookup, so a break always leaves it naming the view that was just
    // searched and not found.
    missingId: {
      // Example: if bill_scrollview is absent, the break here leaves id as R.id.bill_scrollview,
      // and none of the other twenty-one ids are searched.
      id = R.id.bill_scrollview;
      ScrollView billScrollview = rootView.findViewById(id);
      if (billScrollview == null) {
        break missingId;
      }

      id = R.id.bill_title_department;
      TextView billTitleDepartment = rootView.findViewById(id);
      if (billTitleDepartment == null) {
        break missingId;
      }

      id = R.id.bill_title_divdepartment;
      View billTitleDivdepartment = rootView.findViewById(id);
      if (billTitleDivdepartment == null) {
        break missingId;
      }

      id = R.id.bill_title_divetype;
      View billTitleDivetype = rootView.findViewById(id);
      if (billTitleDivetype == null) {
        break missingId;
      }

      id = R.id.bill_title_divider_paidtotal;
      View billTitleDividerPaidtotal = rootView.findViewById(id);
      if (billTitleDividerPaidtotal == null) {
        break missingId;
      }

      id = R.id.bill_title_divider_totaltotal;
      View billTitleDividerTotaltotal = rootView.findViewById(id);
      if (billTitleDividerTotaltotal == null) {
        break missingId;
      }

      id = R.id.bill_title_divrreceiveaccount;
      View billTitleDivrreceiveaccount = rootView.findViewById(id);
      if (billTitleDivrreceiveaccount == null) {
        break missingId;
      }

      id = R.id.bill_title_etype;
      TextView billTitleEtype = rootView.findViewById(id);
      if (billTitleEtype == null) {
        break missingId;
      }

      id = R.id.bill_title_llytdepartment;
      LinearLayout billTitleLlytdepartment = rootView.findViewById(id);
      if (billTitleLlytdepartment == null) {
        break missingId;
      }

      id = R.id.bill_title_llytetype;
      LinearLayout billTitleLlytetype = rootView.findViewById(id);
      if (billTitleLlytetype == null) {
        break missingId;
      }

      id = R.id.bill_title_llytpaidtotal;
      LinearLayout billTitleLlytpaidtotal = rootView.findViewById(id);
      if (billTitleLlytpaidtotal == null) {
        break missingId;
      }

      id = R.id.bill_title_llytpayaccount;
      LinearLayout billTitleLlytpayaccount = rootView.findViewById(id);
      if (billTitleLlytpayaccount == null) {
        break missingId;
      }

      id = R.id.bill_title_llyttotaototal;
      LinearLayout billTitleLlyttotaototal = rootView.findViewById(id);
      if (billTitleLlyttotaototal == null) {
        break missingId;
      }

      id = R.id.bill_title_paidtotal;
      EditText billTitlePaidtotal = rootView.findViewById(id);
      if (billTitlePaidtotal == null) {
        break missingId;
      }

      id = R.id.bill_title_receiptaccounttitle;
      TextView billTitleReceiptaccounttitle = rootView.findViewById(id);
      if (billTitleReceiptaccounttitle == null) {
        break missingId;
      }

      id = R.id.bill_title_totaltotal;
      EditText billTitleTotaltotal = rootView.findViewById(id);
      if (billTitleTotaltotal == null) {
        break missingId;
      }

      id = R.id.bill_title_tvpayaccount;
      TextView billTitleTvpayaccount = rootView.findViewById(id);
      if (billTitleTvpayaccount == null) {
        break missingId;
      }

      id = R.id.btnadditem;
      Button btnadditem = rootView.findViewById(id);
      if (btnadditem == null) {
        break missingId;
      }

      id = R.id.btnsubmit;
      Button btnsubmit = rootView.findViewById(id);
      if (btnsubmit == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.listview;
      ListViewForScrollView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      // Last check: a layout missing only ll_scrollview runs all twenty-one earlier lookups before
      // failing here.
      id = R.id.ll_scrollview;
      LinearLayout llScrollview = rootView.findViewById(id);
      if (llScrollview == null) {
        break missingId;
      }

      // Reached only with every lookup non-null. The cast throws a ClassCastException if the view
      // given to bind is not a LinearLayout.
      return new ActivityExpensesBillBinding((LinearLayout) rootView, billScrollview,
          billTitleDepartment, billTitleDivdepartment, billTitleDivetype, billTitleDividerPaidtotal,
          billTitleDividerTotaltotal, billTitleDivrreceiveaccount, billTitleEtype,
          billTitleLlytdepartment, billTitleLlytetype, billTitleLlytpaidtotal, billTitleLlytpayaccount,
          billTitleLlyttotaototal, billTitlePaidtotal, billTitleReceiptaccounttitle, billTitleTotaltotal,
          billTitleTvpayaccount, btnadditem, btnsubmit, content, listview, llScrollview);
    }
    // Turns the integer id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
