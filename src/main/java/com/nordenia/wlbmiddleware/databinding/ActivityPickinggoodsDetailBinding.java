/*
 * Gives typed, final access to the views of layout activity_pickinggoods_detail. Both inflate
 * overloads inflate that layout and pass its root to bind. bind looks up fifteen child views by id
 * in a fixed order and throws a NullPointerException naming the first id it cannot find. Only bind
 * reaches the private constructor, so any instance it returns holds a non-null reference in every
 * field. getRoot hands back the RelativeLayout that those views live under.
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
 * Holds view references and no other state; every field is final, so pointing at a fresh view tree
 * takes a new instance.
 */
public final class ActivityPickinggoodsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WLBButtonParent btnFinishedPickinggoods;

  @NonNull
  public final LinearLayout layoutDetailTop;

  @NonNull
  public final LinearLayout linearShadow;

  @NonNull
  public final LinearLayout llDeliveryroute;

  @NonNull
  public final LinearLayout llSummary;

  @NonNull
  public final WLBQueryOrder queryorder;

  @NonNull
  public final WLBQueryOrder querystate;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final WLBSearchView searchview;

  @NonNull
  public final WLBTextViewParent txtBfullname;

  @NonNull
  public final WLBTextViewParent txtBillnumber;

  @NonNull
  public final WLBTextViewParent txtDeliveryroute;

  @NonNull
  public final WLBTextViewParent txtKfullname;

  @NonNull
  public final WLBTextViewParent txtSummary;

  @NonNull
  public final WLBTextViewParent txtVariety;

  /**
   * Private so that bind is the one way in, and bind calls it only after all fifteen lookups have
   * returned non-null views.
   */
  private ActivityPickinggoodsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull WLBButtonParent btnFinishedPickinggoods, @NonNull LinearLayout layoutDetailTop,
      @NonNull LinearLayout linearShadow, @NonNull LinearLayout llDeliveryroute,
      @NonNull LinearLayout llSummary, @NonNull WLBQueryOrder queryorder,
      @NonNull WLBQueryOrder querystate, @NonNull RecyclerView recycleView,
      @NonNull WLBSearchView searchview, @NonNull WLBTextViewParent txtBfullname,
      @NonNull WLBTextViewParent txtBillnumber, @NonNull WLBTextViewParent txtDeliveryroute,
      @NonNull WLBTextViewParent txtKfullname, @NonNull WLBTextViewParent txtSummary,
      @NonNull WLBTextViewParent txtVariety) {
    this.rootView = rootView;
    this.btnFinishedPickinggoods = btnFinishedPickinggoods;
    this.layoutDetailTop = layoutDetailTop;
    this.linearShadow = linearShadow;
    this.llDeliveryroute = llDeliveryroute;
    this.llSummary = llSummary;
    this.queryorder = queryorder;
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

  /**
   * Returns RelativeLayout rather than the interface's plain View, so callers can use
   * RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, for callers that place the root themselves, for
   * example by passing getRoot() to setContentView.
   */
  @NonNull
  public static ActivityPickinggoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build fitting layout params for the root.
   * attachToRoot is always false here, and attaching is done by addView when attachToParent is
   * true. That path needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ActivityPickinggoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pickinggoods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the freshly inflated root, so a missing id surfaces here as bind's exception
    // rather than later as a null field.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree already holds this layout, not only one just inflated here.
   * findViewById also matches rootView itself. The checks run in field order, so when several ids
   * are absent the earliest one checked is reported.
   */
  @NonNull
  public static ActivityPickinggoodsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed check jumps straight past the return to the error code below. All checks share
    // one id variable, which is set before every lookup so that it names the view being tried.
    missingId: {
      id = R.id.btn_finished_pickinggoods;
      WLBButtonParent btnFinishedPickinggoods = rootView.findViewById(id);
      if (btnFinishedPickinggoods == null) {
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

      id = R.id.queryorder;
      WLBQueryOrder queryorder = rootView.findViewById(id);
      if (queryorder == null) {
        break missingId;
      }

      id = R.id.querystate;
      WLBQueryOrder querystate = rootView.findViewById(id);
      if (querystate == null) {
        break missingId;
      }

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

      // rootView must be a RelativeLayout; any other root type fails this cast with
      // ClassCastException even when all fifteen children were found.
      return new ActivityPickinggoodsDetailBinding((RelativeLayout) rootView,
          btnFinishedPickinggoods, layoutDetailTop, linearShadow, llDeliveryroute, llSummary,
          queryorder, querystate, recycleView, searchview, txtBfullname, txtBillnumber,
          txtDeliveryroute, txtKfullname, txtSummary, txtVariety);
    }
    // getResourceName turns the int id into its full package:type/entry name, so a missing button
    // is reported as a name ending in id/btn_finished_pickinggoods rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
