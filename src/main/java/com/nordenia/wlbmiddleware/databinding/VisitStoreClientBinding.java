/*
 * Collects the views of the visit_store_client layout: a RelativeLayout root with two ImageViews
 * and one TextView, all required. The inflate overloads inflate without attaching, optionally add
 * the root to the given parent, and delegate to bind, which verifies each id before building the
 * instance.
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

public final class VisitStoreClientBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public and final: set once from the lookup in bind, so a holder may keep the reference for as
   * long as the view lives.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView visitStoreClientImageView;

  @NonNull
  public final TextView visitStoreClientName;

  private VisitStoreClientBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView visitStoreClientImageView, @NonNull TextView visitStoreClientName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.visitStoreClientImageView = visitStoreClientImageView;
    this.visitStoreClientName = visitStoreClientName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitStoreClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitStoreClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.visit_store_client, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitStoreClientBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.visit_store_client_imageView;
      // If arrow was found but this id is absent, id now equals visit_store_client_imageView and
      // the error names that view.
      ImageView visitStoreClientImageView = rootView.findViewById(id);
      if (visitStoreClientImageView == null) {
        break missingId;
      }

      id = R.id.visit_store_client_name;
      TextView visitStoreClientName = rootView.findViewById(id);
      if (visitStoreClientName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new VisitStoreClientBinding((RelativeLayout) rootView, arrow,
          visitStoreClientImageView, visitStoreClientName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
