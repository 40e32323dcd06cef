/*
 * Binds the item_secound_menu layout: its LinearLayout root plus five required children, namely an
 * ImageView, a plain View, a nested LinearLayout and two TextViews. inflate creates the layout and
 * delegates to bind. bind finds each child by ID in a fixed order, stops at the first one missing
 * and throws with its resource name. Otherwise it returns an immutable holder, and the caller
 * works on the views through its fields.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ItemSecoundMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnShow;

  /**
   * Typed as plain View, exposing only generic View methods such as visibility.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearSecoundMenu;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView viewShow;

  private ItemSecoundMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnShow,
      @NonNull View line, @NonNull LinearLayout linearSecoundMenu, @NonNull TextView textView,
      @NonNull TextView viewShow) {
    this.rootView = rootView;
    this.btnShow = btnShow;
    this.line = line;
    this.linearSecoundMenu = linearSecoundMenu;
    this.textView = textView;
    this.viewShow = viewShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecoundMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecoundMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the root's layout params. addView attaches
    // it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_secound_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecoundMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break out of this block, it identifies the
    // view that was missing.
    missingId: {
      id = R.id.btn_show;
      ImageView btnShow = rootView.findViewById(id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linear_secound_menu;
      LinearLayout linearSecoundMenu = rootView.findViewById(id);
      if (linearSecoundMenu == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view_show;
      TextView viewShow = rootView.findViewById(id);
      if (viewShow == null) {
        break missingId;
      }

      // The given view must be the layout's LinearLayout root, or the cast throws
      // ClassCastException.
      return new ItemSecoundMenuBinding((LinearLayout) rootView, btnShow, line, linearSecoundMenu,
          textView, viewShow);
    }
    // The message carries the full resource name, e.g. the entry for view_show if only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
