/*
 * Binds the adapter_customer_receivable layout, a LinearLayout root, to a call image, a contact
 * container, and five text views for name, number, price, price title and contact. inflate builds
 * the tree and calls bind, which resolves the seven children by id in a fixed order and throws at
 * the first missing one, naming its resource. The binding only holds the resulting references.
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

public final class AdapterCustomerReceivableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCall;

  /**
   * Found by R.id.ll_contact, unlike the root, which is the view bind receives.
   */
  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPriceTitle;

  @NonNull
  public final TextView tvContact;

  /**
   * Private; only bind calls it, after all seven lookups returned non-null views.
   */
  private AdapterCustomerReceivableBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCall, @NonNull LinearLayout llContact, @NonNull TextView textName,
      @NonNull TextView textNumber, @NonNull TextView textPrice, @NonNull TextView textPriceTitle,
      @NonNull TextView tvContact) {
    this.rootView = rootView;
    this.imgCall = imgCall;
    this.llContact = llContact;
    this.textName = textName;
    this.textNumber = textNumber;
    this.textPrice = textPrice;
    this.textPriceTitle = textPriceTitle;
    this.tvContact = tvContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCustomerReceivableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCustomerReceivableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout parameters; the addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_customer_receivable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCustomerReceivableBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    // Seven lookups run in this order; if only text_price_title were missing, the first five would
    // succeed and the message would name text_price_title.
    missingId: {
      id = R.id.imgCall;
      ImageView imgCall = rootView.findViewById(id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      LinearLayout llContact = rootView.findViewById(id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_number;
      TextView textNumber = rootView.findViewById(id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_price_title;
      TextView textPriceTitle = rootView.findViewById(id);
      if (textPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException
      // here.
      return new AdapterCustomerReceivableBinding((LinearLayout) rootView, imgCall, llContact,
          textName, textNumber, textPrice, textPriceTitle, tvContact);
    }
    // getResourceName converts the stored id to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
