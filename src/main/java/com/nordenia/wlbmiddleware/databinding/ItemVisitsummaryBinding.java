/*
 * Holds typed references to the nine views of the item_visitsummary layout under a LinearLayout
 * root, so callers read them as fields instead of repeating lookups. Both inflate overloads build
 * the view tree and hand its root to bind. bind can also be called on a view inflated elsewhere.
 * It looks up every required id and passes the results to the private constructor, so a binding
 * only ever exists with every field non-null.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;

public final class ItemVisitsummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCompleteNum;

  @NonNull
  public final WLBTextViewDark tvName;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvPlanComplete;

  @NonNull
  public final TextView tvTemporaryComplete;

  @NonNull
  public final TextView tvUnComplete;

  /**
   * Private, so the only way to get a binding is through bind, which has already checked every
   * argument for null.
   */
  private ItemVisitsummaryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDetail,
      @NonNull TextView tvComplete, @NonNull TextView tvCompleteNum,
      @NonNull WLBTextViewDark tvName, @NonNull TextView tvPercentage, @NonNull TextView tvPlan,
      @NonNull TextView tvPlanComplete, @NonNull TextView tvTemporaryComplete,
      @NonNull TextView tvUnComplete) {
    this.rootView = rootView;
    this.llDetail = llDetail;
    this.tvComplete = tvComplete;
    this.tvCompleteNum = tvCompleteNum;
    this.tvName = tvName;
    this.tvPercentage = tvPercentage;
    this.tvPlan = tvPlan;
    this.tvPlanComplete = tvPlanComplete;
    this.tvTemporaryComplete = tvTemporaryComplete;
    this.tvUnComplete = tvUnComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitsummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater gives the root no LayoutParams from a parent, so its layout_
    // attributes are not applied; supply params when adding this root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitsummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies LayoutParams for the
    // root. Attaching is done by hand below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_visitsummary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemVisitsummaryBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // holding the id that failed. Reaching the return means all nine lookups succeeded.
    // findViewById searches rootView and its descendants, and the lookup order only decides which
    // id is reported when several are missing.
    missingId: {
      id = R.id.ll_detail;
      LinearLayout llDetail = rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvCompleteNum;
      TextView tvCompleteNum = rootView.findViewById(id);
      if (tvCompleteNum == null) {
        break missingId;
      }

      id = R.id.tvName;
      WLBTextViewDark tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = rootView.findViewById(id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvPlan;
      TextView tvPlan = rootView.findViewById(id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tvPlanComplete;
      TextView tvPlanComplete = rootView.findViewById(id);
      if (tvPlanComplete == null) {
        break missingId;
      }

      id = R.id.tvTemporaryComplete;
      TextView tvTemporaryComplete = rootView.findViewById(id);
      if (tvTemporaryComplete == null) {
        break missingId;
      }

      id = R.id.tvUnComplete;
      TextView tvUnComplete = rootView.findViewById(id);
      if (tvUnComplete == null) {
        break missingId;
      }

      // The cast assumes the bound view is a LinearLayout; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new ItemVisitsummaryBinding((LinearLayout) rootView, llDetail, tvComplete,
          tvCompleteNum, tvName, tvPercentage, tvPlan, tvPlanComplete, tvTemporaryComplete,
          tvUnComplete);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing tvComplete
    // gives a message ending in :id/tvComplete. An id unknown to these resources makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
