/*
 * Binds the activity_bill_position_allot_chose_ptype_info layout: a ConstraintLayout root with two
 * LinearLayouts and a RecyclerView. inflate creates the tree and passes its root to bind. bind
 * finds the three views under that root and builds the binding only when all of them exist;
 * otherwise it throws with the first missing id.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityBillPositionAllotChosePtypeInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout titleInfo;

  private ActivityBillPositionAllotChosePtypeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomInfo, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout titleInfo) {
    this.rootView = rootView;
    this.bottomInfo = bottomInfo;
    this.recyclerView = recyclerView;
    this.titleInfo = titleInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillPositionAllotChosePtypeInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillPositionAllotChosePtypeInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so root is the layout's own root. Attaching happens next,
    // and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bill_position_allot_chose_ptype_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillPositionAllotChosePtypeInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run bottomInfo, then recyclerView, then titleInfo. If recyclerView and titleInfo
    // are both absent, id ends at R.id.recyclerView and only that name is reported.
    missingId: {
      id = R.id.bottomInfo;
      LinearLayout bottomInfo = rootView.findViewById(id);
      if (bottomInfo == null) {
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

      // Reached only when all three lookups return non-null views. The cast requires the root to
      // be a ConstraintLayout, and any other type throws ClassCastException.
      return new ActivityBillPositionAllotChosePtypeInfoBinding((ConstraintLayout) rootView,
          bottomInfo, recyclerView, titleInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
