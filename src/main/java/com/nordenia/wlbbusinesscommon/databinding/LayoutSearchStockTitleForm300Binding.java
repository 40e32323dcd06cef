/*
 * Binds the layout_search_stock_title_form300 layout to typed fields: classify and Ktype buttons,
 * a sort image and label, and four LinearLayout rows. Both inflate overloads end in bind. bind
 * resolves the eight children one after another and builds the holder only when every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first ID it could not find, so
 * callers can rely on every public field being non-null.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

/**
 * Final fields are assigned once in the private constructor, so a holder always reflects the tree
 * it was built from.
 */
public final class LayoutSearchStockTitleForm300Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClassify;

  @NonNull
  public final Button btnKtype;

  @NonNull
  public final ImageView imgSort;

  @NonNull
  public final LinearLayout linearClassify;

  @NonNull
  public final LinearLayout linearKtype;

  @NonNull
  public final LinearLayout linearSort;

  @NonNull
  public final LinearLayout linearStock;

  @NonNull
  public final TextView textSort;

  /**
   * Private, so a holder is built only by bind, where each argument has been checked against null.
   */
  private LayoutSearchStockTitleForm300Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnClassify, @NonNull Button btnKtype, @NonNull ImageView imgSort,
      @NonNull LinearLayout linearClassify, @NonNull LinearLayout linearKtype,
      @NonNull LinearLayout linearSort, @NonNull LinearLayout linearStock,
      @NonNull TextView textSort) {
    this.rootView = rootView;
    this.btnClassify = btnClassify;
    this.btnKtype = btnKtype;
    this.imgSort = imgSort;
    this.linearClassify = linearClassify;
    this.linearKtype = linearKtype;
    this.linearSort = linearSort;
    this.linearStock = linearStock;
    this.textSort = textSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, giving a detached root without container layout
   * parameters.
   */
  @NonNull
  public static LayoutSearchStockTitleForm300Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchStockTitleForm300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false still lets the parent shape the root's layout
    // parameters. The later addView is the only attach step and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_stock_title_form300, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchStockTitleForm300Binding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so at a break it holds the child that failed. For
    // example, with linearKtype missing, btnClassify, btnKtype, imgSort and linearClassify
    // succeed, then id stays at linearKtype and the rest are never searched.
    missingId: {
      id = R.id.btnClassify;
      Button btnClassify = rootView.findViewById(id);
      if (btnClassify == null) {
        break missingId;
      }

      id = R.id.btnKtype;
      Button btnKtype = rootView.findViewById(id);
      if (btnKtype == null) {
        break missingId;
      }

      // The found view is assigned as an ImageView, so the view with this ID must be an ImageView
      // or a subclass.
      id = R.id.imgSort;
      ImageView imgSort = rootView.findViewById(id);
      if (imgSort == null) {
        break missingId;
      }

      id = R.id.linearClassify;
      LinearLayout linearClassify = rootView.findViewById(id);
      if (linearClassify == null) {
        break missingId;
      }

      id = R.id.linearKtype;
      LinearLayout linearKtype = rootView.findViewById(id);
      if (linearKtype == null) {
        break missingId;
      }

      id = R.id.linearSort;
      LinearLayout linearSort = rootView.findViewById(id);
      if (linearSort == null) {
        break missingId;
      }

      id = R.id.linearStock;
      LinearLayout linearStock = rootView.findViewById(id);
      if (linearStock == null) {
        break missingId;
      }

      id = R.id.textSort;
      TextView textSort = rootView.findViewById(id);
      if (textSort == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other top-level view type makes this cast
      // throw.
      return new LayoutSearchStockTitleForm300Binding((LinearLayout) rootView, btnClassify, btnKtype,
          imgSort, linearClassify, linearKtype, linearSort, linearStock, textSort);
    }
    // Only the break path arrives here. The thrown message ends with the full resource name of the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
