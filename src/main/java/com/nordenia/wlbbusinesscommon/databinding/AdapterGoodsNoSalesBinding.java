/*
 * Binds the adapter_goods_no_sales layout, keeping its LinearLayout root plus twelve views as
 * final fields for direct access. inflate creates the tree and passes it to bind, which can also
 * be called on an existing tree. Unlike the other fields, linearLayout is not looked up: bind
 * takes the root view itself, so linearLayout and getRoot() refer to the same object. The other
 * eleven views are looked up in order, and the first missing one ends binding with a
 * NullPointerException that carries its resource name.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.view.plusreduceedittext.PlusReduceEditTextFrom300;

public final class AdapterGoodsNoSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgAdd;

  @NonNull
  public final ImageView imgSn;

  /**
   * The same object as rootView, so changing its children or layout params also changes the root
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Must be a PlusReduceEditTextFrom300 or a subclass in the layout, or the cast in bind throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final PlusReduceEditTextFrom300 plusReduceEdit;

  @NonNull
  public final TextView textBarcode;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textStandType;

  @NonNull
  public final TextView textStock;

  @NonNull
  public final TextView textUnit;

  @NonNull
  public final TextView textUserCode;

  /**
   * Receives the root twice, as rootView and as linearLayout, because bind passes the same cast
   * reference for both.
   */
  private AdapterGoodsNoSalesBinding(@NonNull LinearLayout rootView, @NonNull ImageButton imgAdd,
      @NonNull ImageView imgSn, @NonNull LinearLayout linearLayout,
      @NonNull PlusReduceEditTextFrom300 plusReduceEdit, @NonNull TextView textBarcode,
      @NonNull TextView textName, @NonNull TextView textNumber, @NonNull TextView textPrice,
      @NonNull TextView textStandType, @NonNull TextView textStock, @NonNull TextView textUnit,
      @NonNull TextView textUserCode) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgSn = imgSn;
    this.linearLayout = linearLayout;
    this.plusReduceEdit = plusReduceEdit;
    this.textBarcode = textBarcode;
    this.textName = textName;
    this.textNumber = textNumber;
    this.textPrice = textPrice;
    this.textStandType = textStandType;
    this.textStock = textStock;
    this.textUnit = textUnit;
    this.textUserCode = textUserCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGoodsNoSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML width and height do not become LayoutParams; the caller must
    // supply them or use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGoodsNoSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; when attachToParent is true it must be non-null,
    // because addView below is called on it directly.
    View root = inflater.inflate(R.layout.adapter_goods_no_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGoodsNoSalesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.img_add;
      ImageButton imgAdd = (ImageButton) rootView.findViewById(id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgSn;
      ImageView imgSn = (ImageView) rootView.findViewById(id);
      if (imgSn == null) {
        break missingId;
      }

      // No lookup or null check here because the root itself is the linear layout; id keeps
      // imgSn's value, which does not matter since nothing can break out at this step.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.plusReduceEdit;
      PlusReduceEditTextFrom300 plusReduceEdit =
          (PlusReduceEditTextFrom300) rootView.findViewById(id);
      if (plusReduceEdit == null) {
        break missingId;
      }

      id = R.id.text_barcode;
      TextView textBarcode = (TextView) rootView.findViewById(id);
      if (textBarcode == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_number;
      TextView textNumber = (TextView) rootView.findViewById(id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = (TextView) rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_stand_type;
      TextView textStandType = (TextView) rootView.findViewById(id);
      if (textStandType == null) {
        break missingId;
      }

      id = R.id.text_stock;
      TextView textStock = (TextView) rootView.findViewById(id);
      if (textStock == null) {
        break missingId;
      }

      id = R.id.text_unit;
      TextView textUnit = (TextView) rootView.findViewById(id);
      if (textUnit == null) {
        break missingId;
      }

      id = R.id.text_user_code;
      TextView textUserCode = (TextView) rootView.findViewById(id);
      if (textUserCode == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; if it is not a LinearLayout, the
      // earlier cast above has already thrown ClassCastException.
      return new AdapterGoodsNoSalesBinding((LinearLayout) rootView, imgAdd, imgSn, linearLayout,
          plusReduceEdit, textBarcode, textName, textNumber, textPrice, textStandType, textStock,
          textUnit, textUserCode);
    }
    // For example, a missing text_unit leaves id at R.id.text_unit, and the message ends in
    // id/text_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
