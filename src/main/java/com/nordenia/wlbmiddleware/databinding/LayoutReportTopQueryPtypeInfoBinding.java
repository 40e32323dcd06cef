/*
 * Exposes the query control, the query-order control and the search view of
 * layout_report_top_query_ptype_info as typed fields. inflate builds the tree, optionally attaches
 * it, and delegates to bind. bind looks up query, query_order and search_view in that order, and
 * succeeds only when all three exist under the root. Otherwise it throws a NullPointerException
 * that names the first id it missed.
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
import com.nordenia.wlbbusinesscommon.view.wlbqueryorder.WLBQueryOrder;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbmiddleware.R;

public final class LayoutReportTopQueryPtypeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBQuery query;

  @NonNull
  public final WLBQueryOrder queryOrder;

  @NonNull
  public final WLBSearchView searchView;

  private LayoutReportTopQueryPtypeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull WLBQuery query, @NonNull WLBQueryOrder queryOrder,
      @NonNull WLBSearchView searchView) {
    this.rootView = rootView;
    this.query = query;
    this.queryOrder = queryOrder;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportTopQueryPtypeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and its root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportTopQueryPtypeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, since attaching is forced off here. The real
    // attach happens below when it is requested.
    View root = inflater.inflate(R.layout.layout_report_top_query_ptype_info, parent, false);
    // A null parent combined with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportTopQueryPtypeInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is overwritten before each lookup. When a lookup breaks out, id therefore names the view
    // that was not found.
    missingId: {
      id = R.id.query;
      WLBQuery query = rootView.findViewById(id);
      if (query == null) {
        break missingId;
      }

      id = R.id.query_order;
      WLBQueryOrder queryOrder = rootView.findViewById(id);
      if (queryOrder == null) {
        break missingId;
      }

      id = R.id.search_view;
      WLBSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a differently typed root throws here even when all
      // three children were found.
      return new LayoutReportTopQueryPtypeInfoBinding((LinearLayout) rootView, query, queryOrder,
          searchView);
    }
    // The numeric id is turned into its resource name, so the message shows a name such as
    // query_order rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
