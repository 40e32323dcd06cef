/*
 * Binds the activity_capture layout: a RelativeLayout root holding btn_flashlight, the EditText
 * wlb_scanner_edtResult and the zxingview view. inflate produces the root and passes it to bind.
 * bind looks up the three ids in that order and throws NullPointerException naming the first one
 * missing; otherwise it wraps the views in an instance whose fields are final.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFlashlight;

  @NonNull
  public final EditText wlbScannerEdtResult;

  /**
   * Typed only as View, so callers must cast to reach anything beyond View methods;
   * ActivityCaptureWithPtypeBinding binds the same id name as a ZXingView.
   */
  @NonNull
  public final View zxingview;

  private ActivityCaptureBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFlashlight,
      @NonNull EditText wlbScannerEdtResult, @NonNull View zxingview) {
    this.rootView = rootView;
    this.btnFlashlight = btnFlashlight;
    this.wlbScannerEdtResult = wlbScannerEdtResult;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand only when asked, so the RelativeLayout root, not
    // parent, reaches bind; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_flashlight;
      Button btnFlashlight = rootView.findViewById(id);
      if (btnFlashlight == null) {
        break missingId;
      }

      id = R.id.wlb_scanner_edtResult;
      EditText wlbScannerEdtResult = rootView.findViewById(id);
      if (wlbScannerEdtResult == null) {
        break missingId;
      }

      // Because the local is a plain View, any widget under this id is accepted, and a missing id
      // is the only way this lookup can fail.
      id = R.id.zxingview;
      View zxingview = rootView.findViewById(id);
      if (zxingview == null) {
        break missingId;
      }

      return new ActivityCaptureBinding((RelativeLayout) rootView, btnFlashlight,
          wlbScannerEdtResult, zxingview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
