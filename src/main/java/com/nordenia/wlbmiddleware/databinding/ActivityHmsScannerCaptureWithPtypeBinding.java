/*
 * Binds the activity_hms_scanner_capture_with_ptype layout: a RelativeLayout root with two
 * ImageViews, a PtypeEditView, a FrameLayout, a scan area ImageView and a hint TextView. inflate
 * loads the layout, optionally adds it to a parent, and hands it to bind. bind resolves the six
 * children in field order and only then calls the private constructor, so every public field
 * refers to a found view.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.view.PtypeEditView;
import com.nordenia.wlbmiddleware.R;

public final class ActivityHmsScannerCaptureWithPtypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView flushBtn;

  @NonNull
  public final ImageView imgBtn;

  @NonNull
  public final PtypeEditView ptypeEditView;

  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final ImageView scanArea;

  @NonNull
  public final TextView txtScanHint;

  private ActivityHmsScannerCaptureWithPtypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView flushBtn, @NonNull ImageView imgBtn,
      @NonNull PtypeEditView ptypeEditView, @NonNull FrameLayout rim, @NonNull ImageView scanArea,
      @NonNull TextView txtScanHint) {
    this.rootView = rootView;
    this.flushBtn = flushBtn;
    this.imgBtn = imgBtn;
    this.ptypeEditView = ptypeEditView;
    this.rim = rim;
    this.scanArea = scanArea;
    this.txtScanHint = txtScanHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHmsScannerCaptureWithPtypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHmsScannerCaptureWithPtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater does not attach the view itself, while parent still supplies
    // layout params. The explicit addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_hms_scanner_capture_with_ptype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHmsScannerCaptureWithPtypeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // A layout lacking only ptypeEditView passes the first two checks and exits at the third, so
    // the message names ptypeEditView.
    missingId: {
      id = R.id.flush_btn;
      ImageView flushBtn = rootView.findViewById(id);
      if (flushBtn == null) {
        break missingId;
      }

      id = R.id.img_btn;
      ImageView imgBtn = rootView.findViewById(id);
      if (imgBtn == null) {
        break missingId;
      }

      id = R.id.ptypeEditView;
      PtypeEditView ptypeEditView = rootView.findViewById(id);
      if (ptypeEditView == null) {
        break missingId;
      }

      id = R.id.rim;
      FrameLayout rim = rootView.findViewById(id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.scan_area;
      ImageView scanArea = rootView.findViewById(id);
      if (scanArea == null) {
        break missingId;
      }

      id = R.id.txt_scan_hint;
      TextView txtScanHint = rootView.findViewById(id);
      if (txtScanHint == null) {
        break missingId;
      }

      // The private constructor is reached only when all six lookups succeed. A root that is not a
      // RelativeLayout throws ClassCastException here.
      return new ActivityHmsScannerCaptureWithPtypeBinding((RelativeLayout) rootView, flushBtn,
          imgBtn, ptypeEditView, rim, scanArea, txtScanHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
