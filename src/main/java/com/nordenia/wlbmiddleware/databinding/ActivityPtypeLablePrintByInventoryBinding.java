/*
 * Wraps the activity_ptype_lable_print_by_inventory layout, whose root is a ConstraintLayout, in a
 * ViewBinding that exposes only that root. The inflate overloads pass the new view to bind, which
 * checks it for null and casts it without looking up any child view.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityPtypeLablePrintByInventoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityPtypeLablePrintByInventoryBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPtypeLablePrintByInventoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPtypeLablePrintByInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to the parent only on request. With attachToParent true and
    // a null parent, addView fails.
    View root = inflater.inflate(R.layout.activity_ptype_lable_print_by_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPtypeLablePrintByInventoryBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail with the message rootView before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
    return new ActivityPtypeLablePrintByInventoryBinding((ConstraintLayout) rootView);
  }
}
