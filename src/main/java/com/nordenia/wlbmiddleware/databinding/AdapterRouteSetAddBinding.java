/*
 * Binds adapter_route_set_add, a LinearLayout root with an image button, an inner layout and a
 * text view, to a holder. inflate creates the view tree and passes its root to bind. bind resolves
 * the three ids in order and throws, naming the first one that is absent.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class AdapterRouteSetAddBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageButton imgButton;

  public final LinearLayout linear;

  public final TextView textName;

  private AdapterRouteSetAddBinding(LinearLayout rootView, ImageButton imgButton,
      LinearLayout linear, TextView textName) {
    this.rootView = rootView;
    this.imgButton = imgButton;
    this.linear = linear;
    this.textName = textName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the item detached.
   */
  public static AdapterRouteSetAddBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterRouteSetAddBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so bind receives the item root rather than the parent; an attachToParent of
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_route_set_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterRouteSetAddBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_button;
      ImageButton imgButton = rootView.findViewById(id);
      if (imgButton == null) {
        break missingId;
      }

      // linear is a child found by id, not the root itself.
      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      // The root is cast after the lookups; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new AdapterRouteSetAddBinding((LinearLayout) rootView, imgButton, linear, textName);
    }
    // For example, with img_button present and linear missing, id is R.id.linear and text_name is
    // never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
