/*
 * Ties the activity_finacial_detail layout, rooted at a LinearLayout, to four typed child views.
 * inflate produces the tree and hands it to bind, which looks up each child in a fixed order. bind
 * either builds the holder or stops at the first missing view and throws.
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

import com.github.mikephil.charting.charts.PieChart;
import com.nordenia.wlbmiddleware.R;

public final class ActivityFinacialDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPeriod;

  @NonNull
  public final PieChart pcFinacial;

  @NonNull
  public final RecyclerView rcDetail;

  @NonNull
  public final TextView tvPeriod;

  /**
   * The constructor is private, so every instance comes from bind, after each of the four lookups
   * has returned a non-null view.
   */
  private ActivityFinacialDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPeriod, @NonNull PieChart pcFinacial,
      @NonNull RecyclerView rcDetail, @NonNull TextView tvPeriod) {
    this.rootView = rootView;
    this.llPeriod = llPeriod;
    this.pcFinacial = pcFinacial;
    this.rcDetail = rcDetail;
    this.tvPeriod = tvPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinacialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinacialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_finacial_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinacialDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as ll_period, pc_finacial, rc_detail, tv_period. If both rc_detail and tv_period
    // are missing, the jump happens at rc_detail and only that id appears in the message.
    missingId: {
      id = R.id.ll_period;
      LinearLayout llPeriod = rootView.findViewById(id);
      if (llPeriod == null) {
        break missingId;
      }

      id = R.id.pc_finacial;
      // findViewById casts to the declared type, so a view with this id that is not a PieChart
      // throws ClassCastException rather than taking the missing-view path.
      PieChart pcFinacial = rootView.findViewById(id);
      if (pcFinacial == null) {
        break missingId;
      }

      id = R.id.rc_detail;
      RecyclerView rcDetail = rootView.findViewById(id);
      if (rcDetail == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = rootView.findViewById(id);
      if (tvPeriod == null) {
        break missingId;
      }

      return new ActivityFinacialDetailBinding((LinearLayout) rootView, llPeriod, pcFinacial,
          rcDetail, tvPeriod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
