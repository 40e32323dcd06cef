/*
 * Binds the temporary_item layout, a RelativeLayout root with an ImageView and two TextViews, mark
 * and title. inflate builds and optionally attaches the tree, and bind resolves the children by
 * id, throwing a NullPointerException named after the first one missing. The layout field and
 * getRoot refer to the same root view.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class TemporaryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as rootView. It is assigned from a cast of the root, not found by id.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView mark;

  @NonNull
  public final TextView title;

  private TemporaryItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull RelativeLayout layout, @NonNull TextView mark, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layout = layout;
    this.mark = mark;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemporaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemporaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Pass a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.temporary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemporaryItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the exception message.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The cast sits between lookups. A missing image_view is reported first, but with image_view
      // present, a non-RelativeLayout root throws ClassCastException before mark and title are
      // checked.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.mark;
      TextView mark = rootView.findViewById(id);
      if (mark == null) {
        break missingId;
      }

      // title is checked last. It is reported only when image_view and mark were both found.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new TemporaryItemBinding((RelativeLayout) rootView, imageView, layout, mark, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
