/*
 * Binds item_sale_order_trace, a LinearLayout row with an arrow ImageView, a nested LinearLayout,
 * six EllipsizeTextViews and one TextView for the date. inflate creates the row and calls bind,
 * which looks up the eight children by id in a fixed order. bind throws a NullPointerException
 * naming the first missing id, and otherwise builds the binding through the private constructor.
 * Callers then reach each view through its public final field and the root through getRoot.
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

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.EllipsizeTextView;

public final class ItemSaleOrderTraceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgRightArrow;

  @NonNull
  public final LinearLayout llCtype;

  @NonNull
  public final EllipsizeTextView txtCfullname;

  @NonNull
  public final EllipsizeTextView txtCusercode;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final EllipsizeTextView txtDfullname;

  @NonNull
  public final EllipsizeTextView txtEfullname;

  @NonNull
  public final EllipsizeTextView txtNumber;

  private ItemSaleOrderTraceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgRightArrow, @NonNull LinearLayout llCtype,
      @NonNull EllipsizeTextView txtCfullname, @NonNull EllipsizeTextView txtCusercode,
      @NonNull TextView txtDate, @NonNull EllipsizeTextView txtDfullname,
      @NonNull EllipsizeTextView txtEfullname, @NonNull EllipsizeTextView txtNumber) {
    this.rootView = rootView;
    this.imgRightArrow = imgRightArrow;
    this.llCtype = llCtype;
    this.txtCfullname = txtCfullname;
    this.txtCusercode = txtCusercode;
    this.txtDate = txtDate;
    this.txtDfullname = txtDfullname;
    this.txtEfullname = txtEfullname;
    this.txtNumber = txtNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaleOrderTraceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller decides where the returned root is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleOrderTraceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the row as the returned view; a non-null parent only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.item_sale_order_trace, parent, false);
    // Requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaleOrderTraceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named below.
    int id;
    // A null result breaks out of this block, which skips the constructor and reaches the error
    // path with id set to the failed lookup.
    missingId: {
      id = R.id.img_right_arrow;
      ImageView imgRightArrow = rootView.findViewById(id);
      if (imgRightArrow == null) {
        break missingId;
      }

      id = R.id.ll_ctype;
      LinearLayout llCtype = rootView.findViewById(id);
      if (llCtype == null) {
        break missingId;
      }

      id = R.id.txt_cfullname;
      EllipsizeTextView txtCfullname = rootView.findViewById(id);
      if (txtCfullname == null) {
        break missingId;
      }

      id = R.id.txt_cusercode;
      EllipsizeTextView txtCusercode = rootView.findViewById(id);
      if (txtCusercode == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_dfullname;
      EllipsizeTextView txtDfullname = rootView.findViewById(id);
      if (txtDfullname == null) {
        break missingId;
      }

      id = R.id.txt_efullname;
      EllipsizeTextView txtEfullname = rootView.findViewById(id);
      if (txtEfullname == null) {
        break missingId;
      }

      id = R.id.txt_number;
      // The declared type sets the cast: if the txt_number view in this layout is not an
      // EllipsizeTextView, assignment throws ClassCastException, even though other bindings read
      // the same id as a plain TextView.
      EllipsizeTextView txtNumber = rootView.findViewById(id);
      if (txtNumber == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout, which matches getRoot's type.
      return new ItemSaleOrderTraceBinding((LinearLayout) rootView, imgRightArrow, llCtype,
          txtCfullname, txtCusercode, txtDate, txtDfullname, txtEfullname, txtNumber);
    }
    // id names the first view not found, in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
