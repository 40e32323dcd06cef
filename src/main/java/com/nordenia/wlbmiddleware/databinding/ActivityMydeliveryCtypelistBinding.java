/*
 * Binds one inflated layout with a LinearLayout root and hands out eight views from it: two linear
 * containers, two recycler lists, two custom text views, a search view and a tab title view.
 * inflate builds the tree from R.layout.activity_mydelivery_ctypelist and passes it to bind. bind
 * finds each view by id and calls the private constructor only when all eight are present. After
 * creation, callers read the public final fields directly, and the binding keeps no other state.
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
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

/**
 * "送货管理--按往来单位过滤"
 */
public final class ActivityMydeliveryCtypelistBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns it with that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llUnDeliveryBillCount;

  @NonNull
  public final RecyclerView recyclerViewCtypelist;

  @NonNull
  public final RecyclerView recyclerViewDeliveredlist;

  @NonNull
  public final WLBTextViewLess txtSum;

  @NonNull
  public final WLBTextViewParent txtUnDeliveryBillCount;

  @NonNull
  public final WLBSearchView wlbSearchView;

  @NonNull
  public final WLBViewTabTitle wlbViewTabTitle;

  /**
   * Private, so bind is the only way to get an instance; it stores the references exactly as bind
   * found them.
   */
  private ActivityMydeliveryCtypelistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llUnDeliveryBillCount,
      @NonNull RecyclerView recyclerViewCtypelist, @NonNull RecyclerView recyclerViewDeliveredlist,
      @NonNull WLBTextViewLess txtSum, @NonNull WLBTextViewParent txtUnDeliveryBillCount,
      @NonNull WLBSearchView wlbSearchView, @NonNull WLBViewTabTitle wlbViewTabTitle) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llUnDeliveryBillCount = llUnDeliveryBillCount;
    this.recyclerViewCtypelist = recyclerViewCtypelist;
    this.recyclerViewDeliveredlist = recyclerViewDeliveredlist;
    this.txtSum = txtSum;
    this.txtUnDeliveryBillCount = txtUnDeliveryBillCount;
    this.wlbSearchView = wlbSearchView;
    this.wlbViewTabTitle = wlbViewTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMydeliveryCtypelistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a parent and is never
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMydeliveryCtypelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach set to false yields the layout's own root rather
    // than parent, which is the view bind expects to search.
    View root = inflater.inflate(R.layout.activity_mydelivery_ctypelist, parent, false);
    if (attachToParent) {
      // Attachment happens only on request, and a true flag with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMydeliveryCtypelistBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, so when several views are missing, only the first one checked is
    // named; a lost llBottom would be reported even if wlbViewTabTitle were missing too.
    missingId: {
      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llUnDeliveryBillCount;
      LinearLayout llUnDeliveryBillCount = rootView.findViewById(id);
      if (llUnDeliveryBillCount == null) {
        break missingId;
      }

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
      // findViewById is generic, so the cast to WLBTextViewLess happens on assignment; a view with
      // this id but an incompatible class throws ClassCastException instead of reaching the null
      // check.
      WLBTextViewLess txtSum = rootView.findViewById(id);
      if (txtSum == null) {
        break missingId;
      }

      id = R.id.txtUnDeliveryBillCount;
      WLBTextViewParent txtUnDeliveryBillCount = rootView.findViewById(id);
      if (txtUnDeliveryBillCount == null) {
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

      // Reached only after all eight checks pass, so no field of the new binding is null.
      return new ActivityMydeliveryCtypelistBinding((LinearLayout) rootView, llBottom,
          llUnDeliveryBillCount, recyclerViewCtypelist, recyclerViewDeliveredlist, txtSum,
          txtUnDeliveryBillCount, wlbSearchView, wlbViewTabTitle);
    }
    // id still holds the value from the last lookup attempted, which is the one that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
