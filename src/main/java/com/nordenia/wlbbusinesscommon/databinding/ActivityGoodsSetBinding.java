/*
 * Binds the activity_goods_set layout: a LinearLayout root with a divider and five option rows.
 * The rows are auxiliaryquantity, number, numberofsubunits, type and zero. Each row has a
 * LinearLayout container, an ImageView used as a switch and a TextView label, so the binding
 * exposes sixteen child views. Both inflate overloads end in bind. bind looks up the divider, then
 * all five containers, then all five switch images, then all five labels, and throws a
 * NullPointerException naming the first id it cannot find. Fields are final, so the binding keeps
 * no state beyond these references.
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

public final class ActivityGoodsSetBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the passed view to LinearLayout, so the layout root must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Single View looked up by divider_can_sale_repo; it belongs to none of the five rows.
   */
  @NonNull
  public final View dividerCanSaleRepo;

  /**
   * First of the five row containers; every row field name carries the same suffix across its
   * container, switch image and label, e.g. Auxiliaryquantity here and in the matching switch and
   * label fields.
   */
  @NonNull
  public final LinearLayout linearVisiableGoodsAuxiliaryquantity;

  @NonNull
  public final LinearLayout linearVisiableGoodsNumber;

  @NonNull
  public final LinearLayout linearVisiableGoodsNumberofsubunits;

  @NonNull
  public final LinearLayout linearVisiableGoodsType;

  @NonNull
  public final LinearLayout linearVisiableGoodsZero;

  /**
   * First of the five switch images; ImageView has no checked state of its own, so any on or off
   * look comes from whatever image the caller sets.
   */
  @NonNull
  public final ImageView switchButtonVisiableGoodsAuxiliaryquantity;

  @NonNull
  public final ImageView switchButtonVisiableGoodsNumber;

  @NonNull
  public final ImageView switchButtonVisiableGoodsNumberofsubunits;

  @NonNull
  public final ImageView switchButtonVisiableGoodsType;

  @NonNull
  public final ImageView switchButtonVisiableGoodsZero;

  /**
   * First of the five row labels, each a TextView paired with the container and switch of the same
   * suffix.
   */
  @NonNull
  public final TextView visiableGoodsAuxiliaryquantity;

  @NonNull
  public final TextView visiableGoodsNumber;

  @NonNull
  public final TextView visiableGoodsNumberofsubunits;

  @NonNull
  public final TextView visiableGoodsType;

  @NonNull
  public final TextView visiableGoodsZero;

  /**
   * Parameters come grouped by kind rather than by row, each group in the suffix order
   * auxiliaryquantity, number, numberofsubunits, type, zero. Swapping two arguments of the same
   * type still compiles but wires the wrong view, so the order must match the assignments below
   * and the call in bind.
   */
  private ActivityGoodsSetBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerCanSaleRepo, @NonNull LinearLayout linearVisiableGoodsAuxiliaryquantity,
      @NonNull LinearLayout linearVisiableGoodsNumber,
      @NonNull LinearLayout linearVisiableGoodsNumberofsubunits,
      @NonNull LinearLayout linearVisiableGoodsType, @NonNull LinearLayout linearVisiableGoodsZero,
      @NonNull ImageView switchButtonVisiableGoodsAuxiliaryquantity,
      @NonNull ImageView switchButtonVisiableGoodsNumber,
      @NonNull ImageView switchButtonVisiableGoodsNumberofsubunits,
      @NonNull ImageView switchButtonVisiableGoodsType,
      @NonNull ImageView switchButtonVisiableGoodsZero,
      @NonNull TextView visiableGoodsAuxiliaryquantity, @NonNull TextView visiableGoodsNumber,
      @NonNull TextView visiableGoodsNumberofsubunits, @NonNull TextView visiableGoodsType,
      @NonNull TextView visiableGoodsZero) {
    // Plain field copies; all checking has already happened in bind, so the constructor trusts its
    // arguments.
    this.rootView = rootView;
    this.dividerCanSaleRepo = dividerCanSaleRepo;
    this.linearVisiableGoodsAuxiliaryquantity = linearVisiableGoodsAuxiliaryquantity;
    this.linearVisiableGoodsNumber = linearVisiableGoodsNumber;
    this.linearVisiableGoodsNumberofsubunits = linearVisiableGoodsNumberofsubunits;
    this.linearVisiableGoodsType = linearVisiableGoodsType;
    this.linearVisiableGoodsZero = linearVisiableGoodsZero;
    this.switchButtonVisiableGoodsAuxiliaryquantity = switchButtonVisiableGoodsAuxiliaryquantity;
    this.switchButtonVisiableGoodsNumber = switchButtonVisiableGoodsNumber;
    this.switchButtonVisiableGoodsNumberofsubunits = switchButtonVisiableGoodsNumberofsubunits;
    this.switchButtonVisiableGoodsType = switchButtonVisiableGoodsType;
    this.switchButtonVisiableGoodsZero = switchButtonVisiableGoodsZero;
    this.visiableGoodsAuxiliaryquantity = visiableGoodsAuxiliaryquantity;
    this.visiableGoodsNumber = visiableGoodsNumber;
    this.visiableGoodsNumberofsubunits = visiableGoodsNumberofsubunits;
    this.visiableGoodsType = visiableGoodsType;
    this.visiableGoodsZero = visiableGoodsZero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; with attachToParent true the addView below attaches it, and a null
    // parent then throws.
    View root = inflater.inflate(R.layout.activity_goods_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Sixteen lookups in the same grouped order as the fields; a break leaves id at the id just
    // tried, so the throw names the first missing view in that order.
    missingId: {
      id = R.id.divider_can_sale_repo;
      View dividerCanSaleRepo = rootView.findViewById(id);
      if (dividerCanSaleRepo == null) {
        break missingId;
      }

      id = R.id.linear_visiable_goods_auxiliaryquantity;
      LinearLayout linearVisiableGoodsAuxiliaryquantity = rootView.findViewById(id);
      if (linearVisiableGoodsAuxiliaryquantity == null) {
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

      // Switch images are checked only after all five containers were found, so a layout missing
      // both a container and a switch reports the container.
      id = R.id.switchButton_visiable_goods_auxiliaryquantity;
      ImageView switchButtonVisiableGoodsAuxiliaryquantity = rootView.findViewById(id);
      if (switchButtonVisiableGoodsAuxiliaryquantity == null) {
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

      // Labels come last; a missing label is reported only when the divider, all containers and
      // all switches exist.
      id = R.id.visiable_goods_auxiliaryquantity;
      TextView visiableGoodsAuxiliaryquantity = rootView.findViewById(id);
      if (visiableGoodsAuxiliaryquantity == null) {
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

      // Argument order here mirrors the constructor parameters exactly: divider, five containers,
      // five switch images, five labels, each group in the same suffix order.
      return new ActivityGoodsSetBinding((LinearLayout) rootView, dividerCanSaleRepo,
          linearVisiableGoodsAuxiliaryquantity, linearVisiableGoodsNumber,
          linearVisiableGoodsNumberofsubunits, linearVisiableGoodsType, linearVisiableGoodsZero,
          switchButtonVisiableGoodsAuxiliaryquantity, switchButtonVisiableGoodsNumber,
          switchButtonVisiableGoodsNumberofsubunits, switchButtonVisiableGoodsType,
          switchButtonVisiableGoodsZero, visiableGoodsAuxiliaryquantity, visiableGoodsNumber,
          visiableGoodsNumberofsubunits, visiableGoodsType, visiableGoodsZero);
    }
    // Turns the last id tried into its resource name, e.g. one ending in
    // id/switchButton_visiable_goods_zero when that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
