/*
 * Holds typed references into the activity_hms_scanner_capture layout: a RelativeLayout root with
 * three ImageViews, a FrameLayout and a hint TextView. Inflating goes through the overloads into
 * bind. bind finds the five children one by one and throws NullPointerException naming the first
 * missing one, instead of returning a partial binding.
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

import com.nordenia.wlbmiddleware.R;

public final class ActivityHmsScannerCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView flushBtn;

  @NonNull
  public final ImageView imgBtn;

  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final ImageView scanArea;

  @NonNull
  public final TextView txtScanHint;

  private ActivityHmsScannerCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView flushBtn, @NonNull ImageView imgBtn, @NonNull FrameLayout rim,
      @NonNull ImageView scanArea, @NonNull TextView txtScanHint) {
    this.rootView = rootView;
    this.flushBtn = flushBtn;
    this.imgBtn = imgBtn;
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
  public static ActivityHmsScannerCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHmsScannerCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the layout params
    // taken from parent. attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_hms_scanner_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHmsScannerCaptureBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // If flush_btn and img_btn are present but rim is not, id is R.id.rim when the block exits,
    // and the later lookups are never made.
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

      // The root must be a RelativeLayout; any other type fails this cast.
      return new ActivityHmsScannerCaptureBinding((RelativeLayout) rootView, flushBtn, imgBtn, rim,
          scanArea, txtScanHint);
    }
    // The id at the exit point is turned into its resource name, so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
