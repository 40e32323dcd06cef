/*
 * Binds the activity_change_acount layout: a RelativeLayout root containing the CustomButton
 * btn_enter and the RecyclerView recycler. inflate produces the root and passes it to bind. bind
 * checks btn_enter before recycler and either builds a binding whose fields are final or throws
 * NullPointerException with the full resource name of the first absent id.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.view.CustomButton;

public final class ActivityChangeAcountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed CustomButton, so the view under btn_enter must be of that class, or bind fails at this
   * lookup with ClassCastException.
   */
  @NonNull
  public final CustomButton btnEnter;

  @NonNull
  public final RecyclerView recycler;

  private ActivityChangeAcountBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnEnter, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeAcountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeAcountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added to parent only on request, so the returned root is the
    // RelativeLayout itself; a null parent with attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.activity_change_acount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeAcountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_enter;
      CustomButton btnEnter = rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      return new ActivityChangeAcountBinding((RelativeLayout) rootView, btnEnter, recycler);
    }
    // The message uses the resource name, in the form package:id/entry, rather than the integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
