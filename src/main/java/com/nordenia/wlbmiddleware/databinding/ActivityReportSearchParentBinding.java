/*
 * Binds the activity_report_search_parent layout: the root LinearLayout, which is also exposed as
 * activityReportSearchParent, a LoadMoreListView, and an included sub-layout wrapped in its own
 * WlbLayoutBaseptypeinfosearchBinding. bind first checks that the included root exists, then hands
 * that view to the nested binding's bind before moving on to the list view, so the sub-layout's
 * views are resolved within the same call. A missing id at this level throws a
 * NullPointerException naming it.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.databinding.WlbLayoutBaseptypeinfosearchBinding;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.view.leptonview.LoadMoreListView;

public final class ActivityReportSearchParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityReportSearchParent;

  /**
   * Holds a binding object for the included layout, not the View found under billptype_searchview.
   */
  @NonNull
  public final WlbLayoutBaseptypeinfosearchBinding billptypeSearchview;

  @NonNull
  public final LoadMoreListView reportListview;

  private ActivityReportSearchParentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityReportSearchParent,
      @NonNull WlbLayoutBaseptypeinfosearchBinding billptypeSearchview,
      @NonNull LoadMoreListView reportListview) {
    this.rootView = rootView;
    this.activityReportSearchParent = activityReportSearchParent;
    this.billptypeSearchview = billptypeSearchview;
    this.reportListview = reportListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportSearchParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportSearchParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params; attaching happens below so that bind sees the
    // inflated root.
    View root = inflater.inflate(R.layout.activity_report_search_parent, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportSearchParentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      LinearLayout activityReportSearchParent = (LinearLayout) rootView;
      id = R.id.billptype_searchview;
      // Found as a plain View, since only the nested binding needs its concrete type.
      View billptypeSearchview = rootView.findViewById(id);
      if (billptypeSearchview == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged; it runs before
      // report_listview is searched, so a problem in the included layout surfaces first.
      WlbLayoutBaseptypeinfosearchBinding binding_billptypeSearchview = WlbLayoutBaseptypeinfosearchBinding.bind(billptypeSearchview);

      id = R.id.report_listview;
      LoadMoreListView reportListview = rootView.findViewById(id);
      if (reportListview == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already stored as
      // activityReportSearchParent.
      return new ActivityReportSearchParentBinding((LinearLayout) rootView,
          activityReportSearchParent, binding_billptypeSearchview, reportListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
