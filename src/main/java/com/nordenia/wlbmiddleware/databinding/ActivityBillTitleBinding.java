/*
 * Holds typed references to the views of the activity_bill_title layout, so callers reach each one
 * through a field instead of repeated lookups. Either inflate overload builds the view tree from
 * R.layout.activity_bill_title and hands its root to bind; a caller can also pass an already
 * inflated root to bind directly. bind looks up every required id in a fixed order and constructs
 * the object only once all of them are found, so every public field is non-null for the life of
 * the instance. If any id is missing, bind throws a NullPointerException naming the first absent
 * id, and if the root is not a LinearLayout the cast in bind fails.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

/**
 * Immutable holder: every field is final and set once in the private constructor, which only bind
 * calls.
 */
public final class ActivityBillTitleBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; bind casts the root it
   * receives to LinearLayout, so a layout whose top element is another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field types fix the classes the layout must use: bind assigns each findViewById result to
   * a variable of this type, so a view with the right id but an incompatible class throws
   * ClassCastException during bind.
   */
  @NonNull
  public final TextView billTitleBillarrivedate;

  @NonNull
  public final Button billTitleBtnsubmit;

  @NonNull
  public final TextView billTitleDepartment;

  /**
   * The EditText fields are only references; the binding itself never reads or writes their text,
   * so all input handling lives in the code that holds this object.
   */
  @NonNull
  public final EditText billTitleDiscounttotal;

  /**
   * This and the other fields typed as plain View accept any view class for their ids in bind, and
   * callers can use only View methods such as setVisibility on them without a cast.
   */
  @NonNull
  public final View billTitleDivarrivedate;

  @NonNull
  public final View billTitleDivdepartment;

  @NonNull
  public final View billTitleDivetype;

  @NonNull
  public final View billTitleDividerTotaltotal;

  @NonNull
  public final View billTitleDividerWtypetotal;

  @NonNull
  public final View billTitleDivrealtotal;

  @NonNull
  public final View billTitleDivreceiptcode;

  @NonNull
  public final View billTitleDivreceiveTotal;

  @NonNull
  public final View billTitleDivrreceiveaccount;

  @NonNull
  public final View billTitleDivstocktype;

  @NonNull
  public final TextView billTitleEtype;

  /**
   * Each LinearLayout field requires its id to resolve to a LinearLayout or a subclass; these are
   * containers nested inside the root, not the root itself.
   */
  @NonNull
  public final LinearLayout billTitleLlytbillarrivedate;

  @NonNull
  public final LinearLayout billTitleLlytdepartment;

  @NonNull
  public final LinearLayout billTitleLlytetype;

  @NonNull
  public final LinearLayout billTitleLlytrealtotal;

  @NonNull
  public final LinearLayout billTitleLlytreceiptaccount;

  @NonNull
  public final LinearLayout billTitleLlytreceiptcode;

  @NonNull
  public final LinearLayout billTitleLlytreceipttotal;

  @NonNull
  public final LinearLayout billTitleLlytreqdepartment;

  @NonNull
  public final LinearLayout billTitleLlytstocktype;

  @NonNull
  public final LinearLayout billTitleLlyttotaototal;

  @NonNull
  public final LinearLayout billTitleLlytwtypetotal;

  @NonNull
  public final EditText billTitleRealtotal;

  @NonNull
  public final TextView billTitleReceipt;

  @NonNull
  public final TextView billTitleReceiptaccounttitle;

  /**
   * The only ImageView in the binding; a view of another class carrying this id fails the cast in
   * bind.
   */
  @NonNull
  public final ImageView billTitleReceiptcode;

  @NonNull
  public final TextView billTitleReceiptcodetitle;

  @NonNull
  public final EditText billTitleReceipttotal;

  @NonNull
  public final TextView billTitleReceipttotaltitle;

  @NonNull
  public final TextView billTitleReqdepartment;

  @NonNull
  public final View billTitleReqdivdepartment;

  @NonNull
  public final TextView billTitleStocktype;

  @NonNull
  public final TextView billTitleStocktypetitle;

  @NonNull
  public final EditText billTitleTotaltotal;

  @NonNull
  public final TextView billTitleTvDiscountTotalMask;

  @NonNull
  public final TextView billTitleTvRealTotalMask;

  @NonNull
  public final TextView billTitleTvReceiptTotalMask;

  @NonNull
  public final TextView billTitleTvTotalTotalMask;

  /**
   * Private, so bind is the only way to obtain an instance; it stores its arguments without
   * checks, relying on bind to have proven each one non-null. The parameter order must match the
   * argument order at the return in bind, because many neighbours share a type and a swap would
   * still compile but bind the wrong view to a field.
   */
  private ActivityBillTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView billTitleBillarrivedate, @NonNull Button billTitleBtnsubmit,
      @NonNull TextView billTitleDepartment, @NonNull EditText billTitleDiscounttotal,
      @NonNull View billTitleDivarrivedate, @NonNull View billTitleDivdepartment,
      @NonNull View billTitleDivetype, @NonNull View billTitleDividerTotaltotal,
      @NonNull View billTitleDividerWtypetotal, @NonNull View billTitleDivrealtotal,
      @NonNull View billTitleDivreceiptcode, @NonNull View billTitleDivreceiveTotal,
      @NonNull View billTitleDivrreceiveaccount, @NonNull View billTitleDivstocktype,
      @NonNull TextView billTitleEtype, @NonNull LinearLayout billTitleLlytbillarrivedate,
      @NonNull LinearLayout billTitleLlytdepartment, @NonNull LinearLayout billTitleLlytetype,
      @NonNull LinearLayout billTitleLlytrealtotal,
      @NonNull LinearLayout billTitleLlytreceiptaccount,
      @NonNull LinearLayout billTitleLlytreceiptcode,
      @NonNull LinearLayout billTitleLlytreceipttotal,
      @NonNull LinearLayout billTitleLlytreqdepartment, @NonNull LinearLayout billTitleLlytstocktype,
      @NonNull LinearLayout billTitleLlyttotaototal, @NonNull LinearLayout billTitleLlytwtypetotal,
      @NonNull EditText billTitleRealtotal, @NonNull TextView billTitleReceipt,
      @NonNull TextView billTitleReceiptaccounttitle, @NonNull ImageView billTitleReceiptcode,
      @NonNull TextView billTitleReceiptcodetitle, @NonNull EditText billTitleReceipttotal,
      @NonNull TextView billTitleReceipttotaltitle, @NonNull TextView billTitleReqdepartment,
      @NonNull View billTitleReqdivdepartment, @NonNull TextView billTitleStocktype,
      @NonNull TextView billTitleStocktypetitle, @NonNull EditText billTitleTotaltotal,
      @NonNull TextView billTitleTvDiscountTotalMask, @NonNull TextView billTitleTvRealTotalMask,
      @NonNull TextView billTitleTvReceiptTotalMask, @NonNull TextView billTitleTvTotalTotalMask) {
    this.rootView = rootView;
    this.billTitleBillarrivedate = billTitleBillarrivedate;
    this.billTitleBtnsubmit = billTitleBtnsubmit;
    this.billTitleDepartment = billTitleDepartment;
    this.billTitleDiscounttotal = billTitleDiscounttotal;
    this.billTitleDivarrivedate = billTitleDivarrivedate;
    this.billTitleDivdepartment = billTitleDivdepartment;
    this.billTitleDivetype = billTitleDivetype;
    this.billTitleDividerTotaltotal = billTitleDividerTotaltotal;
    this.billTitleDividerWtypetotal = billTitleDividerWtypetotal;
    this.billTitleDivrealtotal = billTitleDivrealtotal;
    this.billTitleDivreceiptcode = billTitleDivreceiptcode;
    this.billTitleDivreceiveTotal = billTitleDivreceiveTotal;
    this.billTitleDivrreceiveaccount = billTitleDivrreceiveaccount;
    this.billTitleDivstocktype = billTitleDivstocktype;
    this.billTitleEtype = billTitleEtype;
    this.billTitleLlytbillarrivedate = billTitleLlytbillarrivedate;
    this.billTitleLlytdepartment = billTitleLlytdepartment;
    this.billTitleLlytetype = billTitleLlytetype;
    this.billTitleLlytrealtotal = billTitleLlytrealtotal;
    this.billTitleLlytreceiptaccount = billTitleLlytreceiptaccount;
    this.billTitleLlytreceiptcode = billTitleLlytreceiptcode;
    this.billTitleLlytreceipttotal = billTitleLlytreceipttotal;
    this.billTitleLlytreqdepartment = billTitleLlytreqdepartment;
    this.billTitleLlytstocktype = billTitleLlytstocktype;
    this.billTitleLlyttotaototal = billTitleLlyttotaototal;
    this.billTitleLlytwtypetotal = billTitleLlytwtypetotal;
    this.billTitleRealtotal = billTitleRealtotal;
    this.billTitleReceipt = billTitleReceipt;
    this.billTitleReceiptaccounttitle = billTitleReceiptaccounttitle;
    this.billTitleReceiptcode = billTitleReceiptcode;
    this.billTitleReceiptcodetitle = billTitleReceiptcodetitle;
    this.billTitleReceipttotal = billTitleReceipttotal;
    this.billTitleReceipttotaltitle = billTitleReceipttotaltitle;
    this.billTitleReqdepartment = billTitleReqdepartment;
    this.billTitleReqdivdepartment = billTitleReqdivdepartment;
    this.billTitleStocktype = billTitleStocktype;
    this.billTitleStocktypetitle = billTitleStocktypetitle;
    this.billTitleTotaltotal = billTitleTotaltotal;
    this.billTitleTvDiscountTotalMask = billTitleTvDiscountTotalMask;
    this.billTitleTvRealTotalMask = billTitleTvRealTotalMask;
    this.billTitleTvReceiptTotalMask = billTitleTvReceiptTotalMask;
    this.billTitleTvTotalTotalMask = billTitleTvTotalTotalMask;
  }

  /**
   * Returns the same object bind received, so the caller can place this tree in a window or
   * container and still reach its children through the fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes get no parent
   * to resolve against and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ActivityBillTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView on it.
   */
  @NonNull
  public static ActivityBillTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout_ attributes become layout
    // parameters suited to parent, while the returned view is still the layout's own root rather
    // than parent.
    View root = inflater.inflate(R.layout.activity_bill_title, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root as the value passed to bind; inflating with
      // attachToRoot true would have returned parent instead.
      parent.addView(root);
    }
    // A missing id surfaces here as an exception from bind, after root may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout containing all the ids below, whether it
   * came from inflate or from a caller that inflated the layout some other way.
   */
  @NonNull
  public static ActivityBillTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code after it; id is
    // assigned before every lookup, so at the jump it holds the id that was not found.
    missingId: {
      // Lookups run in this listed order and stop at the first miss: if both
      // bill_title_billarrivedate and bill_title_etype are absent, only bill_title_billarrivedate
      // is reported.
      id = R.id.bill_title_billarrivedate;
      // findViewById searches rootView and its descendants, so the view may sit at any depth; if
      // the id occurs more than once, the first match found is bound.
      TextView billTitleBillarrivedate = rootView.findViewById(id);
      if (billTitleBillarrivedate == null) {
        break missingId;
      }

      // Assigning to a Button variable casts the generic findViewById result, so a non-Button view
      // with this id throws ClassCastException here rather than reaching the missing-id path.
      id = R.id.bill_title_btnsubmit;
      Button billTitleBtnsubmit = rootView.findViewById(id);
      if (billTitleBtnsubmit == null) {
        break missingId;
      }

      id = R.id.bill_title_department;
      TextView billTitleDepartment = rootView.findViewById(id);
      if (billTitleDepartment == null) {
        break missingId;
      }

      id = R.id.bill_title_discounttotal;
      EditText billTitleDiscounttotal = rootView.findViewById(id);
      if (billTitleDiscounttotal == null) {
        break missingId;
      }

      // A View-typed lookup accepts any class, so only an absent id can make this step fail.
      id = R.id.bill_title_divarrivedate;
      View billTitleDivarrivedate = rootView.findViewById(id);
      if (billTitleDivarrivedate == null) {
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

      id = R.id.bill_title_divider_totaltotal;
      View billTitleDividerTotaltotal = rootView.findViewById(id);
      if (billTitleDividerTotaltotal == null) {
        break missingId;
      }

      id = R.id.bill_title_divider_wtypetotal;
      View billTitleDividerWtypetotal = rootView.findViewById(id);
      if (billTitleDividerWtypetotal == null) {
        break missingId;
      }

      id = R.id.bill_title_divrealtotal;
      View billTitleDivrealtotal = rootView.findViewById(id);
      if (billTitleDivrealtotal == null) {
        break missingId;
      }

      id = R.id.bill_title_divreceiptcode;
      View billTitleDivreceiptcode = rootView.findViewById(id);
      if (billTitleDivreceiptcode == null) {
        break missingId;
      }

      id = R.id.bill_title_divreceiveTotal;
      View billTitleDivreceiveTotal = rootView.findViewById(id);
      if (billTitleDivreceiveTotal == null) {
        break missingId;
      }

      id = R.id.bill_title_divrreceiveaccount;
      View billTitleDivrreceiveaccount = rootView.findViewById(id);
      if (billTitleDivrreceiveaccount == null) {
        break missingId;
      }

      id = R.id.bill_title_divstocktype;
      View billTitleDivstocktype = rootView.findViewById(id);
      if (billTitleDivstocktype == null) {
        break missingId;
      }

      id = R.id.bill_title_etype;
      TextView billTitleEtype = rootView.findViewById(id);
      if (billTitleEtype == null) {
        break missingId;
      }

      id = R.id.bill_title_llytbillarrivedate;
      LinearLayout billTitleLlytbillarrivedate = rootView.findViewById(id);
      if (billTitleLlytbillarrivedate == null) {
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

      id = R.id.bill_title_llytrealtotal;
      LinearLayout billTitleLlytrealtotal = rootView.findViewById(id);
      if (billTitleLlytrealtotal == null) {
        break missingId;
      }

      id = R.id.bill_title_llytreceiptaccount;
      LinearLayout billTitleLlytreceiptaccount = rootView.findViewById(id);
      if (billTitleLlytreceiptaccount == null) {
        break missingId;
      }

      id = R.id.bill_title_llytreceiptcode;
      LinearLayout billTitleLlytreceiptcode = rootView.findViewById(id);
      if (billTitleLlytreceiptcode == null) {
        break missingId;
      }

      id = R.id.bill_title_llytreceipttotal;
      LinearLayout billTitleLlytreceipttotal = rootView.findViewById(id);
      if (billTitleLlytreceipttotal == null) {
        break missingId;
      }

      id = R.id.bill_title_llytreqdepartment;
      LinearLayout billTitleLlytreqdepartment = rootView.findViewById(id);
      if (billTitleLlytreqdepartment == null) {
        break missingId;
      }

      id = R.id.bill_title_llytstocktype;
      LinearLayout billTitleLlytstocktype = rootView.findViewById(id);
      if (billTitleLlytstocktype == null) {
        break missingId;
      }

      id = R.id.bill_title_llyttotaototal;
      LinearLayout billTitleLlyttotaototal = rootView.findViewById(id);
      if (billTitleLlyttotaototal == null) {
        break missingId;
      }

      id = R.id.bill_title_llytwtypetotal;
      LinearLayout billTitleLlytwtypetotal = rootView.findViewById(id);
      if (billTitleLlytwtypetotal == null) {
        break missingId;
      }

      id = R.id.bill_title_realtotal;
      EditText billTitleRealtotal = rootView.findViewById(id);
      if (billTitleRealtotal == null) {
        break missingId;
      }

      id = R.id.bill_title_receipt;
      TextView billTitleReceipt = rootView.findViewById(id);
      if (billTitleReceipt == null) {
        break missingId;
      }

      id = R.id.bill_title_receiptaccounttitle;
      TextView billTitleReceiptaccounttitle = rootView.findViewById(id);
      if (billTitleReceiptaccounttitle == null) {
        break missingId;
      }

      // Requires an ImageView or subclass under this id; any other class fails the assignment
      // here.
      id = R.id.bill_title_receiptcode;
      ImageView billTitleReceiptcode = rootView.findViewById(id);
      if (billTitleReceiptcode == null) {
        break missingId;
      }

      id = R.id.bill_title_receiptcodetitle;
      TextView billTitleReceiptcodetitle = rootView.findViewById(id);
      if (billTitleReceiptcodetitle == null) {
        break missingId;
      }

      id = R.id.bill_title_receipttotal;
      EditText billTitleReceipttotal = rootView.findViewById(id);
      if (billTitleReceipttotal == null) {
        break missingId;
      }

      id = R.id.bill_title_receipttotaltitle;
      TextView billTitleReceipttotaltitle = rootView.findViewById(id);
      if (billTitleReceipttotaltitle == null) {
        break missingId;
      }

      id = R.id.bill_title_reqdepartment;
      TextView billTitleReqdepartment = rootView.findViewById(id);
      if (billTitleReqdepartment == null) {
        break missingId;
      }

      id = R.id.bill_title_reqdivdepartment;
      View billTitleReqdivdepartment = rootView.findViewById(id);
      if (billTitleReqdivdepartment == null) {
        break missingId;
      }

      id = R.id.bill_title_stocktype;
      TextView billTitleStocktype = rootView.findViewById(id);
      if (billTitleStocktype == null) {
        break missingId;
      }

      id = R.id.bill_title_stocktypetitle;
      TextView billTitleStocktypetitle = rootView.findViewById(id);
      if (billTitleStocktypetitle == null) {
        break missingId;
      }

      id = R.id.bill_title_totaltotal;
      EditText billTitleTotaltotal = rootView.findViewById(id);
      if (billTitleTotaltotal == null) {
        break missingId;
      }

      // None of the four remaining lookups is optional either; removing any one of these ids from
      // the layout makes every bind call throw.
      id = R.id.bill_title_tvDiscountTotalMask;
      TextView billTitleTvDiscountTotalMask = rootView.findViewById(id);
      if (billTitleTvDiscountTotalMask == null) {
        break missingId;
      }

      id = R.id.bill_title_tvRealTotalMask;
      TextView billTitleTvRealTotalMask = rootView.findViewById(id);
      if (billTitleTvRealTotalMask == null) {
        break missingId;
      }

      id = R.id.bill_title_tvReceiptTotalMask;
      TextView billTitleTvReceiptTotalMask = rootView.findViewById(id);
      if (billTitleTvReceiptTotalMask == null) {
        break missingId;
      }

      id = R.id.bill_title_tvTotalTotalMask;
      TextView billTitleTvTotalTotalMask = rootView.findViewById(id);
      if (billTitleTvTotalTotalMask == null) {
        break missingId;
      }

      // Reached only when all 42 lookups returned non-null; the cast of rootView comes after the
      // lookups, so a missing id is reported before a wrong root type would be.
      return new ActivityBillTitleBinding((LinearLayout) rootView, billTitleBillarrivedate,
          billTitleBtnsubmit, billTitleDepartment, billTitleDiscounttotal, billTitleDivarrivedate,
          billTitleDivdepartment, billTitleDivetype, billTitleDividerTotaltotal,
          billTitleDividerWtypetotal, billTitleDivrealtotal, billTitleDivreceiptcode,
          billTitleDivreceiveTotal, billTitleDivrreceiveaccount, billTitleDivstocktype,
          billTitleEtype, billTitleLlytbillarrivedate, billTitleLlytdepartment,
          billTitleLlytetype, billTitleLlytrealtotal, billTitleLlytreceiptaccount,
          billTitleLlytreceiptcode, billTitleLlytreceipttotal, billTitleLlytreqdepartment,
          billTitleLlytstocktype, billTitleLlyttotaototal, billTitleLlytwtypetotal,
          billTitleRealtotal, billTitleReceipt, billTitleReceiptaccounttitle, billTitleReceiptcode,
          billTitleReceiptcodetitle, billTitleReceipttotal, billTitleReceipttotaltitle,
          billTitleReqdepartment, billTitleReqdivdepartment, billTitleStocktype,
          billTitleStocktypetitle, billTitleTotaltotal, billTitleTvDiscountTotalMask,
          billTitleTvRealTotalMask, billTitleTvReceiptTotalMask, billTitleTvTotalTotalMask);
    }
    // Reached only through break missingId; getResourceName turns the numeric id into its full
    // name, for example one ending in id/bill_title_btnsubmit when that lookup failed, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no binding with a null field is ever handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
