/*
 * Wraps the adapter_applay_item_parmenu layout, exposing a menu name text view and a separate view
 * found by the id view. inflate and bind follow the usual pattern: inflate creates the tree, and
 * bind verifies both ids in order. bind returns the holder only when both ids are present,
 * otherwise it throws naming the missing resource.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class AdapterApplayItemParmenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTextviewParmenuname;

  @NonNull
  public final View view;

  private AdapterApplayItemParmenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTextviewParmenuname, @NonNull View view) {
    this.rootView = rootView;
    this.itemTextviewParmenuname = itemTextviewParmenuname;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterApplayItemParmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterApplayItemParmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_applay_item_parmenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterApplayItemParmenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_textview_parmenuname;
      TextView itemTextviewParmenuname = rootView.findViewById(id);
      if (itemTextviewParmenuname == null) {
        break missingId;
      }

      // This lookup is typed as plain View, so any widget carrying the id view satisfies the
      // check. It is reached only after item_textview_parmenuname has been found.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new AdapterApplayItemParmenuBinding((LinearLayout) rootView, itemTextviewParmenuname,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
