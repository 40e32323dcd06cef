/*
 * Gives typed access to item_view_money_count's four children: an EditText, an image and two text
 * views. Either inflate overload inflates the layout and passes the root to bind. bind resolves
 * the children by ID in a fixed order. It then either builds the binding or throws naming the
 * first missing ID.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

/**
 ** item_view_money_count.xml
 */
public final class ItemViewMoneyCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as EditText; a view with the edit_count ID but another class makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final EditText editCount;

  @NonNull
  public final ImageView imgMustInput;

  @NonNull
  public final TextView labelAtotal;

  @NonNull
  public final TextView txtName;

  private ItemViewMoneyCountBinding(@NonNull LinearLayout rootView, @NonNull EditText editCount,
      @NonNull ImageView imgMustInput, @NonNull TextView labelAtotal, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.editCount = editCount;
    this.imgMustInput = imgMustInput;
    this.labelAtotal = labelAtotal;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMoneyCountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMoneyCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_money_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMoneyCountBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still identifies the view not found.
    int id;
    missingId: {
      id = R.id.edit_count;
      EditText editCount = rootView.findViewById(id);
      if (editCount == null) {
        break missingId;
      }

      id = R.id.img_must_input;
      ImageView imgMustInput = rootView.findViewById(id);
      if (imgMustInput == null) {
        break missingId;
      }

      // The resource ID is label_Atotal with an upper-case A; the lookup depends on that exact
      // name.
      id = R.id.label_Atotal;
      TextView labelAtotal = rootView.findViewById(id);
      if (labelAtotal == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      return new ItemViewMoneyCountBinding((LinearLayout) rootView, editCount, imgMustInput,
          labelAtotal, txtName);
    }
    // Example: if img_must_input is absent, the message is the prefix followed by the full name of
    // that ID, including package and type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
