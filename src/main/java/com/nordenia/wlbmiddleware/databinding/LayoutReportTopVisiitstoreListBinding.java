/*
 * Gives typed access to the date chooser and the query control of
 * layout_report_top_visiitstore_list. inflate builds the tree from that layout and passes it to
 * bind. bind checks choose_date first and then query, and builds the holder only when both exist.
 * Otherwise it throws a NullPointerException naming the missing one.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.view.wlbquery.WLBQuery;
import com.nordenia.wlbbusinesscommon.view.wlbquerydate.WLBChooseDateView;
import com.nordenia.wlbmiddleware.R;

public final class LayoutReportTopVisiitstoreListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBChooseDateView chooseDate;

  @NonNull
  public final WLBQuery query;

  private LayoutReportTopVisiitstoreListBinding(@NonNull LinearLayout rootView,
      @NonNull WLBChooseDateView chooseDate, @NonNull WLBQuery query) {
    this.rootView = rootView;
    this.chooseDate = chooseDate;
    this.query = query;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportTopVisiitstoreListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportTopVisiitstoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here. Attaching is deferred to the addView call
    // below.
    View root = inflater.inflate(R.layout.layout_report_top_visiitstore_list, parent, false);
    // Setting attachToParent to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportTopVisiitstoreListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If choose_date is missing, query is never looked up, and only choose_date appears in the
    // error.
    missingId: {
      id = R.id.choose_date;
      WLBChooseDateView chooseDate = rootView.findViewById(id);
      if (chooseDate == null) {
        break missingId;
      }

      id = R.id.query;
      WLBQuery query = rootView.findViewById(id);
      if (query == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new LayoutReportTopVisiitstoreListBinding((LinearLayout) rootView, chooseDate, query);
    }
    // getResourceName produces the readable id name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
