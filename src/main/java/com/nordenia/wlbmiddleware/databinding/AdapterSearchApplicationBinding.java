/*
 * Binds the adapter_search_application layout, a RelativeLayout holding an image, a title text and
 * a plain view, to typed final fields. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each required child by id and throws at the first one that is
 * absent. The private constructor only stores what bind found, so every field of a returned
 * binding is non-null.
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

public final class AdapterSearchApplicationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adapterSearchApplicationImageView;

  @NonNull
  public final TextView adapterSearchApplicationTitle;

  @NonNull
  public final View view;

  private AdapterSearchApplicationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adapterSearchApplicationImageView,
      @NonNull TextView adapterSearchApplicationTitle, @NonNull View view) {
    this.rootView = rootView;
    this.adapterSearchApplicationImageView = adapterSearchApplicationImageView;
    this.adapterSearchApplicationTitle = adapterSearchApplicationTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form inflates with no parent and without attaching, so the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static AdapterSearchApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that suit that parent, while
    // false leaves the attaching to the addView call below. That is why attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.adapter_search_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchApplicationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.adapter_search_application_imageView;
      ImageView adapterSearchApplicationImageView = rootView.findViewById(id);
      if (adapterSearchApplicationImageView == null) {
        break missingId;
      }

      id = R.id.adapter_search_application_title;
      TextView adapterSearchApplicationTitle = rootView.findViewById(id);
      if (adapterSearchApplicationTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast here, after all three children are found, so a root that is not a
      // RelativeLayout throws ClassCastException only at this point.
      return new AdapterSearchApplicationBinding((RelativeLayout) rootView,
          adapterSearchApplicationImageView, adapterSearchApplicationTitle, view);
    }
    // getResourceName turns the numeric id into a package:type/entry name. A layout lacking the
    // title therefore gives a message ending in id/adapter_search_application_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
