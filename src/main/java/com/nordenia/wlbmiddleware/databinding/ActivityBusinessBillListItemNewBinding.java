/*
 * Holds typed references to the views of the activity_business_bill_list_item_new layout, whose
 * root is a SwipeView. inflate builds the tree and passes its root to bind. bind looks up each
 * child by ID and takes the root itself as billItemSwipeview. It then hands all of them to the
 * private constructor. A binding exists only when every listed view was found; otherwise bind
 * throws and names the first ID it could not find.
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

public final class ActivityBusinessBillListItemNewBinding implements ViewBinding {
  /**
   * Same object as billItemSwipeview, since bind passes the root in both positions; getRoot and
   * that field return one view.
   */
  @NonNull
  private final SwipeView rootView;

  @NonNull
  public final Button billBtndelete;

  @NonNull
  public final ImageView billImgviewArrow;

  @NonNull
  public final LinearLayout billItemContent;

  @NonNull
  public final TextView billItemPrice;

  @NonNull
  public final TextView billItemQty;

  /**
   * Not found by ID; bind casts the root view itself into this field, so it is never a descendant
   * of the root.
   */
  @NonNull
  public final SwipeView billItemSwipeview;

  @NonNull
  public final TextView billItemTotal;

  @NonNull
  public final ImageView imgviewBlockno;

  @NonNull
  public final ImageView imgviewGift;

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
   * Private, so only bind creates instances, after every looked-up view has passed its null check.
   */
  private ActivityBusinessBillListItemNewBinding(@NonNull SwipeView rootView,
      @NonNull Button billBtndelete, @NonNull ImageView billImgviewArrow,
      @NonNull LinearLayout billItemContent, @NonNull TextView billItemPrice,
      @NonNull TextView billItemQty, @NonNull SwipeView billItemSwipeview,
      @NonNull TextView billItemTotal, @NonNull ImageView imgviewBlockno,
      @NonNull ImageView imgviewGift, @NonNull ImageView imgviewSn, @NonNull LinearLayout llImgview,
      @NonNull TextView textViewBlocknoprodate, @NonNull TextView textviewCode,
      @NonNull TextView textviewName, @NonNull TextView textviewNum,
      @NonNull TextView textviewStardandtype) {
    this.rootView = rootView;
    this.billBtndelete = billBtndelete;
    this.billImgviewArrow = billImgviewArrow;
    this.billItemContent = billItemContent;
    this.billItemPrice = billItemPrice;
    this.billItemQty = billItemQty;
    this.billItemSwipeview = billItemSwipeview;
    this.billItemTotal = billItemTotal;
    this.imgviewBlockno = imgviewBlockno;
    this.imgviewGift = imgviewGift;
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

  /**
   * Inflates without a parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static ActivityBusinessBillListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessBillListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the SwipeView root instead of the parent,
    // which is what bind expects; a non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_business_bill_list_item_new, parent, false);
    // attachToParent set to true with a null parent reaches addView on null, so callers that
    // attach must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required child of rootView in a fixed order, and builds the binding only if none
   * is missing and the root is a SwipeView.
   */
  @NonNull
  public static ActivityBusinessBillListItemNewBinding bind(@NonNull View rootView) {

    // The body of this method is generated in a way you would not otherwise write.

    int id;

    // id always holds the ID currently being checked, so a break leaves it on the first missing
    // one. For example, with bill_btndelete present and bill_imgview_arrow absent, the second
    // check breaks with id equal to R.id.bill_imgview_arrow, and the fourteen lookups after it
    // never run.
    missingId: {

      id = R.id.bill_btndelete;

      Button billBtndelete = rootView.findViewById(id);

      if (billBtndelete == null) {

        break missingId;

      }

      id = R.id.bill_imgview_arrow;

      ImageView billImgviewArrow = rootView.findViewById(id);

      if (billImgviewArrow == null) {

        break missingId;

      }

      id = R.id.bill_item_content;

      LinearLayout billItemContent = rootView.findViewById(id);

      if (billItemContent == null) {

        break missingId;

      }

      id = R.id.bill_item_price;

      TextView billItemPrice = rootView.findViewById(id);

      if (billItemPrice == null) {

        break missingId;

      }

      id = R.id.bill_item_qty;

      TextView billItemQty = rootView.findViewById(id);

      if (billItemQty == null) {

        break missingId;

      }

      // This cast sits between the bill_item_qty and bill_item_total lookups. A root that is not a
      // SwipeView therefore throws a ClassCastException here, before the remaining IDs are checked
      // and without the missing-view message.
      SwipeView billItemSwipeview = (SwipeView) rootView;

      id = R.id.bill_item_total;

      TextView billItemTotal = rootView.findViewById(id);

      if (billItemTotal == null) {

        break missingId;

      }

      id = R.id.imgview_blockno;

      ImageView imgviewBlockno = rootView.findViewById(id);

      if (imgviewBlockno == null) {

        break missingId;

      }

      id = R.id.imgview_gift;

      ImageView imgviewGift = rootView.findViewById(id);

      if (imgviewGift == null) {

        break missingId;

      }

      id = R.id.imgview_sn;

      ImageView imgviewSn = rootView.findViewById(id);

      if (imgviewSn == null) {

        break missingId;

      }

      id = R.id.ll_imgview;

      LinearLayout llImgview = rootView.findViewById(id);

      if (llImgview == null) {

        break missingId;

      }

      id = R.id.textView_blocknoprodate;

      TextView textViewBlocknoprodate = rootView.findViewById(id);

      if (textViewBlocknoprodate == null) {

        break missingId;

      }

      id = R.id.textview_code;

      TextView textviewCode = rootView.findViewById(id);

      if (textviewCode == null) {

        break missingId;

      }

      id = R.id.textview_name;

      TextView textviewName = rootView.findViewById(id);

      if (textviewName == null) {

        break missingId;

      }

      id = R.id.textview_num;

      TextView textviewNum = rootView.findViewById(id);

      if (textviewNum == null) {

        break missingId;

      }

      id = R.id.textview_stardandtype;

      TextView textviewStardandtype = rootView.findViewById(id);

      if (textviewStardandtype == null) {

        break missingId;

      }

      // The root is cast again for the rootView parameter; once the earlier cast has passed, this
      // one cannot fail.
      return new ActivityBusinessBillListItemNewBinding((SwipeView) rootView, billBtndelete,

          billImgviewArrow, billItemContent, billItemPrice, billItemQty, billItemSwipeview,

          billItemTotal, imgviewBlockno, imgviewGift, imgviewSn, llImgview, textViewBlocknoprodate,

          textviewCode, textviewName, textviewNum, textviewStardandtype);

    }

    // Only reached by a break; the numeric ID is converted to its resource name so the exception
    // says which entry was missing.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }
}
