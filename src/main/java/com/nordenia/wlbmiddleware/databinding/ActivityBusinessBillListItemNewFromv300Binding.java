/*
 * Holds typed references to the views of the activity_business_bill_list_item_new_fromv300 layout,
 * rooted at a LinearLayout. inflate creates the tree and calls bind on its root. bind resolves
 * twelve child IDs one after another and passes them to the private constructor. If any child is
 * absent, bind throws and names the first missing ID, so an existing binding never holds a null
 * view.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityBusinessBillListItemNewFromv300Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout billItemContent;

  @NonNull
  public final TextView billItemTotal;

  @NonNull
  public final ImageView imageDelete;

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
   * Private; bind is the only caller and has already rejected any null child.
   */
  private ActivityBusinessBillListItemNewFromv300Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout billItemContent, @NonNull TextView billItemTotal,
      @NonNull ImageView imageDelete, @NonNull ImageView imgviewBlockno,
      @NonNull ImageView imgviewGift, @NonNull ImageView imgviewSn,
      @NonNull LinearLayout llImgview, @NonNull TextView textViewBlocknoprodate,
      @NonNull TextView textviewCode, @NonNull TextView textviewName, @NonNull TextView textviewNum,
      @NonNull TextView textviewStardandtype) {
    this.rootView = rootView;
    this.billItemContent = billItemContent;
    this.billItemTotal = billItemTotal;
    this.imageDelete = imageDelete;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, leaving the root detached and without container
   * layout params.
   */
  @NonNull
  public static ActivityBusinessBillListItemNewFromv300Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessBillListItemNewFromv300Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent; the
    // parent, if any, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_business_bill_list_item_new_fromv300, parent, false);
    // When attachToParent is true, parent must not be null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required ID under rootView, itself included, in declaration order, and
   * constructs the binding once all twelve are found.
   */
  @NonNull
  public static ActivityBusinessBillListItemNewFromv300Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first stores its ID in id, so a break leaves the ID of the first missing view.
    // For example, if bill_item_content and bill_item_total exist but image_delete does not, the
    // third check breaks with id equal to R.id.image_delete, and the other nine lookups are
    // skipped.
    missingId: {
      id = R.id.bill_item_content;
      RelativeLayout billItemContent = rootView.findViewById(id);
      if (billItemContent == null) {
        break missingId;
      }

      id = R.id.bill_item_total;
      TextView billItemTotal = rootView.findViewById(id);
      if (billItemTotal == null) {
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

      // The LinearLayout cast comes after every lookup, so a root of another class throws a
      // ClassCastException only once all children have been found.
      return new ActivityBusinessBillListItemNewFromv300Binding((LinearLayout) rootView,
          billItemContent, billItemTotal, imageDelete, imgviewBlockno, imgviewGift, imgviewSn,
          llImgview, textViewBlocknoprodate, textviewCode, textviewName, textviewNum,
          textviewStardandtype);
    }
    // Reached only by a break; getResourceName gives the readable name of the missing ID for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
