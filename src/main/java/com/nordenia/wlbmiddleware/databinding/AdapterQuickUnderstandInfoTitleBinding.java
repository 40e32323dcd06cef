/*
 * Binds adapter_quick_understand_info_title, whose LinearLayout root holds a background layout and
 * two text views, into a holder. inflate creates the view tree and calls bind. bind looks up the
 * three ids in order and either returns the holder or throws, naming the first one that is absent.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class AdapterQuickUnderstandInfoTitleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout linearBackground;

  public final TextView textContent;

  public final TextView textPosition;

  private AdapterQuickUnderstandInfoTitleBinding(LinearLayout rootView,
      LinearLayout linearBackground, TextView textContent, TextView textPosition) {
    this.rootView = rootView;
    this.linearBackground = linearBackground;
    this.textContent = textContent;
    this.textPosition = textPosition;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns the inflated item without a parent.
   */
  public static AdapterQuickUnderstandInfoTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterQuickUnderstandInfoTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root stays the return value and bind searches it. When
    // attachToParent is set, parent must not be null.
    View root = inflater.inflate(R.layout.adapter_quick_understand_info_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterQuickUnderstandInfoTitleBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // These ids are camelCase resource names, unlike the snake_case ids in the other bindings
      // here, and the field names follow them unchanged.
      id = R.id.linearBackground;
      LinearLayout linearBackground = rootView.findViewById(id);
      if (linearBackground == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textPosition;
      TextView textPosition = rootView.findViewById(id);
      if (textPosition == null) {
        break missingId;
      }

      // The root is cast after all the lookups, so a missing child is reported first.
      return new AdapterQuickUnderstandInfoTitleBinding((LinearLayout) rootView,
          linearBackground, textContent, textPosition);
    }
    // For example, if linearBackground is found but textContent is absent, id is R.id.textContent
    // and textPosition is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
