/*
 * Binds the receipt item row layout, a RelativeLayout holding a full-name text and a total text.
 * Both inflate overloads end in bind. bind finds the two ids in order and builds the binding; if a
 * view is absent, it throws a NullPointerException naming the first one not found.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

/**
 * A view binding class for the layout file {@code bill_view_receipt_item.xml}.
 */
public final class BillViewReceiptItemBinding implements ViewBinding {
  /** The root of the layout file {@code bill_view_receipt_item.xml}.*/
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView billViewReceiptAfullname;

  @NonNull
  public final TextView billViewReceiptAtotal;

  /**
   * Private, so bind is the only source of instances and both text fields are always present.
   */
  private BillViewReceiptItemBinding(@NonNull RelativeLayout rootView,
      @NonNull final TextView billViewReceiptAfullname,
      @NonNull final TextView billViewReceiptAtotal) {
    this.rootView = rootView;
    this.billViewReceiptAfullname = billViewReceiptAfullname;
    this.billViewReceiptAtotal = billViewReceiptAtotal;
  }

  /**
   * Returns the RelativeLayout bind received, the same object the caller passed in or the inflater
   * produced.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link BillViewReceiptItemBinding} from the given {@link LayoutInflater}.
   */
  @NonNull
  public static BillViewReceiptItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the row detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link BillViewReceiptItemBinding} from the given {@link LayoutInflater}, {@link ViewGroup},
   * and an attachToParent boolean flag.
   */
  @NonNull
  public static BillViewReceiptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only; the flag is handled below.
    View root = inflater.inflate(R.layout.bill_view_receipt_item, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The method that binds a copy of {@code R.layout.bill_view_receipt_item}.
   */
  @NonNull
  public static BillViewReceiptItemBinding bind(@NonNull View rootView) {
    int id;
    // If the full-name view is missing, the total lookup never runs, so the message names only
    // bill_view_receipt_afullname even when both views are absent.
    missingId: {
      id = R.id.bill_view_receipt_afullname;
      TextView billViewReceiptAfullname = rootView.findViewById(id);
      if (billViewReceiptAfullname == null) {
        break missingId;
      }

      id = R.id.bill_view_receipt_atotal;
      TextView billViewReceiptAtotal = rootView.findViewById(id);
      if (billViewReceiptAtotal == null) {
        break missingId;
      }

      // The root cast happens after both lookups, so a wrong root type surfaces as a
      // ClassCastException only when both children exist.
      return new BillViewReceiptItemBinding((RelativeLayout) rootView, billViewReceiptAfullname,
          billViewReceiptAtotal);
    }
    // id still holds the failing lookup's id here, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
