/*
 * Binds the activity_scan_bill_aty layout, whose root is a RelativeLayout, to a
 * SuspendingScrollView and a Button. Both inflate overloads end in bind, which looks up
 * scan_bill_scrollview and then scanbill_btnsubmit, builds the binding only when both are found,
 * and otherwise throws a NullPointerException naming the first missing id.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbcore.view.wlbsuspendingscrollview.SuspendingScrollView;

public final class ActivityScanBillAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup assigns to this type, so the view under scan_bill_scrollview must be a
   * SuspendingScrollView or the assignment throws ClassCastException.
   */
  @NonNull
  public final SuspendingScrollView scanBillScrollview;

  @NonNull
  public final Button scanbillBtnsubmit;

  private ActivityScanBillAtyBinding(@NonNull RelativeLayout rootView,
      @NonNull SuspendingScrollView scanBillScrollview, @NonNull Button scanbillBtnsubmit) {
    this.rootView = rootView;
    this.scanBillScrollview = scanBillScrollview;
    this.scanbillBtnsubmit = scanbillBtnsubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBillAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBillAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attachment happens through addView, so bind gets the
    // root view in both cases.
    View root = inflater.inflate(R.layout.activity_scan_bill_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBillAtyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // If scan_bill_scrollview is missing, id is still R.id.scan_bill_scrollview at the break and
    // the button lookup never runs.
    missingId: {
      id = R.id.scan_bill_scrollview;
      SuspendingScrollView scanBillScrollview = rootView.findViewById(id);
      if (scanBillScrollview == null) {
        break missingId;
      }

      id = R.id.scanbill_btnsubmit;
      Button scanbillBtnsubmit = rootView.findViewById(id);
      if (scanbillBtnsubmit == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout or the cast throws ClassCastException.
      return new ActivityScanBillAtyBinding((RelativeLayout) rootView, scanBillScrollview,
          scanbillBtnsubmit);
    }
    // The int id becomes its package:type/entry name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
