/*
 * Binds the activity_scanner_bill layout, whose root is a RelativeLayout rather than a
 * LinearLayout, so getRoot returns a RelativeLayout. Both inflate overloads end in bind. bind
 * looks up the SuspendingScrollView and then the WLBButton, and throws with the resource name of
 * the first one it cannot find. A built binding has both fields non-null.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbbutton.WLBButton;
import com.nordenia.wlbcore.view.wlbsuspendingscrollview.SuspendingScrollView;
import com.nordenia.wlbmiddleware.R;

public final class ActivityScannerBillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuspendingScrollView scanBillScrollview;

  @NonNull
  public final WLBButton scanbillBtnsubmit;

  private ActivityScannerBillBinding(@NonNull RelativeLayout rootView,
      @NonNull SuspendingScrollView scanBillScrollview, @NonNull WLBButton scanbillBtnsubmit) {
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
  public static ActivityScannerBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the root is added to parent below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scanner_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerBillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are missing, this lookup fails first, so the scroll view's id is the one
      // reported.
      id = R.id.scan_bill_scrollview;
      SuspendingScrollView scanBillScrollview = rootView.findViewById(id);
      if (scanBillScrollview == null) {
        break missingId;
      }

      id = R.id.scanbill_btnsubmit;
      WLBButton scanbillBtnsubmit = rootView.findViewById(id);
      if (scanbillBtnsubmit == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout; binding a tree whose root is another class throws a
      // ClassCastException.
      return new ActivityScannerBillBinding((RelativeLayout) rootView, scanBillScrollview,
          scanbillBtnsubmit);
    }
    // Converts the last attempted id into its resource name so that the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
