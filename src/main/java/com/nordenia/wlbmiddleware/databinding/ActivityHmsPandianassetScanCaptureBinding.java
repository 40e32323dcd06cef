/*
 * Binds the activity_hms_pandianasset_scan_capture layout, a RelativeLayout root holding eight
 * required children: a button, an EditText, a LinearLayout, two ImageViews, a FrameLayout, a
 * nested RelativeLayout and a text view. The inflate overloads load the layout and pass the root
 * to bind. bind looks up the children in declaration order and builds the binding only when every
 * one exists. Callers then reach the views through the public final fields and getRoot.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class ActivityHmsPandianassetScanCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WLBButtonParent btnSearch;

  @NonNull
  public final EditText edtFixusercode;

  @NonNull
  public final LinearLayout flushBtn;

  @NonNull
  public final ImageView imgScanLine;

  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final RelativeLayout rlLight;

  @NonNull
  public final ImageView scanArea;

  @NonNull
  public final WLBTextViewParent txtLight;

  private ActivityHmsPandianassetScanCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull WLBButtonParent btnSearch, @NonNull EditText edtFixusercode,
      @NonNull LinearLayout flushBtn, @NonNull ImageView imgScanLine, @NonNull FrameLayout rim,
      @NonNull RelativeLayout rlLight, @NonNull ImageView scanArea,
      @NonNull WLBTextViewParent txtLight) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.edtFixusercode = edtFixusercode;
    this.flushBtn = flushBtn;
    this.imgScanLine = imgScanLine;
    this.rim = rim;
    this.rlLight = rlLight;
    this.scanArea = scanArea;
    this.txtLight = txtLight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHmsPandianassetScanCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHmsPandianassetScanCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to derive layout params. Attachment happens separately below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hms_pandianasset_scan_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHmsPandianassetScanCaptureBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run in field order, so when several ids are absent only the first is reported. For
    // example, if both rim and txt_light are missing, the exception names rim because the block
    // exits there.
    missingId: {
      id = R.id.btn_search;
      WLBButtonParent btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edt_fixusercode;
      EditText edtFixusercode = rootView.findViewById(id);
      if (edtFixusercode == null) {
        break missingId;
      }

      id = R.id.flush_btn;
      LinearLayout flushBtn = rootView.findViewById(id);
      if (flushBtn == null) {
        break missingId;
      }

      id = R.id.img_scan_line;
      ImageView imgScanLine = rootView.findViewById(id);
      if (imgScanLine == null) {
        break missingId;
      }

      id = R.id.rim;
      FrameLayout rim = rootView.findViewById(id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.rl_light;
      RelativeLayout rlLight = rootView.findViewById(id);
      if (rlLight == null) {
        break missingId;
      }

      id = R.id.scan_area;
      ImageView scanArea = rootView.findViewById(id);
      if (scanArea == null) {
        break missingId;
      }

      id = R.id.txt_light;
      WLBTextViewParent txtLight = rootView.findViewById(id);
      if (txtLight == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new ActivityHmsPandianassetScanCaptureBinding((RelativeLayout) rootView, btnSearch,
          edtFixusercode, flushBtn, imgScanLine, rim, rlLight, scanArea, txtLight);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
