/*
 * Binds the activity_report_sale_list_parent layout, whose root LinearLayout is exposed twice: as
 * the private rootView returned by getRoot and as the public activityReportSaleListParent field,
 * both the same object. Two children are resolved by id, an XExpandableListView and a FrameLayout,
 * and bind throws a NullPointerException naming whichever is missing first. Both inflate overloads
 * end in bind.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbcore.view.xlistview.XExpandableListView;

public final class ActivityReportSaleListParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView; it is taken from the root itself rather than found by id, so no
   * lookup can fail for it.
   */
  @NonNull
  public final LinearLayout activityReportSaleListParent;

  @NonNull
  public final XExpandableListView reportSaleParentExplistView;

  @NonNull
  public final FrameLayout reportSaleParentHeaderContent;

  private ActivityReportSaleListParentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityReportSaleListParent,
      @NonNull XExpandableListView reportSaleParentExplistView,
      @NonNull FrameLayout reportSaleParentHeaderContent) {
    this.rootView = rootView;
    this.activityReportSaleListParent = activityReportSaleListParent;
    this.reportSaleParentExplistView = reportSaleParentExplistView;
    this.reportSaleParentHeaderContent = reportSaleParentHeaderContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportSaleListParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportSaleListParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below so that bind receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_report_sale_list_parent, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportSaleListParentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when both children exist.
      LinearLayout activityReportSaleListParent = (LinearLayout) rootView;
      id = R.id.report_sale_parent_explistView;
      XExpandableListView reportSaleParentExplistView = rootView.findViewById(id);
      if (reportSaleParentExplistView == null) {
        break missingId;
      }

      // Reached only when the list view was found; id is overwritten so that a missing FrameLayout
      // is the one reported.
      id = R.id.report_sale_parent_header_content;
      FrameLayout reportSaleParentHeaderContent = rootView.findViewById(id);
      if (reportSaleParentHeaderContent == null) {
        break missingId;
      }

      return new ActivityReportSaleListParentBinding((LinearLayout) rootView,
          activityReportSaleListParent, reportSaleParentExplistView, reportSaleParentHeaderContent);
    }
    // getResourceName gives the full package:type/entry name of the id that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
