/*
 * Binds the activity_common_scan layout, whose root is a RelativeLayout, to typed fields for a
 * flashlight button, a result EditText and a view typed only as View. inflate builds the tree and
 * passes its root to bind. bind looks up the three children by ID and constructs the instance, or
 * throws a NullPointerException naming the first missing ID.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class ActivityCommonScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFlashlight;

  @NonNull
  public final EditText wlbScannerEdtResult;

  /**
   * Typed only as View, so code needing the concrete scanner type has to cast it.
   */
  @NonNull
  public final View zxingview;

  private ActivityCommonScanBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFlashlight,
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
  public static ActivityCommonScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached, and the root is added by hand when
    // requested; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_common_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonScanBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in field order. If btn_flashlight and wlb_scanner_edtResult are found but
    // zxingview is not, id ends as R.id.zxingview and the message names it.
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

      id = R.id.zxingview;
      View zxingview = rootView.findViewById(id);
      if (zxingview == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all three lookups, so a missing child is reported
      // ahead of a wrong root type.
      return new ActivityCommonScanBinding((RelativeLayout) rootView, btnFlashlight,
          wlbScannerEdtResult, zxingview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
