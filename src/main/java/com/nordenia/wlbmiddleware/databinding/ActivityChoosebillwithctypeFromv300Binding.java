/*
 * Gives typed access to the views of the activity_choosebillwithctype_fromv300 layout: a
 * RelativeLayout root and, beneath it, a WLBSearchView, a ChooseDateView, a filter Button, a
 * create Button, a check-all CheckBox, an XExpandableListView and two LinearLayout containers. The
 * inflate overloads build the view tree and pass its root to bind, which finds every required ID
 * in a fixed order and builds the binding only when none is missing. Fields are final and filled
 * once in the private constructor, so callers obtain an instance only through inflate or bind.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.controls.WLBSearchView;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.view.ChooseDateView;
import com.nordenia.wlbcore.view.xlistview.XExpandableListView;

public final class ActivityChoosebillwithctypeFromv300Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WLBSearchView bSearchView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final Button btnCreatesalebill;

  @NonNull
  public final Button btnFilterCondtion;

  @NonNull
  public final ChooseDateView chooseDateView;

  @NonNull
  public final CheckBox choosebillCheckall;

  @NonNull
  public final XExpandableListView choosebillEplistview;

  @NonNull
  public final LinearLayout llChooseAll;

  @NonNull
  public final LinearLayout llytHeaderView;

  private ActivityChoosebillwithctypeFromv300Binding(@NonNull RelativeLayout rootView,
      @NonNull WLBSearchView bSearchView, @NonNull RelativeLayout bottom,
      @NonNull Button btnCreatesalebill, @NonNull Button btnFilterCondtion,
      @NonNull ChooseDateView chooseDateView, @NonNull CheckBox choosebillCheckall,
      @NonNull XExpandableListView choosebillEplistview, @NonNull LinearLayout llChooseAll,
      @NonNull LinearLayout llytHeaderView) {
    this.rootView = rootView;
    this.bSearchView = bSearchView;
    this.bottom = bottom;
    this.btnCreatesalebill = btnCreatesalebill;
    this.btnFilterCondtion = btnFilterCondtion;
    this.chooseDateView = chooseDateView;
    this.choosebillCheckall = choosebillCheckall;
    this.choosebillEplistview = choosebillEplistview;
    this.llChooseAll = llChooseAll;
    this.llytHeaderView = llytHeaderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoosebillwithctypeFromv300Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosebillwithctypeFromv300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the view separately keeps the returned
    // View the layout root instead of the parent, so bind searches the right tree. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_choosebillwithctype_fromv300, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosebillwithctypeFromv300Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups start with bSearchView and go in field order; if bSearchView and chooseDateView are
    // both absent, the block exits at the first check with id still R.id.bSearchView, so only that
    // ID is named in the exception.
    missingId: {
      id = R.id.bSearchView;
      WLBSearchView bSearchView = rootView.findViewById(id);
      if (bSearchView == null) {
        break missingId;
      }

      id = R.id.bottom;
      RelativeLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_createsalebill;
      Button btnCreatesalebill = rootView.findViewById(id);
      if (btnCreatesalebill == null) {
        break missingId;
      }

      id = R.id.btnFilterCondtion;
      Button btnFilterCondtion = rootView.findViewById(id);
      if (btnFilterCondtion == null) {
        break missingId;
      }

      id = R.id.chooseDateView;
      // findViewById is generic and the cast happens at this assignment, so an ID bound to a view
      // of another class throws ClassCastException here instead of yielding null and reaching the
      // missing-view report.
      ChooseDateView chooseDateView = rootView.findViewById(id);
      if (chooseDateView == null) {
        break missingId;
      }

      id = R.id.choosebill_checkall;
      CheckBox choosebillCheckall = rootView.findViewById(id);
      if (choosebillCheckall == null) {
        break missingId;
      }

      id = R.id.choosebill_eplistview;
      XExpandableListView choosebillEplistview = rootView.findViewById(id);
      if (choosebillEplistview == null) {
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

      // Reached only after all nine lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ActivityChoosebillwithctypeFromv300Binding((RelativeLayout) rootView, bSearchView,
          bottom, btnCreatesalebill, btnFilterCondtion, chooseDateView, choosebillCheckall,
          choosebillEplistview, llChooseAll, llytHeaderView);
    }
    // getResourceName maps the failed numeric ID to its package:type/entry name for the message
    // and throws Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
