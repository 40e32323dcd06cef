/*
 * Binds the activity_project_img_view layout, a LinearLayout root holding a RecyclerView, to a
 * holder with that one child. The inflate methods hand the new view to bind, which checks that the
 * RecyclerView exists before building the holder.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityProjectImgViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerPhotos;

  private ActivityProjectImgViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerPhotos) {
    this.rootView = rootView;
    this.recyclerPhotos = recyclerPhotos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectImgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectImgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and is added by hand only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_project_img_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectImgViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If recycler_photos is not under the root, the break skips the return. The code after the
    // block then turns the id into a resource name for the NullPointerException message.
    missingId: {
      id = R.id.recycler_photos;
      RecyclerView recyclerPhotos = rootView.findViewById(id);
      if (recyclerPhotos == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different top element throws ClassCastException
      // even though the RecyclerView was found.
      return new ActivityProjectImgViewBinding((LinearLayout) rootView, recyclerPhotos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
