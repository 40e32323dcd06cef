/*
 * Binds the activity_project_list layout, a LinearLayout root, to a holder for two RecyclerViews,
 * a sum text view, a search view and a tab title view. Inflating goes through bind, which looks
 * each id up in turn. It either returns a fully populated holder or throws a NullPointerException
 * naming the first id that is missing. The fields are public final, so screens use the views
 * directly but cannot replace them.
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
import com.nordenia.wlbcore.view.WLBViewTabTitle;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewLess;
import com.nordenia.wlbmiddleware.R;

public final class ActivityProjectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All five view fields are assigned once in the private constructor. They are non-null because
   * bind returns an instance only after every lookup succeeds.
   */
  @NonNull
  public final RecyclerView recyclerViewCtypelist;

  @NonNull
  public final RecyclerView recyclerViewDeliveredlist;

  @NonNull
  public final WLBTextViewLess txtSum;

  @NonNull
  public final WLBSearchView wlbSearchView;

  @NonNull
  public final WLBViewTabTitle wlbViewTabTitle;

  private ActivityProjectListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewCtypelist,
      @NonNull RecyclerView recyclerViewDeliveredlist, @NonNull WLBTextViewLess txtSum,
      @NonNull WLBSearchView wlbSearchView, @NonNull WLBViewTabTitle wlbViewTabTitle) {
    this.rootView = rootView;
    this.recyclerViewCtypelist = recyclerViewCtypelist;
    this.recyclerViewDeliveredlist = recyclerViewDeliveredlist;
    this.txtSum = txtSum;
    this.wlbSearchView = wlbSearchView;
    this.wlbViewTabTitle = wlbViewTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout parameters for the root. Attaching happens afterwards through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_project_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup so that, after a break, it names the view that was not
    // found. For example, a layout lacking txt_sum passes both RecyclerView lookups and leaves the
    // block with id equal to R.id.txt_sum.
    missingId: {
      id = R.id.recyclerView_ctypelist;
      RecyclerView recyclerViewCtypelist = rootView.findViewById(id);
      if (recyclerViewCtypelist == null) {
        break missingId;
      }

      id = R.id.recyclerView_deliveredlist;
      RecyclerView recyclerViewDeliveredlist = rootView.findViewById(id);
      if (recyclerViewDeliveredlist == null) {
        break missingId;
      }

      id = R.id.txt_sum;
      WLBTextViewLess txtSum = rootView.findViewById(id);
      if (txtSum == null) {
        break missingId;
      }

      id = R.id.wlbSearchView;
      WLBSearchView wlbSearchView = rootView.findViewById(id);
      if (wlbSearchView == null) {
        break missingId;
      }

      id = R.id.wlbViewTabTitle;
      WLBViewTabTitle wlbViewTabTitle = rootView.findViewById(id);
      if (wlbViewTabTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new ActivityProjectListBinding((LinearLayout) rootView, recyclerViewCtypelist,
          recyclerViewDeliveredlist, txtSum, wlbSearchView, wlbViewTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
