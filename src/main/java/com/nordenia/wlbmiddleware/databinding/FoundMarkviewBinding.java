/*
 * Binds R.layout.found_markview and exposes its LinearLayout root twice, through getRoot and as
 * markerContainerView, plus one TextView found by txt_content. inflate forwards the new root to
 * bind. bind casts the root first and then looks up the text view, throwing a NullPointerException
 * naming txt_content if it is absent.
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

public final class FoundMarkviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout markerContainerView;

  @NonNull
  public final TextView txtContent;

  private FoundMarkviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout markerContainerView, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.markerContainerView = markerContainerView;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoundMarkviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoundMarkviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.found_markview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast happens before any id check, so a root that is not a LinearLayout fails with
   * ClassCastException even when txt_content exists.
   */
  @NonNull
  public static FoundMarkviewBinding bind(@NonNull View rootView) {
    // The root view itself serves as the marker container.
    LinearLayout markerContainerView = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.txt_content;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      // rootView and markerContainerView are the same object, so getRoot() == markerContainerView
      // holds for every binding.
      return new FoundMarkviewBinding((LinearLayout) rootView, markerContainerView, txtContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
