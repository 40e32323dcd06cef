/*
 * Holds typed references to the views of the historyhead layout: a ChooseDateView, a LinearLayout
 * switch row, and two RelativeLayout tabs, each with a TextView label and a plain tab-bar View.
 * Either inflate overload inflates the layout and passes the new root to bind. bind looks up all
 * eight children by id and throws on the first one that is absent. bind can also be called on its
 * own for a view inflated elsewhere, but the root must be a LinearLayout, because bind casts it to
 * that type.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.view.ChooseDateView;

public final class HistoryheadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChooseDateView date;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final RelativeLayout rlBill;

  @NonNull
  public final RelativeLayout rlGoods;

  @NonNull
  public final View tabBarBill;

  @NonNull
  public final View tabBarGoods;

  @NonNull
  public final TextView tvBill;

  @NonNull
  public final TextView tvGoods;

  private HistoryheadBinding(@NonNull LinearLayout rootView, @NonNull ChooseDateView date,
      @NonNull LinearLayout llSwitch, @NonNull RelativeLayout rlBill,
      @NonNull RelativeLayout rlGoods, @NonNull View tabBarBill, @NonNull View tabBarGoods,
      @NonNull TextView tvBill, @NonNull TextView tvGoods) {
    this.rootView = rootView;
    this.date = date;
    this.llSwitch = llSwitch;
    this.rlBill = rlBill;
    this.rlGoods = rlGoods;
    this.tabBarBill = tabBarBill;
    this.tabBarGoods = tabBarGoods;
    this.tvBill = tvBill;
    this.tvGoods = tvGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryheadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no parent layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryheadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout's own root rather than
    // the parent, which is what bind needs. A parent, when given, only supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.historyhead, parent, false);
    // A true flag needs a non-null parent, because addView is called on it. Through the
    // one-argument overload the flag is always false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryheadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named below.
    int id;
    // Each null check breaks out of this labeled block, which skips the constructor and falls to
    // the error path with id still holding the failed lookup.
    missingId: {
      id = R.id.date;
      ChooseDateView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = rootView.findViewById(id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.rl_bill;
      RelativeLayout rlBill = rootView.findViewById(id);
      if (rlBill == null) {
        break missingId;
      }

      id = R.id.rl_goods;
      RelativeLayout rlGoods = rootView.findViewById(id);
      if (rlGoods == null) {
        break missingId;
      }

      id = R.id.tab_bar_bill;
      View tabBarBill = rootView.findViewById(id);
      if (tabBarBill == null) {
        break missingId;
      }

      id = R.id.tab_bar_goods;
      View tabBarGoods = rootView.findViewById(id);
      if (tabBarGoods == null) {
        break missingId;
      }

      id = R.id.tv_bill;
      TextView tvBill = rootView.findViewById(id);
      if (tvBill == null) {
        break missingId;
      }

      id = R.id.tv_goods;
      TextView tvGoods = rootView.findViewById(id);
      if (tvGoods == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new HistoryheadBinding((LinearLayout) rootView, date, llSwitch, rlBill, rlGoods,
          tabBarBill, tabBarGoods, tvBill, tvGoods);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
