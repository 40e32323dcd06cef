/*
 * Holds typed references to the views of the activity_business_bill_list_item_allot_fromv300
 * layout, whose root is a LinearLayout. Either inflate overload builds the view tree and passes
 * its root to bind. bind can also be called directly on a tree inflated elsewhere. bind looks up
 * every child by ID and gives the results to the private constructor. It throws rather than build
 * a binding with a view absent, so every field of an existing instance is non-null and final.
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

public final class ActivityBusinessBillListItemAllotFromv300Binding implements ViewBinding {
  /**
   * Root of the tree, kept private and reached only through getRoot, while each child below is a
   * public final field callers read directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout billItemContent;

  @NonNull
  public final EditText billListItemQty;

  /**
   * Typed as the EllipsizeTextView class from the core controls package, so the view with ID
   * bill_list_item_unitname must be that class or a subclass, or the assignment in bind fails with
   * a ClassCastException.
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
   * Private, so instances come only from bind, which has already checked each child against null;
   * parameters follow the order of the field declarations.
   */
  private ActivityBusinessBillListItemAllotFromv300Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout billItemContent, @NonNull EditText billListItemQty,
      @NonNull EllipsizeTextView billListItemUnitname, @NonNull ImageView imageDelete,
      @NonNull ImageView imgviewBlockno, @NonNull ImageView imgviewGift,
      @NonNull ImageView imgviewSn, @NonNull TextView labelQty, @NonNull LinearLayout llImgview,
      @NonNull TextView textViewBlocknoprodate, @NonNull TextView textviewCode,
      @NonNull TextView textviewName, @NonNull TextView textviewNum,
      @NonNull TextView textviewStardandtype) {
    this.rootView = rootView;
    this.billItemContent = billItemContent;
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

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params and the root
   * is not attached; the caller must place it in a hierarchy itself.
   */
  @NonNull
  public static ActivityBusinessBillListItemAllotFromv300Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessBillListItemAllotFromv300Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the inflated root rather than the
    // parent; a given parent only supplies layout params here, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_business_bill_list_item_allot_fromv300, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants with findViewById for each required ID in a fixed order,
   * and builds the binding only when all fourteen are found.
   */
  @NonNull
  public static ActivityBusinessBillListItemAllotFromv300Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last ID tried, so after a break it names the first view not found. For example,
    // if bill_item_content is present but bill_list_item_qty is not, the block exits at the second
    // check with id equal to R.id.bill_list_item_qty, and no later lookups run.
    missingId: {
      id = R.id.bill_item_content;
      RelativeLayout billItemContent = rootView.findViewById(id);
      if (billItemContent == null) {
        break missingId;
      }

      id = R.id.bill_list_item_qty;
      EditText billListItemQty = rootView.findViewById(id);
      if (billListItemQty == null) {
        break missingId;
      }

      id = R.id.bill_list_item_unitname;
      EllipsizeTextView billListItemUnitname = rootView.findViewById(id);
      if (billListItemUnitname == null) {
        break missingId;
      }

      id = R.id.image_delete;
      ImageView imageDelete = rootView.findViewById(id);
      if (imageDelete == null) {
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

      id = R.id.label_qty;
      TextView labelQty = rootView.findViewById(id);
      if (labelQty == null) {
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

      // The root cast runs only after all fourteen lookups succeed, so a root that is not a
      // LinearLayout fails here with a ClassCastException instead of the missing-view exception.
      return new ActivityBusinessBillListItemAllotFromv300Binding((LinearLayout) rootView,
          billItemContent, billListItemQty, billListItemUnitname, imageDelete, imgviewBlockno,
          imgviewGift, imgviewSn, labelQty, llImgview, textViewBlocknoprodate, textviewCode,
          textviewName, textviewNum, textviewStardandtype);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
