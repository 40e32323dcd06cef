/*
 * Binds the activity_bill_position_move layout, which holds a RecyclerView list with three select
 * rows, a save button and title and bottom containers. inflate creates the root from the layout
 * and passes it to bind. bind looks up eight views by id and builds the binding only when all of
 * them exist; otherwise it throws with the name of the first missing one. Nothing here configures
 * the views, so the RecyclerView has no adapter or layout manager until a caller sets them on the
 * recyclerView field.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbmiddleware.R;

public final class ActivityBillPositionMoveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomInfo;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final WLBRowBySelect edtKtype;

  @NonNull
  public final WLBRowBySelect edtPosition;

  @NonNull
  public final WLBRowBySelect edtPosition2;

  /**
   * The list view is handed over as found. bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout titleInfo;

  /**
   * Private, so instances come only from bind with all eight views already resolved. The argument
   * order in bind's call must match this parameter list.
   */
  private ActivityBillPositionMoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomInfo, @NonNull LinearLayout bottomPanel, @NonNull Button btnSave,
      @NonNull WLBRowBySelect edtKtype, @NonNull WLBRowBySelect edtPosition,
      @NonNull WLBRowBySelect edtPosition2, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout titleInfo) {
    this.rootView = rootView;
    this.bottomInfo = bottomInfo;
    this.bottomPanel = bottomPanel;
    this.btnSave = btnSave;
    this.edtKtype = edtKtype;
    this.edtPosition = edtPosition;
    this.edtPosition2 = edtPosition2;
    this.recyclerView = recyclerView;
    this.titleInfo = titleInfo;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root has no container layout params until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ActivityBillPositionMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillPositionMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes this return the layout's own root, not the parent.
    // The parent is used only to build layout params.
    View root = inflater.inflate(R.layout.activity_bill_position_move, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillPositionMoveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups go in a fixed order, so with several ids missing, only the earliest one is
    // reported.
    missingId: {
      id = R.id.bottomInfo;
      LinearLayout bottomInfo = rootView.findViewById(id);
      if (bottomInfo == null) {
        break missingId;
      }

      id = R.id.bottomPanel;
      LinearLayout bottomPanel = rootView.findViewById(id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtKtype;
      WLBRowBySelect edtKtype = rootView.findViewById(id);
      if (edtKtype == null) {
        break missingId;
      }

      id = R.id.edtPosition;
      WLBRowBySelect edtPosition = rootView.findViewById(id);
      if (edtPosition == null) {
        break missingId;
      }

      id = R.id.edtPosition2;
      WLBRowBySelect edtPosition2 = rootView.findViewById(id);
      if (edtPosition2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The result is cast to RecyclerView on assignment, so a different view class under this id
      // throws a ClassCastException here.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleInfo;
      LinearLayout titleInfo = rootView.findViewById(id);
      if (titleInfo == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeed. The root must be a ConstraintLayout,
      // or the cast throws.
      return new ActivityBillPositionMoveBinding((ConstraintLayout) rootView, bottomInfo,
          bottomPanel, btnSave, edtKtype, edtPosition, edtPosition2, recyclerView, titleInfo);
    }
    // id still holds the last id tried. For example, a missing recyclerView yields a resource name
    // ending in id/recyclerView, and that name is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
