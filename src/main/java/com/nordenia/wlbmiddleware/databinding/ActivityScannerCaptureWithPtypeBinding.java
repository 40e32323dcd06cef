/*
 * Binds the activity_scanner_capture_with_ptype layout and exposes its two views as typed fields:
 * a PtypeEditView and a ZXingView. Both inflate overloads end in bind, which searches the root for
 * ptypeEditView and then zxingview. If either is absent, bind throws a NullPointerException naming
 * that ID, and no binding is created. getRoot returns the root as a RelativeLayout.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.nordenia.wlbbusinesscommon.view.PtypeEditView;
import com.nordenia.wlbmiddleware.R;

public final class ActivityScannerCaptureWithPtypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PtypeEditView ptypeEditView;

  @NonNull
  public final ZXingView zxingview;

  private ActivityScannerCaptureWithPtypeBinding(@NonNull RelativeLayout rootView,
      @NonNull PtypeEditView ptypeEditView, @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.ptypeEditView = ptypeEditView;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerCaptureWithPtypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerCaptureWithPtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only added to parent when asked, so what reaches bind is
    // always the layout's own root.
    View root = inflater.inflate(R.layout.activity_scanner_capture_with_ptype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerCaptureWithPtypeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. id is updated before each one, so a break reports the view
    // that actually failed, not an earlier one.
    missingId: {
      id = R.id.ptypeEditView;
      PtypeEditView ptypeEditView = rootView.findViewById(id);
      if (ptypeEditView == null) {
        break missingId;
      }

      id = R.id.zxingview;
      ZXingView zxingview = rootView.findViewById(id);
      if (zxingview == null) {
        break missingId;
      }

      // Reached only after both lookups have returned non-null views; the root must be a
      // RelativeLayout or the cast fails.
      return new ActivityScannerCaptureWithPtypeBinding((RelativeLayout) rootView, ptypeEditView,
          zxingview);
    }
    // With id = R.id.zxingview, the message names that resource. It never names ptypeEditView,
    // because that lookup already succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
