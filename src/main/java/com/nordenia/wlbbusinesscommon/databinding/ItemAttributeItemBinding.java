/*
 * Binds the item_attribute_item layout to typed references: a LinearLayout root, an ImageView and
 * a TextView. Both inflate overloads funnel into bind, which finds each child by ID and is the
 * only caller of the private constructor, so any instance it returns holds all three views. A
 * missing child, or a root of another type, makes bind throw instead of returning a partial
 * binding.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class ItemAttributeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgChoose;

  @NonNull
  public final TextView txtName;

  private ItemAttributeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgChoose,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgChoose = imgChoose;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttributeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttributeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs, while the
    // parent, if given, still supplies layout parameters; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_attribute_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttributeItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.img_choose;
      ImageView imgChoose = rootView.findViewById(id);
      if (imgChoose == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      return new ItemAttributeItemBinding((LinearLayout) rootView, imgChoose, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
