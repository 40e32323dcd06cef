/*
 * Binds the reimburse analysis layout, whose root is a SwipeRefreshLayout wrapping five chart and
 * rank views. bind looks up those five by id and takes the refresh layout from the root itself. It
 * builds the binding once all of them are present, and both inflate overloads end in bind. getRoot
 * and swipeRefresh refer to the same object.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.activity.ReimburseAnalysisAllLookView;
import com.nordenia.wlbonline.board.activity.ReimburseAnalysisProjectProportionView;
import com.nordenia.wlbonline.board.activity.ReimburseAnalysisTrendView;
import com.nordenia.wlbonline.board.activity.ReimburseBranchRankView;
import com.nordenia.wlbonline.board.activity.ReimbursePersonRankView;

public final class ActivityReimburseAnalysisBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ReimburseAnalysisAllLookView allLookView;

  @NonNull
  public final ReimburseBranchRankView brankView;

  @NonNull
  public final ReimbursePersonRankView personView;

  @NonNull
  public final ReimburseAnalysisProjectProportionView proView;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field is always identical
   * to getRoot().
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ReimburseAnalysisTrendView trendView;

  private ActivityReimburseAnalysisBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ReimburseAnalysisAllLookView allLookView,
      @NonNull ReimburseBranchRankView brankView, @NonNull ReimbursePersonRankView personView,
      @NonNull ReimburseAnalysisProjectProportionView proView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ReimburseAnalysisTrendView trendView) {
    this.rootView = rootView;
    this.allLookView = allLookView;
    this.brankView = brankView;
    this.personView = personView;
    this.proView = proView;
    this.swipeRefresh = swipeRefresh;
    this.trendView = trendView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReimburseAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so bind gets the SwipeRefreshLayout root rather than parent.
   * Attaching happens via addView, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityReimburseAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reimburse_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order allLookView, brankView, personView, proView, trendView decides which id is
   * reported when a layout lacks several of these views.
   */
  @NonNull
  public static ActivityReimburseAnalysisBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.allLookView;
      ReimburseAnalysisAllLookView allLookView = rootView.findViewById(id);
      if (allLookView == null) {
        break missingId;
      }

      id = R.id.brankView;
      ReimburseBranchRankView brankView = rootView.findViewById(id);
      if (brankView == null) {
        break missingId;
      }

      id = R.id.personView;
      ReimbursePersonRankView personView = rootView.findViewById(id);
      if (personView == null) {
        break missingId;
      }

      id = R.id.proView;
      ReimburseAnalysisProjectProportionView proView = rootView.findViewById(id);
      if (proView == null) {
        break missingId;
      }

      // The root is the refresh layout, so it is cast rather than searched, and id is left
      // unchanged. A root of another type throws ClassCastException here, before trendView is
      // checked.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.trendView;
      ReimburseAnalysisTrendView trendView = rootView.findViewById(id);
      if (trendView == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, giving the same object as
      // swipeRefresh.
      return new ActivityReimburseAnalysisBinding((SwipeRefreshLayout) rootView, allLookView,
          brankView, personView, proView, swipeRefresh, trendView);
    }
    // id still holds the id whose lookup returned null, since every break directly follows that
    // id's assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
