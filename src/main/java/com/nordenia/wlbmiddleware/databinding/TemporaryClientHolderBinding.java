/*
 * Binds the temporary_client_holder layout, a LinearLayout root, to five child views: a
 * RelativeLayout, two ImageViews, an ImageButton and a TextView. Every path to an instance goes
 * through bind, which looks up all five ids in a fixed order and stops at the first null with a
 * NullPointerException carrying that view's resource name. The inflate overloads only differ in
 * whether the new root is added to a parent.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class TemporaryClientHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final ImageView leftImageView;

  /**
   * Found by its own id right_image_button, separate from rightImageView's right_image_view, so
   * the layout must declare both.
   */
  @NonNull
  public final ImageButton rightImageButton;

  @NonNull
  public final ImageView rightImageView;

  @NonNull
  public final TextView textView;

  private TemporaryClientHolderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout background, @NonNull ImageView leftImageView,
      @NonNull ImageButton rightImageButton, @NonNull ImageView rightImageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.background = background;
    this.leftImageView = leftImageView;
    this.rightImageButton = rightImageButton;
    this.rightImageView = rightImageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemporaryClientHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemporaryClientHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.temporary_client_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemporaryClientHolderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the exception message.
    int id;
    missingId: {
      // The lookup order is background, left_image_view, right_image_button, right_image_view,
      // then text_view. If right_image_button and text_view are both absent, the message names
      // right_image_button.
      id = R.id.background;
      RelativeLayout background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.left_image_view;
      // findViewById takes its result type from the variable. A view of another type under this id
      // throws ClassCastException here instead of returning null.
      ImageView leftImageView = rootView.findViewById(id);
      if (leftImageView == null) {
        break missingId;
      }

      id = R.id.right_image_button;
      ImageButton rightImageButton = rootView.findViewById(id);
      if (rightImageButton == null) {
        break missingId;
      }

      id = R.id.right_image_view;
      ImageView rightImageView = rootView.findViewById(id);
      if (rightImageView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root cast happens last, after every child id has been confirmed.
      return new TemporaryClientHolderBinding((LinearLayout) rootView, background, leftImageView,
          rightImageButton, rightImageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
