/*
 * Binds the activity_visit_plan_list layout, a LinearLayout root with a CalendarHeaderView, three
 * TextViews, an ImageView and a RecyclerView. Either inflate overload builds the tree and passes
 * it to bind. bind looks up the six children in a fixed order and throws with the first missing
 * ID; otherwise it passes all six, with the cast root, to the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.CalendarHeaderView;
import com.nordenia.wlbmiddleware.R;

public final class ActivityVisitPlanListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CalendarHeaderView comes from the wlbcore view package; this binding only holds the reference
   * to it.
   */
  @NonNull
  public final CalendarHeaderView calendarHeaderView;

  @NonNull
  public final TextView planVisitAdd;

  @NonNull
  public final TextView planVisitPlanCount;

  @NonNull
  public final TextView planVisitTitle;

  @NonNull
  public final ImageView toolbarLeftImgView;

  /**
   * Needs a layout manager and an adapter from its owner before it displays any rows.
   */
  @NonNull
  public final RecyclerView visitPlanList;

  private ActivityVisitPlanListBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarHeaderView calendarHeaderView, @NonNull TextView planVisitAdd,
      @NonNull TextView planVisitPlanCount, @NonNull TextView planVisitTitle,
      @NonNull ImageView toolbarLeftImgView, @NonNull RecyclerView visitPlanList) {
    this.rootView = rootView;
    this.calendarHeaderView = calendarHeaderView;
    this.planVisitAdd = planVisitAdd;
    this.planVisitPlanCount = planVisitPlanCount;
    this.planVisitTitle = planVisitTitle;
    this.toolbarLeftImgView = toolbarLeftImgView;
    this.visitPlanList = visitPlanList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as LinearLayout, the same object that bind cast.
    return rootView;
  }

  @NonNull
  public static ActivityVisitPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. The optional attach below uses addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_visit_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitPlanListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Order decides what is reported: with both plan_visit_title and visit_plan_list absent, the
    // break happens at plan_visit_title, the fourth lookup, and visit_plan_list is never searched.
    missingId: {
      id = R.id.calendarHeaderView;
      CalendarHeaderView calendarHeaderView = rootView.findViewById(id);
      if (calendarHeaderView == null) {
        break missingId;
      }

      id = R.id.plan_visit_add;
      TextView planVisitAdd = rootView.findViewById(id);
      if (planVisitAdd == null) {
        break missingId;
      }

      id = R.id.plan_visit_plan_count;
      TextView planVisitPlanCount = rootView.findViewById(id);
      if (planVisitPlanCount == null) {
        break missingId;
      }

      id = R.id.plan_visit_title;
      TextView planVisitTitle = rootView.findViewById(id);
      if (planVisitTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_left_img_view;
      ImageView toolbarLeftImgView = rootView.findViewById(id);
      if (toolbarLeftImgView == null) {
        break missingId;
      }

      id = R.id.visit_plan_list;
      RecyclerView visitPlanList = rootView.findViewById(id);
      if (visitPlanList == null) {
        break missingId;
      }

      return new ActivityVisitPlanListBinding((LinearLayout) rootView, calendarHeaderView,
          planVisitAdd, planVisitPlanCount, planVisitTitle, toolbarLeftImgView, visitPlanList);
    }
    // Runs only after a break, with id still holding the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
