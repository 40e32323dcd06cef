/*
 * Binds an inflated adapter_customer_receivable_item row, whose root is a LinearLayout, to eight
 * child views: an ImageView, a nested LinearLayout and six text views of three WLBTextView types.
 * inflate creates the view tree and calls bind. bind resolves the IDs in declaration order, builds
 * the binding only when all eight exist, and otherwise throws with the name of the first missing
 * ID.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

/**
 * A view binding class for the layout {@code ./res/layout/adapter_customer_receivable_item.xml}.
 */
public final class AdapterCustomerReceivableItemBinding implements ViewBinding {
  /**
   * The outermost UI element described by the layout file.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCall;

  /**
   * A nested container found by ID ll_contact. It is a separate object from the root held in
   * rootView.
   */
  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final WLBTextViewDark textName;

  @NonNull
  public final WLBTextViewDark textNumber;

  @NonNull
  public final WLBTextViewDark textPrice;

  @NonNull
  public final WLBTextViewParent textPriceTitle;

  @NonNull
  public final WLBTextViewParent tvContact;

  @NonNull
  public final WLBTextView tvDisplayName;

  /**
   * Private, so instances come only from bind after all eight views have been checked for null.
   */
  private AdapterCustomerReceivableItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCall, @NonNull LinearLayout llContact,
      @NonNull WLBTextViewDark textName, @NonNull WLBTextViewDark textNumber,
      @NonNull WLBTextViewDark textPrice, @NonNull WLBTextViewParent textPriceTitle,
      @NonNull WLBTextViewParent tvContact, @NonNull WLBTextView tvDisplayName) {
    this.rootView = rootView;
    this.imgCall = imgCall;
    this.llContact = llContact;
    this.textName = textName;
    this.textNumber = textNumber;
    this.textPrice = textPrice;
    this.textPriceTitle = textPriceTitle;
    this.tvContact = tvContact;
    this.tvDisplayName = tvDisplayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCustomerReceivableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCustomerReceivableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here supplies layout params only. Attaching is left to the branch below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_customer_receivable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCustomerReceivableItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup that returns null breaks out to the error path with id still set
    // to its ID, so the constructor runs only when every lookup succeeds.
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
      WLBTextViewDark textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_number;
      WLBTextViewDark textNumber = rootView.findViewById(id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.text_price;
      WLBTextViewDark textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_price_title;
      WLBTextViewParent textPriceTitle = rootView.findViewById(id);
      if (textPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      WLBTextViewParent tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      // Last lookup. If only tv_display_name is missing, the exception names it.
      id = R.id.tv_display_name;
      WLBTextView tvDisplayName = rootView.findViewById(id);
      if (tvDisplayName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all lookups have
      // passed.
      return new AdapterCustomerReceivableItemBinding((LinearLayout) rootView, imgCall, llContact,
          textName, textNumber, textPrice, textPriceTitle, tvContact, tvDisplayName);
    }
    // The exception message carries the full resource name of the failing ID rather than its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
