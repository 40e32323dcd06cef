/*
 * Binds the activity_base_detail_report layout, rooted in a LinearLayout, to seven views. These
 * are a WLBChooseDateView, a plain divider View, the queryView LinearLayout, the reportListView
 * RecyclerView, a WLBSearchView and the tvQty and tvTotal TextViews. inflate builds the tree and
 * hands the root to bind. bind resolves the ids in that order and constructs the binding only when
 * all are present, and otherwise throws naming the first missing id.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.view.wlbquerydate.WLBChooseDateView;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbmiddleware.R;

public final class ActivityBaseDetailReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBChooseDateView dateView;

  /**
   * Typed as plain View, so bind accepts any view class found under the div id.
   */
  @NonNull
  public final View div;

  @NonNull
  public final LinearLayout queryView;

  /**
   * This class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView reportListView;

  @NonNull
  public final WLBSearchView searchView;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private so instances come only from bind. tvQty and tvTotal share a type, as do rootView and
   * queryView, so swapping their positions here or in bind's call would mix them up without a
   * compile error.
   */
  private ActivityBaseDetailReportBinding(@NonNull LinearLayout rootView,
      @NonNull WLBChooseDateView dateView, @NonNull View div, @NonNull LinearLayout queryView,
      @NonNull RecyclerView reportListView, @NonNull WLBSearchView searchView,
      @NonNull TextView tvQty, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.div = div;
    this.queryView = queryView;
    this.reportListView = reportListView;
    this.searchView = searchView;
    this.tvQty = tvQty;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseDetailReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseDetailReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the optional addView below does the attaching, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_base_detail_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseDetailReportBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view just found missing; views
    // later in the order are not searched.
    missingId: {
      id = R.id.dateView;
      WLBChooseDateView dateView = rootView.findViewById(id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.div;
      View div = rootView.findViewById(id);
      if (div == null) {
        break missingId;
      }

      id = R.id.queryView;
      LinearLayout queryView = rootView.findViewById(id);
      if (queryView == null) {
        break missingId;
      }

      id = R.id.reportListView;
      RecyclerView reportListView = rootView.findViewById(id);
      if (reportListView == null) {
        break missingId;
      }

      id = R.id.searchView;
      WLBSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = rootView.findViewById(id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the LinearLayout cast fails with
      // ClassCastException for any other root type.
      return new ActivityBaseDetailReportBinding((LinearLayout) rootView, dateView, div, queryView,
          reportListView, searchView, tvQty, tvTotal);
    }
    // For an absent tvTotal, this yields a name ending in id/tvTotal, appended to the fixed
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
