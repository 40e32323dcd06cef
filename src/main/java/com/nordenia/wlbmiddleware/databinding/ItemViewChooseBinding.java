/*
 * Gives typed access to the three child views of item_view_choose: an image, a content text and a
 * name text. Both inflate overloads build the layout and pass its root to bind. bind looks up each
 * child by ID and constructs the binding, or throws with the missing view's resource name if any
 * is absent.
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

/**
 ** item_view_choose.xml
 */
public final class ItemViewChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMustInput;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtName;

  private ItemViewChooseBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMustInput,
      @NonNull TextView txtContent, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgMustInput = imgMustInput;
    this.txtContent = txtContent;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent only supplies layout params and the return
    // value is the layout root, not the parent; attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_view_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChooseBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block with id still set to that lookup's ID. The
    // order img_must_input, txt_content, txt_name decides which ID is reported when several are
    // missing.
    missingId: {
      id = R.id.img_must_input;
      ImageView imgMustInput = rootView.findViewById(id);
      if (imgMustInput == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      return new ItemViewChooseBinding((LinearLayout) rootView, imgMustInput, txtContent, txtName);
    }
    // Reached only after a break, so id is the first missing view and the exception message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
