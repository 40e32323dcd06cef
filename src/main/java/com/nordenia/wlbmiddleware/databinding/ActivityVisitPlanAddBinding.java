/*
 * Binds the activity_visit_plan_add layout, a RelativeLayout root holding a ScrollView, a Button,
 * three EditTexts, a RecyclerView, and RelativeLayout rows of TextViews, WLBTextViewDark views and
 * ImageViews. bind looks up 33 child views one after another under the root and hands them to the
 * private constructor, which stores them in public final fields. If any lookup returns null, the
 * remaining lookups are skipped and a NullPointerException names that ID. Both inflate overloads
 * end in bind, so every instance has all 33 references set.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;

public final class ActivityVisitPlanAddBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPlanAdd;

  /**
   * The lable prefix is spelled as in the layout IDs. Each field name is the camel-case form of
   * its ID, here lable_plan_add_begin_date.
   */
  @NonNull
  public final TextView lablePlanAddBeginDate;

  @NonNull
  public final TextView lablePlanAddCtype;

  @NonNull
  public final TextView lablePlanAddCycleEndDate;

  @NonNull
  public final TextView lablePlanAddEndDate;

  @NonNull
  public final TextView lablePlanAddHead;

  @NonNull
  public final TextView lablePlanAddVisitItem;

  /**
   * Distinct from planAddCycleLlSetting: both are LinearLayouts, but they sit under different IDs,
   * ll_plan_add_cycle and plan_add_cycle_ll_setting.
   */
  @NonNull
  public final LinearLayout llPlanAddCycle;

  @NonNull
  public final ImageView planAddBeginDateImg;

  @NonNull
  public final EditText planAddComment;

  /**
   * Declared with the custom text view type from the wlbcore view package rather than TextView.
   */
  @NonNull
  public final WLBTextViewDark planAddCtype;

  @NonNull
  public final ImageView planAddCtypeImg;

  /**
   * A RecyclerView shows nothing until a layout manager and an adapter are set on it, and this
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView planAddCtypeList;

  /**
   * An EditText; its content is read with getText, which returns an Editable rather than a String.
   */
  @NonNull
  public final EditText planAddCycleDay;

  /**
   * A plain TextView, unlike planAddEndDate and planAddVisitBeginDate, which are WLBTextViewDark.
   * The date views therefore do not share one declared type.
   */
  @NonNull
  public final TextView planAddCycleEndDate;

  @NonNull
  public final ImageView planAddCycleEndDateImg;

  @NonNull
  public final ImageView planAddCycleImgSetting;

  @NonNull
  public final LinearLayout planAddCycleLlSetting;

  @NonNull
  public final WLBTextViewDark planAddEndDate;

  @NonNull
  public final ImageView planAddEndDateImg;

  @NonNull
  public final WLBTextViewDark planAddHead;

  @NonNull
  public final ImageView planAddHeadImg;

  @NonNull
  public final RelativeLayout planAddRlBeginDate;

  @NonNull
  public final RelativeLayout planAddRlCtype;

  @NonNull
  public final RelativeLayout planAddRlCycleEndDate;

  @NonNull
  public final RelativeLayout planAddRlEndDate;

  @NonNull
  public final RelativeLayout planAddRlHeader;

  @NonNull
  public final RelativeLayout planAddRlVisitItem;

  @NonNull
  public final EditText planAddTitle;

  @NonNull
  public final WLBTextViewDark planAddVisitBeginDate;

  @NonNull
  public final ImageView planAddVisitItemImg;

  @NonNull
  public final TextView planAddVisitItemName;

  /**
   * Its ID, scrollView, is already camel case, unlike the snake_case IDs behind the other fields.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so instances come only from bind, which ensures that every argument is a found view.
   * It stores the references as given, so the binding reads and writes the live views of one
   * inflated tree.
   */
  private ActivityVisitPlanAddBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPlanAdd,
      @NonNull TextView lablePlanAddBeginDate, @NonNull TextView lablePlanAddCtype,
      @NonNull TextView lablePlanAddCycleEndDate, @NonNull TextView lablePlanAddEndDate,
      @NonNull TextView lablePlanAddHead, @NonNull TextView lablePlanAddVisitItem,
      @NonNull LinearLayout llPlanAddCycle, @NonNull ImageView planAddBeginDateImg,
      @NonNull EditText planAddComment, @NonNull WLBTextViewDark planAddCtype,
      @NonNull ImageView planAddCtypeImg, @NonNull RecyclerView planAddCtypeList,
      @NonNull EditText planAddCycleDay, @NonNull TextView planAddCycleEndDate,
      @NonNull ImageView planAddCycleEndDateImg, @NonNull ImageView planAddCycleImgSetting,
      @NonNull LinearLayout planAddCycleLlSetting, @NonNull WLBTextViewDark planAddEndDate,
      @NonNull ImageView planAddEndDateImg, @NonNull WLBTextViewDark planAddHead,
      @NonNull ImageView planAddHeadImg, @NonNull RelativeLayout planAddRlBeginDate,
      @NonNull RelativeLayout planAddRlCtype, @NonNull RelativeLayout planAddRlCycleEndDate,
      @NonNull RelativeLayout planAddRlEndDate, @NonNull RelativeLayout planAddRlHeader,
      @NonNull RelativeLayout planAddRlVisitItem, @NonNull EditText planAddTitle,
      @NonNull WLBTextViewDark planAddVisitBeginDate, @NonNull ImageView planAddVisitItemImg,
      @NonNull TextView planAddVisitItemName, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.btnPlanAdd = btnPlanAdd;
    this.lablePlanAddBeginDate = lablePlanAddBeginDate;
    this.lablePlanAddCtype = lablePlanAddCtype;
    this.lablePlanAddCycleEndDate = lablePlanAddCycleEndDate;
    this.lablePlanAddEndDate = lablePlanAddEndDate;
    this.lablePlanAddHead = lablePlanAddHead;
    this.lablePlanAddVisitItem = lablePlanAddVisitItem;
    this.llPlanAddCycle = llPlanAddCycle;
    this.planAddBeginDateImg = planAddBeginDateImg;
    this.planAddComment = planAddComment;
    this.planAddCtype = planAddCtype;
    this.planAddCtypeImg = planAddCtypeImg;
    this.planAddCtypeList = planAddCtypeList;
    this.planAddCycleDay = planAddCycleDay;
    this.planAddCycleEndDate = planAddCycleEndDate;
    this.planAddCycleEndDateImg = planAddCycleEndDateImg;
    this.planAddCycleImgSetting = planAddCycleImgSetting;
    this.planAddCycleLlSetting = planAddCycleLlSetting;
    this.planAddEndDate = planAddEndDate;
    this.planAddEndDateImg = planAddEndDateImg;
    this.planAddHead = planAddHead;
    this.planAddHeadImg = planAddHeadImg;
    this.planAddRlBeginDate = planAddRlBeginDate;
    this.planAddRlCtype = planAddRlCtype;
    this.planAddRlCycleEndDate = planAddRlCycleEndDate;
    this.planAddRlEndDate = planAddRlEndDate;
    this.planAddRlHeader = planAddRlHeader;
    this.planAddRlVisitItem = planAddRlVisitItem;
    this.planAddTitle = planAddTitle;
    this.planAddVisitBeginDate = planAddVisitBeginDate;
    this.planAddVisitItemImg = planAddVisitItemImg;
    this.planAddVisitItemName = planAddVisitItemName;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout, so callers can pass it to
    // setContentView or use RelativeLayout methods directly.
    return rootView;
  }

  @NonNull
  public static ActivityVisitPlanAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have nothing to resolve against
    // and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitPlanAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attaching happens only in the explicit step below.
    // With a non-null parent, the root still receives layout params from it.
    View root = inflater.inflate(R.layout.activity_visit_plan_add, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitPlanAddBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Each step stores the ID in id before its lookup, so after a break the code following the
    // block knows which view was absent. The block ends in a return, so control reaches the throw
    // only through a break.
    missingId: {
      id = R.id.btn_plan_add;
      // findViewById searches rootView and its descendants and returns the first match it finds,
      // so a duplicated ID in the tree binds whichever view the search reaches first.
      Button btnPlanAdd = rootView.findViewById(id);
      if (btnPlanAdd == null) {
        break missingId;
      }

      id = R.id.lable_plan_add_begin_date;
      TextView lablePlanAddBeginDate = rootView.findViewById(id);
      if (lablePlanAddBeginDate == null) {
        break missingId;
      }

      id = R.id.lable_plan_add_ctype;
      TextView lablePlanAddCtype = rootView.findViewById(id);
      if (lablePlanAddCtype == null) {
        break missingId;
      }

      id = R.id.lable_plan_add_cycle_end_date;
      TextView lablePlanAddCycleEndDate = rootView.findViewById(id);
      if (lablePlanAddCycleEndDate == null) {
        break missingId;
      }

      id = R.id.lable_plan_add_end_date;
      TextView lablePlanAddEndDate = rootView.findViewById(id);
      if (lablePlanAddEndDate == null) {
        break missingId;
      }

      id = R.id.lable_plan_add_head;
      TextView lablePlanAddHead = rootView.findViewById(id);
      if (lablePlanAddHead == null) {
        break missingId;
      }

      id = R.id.lable_plan_add_visit_item;
      TextView lablePlanAddVisitItem = rootView.findViewById(id);
      if (lablePlanAddVisitItem == null) {
        break missingId;
      }

      id = R.id.ll_plan_add_cycle;
      LinearLayout llPlanAddCycle = rootView.findViewById(id);
      if (llPlanAddCycle == null) {
        break missingId;
      }

      id = R.id.plan_add_begin_date_img;
      ImageView planAddBeginDateImg = rootView.findViewById(id);
      if (planAddBeginDateImg == null) {
        break missingId;
      }

      id = R.id.plan_add_comment;
      EditText planAddComment = rootView.findViewById(id);
      if (planAddComment == null) {
        break missingId;
      }

      id = R.id.plan_add_ctype;
      // findViewById is generic, so if the view under plan_add_ctype is not a WLBTextViewDark,
      // this assignment throws ClassCastException instead of taking the null branch.
      WLBTextViewDark planAddCtype = rootView.findViewById(id);
      if (planAddCtype == null) {
        break missingId;
      }

      id = R.id.plan_add_ctype_img;
      ImageView planAddCtypeImg = rootView.findViewById(id);
      if (planAddCtypeImg == null) {
        break missingId;
      }

      id = R.id.plan_add_ctype_list;
      // If plan_add_ctype_list is missing, the 20 lookups after it never run and the message names
      // this ID.
      RecyclerView planAddCtypeList = rootView.findViewById(id);
      if (planAddCtypeList == null) {
        break missingId;
      }

      id = R.id.plan_add_cycle_day;
      EditText planAddCycleDay = rootView.findViewById(id);
      if (planAddCycleDay == null) {
        break missingId;
      }

      id = R.id.plan_add_cycle_end_date;
      TextView planAddCycleEndDate = rootView.findViewById(id);
      if (planAddCycleEndDate == null) {
        break missingId;
      }

      id = R.id.plan_add_cycle_end_date_img;
      ImageView planAddCycleEndDateImg = rootView.findViewById(id);
      if (planAddCycleEndDateImg == null) {
        break missingId;
      }

      id = R.id.plan_add_cycle_img_setting;
      ImageView planAddCycleImgSetting = rootView.findViewById(id);
      if (planAddCycleImgSetting == null) {
        break missingId;
      }

      id = R.id.plan_add_cycle_ll_setting;
      LinearLayout planAddCycleLlSetting = rootView.findViewById(id);
      if (planAddCycleLlSetting == null) {
        break missingId;
      }

      id = R.id.plan_add_end_date;
      WLBTextViewDark planAddEndDate = rootView.findViewById(id);
      if (planAddEndDate == null) {
        break missingId;
      }

      id = R.id.plan_add_end_date_img;
      ImageView planAddEndDateImg = rootView.findViewById(id);
      if (planAddEndDateImg == null) {
        break missingId;
      }

      id = R.id.plan_add_head;
      WLBTextViewDark planAddHead = rootView.findViewById(id);
      if (planAddHead == null) {
        break missingId;
      }

      id = R.id.plan_add_head_img;
      ImageView planAddHeadImg = rootView.findViewById(id);
      if (planAddHeadImg == null) {
        break missingId;
      }

      id = R.id.plan_add_rl_begin_date;
      RelativeLayout planAddRlBeginDate = rootView.findViewById(id);
      if (planAddRlBeginDate == null) {
        break missingId;
      }

      id = R.id.plan_add_rl_ctype;
      RelativeLayout planAddRlCtype = rootView.findViewById(id);
      if (planAddRlCtype == null) {
        break missingId;
      }

      id = R.id.plan_add_rl_cycle_end_date;
      RelativeLayout planAddRlCycleEndDate = rootView.findViewById(id);
      if (planAddRlCycleEndDate == null) {
        break missingId;
      }

      id = R.id.plan_add_rl_end_date;
      RelativeLayout planAddRlEndDate = rootView.findViewById(id);
      if (planAddRlEndDate == null) {
        break missingId;
      }

      id = R.id.plan_add_rl_header;
      RelativeLayout planAddRlHeader = rootView.findViewById(id);
      if (planAddRlHeader == null) {
        break missingId;
      }

      id = R.id.plan_add_rl_visit_item;
      RelativeLayout planAddRlVisitItem = rootView.findViewById(id);
      if (planAddRlVisitItem == null) {
        break missingId;
      }

      id = R.id.plan_add_title;
      EditText planAddTitle = rootView.findViewById(id);
      if (planAddTitle == null) {
        break missingId;
      }

      id = R.id.plan_add_visit_begin_date;
      WLBTextViewDark planAddVisitBeginDate = rootView.findViewById(id);
      if (planAddVisitBeginDate == null) {
        break missingId;
      }

      id = R.id.plan_add_visit_item_img;
      ImageView planAddVisitItemImg = rootView.findViewById(id);
      if (planAddVisitItemImg == null) {
        break missingId;
      }

      id = R.id.plan_add_visit_item_name;
      TextView planAddVisitItemName = rootView.findViewById(id);
      if (planAddVisitItemName == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 33 views were found.
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root is another ViewGroup fails here
      // with ClassCastException even after every child was found.
      return new ActivityVisitPlanAddBinding((RelativeLayout) rootView, btnPlanAdd,
          lablePlanAddBeginDate, lablePlanAddCtype, lablePlanAddCycleEndDate, lablePlanAddEndDate,
          lablePlanAddHead, lablePlanAddVisitItem, llPlanAddCycle, planAddBeginDateImg,
          planAddComment, planAddCtype, planAddCtypeImg, planAddCtypeList, planAddCycleDay,
          planAddCycleEndDate, planAddCycleEndDateImg, planAddCycleImgSetting,
          planAddCycleLlSetting, planAddEndDate, planAddEndDateImg, planAddHead, planAddHeadImg,
          planAddRlBeginDate, planAddRlCtype, planAddRlCycleEndDate, planAddRlEndDate,
          planAddRlHeader, planAddRlVisitItem, planAddTitle, planAddVisitBeginDate,
          planAddVisitItemImg, planAddVisitItemName, scrollView);
    }
    // Example: if plan_add_title is absent, id holds R.id.plan_add_title and getResourceName
    // returns its package:type/entry name. The message then reads "Missing required view with ID:
    // " followed by that name, ending in id/plan_add_title.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to handle it. A layout missing
    // any required view fails when it is bound rather than later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
