/*
 * Binds the adapter_choose_warehouse layout, a LinearLayout root holding one warehouse text view.
 * inflate builds the tree and calls bind, which finds the text view by id or throws naming that
 * id.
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

public final class AdapterChooseWarehouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textWarehouse;

  /**
   * Private; bind creates instances only once the text view lookup has succeeded.
   */
  private AdapterChooseWarehouseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textWarehouse) {
    this.rootView = rootView;
    this.textWarehouse = textWarehouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChooseWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChooseWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent gives layout parameters, and a true attachToParent with
    // a null parent fails at the addView below.
    View root = inflater.inflate(R.layout.adapter_choose_warehouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChooseWarehouseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    // The block has one exit to the error path, taken only if text_warehouse is absent.
    missingId: {
      id = R.id.text_warehouse;
      TextView textWarehouse = rootView.findViewById(id);
      if (textWarehouse == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new AdapterChooseWarehouseBinding((LinearLayout) rootView, textWarehouse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
