/*
 * Binds the adapter_visitstore_checkphotos_view layout, a LinearLayout root with one ImageView, to
 * a final field; inflate creates the layout and hands it to bind, which throws a
 * NullPointerException naming checkPhoto if that ID is absent.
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

/**
 * A view binding class for the layout used to represent the visit store check photos view.
 */
@SuppressWarnings("all")
public final class AdapterVisitstoreCheckphotosViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkPhoto;

  private AdapterVisitstoreCheckphotosViewBinding(@NonNull LinearLayout rootView,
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
  public static AdapterVisitstoreCheckphotosViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVisitstoreCheckphotosViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; the parent, if given, supplies
    // layout parameters and is attached below only when asked.
    View root = inflater.inflate(R.layout.adapter_visitstore_checkphotos_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVisitstoreCheckphotosViewBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only ID the failure path can report is checkPhoto.
    missingId: {
      id = R.id.checkPhoto;
      ImageView checkPhoto = (ImageView) rootView.findViewById(id);
      if (checkPhoto == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after the image is found; a root of another class throws
      // ClassCastException here.
      return new AdapterVisitstoreCheckphotosViewBinding((LinearLayout) rootView, checkPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
