/*
 * Binds activity_bill_choose_order_details, a RelativeLayout screen with a header holding a search
 * view, a query view and a date chooser, an expandable list, a select-all row with a checkbox and
 * a bottom panel with a create button. The inflate overloads create the tree and both end in bind,
 * which finds the nine required children by ID in a fixed order. If all nine are present, bind
 * hands them to the private constructor. Otherwise it throws naming the first missing one, so a
 * returned binding never has a null field. getRoot returns the top RelativeLayout for installing
 * as content.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.view.wlbquery.WLBQuery;
import com.nordenia.wlbbusinesscommon.view.wlbquerydate.WLBChooseDateView;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbcore.view.WLBCheckBox;
import com.nordenia.wlbcore.view.wlbbutton.WLBButton;
import com.nordenia.wlbcore.view.xlistview.XExpandableListView;
import com.nordenia.wlbmiddleware.R;

public final class ActivityBillChooseOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final WLBButton btnCreatesalebill;

  /**
   * Typed as WLBChooseDateView; if the view with ID choose_date is of another class, bind throws
   * ClassCastException when it is assigned.
   */
  @NonNull
  public final WLBChooseDateView chooseDate;

  @NonNull
  public final WLBCheckBox choosebillCheckall;

  @NonNull
  public final LinearLayout llChooseAll;

  @NonNull
  public final LinearLayout llytHeaderView;

  /**
   * Holds the view with ID query, which must be a WLBQuery for bind to succeed.
   */
  @NonNull
  public final WLBQuery query;

  @NonNull
  public final XExpandableListView recycleView;

  @NonNull
  public final WLBSearchView searchView;

  private ActivityBillChooseOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottom, @NonNull WLBButton btnCreatesalebill,
      @NonNull WLBChooseDateView chooseDate, @NonNull WLBCheckBox choosebillCheckall,
      @NonNull LinearLayout llChooseAll, @NonNull LinearLayout llytHeaderView,
      @NonNull WLBQuery query, @NonNull XExpandableListView recycleView,
      @NonNull WLBSearchView searchView) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnCreatesalebill = btnCreatesalebill;
    this.chooseDate = chooseDate;
    this.choosebillCheckall = choosebillCheckall;
    this.llChooseAll = llChooseAll;
    this.llytHeaderView = llytHeaderView;
    this.query = query;
    this.recycleView = recycleView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillChooseOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillChooseOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; the addView below does the attaching and throws
    // NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_bill_choose_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillChooseOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the nine lookups, so after a break it names the view that
    // was not found; if both choose_date and search_view were missing, only choose_date would be
    // reported because it is tried earlier.
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_createsalebill;
      WLBButton btnCreatesalebill = rootView.findViewById(id);
      if (btnCreatesalebill == null) {
        break missingId;
      }

      id = R.id.choose_date;
      WLBChooseDateView chooseDate = rootView.findViewById(id);
      if (chooseDate == null) {
        break missingId;
      }

      id = R.id.choosebill_checkall;
      WLBCheckBox choosebillCheckall = rootView.findViewById(id);
      if (choosebillCheckall == null) {
        break missingId;
      }

      id = R.id.ll_chooseAll;
      LinearLayout llChooseAll = rootView.findViewById(id);
      if (llChooseAll == null) {
        break missingId;
      }

      id = R.id.llyt_header_view;
      LinearLayout llytHeaderView = rootView.findViewById(id);
      if (llytHeaderView == null) {
        break missingId;
      }

      id = R.id.query;
      WLBQuery query = rootView.findViewById(id);
      if (query == null) {
        break missingId;
      }

      id = R.id.recycleView;
      XExpandableListView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.search_view;
      WLBSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeeded; the cast requires the root to be the
      // RelativeLayout itself, not one of its children.
      return new ActivityBillChooseOrderDetailsBinding((RelativeLayout) rootView, bottom,
          btnCreatesalebill, chooseDate, choosebillCheckall, llChooseAll, llytHeaderView, query,
          recycleView, searchView);
    }
    // The recorded ID is resolved to its package:type/entry name so the NullPointerException
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
