/*
 * Wraps an inflated adapter_check_goods_list row, whose root is a LinearLayout, and exposes its
 * six child views, including one Button, as final fields. inflate builds the view tree and hands
 * it to bind. bind looks up each child by ID in a fixed order and creates the binding only when
 * all of them are present. Otherwise it throws, naming the first view that is missing.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

/**
 * A view binding class for the layout {@code ./res/layout/adapter_check_goods_list.xml}.
 */
public final class AdapterCheckGoodsListBinding implements ViewBinding {
  /**
   * The outermost UI element described by the layout file.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View checkDiv;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final TextView tvBillDate;

  @NonNull
  public final TextView tvBillNumber;

  /**
   * Typed as a Button despite the tv prefix. The view with ID tvCheck must be a Button or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Button tvCheck;

  @NonNull
  public final TextView tvFullName;

  private AdapterCheckGoodsListBinding(@NonNull LinearLayout rootView, @NonNull View checkDiv,
      @NonNull ImageView imgState, @NonNull TextView tvBillDate, @NonNull TextView tvBillNumber,
      @NonNull Button tvCheck, @NonNull TextView tvFullName) {
    this.rootView = rootView;
    this.checkDiv = checkDiv;
    this.imgState = imgState;
    this.tvBillDate = tvBillDate;
    this.tvBillNumber = tvBillNumber;
    this.tvCheck = tvCheck;
    this.tvFullName = tvFullName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCheckGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers with no parent; it behaves the same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCheckGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params even though the inflater does not attach the view.
    // Attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.adapter_check_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCheckGoodsListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks straight to the error path and skips the
    // constructor, while id keeps the ID that failed.
    missingId: {
      id = R.id.checkDiv;
      View checkDiv = rootView.findViewById(id);
      if (checkDiv == null) {
        break missingId;
      }

      id = R.id.imgState;
      ImageView imgState = rootView.findViewById(id);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.tvBillDate;
      TextView tvBillDate = rootView.findViewById(id);
      if (tvBillDate == null) {
        break missingId;
      }

      id = R.id.tvBillNumber;
      TextView tvBillNumber = rootView.findViewById(id);
      if (tvBillNumber == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      Button tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = rootView.findViewById(id);
      if (tvFullName == null) {
        break missingId;
      }

      // Succeeds only if the root passed to bind is a LinearLayout.
      return new AdapterCheckGoodsListBinding((LinearLayout) rootView, checkDiv, imgState,
          tvBillDate, tvBillNumber, tvCheck, tvFullName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
