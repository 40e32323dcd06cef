/*
 * Wraps the adapter_more_bill_report_options layout, whose root is a single TextView with no child
 * views to look up. inflate creates that TextView and passes it to bind. bind only checks for a
 * null root and casts it, so the binding exposes just getRoot.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class AdapterMoreBillReportOptionsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AdapterMoreBillReportOptionsBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMoreBillReportOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the TextView with no parent, so it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMoreBillReportOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed here only supplies layout params. With attachToParent true the view is added
    // below, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.adapter_more_bill_report_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMoreBillReportOptionsBinding bind(@NonNull View rootView) {
    // There are no ids to check here, so a null root is the only failure detected, thrown with the
    // message "rootView". A root of another view type fails on the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterMoreBillReportOptionsBinding((TextView) rootView);
  }
}
