/*
 * Binds the reimburse trend detail layout: a LinearLayout root holding a list, a trend chart and
 * three text views. Either inflate overload loads the layout and passes its root to bind. bind
 * checks the five ids in field order and throws, naming the first one that is absent.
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
import com.nordenia.wlbonline.board.activity.ReimburseAnalysisTrendView;

public final class ActivityReimburseAnalysisTrendInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields are filled once by the private constructor, which only bind calls, after
   * checking that each view is non-null.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ReimburseAnalysisTrendView reimburseAnalysisTrendView;

  @NonNull
  public final TextView textMoney;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textScale;

  private ActivityReimburseAnalysisTrendInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull ReimburseAnalysisTrendView reimburseAnalysisTrendView, @NonNull TextView textMoney,
      @NonNull TextView textName, @NonNull TextView textScale) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.reimburseAnalysisTrendView = reimburseAnalysisTrendView;
    this.textMoney = textMoney;
    this.textName = textName;
    this.textScale = textScale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReimburseAnalysisTrendInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the layout root, not parent, reaches bind. parent must be non-null
   * when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ActivityReimburseAnalysisTrendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reimburse_analysis_trend_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReimburseAnalysisTrendInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // findViewById is generic, so a view found under this id but of another class fails with
      // ClassCastException at this assignment, not with the missing-view error.
      id = R.id.reimburseAnalysisTrendView;
      ReimburseAnalysisTrendView reimburseAnalysisTrendView = rootView.findViewById(id);
      if (reimburseAnalysisTrendView == null) {
        break missingId;
      }

      id = R.id.textMoney;
      TextView textMoney = rootView.findViewById(id);
      if (textMoney == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textScale;
      TextView textScale = rootView.findViewById(id);
      if (textScale == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException even when all five children exist.
      return new ActivityReimburseAnalysisTrendInfoBinding((LinearLayout) rootView, recyclerView,
          reimburseAnalysisTrendView, textMoney, textName, textScale);
    }
    // Example: if only textName is absent, the three earlier lookups pass, id is left holding
    // textName's id, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
