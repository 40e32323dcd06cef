/*
 * Binds six required children of the activity_business_eidt_stocktype layout, plus its
 * RelativeLayout root, to typed final fields. inflate produces the view tree and hands the root to
 * bind, which finds each child by id before calling the private constructor. Every field is
 * therefore non-null once a binding exists. A missing id stops binding with an exception that
 * names the first absent view.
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

public final class ActivityBusinessEidtStocktypeBinding implements ViewBinding {
  /**
   * Layout root, exposed only through getRoot.
   */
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
  public final ScrollView scrollView;

  @NonNull
  public final BaseInfoSelectorView selectClassify;

  /**
   * Reachable only from bind, which supplies every argument after a successful lookup.
   */
  private ActivityBusinessEidtStocktypeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSave, @NonNull BaseTextEditView editUsercode,
      @NonNull BaseTextEditView editUsername, @NonNull LinearLayout llName,
      @NonNull ScrollView scrollView, @NonNull BaseInfoSelectorView selectClassify) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editUsercode = editUsercode;
    this.editUsername = editUsername;
    this.llName = llName;
    this.scrollView = scrollView;
    this.selectClassify = selectClassify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessEidtStocktypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessEidtStocktypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent only shapes layout params. The single
    // addView below does the attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_business_eidt_stocktype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessEidtStocktypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block with id holding the lookup that failed, for example
    // R.id.scrollView if that view is absent. Control then skips the constructor and goes to the
    // exception below.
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

      // Casting the root requires the layout's top view to be a RelativeLayout, or
      // ClassCastException is thrown.
      return new ActivityBusinessEidtStocktypeBinding((RelativeLayout) rootView, btnSave,
          editUsercode, editUsername, llName, scrollView, selectClassify);
    }
    // Resolves the failed id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
