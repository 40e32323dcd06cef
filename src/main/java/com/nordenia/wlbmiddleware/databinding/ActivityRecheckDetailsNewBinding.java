/*
 * Binds the activity_recheck_details_new layout to typed fields for twelve of its child views
 * under a RelativeLayout root. The inflate overloads build the view tree and pass it to bind, and
 * bind can also be called on a tree inflated elsewhere. bind looks each view up by id. It either
 * builds the object with every reference filled or throws, naming the first id it could not find.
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
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class ActivityRecheckDetailsNewBinding implements ViewBinding {
  /**
   * Exactly the view bind received; every public field below was found by searching this view and
   * its descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All view fields are final and non-null: the constructor is private and bind reaches it only
   * after each lookup succeeded, so callers can use them without null checks.
   */
  @NonNull
  public final WLBButtonParent btnFinishedRecheck;

  @NonNull
  public final LinearLayout layoutDetailTop;

  @NonNull
  public final LinearLayout llSummary;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WLBSearchView searchView;

  @NonNull
  public final WLBTextViewParent txtBCFullName;

  @NonNull
  public final WLBTextViewParent txtBillNumber;

  @NonNull
  public final WLBTextViewParent txtDisLineName;

  @NonNull
  public final WLBTextViewParent txtKFullName;

  @NonNull
  public final WLBTextViewParent txtSummary;

  @NonNull
  public final WLBTextViewParent txtVariety;

  @NonNull
  public final WLBViewTabTitle wlbViewTabTitle;

  /**
   * Arguments are positional and six share the WLBTextViewParent type, so two of them swapped in
   * bind's call would still compile; keep this order in step with that call.
   */
  private ActivityRecheckDetailsNewBinding(@NonNull RelativeLayout rootView,
      @NonNull WLBButtonParent btnFinishedRecheck, @NonNull LinearLayout layoutDetailTop,
      @NonNull LinearLayout llSummary, @NonNull RecyclerView recyclerView,
      @NonNull WLBSearchView searchView, @NonNull WLBTextViewParent txtBCFullName,
      @NonNull WLBTextViewParent txtBillNumber, @NonNull WLBTextViewParent txtDisLineName,
      @NonNull WLBTextViewParent txtKFullName, @NonNull WLBTextViewParent txtSummary,
      @NonNull WLBTextViewParent txtVariety, @NonNull WLBViewTabTitle wlbViewTabTitle) {
    this.rootView = rootView;
    this.btnFinishedRecheck = btnFinishedRecheck;
    this.layoutDetailTop = layoutDetailTop;
    this.llSummary = llSummary;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.txtBCFullName = txtBCFullName;
    this.txtBillNumber = txtBillNumber;
    this.txtDisLineName = txtDisLineName;
    this.txtKFullName = txtKFullName;
    this.txtSummary = txtSummary;
    this.txtVariety = txtVariety;
    this.wlbViewTabTitle = wlbViewTabTitle;
  }

  /**
   * The return type narrows ViewBinding's View to RelativeLayout, so callers get layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecheckDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecheckDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because with true LayoutInflater returns the parent instead
    // of the layout's root, and bind needs that root; a given parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_recheck_details_new, parent, false);
    // Attaching is done here by hand so the root still joins the parent when asked, without
    // changing what inflate returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecheckDetailsNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the constructor call and landing
    // on the throw below; id then holds the id just tried, which is the missing one.
    missingId: {
      // Views are checked in this order, so if several are absent only the first in this sequence
      // is reported.
      id = R.id.btn_finished_recheck;
      WLBButtonParent btnFinishedRecheck = rootView.findViewById(R.id.btn_finished_recheck);
      if (btnFinishedRecheck == null) {
        break missingId;
      }

      id = R.id.layout_detail_top;
      LinearLayout layoutDetailTop = rootView.findViewById(R.id.layout_detail_top);
      if (layoutDetailTop == null) {
        break missingId;
      }

      id = R.id.llSummary;
      LinearLayout llSummary = rootView.findViewById(R.id.llSummary);
      if (llSummary == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      WLBSearchView searchView = rootView.findViewById(R.id.searchView);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.txtBCFullName;
      WLBTextViewParent txtBCFullName = rootView.findViewById(R.id.txtBCFullName);
      if (txtBCFullName == null) {
        break missingId;
      }

      id = R.id.txtBillNumber;
      WLBTextViewParent txtBillNumber = rootView.findViewById(R.id.txtBillNumber);
      if (txtBillNumber == null) {
        break missingId;
      }

      id = R.id.txtDisLineName;
      WLBTextViewParent txtDisLineName = rootView.findViewById(R.id.txtDisLineName);
      if (txtDisLineName == null) {
        break missingId;
      }

      id = R.id.txtKFullName;
      WLBTextViewParent txtKFullName = rootView.findViewById(R.id.txtKFullName);
      if (txtKFullName == null) {
        break missingId;
      }

      id = R.id.txtSummary;
      WLBTextViewParent txtSummary = rootView.findViewById(R.id.txtSummary);
      if (txtSummary == null) {
        break missingId;
      }

      id = R.id.txtVariety;
      WLBTextViewParent txtVariety = rootView.findViewById(R.id.txtVariety);
      if (txtVariety == null) {
        break missingId;
      }

      id = R.id.wlbViewTabTitle;
      WLBViewTabTitle wlbViewTabTitle = rootView.findViewById(R.id.wlbViewTabTitle);
      if (wlbViewTabTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, for example when
      // bind is given a view from another layout that happens to carry all these ids.
      return new ActivityRecheckDetailsNewBinding((RelativeLayout) rootView, btnFinishedRecheck,
          layoutDetailTop, llSummary, recyclerView, searchView, txtBCFullName, txtBillNumber,
          txtDisLineName, txtKFullName, txtSummary, txtVariety, wlbViewTabTitle);
    }
    // getResourceName returns package:type/entry, so a missing txtBillNumber yields a message
    // ending in id/txtBillNumber, and the failure surfaces here instead of as a later null access
    // in the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
