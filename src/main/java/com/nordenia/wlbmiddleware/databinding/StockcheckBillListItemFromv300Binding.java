/*
 * Binds a list row whose root is a LinearLayout, exposing sixteen views that are each found by ID.
 * These are a RelativeLayout content area, an editable quantity field, an EllipsizeTextView,
 * several TextViews and four ImageViews, one of them a delete image. The inflate overloads load
 * the row layout and hand it to bind. bind checks the IDs in a fixed order and throws on the first
 * missing one, so row code can use every field without null checks. Unlike the SwipeView row, the
 * root is not repeated as a public field.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.EllipsizeTextView;

public final class StockcheckBillListItemFromv300Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout billItemContent;

  @NonNull
  public final TextView billItemDifferqty;

  @NonNull
  public final TextView billItemPaperqty;

  /**
   * The only input view among the bound fields; every other quantity view in this row is a plain
   * TextView.
   */
  @NonNull
  public final EditText billListItemQty;

  /**
   * Because the field is typed as EllipsizeTextView, bind requires the view with this ID to be
   * that class or a subclass.
   */
  @NonNull
  public final EllipsizeTextView billListItemUnitname;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imgviewBlockno;

  @NonNull
  public final ImageView imgviewGift;

  @NonNull
  public final ImageView imgviewSn;

  @NonNull
  public final TextView labelQty;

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
   * Private so that only bind, after its null checks, can build an instance.
   */
  private StockcheckBillListItemFromv300Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout billItemContent, @NonNull TextView billItemDifferqty,
      @NonNull TextView billItemPaperqty, @NonNull EditText billListItemQty,
      @NonNull EllipsizeTextView billListItemUnitname, @NonNull ImageView imageDelete,
      @NonNull ImageView imgviewBlockno, @NonNull ImageView imgviewGift,
      @NonNull ImageView imgviewSn, @NonNull TextView labelQty, @NonNull LinearLayout llImgview,
      @NonNull TextView textViewBlocknoprodate, @NonNull TextView textviewCode,
      @NonNull TextView textviewName, @NonNull TextView textviewNum,
      @NonNull TextView textviewStardandtype) {
    this.rootView = rootView;
    this.billItemContent = billItemContent;
    this.billItemDifferqty = billItemDifferqty;
    this.billItemPaperqty = billItemPaperqty;
    this.billListItemQty = billListItemQty;
    this.billListItemUnitname = billListItemUnitname;
    this.imageDelete = imageDelete;
    this.imgviewBlockno = imgviewBlockno;
    this.imgviewGift = imgviewGift;
    this.imgviewSn = imgviewSn;
    this.labelQty = labelQty;
    this.llImgview = llImgview;
    this.textViewBlocknoprodate = textViewBlocknoprodate;
    this.textviewCode = textviewCode;
    this.textviewName = textviewName;
    this.textviewNum = textviewNum;
    this.textviewStardandtype = textviewStardandtype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockcheckBillListItemFromv300Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockcheckBillListItemFromv300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row; the flag below does it, and a true flag with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.stockcheck_bill_list_item_fromv300, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockcheckBillListItemFromv300Binding bind(@NonNull View rootView) {
    int id;
    // Checked in this order; if label_qty and textview_name are both absent, only label_qty
    // appears in the exception.
    missingId: {
      // The assignment casts the found view, so a layout that declares bill_item_content as
      // another class, such as a LinearLayout, throws ClassCastException here rather than
      // reporting a missing ID.
      RelativeLayout billItemContent = rootView.findViewById(R.id.bill_item_content);
      if (billItemContent == null) {
        id = R.id.bill_item_content;
        break missingId;
      }
      TextView billItemDifferqty = rootView.findViewById(R.id.bill_item_differqty);
      if (billItemDifferqty == null) {
        id = R.id.bill_item_differqty;
        break missingId;
      }
      TextView billItemPaperqty = rootView.findViewById(R.id.bill_item_paperqty);
      if (billItemPaperqty == null) {
        id = R.id.bill_item_paperqty;
        break missingId;
      }
      // Like every other lookup here, a view found under this ID but of another type fails with
      // ClassCastException, not with the missing-ID message.
      EditText billListItemQty = rootView.findViewById(R.id.bill_list_item_qty);
      if (billListItemQty == null) {
        id = R.id.bill_list_item_qty;
        break missingId;
      }
      EllipsizeTextView billListItemUnitname = rootView.findViewById(R.id.bill_list_item_unitname);
      if (billListItemUnitname == null) {
        id = R.id.bill_list_item_unitname;
        break missingId;
      }
      ImageView imageDelete = rootView.findViewById(R.id.image_delete);
      if (imageDelete == null) {
        id = R.id.image_delete;
        break missingId;
      }
      ImageView imgviewBlockno = rootView.findViewById(R.id.imgview_blockno);
      if (imgviewBlockno == null) {
        id = R.id.imgview_blockno;
        break missingId;
      }
      ImageView imgviewGift = rootView.findViewById(R.id.imgview_gift);
      if (imgviewGift == null) {
        id = R.id.imgview_gift;
        break missingId;
      }
      ImageView imgviewSn = rootView.findViewById(R.id.imgview_sn);
      if (imgviewSn == null) {
        id = R.id.imgview_sn;
        break missingId;
      }
      TextView labelQty = rootView.findViewById(R.id.label_qty);
      if (labelQty == null) {
        id = R.id.label_qty;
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
      // All sixteen lookups succeeded; the root cast throws ClassCastException if the layout root
      // is not a LinearLayout.
      return new StockcheckBillListItemFromv300Binding((LinearLayout) rootView, billItemContent,
          billItemDifferqty, billItemPaperqty, billListItemQty, billListItemUnitname, imageDelete,
          imgviewBlockno, imgviewGift, imgviewSn, labelQty, llImgview, textViewBlocknoprodate,
          textviewCode, textviewName, textviewNum, textviewStardandtype);
    }
    // Resolves the ID to its resource name so that the message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
