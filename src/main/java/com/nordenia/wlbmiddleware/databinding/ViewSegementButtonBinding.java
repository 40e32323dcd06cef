/*
 * Binds the view_segement_button layout, whose LinearLayout root is exposed a second time as
 * segementRoot. bind looks up only two child ids, a plain View and a TextView, and throws on an
 * absent one. The inflate overloads inflate the layout detached and then route through bind.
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

public final class ViewSegementButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View segementBottomLine;

  @NonNull
  public final TextView segementButton;

  /**
   * Refers to the same object as rootView, so changes made through either field act on one view.
   */
  @NonNull
  public final LinearLayout segementRoot;

  private ViewSegementButtonBinding(@NonNull LinearLayout rootView,
      @NonNull View segementBottomLine, @NonNull TextView segementButton,
      @NonNull LinearLayout segementRoot) {
    this.rootView = rootView;
    this.segementBottomLine = segementBottomLine;
    this.segementButton = segementButton;
    this.segementRoot = segementRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSegementButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSegementButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_segement_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSegementButtonBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.segement_bottomLine;
      // Declared as a plain View, so any view type carrying this id is accepted; segement_button,
      // in contrast, must be a TextView or the assignment throws ClassCastException.
      View segementBottomLine = rootView.findViewById(id);
      if (segementBottomLine == null) {
        break missingId;
      }

      id = R.id.segement_button;
      TextView segementButton = rootView.findViewById(id);
      if (segementButton == null) {
        break missingId;
      }

      // Not looked up by id: the root serves as segementRoot directly, so no missing-id error can
      // come from it, but the cast fails if the root is not a LinearLayout.
      LinearLayout segementRoot = (LinearLayout) rootView;

      return new ViewSegementButtonBinding((LinearLayout) rootView, segementBottomLine,
          segementButton, segementRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
