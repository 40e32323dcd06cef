/*
 * Gives typed, final access to five views of layout activity_pickinggoods_details_new: a
 * WLBButtonParent, a LinearLayout, a RecyclerView, a WLBSearchView and a WLBViewTabTitle. The
 * inflate overloads inflate the layout and pass its root to bind. bind finds each view by id in
 * order and throws a NullPointerException naming the first missing one; otherwise it builds the
 * binding through the private constructor.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbcore.view.WLBViewTabTitle;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbmiddleware.R;

public final class ActivityPickinggoodsDetailsNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WLBButtonParent btnFinishedPickinggoods;

  @NonNull
  public final LinearLayout layoutDetailTop;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final WLBSearchView searchview;

  @NonNull
  public final WLBViewTabTitle wlbViewTabTitle;

  /**
   * Private, so instances only come from bind after all five lookups returned non-null views.
   */
  private ActivityPickinggoodsDetailsNewBinding(@NonNull RelativeLayout rootView,
      @NonNull WLBButtonParent btnFinishedPickinggoods, @NonNull LinearLayout layoutDetailTop,
      @NonNull RecyclerView recyclerview, @NonNull WLBSearchView searchview,
      @NonNull WLBViewTabTitle wlbViewTabTitle) {
    this.rootView = rootView;
    this.btnFinishedPickinggoods = btnFinishedPickinggoods;
    this.layoutDetailTop = layoutDetailTop;
    this.recyclerview = recyclerview;
    this.searchview = searchview;
    this.wlbViewTabTitle = wlbViewTabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickinggoodsDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false and attaching is done by addView, which requires a non-null parent
   * whenever attachToParent is true.
   */
  @NonNull
  public static ActivityPickinggoodsDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pickinggoods_details_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already holding this layout. The checks run in field order, so that order
   * decides which id is reported when several are absent.
   */
  @NonNull
  public static ActivityPickinggoodsDetailsNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_finished_pickinggoods;
      WLBButtonParent btnFinishedPickinggoods = rootView.findViewById(id);
      if (btnFinishedPickinggoods == null) {
        break missingId;
      }

      id = R.id.layout_detail_top;
      LinearLayout layoutDetailTop = rootView.findViewById(id);
      if (layoutDetailTop == null) {
        break missingId;
      }

      // The list id here is recyclerview, in lower case, while activity_pickinggoods_detail uses
      // recycleView; each binding must use its own layout's R.id name.
      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.searchview;
      WLBSearchView searchview = rootView.findViewById(id);
      if (searchview == null) {
        break missingId;
      }

      id = R.id.wlbViewTabTitle;
      WLBViewTabTitle wlbViewTabTitle = rootView.findViewById(id);
      if (wlbViewTabTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new ActivityPickinggoodsDetailsNewBinding((RelativeLayout) rootView,
          btnFinishedPickinggoods, layoutDetailTop, recyclerview, searchview, wlbViewTabTitle);
    }
    // The message carries the full resource name of the missing id, for example one ending in
    // id/searchview, rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
