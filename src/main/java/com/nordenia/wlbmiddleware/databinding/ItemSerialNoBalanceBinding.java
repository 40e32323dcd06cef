/*
 * Binds the item_serial_no_balance layout, whose root is a RelativeLayout, unlike the other rows
 * here. inflate builds the view tree and hands it to bind. bind finds an arrow image, a
 * LinearLayout container and five EllipsizeTextView controls by id, stopping at the first one that
 * is missing.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.EllipsizeTextView;

public final class ItemSerialNoBalanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgArrowRight;

  @NonNull
  public final LinearLayout itemLlSerial;

  /**
   * Its id uses an item_serialno_trace prefix and matches a field of ItemSerialNoTraceBinding, but
   * each binding searches only its own root view, so the two never share a view.
   */
  @NonNull
  public final EllipsizeTextView itemSerialnoTracePusercode;

  @NonNull
  public final EllipsizeTextView txtDescription;

  @NonNull
  public final EllipsizeTextView txtKfullname;

  @NonNull
  public final EllipsizeTextView txtPname;

  @NonNull
  public final EllipsizeTextView txtSerialNo;

  /**
   * Callable only from bind, which has already null-checked all seven children.
   */
  private ItemSerialNoBalanceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgArrowRight, @NonNull LinearLayout itemLlSerial,
      @NonNull EllipsizeTextView itemSerialnoTracePusercode,
      @NonNull EllipsizeTextView txtDescription, @NonNull EllipsizeTextView txtKfullname,
      @NonNull EllipsizeTextView txtPname, @NonNull EllipsizeTextView txtSerialNo) {
    this.rootView = rootView;
    this.imgArrowRight = imgArrowRight;
    this.itemLlSerial = itemLlSerial;
    this.itemSerialnoTracePusercode = itemSerialnoTracePusercode;
    this.txtDescription = txtDescription;
    this.txtKfullname = txtKfullname;
    this.txtPname = txtPname;
    this.txtSerialNo = txtSerialNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSerialNoBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row without a parent, so no container LayoutParams are created for its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSerialNoBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is the row itself; a non-null parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_serial_no_balance, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSerialNoBalanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the view just searched for;
    // with img_arrow_right missing, nothing else is looked up.
    missingId: {
      id = R.id.img_arrow_right;
      ImageView imgArrowRight = rootView.findViewById(id);
      if (imgArrowRight == null) {
        break missingId;
      }

      id = R.id.item_ll_serial;
      LinearLayout itemLlSerial = rootView.findViewById(id);
      if (itemLlSerial == null) {
        break missingId;
      }

      id = R.id.item_serialno_trace_pusercode;
      // Five of the seven lookups expect EllipsizeTextView; a view of another type under one of
      // these ids throws ClassCastException here instead of breaking to the error below.
      EllipsizeTextView itemSerialnoTracePusercode = rootView.findViewById(id);
      if (itemSerialnoTracePusercode == null) {
        break missingId;
      }

      id = R.id.txt_description;
      EllipsizeTextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_kfullname;
      EllipsizeTextView txtKfullname = rootView.findViewById(id);
      if (txtKfullname == null) {
        break missingId;
      }

      id = R.id.txt_pname;
      EllipsizeTextView txtPname = rootView.findViewById(id);
      if (txtPname == null) {
        break missingId;
      }

      id = R.id.txt_serial_no;
      EllipsizeTextView txtSerialNo = rootView.findViewById(id);
      if (txtSerialNo == null) {
        break missingId;
      }

      // Succeeds only if the root view is a RelativeLayout; a LinearLayout root would throw
      // ClassCastException.
      return new ItemSerialNoBalanceBinding((RelativeLayout) rootView, imgArrowRight, itemLlSerial,
          itemSerialnoTracePusercode, txtDescription, txtKfullname, txtPname, txtSerialNo);
    }
    // Only the first missing id is reported; the views after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
