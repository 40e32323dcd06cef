/*
 * Binds the business_bill_alert_inputnumwhenscanbarcode layout, giving access to its LinearLayout
 * root, a LinearLayout with ID content and a PtypeEditView, plus the root again as
 * qtydialogLayout. Every path through the inflate overloads reaches bind, which finds content and
 * then ptypeEditView. It throws if either is missing.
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
import com.nordenia.wlbbusinesscommon.scanner.view.PtypeEditView;

public final class BusinessBillAlertInputnumwhenscanbarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final PtypeEditView ptypeEditView;

  @NonNull
  public final LinearLayout qtydialogLayout;

  private BusinessBillAlertInputnumwhenscanbarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull PtypeEditView ptypeEditView,
      @NonNull LinearLayout qtydialogLayout) {
    this.rootView = rootView;
    this.content = content;
    this.ptypeEditView = ptypeEditView;
    this.qtydialogLayout = qtydialogLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessBillAlertInputnumwhenscanbarcodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessBillAlertInputnumwhenscanbarcodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the call returns the layout root for bind, while the
    // parent only supplies layout params. Attachment happens below when requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.business_bill_alert_inputnumwhenscanbarcode, parent, 
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessBillAlertInputnumwhenscanbarcodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content is searched first, so if both children are absent the message names R.id.content.
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ptypeEditView;
      PtypeEditView ptypeEditView = rootView.findViewById(id);
      if (ptypeEditView == null) {
        break missingId;
      }

      // qtydialogLayout is the root itself, taken by cast after the lookups; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout qtydialogLayout = (LinearLayout) rootView;

      return new BusinessBillAlertInputnumwhenscanbarcodeBinding((LinearLayout) rootView, content,
          ptypeEditView, qtydialogLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
