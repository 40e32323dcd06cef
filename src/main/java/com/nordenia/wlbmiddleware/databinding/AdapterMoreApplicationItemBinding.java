/*
 * Binds the adapter_more_application_item layout, whose RelativeLayout root holds an ImageButton,
 * an ImageView and a TextView. inflate creates the tree and passes it to bind, which can also be
 * called directly on an existing tree. bind finds the three children by id, fills one field with
 * the root itself, and throws naming the first id not found.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class AdapterMoreApplicationItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as adapterMoreApplicationRelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton adapterMoreApplicationButton;

  @NonNull
  public final ImageView adapterMoreApplicationImageView;

  /**
   * Filled from the root in bind, not by an id lookup, so it duplicates getRoot.
   */
  @NonNull
  public final RelativeLayout adapterMoreApplicationRelativeLayout;

  @NonNull
  public final TextView adapterMoreApplicationTextView;

  private AdapterMoreApplicationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton adapterMoreApplicationButton,
      @NonNull ImageView adapterMoreApplicationImageView,
      @NonNull RelativeLayout adapterMoreApplicationRelativeLayout,
      @NonNull TextView adapterMoreApplicationTextView) {
    this.rootView = rootView;
    this.adapterMoreApplicationButton = adapterMoreApplicationButton;
    this.adapterMoreApplicationImageView = adapterMoreApplicationImageView;
    this.adapterMoreApplicationRelativeLayout = adapterMoreApplicationRelativeLayout;
    this.adapterMoreApplicationTextView = adapterMoreApplicationTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMoreApplicationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the item unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMoreApplicationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. When attachToParent is true the item is added
    // below, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.adapter_more_application_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMoreApplicationItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the view that was not found.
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

      // The root cast sits between the lookups. A missing button or image is reported before any
      // cast happens. A root that is not a RelativeLayout throws ClassCastException only after
      // those two lookups succeed, and before the TextView is searched.
      RelativeLayout adapterMoreApplicationRelativeLayout = (RelativeLayout) rootView;

      id = R.id.adapter_more_application_TextView;
      TextView adapterMoreApplicationTextView = rootView.findViewById(id);
      if (adapterMoreApplicationTextView == null) {
        break missingId;
      }

      return new AdapterMoreApplicationItemBinding((RelativeLayout) rootView,
          adapterMoreApplicationButton, adapterMoreApplicationImageView,
          adapterMoreApplicationRelativeLayout, adapterMoreApplicationTextView);
    }
    // For example, a missing TextView gives a message ending in
    // ":id/adapter_more_application_TextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
