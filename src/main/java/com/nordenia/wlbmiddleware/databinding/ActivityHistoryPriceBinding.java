/*
 * Binds the activity_history_price layout, whose LinearLayout root holds a product ImageView, a
 * RecyclerView and two TextViews under img_product, recycler, txt_name and txt_standard. bind
 * looks up the four ids in that order and returns a binding only when all of them exist. Otherwise
 * the first missing id is reported by resource name in a NullPointerException, and later ids are
 * not checked.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityHistoryPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgProduct;

  /**
   * Only the view reference is kept here; this binding gives it no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtStandard;

  private ActivityHistoryPriceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgProduct, @NonNull RecyclerView recycler, @NonNull TextView txtName,
      @NonNull TextView txtStandard) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.recycler = recycler;
    this.txtName = txtName;
    this.txtStandard = txtStandard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation; attaching happens next, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_history_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Example: if recycler and txt_name are both absent, the block breaks at recycler and the
    // message names only that id.
    missingId: {
      id = R.id.img_product;
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_standard;
      TextView txtStandard = rootView.findViewById(id);
      if (txtStandard == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a LinearLayout, even when all four children
      // were found.
      return new ActivityHistoryPriceBinding((LinearLayout) rootView, imgProduct, recycler, txtName,
          txtStandard);
    }
    // id holds the failed lookup because it is assigned before each findViewById; getResourceName
    // gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
