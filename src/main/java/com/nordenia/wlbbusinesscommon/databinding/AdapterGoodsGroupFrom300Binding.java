/*
 * Wraps an inflated adapter_goods_group_from300 layout whose root is a LinearLayout, looking up
 * seventeen child views once so callers reach them as final fields instead of repeating
 * findViewById. Either inflate overload builds the view tree and hands it to bind, and bind can
 * also be called directly on a tree that already exists. bind checks the views in a fixed order
 * and stops at the first missing one, throwing a NullPointerException that names it. The private
 * constructor is reached only after every lookup succeeds, and instances never change after that.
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

public final class AdapterGoodsGroupFrom300Binding implements ViewBinding {
  /**
   * Reachable only through getRoot; every public field below is found from this root by bind, so
   * all of them belong to the same inflated tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgAdd;

  @NonNull
  public final ImageView imgShow;

  @NonNull
  public final ImageView imgSn;

  @NonNull
  public final LinearLayout linearBlock;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearShow;

  /**
   * Typed as the library's PlusReduceEditTextFrom300, so the view under the plusReduceEdit id must
   * be that class or a subclass, or the cast in bind throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final PlusReduceEditTextFrom300 plusReduceEdit;

  @NonNull
  public final TextView textBarcode;

  @NonNull
  public final TextView textChildAllNumber;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textShow;

  @NonNull
  public final TextView textStandType;

  @NonNull
  public final TextView textStock;

  @NonNull
  public final TextView textUnit;

  @NonNull
  public final TextView textUserCode;

  /**
   * Private so that instances come only from bind, which has already rejected null for every
   * argument; the constructor itself only copies references.
   */
  private AdapterGoodsGroupFrom300Binding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgAdd, @NonNull ImageView imgShow, @NonNull ImageView imgSn,
      @NonNull LinearLayout linearBlock, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearShow, @NonNull PlusReduceEditTextFrom300 plusReduceEdit,
      @NonNull TextView textBarcode, @NonNull TextView textChildAllNumber, @NonNull TextView textName,
      @NonNull TextView textNumber, @NonNull TextView textPrice, @NonNull TextView textShow,
      @NonNull TextView textStandType, @NonNull TextView textStock, @NonNull TextView textUnit,
      @NonNull TextView textUserCode) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgShow = imgShow;
    this.imgSn = imgSn;
    this.linearBlock = linearBlock;
    this.linearLayout = linearLayout;
    this.linearShow = linearShow;
    this.plusReduceEdit = plusReduceEdit;
    this.textBarcode = textBarcode;
    this.textChildAllNumber = textChildAllNumber;
    this.textName = textName;
    this.textNumber = textNumber;
    this.textPrice = textPrice;
    this.textShow = textShow;
    this.textStandType = textStandType;
    this.textStock = textStock;
    this.textUnit = textUnit;
    this.textUserCode = textUserCode;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use LinearLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment; with a null parent the root's XML width and height
   * are not turned into LayoutParams, so the caller must supply them or add the view through a
   * parent later.
   */
  @NonNull
  public static AdapterGoodsGroupFrom300Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGoodsGroupFrom300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, but it still receives parent so the root's layout
    // parameters are generated for that parent type; attaching, if wanted, is done separately
    // below.
    View root = inflater.inflate(R.layout.adapter_goods_group_from300, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; with attachToParent false a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGoodsGroupFrom300Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order and id is overwritten before each one, so if both imgShow and
    // text_price are absent, the error names imgShow because it is checked first.
    missingId: {
      id = R.id.img_add;
      ImageButton imgAdd = (ImageButton) rootView.findViewById(id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgShow;
      ImageView imgShow = (ImageView) rootView.findViewById(id);
      if (imgShow == null) {
        break missingId;
      }

      id = R.id.imgSn;
      ImageView imgSn = (ImageView) rootView.findViewById(id);
      if (imgSn == null) {
        break missingId;
      }

      id = R.id.linearBlock;
      LinearLayout linearBlock = (LinearLayout) rootView.findViewById(id);
      if (linearBlock == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearShow;
      LinearLayout linearShow = (LinearLayout) rootView.findViewById(id);
      if (linearShow == null) {
        break missingId;
      }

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

      id = R.id.textChildAllNumber;
      TextView textChildAllNumber = (TextView) rootView.findViewById(id);
      if (textChildAllNumber == null) {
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

      id = R.id.textShow;
      TextView textShow = (TextView) rootView.findViewById(id);
      if (textShow == null) {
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

      // Reached only when all seventeen lookups found a view; the root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new AdapterGoodsGroupFrom300Binding((LinearLayout) rootView, imgAdd, imgShow, imgSn,
          linearBlock, linearLayout, linearShow, plusReduceEdit, textBarcode, textChildAllNumber,
          textName, textNumber, textPrice, textShow, textStandType, textStock, textUnit,
          textUserCode);
    }
    // getResourceName gives the full package:type/entry name, so a missing text_stock produces a
    // message ending in id/text_stock instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
