/*
 * Binds the views of the activity_business_eidt_dtype layout to typed final fields. inflate builds
 * the view tree from that layout and hands its root to bind, which looks up each of the eight
 * required children by id and passes them to the private constructor. bind is the only way to get
 * an instance, so every field is set once and is non-null. A layout that lacks any of these ids
 * fails with an exception rather than giving a partly filled binding.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.telvolia.core.controls.BaseTextEditView;

public final class ActivityBusinessEidtDtypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final BaseTextEditView editUsercode;

  @NonNull
  public final BaseTextEditView editUsername;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final BaseInfoSelectorView selectClassify;

  @NonNull
  public final BaseInfoSelectorView selectDepartment;

  /**
   * Private so that instances come only from bind, after every view has been checked as non-null.
   */
  private ActivityBusinessEidtDtypeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull BaseTextEditView editUsercode, @NonNull BaseTextEditView editUsername,
      @NonNull LinearLayout llName, @NonNull LinearLayout llOther, @NonNull ScrollView scrollView,
      @NonNull BaseInfoSelectorView selectClassify, @NonNull BaseInfoSelectorView selectDepartment) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editUsercode = editUsercode;
    this.editUsername = editUsername;
    this.llName = llName;
    this.llOther = llOther;
    this.scrollView = scrollView;
    this.selectClassify = selectClassify;
    this.selectDepartment = selectDepartment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessEidtDtypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessEidtDtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build layout params; addView below
    // attaches the root once, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_business_eidt_dtype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessEidtDtypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this labelled block skips the constructor and goes to the error path, with id
    // still holding the failed lookup. For example, if edit_username is missing, id ends as
    // R.id.edit_username. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_usercode;
      BaseTextEditView editUsercode = (BaseTextEditView) rootView.findViewById(id);
      if (editUsercode == null) {
        break missingId;
      }

      id = R.id.edit_username;
      BaseTextEditView editUsername = (BaseTextEditView) rootView.findViewById(id);
      if (editUsername == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = (LinearLayout) rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = (LinearLayout) rootView.findViewById(id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_classify;
      BaseInfoSelectorView selectClassify = (BaseInfoSelectorView) rootView.findViewById(id);
      if (selectClassify == null) {
        break missingId;
      }

      id = R.id.select_department;
      BaseInfoSelectorView selectDepartment = (BaseInfoSelectorView) rootView.findViewById(id);
      if (selectDepartment == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; any other root type throws ClassCastException
      // here, even when all children were found.
      return new ActivityBusinessEidtDtypeBinding((RelativeLayout) rootView, btnSave, editUsercode,
          editUsername, llName, llOther, scrollView, selectClassify, selectDepartment);
    }
    // Turns the numeric id into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
