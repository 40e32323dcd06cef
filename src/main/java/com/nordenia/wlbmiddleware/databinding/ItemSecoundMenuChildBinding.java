/*
 * Binds the item_secound_menu_child layout. It finds an ImageButton, an ImageView and a TextView
 * by ID. It also exposes adapterMoreApplicationRelativeLayout, which is the root LinearLayout
 * itself rather than a child found by ID. inflate builds the layout and passes it to bind. bind
 * checks the three lookups in order and throws with the first missing ID's name; otherwise it
 * builds the binding. Fields are final, so the binding stays tied to one view tree.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ItemSecoundMenuChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton adapterMoreApplicationButton;

  @NonNull
  public final ImageView adapterMoreApplicationImageView;

  /**
   * The same object as rootView, so the root is reachable through both this field and getRoot.
   */
  @NonNull
  public final LinearLayout adapterMoreApplicationRelativeLayout;

  @NonNull
  public final TextView adapterMoreApplicationTextView;

  private ItemSecoundMenuChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton adapterMoreApplicationButton,
      @NonNull ImageView adapterMoreApplicationImageView,
      @NonNull LinearLayout adapterMoreApplicationRelativeLayout,
      @NonNull TextView adapterMoreApplicationTextView) {
    this.rootView = rootView;
    this.adapterMoreApplicationButton = adapterMoreApplicationButton;
    this.adapterMoreApplicationImageView = adapterMoreApplicationImageView;
    this.adapterMoreApplicationRelativeLayout = adapterMoreApplicationRelativeLayout;
    this.adapterMoreApplicationTextView = adapterMoreApplicationTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecoundMenuChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecoundMenuChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the root directly. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_secound_menu_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecoundMenuChildBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break reports the view that was not found.
    missingId: {
      id = R.id.adapter_more_application_button;
      ImageButton adapterMoreApplicationButton = rootView.findViewById(id);
      if (adapterMoreApplicationButton == null) {
        break missingId;
      }

      id = R.id.adapter_more_application_ImageView;
      ImageView adapterMoreApplicationImageView = rootView.findViewById(id);
      if (adapterMoreApplicationImageView == null) {
        break missingId;
      }

      // No lookup: the layout's root doubles as this view, so rootView is cast and reused. id is
      // not updated here, and a root that is not a LinearLayout throws ClassCastException at this
      // point, before the text view is looked up.
      LinearLayout adapterMoreApplicationRelativeLayout = (LinearLayout) rootView;

      id = R.id.adapter_more_application_TextView;
      TextView adapterMoreApplicationTextView = rootView.findViewById(id);
      if (adapterMoreApplicationTextView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as
      // adapterMoreApplicationRelativeLayout, so both fields refer to the same LinearLayout.
      return new ItemSecoundMenuChildBinding((LinearLayout) rootView, adapterMoreApplicationButton,
          adapterMoreApplicationImageView, adapterMoreApplicationRelativeLayout,
          adapterMoreApplicationTextView);
    }
    // Only the button, image view or text view IDs can reach this point, since the root needs no
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
