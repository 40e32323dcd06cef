/*
 * Wraps the adapter_project_list_photos_view layout as a view binding that holds its root
 * LinearLayout and the checkPhoto ImageView. Both inflate overloads pass the new view tree to
 * bind, which finds the child by ID. If the child is absent, bind throws an exception that names
 * the ID, so a binding that is returned always has a non-null view.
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

public final class AdapterProjectListPhotosViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkPhoto;

  private AdapterProjectListPhotosViewBinding(@NonNull LinearLayout rootView,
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
  public static AdapterProjectListPhotosViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProjectListPhotosViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the returned view is the layout's own root, which
    // bind casts to LinearLayout. Attaching is then done separately by addView, and a given parent
    // still supplies the layout parameters.
    View root = inflater.inflate(R.layout.adapter_project_list_photos_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProjectListPhotosViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.checkPhoto;
      ImageView checkPhoto = rootView.findViewById(id);
      if (checkPhoto == null) {
        break missingId;
      }

      return new AdapterProjectListPhotosViewBinding((LinearLayout) rootView, checkPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
