/*
 * Binds the check_goods_bill_info_item layout: the inflate overloads build it, and bind resolves
 * six child views by id under a LinearLayout root. The resulting object holds final references to
 * those views for callers to fill in or attach listeners to. bind refuses to build a partial
 * object and throws as soon as one id has no matching view.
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

public final class CheckGoodsBillInfoItemBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout, and is returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View checkDiv;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final TextView tvBillDate;

  @NonNull
  public final TextView tvBillNumber;

  @NonNull
  public final Button tvCheck;

  @NonNull
  public final TextView tvFullname;

  private CheckGoodsBillInfoItemBinding(@NonNull LinearLayout rootView, @NonNull View checkDiv,
      @NonNull ImageView imgState, @NonNull TextView tvBillDate, @NonNull TextView tvBillNumber,
      @NonNull Button tvCheck, @NonNull TextView tvFullname) {
    this.rootView = rootView;
    this.checkDiv = checkDiv;
    this.imgState = imgState;
    this.tvBillDate = tvBillDate;
    this.tvBillNumber = tvBillNumber;
    this.tvCheck = tvCheck;
    this.tvFullname = tvFullname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckGoodsBillInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckGoodsBillInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns this layout's root and not the
    // parent. Attaching is done by hand next, and it throws NullPointerException if it is
    // requested with a null parent.
    View root = inflater.inflate(R.layout.check_goods_bill_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckGoodsBillInfoItemBinding bind(@NonNull View rootView) {
    // After a failed lookup, id still holds the id that found nothing, which feeds the error
    // message.
    int id;
    // Lookups proceed in declaration order, and a null result breaks straight to the throw below.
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

      id = R.id.tvFullname;
      TextView tvFullname = rootView.findViewById(id);
      if (tvFullname == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException for a root of any other type.
      return new CheckGoodsBillInfoItemBinding((LinearLayout) rootView, checkDiv, imgState,
          tvBillDate, tvBillNumber, tvCheck, tvFullname);
    }
    // Converts the missing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
