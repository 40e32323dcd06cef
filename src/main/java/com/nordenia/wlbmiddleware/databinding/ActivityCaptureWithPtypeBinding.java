/*
 * Binds the activity_capture_with_ptype layout: a RelativeLayout root with a PtypeEditView and a
 * ZXingView. inflate builds the view tree and hands its root to bind. bind checks ptypeEditView
 * first and zxingview second, throwing NullPointerException with the resource name of the first
 * missing one, and otherwise returns a holder whose fields are final.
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

import com.nordenia.wlbbusinesscommon.scanner.view.PtypeEditView;
import com.nordenia.wlbmiddleware.R;

public final class ActivityCaptureWithPtypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PtypeEditView ptypeEditView;

  /**
   * Unlike the field of the same name in ActivityCaptureBinding, this one is typed ZXingView, so a
   * view of any other class under the zxingview id makes bind throw ClassCastException.
   */
  @NonNull
  public final ZXingView zxingview;

  private ActivityCaptureWithPtypeBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityCaptureWithPtypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureWithPtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the layout root; the step below then adds it
    // to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_capture_with_ptype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureWithPtypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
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

      // The RelativeLayout cast is checked last, only after both ids were found.
      return new ActivityCaptureWithPtypeBinding((RelativeLayout) rootView, ptypeEditView,
          zxingview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
