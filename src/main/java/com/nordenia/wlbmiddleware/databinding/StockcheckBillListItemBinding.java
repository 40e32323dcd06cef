/*
 * Holds typed references to the views of a list row whose root is a SwipeView, so row code can set
 * texts and images and reach the delete button without repeated lookups. Callers either inflate
 * the row layout, optionally adding it to a parent, or pass an existing row view to bind. There
 * are fifteen public view fields: fourteen are found by ID and one is the root itself. bind
 * resolves the IDs in a fixed order and throws on the first one that is absent, so a constructed
 * instance never has a null field.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbcore.view.swipeview.SwipeView;

public final class StockcheckBillListItemBinding implements ViewBinding {
  @NonNull
  private final SwipeView rootView;

  @NonNull
  public final Button billBtndelete;

  @NonNull
  public final ImageView billImgviewArrow;

  @NonNull
  public final TextView billItemCheckqty;

  @NonNull
  public final LinearLayout billItemContent;

  @NonNull
  public final TextView billItemDifferqty;

  @NonNull
  public final TextView billItemQty;

  /**
   * Not looked up by ID; bind assigns the root view here, so it never refers to a separate child.
   */
  @NonNull
  public final SwipeView billItemSwipeview;

  @NonNull
  public final ImageView imgviewBlockno;

  @NonNull
  public final ImageView imgviewSn;

  @NonNull
  public final LinearLayout llImgview;

  @NonNull
  public final TextView textViewBlocknoprodate;

  @NonNull
  public final TextView textviewCode;

  @NonNull
  public final TextView textviewName;

  @NonNull
  public final TextView textviewNum;

  @NonNull
  public final TextView textviewStardandtype;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private StockcheckBillListItemBinding(@NonNull SwipeView rootView, @NonNull Button billBtndelete,
      @NonNull ImageView billImgviewArrow, @NonNull TextView billItemCheckqty,
      @NonNull LinearLayout billItemContent, @NonNull TextView billItemDifferqty,
      @NonNull TextView billItemQty, @NonNull SwipeView billItemSwipeview,
      @NonNull ImageView imgviewBlockno, @NonNull ImageView imgviewSn,
      @NonNull LinearLayout llImgview, @NonNull TextView textViewBlocknoprodate,
      @NonNull TextView textviewCode, @NonNull TextView textviewName, @NonNull TextView textviewNum,
      @NonNull TextView textviewStardandtype) {
    this.rootView = rootView;
    this.billBtndelete = billBtndelete;
    this.billImgviewArrow = billImgviewArrow;
    this.billItemCheckqty = billItemCheckqty;
    this.billItemContent = billItemContent;
    this.billItemDifferqty = billItemDifferqty;
    this.billItemQty = billItemQty;
    this.billItemSwipeview = billItemSwipeview;
    this.imgviewBlockno = imgviewBlockno;
    this.imgviewSn = imgviewSn;
    this.llImgview = llImgview;
    this.textViewBlocknoprodate = textViewBlocknoprodate;
    this.textviewCode = textviewCode;
    this.textviewName = textviewName;
    this.textviewNum = textviewNum;
    this.textviewStardandtype = textviewStardandtype;
  }

  @Override
  @NonNull
  public SwipeView getRoot() {
    return rootView;
  }

  @NonNull
  public static StockcheckBillListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row root gets no parent-derived layout params; use the
    // three-argument form when the row will sit in a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockcheckBillListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; adding it happens only through the flag
    // below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.stockcheck_bill_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockcheckBillListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, so when several IDs are absent the exception names only the first
    // one reached; if both bill_btndelete and textview_code are missing, only bill_btndelete is
    // reported.
    missingId: {
      Button billBtndelete = rootView.findViewById(R.id.bill_btndelete);
      if (billBtndelete == null) {
        id = R.id.bill_btndelete;
        break missingId;
      }
      ImageView billImgviewArrow = rootView.findViewById(R.id.bill_imgview_arrow);
      if (billImgviewArrow == null) {
        id = R.id.bill_imgview_arrow;
        break missingId;
      }
      TextView billItemCheckqty = rootView.findViewById(R.id.bill_item_checkqty);
      if (billItemCheckqty == null) {
        id = R.id.bill_item_checkqty;
        break missingId;
      }
      LinearLayout billItemContent = rootView.findViewById(R.id.bill_item_content);
      if (billItemContent == null) {
        id = R.id.bill_item_content;
        break missingId;
      }
      TextView billItemDifferqty = rootView.findViewById(R.id.bill_item_differqty);
      if (billItemDifferqty == null) {
        id = R.id.bill_item_differqty;
        break missingId;
      }
      TextView billItemQty = rootView.findViewById(R.id.bill_item_qty);
      if (billItemQty == null) {
        id = R.id.bill_item_qty;
        break missingId;
      }
      // No null check is needed because the root itself is used; the cast throws
      // ClassCastException if the layout root is not a SwipeView.
      SwipeView billItemSwipeview = (SwipeView) rootView;
      ImageView imgviewBlockno = rootView.findViewById(R.id.imgview_blockno);
      if (imgviewBlockno == null) {
        id = R.id.imgview_blockno;
        break missingId;
      }
      ImageView imgviewSn = rootView.findViewById(R.id.imgview_sn);
      if (imgviewSn == null) {
        id = R.id.imgview_sn;
        break missingId;
      }
      LinearLayout llImgview = rootView.findViewById(R.id.ll_imgview);
      if (llImgview == null) {
        id = R.id.ll_imgview;
        break missingId;
      }
      TextView textViewBlocknoprodate = rootView.findViewById(R.id.textView_blocknoprodate);
      if (textViewBlocknoprodate == null) {
        id = R.id.textView_blocknoprodate;
        break missingId;
      }
      TextView textviewCode = rootView.findViewById(R.id.textview_code);
      if (textviewCode == null) {
        id = R.id.textview_code;
        break missingId;
      }
      TextView textviewName = rootView.findViewById(R.id.textview_name);
      if (textviewName == null) {
        id = R.id.textview_name;
        break missingId;
      }
      TextView textviewNum = rootView.findViewById(R.id.textview_num);
      if (textviewNum == null) {
        id = R.id.textview_num;
        break missingId;
      }
      TextView textviewStardandtype = rootView.findViewById(R.id.textview_stardandtype);
      if (textviewStardandtype == null) {
        id = R.id.textview_stardandtype;
        break missingId;
      }
      // Reached only after all fourteen lookups returned non-null views.
      return new StockcheckBillListItemBinding((SwipeView) rootView, billBtndelete, billImgviewArrow,
          billItemCheckqty, billItemContent, billItemDifferqty, billItemQty, billItemSwipeview,
          imgviewBlockno, imgviewSn, llImgview, textViewBlocknoprodate, textviewCode, textviewName,
          textviewNum, textviewStardandtype);
    }
    // Turns the numeric ID into its full resource name, so the failure message names the missing
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
