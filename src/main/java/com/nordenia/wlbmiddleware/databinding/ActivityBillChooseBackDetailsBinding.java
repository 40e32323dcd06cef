/*
 * Binds activity_bill_choose_back_details, a RelativeLayout screen with an expandable list, a
 * select-all row with a checkbox, two dividers, a WLBRowBySelect row and a bottom panel with a
 * create button. Both inflate overloads build the tree and end in bind. bind requires all eight
 * children; after it returns, each public field refers to a view inside the root returned by
 * getRoot. Nothing is cached, so binding the same root twice gives two objects over the same
 * views.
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

import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.view.WLBCheckBox;
import com.nordenia.wlbcore.view.wlbbutton.WLBButton;
import com.nordenia.wlbcore.view.wlbdivide.WLBDivideParent;
import com.nordenia.wlbcore.view.xlistview.XExpandableListView;
import com.nordenia.wlbmiddleware.R;

public final class ActivityBillChooseBackDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final WLBButton btnCreatesalebill;

  @NonNull
  public final WLBCheckBox choosebillCheckall;

  @NonNull
  public final WLBDivideParent divider2;

  @NonNull
  public final WLBDivideParent divider3;

  /**
   * Typed as WLBRowBySelect; the view with ID ll must be of that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final WLBRowBySelect ll;

  @NonNull
  public final LinearLayout llChooseAll;

  /**
   * Typed as XExpandableListView, so the layout element with ID recycleView has to be that class
   * for bind to succeed.
   */
  @NonNull
  public final XExpandableListView recycleView;

  private ActivityBillChooseBackDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottom, @NonNull WLBButton btnCreatesalebill,
      @NonNull WLBCheckBox choosebillCheckall, @NonNull WLBDivideParent divider2,
      @NonNull WLBDivideParent divider3, @NonNull WLBRowBySelect ll,
      @NonNull LinearLayout llChooseAll, @NonNull XExpandableListView recycleView) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnCreatesalebill = btnCreatesalebill;
    this.choosebillCheckall = choosebillCheckall;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.ll = ll;
    this.llChooseAll = llChooseAll;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillChooseBackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillChooseBackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters; attaching, when requested, happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bill_choose_back_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillChooseBackDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, so breaking out leaves id on the first missing view;
    // the eight IDs are tried in the order shown, starting with bottom.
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

      id = R.id.choosebill_checkall;
      WLBCheckBox choosebillCheckall = rootView.findViewById(id);
      if (choosebillCheckall == null) {
        break missingId;
      }

      id = R.id.divider2;
      WLBDivideParent divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      WLBDivideParent divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.ll;
      WLBRowBySelect ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_chooseAll;
      LinearLayout llChooseAll = rootView.findViewById(id);
      if (llChooseAll == null) {
        break missingId;
      }

      id = R.id.recycleView;
      XExpandableListView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      // Only reached when every lookup found its view; the root itself must be a RelativeLayout or
      // this cast throws ClassCastException.
      return new ActivityBillChooseBackDetailsBinding((RelativeLayout) rootView, bottom,
          btnCreatesalebill, choosebillCheckall, divider2, divider3, ll, llChooseAll, recycleView);
    }
    // Converts the recorded ID to its full resource name so the exception says which required view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
