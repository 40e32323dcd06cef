/*
 * Binds the views of the adapter_goods layout, a LinearLayout root with one ImageButton and eight
 * TextView fields, so a list adapter can fill a row without its own lookups. inflate inflates the
 * layout and hands the root to bind. bind checks nine ids in a fixed order, img_add first and then
 * the text views. It builds the instance only when all nine are found; otherwise it throws with
 * the resource name of the first missing one.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class AdapterGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgAdd;

  /**
   * Refers to the root view itself, the same object as rootView and the one getRoot returns.
   */
  @NonNull
  public final LinearLayout linearLayout;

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
   * Private; bind is its only caller and passes it views already checked for null.
   */
  private AdapterGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton imgAdd,
      @NonNull LinearLayout linearLayout, @NonNull TextView textBarcode,
      @NonNull TextView textName, @NonNull TextView textNumber, @NonNull TextView textPrice,
      @NonNull TextView textStandType, @NonNull TextView textStock, @NonNull TextView textUnit,
      @NonNull TextView textUserCode) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.linearLayout = linearLayout;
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
  public static AdapterGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater is always false, so the returned view is the inflated root.
    // Attaching is done below with addView, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.adapter_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGoodsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break carries the failing id out of the block.
    // The return is reached only after all nine lookups succeed.
    missingId: {
      id = R.id.img_add;
      ImageButton imgAdd = rootView.findViewById(id);
      if (imgAdd == null) {
        break missingId;
      }

      // The root is cast once the img_add lookup has passed. A root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.text_barcode;
      // findViewById also matches the root itself. A matching view of another class fails on this
      // typed assignment with ClassCastException.
      TextView textBarcode = rootView.findViewById(id);
      if (textBarcode == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_number;
      TextView textNumber = rootView.findViewById(id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_stand_type;
      TextView textStandType = rootView.findViewById(id);
      if (textStandType == null) {
        break missingId;
      }

      id = R.id.text_stock;
      TextView textStock = rootView.findViewById(id);
      if (textStock == null) {
        break missingId;
      }

      id = R.id.text_unit;
      TextView textUnit = rootView.findViewById(id);
      if (textUnit == null) {
        break missingId;
      }

      id = R.id.text_user_code;
      TextView textUserCode = rootView.findViewById(id);
      if (textUserCode == null) {
        break missingId;
      }

      // The first argument and linearLayout are the same root object.
      return new AdapterGoodsBinding((LinearLayout) rootView, imgAdd, linearLayout, textBarcode,
          textName, textNumber, textPrice, textStandType, textStock, textUnit, textUserCode);
    }
    // Resolves the id to its name; a layout without text_price yields a message ending in
    // id/text_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
