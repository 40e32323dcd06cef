/*
 * Binds the item_paymentacconut_list layout, a LinearLayout root wrapping one PaymentAccountView,
 * to a public field. Either inflate overload inflates the layout and passes its root to bind,
 * which looks up paymentview by ID before constructing the binding.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.view.PaymentAccountView;

public final class ItemPaymentacconutListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PaymentAccountView paymentview;

  private ItemPaymentacconutListBinding(@NonNull LinearLayout rootView,
      @NonNull PaymentAccountView paymentview) {
    this.rootView = rootView;
    this.paymentview = paymentview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentacconutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentacconutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root, not the parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.item_paymentacconut_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentacconutListBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.paymentview;
      // The lookup result is assigned to PaymentAccountView, so the view under this ID must be
      // that class or a subclass, or a ClassCastException occurs.
      PaymentAccountView paymentview = rootView.findViewById(id);
      if (paymentview == null) {
        break missingId;
      }

      return new ItemPaymentacconutListBinding((LinearLayout) rootView, paymentview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // When that view is absent, the message names the resource, ending in id/paymentview.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
