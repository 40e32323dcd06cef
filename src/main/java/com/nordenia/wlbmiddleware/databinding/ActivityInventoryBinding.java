/*
 * Turns the activity_inventory layout into a view tree and keeps direct references to fourteen of
 * its child views, plus its RelativeLayout root. The inflate overloads build the tree and pass its
 * root to bind. bind finds each child by ID and hands them all to the private constructor, which
 * stores them in public final fields. Callers then read views through these fields instead of
 * searching again, and use getRoot to attach the tree to a window or container. bind also accepts
 * a tree inflated elsewhere, but only if every listed ID is present and the root is a
 * RelativeLayout.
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

import com.nordenia.wlbbusinesscommon.view.wlbqueryorder.WLBQueryOrder;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class ActivityInventoryBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private and reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WLBButtonParent btnCompleteInventory;

  @NonNull
  public final WLBButtonParent btnOneKeyInventory;

  @NonNull
  public final RecyclerView detailListView;

  @NonNull
  public final LinearLayout layoutReportBottom;

  @NonNull
  public final LinearLayout layoutReportTop;

  @NonNull
  public final LinearLayout linearShadow;

  @NonNull
  public final LinearLayout llCondition;

  @NonNull
  public final WLBQueryOrder queryOrder;

  @NonNull
  public final WLBQueryOrder queryOver;

  @NonNull
  public final WLBSearchView searchView;

  @NonNull
  public final WLBTextViewParent tvBCFullName;

  @NonNull
  public final WLBTextViewParent tvBillNumber;

  @NonNull
  public final WLBTextViewParent tvDispalyName;

  @NonNull
  public final WLBTextViewParent tvSummary;

  /**
   * Private, so bind is the only way to build an instance. Every field therefore comes from a
   * lookup that returned non-null, and none can hold null.
   */
  private ActivityInventoryBinding(@NonNull RelativeLayout rootView,
      @NonNull WLBButtonParent btnCompleteInventory, @NonNull WLBButtonParent btnOneKeyInventory,
      @NonNull RecyclerView detailListView, @NonNull LinearLayout layoutReportBottom,
      @NonNull LinearLayout layoutReportTop, @NonNull LinearLayout linearShadow,
      @NonNull LinearLayout llCondition, @NonNull WLBQueryOrder queryOrder,
      @NonNull WLBQueryOrder queryOver, @NonNull WLBSearchView searchView,
      @NonNull WLBTextViewParent tvBCFullName, @NonNull WLBTextViewParent tvBillNumber,
      @NonNull WLBTextViewParent tvDispalyName, @NonNull WLBTextViewParent tvSummary) {
    this.rootView = rootView;
    this.btnCompleteInventory = btnCompleteInventory;
    this.btnOneKeyInventory = btnOneKeyInventory;
    this.detailListView = detailListView;
    this.layoutReportBottom = layoutReportBottom;
    this.layoutReportTop = layoutReportTop;
    this.linearShadow = linearShadow;
    this.llCondition = llCondition;
    this.queryOrder = queryOrder;
    this.queryOver = queryOver;
    this.searchView = searchView;
    this.tvBCFullName = tvBCFullName;
    this.tvBillNumber = tvBillNumber;
    this.tvDispalyName = tvDispalyName;
    this.tvSummary = tvSummary;
  }

  /**
   * Returns the same object bind received, so this is the view to pass to setContentView or
   * addView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. With true, LayoutInflater returns the parent instead of
    // the layout's own root, and bind needs the root. A non-null parent still lets LayoutInflater
    // give the root matching layout params.
    View root = inflater.inflate(R.layout.activity_inventory, parent, false);
    // Attachment is done here by a separate addView, after inflation is complete.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById call searches rootView and all its descendants. The order of the checks
   * below decides which ID is reported when several are missing.
   */
  @NonNull
  public static ActivityInventoryBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup leave with break, jumping past the constructor call
    // to the error path below. At that point id still holds the ID of the lookup that failed.
    missingId: {
      id = R.id.btnCompleteInventory;
      WLBButtonParent btnCompleteInventory = rootView.findViewById(id);
      if (btnCompleteInventory == null) {
        break missingId;
      }

      id = R.id.btnOneKeyInventory;
      WLBButtonParent btnOneKeyInventory = rootView.findViewById(id);
      if (btnOneKeyInventory == null) {
        break missingId;
      }

      id = R.id.detailListView;
      RecyclerView detailListView = rootView.findViewById(id);
      if (detailListView == null) {
        break missingId;
      }

      // Resource IDs such as layout_report_bottom use underscores while the fields use camel case,
      // so the R.id constant follows the name in the layout file, not the field.
      id = R.id.layout_report_bottom;
      LinearLayout layoutReportBottom = rootView.findViewById(id);
      if (layoutReportBottom == null) {
        break missingId;
      }

      id = R.id.layout_report_top;
      LinearLayout layoutReportTop = rootView.findViewById(id);
      if (layoutReportTop == null) {
        break missingId;
      }

      id = R.id.linear_shadow;
      LinearLayout linearShadow = rootView.findViewById(id);
      if (linearShadow == null) {
        break missingId;
      }

      id = R.id.ll_condition;
      LinearLayout llCondition = rootView.findViewById(id);
      if (llCondition == null) {
        break missingId;
      }

      id = R.id.query_order;
      WLBQueryOrder queryOrder = rootView.findViewById(id);
      if (queryOrder == null) {
        break missingId;
      }

      // queryOrder and queryOver share the WLBQueryOrder type and differ only by ID, so swapping
      // these two constants would still compile.
      id = R.id.query_over;
      WLBQueryOrder queryOver = rootView.findViewById(id);
      if (queryOver == null) {
        break missingId;
      }

      id = R.id.searchView;
      WLBSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvBCFullName;
      WLBTextViewParent tvBCFullName = rootView.findViewById(id);
      if (tvBCFullName == null) {
        break missingId;
      }

      id = R.id.tvBillNumber;
      WLBTextViewParent tvBillNumber = rootView.findViewById(id);
      if (tvBillNumber == null) {
        break missingId;
      }

      id = R.id.tvDispalyName;
      WLBTextViewParent tvDispalyName = rootView.findViewById(id);
      if (tvDispalyName == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      WLBTextViewParent tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The cast assumes the layout's
      // root is a RelativeLayout and throws ClassCastException otherwise.
      return new ActivityInventoryBinding((RelativeLayout) rootView, btnCompleteInventory,
          btnOneKeyInventory, detailListView, layoutReportBottom, layoutReportTop, linearShadow,
          llCondition, queryOrder, queryOver, searchView, tvBCFullName, tvBillNumber, tvDispalyName,
          tvSummary);
    }
    // Turns the numeric ID into its full resource name in package:id/entry form. Example:
    // btnCompleteInventory is found, btnOneKeyInventory is not, so id is R.id.btnOneKeyInventory
    // and the message ends with its name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is not caught here; it goes straight to whoever called inflate or
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
