/*
 * Holds typed references to the views of the activity_goods layout: a save button, an image, a
 * shadow container, a list, two text views and a WLBSearchView. Both inflate overloads pass the
 * freshly inflated root to bind, which can also be used on a tree inflated elsewhere. bind looks
 * up seven child ids in order and throws a NullPointerException naming the first one it cannot
 * find. The linearLayout field is not looked up at all; it is the root view itself.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.controls.WLBSearchView;
import com.telvolia.core.view.CustomButton;

public final class ActivityGoodsBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts it to LinearLayout, so the layout's root element must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnSave;

  @NonNull
  public final ImageView imgShopping;

  /**
   * Same object as rootView and getRoot(); bind takes it from the root rather than by id, so it
   * can never be reported missing.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearShadow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textMoney;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final WLBSearchView wlbSearchView;

  private ActivityGoodsBinding(@NonNull LinearLayout rootView, @NonNull CustomButton btnSave,
      @NonNull ImageView imgShopping, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearShadow, @NonNull RecyclerView recyclerView,
      @NonNull TextView textMoney, @NonNull TextView textNumber,
      @NonNull WLBSearchView wlbSearchView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.imgShopping = imgShopping;
    this.linearLayout = linearLayout;
    this.linearShadow = linearShadow;
    this.recyclerView = recyclerView;
    this.textMoney = textMoney;
    this.textNumber = textNumber;
    this.wlbSearchView = wlbSearchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; with attachToParent true a null parent makes addView
    // throw, so a parent is required in that case.
    View root = inflater.inflate(R.layout.activity_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id set to the id just tried, skipping the
    // return so the throw below reports that id.
    missingId: {
      id = R.id.btn_save;
      CustomButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.img_shopping;
      ImageView imgShopping = rootView.findViewById(id);
      if (imgShopping == null) {
        break missingId;
      }

      // No lookup here: the root view serves as this field, so this step changes no id and cannot
      // break out.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.linear_shadow;
      LinearLayout linearShadow = rootView.findViewById(id);
      if (linearShadow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_money;
      TextView textMoney = rootView.findViewById(id);
      if (textMoney == null) {
        break missingId;
      }

      id = R.id.text_number;
      TextView textNumber = rootView.findViewById(id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.wlb_search_view;
      WLBSearchView wlbSearchView = rootView.findViewById(id);
      if (wlbSearchView == null) {
        break missingId;
      }

      // rootView and linearLayout receive the same reference, cast twice from the one root.
      return new ActivityGoodsBinding((LinearLayout) rootView, btnSave, imgShopping, linearLayout,
          linearShadow, recyclerView, textMoney, textNumber, wlbSearchView);
    }
    // Converts the last id tried into its resource name, e.g. a missing list is reported with a
    // name ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
