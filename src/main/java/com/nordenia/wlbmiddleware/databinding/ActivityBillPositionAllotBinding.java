/*
 * Binds the activity_bill_position_allot layout: a ConstraintLayout root holding three
 * LinearLayouts, two Buttons and a RecyclerView. Callers get a binding either by inflating through
 * inflate, which passes the new root to bind, or by calling bind on an existing tree. bind checks
 * the six views in field order and returns an instance only when all are present, so every public
 * field is non-null afterwards.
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

import com.nordenia.wlbmiddleware.R;

public final class ActivityBillPositionAllotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomInfo;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final Button btnAddNew;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout titleInfo;

  /**
   * Private, and reached only from bind with arguments that have already been checked for null.
   */
  private ActivityBillPositionAllotBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomInfo, @NonNull LinearLayout bottomPanel,
      @NonNull Button btnAddNew, @NonNull Button btnSave, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout titleInfo) {
    this.rootView = rootView;
    this.bottomInfo = bottomInfo;
    this.bottomPanel = bottomPanel;
    this.btnAddNew = btnAddNew;
    this.btnSave = btnSave;
    this.recyclerView = recyclerView;
    this.titleInfo = titleInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so the root has no layout parameters
   * from a container.
   */
  @NonNull
  public static ActivityBillPositionAllotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillPositionAllotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs. When
    // attachToParent is true the root is added to parent afterwards, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.activity_bill_position_allot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillPositionAllotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if recyclerView and titleInfo are both missing, the checks stop at recyclerView,
    // and the message names only that id.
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

      id = R.id.btnAddNew;
      Button btnAddNew = rootView.findViewById(id);
      if (btnAddNew == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleInfo;
      LinearLayout titleInfo = rootView.findViewById(id);
      if (titleInfo == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ActivityBillPositionAllotBinding((ConstraintLayout) rootView, bottomInfo,
          bottomPanel, btnAddNew, btnSave, recyclerView, titleInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
