/*
 * Gives typed access to the check_bill_list_item layout. A LinearLayout root holds seven
 * TextViews, and bind finds each of them by id. The inflate overloads create the tree from the
 * layout and then call bind. Once bind returns, every public field refers to a view inside that
 * tree, and getRoot returns the row itself.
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

public final class CheckBillListItemBinding implements ViewBinding {
  /**
   * Holds the LinearLayout that bind received. getRoot hands this same object back, so it can be
   * added to a list or container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billItemDifferqty;

  @NonNull
  public final TextView billItemPrice;

  @NonNull
  public final TextView billItemQty;

  @NonNull
  public final TextView billItemTotal;

  @NonNull
  public final TextView textviewName;

  @NonNull
  public final TextView textviewSn;

  @NonNull
  public final TextView textviewStardandtype;

  /**
   * The constructor is private, so bind is the only way to get an instance, and then only with all
   * seven views present.
   */
  private CheckBillListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView billItemDifferqty, @NonNull TextView billItemPrice,
      @NonNull TextView billItemQty, @NonNull TextView billItemTotal, @NonNull TextView textviewName,
      @NonNull TextView textviewSn, @NonNull TextView textviewStardandtype) {
    this.rootView = rootView;
    this.billItemDifferqty = billItemDifferqty;
    this.billItemPrice = billItemPrice;
    this.billItemQty = billItemQty;
    this.billItemTotal = billItemTotal;
    this.textviewName = textviewName;
    this.textviewSn = textviewSn;
    this.textviewStardandtype = textviewStardandtype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBillListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is created without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckBillListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the item's own view. Calling addView below
    // attaches it when requested. A true attachToParent together with a null parent fails there
    // with NullPointerException.
    View root = inflater.inflate(R.layout.check_bill_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckBillListItemBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, which is the one reported if its view is absent.
    int id;
    // The lookups run in a fixed order and stop at the first missing view. For example, if
    // textview_name is missing, the three lookups after it are never made.
    missingId: {
      id = R.id.bill_item_differqty;
      TextView billItemDifferqty = rootView.findViewById(id);
      if (billItemDifferqty == null) {
        break missingId;
      }

      id = R.id.bill_item_price;
      TextView billItemPrice = rootView.findViewById(id);
      if (billItemPrice == null) {
        break missingId;
      }

      id = R.id.bill_item_qty;
      TextView billItemQty = rootView.findViewById(id);
      if (billItemQty == null) {
        break missingId;
      }

      id = R.id.bill_item_total;
      TextView billItemTotal = rootView.findViewById(id);
      if (billItemTotal == null) {
        break missingId;
      }

      id = R.id.textview_name;
      TextView textviewName = rootView.findViewById(id);
      if (textviewName == null) {
        break missingId;
      }

      id = R.id.textview_sn;
      TextView textviewSn = rootView.findViewById(id);
      if (textviewSn == null) {
        break missingId;
      }

      id = R.id.textview_stardandtype;
      TextView textviewStardandtype = rootView.findViewById(id);
      if (textviewStardandtype == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout.
      return new CheckBillListItemBinding((LinearLayout) rootView, billItemDifferqty, billItemPrice,
          billItemQty, billItemTotal, textviewName, textviewSn, textviewStardandtype);
    }
    // Resolves the id to its package:id/name form, so the NullPointerException message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
