/*
 * Binds the adapter_header_more_application layout, a RelativeLayout root, to an edit-button text,
 * a name text, a view container, and the root itself under the name adapterHeaderRelativeLayout.
 * inflate builds the tree and calls bind, which looks up the three children by id in order and
 * throws at the first missing one. The root-backed field is assigned without a lookup, so it
 * cannot trigger the error.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class AdapterHeaderMoreApplicationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adapterHeaderEditButton;

  @NonNull
  public final TextView adapterHeaderName;

  /**
   * Same object as the root, assigned directly from rootView in bind.
   */
  @NonNull
  public final RelativeLayout adapterHeaderRelativeLayout;

  @NonNull
  public final LinearLayout adapterHeaderViewContainer;

  private AdapterHeaderMoreApplicationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adapterHeaderEditButton, @NonNull TextView adapterHeaderName,
      @NonNull RelativeLayout adapterHeaderRelativeLayout,
      @NonNull LinearLayout adapterHeaderViewContainer) {
    this.rootView = rootView;
    this.adapterHeaderEditButton = adapterHeaderEditButton;
    this.adapterHeaderName = adapterHeaderName;
    this.adapterHeaderRelativeLayout = adapterHeaderRelativeLayout;
    this.adapterHeaderViewContainer = adapterHeaderViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHeaderMoreApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHeaderMoreApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes layout parameters, and attaching by hand
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.adapter_header_more_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHeaderMoreApplicationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.adapter_header_editButton;
      TextView adapterHeaderEditButton = rootView.findViewById(id);
      if (adapterHeaderEditButton == null) {
        break missingId;
      }

      id = R.id.adapter_header_name;
      TextView adapterHeaderName = rootView.findViewById(id);
      if (adapterHeaderName == null) {
        break missingId;
      }

      // No lookup: the root is this layout, so id keeps R.id.adapter_header_name here, and this
      // step cannot fail.
      RelativeLayout adapterHeaderRelativeLayout = (RelativeLayout) rootView;

      id = R.id.adapter_header_viewContainer;
      LinearLayout adapterHeaderViewContainer = rootView.findViewById(id);
      if (adapterHeaderViewContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout for both the root field and
      // adapterHeaderRelativeLayout, so a root of any other type throws ClassCastException.
      return new AdapterHeaderMoreApplicationBinding((RelativeLayout) rootView,
          adapterHeaderEditButton, adapterHeaderName, adapterHeaderRelativeLayout,
          adapterHeaderViewContainer);
    }
    // Reached only by a break; with the container missing, id holds
    // R.id.adapter_header_viewContainer, which is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
