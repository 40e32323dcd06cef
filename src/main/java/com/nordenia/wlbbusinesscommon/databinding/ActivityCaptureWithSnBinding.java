/*
 * Binds the activity_capture_with_sn layout, a RelativeLayout root holding an SNDisplayView and a
 * ZXingView, so callers can reach both as fields. inflate builds the tree and passes its root to
 * bind. bind requires both ids before building an instance, and otherwise throws naming the first
 * one missing.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.scanner.view.SNDisplayView;

public final class ActivityCaptureWithSnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SNDisplayView sndisplyView;

  /**
   * Typed as ZXingView, so the view under zxingview must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ZXingView zxingview;

  private ActivityCaptureWithSnBinding(@NonNull RelativeLayout rootView,
      @NonNull SNDisplayView sndisplyView, @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.sndisplyView = sndisplyView;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureWithSnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureWithSnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_capture_with_sn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureWithSnBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // sndisplyView is checked first, so if both ids are absent the error names sndisplyView.
      id = R.id.sndisplyView;
      SNDisplayView sndisplyView = rootView.findViewById(id);
      if (sndisplyView == null) {
        break missingId;
      }

      id = R.id.zxingview;
      ZXingView zxingview = rootView.findViewById(id);
      if (zxingview == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout at the top of the layout; it runs only after both children
      // were found.
      return new ActivityCaptureWithSnBinding((RelativeLayout) rootView, sndisplyView, zxingview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
