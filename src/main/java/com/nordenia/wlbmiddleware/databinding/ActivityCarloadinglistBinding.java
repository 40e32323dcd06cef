/*
 * Binds the activity_carloadinglist layout, whose LinearLayout root must contain one RecyclerView
 * with the id carsaleLoadingRecyclerView. inflate creates the root and calls bind. bind returns an
 * instance holding that RecyclerView, or throws NullPointerException naming the id when it is
 * absent.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityCarloadinglistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView carsaleLoadingRecyclerView;

  private ActivityCarloadinglistBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView carsaleLoadingRecyclerView) {
    this.rootView = rootView;
    this.carsaleLoadingRecyclerView = carsaleLoadingRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root is created without container layout params and is returned
   * unattached.
   */
  @NonNull
  public static ActivityCarloadinglistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarloadinglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_carloadinglist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarloadinglistBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // With a single required view, the only id that can be reported on failure is
      // carsaleLoadingRecyclerView.
      id = R.id.carsaleLoadingRecyclerView;
      RecyclerView carsaleLoadingRecyclerView = rootView.findViewById(id);
      if (carsaleLoadingRecyclerView == null) {
        break missingId;
      }

      // The root type is checked here: a layout whose root is not a LinearLayout fails with
      // ClassCastException.
      return new ActivityCarloadinglistBinding((LinearLayout) rootView,
          carsaleLoadingRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
