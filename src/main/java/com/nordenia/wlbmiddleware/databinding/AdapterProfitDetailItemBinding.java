/*
 * Binds the adapter_profit_detail_item layout. inflate builds the tree from that layout, and bind
 * finds the llItem container, the rcDetail RecyclerView and three TextViews by id. Only when all
 * five exist does bind build an instance, so every field is non-null; a missing id makes bind
 * throw with that id's resource name.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class AdapterProfitDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  /**
   * Only the RecyclerView itself is bound; any adapter or layout manager for it has to be set by
   * the caller.
   */
  @NonNull
  public final RecyclerView rcDetail;

  @NonNull
  public final TextView tvAfullname;

  @NonNull
  public final TextView tvAtypeid;

  @NonNull
  public final TextView tvTotal;

  private AdapterProfitDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull RecyclerView rcDetail, @NonNull TextView tvAfullname,
      @NonNull TextView tvAtypeid, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.rcDetail = rcDetail;
    this.tvAfullname = tvAfullname;
    this.tvAtypeid = tvAtypeid;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProfitDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProfitDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_profit_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProfitDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ll_item, rc_detail, tv_afullname, tv_atypeid, tv_total, and the
    // first null one ends the block with id still set to it.
    missingId: {
      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.rc_detail;
      RecyclerView rcDetail = rootView.findViewById(id);
      if (rcDetail == null) {
        break missingId;
      }

      id = R.id.tv_afullname;
      TextView tvAfullname = rootView.findViewById(id);
      if (tvAfullname == null) {
        break missingId;
      }

      id = R.id.tv_atypeid;
      TextView tvAtypeid = rootView.findViewById(id);
      if (tvAtypeid == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a LinearLayout.
      return new AdapterProfitDetailItemBinding((LinearLayout) rootView, llItem, rcDetail,
          tvAfullname, tvAtypeid, tvTotal);
    }
    // Reports the resource name of the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
