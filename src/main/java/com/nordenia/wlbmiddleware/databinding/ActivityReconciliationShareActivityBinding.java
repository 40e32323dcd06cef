/*
 * Exposes the two views of the activity_reconciliation_share_activity layout, a Button and a
 * RecyclerView, through a binding whose root is a LinearLayout. Both inflate overloads funnel into
 * bind. bind looks each view up by id from the root and throws a NullPointerException naming the
 * first one missing, so a returned binding always holds non-null views.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityReconciliationShareActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final RecyclerView defaultListView;

  private ActivityReconciliationShareActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnShare, @NonNull RecyclerView defaultListView) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.defaultListView = defaultListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReconciliationShareActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReconciliationShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params; attaching happens after inflation so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_reconciliation_share_activity, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReconciliationShareActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // A break leaves id at the failed lookup; if btnShare is missing, defaultListView is never
    // searched.
    missingId: {
      id = R.id.btnShare;
      Button btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.defaultListView;
      RecyclerView defaultListView = rootView.findViewById(id);
      if (defaultListView == null) {
        break missingId;
      }

      // Because the cast comes here, a root that is not a LinearLayout is rejected only once both
      // lookups have passed.
      return new ActivityReconciliationShareActivityBinding((LinearLayout) rootView, btnShare,
          defaultListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
