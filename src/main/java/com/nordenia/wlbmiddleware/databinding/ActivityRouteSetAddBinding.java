/*
 * Binds the activity_route_set_add layout: three CustomButtons, two EditTexts and a RecyclerView
 * inside a LinearLayout root. Both inflate overloads inflate the layout and delegate to bind. bind
 * searches from the root for the six ids in order and returns a binding only when every one is
 * found; otherwise it throws a NullPointerException naming the first missing id. Each field is
 * typed by the class the lookup expects, so a layout element of another class fails in bind with
 * ClassCastException.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.view.CustomButton;

public final class ActivityRouteSetAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnCustom, btnSave and buttonPerson share one type, so the type check in bind cannot tell them
   * apart; only their ids do.
   */
  @NonNull
  public final CustomButton btnCustom;

  @NonNull
  public final CustomButton btnSave;

  @NonNull
  public final CustomButton buttonPerson;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editRemark;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityRouteSetAddBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnCustom, @NonNull CustomButton btnSave,
      @NonNull CustomButton buttonPerson, @NonNull EditText editName, @NonNull EditText editRemark,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnCustom = btnCustom;
    this.btnSave = btnSave;
    this.buttonPerson = buttonPerson;
    this.editName = editName;
    this.editRemark = editRemark;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteSetAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_* attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteSetAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately so that bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.activity_route_set_add, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteSetAddBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // id always holds the id of the lookup in progress, so a break carries it straight to the
    // throw below; a missing btn_save stops the search before button_person is tried.
    missingId: {
      id = R.id.btn_custom;
      CustomButton btnCustom = rootView.findViewById(id);
      if (btnCustom == null) {
        break missingId;
      }

      id = R.id.btn_save;
      CustomButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.button_person;
      CustomButton buttonPerson = rootView.findViewById(id);
      if (buttonPerson == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_remark;
      EditText editRemark = rootView.findViewById(id);
      if (editRemark == null) {
        break missingId;
      }

      // Last lookup, so it is only searched once all five controls above it have been found.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed.
      return new ActivityRouteSetAddBinding((LinearLayout) rootView, btnCustom, btnSave,
          buttonPerson, editName, editRemark, recyclerView);
    }
    // Resolves the failing id to its package:type/entry name so the message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
