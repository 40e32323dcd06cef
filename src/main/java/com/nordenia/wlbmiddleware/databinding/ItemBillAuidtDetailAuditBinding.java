/*
 * View binding for the audit-detail row layout: it looks up the row's two images and four text
 * views once and keeps them in public final fields. Callers either inflate the layout through one
 * of the two inflate methods, which both end in bind, or hand an already inflated row straight to
 * bind. bind needs all six views to be present and the root to be a LinearLayout; otherwise it
 * throws rather than returning a partly filled binding.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;

public final class ItemBillAuidtDetailAuditBinding implements ViewBinding {
  /**
   * Root of the row, handed out by getRoot; bind obtains it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemBillAuditDetailImgSign;

  @NonNull
  public final ImageView itemBillAuditDetailImgTag;

  @NonNull
  public final WLBTextViewDark itemBillAuditDetailTxtComment;

  @NonNull
  public final TextView itemBillAuditDetailTxtDate;

  @NonNull
  public final WLBTextViewDark itemBillAuditDetailTxtEfullname;

  @NonNull
  public final TextView itemBillAuditDetailTxtState;

  private ItemBillAuidtDetailAuditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemBillAuditDetailImgSign, @NonNull ImageView itemBillAuditDetailImgTag,
      @NonNull WLBTextViewDark itemBillAuditDetailTxtComment,
      @NonNull TextView itemBillAuditDetailTxtDate,
      @NonNull WLBTextViewDark itemBillAuditDetailTxtEfullname,
      @NonNull TextView itemBillAuditDetailTxtState) {
    this.rootView = rootView;
    this.itemBillAuditDetailImgSign = itemBillAuditDetailImgSign;
    this.itemBillAuditDetailImgTag = itemBillAuditDetailImgTag;
    this.itemBillAuditDetailTxtComment = itemBillAuditDetailTxtComment;
    this.itemBillAuditDetailTxtDate = itemBillAuditDetailTxtDate;
    this.itemBillAuditDetailTxtEfullname = itemBillAuditDetailTxtEfullname;
    this.itemBillAuditDetailTxtState = itemBillAuditDetailTxtState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillAuidtDetailAuditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's root layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillAuidtDetailAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that the inflated row itself comes back rather than the
    // parent; attaching is then done by hand with addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_bill_auidt_detail_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillAuidtDetailAuditBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so when a lookup fails and control leaves the block,
    // it still names the missing view.
    int id;
    // Each check below breaks out of this labelled block on the first missing view; reaching the
    // return means all six were found.
    missingId: {
      id = R.id.item_bill_audit_detail_img_sign;
      ImageView itemBillAuditDetailImgSign = rootView.findViewById(id);
      if (itemBillAuditDetailImgSign == null) {
        break missingId;
      }

      id = R.id.item_bill_audit_detail_img_tag;
      ImageView itemBillAuditDetailImgTag = rootView.findViewById(id);
      if (itemBillAuditDetailImgTag == null) {
        break missingId;
      }

      id = R.id.item_bill_audit_detail_txt_comment;
      WLBTextViewDark itemBillAuditDetailTxtComment = rootView.findViewById(id);
      if (itemBillAuditDetailTxtComment == null) {
        break missingId;
      }

      id = R.id.item_bill_audit_detail_txt_date;
      TextView itemBillAuditDetailTxtDate = rootView.findViewById(id);
      if (itemBillAuditDetailTxtDate == null) {
        break missingId;
      }

      id = R.id.item_bill_audit_detail_txt_efullname;
      WLBTextViewDark itemBillAuditDetailTxtEfullname = rootView.findViewById(id);
      if (itemBillAuditDetailTxtEfullname == null) {
        break missingId;
      }

      id = R.id.item_bill_audit_detail_txt_state;
      TextView itemBillAuditDetailTxtState = rootView.findViewById(id);
      if (itemBillAuditDetailTxtState == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemBillAuidtDetailAuditBinding((LinearLayout) rootView,
          itemBillAuditDetailImgSign, itemBillAuditDetailImgTag, itemBillAuditDetailTxtComment,
          itemBillAuditDetailTxtDate, itemBillAuditDetailTxtEfullname, itemBillAuditDetailTxtState);
    }
    // Example: if the comment text view is absent, id still equals
    // item_bill_audit_detail_txt_comment, and the exception message ends with that ID's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
