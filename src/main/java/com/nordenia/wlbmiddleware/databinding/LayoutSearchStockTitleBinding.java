/*
 * Binds the layout_search_stock_title layout to four typed references: a query control, an order
 * control, a search view and a top-sum row. The inflate overloads create the tree and pass its
 * root to bind. bind resolves the four IDs in order and builds the binding only if all are
 * present; otherwise it throws, naming the first missing one.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.view.wlbquery.WLBQuery;
import com.nordenia.wlbbusinesscommon.view.wlbqueryorder.WLBQueryOrder;
import com.nordenia.wlbbusinesscommon.view.wlbrowbytopsum.WLBRowByTopSum;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbmiddleware.R;

/**
 * 库存查询标题
 */
public final class LayoutSearchStockTitleBinding implements ViewBinding {
  /**
   * bind casts the root it receives to LinearLayout, so the layout's top element must be that
   * type, and it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 顶部搜索条件
   */
  @NonNull
  public final WLBQuery query;

  /**
   * 顶部排序
   */
  @NonNull
  public final WLBQueryOrder queryOrder;

  /**
   * 查询框
   */
  @NonNull
  public final WLBSearchView searchView;

  /**
   * 顶部总计标题
   */
  @NonNull
  public final WLBRowByTopSum topSum;

  private LayoutSearchStockTitleBinding(@NonNull LinearLayout rootView, @NonNull WLBQuery query,
      @NonNull WLBQueryOrder queryOrder, @NonNull WLBSearchView searchView,
      @NonNull WLBRowByTopSum topSum) {
    this.rootView = rootView;
    this.query = query;
    this.queryOrder = queryOrder;
    this.searchView = searchView;
    this.topSum = topSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchStockTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root is returned unattached, and its layout_ attributes have
    // no container LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchStockTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build matching LayoutParams. Attaching happens in the next
    // step and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_stock_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchStockTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every null lookup breaks out with id still holding that ID. For example, if top_sum alone is
    // absent, the first three lookups succeed and the message names top_sum.
    missingId: {
      id = R.id.query;
      WLBQuery query = rootView.findViewById(id);
      if (query == null) {
        break missingId;
      }

      id = R.id.query_order;
      WLBQueryOrder queryOrder = rootView.findViewById(id);
      if (queryOrder == null) {
        break missingId;
      }

      id = R.id.search_view;
      WLBSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.top_sum;
      WLBRowByTopSum topSum = rootView.findViewById(id);
      if (topSum == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout, even with all four
      // children found.
      return new LayoutSearchStockTitleBinding((LinearLayout) rootView, query, queryOrder,
          searchView, topSum);
    }
    // Maps the numeric ID to its resource name for the message, then throws rather than returning
    // a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
