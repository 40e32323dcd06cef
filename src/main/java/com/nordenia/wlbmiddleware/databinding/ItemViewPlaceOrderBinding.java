/*
 * Gives typed access to item_view_place_order's button and two total text views. inflate builds
 * the layout and hands its root to bind. bind resolves btn_next, txt_total_count and
 * txt_total_price in that order and throws naming the first one not found. Otherwise it casts the
 * root to LinearLayout and constructs the binding.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

/**
 ** item_view_place_order.xml
 */
public final class ItemViewPlaceOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button; bind fails with ClassCastException if the btn_next view is of another class.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView txtTotalCount;

  @NonNull
  public final TextView txtTotalPrice;

  private ItemViewPlaceOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull TextView txtTotalCount, @NonNull TextView txtTotalPrice) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.txtTotalCount = txtTotalCount;
    this.txtTotalPrice = txtTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout root; attaching, if
    // requested, is done by addView below.
    View root = inflater.inflate(R.layout.item_view_place_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPlaceOrderBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup exits this block with id set to that view. For example, a missing
    // txt_total_price leaves id as R.id.txt_total_price while the two earlier views were found.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.txt_total_count;
      TextView txtTotalCount = rootView.findViewById(id);
      if (txtTotalCount == null) {
        break missingId;
      }

      id = R.id.txt_total_price;
      TextView txtTotalPrice = rootView.findViewById(id);
      if (txtTotalPrice == null) {
        break missingId;
      }

      return new ItemViewPlaceOrderBinding((LinearLayout) rootView, btnNext, txtTotalCount,
          txtTotalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
