/*
 * Gives typed access to a detail layout made of a LinearLayout root holding one ListView.
 * Inflation and direct binding both pass through bind, which returns an instance only when the
 * list view is present.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityFirstBillDetailCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listviewDetail;

  private ActivityFirstBillDetailCommonBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listviewDetail) {
    this.rootView = rootView;
    this.listviewDetail = listviewDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstBillDetailCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstBillDetailCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_first_bill_detail_common, parent, false);
    // The root is added by hand here because the inflation above never attaches it; a true
    // attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstBillDetailCommonBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the block breaks only when listview_detail is absent, and the
    // exception then names that ID.
    missingId: {
      id = R.id.listview_detail;
      ListView listviewDetail = rootView.findViewById(id);
      if (listviewDetail == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree with another root type throws
      // ClassCastException.
      return new ActivityFirstBillDetailCommonBinding((LinearLayout) rootView, listviewDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
