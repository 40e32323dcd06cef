/*
 * Binds the views of the activity_expenses_bill_fromv300 layout to typed final fields, so callers
 * reach them without repeating lookups. Each inflate overload inflates the layout without
 * attaching it, adds the root to the parent only when asked, and then calls bind. bind looks up
 * every child id under the given root in the order the fields are declared. If any lookup is null,
 * bind throws NullPointerException naming the first missing id; otherwise it casts the root to
 * LinearLayout and builds the binding. The fields never change after that, so the binding stays
 * tied to the one view tree it was made from.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.view.ListViewForScrollView;

public final class ActivityExpensesBillFromv300Binding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is typed LinearLayout because bind casts the root
   * it receives, so a root of any other type ends in ClassCastException before the constructor
   * runs.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and is set once from a lookup that bind has already checked against
   * null, so reading it does not yield null.
   */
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

  @NonNull
  public final LinearLayout billTitleLlyttotaototal;

  /**
   * findViewById is generic, so the lookup in bind casts to this field's type. A layout that puts
   * a view other than an EditText at this id fails with ClassCastException, not with the
   * missing-view error.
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
  public final ImageView changeSubmittype;

  @NonNull
  public final LinearLayout content;

  /**
   * Declared as the custom list class, so the listview id must resolve to that class or a
   * subclass. A plain ListView there would fail the implicit cast in bind.
   */
  @NonNull
  public final ListViewForScrollView listview;

  @NonNull
  public final LinearLayout llScrollview;

  /**
   * Private, so every instance comes from bind, which passes only lookups it has checked against
   * null. The parameter order matches the field order.
   */
  private ActivityExpensesBillFromv300Binding(@NonNull LinearLayout rootView,
      @NonNull ScrollView billScrollview, @NonNull TextView billTitleDepartment,
      @NonNull View billTitleDivdepartment, @NonNull View billTitleDivetype,
      @NonNull View billTitleDividerPaidtotal, @NonNull View billTitleDividerTotaltotal,
      @NonNull View billTitleDivrreceiveaccount, @NonNull TextView billTitleEtype,
      @NonNull LinearLayout billTitleLlytdepartment, @NonNull LinearLayout billTitleLlytetype,
      @NonNull LinearLayout billTitleLlytpaidtotal, @NonNull LinearLayout billTitleLlytpayaccount,
      @NonNull LinearLayout billTitleLlyttotaototal, @NonNull EditText billTitlePaidtotal,
      @NonNull TextView billTitleReceiptaccounttitle, @NonNull EditText billTitleTotaltotal,
      @NonNull TextView billTitleTvpayaccount, @NonNull Button btnadditem, @NonNull Button btnsubmit,
      @NonNull ImageView changeSubmittype, @NonNull LinearLayout content,
      @NonNull ListViewForScrollView listview, @NonNull LinearLayout llScrollview) {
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
    this.changeSubmittype = changeSubmittype;
    this.content = content;
    this.listview = listview;
    this.llScrollview = llScrollview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view object given to bind, so changes made through it and through the
    // child fields affect one tree.
    return rootView;
  }

  @NonNull
  public static ActivityExpensesBillFromv300Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean no parent is available to build LayoutParams, so layout_*
    // attributes on the root tag are not turned into LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpensesBillFromv300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies LayoutParams, and
    // the inflater returns the inflated root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_expenses_bill_fromv300, parent, false);
    // Attaching is done by hand after inflation. Passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root already sits in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityExpensesBillFromv300Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view for the error.
    int id;
    // Only the first failing id is reported, because the break skips every later check. Example:
    // if bill_scrollview and bill_title_department are found but bill_title_divdepartment is not,
    // id holds R.id.bill_title_divdepartment when control leaves the block.
    missingId: {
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

      id = R.id.change_submittype;
      ImageView changeSubmittype = rootView.findViewById(id);
      if (changeSubmittype == null) {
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

      id = R.id.ll_scrollview;
      LinearLayout llScrollview = rootView.findViewById(id);
      if (llScrollview == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires rootView itself to be a
      // LinearLayout, so a root of another type fails here even when every id resolves beneath it.
      return new ActivityExpensesBillFromv300Binding((LinearLayout) rootView, billScrollview,
          billTitleDepartment, billTitleDivdepartment, billTitleDivetype, billTitleDividerPaidtotal,
          billTitleDividerTotaltotal, billTitleDivrreceiveaccount, billTitleEtype,
          billTitleLlytdepartment, billTitleLlytetype, billTitleLlytpaidtotal,
          billTitleLlytpayaccount, billTitleLlyttotaototal, billTitlePaidtotal,
          billTitleReceiptaccounttitle, billTitleTotaltotal, billTitleTvpayaccount, btnadditem,
          btnsubmit, changeSubmittype, content, listview, llScrollview);
    }
    // getResourceName gives the failed id's full package:type/entry name. It throws
    // Resources.NotFoundException instead if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract: bind either returns a fully populated binding
    // or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
