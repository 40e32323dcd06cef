/*
 * Binds the adapter_search_stock layout, whose root is a LinearLayout, to nine TextView children
 * so callers read them as fields instead of looking them up by id. Both inflate overloads build
 * the view tree from the layout resource and then pass its root to bind. bind resolves every child
 * id in a fixed order and either builds the holder or throws. The constructor is private, so bind
 * is the only way to get an instance, and the final fields never change after it is built.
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

public final class AdapterSearchStockBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textAssistNumber;

  @NonNull
  public final TextView textBarcode;

  @NonNull
  public final TextView textBottomNumber;

  @NonNull
  public final TextView textBottomTotal;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textStockNumber;

  @NonNull
  public final TextView textType;

  @NonNull
  public final TextView textUnitNumber;

  @NonNull
  public final TextView textUserCode;

  private AdapterSearchStockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textAssistNumber, @NonNull TextView textBarcode,
      @NonNull TextView textBottomNumber, @NonNull TextView textBottomTotal,
      @NonNull TextView textName, @NonNull TextView textStockNumber, @NonNull TextView textType,
      @NonNull TextView textUnitNumber, @NonNull TextView textUserCode) {
    this.rootView = rootView;
    this.textAssistNumber = textAssistNumber;
    this.textBarcode = textBarcode;
    this.textBottomNumber = textBottomNumber;
    this.textBottomTotal = textBottomTotal;
    this.textName = textName;
    this.textStockNumber = textStockNumber;
    this.textType = textType;
    this.textUnitNumber = textUnitNumber;
    this.textUserCode = textUserCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchStockBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root is not attached and gets no layout
    // params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false, so the parent only supplies layout params for the root;
    // attaching is done by hand below so that root is the layout's own root and not the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.adapter_search_stock, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchStockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out to the throw after this block; if text_assist_number is found
    // but text_barcode is not, id still holds R.id.text_barcode and the seven later ids are never
    // searched.
    missingId: {
      id = R.id.text_assist_number;
      TextView textAssistNumber = rootView.findViewById(id);
      if (textAssistNumber == null) {
        break missingId;
      }

      id = R.id.text_barcode;
      TextView textBarcode = rootView.findViewById(id);
      if (textBarcode == null) {
        break missingId;
      }

      id = R.id.text_bottom_number;
      TextView textBottomNumber = rootView.findViewById(id);
      if (textBottomNumber == null) {
        break missingId;
      }

      id = R.id.text_bottom_total;
      TextView textBottomTotal = rootView.findViewById(id);
      if (textBottomTotal == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_stock_number;
      TextView textStockNumber = rootView.findViewById(id);
      if (textStockNumber == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = rootView.findViewById(id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.text_unit_number;
      TextView textUnitNumber = rootView.findViewById(id);
      if (textUnitNumber == null) {
        break missingId;
      }

      id = R.id.text_user_code;
      TextView textUserCode = rootView.findViewById(id);
      if (textUserCode == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; any other root fails here
      // with a ClassCastException even after every child was found.
      return new AdapterSearchStockBinding((LinearLayout) rootView, textAssistNumber, textBarcode,
          textBottomNumber, textBottomTotal, textName, textStockNumber, textType, textUnitNumber,
          textUserCode);
    }
    // Reached only through a break, so the message names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
