/*
 * Gives typed access to the views of the activity_customer_receivable layout: a LinearLayout root
 * with two LinearLayouts, two TextViews, a RecyclerView and a WLBSearchView beneath it. The
 * inflate overloads create the tree and pass its root to bind, which looks up each required ID in
 * a fixed order and builds the binding only if every one is found; otherwise it throws naming the
 * first missing ID.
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

import com.nordenia.wlbbusinesscommon.controls.WLBSearchView;
import com.nordenia.wlbmiddleware.R;

public final class ActivityCustomerReceivableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClass;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvClass;

  /**
   * Held as a LinearLayout, so the view under R.id.tvQuery must be a LinearLayout or bind throws
   * ClassCastException at its lookup.
   */
  @NonNull
  public final LinearLayout tvQuery;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final WLBSearchView wlbSearchView;

  private ActivityCustomerReceivableBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llClass, @NonNull RecyclerView recyclerView, @NonNull TextView tvClass,
      @NonNull LinearLayout tvQuery, @NonNull TextView tvTotal,
      @NonNull WLBSearchView wlbSearchView) {
    this.rootView = rootView;
    this.llClass = llClass;
    this.recyclerView = recyclerView;
    this.tvClass = tvClass;
    this.tvQuery = tvQuery;
    this.tvTotal = tvTotal;
    this.wlbSearchView = wlbSearchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerReceivableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerReceivableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached separately so the returned View
    // stays the layout root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_customer_receivable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerReceivableBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id always holds the ID currently being looked up, so after a break it names the failed view;
    // with recyclerView and tvTotal both absent, the block exits at recyclerView and only that ID
    // is reported.
    missingId: {
      id = R.id.llClass;
      LinearLayout llClass = rootView.findViewById(id);
      if (llClass == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvClass;
      TextView tvClass = rootView.findViewById(id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tvQuery;
      LinearLayout tvQuery = rootView.findViewById(id);
      if (tvQuery == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.wlbSearchView;
      WLBSearchView wlbSearchView = rootView.findViewById(id);
      if (wlbSearchView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityCustomerReceivableBinding((LinearLayout) rootView, llClass, recyclerView,
          tvClass, tvQuery, tvTotal, wlbSearchView);
    }
    // getResourceName converts the failed numeric ID to its package:type/entry name for the
    // message and throws Resources.NotFoundException for an ID not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
