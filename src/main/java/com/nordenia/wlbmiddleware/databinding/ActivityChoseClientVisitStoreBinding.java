/*
 * Wraps the inflated activity_chose_client_visit_store layout, whose ConstraintLayout root is the
 * only view exposed. Both inflate overloads create the tree and hand the root to bind, which
 * checks for null and casts.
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

public final class ActivityChoseClientVisitStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityChoseClientVisitStoreBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoseClientVisitStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoseClientVisitStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields the layout root with parent-derived layout
    // params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_chose_client_visit_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoseClientVisitStoreBinding bind(@NonNull View rootView) {
    // With no child lookups, the root itself is the only thing checked; a null root throws
    // NullPointerException before the cast, and a non-ConstraintLayout root throws
    // ClassCastException at it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityChoseClientVisitStoreBinding((ConstraintLayout) rootView);
  }
}
