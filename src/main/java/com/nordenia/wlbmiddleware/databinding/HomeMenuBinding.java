/*
 * Wraps the home_menu layout, whose LinearLayout root must contain a PageGridView with id
 * pagingGridView. inflate builds the tree, optionally adds it to a parent, and then runs the same
 * lookup as bind, which throws a NullPointerException naming the id if that view is absent.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wihaohao.PageGridView;
import com.nordenia.wlbmiddleware.R;

public final class HomeMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageGridView pagingGridView;

  private HomeMenuBinding(@NonNull LinearLayout rootView,
      @NonNull PageGridView pagingGridView) {
    this.rootView = rootView;
    this.pagingGridView = pagingGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the parent only supplies layout params, then adds the
    // view by hand. Passing attachToParent as true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump out with id still holding the id that was not
    // found. The code after the block turns that id into a resource name for the error.
    missingId: {
      id = R.id.pagingGridView;
      PageGridView pagingGridView = rootView.findViewById(id);
      if (pagingGridView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Binding any other kind of view
      // throws ClassCastException.
      return new HomeMenuBinding((LinearLayout) rootView, pagingGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
