/*
 * Binds the activity_goods_no_sales_from300 layout, a LinearLayout with a plain save Button, a
 * shadow container, a list, three text views and a WLBSearchView. Both inflate overloads end in
 * bind, which checks seven ids in order and throws a NullPointerException naming the first one
 * missing. Several ids here are camelCase (btnSave, textNumber, textType), unlike the snake_case
 * btn_save and text_number of activity_goods. A layout that uses the other spelling fails the
 * lookup.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.controls.WLBSearchView;

public final class ActivityGoodsNoSalesFrom300Binding implements ViewBinding {
  /**
   * Root of the bound tree; the cast in bind requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain Button, whereas the save button in activity_goods is a CustomButton.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout linearShadow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textALLPrice;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView textType;

  @NonNull
  public final WLBSearchView wlbSearchView;

  private ActivityGoodsNoSalesFrom300Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull LinearLayout linearShadow,
      @NonNull RecyclerView recyclerView, @NonNull TextView textALLPrice,
      @NonNull TextView textNumber, @NonNull TextView textType,
      @NonNull WLBSearchView wlbSearchView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.linearShadow = linearShadow;
    this.recyclerView = recyclerView;
    this.textALLPrice = textALLPrice;
    this.textNumber = textNumber;
    this.textType = textType;
    this.wlbSearchView = wlbSearchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsNoSalesFrom300Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsNoSalesFrom300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, addView attaches it, and a null parent then
    // throws.
    View root = inflater.inflate(R.layout.activity_goods_no_sales_from300, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsNoSalesFrom300Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks here with id left at the id just tried, skipping the return so the
    // throw below names it.
    missingId: {
      // Looked up by the camelCase id btnSave, not btn_save.
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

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

      // Id textALLPrice keeps its mixed case; the field name follows it unchanged.
      id = R.id.textALLPrice;
      TextView textALLPrice = rootView.findViewById(id);
      if (textALLPrice == null) {
        break missingId;
      }

      id = R.id.textNumber;
      TextView textNumber = rootView.findViewById(id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.textType;
      TextView textType = rootView.findViewById(id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.wlb_search_view;
      WLBSearchView wlbSearchView = rootView.findViewById(id);
      if (wlbSearchView == null) {
        break missingId;
      }

      // All seven children were found; the root cast is the only check still left and fails if the
      // root is not a LinearLayout.
      return new ActivityGoodsNoSalesFrom300Binding((LinearLayout) rootView, btnSave, linearShadow,
          recyclerView, textALLPrice, textNumber, textType, wlbSearchView);
    }
    // Reports the resource name of the last id tried, e.g. one ending in id/textALLPrice when that
    // text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
