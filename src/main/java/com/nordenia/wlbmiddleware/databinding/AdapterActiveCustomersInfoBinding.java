/*
 * Binds the adapter_active_customers_info layout, a LinearLayout root, to typed references for its
 * state image, name and time texts, a LeftAndRigthView and an interval view. The inflate overloads
 * build the tree and pass it to bind, which looks up the five children in a fixed order and throws
 * at the first missing one. The binding then only holds those references and does no further
 * lookups.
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

import com.nordenia.business.bills.billrecordcount.LeftAndRigthView;
import com.nordenia.wlbmiddleware.R;

public final class AdapterActiveCustomersInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTime;

  /**
   * Declared as LeftAndRigthView, so the view under R.id.view must be of that class, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LeftAndRigthView view;

  @NonNull
  public final View viewInterval;

  private AdapterActiveCustomersInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgState, @NonNull TextView textName, @NonNull TextView textTime,
      @NonNull LeftAndRigthView view, @NonNull View viewInterval) {
    this.rootView = rootView;
    this.imgState = imgState;
    this.textName = textName;
    this.textTime = textTime;
    this.view = view;
    this.viewInterval = viewInterval;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterActiveCustomersInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the layout_
    // attributes on the root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterActiveCustomersInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_active_customers_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterActiveCustomersInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    // Lookups run in this order; if both text_name and text_time were absent, the break after
    // text_name fires first and only that name reaches the message.
    missingId: {
      id = R.id.img_state;
      ImageView imgState = rootView.findViewById(id);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.view;
      LeftAndRigthView view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_interval;
      View viewInterval = rootView.findViewById(id);
      if (viewInterval == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new AdapterActiveCustomersInfoBinding((LinearLayout) rootView, imgState, textName,
          textTime, view, viewInterval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
