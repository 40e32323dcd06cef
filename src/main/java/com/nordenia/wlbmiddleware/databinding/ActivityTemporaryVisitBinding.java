/*
 * Binds the activity_temporary_visit layout, a ConstraintLayout root holding one RecyclerView.
 * inflate builds the tree and optionally attaches it. bind finds the RecyclerView by id and throws
 * with the id's resource name if it is absent.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityTemporaryVisitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView temporaryRecyclerView;

  private ActivityTemporaryVisitBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView temporaryRecyclerView) {
    this.rootView = rootView;
    this.temporaryRecyclerView = temporaryRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemporaryVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. addView is called only when attachToParent is true, which
   * requires a non-null parent, and bind then runs on the attached root.
   */
  @NonNull
  public static ActivityTemporaryVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_temporary_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemporaryVisitBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // With a single lookup, the error path below can only ever name temporary_recyclerView.
    missingId: {
      id = R.id.temporary_recyclerView;
      RecyclerView temporaryRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (temporaryRecyclerView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout top element; otherwise it raises
      // ClassCastException.
      return new ActivityTemporaryVisitBinding((ConstraintLayout) rootView,
          temporaryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
