/*
 * Binds an inflated adapter_constant_normal row, whose root is a RelativeLayout, to five named
 * views. One of them is the root itself, so only four require a lookup. inflate builds the tree
 * and hands it to bind. bind looks up the image view first, then takes the RelativeLayout field
 * straight from the root, then looks up the remaining three. Any missing lookup ends in a
 * NullPointerException that names the ID.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

/**
 * A view binding class for the layout {@code ./res/layout/adapter_constant_normal.xml}.
 */
public final class AdapterConstantNormalBinding implements ViewBinding {
  /**
   * The outermost UI element described by the layout file.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adapterMoreApplicationImageView;

  /**
   * Same object as rootView, assigned from the root in bind without a lookup.
   */
  @NonNull
  public final RelativeLayout adapterMoreApplicationRelativeLayout;

  @NonNull
  public final TextView adapterMoreApplicationTextView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearlayout;

  private AdapterConstantNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adapterMoreApplicationImageView,
      @NonNull RelativeLayout adapterMoreApplicationRelativeLayout,
      @NonNull TextView adapterMoreApplicationTextView, @NonNull View line,
      @NonNull LinearLayout linearlayout) {
    this.rootView = rootView;
    this.adapterMoreApplicationImageView = adapterMoreApplicationImageView;
    this.adapterMoreApplicationRelativeLayout = adapterMoreApplicationRelativeLayout;
    this.adapterMoreApplicationTextView = adapterMoreApplicationTextView;
    this.line = line;
    this.linearlayout = linearlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object as adapterMoreApplicationRelativeLayout.
    return rootView;
  }

  @NonNull
  public static AdapterConstantNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterConstantNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; only the explicit addView below does, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_constant_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterConstantNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break reports the failing view.
      id = R.id.adapter_more_application_ImageView;
      ImageView adapterMoreApplicationImageView = rootView.findViewById(id);
      if (adapterMoreApplicationImageView == null) {
        break missingId;
      }

      // The root layout itself is the adapter_more_application_RelativeLayout view
      RelativeLayout adapterMoreApplicationRelativeLayout = (RelativeLayout) rootView;

      // Because the RelativeLayout step does no lookup, this is only the second ID checked. Only
      // three lookups remain that can fail.
      id = R.id.adapter_more_application_TextView;
      TextView adapterMoreApplicationTextView = rootView.findViewById(id);
      if (adapterMoreApplicationTextView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linearlayout;
      LinearLayout linearlayout = rootView.findViewById(id);
      if (linearlayout == null) {
        break missingId;
      }

      // The earlier cast has already confirmed the root is a RelativeLayout, so this cast cannot
      // fail here.
      return new AdapterConstantNormalBinding((RelativeLayout) rootView,
          adapterMoreApplicationImageView, adapterMoreApplicationRelativeLayout,
          adapterMoreApplicationTextView, line, linearlayout);
    }
    // Reached only through a break from one of the four lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
