/*
 * Binds the adapter_applay_item_menu layout, whose root is a RelativeLayout, to a holder exposing
 * the root plus a menu name text view and a menu picture image view. inflate builds the tree and
 * passes it to bind. bind requires both child ids to be present and throws a NullPointerException
 * naming the first one that is missing.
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

public final class AdapterApplayItemMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adapterMoreApplicationRelativeLayout;

  @NonNull
  public final TextView itemImageMenuname;

  @NonNull
  public final ImageView itemImageMenupic;

  private AdapterApplayItemMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adapterMoreApplicationRelativeLayout,
      @NonNull TextView itemImageMenuname, @NonNull ImageView itemImageMenupic) {
    this.rootView = rootView;
    this.adapterMoreApplicationRelativeLayout = adapterMoreApplicationRelativeLayout;
    this.itemImageMenuname = itemImageMenuname;
    this.itemImageMenupic = itemImageMenupic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterApplayItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterApplayItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_applay_item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterApplayItemMenuBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast to RelativeLayout before either id lookup. A root of another type therefore
    // fails with ClassCastException even when both children exist, before any missing-id check can
    // run.
    missingId: {
      // The root layout itself is exposed as adapterMoreApplicationRelativeLayout.
      RelativeLayout adapterMoreApplicationRelativeLayout = (RelativeLayout) rootView;

      id = R.id.item_image_menuname;
      TextView itemImageMenuname = rootView.findViewById(id);
      if (itemImageMenuname == null) {
        break missingId;
      }

      id = R.id.item_image_menupic;
      ImageView itemImageMenupic = rootView.findViewById(id);
      if (itemImageMenupic == null) {
        break missingId;
      }

      // The root argument and adapterMoreApplicationRelativeLayout are the same object, so
      // getRoot() and that field return the identical view.
      return new AdapterApplayItemMenuBinding((RelativeLayout) rootView,
          adapterMoreApplicationRelativeLayout, itemImageMenuname, itemImageMenupic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
