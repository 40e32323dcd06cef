/*
 * Holds typed references to the views of the activity_print_setting layout, so callers look each
 * view up only once. Callers either use inflate, which always ends in bind, or pass an already
 * inflated root to bind directly. bind checks the eight required ids in a fixed order. It then
 * either returns a binding whose fields are all set or throws, naming the first id it could not
 * find.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class ActivityPrintSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to LinearLayout, so a layout whose
   * root is another view type fails with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBarcode;

  @NonNull
  public final ImageView imgBlockNo;

  @NonNull
  public final ImageView imgProDate;

  @NonNull
  public final ImageView imgSn;

  @NonNull
  public final LinearLayout linearBarCode;

  @NonNull
  public final LinearLayout linearBlockBo;

  @NonNull
  public final LinearLayout linearProDate;

  @NonNull
  public final LinearLayout linearSn;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is null here.
   */
  private ActivityPrintSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBarcode,
      @NonNull ImageView imgBlockNo, @NonNull ImageView imgProDate, @NonNull ImageView imgSn,
      @NonNull LinearLayout linearBarCode, @NonNull LinearLayout linearBlockBo,
      @NonNull LinearLayout linearProDate, @NonNull LinearLayout linearSn) {
    this.rootView = rootView;
    this.imgBarcode = imgBarcode;
    this.imgBlockNo = imgBlockNo;
    this.imgProDate = imgProDate;
    this.imgSn = imgSn;
    this.linearBarCode = linearBarCode;
    this.linearBlockBo = linearBlockBo;
    this.linearProDate = linearProDate;
    this.linearSn = linearSn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the view is inflated detached, and the caller must
    // add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the returned view is the layout root and not the
    // parent; parent, when given, only supplies that root's LayoutParams, and attaching happens
    // below.
    View root = inflater.inflate(R.layout.activity_print_setting, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_barcode;
      ImageView imgBarcode = rootView.findViewById(id);
      if (imgBarcode == null) {
        break missingId;
      }

      id = R.id.img_block_no;
      ImageView imgBlockNo = rootView.findViewById(id);
      if (imgBlockNo == null) {
        break missingId;
      }

      id = R.id.img_pro_date;
      ImageView imgProDate = rootView.findViewById(id);
      if (imgProDate == null) {
        break missingId;
      }

      id = R.id.img_sn;
      ImageView imgSn = rootView.findViewById(id);
      if (imgSn == null) {
        break missingId;
      }

      id = R.id.linear_barCode;
      LinearLayout linearBarCode = rootView.findViewById(id);
      if (linearBarCode == null) {
        break missingId;
      }

      id = R.id.linear_block_bo;
      LinearLayout linearBlockBo = rootView.findViewById(id);
      if (linearBlockBo == null) {
        break missingId;
      }

      id = R.id.linear_pro_date;
      LinearLayout linearProDate = rootView.findViewById(id);
      if (linearProDate == null) {
        break missingId;
      }

      id = R.id.linear_sn;
      LinearLayout linearSn = rootView.findViewById(id);
      if (linearSn == null) {
        break missingId;
      }

      return new ActivityPrintSettingBinding((LinearLayout) rootView, imgBarcode, imgBlockNo,
          imgProDate, imgSn, linearBarCode, linearBlockBo, linearProDate, linearSn);
    }
    // Turns the id left in id into its resource name, of the form package:id/img_sn when img_sn is
    // the absent view, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
