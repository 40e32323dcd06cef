/*
 * Binds the reconciliation share layout, exposing a button and a list found by id under a
 * LinearLayout root. Both inflate overloads end in bind. bind looks up the button first and then
 * the list, so a layout missing both reports the button.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbbutton.WLBButton;
import com.nordenia.wlbmiddleware.R;

public final class ActivityReconciliationShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBButton btnShare;

  @NonNull
  public final RecyclerView recycleView;

  private ActivityReconciliationShareBinding(@NonNull LinearLayout rootView,
      @NonNull WLBButton btnShare, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReconciliationShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so that the returned view is the layout root. A given parent
   * only supplies layout params until addView attaches the root, and it must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityReconciliationShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reconciliation_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReconciliationShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.btnShare;
      WLBButton btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      // The cast makes bind fail with ClassCastException if the root view is not a LinearLayout.
      return new ActivityReconciliationShareBinding((LinearLayout) rootView, btnShare, recycleView);
    }
    // Only reached through break, when id holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
