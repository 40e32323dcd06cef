/*
 * Binds the activity_quick_understand_info layout to a holder with two RecyclerView children and
 * one TextView under a LinearLayout root. Either inflate overload inflates the layout and passes
 * it to bind. bind finds each child by ID in a fixed order and throws NullPointerException naming
 * the first ID it cannot find.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityQuickUnderstandInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textDescribe;

  @NonNull
  public final RecyclerView titleRecyclerView;

  /**
   * Only bind calls this, with every view already found.
   */
  private ActivityQuickUnderstandInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textDescribe,
      @NonNull RecyclerView titleRecyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textDescribe = textDescribe;
    this.titleRecyclerView = titleRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickUnderstandInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickUnderstandInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the view is attached, if at all, by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_quick_understand_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickUnderstandInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID to the exception below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textDescribe;
      TextView textDescribe = rootView.findViewById(id);
      if (textDescribe == null) {
        break missingId;
      }

      id = R.id.titleRecyclerView;
      RecyclerView titleRecyclerView = rootView.findViewById(id);
      if (titleRecyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A bind call on a view of another type fails here with
      // ClassCastException, even though all three children were found.
      return new ActivityQuickUnderstandInfoBinding((LinearLayout) rootView, recyclerView,
          textDescribe, titleRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
