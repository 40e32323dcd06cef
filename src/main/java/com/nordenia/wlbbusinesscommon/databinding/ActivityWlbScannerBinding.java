/*
 * Binds the activity_wlb_scanner layout, rooted in a RelativeLayout. It holds a nested binding for
 * an included title layout, a flashlight button, a result EditText and a plain View. inflate loads
 * the layout detached, optionally attaches it, and calls bind. bind finds each child in order and
 * wraps the included title view through LayoutProcessHandoverTitleBinding.bind before checking the
 * rest. A missing child raises NullPointerException naming its ID, and all references end up in
 * final fields.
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

public final class ActivityWlbScannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding object rather than a view, so callers reach the title's inner views through
   * this nested binding.
   */
  @NonNull
  public final LayoutProcessHandoverTitleBinding wlbScanTitle;

  @NonNull
  public final Button wlbScannerBtnFlashlight;

  @NonNull
  public final EditText wlbScannerEdtResult;

  /**
   * Typed as plain View, so callers must cast it to use anything beyond View methods.
   */
  @NonNull
  public final View wlbScannerZxingview;

  private ActivityWlbScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutProcessHandoverTitleBinding wlbScanTitle,
      @NonNull Button wlbScannerBtnFlashlight, @NonNull EditText wlbScannerEdtResult,
      @NonNull View wlbScannerZxingview) {
    this.rootView = rootView;
    this.wlbScanTitle = wlbScanTitle;
    this.wlbScannerBtnFlashlight = wlbScannerBtnFlashlight;
    this.wlbScannerEdtResult = wlbScannerEdtResult;
    this.wlbScannerZxingview = wlbScannerZxingview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWlbScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWlbScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the RelativeLayout root, which bind searches.
    View root = inflater.inflate(R.layout.activity_wlb_scanner, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWlbScannerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.wlb_scan_title;
      View wlbScanTitle = rootView.findViewById(id);
      // The title include is checked first. If it is absent, none of the other three views is
      // looked up.
      if (wlbScanTitle == null) {
        break missingId;
      }
      // Runs before the flashlight lookup, so the nested binding is created even when a later view
      // turns out to be missing and the method throws.
      LayoutProcessHandoverTitleBinding binding_wlbScanTitle = LayoutProcessHandoverTitleBinding.bind(wlbScanTitle);

      id = R.id.wlb_scanner_btn_flashlight;
      Button wlbScannerBtnFlashlight = rootView.findViewById(id);
      if (wlbScannerBtnFlashlight == null) {
        break missingId;
      }

      id = R.id.wlb_scanner_edtResult;
      EditText wlbScannerEdtResult = rootView.findViewById(id);
      if (wlbScannerEdtResult == null) {
        break missingId;
      }

      id = R.id.wlb_scanner_zxingview;
      View wlbScannerZxingview = rootView.findViewById(id);
      // The last lookup. Only when this and all earlier lookups succeed does the method construct
      // the binding.
      if (wlbScannerZxingview == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new ActivityWlbScannerBinding((RelativeLayout) rootView, binding_wlbScanTitle,
          wlbScannerBtnFlashlight, wlbScannerEdtResult, wlbScannerZxingview);
    }
    // The resource name of the last assigned ID identifies which required view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
