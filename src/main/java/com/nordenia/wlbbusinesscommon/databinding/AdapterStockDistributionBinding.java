/*
 * Binds the adapter_stock_distribution layout, rooted in a LinearLayout, to five TextView
 * children. Either inflate overload builds the tree and passes the root to bind. bind looks the
 * ids up in a fixed order and builds the holder only when all five are found. Otherwise it throws
 * a NullPointerException naming the first missing id. The private constructor leaves bind as the
 * only way to get an instance.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class AdapterStockDistributionBinding implements ViewBinding {
  /**
   * Returned by getRoot as the LinearLayout itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textBlockno;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textProdate;

  @NonNull
  public final TextView textQty;

  @NonNull
  public final TextView textQtyother;

  private AdapterStockDistributionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textBlockno, @NonNull TextView textName, @NonNull TextView textProdate,
      @NonNull TextView textQty, @NonNull TextView textQtyother) {
    this.rootView = rootView;
    this.textBlockno = textBlockno;
    this.textName = textName;
    this.textProdate = textProdate;
    this.textQty = textQty;
    this.textQtyother = textQtyother;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStockDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStockDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, so root is always the
    // layout's own root.
    View root = inflater.inflate(R.layout.adapter_stock_distribution, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null one throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockDistributionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null; later ids such as text_qty are not searched once
    // text_prodate fails.
    missingId: {
      id = R.id.text_blockno;
      TextView textBlockno = rootView.findViewById(id);
      if (textBlockno == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_prodate;
      TextView textProdate = rootView.findViewById(id);
      if (textProdate == null) {
        break missingId;
      }

      id = R.id.text_qty;
      TextView textQty = rootView.findViewById(id);
      if (textQty == null) {
        break missingId;
      }

      id = R.id.text_qtyother;
      TextView textQtyother = rootView.findViewById(id);
      if (textQtyother == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new AdapterStockDistributionBinding((LinearLayout) rootView, textBlockno, textName,
          textProdate, textQty, textQtyother);
    }
    // id holds the failed lookup, so the resource name in the message points to that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
