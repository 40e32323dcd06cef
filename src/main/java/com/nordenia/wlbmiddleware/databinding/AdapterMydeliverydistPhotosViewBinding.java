/*
 * Binds the adapter_mydeliverydist_photos_view layout, whose LinearLayout root holds a single
 * ImageView named checkPhoto. The inflate methods inflate the layout and hand the root to bind.
 * bind either returns the holder or throws naming the checkPhoto id.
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

public final class AdapterMydeliverydistPhotosViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkPhoto;

  private AdapterMydeliverydistPhotosViewBinding(@NonNull LinearLayout rootView,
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
  public static AdapterMydeliverydistPhotosViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMydeliverydistPhotosViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_mydeliverydist_photos_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMydeliverydistPhotosViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // There is only one lookup, so the throw below can only ever report R.id.checkPhoto.
    missingId: {
      id = R.id.checkPhoto;
      ImageView checkPhoto = rootView.findViewById(id);
      if (checkPhoto == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; findViewById also matches the
      // root itself if it carries the checkPhoto id.
      return new AdapterMydeliverydistPhotosViewBinding((LinearLayout) rootView, checkPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
