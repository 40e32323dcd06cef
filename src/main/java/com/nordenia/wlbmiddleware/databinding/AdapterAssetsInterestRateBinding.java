/*
 * Binds the adapter_assets_interest_rate layout, a LinearLayout root, to its name and price text
 * views. inflate builds the tree and hands it to bind, which finds both texts by id, name first,
 * and throws naming the first one it cannot find.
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

public final class AdapterAssetsInterestRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPrice;

  /**
   * Private, so each instance comes from bind, after both lookups have returned non-null views.
   */
  private AdapterAssetsInterestRateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textName, @NonNull TextView textPrice) {
    this.rootView = rootView;
    this.textName = textName;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAssetsInterestRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAssetsInterestRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching waits until after inflation and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.adapter_assets_interest_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAssetsInterestRateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      return new AdapterAssetsInterestRateBinding((LinearLayout) rootView, textName, textPrice);
    }
    // Reached only by a break; if text_name is missing, id still holds R.id.text_name, and
    // getResourceName turns it into the package-qualified name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
