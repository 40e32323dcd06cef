/*
 * Binds the adapter_inventory layout to typed fields. Either inflate overload inflates the layout,
 * optionally attaches it to a parent, and passes the root to bind, which looks up each child view
 * by id and builds a holder with final fields. bind requires the root itself to be a LinearLayout,
 * and it stops at the first id it cannot find, so the order of the lookups decides which id the
 * error names. The root is exposed twice, through getRoot and through the public rootView field,
 * and both hold the same LinearLayout object.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.EllipsizeTextView;

public final class AdapterInventoryBinding implements ViewBinding {
  /**
   * Backs getRoot. It is the same object as the public rootView field, because bind passes the one
   * cast root for both constructor arguments.
   */
  private final LinearLayout rootView_;

  public final ImageView imgHead;

  public final LinearLayout linearBottom;

  /**
   * Not a child lookup: bind fills this with the root view itself, so callers can reach the root
   * without calling getRoot.
   */
  public final LinearLayout rootView;

  public final TextView textAssistqty;

  public final EllipsizeTextView textCanSales;

  public final EllipsizeTextView textIdentifier;

  public final EllipsizeTextView textName;

  public final TextView textNumber;

  public final TextView textNumberAll;

  public final TextView textNumberTwo;

  public final TextView textPriceFormula;

  private AdapterInventoryBinding(LinearLayout rootView_, ImageView imgHead,
      LinearLayout linearBottom, LinearLayout rootView, TextView textAssistqty,
      EllipsizeTextView textCanSales, EllipsizeTextView textIdentifier,
      EllipsizeTextView textName, TextView textNumber, TextView textNumberAll,
      TextView textNumberTwo, TextView textPriceFormula) {
    this.rootView_ = rootView_;
    this.imgHead = imgHead;
    this.linearBottom = linearBottom;
    this.rootView = rootView;
    this.textAssistqty = textAssistqty;
    this.textCanSales = textCanSales;
    this.textIdentifier = textIdentifier;
    this.textName = textName;
    this.textNumber = textNumber;
    this.textNumberAll = textNumberAll;
    this.textNumberTwo = textNumberTwo;
    this.textPriceFormula = textPriceFormula;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the view is returned detached and nothing is attached anywhere.
   */
  public static AdapterInventoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterInventoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below; passing
    // parent still lets the inflater build layout params for it. When attachToParent is true,
    // parent must be non-null, because calling addView on a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterInventoryBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_head;
      ImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = rootView.findViewById(id);
      if (linearBottom == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here, after the first two lookups have succeeded.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.text_assistqty;
      TextView textAssistqty = rootView.findViewById(id);
      if (textAssistqty == null) {
        break missingId;
      }

      id = R.id.text_can_sales;
      EllipsizeTextView textCanSales = rootView.findViewById(id);
      if (textCanSales == null) {
        break missingId;
      }

      id = R.id.text_identifier;
      EllipsizeTextView textIdentifier = rootView.findViewById(id);
      if (textIdentifier == null) {
        break missingId;
      }

      id = R.id.text_name;
      EllipsizeTextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_number;
      TextView textNumber = rootView.findViewById(id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.text_number_all;
      TextView textNumberAll = rootView.findViewById(id);
      if (textNumberAll == null) {
        break missingId;
      }

      id = R.id.text_number_two;
      TextView textNumberTwo = rootView.findViewById(id);
      if (textNumberTwo == null) {
        break missingId;
      }

      id = R.id.text_price_formula;
      TextView textPriceFormula = rootView.findViewById(id);
      if (textPriceFormula == null) {
        break missingId;
      }

      return new AdapterInventoryBinding((LinearLayout) rootView, imgHead, linearBottom, rootView_,
          textAssistqty, textCanSales, textIdentifier, textName, textNumber, textNumberAll,
          textNumberTwo, textPriceFormula);
    }
    // Reached only after a break, so id still holds the last id tried. For example, if img_head is
    // found but linear_bottom is not, id is R.id.linear_bottom and the message carries its full
    // resource name in the form package:id/linear_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
