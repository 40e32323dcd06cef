/*
 * Binds the base multiple choice list layout to a confirm button, a recycler view and a search
 * view. Both inflate overloads create the tree from the layout resource and delegate to bind. bind
 * finds the three children in order and builds the binding through the private constructor only if
 * all of them exist. If one is missing, it throws a NullPointerException naming the first absent
 * id. The confirm button is a custom button type, so the cast in bind requires the layout to
 * declare that exact type or a subclass of it.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.controls.WLBSearchView;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.view.CustomButton;

public final class ActivityBaseListMultipleChoiceParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnMultipleChoiceConfirm;

  @NonNull
  public final RecyclerView myMultipleChoiceRecyclerView;

  @NonNull
  public final WLBSearchView textMultipleChoiceSearchstr;

  /**
   * Private, so each instance is built by bind, with views that have already been checked for
   * null.
   */
  private ActivityBaseListMultipleChoiceParentBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnMultipleChoiceConfirm,
      @NonNull RecyclerView myMultipleChoiceRecyclerView,
      @NonNull WLBSearchView textMultipleChoiceSearchstr) {
    this.rootView = rootView;
    this.btnMultipleChoiceConfirm = btnMultipleChoiceConfirm;
    this.myMultipleChoiceRecyclerView = myMultipleChoiceRecyclerView;
    this.textMultipleChoiceSearchstr = textMultipleChoiceSearchstr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseListMultipleChoiceParentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root's layout attributes get no parent to
    // build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseListMultipleChoiceParentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params; attaching is done separately below, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_base_list_multiple_choice_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseListMultipleChoiceParentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The confirm button is searched first. If it is absent, the break keeps id on
    // btn_multiple_choice_confirm and the recycler and search views are skipped, even if they are
    // missing too.
    missingId: {
      id = R.id.btn_multiple_choice_confirm;
      // Throws ClassCastException, not the missing-view error, if the view with this id exists but
      // is not this button type.
      CustomButton btnMultipleChoiceConfirm = (CustomButton) rootView.findViewById(id);
      if (btnMultipleChoiceConfirm == null) {
        break missingId;
      }

      id = R.id.my_multiple_choice_recyclerView;
      RecyclerView myMultipleChoiceRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (myMultipleChoiceRecyclerView == null) {
        break missingId;
      }

      id = R.id.text_multiple_choice_searchstr;
      WLBSearchView textMultipleChoiceSearchstr = (WLBSearchView) rootView.findViewById(id);
      if (textMultipleChoiceSearchstr == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityBaseListMultipleChoiceParentBinding((LinearLayout) rootView,
          btnMultipleChoiceConfirm, myMultipleChoiceRecyclerView, textMultipleChoiceSearchstr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
