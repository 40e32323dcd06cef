/*
 * Binds the base visiting plan list layout, whose one child view is a recycler view, under a
 * LinearLayout root. inflate creates the view tree and hands it to bind. bind finds the recycler
 * by id and either returns the binding or throws a NullPointerException naming that id.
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

public final class ActivityBaseListVisitingPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView visitingplanListview;

  /**
   * Private, so the only instances are those bind builds after finding the recycler view.
   */
  private ActivityBaseListVisitingPlanBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView visitingplanListview) {
    this.rootView = rootView;
    this.visitingplanListview = visitingplanListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseListVisitingPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseListVisitingPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params; the addView below does the attaching, and a null
    // parent fails there.
    View root = inflater.inflate(R.layout.activity_base_list_visiting_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseListVisitingPlanBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // There is only one lookup, so a failure here always reports visitingplan_listview.
    missingId: {
      id = R.id.visitingplan_listview;
      RecyclerView visitingplanListview = (RecyclerView) rootView.findViewById(id);
      if (visitingplanListview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityBaseListVisitingPlanBinding((LinearLayout) rootView,
          visitingplanListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
