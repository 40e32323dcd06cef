/*
 * Binds the adapter_payment_change_info layout, a LinearLayout holding one ImageView and three
 * TextViews. The inflate methods inflate the layout and delegate to bind. bind resolves the four
 * ids in order and returns a holder with all fields set, or throws a NullPointerException naming
 * the first missing id.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class AdapterPaymentChangeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPayState;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTime;

  private AdapterPaymentChangeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPayState, @NonNull TextView textName, @NonNull TextView textPrice,
      @NonNull TextView textTime) {
    this.rootView = rootView;
    this.imgPayState = imgPayState;
    this.textName = textName;
    this.textPrice = textPrice;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPaymentChangeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPaymentChangeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, is bound; the parent still provides
    // layout params when non-null.
    View root = inflater.inflate(R.layout.adapter_payment_change_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPaymentChangeInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. For example, a layout without text_price leaves id at
    // R.id.text_price, so the message names it even though text_time might be missing as well.
    missingId: {
      id = R.id.img_pay_state;
      ImageView imgPayState = rootView.findViewById(id);
      if (imgPayState == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new AdapterPaymentChangeInfoBinding((LinearLayout) rootView, imgPayState, textName,
          textPrice, textTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
