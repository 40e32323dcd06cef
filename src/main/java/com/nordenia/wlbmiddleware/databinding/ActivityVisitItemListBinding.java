/*
 * Binds the activity_visit_item_list layout, a RelativeLayout root holding a Button and a
 * GridView. inflate creates the tree and passes it to bind. bind finds the button and then the
 * grid beneath the root, and builds the binding only if both exist; otherwise it throws with the
 * first missing ID.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityVisitItemListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnVisitItem;

  @NonNull
  public final GridView visitItemsGrid;

  private ActivityVisitItemListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnVisitItem, @NonNull GridView visitItemsGrid) {
    this.rootView = rootView;
    this.btnVisitItem = btnVisitItem;
    this.visitItemsGrid = visitItemsGrid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_visit_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitItemListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Lookups run in field order, so if both views are absent the message names btn_visit_item,
    // the first one checked. id keeps the last ID tried, which is the value the error path reads.
    missingId: {
      id = R.id.btn_visit_item;
      Button btnVisitItem = rootView.findViewById(id);
      if (btnVisitItem == null) {
        break missingId;
      }

      id = R.id.visit_items_grid;
      GridView visitItemsGrid = rootView.findViewById(id);
      if (visitItemsGrid == null) {
        break missingId;
      }

      return new ActivityVisitItemListBinding((RelativeLayout) rootView, btnVisitItem,
          visitItemsGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
