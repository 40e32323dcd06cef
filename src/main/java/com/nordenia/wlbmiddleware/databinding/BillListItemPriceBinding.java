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

/**
 * A view binding class for the layout file {@code bill_list_item_price.xml}.
 */
public final class BillListItemPriceBinding implements ViewBinding {
  /** The root of the layout file {@code bill_list_item_price.xml}.*/
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText billListItemPrice;

  @NonNull
  public final TextView labelPrice;

  private BillListItemPriceBinding(@NonNull RelativeLayout rootView,
      @NonNull final EditText billListItemPrice, @NonNull final TextView labelPrice) {
    this.rootView = rootView;
    this.billListItemPrice = billListItemPrice;
    this.labelPrice = labelPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link BillListItemPriceBinding} from the given {@link LayoutInflater}.
   */
  @NonNull
  public static BillListItemPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link BillListItemPriceBinding} from the given {@link LayoutInflater}, {@link ViewGroup},
   * and an attachToParent boolean flag.
   */
  @NonNull
  public static BillListItemPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached, so the parent only supplies LayoutParams. If attachToParent is true
    // with a null parent, addView throws NullPointerException. A failing bind leaves the view
    // already attached.
    View root = inflater.inflate(R.layout.bill_list_item_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The method that binds a copy of {@code R.layout.bill_list_item_price}.
   */
  @NonNull
  public static BillListItemPriceBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports the first missing view: the price field
    // before the label.
    missingId: {
      id = R.id.bill_list_item_price;
      // The view under this id must be an EditText. Any other type throws ClassCastException at
      // this assignment instead of the missing-id error.
      EditText billListItemPrice = rootView.findViewById(id);
      if (billListItemPrice == null) {
        break missingId;
      }

      id = R.id.label_price;
      TextView labelPrice = rootView.findViewById(id);
      if (labelPrice == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this throws ClassCastException.
      return new BillListItemPriceBinding((RelativeLayout) rootView, billListItemPrice, labelPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
