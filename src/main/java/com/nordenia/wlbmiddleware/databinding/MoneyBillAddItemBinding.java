/*
 * Wraps the money_bill_add_item layout, whose LinearLayout root holds one Button,
 * money_add_item_button. inflate builds the layout and hands it to bind, which finds the button
 * and either builds the binding or throws if the button is missing.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class MoneyBillAddItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button moneyAddItemButton;

  private MoneyBillAddItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button moneyAddItemButton) {
    this.rootView = rootView;
    this.moneyAddItemButton = moneyAddItemButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyBillAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyBillAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from the parent
    // while keeping the root as the returned view. attachToParent then adds it, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.money_bill_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyBillAddItemBinding bind(@NonNull View rootView) {
    Button moneyAddItemButton = rootView.findViewById(R.id.money_add_item_button);
    if (moneyAddItemButton == null) {
      // Only one view is looked up, so its id is named directly instead of being tracked in a
      // variable as in the larger bindings.
      String missingId = rootView.getResources().getResourceName(R.id.money_add_item_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new MoneyBillAddItemBinding((LinearLayout) rootView, moneyAddItemButton);
  }
}
