/*
 * Binds the text item layout to typed fields: a LinearLayout root, a TextView and three plain
 * views. inflate creates the tree and bind finds each child by id. The children line, view and
 * view_title_bottom are held only as View, so callers get no type beyond View for them. A missing
 * child stops bind with an exception naming that id.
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

public final class ItemTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View view;

  @NonNull
  public final View viewTitleBottom;

  private ItemTextviewBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView textView, @NonNull View view, @NonNull View viewTitleBottom) {
    this.rootView = rootView;
    this.line = line;
    this.textView = textView;
    this.view = view;
    this.viewTitleBottom = viewTitleBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView below does it instead. This needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextviewBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order line, textView, view, view_title_bottom. id keeps the last one
    // tried, so if only view_title_bottom is absent, the exception names that id.
    missingId: {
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

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_title_bottom;
      View viewTitleBottom = rootView.findViewById(id);
      if (viewTitleBottom == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. Otherwise a ClassCastException
      // is raised after all four lookups pass.
      return new ItemTextviewBinding((LinearLayout) rootView, line, textView, view,
          viewTitleBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
