/*
 * Binds the item_attribute layout: a RelativeLayout root holding an ImageView with id img_bg and a
 * TextView with id txt_item. inflate builds the tree and calls bind, which looks up both children
 * in that order. bind stops at the first one missing and throws a NullPointerException carrying
 * its resource name; otherwise it returns the binding.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

/**
 * A view binding for resource layout {@code R.layout.item_attribute}.
 */
public final class ItemAttributeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The underlying {@code ImageView} view with identifier {@code img_bg}.
   */
  @NonNull
  public final ImageView imgBg;

  /**
   * The underlying {@code TextView} view with identifier {@code txt_item}.
   */
  @NonNull
  public final TextView txtItem;

  private ItemAttributeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBg,
      @NonNull TextView txtItem) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.txtItem = txtItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the item root itself. parent, if given, only
    // shapes its layout params, and addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.item_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttributeBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be reported by name.
    int id;
    // If img_bg is missing, the break happens before txt_item is searched, so only the first
    // absent id is ever reported.
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.txt_item;
      TextView txtItem = rootView.findViewById(id);
      if (txtItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new ItemAttributeBinding((RelativeLayout) rootView, imgBg, txtItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
