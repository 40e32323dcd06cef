/*
 * Binds the visit plan list item layout to typed fields: a RelativeLayout root and twelve
 * children. These are five text views, two custom dark text views, two image views and three
 * LinearLayout containers. Callers inflate through either overload, which both end in bind, or
 * pass an existing root to bind directly. bind finds every child by id in a fixed order. The first
 * one that is absent stops it with a NullPointerException naming that id, so a returned binding
 * never holds a null field. The holder's fields are final and public, and the root is reachable
 * only through getRoot.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;

public final class ItemVisitPlanListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemVisitPlanCount;

  @NonNull
  public final ImageView itemVisitPlanCycle;

  @NonNull
  public final TextView itemVisitPlanDate;

  @NonNull
  public final LinearLayout itemVisitPlanFinish;

  @NonNull
  public final TextView itemVisitPlanFinishCount;

  @NonNull
  public final WLBTextViewDark itemVisitPlanHeader;

  @NonNull
  public final ImageView itemVisitPlanIsFinish;

  @NonNull
  public final LinearLayout itemVisitPlanLlDate;

  @NonNull
  public final LinearLayout itemVisitPlanLlHeader;

  @NonNull
  public final WLBTextViewDark itemVisitPlanName;

  @NonNull
  public final LinearLayout itemVisitPlanUnFinish;

  @NonNull
  public final TextView itemVisitPlanUnFinishCount;

  /**
   * Private, so the only way to get an instance is bind. bind passes these thirteen views in the
   * same order as the parameters, and the parameters are read by position, not by name. Reordering
   * lookups in bind without matching this list would put views into the wrong fields whenever two
   * neighbours share a type.
   */
  private ItemVisitPlanListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemVisitPlanCount, @NonNull ImageView itemVisitPlanCycle,
      @NonNull TextView itemVisitPlanDate, @NonNull LinearLayout itemVisitPlanFinish,
      @NonNull TextView itemVisitPlanFinishCount, @NonNull WLBTextViewDark itemVisitPlanHeader,
      @NonNull ImageView itemVisitPlanIsFinish, @NonNull LinearLayout itemVisitPlanLlDate,
      @NonNull LinearLayout itemVisitPlanLlHeader, @NonNull WLBTextViewDark itemVisitPlanName,
      @NonNull LinearLayout itemVisitPlanUnFinish, @NonNull TextView itemVisitPlanUnFinishCount) {
    this.rootView = rootView;
    this.itemVisitPlanCount = itemVisitPlanCount;
    this.itemVisitPlanCycle = itemVisitPlanCycle;
    this.itemVisitPlanDate = itemVisitPlanDate;
    this.itemVisitPlanFinish = itemVisitPlanFinish;
    this.itemVisitPlanFinishCount = itemVisitPlanFinishCount;
    this.itemVisitPlanHeader = itemVisitPlanHeader;
    this.itemVisitPlanIsFinish = itemVisitPlanIsFinish;
    this.itemVisitPlanLlDate = itemVisitPlanLlDate;
    this.itemVisitPlanLlHeader = itemVisitPlanLlHeader;
    this.itemVisitPlanName = itemVisitPlanName;
    this.itemVisitPlanUnFinish = itemVisitPlanUnFinish;
    this.itemVisitPlanUnFinishCount = itemVisitPlanUnFinishCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root has no container layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent only supplies layout params, and addView
    // does the attaching. So a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_visit_plan_list, parent, false);
    if (attachToParent) {
      // The view is added before bind runs. If bind then throws for a missing id, the root is
      // already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitPlanListBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups follow a fixed order. id holds the last one tried, so the exception
    // always names the first missing view. For example, if all views up to
    // item_visit_plan_is_finish are found but item_visit_plan_ll_date is not, the eighth break
    // fires and the message names item_visit_plan_ll_date even if later ids are missing too.
    missingId: {
      id = R.id.item_visit_plan_count;
      TextView itemVisitPlanCount = rootView.findViewById(id);
      if (itemVisitPlanCount == null) {
        break missingId;
      }

      id = R.id.item_visit_plan_cycle;
      ImageView itemVisitPlanCycle = rootView.findViewById(id);
      if (itemVisitPlanCycle == null) {
        break missingId;
      }

      id = R.id.item_visit_plan_date;
      TextView itemVisitPlanDate = rootView.findViewById(id);
      if (itemVisitPlanDate == null) {
        break missingId;
      }

      id = R.id.item_visit_plan_finish;
      LinearLayout itemVisitPlanFinish = rootView.findViewById(id);
      if (itemVisitPlanFinish == null) {
        break missingId;
      }

      id = R.id.item_visit_plan_finish_count;
      TextView itemVisitPlanFinishCount = rootView.findViewById(id);
      if (itemVisitPlanFinishCount == null) {
        break missingId;
      }

      id = R.id.item_visit_plan_header;
      WLBTextViewDark itemVisitPlanHeader = rootView.findViewById(id);
      if (itemVisitPlanHeader == null) {
        break missingId;
      }

      id = R.id.item_visit_plan_is_finish;
      ImageView itemVisitPlanIsFinish = rootView.findViewById(id);
      if (itemVisitPlanIsFinish == null) {
        break missingId;
      }

      id = R.id.item_visit_plan_ll_date;
      LinearLayout itemVisitPlanLlDate = rootView.findViewById(id);
      if (itemVisitPlanLlDate == null) {
        break missingId;
      }

      id = R.id.item_visit_plan_ll_header;
      LinearLayout itemVisitPlanLlHeader = rootView.findViewById(id);
      if (itemVisitPlanLlHeader == null) {
        break missingId;
      }

      id = R.id.item_visit_plan_name;
      WLBTextViewDark itemVisitPlanName = rootView.findViewById(id);
      if (itemVisitPlanName == null) {
        break missingId;
      }

      id = R.id.item_visit_plan_un_finish;
      LinearLayout itemVisitPlanUnFinish = rootView.findViewById(id);
      if (itemVisitPlanUnFinish == null) {
        break missingId;
      }

      id = R.id.item_visit_plan_un_finish_count;
      TextView itemVisitPlanUnFinishCount = rootView.findViewById(id);
      if (itemVisitPlanUnFinishCount == null) {
        break missingId;
      }

      // Only reached when all twelve lookups succeeded. The root must also be a RelativeLayout, or
      // this cast throws a ClassCastException instead of the missing-id exception.
      return new ItemVisitPlanListBinding((RelativeLayout) rootView, itemVisitPlanCount,
          itemVisitPlanCycle, itemVisitPlanDate, itemVisitPlanFinish, itemVisitPlanFinishCount,
          itemVisitPlanHeader, itemVisitPlanIsFinish, itemVisitPlanLlDate, itemVisitPlanLlHeader,
          itemVisitPlanName, itemVisitPlanUnFinish, itemVisitPlanUnFinishCount);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, which is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
