/*
 * Holds typed references to the views of the activity_product_tag layout: nine LinearLayouts, nine
 * ImageViews and nine TextViews, one of each per name suffix such as BatchNumber or SerialNumber.
 * inflate always inflates detached, optionally adds the result to a parent, and hands the root to
 * bind. bind looks up all 27 ids in a fixed order, three groups of nine, and returns a binding
 * only if every lookup found a view. Otherwise it throws a NullPointerException naming the first
 * missing id. The fields are final, so a binding never changes which views it points to after
 * construction.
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

public final class ActivityProductTagBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; it is the very view object passed
   * to bind, not a copy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearVisiableBatchNumber;

  @NonNull
  public final LinearLayout linearVisiableGoodsAuxiliaryquantity;

  @NonNull
  public final LinearLayout linearVisiableGoodsBarCode;

  @NonNull
  public final LinearLayout linearVisiableGoodsNumber;

  @NonNull
  public final LinearLayout linearVisiableGoodsNumberofsubunits;

  @NonNull
  public final LinearLayout linearVisiableGoodsType;

  @NonNull
  public final LinearLayout linearVisiableGoodsZero;

  @NonNull
  public final LinearLayout linearVisiableProTime;

  @NonNull
  public final LinearLayout linearVisiableSerialNumber;

  /**
   * Second group of nine: ImageViews whose ids start with switchButton_visiable_. Each shares its
   * suffix with one field in the other two groups, e.g. switchButtonVisiableGoodsZero with
   * linearVisiableGoodsZero and visiableGoodsZero.
   */
  @NonNull
  public final ImageView switchButtonVisiableBatchNumber;

  @NonNull
  public final ImageView switchButtonVisiableGoodsAuxiliaryquantity;

  @NonNull
  public final ImageView switchButtonVisiableGoodsBarCode;

  @NonNull
  public final ImageView switchButtonVisiableGoodsNumber;

  @NonNull
  public final ImageView switchButtonVisiableGoodsNumberofsubunits;

  @NonNull
  public final ImageView switchButtonVisiableGoodsType;

  @NonNull
  public final ImageView switchButtonVisiableGoodsZero;

  @NonNull
  public final ImageView switchButtonVisiableProTime;

  @NonNull
  public final ImageView switchButtonVisiableSerialNumber;

  /**
   * Third group of nine: TextViews whose ids are the bare visiable_ names. If the layout puts one
   * of these ids on a view that is not a TextView, the generic findViewById assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final TextView visiableBatchNumber;

  @NonNull
  public final TextView visiableGoodsAuxiliaryquantity;

  @NonNull
  public final TextView visiableGoodsBarCode;

  @NonNull
  public final TextView visiableGoodsNumber;

  @NonNull
  public final TextView visiableGoodsNumberofsubunits;

  @NonNull
  public final TextView visiableGoodsType;

  @NonNull
  public final TextView visiableGoodsZero;

  @NonNull
  public final TextView visiableProTime;

  @NonNull
  public final TextView visiableSerialNumber;

  /**
   * Takes the root and the 27 views in the field order above; it is private, so bind is the only
   * way to build one, and bind calls it only after all 27 lookups returned non-null.
   */
  private ActivityProductTagBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearVisiableBatchNumber,
      @NonNull LinearLayout linearVisiableGoodsAuxiliaryquantity,
      @NonNull LinearLayout linearVisiableGoodsBarCode,
      @NonNull LinearLayout linearVisiableGoodsNumber,
      @NonNull LinearLayout linearVisiableGoodsNumberofsubunits,
      @NonNull LinearLayout linearVisiableGoodsType, @NonNull LinearLayout linearVisiableGoodsZero,
      @NonNull LinearLayout linearVisiableProTime,
      @NonNull LinearLayout linearVisiableSerialNumber,
      @NonNull ImageView switchButtonVisiableBatchNumber,
      @NonNull ImageView switchButtonVisiableGoodsAuxiliaryquantity,
      @NonNull ImageView switchButtonVisiableGoodsBarCode,
      @NonNull ImageView switchButtonVisiableGoodsNumber,
      @NonNull ImageView switchButtonVisiableGoodsNumberofsubunits,
      @NonNull ImageView switchButtonVisiableGoodsType,
      @NonNull ImageView switchButtonVisiableGoodsZero,
      @NonNull ImageView switchButtonVisiableProTime,
      @NonNull ImageView switchButtonVisiableSerialNumber, @NonNull TextView visiableBatchNumber,
      @NonNull TextView visiableGoodsAuxiliaryquantity, @NonNull TextView visiableGoodsBarCode,
      @NonNull TextView visiableGoodsNumber, @NonNull TextView visiableGoodsNumberofsubunits,
      @NonNull TextView visiableGoodsType, @NonNull TextView visiableGoodsZero,
      @NonNull TextView visiableProTime, @NonNull TextView visiableSerialNumber) {
    this.rootView = rootView;
    this.linearVisiableBatchNumber = linearVisiableBatchNumber;
    this.linearVisiableGoodsAuxiliaryquantity = linearVisiableGoodsAuxiliaryquantity;
    this.linearVisiableGoodsBarCode = linearVisiableGoodsBarCode;
    this.linearVisiableGoodsNumber = linearVisiableGoodsNumber;
    this.linearVisiableGoodsNumberofsubunits = linearVisiableGoodsNumberofsubunits;
    this.linearVisiableGoodsType = linearVisiableGoodsType;
    this.linearVisiableGoodsZero = linearVisiableGoodsZero;
    this.linearVisiableProTime = linearVisiableProTime;
    this.linearVisiableSerialNumber = linearVisiableSerialNumber;
    this.switchButtonVisiableBatchNumber = switchButtonVisiableBatchNumber;
    this.switchButtonVisiableGoodsAuxiliaryquantity = switchButtonVisiableGoodsAuxiliaryquantity;
    this.switchButtonVisiableGoodsBarCode = switchButtonVisiableGoodsBarCode;
    this.switchButtonVisiableGoodsNumber = switchButtonVisiableGoodsNumber;
    this.switchButtonVisiableGoodsNumberofsubunits = switchButtonVisiableGoodsNumberofsubunits;
    this.switchButtonVisiableGoodsType = switchButtonVisiableGoodsType;
    this.switchButtonVisiableGoodsZero = switchButtonVisiableGoodsZero;
    this.switchButtonVisiableProTime = switchButtonVisiableProTime;
    this.switchButtonVisiableSerialNumber = switchButtonVisiableSerialNumber;
    this.visiableBatchNumber = visiableBatchNumber;
    this.visiableGoodsAuxiliaryquantity = visiableGoodsAuxiliaryquantity;
    this.visiableGoodsBarCode = visiableGoodsBarCode;
    this.visiableGoodsNumber = visiableGoodsNumber;
    this.visiableGoodsNumberofsubunits = visiableGoodsNumberofsubunits;
    this.visiableGoodsType = visiableGoodsType;
    this.visiableGoodsZero = visiableGoodsZero;
    this.visiableProTime = visiableProTime;
    this.visiableSerialNumber = visiableSerialNumber;
  }

  /**
   * Satisfies ViewBinding with the return type narrowed from View to LinearLayout, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate with a null parent and attachToParent false, so the result is unattached
   * and gets no LayoutParams from any parent.
   */
  @NonNull
  public static ActivityProductTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the returned view is the layout root itself; parent,
    // when non-null, only supplies the LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_product_tag, parent, false);
    // Attaching is done by hand after inflation; attachToParent true with a null parent throws a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from activity_product_tag; lookups search rootView and its
   * descendants, so an id that exists only outside that subtree counts as missing.
   */
  @NonNull
  public static ActivityProductTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id the error names: the nine linear_ ids first, then the
      // switchButton_ ids, then the bare visiable_ ids, each group in the same suffix order. If
      // linear_visiable_goods_zero and visiable_pro_time are both absent, only the first is
      // reported.
      id = R.id.linear_visiable_batch_number;
      LinearLayout linearVisiableBatchNumber = rootView.findViewById(id);
      if (linearVisiableBatchNumber == null) {
        break missingId;
      }

      id = R.id.linear_visiable_goods_auxiliaryquantity;
      LinearLayout linearVisiableGoodsAuxiliaryquantity = rootView.findViewById(id);
      if (linearVisiableGoodsAuxiliaryquantity == null) {
        break missingId;
      }

      id = R.id.linear_visiable_goods_barCode;
      LinearLayout linearVisiableGoodsBarCode = rootView.findViewById(id);
      if (linearVisiableGoodsBarCode == null) {
        break missingId;
      }

      id = R.id.linear_visiable_goods_number;
      LinearLayout linearVisiableGoodsNumber = rootView.findViewById(id);
      if (linearVisiableGoodsNumber == null) {
        break missingId;
      }

      id = R.id.linear_visiable_goods_numberofsubunits;
      LinearLayout linearVisiableGoodsNumberofsubunits = rootView.findViewById(id);
      if (linearVisiableGoodsNumberofsubunits == null) {
        break missingId;
      }

      id = R.id.linear_visiable_goods_type;
      LinearLayout linearVisiableGoodsType = rootView.findViewById(id);
      if (linearVisiableGoodsType == null) {
        break missingId;
      }

      id = R.id.linear_visiable_goods_zero;
      LinearLayout linearVisiableGoodsZero = rootView.findViewById(id);
      if (linearVisiableGoodsZero == null) {
        break missingId;
      }

      id = R.id.linear_visiable_pro_time;
      LinearLayout linearVisiableProTime = rootView.findViewById(id);
      if (linearVisiableProTime == null) {
        break missingId;
      }

      id = R.id.linear_visiable_serial_number;
      LinearLayout linearVisiableSerialNumber = rootView.findViewById(id);
      if (linearVisiableSerialNumber == null) {
        break missingId;
      }

      // Second group starts here; reaching it means all nine layouts were found. id is overwritten
      // before each lookup, so at any break it holds the id that just failed.
      id = R.id.switchButton_visiable_batch_number;
      ImageView switchButtonVisiableBatchNumber = rootView.findViewById(id);
      if (switchButtonVisiableBatchNumber == null) {
        break missingId;
      }

      id = R.id.switchButton_visiable_goods_auxiliaryquantity;
      ImageView switchButtonVisiableGoodsAuxiliaryquantity = rootView.findViewById(id);
      if (switchButtonVisiableGoodsAuxiliaryquantity == null) {
        break missingId;
      }

      id = R.id.switchButton_visiable_goods_barCode;
      ImageView switchButtonVisiableGoodsBarCode = rootView.findViewById(id);
      if (switchButtonVisiableGoodsBarCode == null) {
        break missingId;
      }

      id = R.id.switchButton_visiable_goods_number;
      ImageView switchButtonVisiableGoodsNumber = rootView.findViewById(id);
      if (switchButtonVisiableGoodsNumber == null) {
        break missingId;
      }

      id = R.id.switchButton_visiable_goods_numberofsubunits;
      ImageView switchButtonVisiableGoodsNumberofsubunits = rootView.findViewById(id);
      if (switchButtonVisiableGoodsNumberofsubunits == null) {
        break missingId;
      }

      id = R.id.switchButton_visiable_goods_type;
      ImageView switchButtonVisiableGoodsType = rootView.findViewById(id);
      if (switchButtonVisiableGoodsType == null) {
        break missingId;
      }

      id = R.id.switchButton_visiable_goods_zero;
      ImageView switchButtonVisiableGoodsZero = rootView.findViewById(id);
      if (switchButtonVisiableGoodsZero == null) {
        break missingId;
      }

      id = R.id.switchButton_visiable_pro_time;
      ImageView switchButtonVisiableProTime = rootView.findViewById(id);
      if (switchButtonVisiableProTime == null) {
        break missingId;
      }

      id = R.id.switchButton_visiable_serial_number;
      ImageView switchButtonVisiableSerialNumber = rootView.findViewById(id);
      if (switchButtonVisiableSerialNumber == null) {
        break missingId;
      }

      // Third group; reaching it means the eighteen views before it were all found.
      id = R.id.visiable_batch_number;
      TextView visiableBatchNumber = rootView.findViewById(id);
      if (visiableBatchNumber == null) {
        break missingId;
      }

      id = R.id.visiable_goods_auxiliaryquantity;
      TextView visiableGoodsAuxiliaryquantity = rootView.findViewById(id);
      if (visiableGoodsAuxiliaryquantity == null) {
        break missingId;
      }

      id = R.id.visiable_goods_barCode;
      TextView visiableGoodsBarCode = rootView.findViewById(id);
      if (visiableGoodsBarCode == null) {
        break missingId;
      }

      id = R.id.visiable_goods_number;
      TextView visiableGoodsNumber = rootView.findViewById(id);
      if (visiableGoodsNumber == null) {
        break missingId;
      }

      id = R.id.visiable_goods_numberofsubunits;
      TextView visiableGoodsNumberofsubunits = rootView.findViewById(id);
      if (visiableGoodsNumberofsubunits == null) {
        break missingId;
      }

      id = R.id.visiable_goods_type;
      TextView visiableGoodsType = rootView.findViewById(id);
      if (visiableGoodsType == null) {
        break missingId;
      }

      id = R.id.visiable_goods_zero;
      TextView visiableGoodsZero = rootView.findViewById(id);
      if (visiableGoodsZero == null) {
        break missingId;
      }

      id = R.id.visiable_pro_time;
      TextView visiableProTime = rootView.findViewById(id);
      if (visiableProTime == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, control falls through to the return and none of the break
      // paths was taken.
      id = R.id.visiable_serial_number;
      TextView visiableSerialNumber = rootView.findViewById(id);
      if (visiableSerialNumber == null) {
        break missingId;
      }

      // Reached only when every local is non-null; the cast of rootView happens here, after all
      // lookups, so a wrong root type surfaces only for an otherwise complete layout.
      return new ActivityProductTagBinding((LinearLayout) rootView, linearVisiableBatchNumber,
          linearVisiableGoodsAuxiliaryquantity, linearVisiableGoodsBarCode,
          linearVisiableGoodsNumber, linearVisiableGoodsNumberofsubunits,
          linearVisiableGoodsType, linearVisiableGoodsZero, linearVisiableProTime,
          linearVisiableSerialNumber, switchButtonVisiableBatchNumber,
          switchButtonVisiableGoodsAuxiliaryquantity, switchButtonVisiableGoodsBarCode,
          switchButtonVisiableGoodsNumber, switchButtonVisiableGoodsNumberofsubunits,
          switchButtonVisiableGoodsType, switchButtonVisiableGoodsZero,
          switchButtonVisiableProTime, switchButtonVisiableSerialNumber, visiableBatchNumber,
          visiableGoodsAuxiliaryquantity, visiableGoodsBarCode, visiableGoodsNumber,
          visiableGoodsNumberofsubunits, visiableGoodsType, visiableGoodsZero, visiableProTime,
          visiableSerialNumber);
    }
    // Only reached through a break, so id holds the first missing id; getResourceName turns it
    // into a name of the form package:id/entry, ending in id/visiable_goods_type when that view is
    // the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull return promise; the caller gets
    // the readable id in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
