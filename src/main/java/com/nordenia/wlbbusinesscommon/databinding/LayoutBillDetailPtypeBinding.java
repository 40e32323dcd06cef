/*
 * Wraps one inflated layout_bill_detail_ptype tree, holding typed references to its LinearLayout
 * root, five child views, and the root again under billDetailLlytPtype, so callers need not look
 * them up by id. Instances come from either inflate overload, which inflates the layout and hands
 * the root to bind, or from bind on a tree the caller already has. bind checks the ids in a fixed
 * order and either builds the binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.view.PtypeImageView;
import com.telvolia.core.controls.EllipsizeTextView;

public final class LayoutBillDetailPtypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button billDetailBtnStock;

  @NonNull
  public final PtypeImageView billDetailEditImgPhoto;

  @NonNull
  public final TextView billDetailEditTxtFullname;

  /**
   * Same object as rootView; bind fills it from the root by a cast, not by a lookup.
   */
  @NonNull
  public final LinearLayout billDetailLlytPtype;

  @NonNull
  public final EllipsizeTextView billDetailTvStock;

  @NonNull
  public final TextView billDetailTvSubQty;

  private LayoutBillDetailPtypeBinding(@NonNull LinearLayout rootView,
      @NonNull Button billDetailBtnStock, @NonNull PtypeImageView billDetailEditImgPhoto,
      @NonNull TextView billDetailEditTxtFullname, @NonNull LinearLayout billDetailLlytPtype,
      @NonNull EllipsizeTextView billDetailTvStock, @NonNull TextView billDetailTvSubQty) {
    this.rootView = rootView;
    this.billDetailBtnStock = billDetailBtnStock;
    this.billDetailEditImgPhoto = billDetailEditImgPhoto;
    this.billDetailEditTxtFullname = billDetailEditTxtFullname;
    this.billDetailLlytPtype = billDetailLlytPtype;
    this.billDetailTvStock = billDetailTvStock;
    this.billDetailTvSubQty = billDetailTvSubQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBillDetailPtypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBillDetailPtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested, so inflate returns this
    // layout's root rather than the parent. If attachToParent is true and parent is null, addView
    // fails.
    View root = inflater.inflate(R.layout.layout_bill_detail_ptype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBillDetailPtypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.bill_detail_btnStock;
      Button billDetailBtnStock = rootView.findViewById(id);
      if (billDetailBtnStock == null) {
        break missingId;
      }

      id = R.id.bill_detail_edit_img_photo;
      PtypeImageView billDetailEditImgPhoto = rootView.findViewById(id);
      if (billDetailEditImgPhoto == null) {
        break missingId;
      }

      id = R.id.bill_detail_edit_txt_fullname;
      TextView billDetailEditTxtFullname = rootView.findViewById(id);
      if (billDetailEditTxtFullname == null) {
        break missingId;
      }

      // No null check is needed here, but a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout billDetailLlytPtype = (LinearLayout) rootView;

      id = R.id.bill_detail_tvStock;
      EllipsizeTextView billDetailTvStock = rootView.findViewById(id);
      if (billDetailTvStock == null) {
        break missingId;
      }

      id = R.id.bill_detail_tvSubQty;
      TextView billDetailTvSubQty = rootView.findViewById(id);
      if (billDetailTvSubQty == null) {
        break missingId;
      }

      return new LayoutBillDetailPtypeBinding((LinearLayout) rootView, billDetailBtnStock,
          billDetailEditImgPhoto, billDetailEditTxtFullname, billDetailLlytPtype,
          billDetailTvStock, billDetailTvSubQty);
    }
    // id holds the one whose lookup returned null. If bill_detail_btnStock and
    // bill_detail_tvSubQty are both absent, only bill_detail_btnStock is named, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
