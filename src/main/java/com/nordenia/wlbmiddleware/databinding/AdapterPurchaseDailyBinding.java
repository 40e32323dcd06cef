/*
 * Binds adapter_purchase_daily, a LinearLayout root with three text children, into a holder with
 * final fields. inflate produces the view tree and calls bind, which looks the children up in
 * order and throws, naming the first one that is absent.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.EllipsizeTextView;

public final class AdapterPurchaseDailyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EllipsizeTextView textSalesName;

  public final TextView textSalesNumber;

  public final EllipsizeTextView textStand;

  private AdapterPurchaseDailyBinding(LinearLayout rootView, EllipsizeTextView textSalesName,
      TextView textSalesNumber, EllipsizeTextView textStand) {
    this.rootView = rootView;
    this.textSalesName = textSalesName;
    this.textSalesNumber = textSalesNumber;
    this.textStand = textStand;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and returns the detached item; nothing is added anywhere.
   */
  public static AdapterPurchaseDailyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterPurchaseDailyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and attached by hand, so bind receives the item root. An
    // attachToParent of true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_purchase_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterPurchaseDailyBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.text_sales_name;
      EllipsizeTextView textSalesName = rootView.findViewById(id);
      if (textSalesName == null) {
        break missingId;
      }

      id = R.id.text_sales_number;
      // Typed as a plain TextView while the other two children are EllipsizeTextView; the
      // assignment casts the found view to this field type.
      TextView textSalesNumber = rootView.findViewById(id);
      if (textSalesNumber == null) {
        break missingId;
      }

      id = R.id.text_stand;
      EllipsizeTextView textStand = rootView.findViewById(id);
      if (textStand == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before a non-LinearLayout root would
      // throw ClassCastException.
      return new AdapterPurchaseDailyBinding((LinearLayout) rootView, textSalesName,
          textSalesNumber, textStand);
    }
    // For example, if text_sales_name is found and text_sales_number is missing, id holds
    // R.id.text_sales_number and text_stand is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
