/*
 * Holds typed references to the five text views of the adapter_item_query_ptype_info row layout.
 * inflate creates the row and delegates to bind. bind resolves text_barcode, text_name,
 * text_price, text_type and text_user_code in that order, then builds the instance around the
 * LinearLayout root. If any of those ids has no view under the root, bind throws instead of
 * returning a partly filled binding.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;

/**
 * The constructor is private, so bind is the single place where lookups happen and instances are
 * created.
 */
@SuppressWarnings("unused")
public final class AdapterItemQueryPtypeInfoBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; bind casts the row root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBTextView textBarcode;

  @NonNull
  public final WLBTextViewDark textName;

  @NonNull
  public final WLBTextView textPrice;

  @NonNull
  public final WLBTextView textType;

  @NonNull
  public final WLBTextView textUserCode;

  private AdapterItemQueryPtypeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull WLBTextView textBarcode, @NonNull WLBTextViewDark textName,
      @NonNull WLBTextView textPrice, @NonNull WLBTextView textType,
      @NonNull WLBTextView textUserCode) {
    this.rootView = rootView;
    this.textBarcode = textBarcode;
    this.textName = textName;
    this.textPrice = textPrice;
    this.textType = textType;
    this.textUserCode = textUserCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the row is inflated detached and without parent layout
   * params.
   */
  @NonNull
  public static AdapterItemQueryPtypeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemQueryPtypeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; the parent only supplies layout params, and attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.adapter_item_query_ptype_info, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemQueryPtypeInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // A break out of this block skips the return and lands on the exception code, with id still
    // naming the failed lookup.
    missingId: {
      id = R.id.text_barcode;
      WLBTextView textBarcode = rootView.findViewById(id);
      if (textBarcode == null) {
        break missingId;
      }

      id = R.id.text_name;
      // This lookup's result is cast to WLBTextViewDark, so a plain view of another class under
      // text_name throws ClassCastException here.
      WLBTextViewDark textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_price;
      WLBTextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_type;
      WLBTextView textType = rootView.findViewById(id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.text_user_code;
      WLBTextView textUserCode = rootView.findViewById(id);
      if (textUserCode == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout, and throws ClassCastException
      // otherwise.
      return new AdapterItemQueryPtypeInfoBinding((LinearLayout) rootView, textBarcode, textName,
          textPrice, textType, textUserCode);
    }
    // For example, if text_price is absent, the lookups of text_barcode and text_name pass, id
    // stays at R.id.text_price, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
