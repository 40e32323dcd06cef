/*
 * Binds the adapter_hot_sale_produce_info layout, a LinearLayout root, to five text views: name,
 * number, total number, other and type. inflate builds the tree and calls bind, which looks the
 * five up by id in that order and throws naming the first missing one. The binding only holds
 * these references.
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

public final class AdapterHotSaleProduceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView textNumberAll;

  @NonNull
  public final TextView textOther;

  @NonNull
  public final TextView textType;

  /**
   * Private; bind calls it only after all five lookups returned non-null views.
   */
  private AdapterHotSaleProduceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textName, @NonNull TextView textNumber, @NonNull TextView textNumberAll,
      @NonNull TextView textOther, @NonNull TextView textType) {
    this.rootView = rootView;
    this.textName = textName;
    this.textNumber = textNumber;
    this.textNumberAll = textNumberAll;
    this.textOther = textOther;
    this.textType = textType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHotSaleProduceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the layout_
    // attributes on the root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHotSaleProduceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes layout parameters, and a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_hot_sale_produce_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHotSaleProduceInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    // Lookups stop at the first failure: if text_number_all and text_type were both missing, the
    // message names only text_number_all.
    missingId: {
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

      id = R.id.text_number_all;
      TextView textNumberAll = rootView.findViewById(id);
      if (textNumberAll == null) {
        break missingId;
      }

      id = R.id.text_other;
      TextView textOther = rootView.findViewById(id);
      if (textOther == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = rootView.findViewById(id);
      if (textType == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException
      // here.
      return new AdapterHotSaleProduceInfoBinding((LinearLayout) rootView, textName, textNumber,
          textNumberAll, textOther, textType);
    }
    // getResourceName turns the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
