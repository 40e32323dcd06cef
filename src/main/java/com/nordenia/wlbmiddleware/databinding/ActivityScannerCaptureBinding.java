/*
 * Gives typed access to the four views of the activity_scanner_capture layout: flush_btn, img_btn,
 * rim and scan_area. Either inflate overload builds the view tree and passes its root to bind,
 * which looks the views up in that fixed order and stops at the first one it cannot find. The
 * private constructor is called only from bind, after all four lookups have succeeded, so every
 * public field is non-null for the life of the binding. The root view is kept privately and
 * exposed through getRoot as a RelativeLayout.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityScannerCaptureBinding implements ViewBinding {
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

  private ActivityScannerCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView flushBtn, @NonNull ImageView imgBtn, @NonNull FrameLayout rim,
      @NonNull ImageView scanArea) {
    this.rootView = rootView;
    this.flushBtn = flushBtn;
    this.imgBtn = imgBtn;
    this.rim = rim;
    this.scanArea = scanArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached root, so no parent supplies layout params for
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attach set to false; the root is added by hand below. Passing the
    // parent still lets it build the root's layout params, and the root view itself is what comes
    // back. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_scanner_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerCaptureBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error below while id still
    // holds the ID that was not found.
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

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityScannerCaptureBinding((RelativeLayout) rootView, flushBtn, imgBtn, rim,
          scanArea);
    }
    // Only reached by a break; for example, a layout with no rim view arrives here with id equal
    // to R.id.rim, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
