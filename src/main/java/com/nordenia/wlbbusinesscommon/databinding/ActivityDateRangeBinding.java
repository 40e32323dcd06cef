/*
 * Binds the activity_date_range layout, a RelativeLayout holding two WheelView pickers from the
 * contrarywind wheel library plus cancel and submit text views and their containers. inflate
 * builds the tree and passes its root to bind. bind looks up seven children by ID and constructs
 * the instance. The first missing ID ends in a NullPointerException naming it.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.nordenia.wlbbusinesscommon.R;

public final class ActivityDateRangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPop;

  @NonNull
  public final RelativeLayout rvParent;

  @NonNull
  public final RelativeLayout rvTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  /**
   * wvEnd and wvStart share the WheelView type and differ only by the IDs wv_end and wv_start they
   * were found under.
   */
  @NonNull
  public final WheelView wvEnd;

  @NonNull
  public final WheelView wvStart;

  /**
   * End comes before start here and in bind's call; because both are WheelView, swapping them
   * would compile but exchange the two pickers.
   */
  private ActivityDateRangeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPop, @NonNull RelativeLayout rvParent,
      @NonNull RelativeLayout rvTitle, @NonNull TextView tvCancel, @NonNull TextView tvSubmit,
      @NonNull WheelView wvEnd, @NonNull WheelView wvStart) {
    this.rootView = rootView;
    this.llPop = llPop;
    this.rvParent = rvParent;
    this.rvTitle = rvTitle;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.wvEnd = wvEnd;
    this.wvStart = wvStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDateRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is attached to separately when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_date_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDateRangeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup sets id first. For example, if wv_end is found but wv_start is not, id is
    // R.id.wv_start and the message names it.
    missingId: {
      id = R.id.ll_pop;
      LinearLayout llPop = rootView.findViewById(id);
      if (llPop == null) {
        break missingId;
      }

      id = R.id.rv_parent;
      RelativeLayout rvParent = rootView.findViewById(id);
      if (rvParent == null) {
        break missingId;
      }

      id = R.id.rv_title;
      RelativeLayout rvTitle = rootView.findViewById(id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.wv_end;
      WheelView wvEnd = rootView.findViewById(id);
      if (wvEnd == null) {
        break missingId;
      }

      id = R.id.wv_start;
      WheelView wvStart = rootView.findViewById(id);
      if (wvStart == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven children are found, so a missing
      // child is reported ahead of a root of the wrong type.
      return new ActivityDateRangeBinding((RelativeLayout) rootView, llPop, rvParent, rvTitle,
          tvCancel, tvSubmit, wvEnd, wvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
