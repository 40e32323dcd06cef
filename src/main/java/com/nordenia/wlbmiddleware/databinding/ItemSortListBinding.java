/*
 * Binds the sort list item layout to typed fields: an image view, a text view and the LinearLayout
 * root, which is exposed twice. inflate builds the tree and passes it to bind. bind finds
 * img_select and tv_sort by id and throws with the resource name of the first one missing.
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

public final class ItemSortListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvSort;

  private ItemSortListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSelect,
      @NonNull LinearLayout linearLayout, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.linearLayout = linearLayout;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, and addView does the attaching. So parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_sort_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_select;
      ImageView imgSelect = rootView.findViewById(id);
      if (imgSelect == null) {
        break missingId;
      }

      // linearLayout is the root cast, not a child found by id, so the linearLayout field and
      // getRoot return the same object. Because this cast comes after the img_select lookup, a
      // missing img_select is reported before a wrong root type can fail here.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.tv_sort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      return new ItemSortListBinding((LinearLayout) rootView, imgSelect, linearLayout, tvSort);
    }
    // getResourceName converts the numeric id into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
