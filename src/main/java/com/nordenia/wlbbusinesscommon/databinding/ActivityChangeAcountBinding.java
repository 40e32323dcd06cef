/*
 * Binds the activity_change_acount layout, a RelativeLayout root with a CustomButton and a
 * RecyclerView, to typed fields. The inflate overloads build the tree, attach it to a parent only
 * on request, and pass the root to bind, which returns an instance only when both views are found.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.view.CustomButton;

public final class ActivityChangeAcountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as CustomButton, so the layout must put that class or a subclass under btn_enter; a
   * plain Button there would make bind throw ClassCastException.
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
    View root = inflater.inflate(R.layout.activity_change_acount, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeAcountBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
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
    // Names whichever of btn_enter or recycler failed; btn_enter is checked first, so it is the
    // one reported when both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
