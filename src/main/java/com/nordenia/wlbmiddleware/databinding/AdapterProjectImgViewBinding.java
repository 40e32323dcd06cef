/*
 * Binds the adapter_project_img_view layout, whose LinearLayout root holds a single ImageView with
 * id checkPhoto. Both inflate overloads pass the new tree to bind, which either returns a binding
 * holding that ImageView or throws naming the missing id.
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

public final class AdapterProjectImgViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkPhoto;

  private AdapterProjectImgViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkPhoto) {
    this.rootView = rootView;
    this.checkPhoto = checkPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProjectImgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProjectImgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params; attaching happens separately, so the returned
    // root stays the layout's own root.
    View root = inflater.inflate(R.layout.adapter_project_img_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProjectImgViewBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, any failure here reports checkPhoto.
    missingId: {
      id = R.id.checkPhoto;
      ImageView checkPhoto = rootView.findViewById(id);
      if (checkPhoto == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new AdapterProjectImgViewBinding((LinearLayout) rootView, checkPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
