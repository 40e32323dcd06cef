/*
 * Binds the stock check row layout, six TextView children under a LinearLayout root. Both inflate
 * overloads delegate to bind, which also serves views inflated elsewhere. bind looks the six ids
 * up in field order and builds the binding only when all are present; the first absent id stops it
 * with a NullPointerException naming that resource.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

/**
 * A view binding class for the layout file {@code bill_view_stock_check_view.xml}.
 */
public final class BillViewStockCheckViewBinding implements ViewBinding {
  /** The root of the layout file {@code bill_view_stock_check_view.xml}.*/
  @NonNull
  private final LinearLayout rootView;

  /**
   * All six text fields are final and non-null on any instance, since only bind constructs one.
   */
  @NonNull
  public final TextView textDif;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textOther;

  @NonNull
  public final TextView textPaperqty;

  @NonNull
  public final TextView textQty;

  @NonNull
  public final TextView textSku;

  /**
   * Private and unchecked; bind guarantees every argument before calling it.
   */
  private BillViewStockCheckViewBinding(@NonNull LinearLayout rootView,
      @NonNull final TextView textDif, @NonNull final TextView textName,
      @NonNull final TextView textOther, @NonNull final TextView textPaperqty,
      @NonNull final TextView textQty, @NonNull final TextView textSku) {
    this.rootView = rootView;
    this.textDif = textDif;
    this.textName = textName;
    this.textOther = textOther;
    this.textPaperqty = textPaperqty;
    this.textQty = textQty;
    this.textSku = textSku;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link BillViewStockCheckViewBinding} from the given {@link LayoutInflater}.
   */
  @NonNull
  public static BillViewStockCheckViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link BillViewStockCheckViewBinding} from the given {@link LayoutInflater}, {@link ViewGroup},
   * and an attachToParent boolean flag.
   */
  @NonNull
  public static BillViewStockCheckViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater for layout params only; attaching is decided by the
    // flag below.
    View root = inflater.inflate(R.layout.bill_view_stock_check_view, parent, false);
    // Attaching calls addView on parent directly, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The method that binds a copy of {@code R.layout.bill_view_stock_check_view}.
   */
  @NonNull
  public static BillViewStockCheckViewBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup and read after the block to name the one that failed.
    int id;
    // Lookups run dif, name, other, paperqty, qty, sku; if text_other and text_sku are both
    // missing, the block breaks at text_other and the exception names only that one.
    missingId: {
      id = R.id.text_dif;
      TextView textDif = rootView.findViewById(id);
      if (textDif == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_other;
      TextView textOther = rootView.findViewById(id);
      if (textOther == null) {
        break missingId;
      }

      id = R.id.text_paperqty;
      TextView textPaperqty = rootView.findViewById(id);
      if (textPaperqty == null) {
        break missingId;
      }

      id = R.id.text_qty;
      TextView textQty = rootView.findViewById(id);
      if (textQty == null) {
        break missingId;
      }

      id = R.id.text_sku;
      TextView textSku = rootView.findViewById(id);
      if (textSku == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; a root that is not a LinearLayout throws a
      // ClassCastException here.
      return new BillViewStockCheckViewBinding((LinearLayout) rootView, textDif, textName,
          textOther, textPaperqty, textQty, textSku);
    }
    // Builds the message from the resource name of the id stored at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
