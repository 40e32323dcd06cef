/*
 * Exposes the single image view of the adapter_assetphotos layout through a typed holder. inflate
 * builds the tree and calls bind, which requires that one id to exist, and returns the holder or
 * throws a NullPointerException naming the missing resource.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class AdapterAssetphotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView assetPhotos;

  private AdapterAssetphotosBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView assetPhotos) {
    this.rootView = rootView;
    this.assetPhotos = assetPhotos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAssetphotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAssetphotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_assetphotos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAssetphotosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup uses the id assetPhotos. If it is absent, the thrown message names that
      // resource and no binding is created.
      id = R.id.assetPhotos;
      ImageView assetPhotos = rootView.findViewById(id);
      if (assetPhotos == null) {
        break missingId;
      }

      return new AdapterAssetphotosBinding((LinearLayout) rootView, assetPhotos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
