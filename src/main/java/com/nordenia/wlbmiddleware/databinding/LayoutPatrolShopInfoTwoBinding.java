/*
 * Binds a detail layout whose LinearLayout root contains an ImageView, four nested LinearLayouts,
 * five WLBTextViewDark fields and two plain Views. Both inflate overloads inflate the layout and
 * pass its root to bind, which resolves the twelve children in a fixed order and stops at the
 * first one it cannot find. In that case it throws NullPointerException with that child's resource
 * name. Otherwise it passes every reference to the private constructor, so all fields of a
 * returned binding are non-null.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;

public final class LayoutPatrolShopInfoTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final LinearLayout linearCycle;

  @NonNull
  public final LinearLayout linearCycleTime;

  @NonNull
  public final LinearLayout linearOne;

  @NonNull
  public final LinearLayout linearTwo;

  @NonNull
  public final WLBTextViewDark textCycle;

  @NonNull
  public final WLBTextViewDark textEndTime;

  @NonNull
  public final WLBTextViewDark textRemark;

  @NonNull
  public final WLBTextViewDark textStaff;

  @NonNull
  public final WLBTextViewDark textVisitProject;

  /**
   * This is typed as View, so callers get no subclass methods without a cast. Its id is view, and
   * it is looked up under the root like the others.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * The argument order must match the call in bind. Several parameters share a type, so swapping
   * two LinearLayouts or two text views would still compile.
   */
  private LayoutPatrolShopInfoTwoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDown, @NonNull LinearLayout linearCycle,
      @NonNull LinearLayout linearCycleTime, @NonNull LinearLayout linearOne,
      @NonNull LinearLayout linearTwo, @NonNull WLBTextViewDark textCycle,
      @NonNull WLBTextViewDark textEndTime, @NonNull WLBTextViewDark textRemark,
      @NonNull WLBTextViewDark textStaff, @NonNull WLBTextViewDark textVisitProject,
      @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.imgDown = imgDown;
    this.linearCycle = linearCycle;
    this.linearCycleTime = linearCycleTime;
    this.linearOne = linearOne;
    this.linearTwo = linearTwo;
    this.textCycle = textCycle;
    this.textEndTime = textEndTime;
    this.textRemark = textRemark;
    this.textStaff = textStaff;
    this.textVisitProject = textVisitProject;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPatrolShopInfoTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // This form uses no parent and does no attaching, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPatrolShopInfoTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent but never attaches. The branch below does the attaching, and it
    // throws if asked to attach to a null parent.
    View root = inflater.inflate(R.layout.layout_patrol_shop_info_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPatrolShopInfoTwoBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so on a break id names the child that was null.
    // For example, if only view2 is absent, eleven lookups succeed and the message ends with
    // view2's resource name.
    missingId: {
      id = R.id.img_down;
      ImageView imgDown = rootView.findViewById(id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.linear_cycle;
      LinearLayout linearCycle = rootView.findViewById(id);
      if (linearCycle == null) {
        break missingId;
      }

      id = R.id.linear_cycle_time;
      LinearLayout linearCycleTime = rootView.findViewById(id);
      if (linearCycleTime == null) {
        break missingId;
      }

      id = R.id.linear_one;
      LinearLayout linearOne = rootView.findViewById(id);
      if (linearOne == null) {
        break missingId;
      }

      id = R.id.linear_two;
      LinearLayout linearTwo = rootView.findViewById(id);
      if (linearTwo == null) {
        break missingId;
      }

      id = R.id.text_cycle;
      WLBTextViewDark textCycle = rootView.findViewById(id);
      if (textCycle == null) {
        break missingId;
      }

      id = R.id.text_end_time;
      WLBTextViewDark textEndTime = rootView.findViewById(id);
      if (textEndTime == null) {
        break missingId;
      }

      id = R.id.text_remark;
      WLBTextViewDark textRemark = rootView.findViewById(id);
      if (textRemark == null) {
        break missingId;
      }

      id = R.id.text_staff;
      WLBTextViewDark textStaff = rootView.findViewById(id);
      if (textStaff == null) {
        break missingId;
      }

      id = R.id.text_visit_project;
      WLBTextViewDark textVisitProject = rootView.findViewById(id);
      if (textVisitProject == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      return new LayoutPatrolShopInfoTwoBinding((LinearLayout) rootView, imgDown, linearCycle,
          linearCycleTime, linearOne, linearTwo, textCycle, textEndTime, textRemark, textStaff,
          textVisitProject, view, view2);
    }
    // This runs only after a break from the block above; a successful pass returns from inside the
    // block and never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
