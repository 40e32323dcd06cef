/*
 * Wraps the four child views of the adapter_route_set layout in a typed holder. The inflate
 * overloads create the layout and hand its root to bind. bind resolves img_button, img_change,
 * linear and text_name in that order; it throws on the first missing id, or else passes all four
 * to the private constructor. getRoot returns the root view that bind received.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;

public final class AdapterRouteSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageButton, so a plain ImageView under R.id.img_button would throw
   * ClassCastException in bind. imgChange, typed ImageView, accepts either class.
   */
  @NonNull
  public final ImageButton imgButton;

  @NonNull
  public final ImageView imgChange;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final WLBTextViewDark textName;

  private AdapterRouteSetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgButton, @NonNull ImageView imgChange, @NonNull LinearLayout linear,
      @NonNull WLBTextViewDark textName) {
    this.rootView = rootView;
    this.imgButton = imgButton;
    this.imgChange = imgChange;
    this.linear = linear;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRouteSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from the parent during inflation, but attaching is a separate addView call.
   * That call needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static AdapterRouteSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_route_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With img_button present and img_change missing, the exception names img_change no matter what
   * follows.
   */
  @NonNull
  public static AdapterRouteSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_button;
      ImageButton imgButton = rootView.findViewById(id);
      if (imgButton == null) {
        break missingId;
      }

      id = R.id.img_change;
      ImageView imgChange = rootView.findViewById(id);
      if (imgChange == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.text_name;
      WLBTextViewDark textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed; linear is a separate
      // child LinearLayout found by id.
      return new AdapterRouteSetBinding((LinearLayout) rootView, imgButton, imgChange, linear,
          textName);
    }
    // The message carries the full package:type/entry name, for example ending in ":id/linear".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
