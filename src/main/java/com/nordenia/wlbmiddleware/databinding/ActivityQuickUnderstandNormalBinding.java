/*
 * Binds the activity_quick_understand_normal layout, whose root is a ScrollView, to typed
 * references for a CustomButton, an ImageButton, an ImageView, an inner LinearLayout and a
 * VideoView. Inflation through either inflate overload ends in bind. bind checks each child in
 * turn and stops with NullPointerException at the first one missing.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.view.CustomButton;

public final class ActivityQuickUnderstandNormalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButton btnContent;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final ImageView imgWomen;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final VideoView videoView;

  private ActivityQuickUnderstandNormalBinding(@NonNull ScrollView rootView,
      @NonNull CustomButton btnContent, @NonNull ImageButton btnPlay, @NonNull ImageView imgWomen,
      @NonNull LinearLayout linearContent, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnContent = btnContent;
    this.btnPlay = btnPlay;
    this.imgWomen = imgWomen;
    this.linearContent = linearContent;
    this.videoView = videoView;
  }

  /**
   * Returns the ScrollView that bind cast from the inflated view. Narrowing the ViewBinding return
   * type means callers need no cast of their own.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickUnderstandNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickUnderstandNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent used only for layout params. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_quick_understand_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickUnderstandNormalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID to the exception below.
    int id;
    missingId: {
      id = R.id.btnContent;
      CustomButton btnContent = rootView.findViewById(id);
      if (btnContent == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageButton btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.imgWomen;
      ImageView imgWomen = rootView.findViewById(id);
      if (imgWomen == null) {
        break missingId;
      }

      // linearContent is a LinearLayout somewhere inside the ScrollView root. findViewById
      // searches the root's descendants, so nested children resolve as long as their IDs are
      // present in the layout.
      id = R.id.linearContent;
      LinearLayout linearContent = rootView.findViewById(id);
      if (linearContent == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast. bind on any other view type fails with
      // ClassCastException after the five lookups succeed.
      return new ActivityQuickUnderstandNormalBinding((ScrollView) rootView, btnContent, btnPlay,
          imgWomen, linearContent, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
