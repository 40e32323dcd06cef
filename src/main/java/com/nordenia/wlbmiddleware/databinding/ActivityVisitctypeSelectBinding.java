/*
 * Wraps the visitctype selection layout. Its LinearLayout root holds two WLBButtonParent buttons,
 * a RecyclerView list and a WLBSearchView. inflate builds the tree from
 * R.layout.activity_visitctype_select and hands the root to bind. bind resolves the four children
 * in field order and stores them in final fields. A missing child stops binding with an exception
 * naming its id, so a returned binding always has all four views.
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

import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbmiddleware.R;

public final class ActivityVisitctypeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBButtonParent btnLatestadd;

  @NonNull
  public final WLBButtonParent btnNearest;

  /**
   * No adapter or layout manager is attached here; the caller must set both for the list to
   * display.
   */
  @NonNull
  public final RecyclerView recyclerViewCtypelist;

  @NonNull
  public final WLBSearchView wlbSearchView;

  private ActivityVisitctypeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull WLBButtonParent btnLatestadd, @NonNull WLBButtonParent btnNearest,
      @NonNull RecyclerView recyclerViewCtypelist, @NonNull WLBSearchView wlbSearchView) {
    this.rootView = rootView;
    this.btnLatestadd = btnLatestadd;
    this.btnNearest = btnNearest;
    this.recyclerViewCtypelist = recyclerViewCtypelist;
    this.wlbSearchView = wlbSearchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitctypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so the parent only provides layout parameters. When attachToParent is
   * set, addView attaches the root afterwards, before bind runs.
   */
  @NonNull
  public static ActivityVisitctypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_visitctype_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is btn_Latestadd, btn_Nearest, recyclerView_ctypelist, wlbSearchView. Ids are
   * matched exactly as declared, including their capital letters.
   */
  @NonNull
  public static ActivityVisitctypeSelectBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error names the view.
    int id;
    missingId: {
      id = R.id.btn_Latestadd;
      WLBButtonParent btnLatestadd = rootView.findViewById(id);
      if (btnLatestadd == null) {
        break missingId;
      }

      id = R.id.btn_Nearest;
      WLBButtonParent btnNearest = rootView.findViewById(id);
      if (btnNearest == null) {
        break missingId;
      }

      id = R.id.recyclerView_ctypelist;
      RecyclerView recyclerViewCtypelist = rootView.findViewById(id);
      if (recyclerViewCtypelist == null) {
        break missingId;
      }

      id = R.id.wlbSearchView;
      WLBSearchView wlbSearchView = rootView.findViewById(id);
      if (wlbSearchView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // has already succeeded.
      return new ActivityVisitctypeSelectBinding((LinearLayout) rootView, btnLatestadd, btnNearest,
          recyclerViewCtypelist, wlbSearchView);
    }
    // Example: if btn_Latestadd is found and btn_Nearest is not, id holds R.id.btn_Nearest when
    // the block is left. The list and the search view are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
