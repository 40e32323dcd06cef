/*
 * Binds the billview_parent_2 layout, exposing its ConstraintLayout root, a RadioGroup and a
 * RecyclerView as final fields. Inflation always detaches first and attaches by hand only on
 * request. bind then finds radiogroup and recyclerview by ID and fails fast on the first absent
 * one.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class BillviewParent2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RecyclerView recyclerview;

  private BillviewParent2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radiogroup, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.radiogroup = radiogroup;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillviewParent2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillviewParent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the parent produce layout params for the root
    // without adding it, and returns the root rather than the parent. The addView below needs
    // parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.billview_parent_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillviewParent2Binding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each findViewById, a break leaves it on the view that was missing,
    // e.g. R.id.recyclerview when only the RadioGroup is found.
    missingId: {
      id = R.id.radiogroup;
      RadioGroup radiogroup = rootView.findViewById(id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      return new BillviewParent2Binding((ConstraintLayout) rootView, radiogroup, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
