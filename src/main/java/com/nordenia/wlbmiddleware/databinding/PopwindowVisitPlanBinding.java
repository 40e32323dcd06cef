/*
 * Holds typed references to the three TextViews of the popwindow_visit_plan layout under a
 * LinearLayout root. Callers either call inflate, which inflates and optionally attaches before
 * delegating, or pass an existing view to bind. bind finds plan_visit_create, plan_visit_head and
 * plan_visit_manage in that order and throws a NullPointerException naming the first one missing,
 * so a returned binding never holds a null view.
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

/**
 * A view Binding class for the layout R.layout.popwindow_visit_plan.
 */
public final class PopwindowVisitPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView planVisitCreate;

  @NonNull
  public final TextView planVisitHead;

  @NonNull
  public final TextView planVisitManage;

  /**
   * Private; the only caller is bind, after its null checks.
   */
  private PopwindowVisitPlanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView planVisitCreate, @NonNull TextView planVisitHead,
      @NonNull TextView planVisitManage) {
    this.rootView = rootView;
    this.planVisitCreate = planVisitCreate;
    this.planVisitHead = planVisitHead;
    this.planVisitManage = planVisitManage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowVisitPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the parent's layout parameters are not applied to the root's
    // layout attributes and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowVisitPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwindow_visit_plan, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowVisitPlanBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.plan_visit_create;
      TextView planVisitCreate = rootView.findViewById(id);
      if (planVisitCreate == null) {
        break missingId;
      }

      id = R.id.plan_visit_head;
      TextView planVisitHead = rootView.findViewById(id);
      if (planVisitHead == null) {
        break missingId;
      }

      id = R.id.plan_visit_manage;
      TextView planVisitManage = rootView.findViewById(id);
      if (planVisitManage == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout; otherwise ClassCastException.
      return new PopwindowVisitPlanBinding((LinearLayout) rootView, planVisitCreate, planVisitHead,
          planVisitManage);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
