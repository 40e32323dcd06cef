/*
 * Binds the item_bill_auidt_detail_audit layout, a LinearLayout root with two ImageViews, two
 * TextViews and two EllipsizeTextViews, to typed public fields. Inflation through either inflate
 * overload ends in bind, which resolves the six children by ID in the order the constructor takes
 * them and then builds the binding. The EllipsizeTextView fields use the type imported from
 * com.telvolia.core.controls, so the layout must declare those two IDs with that class or a
 * subclass for bind to succeed.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.controls.EllipsizeTextView;

public final class ItemBillAuidtDetailAuditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemBillAuditDetailImgSign;

  @NonNull
  public final ImageView itemBillAuditDetailImgTag;

  @NonNull
  public final EllipsizeTextView itemBillAuditDetailTxtComment;

  @NonNull
  public final TextView itemBillAuditDetailTxtDate;

  @NonNull
  public final EllipsizeTextView itemBillAuditDetailTxtEfullname;

  @NonNull
  public final TextView itemBillAuditDetailTxtState;

  private ItemBillAuidtDetailAuditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemBillAuditDetailImgSign, @NonNull ImageView itemBillAuditDetailImgTag,
      @NonNull EllipsizeTextView itemBillAuditDetailTxtComment,
      @NonNull TextView itemBillAuditDetailTxtDate,
      @NonNull EllipsizeTextView itemBillAuditDetailTxtEfullname,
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
    // Without a parent, the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillAuidtDetailAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching inside inflate would make it
    // return the parent rather than the item root that bind expects.
    View root = inflater.inflate(R.layout.item_bill_auidt_detail_audit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillAuidtDetailAuditBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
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
      // The result is cast to EllipsizeTextView, so a plain TextView under this ID fails with
      // ClassCastException rather than reaching the missing-ID path.
      EllipsizeTextView itemBillAuditDetailTxtComment = rootView.findViewById(id);
      if (itemBillAuditDetailTxtComment == null) {
        break missingId;
      }

      id = R.id.item_bill_audit_detail_txt_date;
      TextView itemBillAuditDetailTxtDate = rootView.findViewById(id);
      if (itemBillAuditDetailTxtDate == null) {
        break missingId;
      }

      id = R.id.item_bill_audit_detail_txt_efullname;
      EllipsizeTextView itemBillAuditDetailTxtEfullname = rootView.findViewById(id);
      if (itemBillAuditDetailTxtEfullname == null) {
        break missingId;
      }

      id = R.id.item_bill_audit_detail_txt_state;
      TextView itemBillAuditDetailTxtState = rootView.findViewById(id);
      if (itemBillAuditDetailTxtState == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; both image views share the
      // ImageView type, so swapping them would compile but bind the wrong views.
      return new ItemBillAuidtDetailAuditBinding((LinearLayout) rootView, itemBillAuditDetailImgSign,
          itemBillAuditDetailImgTag, itemBillAuditDetailTxtComment, itemBillAuditDetailTxtDate,
          itemBillAuditDetailTxtEfullname, itemBillAuditDetailTxtState);
    }
    // For example, if img_sign and img_tag are found but the comment view is not, id holds
    // R.id.item_bill_audit_detail_txt_comment and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
