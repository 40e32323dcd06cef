/*
 * Binds the search_apply_empty_view layout, a LinearLayout root holding one TextView. The inflate
 * overloads build and optionally attach the tree, then hand it to bind. bind checks the only child
 * id and throws a NullPointerException naming it if it is absent.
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

public final class SearchApplyEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Aliases rootView. bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout searchApplyEmptyView;

  @NonNull
  public final TextView textView;

  private SearchApplyEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout searchApplyEmptyView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.searchApplyEmptyView = searchApplyEmptyView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchApplyEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchApplyEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is only added to it when attachToParent is
    // true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.search_apply_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchApplyEmptyViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the exception message.
    int id;
    missingId: {
      // The cast runs before the lookup. A root that is not a LinearLayout throws
      // ClassCastException before textView is ever checked.
      LinearLayout searchApplyEmptyView = (LinearLayout) rootView;

      // This is the only lookup, so a failure message here always names the textView id.
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new SearchApplyEmptyViewBinding((LinearLayout) rootView, searchApplyEmptyView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
