/*
 * Binds the item_plugin_textview layout, a LinearLayout root with two plain View fields and one
 * TextView, to public final fields. Both inflate overloads lead to bind, which finds the three
 * views by id and throws rather than return a binding with a missing view.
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

public final class ItemPluginTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * line and viewTitleBottom are held as plain Views, so only View members are available on them
   * without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View viewTitleBottom;

  private ItemPluginTextviewBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView textView, @NonNull View viewTitleBottom) {
    this.rootView = rootView;
    this.line = line;
    this.textView = textView;
    this.viewTitleBottom = viewTitleBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPluginTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPluginTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. When attachToParent is true, the
    // addView below needs it to be non-null.
    View root = inflater.inflate(R.layout.item_plugin_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPluginTextviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order line, textView, view_title_bottom, so the exception names the
      // first absent id in that order.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view_title_bottom;
      View viewTitleBottom = rootView.findViewById(id);
      if (viewTitleBottom == null) {
        break missingId;
      }

      return new ItemPluginTextviewBinding((LinearLayout) rootView, line, textView,
          viewTitleBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
