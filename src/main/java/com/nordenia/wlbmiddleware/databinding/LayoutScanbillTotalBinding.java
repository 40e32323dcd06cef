/*
 * Binds the layout_scanbill_total layout to four TextViews in two title/value pairs, one for a
 * quantity and one for a source quantity. Callers inflate it through inflate, which creates the
 * tree and delegates to bind, or call bind on a tree they already have. bind resolves all four
 * views and throws, naming the first missing one, so a returned binding always has every field
 * set.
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

public final class LayoutScanbillTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The title fields and the value fields are separate views, so updating a value does not touch
   * its title.
   */
  @NonNull
  public final TextView scanBillQtyTitle;

  @NonNull
  public final TextView scanBillQtyValue;

  @NonNull
  public final TextView scanBillSourceqtyTitle;

  @NonNull
  public final TextView scanBillSourceqtyValue;

  private LayoutScanbillTotalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView scanBillQtyTitle, @NonNull TextView scanBillQtyValue,
      @NonNull TextView scanBillSourceqtyTitle, @NonNull TextView scanBillSourceqtyValue) {
    this.rootView = rootView;
    this.scanBillQtyTitle = scanBillQtyTitle;
    this.scanBillQtyValue = scanBillQtyValue;
    this.scanBillSourceqtyTitle = scanBillSourceqtyTitle;
    this.scanBillSourceqtyValue = scanBillSourceqtyValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScanbillTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScanbillTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params, and the root is added to it below
    // only on request. Passing true for attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.layout_scanbill_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScanbillTotalBinding bind(@NonNull View rootView) {
    int id;
    // The views are searched in field order, and id is set before each search. A break carries the
    // id of the first absent view. For example, a tree missing scan_bill_sourceqty_title fails on
    // the third lookup, and the fourth is skipped.
    missingId: {
      id = R.id.scan_bill_qty_title;
      TextView scanBillQtyTitle = rootView.findViewById(id);
      if (scanBillQtyTitle == null) {
        break missingId;
      }

      id = R.id.scan_bill_qty_value;
      TextView scanBillQtyValue = rootView.findViewById(id);
      if (scanBillQtyValue == null) {
        break missingId;
      }

      id = R.id.scan_bill_sourceqty_title;
      TextView scanBillSourceqtyTitle = rootView.findViewById(id);
      if (scanBillSourceqtyTitle == null) {
        break missingId;
      }

      id = R.id.scan_bill_sourceqty_value;
      TextView scanBillSourceqtyValue = rootView.findViewById(id);
      if (scanBillSourceqtyValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout itself, or this cast throws a ClassCastException.
      return new LayoutScanbillTotalBinding((LinearLayout) rootView, scanBillQtyTitle,
          scanBillQtyValue, scanBillSourceqtyTitle, scanBillSourceqtyValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
