/*
 * Binds the adapter_search_goods layout, a LinearLayout root with four TextViews for barcode,
 * name, type and user code, each stored as a final field. Both inflate overloads end in bind,
 * which can also be used on a tree inflated elsewhere. Lookups run in a fixed order, and the first
 * missing id is reported in a NullPointerException, so a returned binding has no null fields.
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

public final class AdapterSearchGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textBarcode;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textType;

  @NonNull
  public final TextView textUserCode;

  private AdapterSearchGoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView textBarcode,
      @NonNull TextView textName, @NonNull TextView textType, @NonNull TextView textUserCode) {
    this.rootView = rootView;
    this.textBarcode = textBarcode;
    this.textName = textName;
    this.textType = textType;
    this.textUserCode = textUserCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root carries no LayoutParams from its XML until it is added to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the generated layout parameters; with attachToParent true it must be
    // non-null, because addView is called on it below.
    View root = inflater.inflate(R.layout.adapter_search_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchGoodsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // If text_type is absent, id still holds R.id.text_type when the break happens, giving a
    // message ending in id/text_type; earlier ids in the order take precedence when several are
    // missing.
    missingId: {
      id = R.id.text_barcode;
      TextView textBarcode = (TextView) rootView.findViewById(id);
      if (textBarcode == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = (TextView) rootView.findViewById(id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.text_user_code;
      TextView textUserCode = (TextView) rootView.findViewById(id);
      if (textUserCode == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AdapterSearchGoodsBinding((LinearLayout) rootView, textBarcode, textName, textType,
          textUserCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
