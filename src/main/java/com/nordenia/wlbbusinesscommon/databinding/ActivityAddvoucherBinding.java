/*
 * Binds the add-voucher layout's LinearLayout root to an AutoFlowLayout and an inner LinearLayout.
 * Callers get an instance from inflate, which creates the tree under an optional parent, or from
 * bind on a tree they already hold. Both routes end in bind, which checks the two IDs in field
 * order before the constructor runs.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.view.autoflowlayout.AutoFlowLayout;

public final class ActivityAddvoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoFlowLayout flVoucher;

  @NonNull
  public final LinearLayout llAddvoucher;

  private ActivityAddvoucherBinding(@NonNull LinearLayout rootView,
      @NonNull AutoFlowLayout flVoucher, @NonNull LinearLayout llAddvoucher) {
    this.rootView = rootView;
    this.flVoucher = flVoucher;
    this.llAddvoucher = llAddvoucher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddvoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddvoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null only while attachToParent is false; it affects layout params, not
    // which view is returned.
    View root = inflater.inflate(R.layout.activity_addvoucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddvoucherBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.fl_voucher;
      // findViewById is generic, so the result is cast to AutoFlowLayout on assignment. A view of
      // another class under fl_voucher throws ClassCastException, not the missing-view message.
      AutoFlowLayout flVoucher = rootView.findViewById(id);
      if (flVoucher == null) {
        break missingId;
      }

      id = R.id.ll_addvoucher;
      // Checked only after fl_voucher is found; if this one is absent, id is ll_addvoucher and the
      // message names it.
      LinearLayout llAddvoucher = rootView.findViewById(id);
      if (llAddvoucher == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a LinearLayout.
      return new ActivityAddvoucherBinding((LinearLayout) rootView, flVoucher, llAddvoucher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
