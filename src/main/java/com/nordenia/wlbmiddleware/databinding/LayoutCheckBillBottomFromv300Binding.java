/*
 * Binds layout_check_bill_bottom_fromv300 using the same two button ids, btnmakebill and
 * btnsubmit, as LayoutCheckBillBottomBinding. Callers can handle both layouts' buttons alike,
 * though the two binding types share no type beyond ViewBinding.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class LayoutCheckBillBottomFromv300Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnmakebill;

  @NonNull
  public final Button btnsubmit;

  private LayoutCheckBillBottomFromv300Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnmakebill, @NonNull Button btnsubmit) {
    this.rootView = rootView;
    this.btnmakebill = btnmakebill;
    this.btnsubmit = btnsubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckBillBottomFromv300Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckBillBottomFromv300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by addView below rather than by the inflater; a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_check_bill_bottom_fromv300, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckBillBottomFromv300Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnmakebill;
      Button btnmakebill = rootView.findViewById(id);
      if (btnmakebill == null) {
        break missingId;
      }

      id = R.id.btnsubmit;
      Button btnsubmit = rootView.findViewById(id);
      if (btnsubmit == null) {
        break missingId;
      }

      return new LayoutCheckBillBottomFromv300Binding((LinearLayout) rootView, btnmakebill,
          btnsubmit);
    }
    // Only reached after a break, when id holds the missing button's id; getResourceName renders
    // it as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
