/*
 * Binds the adapter_goods_info_list layout, a LinearLayout root with five TextViews, looking each
 * one up once and keeping it as a final field. Both inflate overloads create the view and pass it
 * to bind, and bind can also wrap a tree that already exists. A missing view stops binding with a
 * NullPointerException that names it, so a returned binding always has every field set.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class AdapterGoodsInfoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textAuxiliary;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView textType;

  private AdapterGoodsInfoListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textAuxiliary, @NonNull TextView textNumber, @NonNull TextView textPrice,
      @NonNull TextView textTotal, @NonNull TextView textType) {
    this.rootView = rootView;
    this.textAuxiliary = textAuxiliary;
    this.textNumber = textNumber;
    this.textPrice = textPrice;
    this.textTotal = textTotal;
    this.textType = textType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGoodsInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from its XML attributes until it is added
    // to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGoodsInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, then adds the root
    // itself; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_goods_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGoodsInfoListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Checks text_auxiliary, text_number, text_price, text_total and text_type in that order; the
    // first absent one is the id reported.
    missingId: {
      id = R.id.text_auxiliary;
      TextView textAuxiliary = (TextView) rootView.findViewById(id);
      if (textAuxiliary == null) {
        break missingId;
      }

      id = R.id.text_number;
      TextView textNumber = (TextView) rootView.findViewById(id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = (TextView) rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_total;
      TextView textTotal = (TextView) rootView.findViewById(id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = (TextView) rootView.findViewById(id);
      if (textType == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AdapterGoodsInfoListBinding((LinearLayout) rootView, textAuxiliary, textNumber,
          textPrice, textTotal, textType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
