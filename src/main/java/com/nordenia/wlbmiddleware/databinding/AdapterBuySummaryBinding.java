/*
 * Wraps one inflated adapter_buy_summary row, whose root is a LinearLayout, and keeps direct
 * references to its eight child views so callers do not have to look them up again. Callers get an
 * instance from inflate, which inflates the layout and passes the root to bind, or by calling bind
 * on a view that is already inflated. bind finds every child by ID and either builds the binding
 * or throws. All references are final and set once in the private constructor, so an instance
 * always reflects the view tree it was bound to.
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

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewLess;
import com.nordenia.wlbmiddleware.R;

/**
 * A view binding class for the layout {@code ./res/layout/adapter_buy_summary.xml}.
 */
public final class AdapterBuySummaryBinding implements ViewBinding {
  /**
   * The outermost UI element described by the layout file.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final WLBTextViewDark textFullName;

  @NonNull
  public final TextView textPosition;

  /**
   * Resolved from the ID text_qty. The field name is the camel-case form of that ID, just as
   * txtTaxTotal comes from txt_tax_total.
   */
  @NonNull
  public final TextView textQty;

  @NonNull
  public final WLBTextViewLess textType;

  @NonNull
  public final TextView txtBuyRate;

  @NonNull
  public final TextView txtTaxTotal;

  @NonNull
  public final TextView txtTotal;

  private AdapterBuySummaryBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
      @NonNull WLBTextViewDark textFullName, @NonNull TextView textPosition,
      @NonNull TextView textQty, @NonNull WLBTextViewLess textType, @NonNull TextView txtBuyRate,
      @NonNull TextView txtTaxTotal, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.textFullName = textFullName;
    this.textPosition = textPosition;
    this.textQty = textQty;
    this.textType = textType;
    this.txtBuyRate = txtBuyRate;
    this.txtTaxTotal = txtTaxTotal;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBuySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBuySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so the explicit
    // addView below does the attaching. A true attachToParent with a null parent throws
    // NullPointerException at that call.
    View root = inflater.inflate(R.layout.adapter_buy_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBuySummaryBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being attempted. After a break it names the first missing view in
    // this order: for example, if bottomView is found but textFullName is not, the exception
    // reports textFullName.
    int id;
    missingId: {
      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.textFullName;
      WLBTextViewDark textFullName = rootView.findViewById(id);
      if (textFullName == null) {
        break missingId;
      }

      id = R.id.textPosition;
      TextView textPosition = rootView.findViewById(id);
      if (textPosition == null) {
        break missingId;
      }

      id = R.id.text_qty;
      TextView textQty = rootView.findViewById(id);
      if (textQty == null) {
        break missingId;
      }

      id = R.id.textType;
      WLBTextViewLess textType = rootView.findViewById(id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.txtBuyRate;
      TextView txtBuyRate = rootView.findViewById(id);
      if (txtBuyRate == null) {
        break missingId;
      }

      id = R.id.txt_tax_total;
      TextView txtTaxTotal = rootView.findViewById(id);
      if (txtTaxTotal == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even if every child was found.
      return new AdapterBuySummaryBinding((LinearLayout) rootView, bottomView, textFullName,
          textPosition, textQty, textType, txtBuyRate, txtTaxTotal, txtTotal);
    }
    // Reached only through a break. getResourceName turns the integer ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
