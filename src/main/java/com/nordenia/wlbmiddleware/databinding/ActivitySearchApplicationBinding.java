/*
 * Binds the activity_search_application layout to typed fields: a header TextView, a cancel
 * Button, a CleanEditText, a RecyclerView and one plain View. Callers get an instance only from
 * inflate or bind. bind checks the five IDs one after another, throws on the first missing one,
 * and otherwise wraps the root and all five views. The root must be a LinearLayout, which getRoot
 * returns.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbedittext.CleanEditText;
import com.nordenia.wlbmiddleware.R;

public final class ActivitySearchApplicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recyclerViewHead;

  @NonNull
  public final Button searchApplicationCancel;

  @NonNull
  public final CleanEditText searchApplicationEditText;

  @NonNull
  public final RecyclerView searchApplicationRecycleView;

  /**
   * Held as a plain View, so this ID may sit on a widget of any type.
   */
  @NonNull
  public final View view;

  private ActivitySearchApplicationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recyclerViewHead, @NonNull Button searchApplicationCancel,
      @NonNull CleanEditText searchApplicationEditText,
      @NonNull RecyclerView searchApplicationRecycleView, @NonNull View view) {
    this.rootView = rootView;
    this.recyclerViewHead = recyclerViewHead;
    this.searchApplicationCancel = searchApplicationCancel;
    this.searchApplicationEditText = searchApplicationEditText;
    this.searchApplicationRecycleView = searchApplicationRecycleView;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root that is not attached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the root by hand after inflating with attach false means the returned view is the
    // layout root, not the parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_search_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchApplicationBinding bind(@NonNull View rootView) {
    int id;
    // Each block below sets id before its lookup, so the exception after the label can say which
    // view was missing.
    missingId: {
      id = R.id.recycler_view_head;
      TextView recyclerViewHead = rootView.findViewById(id);
      if (recyclerViewHead == null) {
        break missingId;
      }

      id = R.id.search_application_cancel;
      Button searchApplicationCancel = rootView.findViewById(id);
      if (searchApplicationCancel == null) {
        break missingId;
      }

      id = R.id.search_application_editText;
      CleanEditText searchApplicationEditText = rootView.findViewById(id);
      if (searchApplicationEditText == null) {
        break missingId;
      }

      id = R.id.search_application_recycleView;
      RecyclerView searchApplicationRecycleView = rootView.findViewById(id);
      if (searchApplicationRecycleView == null) {
        break missingId;
      }

      // This lookup accepts any View subclass, so it fails only when no view with this ID exists
      // under rootView.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The five views are passed in the constructor's parameter order; each has already been
      // checked for null.
      return new ActivitySearchApplicationBinding((LinearLayout) rootView, recyclerViewHead,
          searchApplicationCancel, searchApplicationEditText, searchApplicationRecycleView, view);
    }
    // getResourceName turns the int ID into its resource name; for example, a missing cancel
    // button gives a message ending with the name of search_application_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
