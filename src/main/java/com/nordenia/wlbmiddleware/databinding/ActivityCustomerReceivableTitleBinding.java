/*
 * Binds the activity_customer_receivable_title layout, a LinearLayout root with a query container,
 * a WLBQuery, a WLBSearchView and a total text view. Inflation builds the tree and passes its root
 * to bind, which finds the four children by id in order and builds the binding only when none is
 * missing.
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

import com.nordenia.wlbbusinesscommon.view.wlbquery.WLBQuery;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbmiddleware.R;

public final class ActivityCustomerReceivableTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llQuery;

  @NonNull
  public final WLBQuery query;

  @NonNull
  public final WLBSearchView searchView;

  @NonNull
  public final TextView tvTotal;

  private ActivityCustomerReceivableTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llQuery, @NonNull WLBQuery query, @NonNull WLBSearchView searchView,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.llQuery = llQuery;
    this.query = query;
    this.searchView = searchView;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerReceivableTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerReceivableTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, reaches bind. A true
    // attachToParent needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.activity_customer_receivable_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerReceivableTitleBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error message.
    int id;
    // The first missing view in this order ends the block. For example, if both query and tvTotal
    // are absent, the error names query.
    missingId: {
      id = R.id.ll_query;
      LinearLayout llQuery = rootView.findViewById(id);
      if (llQuery == null) {
        break missingId;
      }

      id = R.id.query;
      WLBQuery query = rootView.findViewById(id);
      if (query == null) {
        break missingId;
      }

      // The id is search_view while the field is named searchView, so a change to the id in the
      // layout has to be matched here.
      id = R.id.search_view;
      WLBSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException only
      // after all four lookups succeed.
      return new ActivityCustomerReceivableTitleBinding((LinearLayout) rootView, llQuery, query,
          searchView, tvTotal);
    }
    // Reached only through a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
