/*
 * Gives typed access to item_view_input's root RelativeLayout, a LinearLayout, an EditText and a
 * name text. The inflate overloads build the layout and delegate to bind. bind looks up the
 * children by ID and throws with the resource name of the first one missing. The relative field is
 * the root view itself rather than a separate child.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

/**
 ** item_view_input.xml
 */
public final class ItemViewInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout billTitleLlytcomment;

  @NonNull
  public final EditText editContent;

  /**
   * Same object as rootView; bind assigns both from the passed root.
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView txtName;

  private ItemViewInputBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout billTitleLlytcomment, @NonNull EditText editContent,
      @NonNull RelativeLayout relative, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.billTitleLlytcomment = billTitleLlytcomment;
    this.editContent = editContent;
    this.relative = relative;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout root stays the return value; the parent, when given, only
    // provides layout params.
    View root = inflater.inflate(R.layout.item_view_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bill_title_llytcomment;
      LinearLayout billTitleLlytcomment = rootView.findViewById(id);
      if (billTitleLlytcomment == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException after the first two lookups succeed and before txt_name is checked.
      RelativeLayout relative = (RelativeLayout) rootView;

      // If txt_name is missing, id now holds its ID, so the exception below names it rather than
      // the earlier views that were found.
      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      return new ItemViewInputBinding((RelativeLayout) rootView, billTitleLlytcomment, editContent,
          relative, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
