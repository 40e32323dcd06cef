/*
 * Binds a page grid-item layout whose LinearLayout root contains an icon ImageView and a name
 * TextView. The fields match the header grid binding, but inflate uses its own layout resource.
 * inflate delegates to bind, which throws before constructing anything if either child is missing.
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

public final class LayoutItemPageGridViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imItemIcon;

  @NonNull
  public final TextView tvItemName;

  private LayoutItemPageGridViewBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static LayoutItemPageGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPageGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the returned view is the layout root
    // rather than the parent. The branch below adds it, which requires a non-null parent when the
    // flag is true.
    View root = inflater.inflate(R.layout.layout_item_page_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPageGridViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and reaches the throw with id still
    // set to the lookup that came back null.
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

      return new LayoutItemPageGridViewBinding((LinearLayout) rootView, imItemIcon, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
