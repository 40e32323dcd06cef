/*
 * Holds typed references to the recheck detail screen's views: the finish button, the top and
 * shadow containers, the delivery route and summary rows, the query-state control, the search
 * view, the list, and the bill number, variety and other text fields. inflate creates the tree
 * from activity_recheck_detail and optionally attaches it to a parent. bind then looks up all
 * fourteen child views by ID and casts the root to RelativeLayout. If a child is missing, binding
 * stops with a NullPointerException naming the first absent ID, so the layout and this class must
 * keep the same set of IDs.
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

/**
 * 复核详情布局文件
 */
public final class ActivityRecheckDetailBinding implements ViewBinding {
  /**
   * Not looked up by ID like the other fields; it is the view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  /**
   * 完成复核按钮
   */
  public final WLBButtonParent btnFinishedRecheck;

  @NonNull
  /**
   * 顶部信息布局
   */
  public final LinearLayout layoutDetailTop;

  @NonNull
  /**
   * 阴影
   */
  public final LinearLayout linearShadow;

  @NonNull
  /**
   * 送货线路
   */
  public final LinearLayout llDeliveryroute;

  @NonNull
  public final LinearLayout llSummary;

  @NonNull
  /**
   * 查询状态
   */
  public final WLBQueryOrder querystate;

  @NonNull
  /**
   * 列表
   */
  public final RecyclerView recycleView;

  @NonNull
  /**
   * 搜索view
   */
  public final WLBSearchView searchview;

  @NonNull
  public final WLBTextViewParent txtBfullname;

  @NonNull
  /**
   * 单据编号
   */
  public final WLBTextViewParent txtBillnumber;

  @NonNull
  /**
   * 送货线路
   */
  public final WLBTextViewParent txtDeliveryroute;

  @NonNull
  public final WLBTextViewParent txtKfullname;

  @NonNull
  public final WLBTextViewParent txtSummary;

  @NonNull
  /**
   * 品种数
   */
  public final WLBTextViewParent txtVariety;

  /**
   * Private and called only from bind after every lookup has succeeded, so no field of a built
   * instance is null.
   */
  private ActivityRecheckDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull WLBButtonParent btnFinishedRecheck, @NonNull LinearLayout layoutDetailTop,
      @NonNull LinearLayout linearShadow, @NonNull LinearLayout llDeliveryroute,
      @NonNull LinearLayout llSummary, @NonNull WLBQueryOrder querystate,
      @NonNull RecyclerView recycleView, @NonNull WLBSearchView searchview,
      @NonNull WLBTextViewParent txtBfullname, @NonNull WLBTextViewParent txtBillnumber,
      @NonNull WLBTextViewParent txtDeliveryroute, @NonNull WLBTextViewParent txtKfullname,
      @NonNull WLBTextViewParent txtSummary, @NonNull WLBTextViewParent txtVariety) {
    this.rootView = rootView;
    this.btnFinishedRecheck = btnFinishedRecheck;
    this.layoutDetailTop = layoutDetailTop;
    this.linearShadow = linearShadow;
    this.llDeliveryroute = llDeliveryroute;
    this.llSummary = llSummary;
    this.querystate = querystate;
    this.recycleView = recycleView;
    this.searchview = searchview;
    this.txtBfullname = txtBfullname;
    this.txtBillnumber = txtBillnumber;
    this.txtDeliveryroute = txtDeliveryroute;
    this.txtKfullname = txtKfullname;
    this.txtSummary = txtSummary;
    this.txtVariety = txtVariety;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root on every call. This is the view to put on screen, since it is not
    // attached anywhere unless inflate was asked to attach it.
    return rootView;
  }

  @NonNull
  public static ActivityRecheckDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree that takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecheckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root; with true the inflater
    // would return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_recheck_detail, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecheckDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and each sets id before searching. The first null breaks out
    // with id still naming that view, so a layout missing several views reports only the earliest;
    // for example, without btn_finished_recheck nothing else is checked.
    missingId: {
      id = R.id.btn_finished_recheck;
      WLBButtonParent btnFinishedRecheck = rootView.findViewById(id);
      if (btnFinishedRecheck == null) {
        break missingId;
      }

      id = R.id.layout_detail_top;
      LinearLayout layoutDetailTop = rootView.findViewById(id);
      if (layoutDetailTop == null) {
        break missingId;
      }

      id = R.id.linear_shadow;
      LinearLayout linearShadow = rootView.findViewById(id);
      if (linearShadow == null) {
        break missingId;
      }

      id = R.id.ll_deliveryroute;
      LinearLayout llDeliveryroute = rootView.findViewById(id);
      if (llDeliveryroute == null) {
        break missingId;
      }

      id = R.id.ll_summary;
      LinearLayout llSummary = rootView.findViewById(id);
      if (llSummary == null) {
        break missingId;
      }

      id = R.id.querystate;
      WLBQueryOrder querystate = rootView.findViewById(id);
      if (querystate == null) {
        break missingId;
      }

      // This ID is spelled recycleView in camel case, unlike the snake_case IDs around it, and the
      // layout must use exactly that spelling.
      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.searchview;
      WLBSearchView searchview = rootView.findViewById(id);
      if (searchview == null) {
        break missingId;
      }

      id = R.id.txt_bfullname;
      WLBTextViewParent txtBfullname = rootView.findViewById(id);
      if (txtBfullname == null) {
        break missingId;
      }

      id = R.id.txt_billnumber;
      WLBTextViewParent txtBillnumber = rootView.findViewById(id);
      if (txtBillnumber == null) {
        break missingId;
      }

      id = R.id.txt_deliveryroute;
      WLBTextViewParent txtDeliveryroute = rootView.findViewById(id);
      if (txtDeliveryroute == null) {
        break missingId;
      }

      id = R.id.txt_kfullname;
      WLBTextViewParent txtKfullname = rootView.findViewById(id);
      if (txtKfullname == null) {
        break missingId;
      }

      id = R.id.txt_summary;
      WLBTextViewParent txtSummary = rootView.findViewById(id);
      if (txtSummary == null) {
        break missingId;
      }

      id = R.id.txt_variety;
      WLBTextViewParent txtVariety = rootView.findViewById(id);
      if (txtVariety == null) {
        break missingId;
      }

      // The root cast happens only after all fourteen lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException here rather than the missing-view error.
      return new ActivityRecheckDetailBinding((RelativeLayout) rootView, btnFinishedRecheck,
          layoutDetailTop, linearShadow, llDeliveryroute, llSummary, querystate, recycleView,
          searchview, txtBfullname, txtBillnumber, txtDeliveryroute, txtKfullname, txtSummary,
          txtVariety);
    }
    // Turns the numeric ID into its package:id/name form for the message; this point is reached
    // only through a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
