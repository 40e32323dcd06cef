/*
 * Binds the views of one bill list item row layout to typed fields. Inflating goes through bind,
 * which checks each required text view by ID and builds the binding only when all are present.
 * Otherwise bind throws with the missing view's resource name.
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

/**
 * Holds the row's root and the six text views a caller fills for one item; all are final and
 * non-null once built.
 */
public final class ActivityBusinessBillListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private ActivityBusinessBillListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView billItemPrice, @NonNull TextView billItemQty,
      @NonNull TextView billItemTotal, @NonNull TextView textviewName, @NonNull TextView textviewSn,
      @NonNull TextView textviewStardandtype) {
    this.rootView = rootView;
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
  public static ActivityBusinessBillListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it.
   * Passing a parent with false still gives the root layout parameters suited to that parent.
   */
  @NonNull
  public static ActivityBusinessBillListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_business_bill_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessBillListItemBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so a break leaves it set to the ID that was not found.
    // For example, with bill_item_qty and textview_sn both missing, bill_item_qty is reported
    // because it is checked first.
    missingId: {
      id = R.id.bill_item_price;
      TextView billItemPrice = (TextView) rootView.findViewById(id);
      if (billItemPrice == null) {
        break missingId;
      }

      id = R.id.bill_item_qty;
      TextView billItemQty = (TextView) rootView.findViewById(id);
      if (billItemQty == null) {
        break missingId;
      }

      id = R.id.bill_item_total;
      TextView billItemTotal = (TextView) rootView.findViewById(id);
      if (billItemTotal == null) {
        break missingId;
      }

      id = R.id.textview_name;
      TextView textviewName = (TextView) rootView.findViewById(id);
      if (textviewName == null) {
        break missingId;
      }

      id = R.id.textview_sn;
      TextView textviewSn = (TextView) rootView.findViewById(id);
      if (textviewSn == null) {
        break missingId;
      }

      id = R.id.textview_stardandtype;
      TextView textviewStardandtype = (TextView) rootView.findViewById(id);
      if (textviewStardandtype == null) {
        break missingId;
      }

      // The root cast requires the row's top view to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityBusinessBillListItemBinding((LinearLayout) rootView, billItemPrice,
          billItemQty, billItemTotal, textviewName, textviewSn, textviewStardandtype);
    }
    // getResourceName turns the numeric id back into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
