/*
 * Binds the activity_attachmentchoose layout, a RelativeLayout root with the choose_attachment
 * ImageButton and a PhotoView, through an inflate-then-bind path. inflate builds the tree, and
 * bind finds both views or throws for the first one missing.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.photoview.PhotoView;
import com.nordenia.wlbmiddleware.R;

public final class ActivityAttachmentchooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton chooseAttachment;

  @NonNull
  public final PhotoView photoView;

  private ActivityAttachmentchooseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton chooseAttachment, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.chooseAttachment = chooseAttachment;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttachmentchooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachmentchooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens in the next step, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_attachmentchoose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttachmentchooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here id is assigned before each lookup, not after the null check, so at every break it
      // already names the view that was not found.
      id = R.id.choose_attachment;
      ImageButton chooseAttachment = rootView.findViewById(id);
      if (chooseAttachment == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      // Both views found; the cast needs the layout root to be a RelativeLayout.
      return new ActivityAttachmentchooseBinding((RelativeLayout) rootView, chooseAttachment,
          photoView);
    }
    // If photoView is absent, this resolves R.id.photoView to a name ending in id/photoView for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
