/*
 * Binds the fourteen required children of the activity_business_eidt_etype layout, plus its
 * RelativeLayout root, to typed final fields. inflate builds the view tree from that layout and
 * passes the root to bind. bind finds each child by id in a fixed order and hands them all to the
 * private constructor. Because construction happens only after every lookup succeeds, each field
 * is non-null for the life of the binding. A missing id stops binding with a NullPointerException
 * that names the first absent view.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.LabelMultiEditView;

public final class ActivityBusinessEidtEtypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * Typed as plain View, so any widget class carrying this id satisfies the binding.
   */
  @NonNull
  public final View divide;

  @NonNull
  public final LabelMultiEditView editComment;

  @NonNull
  public final BaseTextEditView editMobile;

  @NonNull
  public final BaseTextEditView editUsercode;

  @NonNull
  public final BaseTextEditView editUsername;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final BaseInfoSelectorView selectClassify;

  @NonNull
  public final BaseInfoSelectorView selectDepartment;

  /**
   * Private so that bind, after checking every lookup, is the only place a binding is created.
   */
  private ActivityBusinessEidtEtypeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSave, @NonNull View divide, @NonNull LabelMultiEditView editComment,
      @NonNull BaseTextEditView editMobile, @NonNull BaseTextEditView editUsercode,
      @NonNull BaseTextEditView editUsername, @NonNull LinearLayout llName,
      @NonNull LinearLayout llOther, @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale,
      @NonNull RadioGroup rgSex, @NonNull ScrollView scrollView,
      @NonNull BaseInfoSelectorView selectClassify, @NonNull BaseInfoSelectorView selectDepartment) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.divide = divide;
    this.editComment = editComment;
    this.editMobile = editMobile;
    this.editUsercode = editUsercode;
    this.editUsername = editUsername;
    this.llName = llName;
    this.llOther = llOther;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgSex = rgSex;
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
  public static ActivityBusinessEidtEtypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessEidtEtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, and the root is added to parent below
    // only when attachToParent is true. This avoids attaching it twice while still letting parent
    // supply layout params.
    View root = inflater.inflate(R.layout.activity_business_eidt_etype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessEidtEtypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id left at that lookup's id. The lookups
    // run in field order, so if both rb_male and rg_sex were missing, only rb_male would be
    // reported. Views found before the failure are discarded.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.divide;
      // No cast is needed here, because the field type matches what findViewById returns.
      View divide = rootView.findViewById(id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      LabelMultiEditView editComment = (LabelMultiEditView) rootView.findViewById(id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.edit_mobile;
      BaseTextEditView editMobile = (BaseTextEditView) rootView.findViewById(id);
      if (editMobile == null) {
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

      id = R.id.rb_female;
      RadioButton rbFemale = (RadioButton) rootView.findViewById(id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = (RadioButton) rootView.findViewById(id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = (RadioGroup) rootView.findViewById(id);
      if (rgSex == null) {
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

      // The root cast demands a RelativeLayout; a different root type throws ClassCastException
      // after all fourteen children were found.
      return new ActivityBusinessEidtEtypeBinding((RelativeLayout) rootView, btnSave, divide,
          editComment, editMobile, editUsercode, editUsername, llName, llOther, rbFemale, rbMale,
          rgSex, scrollView, selectClassify, selectDepartment);
    }
    // The resource name replaces the bare integer id so the exception message identifies the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
