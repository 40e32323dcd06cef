/*
 * Binds the adapter_sales_record_info row, a LinearLayout root with four TextViews exposed as
 * public final fields. inflate builds the tree detached, optionally attaches it, and passes it to
 * bind, which resolves the four ids in order and throws, naming the first missing id, if any is
 * absent.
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

public final class AdapterSalesRecordInfoBinding implements ViewBinding {
  /**
   * bind casts the root to this type, so any other top element throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The generic lookup casts on assignment, so a non-TextView with this id fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView textPosition;

  @NonNull
  public final TextView textPrice;

  private AdapterSalesRecordInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView textName,
      @NonNull TextView textNumber, @NonNull TextView textPosition, @NonNull TextView textPrice) {
    this.rootView = rootView;
    this.textName = textName;
    this.textNumber = textNumber;
    this.textPosition = textPosition;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSalesRecordInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSalesRecordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the inflater returns the row root, not the parent.
    View root = inflater.inflate(R.layout.adapter_sales_record_info, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSalesRecordInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Example: a tree lacking text_number passes the text_name check, breaks here next, and id
      // is left at R.id.text_number.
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

      id = R.id.text_position;
      TextView textPosition = rootView.findViewById(id);
      if (textPosition == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      // Reached only when all four children exist.
      return new AdapterSalesRecordInfoBinding((LinearLayout) rootView, textName, textNumber,
          textPosition, textPrice);
    }
    // The message carries the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
