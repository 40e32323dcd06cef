/*
 * Binds the adapter_patrol_plan_search layout, a LinearLayout holding one ImageView, three
 * TextViews and one WLBTextView. inflate produces the root and passes it to bind, which checks the
 * five ids in order. bind then returns a holder whose public fields are all set, or throws at the
 * first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;

public final class AdapterPatrolPlanSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so only image methods are available on it without a cast.
   */
  @NonNull
  public final ImageView itemVisitPlanIsFinish;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPlan;

  @NonNull
  public final TextView textTime;

  /**
   * The only child typed as WLBTextView; the other text children are plain TextView.
   */
  @NonNull
  public final WLBTextView tvDisplayName;

  private AdapterPatrolPlanSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemVisitPlanIsFinish, @NonNull TextView textName,
      @NonNull TextView textPlan, @NonNull TextView textTime,
      @NonNull WLBTextView tvDisplayName) {
    this.rootView = rootView;
    this.itemVisitPlanIsFinish = itemVisitPlanIsFinish;
    this.textName = textName;
    this.textPlan = textPlan;
    this.textTime = textTime;
    this.tvDisplayName = tvDisplayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPatrolPlanSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPatrolPlanSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, reaches bind; a parent still supplies
    // layout params if given.
    View root = inflater.inflate(R.layout.adapter_patrol_plan_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPatrolPlanSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking here jumps straight to the throw, with id left at the lookup that failed. For
    // example, a missing text_time leaves id equal to R.id.text_time, and tv_display_name is never
    // checked.
    missingId: {
      id = R.id.item_visit_plan_is_finish;
      ImageView itemVisitPlanIsFinish = rootView.findViewById(id);
      if (itemVisitPlanIsFinish == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_plan;
      TextView textPlan = rootView.findViewById(id);
      if (textPlan == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      WLBTextView tvDisplayName = rootView.findViewById(id);
      if (tvDisplayName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or ClassCastException is thrown.
      return new AdapterPatrolPlanSearchBinding((LinearLayout) rootView, itemVisitPlanIsFinish,
          textName, textPlan, textTime, tvDisplayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
