/*
 * Maps the layout_search_stock_title layout to four Button fields (brand, classify, stock, user
 * code) and one LinearLayout stock row. inflate creates the tree and hands it to bind. bind finds
 * each child by ID and returns a holder, or throws at the first missing one. Holders own no state
 * beyond these final references.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class LayoutSearchStockTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBrand;

  @NonNull
  public final Button btnClassify;

  @NonNull
  public final Button btnStock;

  @NonNull
  public final Button btnUserCode;

  @NonNull
  public final LinearLayout linearStock;

  /**
   * Reachable only from bind, which guarantees every argument is a found, non-null view.
   */
  private LayoutSearchStockTitleBinding(@NonNull LinearLayout rootView, @NonNull Button btnBrand,
      @NonNull Button btnClassify, @NonNull Button btnStock, @NonNull Button btnUserCode,
      @NonNull LinearLayout linearStock) {
    this.rootView = rootView;
    this.btnBrand = btnBrand;
    this.btnClassify = btnClassify;
    this.btnStock = btnStock;
    this.btnUserCode = btnUserCode;
    this.linearStock = linearStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached: with no parent, the root gets no layout parameters from a container.
   */
  @NonNull
  public static LayoutSearchStockTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchStockTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, the parent must be
    // non-null because addView is called on it after inflation.
    View root = inflater.inflate(R.layout.layout_search_stock_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchStockTitleBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block runs five lookups in a row, and any miss jumps to the error path with id
    // still set to that child. For example, if only btn_userCode is absent, the first three
    // lookups succeed and the message names btn_userCode.
    missingId: {
      id = R.id.btn_brand;
      Button btnBrand = rootView.findViewById(id);
      if (btnBrand == null) {
        break missingId;
      }

      id = R.id.btn_classify;
      Button btnClassify = rootView.findViewById(id);
      if (btnClassify == null) {
        break missingId;
      }

      id = R.id.btn_stock;
      Button btnStock = rootView.findViewById(id);
      if (btnStock == null) {
        break missingId;
      }

      id = R.id.btn_userCode;
      Button btnUserCode = rootView.findViewById(id);
      if (btnUserCode == null) {
        break missingId;
      }

      id = R.id.linear_stock;
      LinearLayout linearStock = rootView.findViewById(id);
      if (linearStock == null) {
        break missingId;
      }

      // The top view of the layout must be a LinearLayout for this cast to succeed.
      return new LayoutSearchStockTitleBinding((LinearLayout) rootView, btnBrand, btnClassify,
          btnStock, btnUserCode, linearStock);
    }
    // Resolves the failing ID to a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
