/*
 * Binds the R.layout.activity_acount_change layout to its two required children, a CustomButton
 * and a RecyclerView, with the root typed as RelativeLayout. Both inflate paths end in bind, which
 * looks up each child by ID and either builds the binding or throws a NullPointerException that
 * names the first missing ID.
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

import com.nordenia.wlbcore.view.CustomButton;
import com.nordenia.wlbmiddleware.R;

public final class ActivityAcountChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnEnter;

  @NonNull
  public final RecyclerView recycler;

  private ActivityAcountChangeBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityAcountChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcountChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_acount_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcountChangeBinding bind(@NonNull View rootView) {
    int id;
    // The button is looked up first; if both views are absent, the error names btn_enter.
    missingId: {
      id = R.id.btn_enter;
      // The generic findViewById casts its result to CustomButton, so a view with this ID but of
      // another class throws ClassCastException rather than breaking out.
      CustomButton btnEnter = rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout and fails with ClassCastException if it is not one.
      return new ActivityAcountChangeBinding((RelativeLayout) rootView, btnEnter, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
