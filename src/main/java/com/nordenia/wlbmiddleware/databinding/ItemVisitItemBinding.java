/*
 * Binds the visit item layout to typed fields: a RelativeLayout root with two image views and a
 * text view. The inflate methods produce the tree and finish in bind. bind finds the three
 * children by id in a fixed order, throws at the first one that is absent, and otherwise wraps
 * them with the root in one holder.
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

public final class ItemVisitItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView visitItemIcon;

  @NonNull
  public final TextView visitItemName;

  @NonNull
  public final ImageView visitItemSelected;

  private ItemVisitItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView visitItemIcon,
      @NonNull TextView visitItemName, @NonNull ImageView visitItemSelected) {
    this.rootView = rootView;
    this.visitItemIcon = visitItemIcon;
    this.visitItemName = visitItemName;
    this.visitItemSelected = visitItemSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is left to addView. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_visit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is icon, name, selected. If the icon and name exist but visit_item_selected does
    // not, the third break fires with id equal to R.id.visit_item_selected, which the message then
    // names.
    missingId: {
      id = R.id.visit_item_icon;
      ImageView visitItemIcon = rootView.findViewById(id);
      if (visitItemIcon == null) {
        break missingId;
      }

      id = R.id.visit_item_name;
      TextView visitItemName = rootView.findViewById(id);
      if (visitItemName == null) {
        break missingId;
      }

      id = R.id.visit_item_selected;
      ImageView visitItemSelected = rootView.findViewById(id);
      if (visitItemSelected == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other root type throws a ClassCastException here
      // after every lookup has passed.
      return new ItemVisitItemBinding((RelativeLayout) rootView, visitItemIcon, visitItemName,
          visitItemSelected);
    }
    // getResourceName yields a name of the form package:id/entry for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
