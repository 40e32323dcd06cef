/*
 * Binds the activity_wlb_scan_sn_for_pda layout to two typed children: a PDABarCodeScanView and an
 * SNDisplayView. inflate loads the layout detached, optionally adds it to a parent, and calls
 * bind. bind looks up pdaView and then sndisplyView by ID. It throws NullPointerException naming
 * the first missing one, or else builds an instance whose final fields hold the LinearLayout root
 * and both children.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.scanner.view.SNDisplayView;
import com.telvolia.core.controls.PDABarCodeScanView;

public final class ActivityWlbScanSnForPdaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDABarCodeScanView pdaView;

  @NonNull
  public final SNDisplayView sndisplyView;

  private ActivityWlbScanSnForPdaBinding(@NonNull LinearLayout rootView,
      @NonNull PDABarCodeScanView pdaView, @NonNull SNDisplayView sndisplyView) {
    this.rootView = rootView;
    this.pdaView = pdaView;
    this.sndisplyView = sndisplyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWlbScanSnForPdaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWlbScanSnForPdaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root that holds pdaView and sndisplyView.
    View root = inflater.inflate(R.layout.activity_wlb_scan_sn_for_pda, parent, false);
    // attachToParent true needs a non-null parent, because addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWlbScanSnForPdaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.pdaView;
      PDABarCodeScanView pdaView = rootView.findViewById(id);
      if (pdaView == null) {
        // pdaView is resolved first. If it is missing, sndisplyView is never searched, and the
        // message names pdaView.
        break missingId;
      }

      id = R.id.sndisplyView;
      SNDisplayView sndisplyView = rootView.findViewById(id);
      if (sndisplyView == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must also be a LinearLayout or this cast throws.
      return new ActivityWlbScanSnForPdaBinding((LinearLayout) rootView, pdaView, sndisplyView);
    }
    // id is the value set just before the failing lookup, giving the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
