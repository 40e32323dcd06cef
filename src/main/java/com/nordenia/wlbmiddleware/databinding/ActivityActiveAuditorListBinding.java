/*
 * Binds the active auditor list layout to typed view fields. Both inflate overloads build the view
 * tree from the layout resource and pass it to bind. bind finds the confirm text view, the
 * recycler view and the search view by id, and only then builds the object through the private
 * constructor. A missing view stops bind with a NullPointerException that names the first absent
 * id, so a constructed binding always holds all three views.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.controls.WLBSearchView;
import com.nordenia.wlbmiddleware.R;

public final class ActivityActiveAuditorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RecyclerView myAuditorRecyclerView;

  @NonNull
  public final WLBSearchView textAuditorSearchstr;

  /**
   * Private, so every instance comes from bind, and each field is set only to a view that lookup
   * already found.
   */
  private ActivityActiveAuditorListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull RecyclerView myAuditorRecyclerView,
      @NonNull WLBSearchView textAuditorSearchstr) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.myAuditorRecyclerView = myAuditorRecyclerView;
    this.textAuditorSearchstr = textAuditorSearchstr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was handed to bind, typed as LinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityActiveAuditorListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveAuditorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params while the addView
    // below decides attachment; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_active_auditor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveAuditorListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each step sets id before its search, so a break leaves id on the missing view: if
    // btn_confirm is found but my_auditor_recyclerView is not, the message names
    // my_auditor_recyclerView and the search view is never looked up.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = (TextView) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.my_auditor_recyclerView;
      RecyclerView myAuditorRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (myAuditorRecyclerView == null) {
        break missingId;
      }

      id = R.id.text_auditor_searchstr;
      WLBSearchView textAuditorSearchstr = (WLBSearchView) rootView.findViewById(id);
      if (textAuditorSearchstr == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityActiveAuditorListBinding((LinearLayout) rootView, btnConfirm,
          myAuditorRecyclerView, textAuditorSearchstr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
