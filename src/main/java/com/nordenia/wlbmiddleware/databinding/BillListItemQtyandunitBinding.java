/*
 * Binds the quantity-and-unit row layout: an editable quantity field, an EllipsizeTextView for the
 * unit name and a label, all under a RelativeLayout root. Both inflate overloads go through bind.
 * bind looks up the three ids in order and returns a binding only when all exist; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.EllipsizeTextView;

/**
 * A view binding class for the layout file {@code bill_list_item_qtyandunit.xml}.
 */
public final class BillListItemQtyandunitBinding implements ViewBinding {
  /** The root of the layout file {@code bill_list_item_qtyandunit.xml}.*/
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the reference is held; reading or parsing the entered quantity is left to the caller.
   */
  @NonNull
  public final EditText billListItemQty;

  @NonNull
  public final EllipsizeTextView billListItemUnitname;

  @NonNull
  public final TextView labelQty;

  /**
   * Called only from bind, after every lookup has returned a view.
   */
  private BillListItemQtyandunitBinding(@NonNull RelativeLayout rootView,
      @NonNull final EditText billListItemQty,
      @NonNull final EllipsizeTextView billListItemUnitname, @NonNull final TextView labelQty) {
    this.rootView = rootView;
    this.billListItemQty = billListItemQty;
    this.billListItemUnitname = billListItemUnitname;
    this.labelQty = labelQty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link BillListItemQtyandunitBinding} from the given {@link LayoutInflater}.
   */
  @NonNull
  public static BillListItemQtyandunitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link BillListItemQtyandunitBinding} from the given {@link LayoutInflater}, {@link ViewGroup},
   * and an attachToParent boolean flag.
   */
  @NonNull
  public static BillListItemQtyandunitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens in the next step.
    View root = inflater.inflate(R.layout.bill_list_item_qtyandunit, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The method that binds a copy of {@code R.layout.bill_list_item_qtyandunit}.
   */
  @NonNull
  public static BillListItemQtyandunitBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run quantity, unit name, label; a null breaks out with id still holding the failing
    // one, so a layout missing both the unit name and the label reports only the unit name.
    missingId: {
      id = R.id.bill_list_item_qty;
      EditText billListItemQty = rootView.findViewById(id);
      if (billListItemQty == null) {
        break missingId;
      }

      id = R.id.bill_list_item_unitname;
      // findViewById is generic, so a view with this id that is not an EllipsizeTextView fails
      // here with a ClassCastException instead of the missing-view exception.
      EllipsizeTextView billListItemUnitname = rootView.findViewById(id);
      if (billListItemUnitname == null) {
        break missingId;
      }

      id = R.id.label_qty;
      TextView labelQty = rootView.findViewById(id);
      if (labelQty == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws a ClassCastException here, and only after all
      // three lookups have passed.
      return new BillListItemQtyandunitBinding((RelativeLayout) rootView, billListItemQty,
          billListItemUnitname, labelQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
