/*
 * Binds the item_product layout, a RelativeLayout row holding five TextViews for count, name,
 * number, price and total price. inflate builds the root and calls bind, which resolves the five
 * views by id in that order before calling the private constructor. No text is set here; callers
 * fill the public fields themselves.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTotalPrice;

  private ItemProductBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtCount,
      @NonNull TextView txtName, @NonNull TextView txtNumber, @NonNull TextView txtPrice,
      @NonNull TextView txtTotalPrice) {
    this.rootView = rootView;
    this.txtCount = txtCount;
    this.txtName = txtName;
    this.txtNumber = txtNumber;
    this.txtPrice = txtPrice;
    this.txtTotalPrice = txtTotalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent for layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if any, is used only to build layout params. Attaching happens below, so the
    // returned view stays the row root.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named below.
    int id;
    // A null lookup jumps past the constructor to the error path. On success the block returns, so
    // the code after it never runs.
    missingId: {
      id = R.id.txt_count;
      TextView txtCount = rootView.findViewById(id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_number;
      TextView txtNumber = rootView.findViewById(id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = rootView.findViewById(id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_total_price;
      TextView txtTotalPrice = rootView.findViewById(id);
      if (txtTotalPrice == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout here; any other root type throws ClassCastException.
      return new ItemProductBinding((RelativeLayout) rootView, txtCount, txtName, txtNumber,
          txtPrice, txtTotalPrice);
    }
    // Converts the last attempted id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
