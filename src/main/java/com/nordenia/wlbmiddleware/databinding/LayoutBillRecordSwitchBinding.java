/*
 * Binds the layout_bill_record_switch layout: inflate builds the tree, and bind finds a title
 * TextView and a plain View under the root LinearLayout and stores them in public final fields.
 * bind throws a NullPointerException naming the id of whichever lookup fails first.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class LayoutBillRecordSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recordTitle;

  /**
   * Typed as a plain View, so any widget class carrying the view_checked id satisfies the lookup.
   */
  @NonNull
  public final View viewChecked;

  private LayoutBillRecordSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recordTitle, @NonNull View viewChecked) {
    this.rootView = rootView;
    this.recordTitle = recordTitle;
    this.viewChecked = viewChecked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBillRecordSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBillRecordSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root manually, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_bill_record_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBillRecordSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.record_title;
      TextView recordTitle = rootView.findViewById(id);
      if (recordTitle == null) {
        break missingId;
      }

      id = R.id.view_checked;
      View viewChecked = rootView.findViewById(id);
      if (viewChecked == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here.
      return new LayoutBillRecordSwitchBinding((LinearLayout) rootView, recordTitle, viewChecked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
