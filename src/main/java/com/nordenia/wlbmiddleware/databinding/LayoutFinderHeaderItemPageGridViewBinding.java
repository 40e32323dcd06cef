/*
 * Binds a grid-item layout whose LinearLayout root holds an icon ImageView and a name TextView.
 * The inflate overloads inflate the layout and pass the root to bind. bind looks up both children
 * in order and throws NullPointerException naming the first one absent, so the fields are never
 * null.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class LayoutFinderHeaderItemPageGridViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imItemIcon;

  @NonNull
  public final TextView tvItemName;

  private LayoutFinderHeaderItemPageGridViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imItemIcon, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.imItemIcon = imItemIcon;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * In this one-argument form there is no parent, so the inflated root gets no layout params from
   * a container and stays unattached.
   */
  @NonNull
  public static LayoutFinderHeaderItemPageGridViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFinderHeaderItemPageGridViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_finder_header_item_page_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFinderHeaderItemPageGridViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.im_item_icon;
      ImageView imItemIcon = rootView.findViewById(id);
      if (imItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root passed to bind is not a
      // LinearLayout.
      return new LayoutFinderHeaderItemPageGridViewBinding((LinearLayout) rootView, imItemIcon,
          tvItemName);
    }
    // getResourceName turns the integer id left by the failed check into a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
