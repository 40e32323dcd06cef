/*
 * Binds the activity_bill_record_count_parent layout, whose RelativeLayout root holds a
 * RecyclerView and a LinearLayout that bind finds by id. Both inflate overloads create the tree
 * and delegate to bind, so every path checks the two children before a binding exists.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityBillRecordCountParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView llRecordDetail;

  @NonNull
  public final LinearLayout llRecordTitle;

  private ActivityBillRecordCountParentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView llRecordDetail, @NonNull LinearLayout llRecordTitle) {
    this.rootView = rootView;
    this.llRecordDetail = llRecordDetail;
    this.llRecordTitle = llRecordTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillRecordCountParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillRecordCountParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps its layout params. The optional addView after
    // this is the only attach.
    View root = inflater.inflate(R.layout.activity_bill_record_count_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillRecordCountParentBinding bind(@NonNull View rootView) {
    // Two lookups run in order, detail then title. A miss breaks out with id left at the view not
    // found, so only the first absent view is named.
    int id;
    missingId: {
      id = R.id.ll_record_detail;
      RecyclerView llRecordDetail = rootView.findViewById(id);
      if (llRecordDetail == null) {
        break missingId;
      }

      id = R.id.ll_record_title;
      LinearLayout llRecordTitle = rootView.findViewById(id);
      if (llRecordTitle == null) {
        break missingId;
      }

      return new ActivityBillRecordCountParentBinding((RelativeLayout) rootView, llRecordDetail,
          llRecordTitle);
    }
    // Only a null child gets here; a present child of the wrong type fails earlier with
    // ClassCastException.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
