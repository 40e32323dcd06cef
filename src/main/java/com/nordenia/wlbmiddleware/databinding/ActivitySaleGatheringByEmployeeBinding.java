/*
 * Holds typed references to the views of the activity_sale_gathering_by_employee layout, whose
 * root must be a LinearLayout. Both inflate overloads end in bind, and bind can also be called on
 * a view that is already inflated. bind looks up each required child by resource id in a fixed
 * order and passes the full set to the private constructor. Every public field is final and points
 * into the same view tree that getRoot returns, so the binding is only as current as that tree.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;

public final class ActivitySaleGatheringByEmployeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final WLBTextView textArrearsTotal;

  @NonNull
  public final WLBTextView textArrearsTotalName;

  @NonNull
  public final WLBTextView textEraseTotal;

  @NonNull
  public final WLBTextViewDark textFullName;

  @NonNull
  public final WLBTextView textGatherTotal;

  @NonNull
  public final WLBTextView textGatherTotalName;

  @NonNull
  public final WLBTextViewDark textPosition;

  @NonNull
  public final WLBTextView textSaleTotal;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of a built
   * binding is null.
   */
  private ActivitySaleGatheringByEmployeeBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomView, @NonNull WLBTextView textArrearsTotal,
      @NonNull WLBTextView textArrearsTotalName, @NonNull WLBTextView textEraseTotal,
      @NonNull WLBTextViewDark textFullName, @NonNull WLBTextView textGatherTotal,
      @NonNull WLBTextView textGatherTotalName, @NonNull WLBTextViewDark textPosition,
      @NonNull WLBTextView textSaleTotal) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.textArrearsTotal = textArrearsTotal;
    this.textArrearsTotalName = textArrearsTotalName;
    this.textEraseTotal = textEraseTotal;
    this.textFullName = textFullName;
    this.textGatherTotal = textGatherTotal;
    this.textGatherTotalName = textGatherTotalName;
    this.textPosition = textPosition;
    this.textSaleTotal = textSaleTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleGatheringByEmployeeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleGatheringByEmployeeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout's own root and
    // not the parent. Passing the parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.activity_sale_gathering_by_employee, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleGatheringByEmployeeBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this block to the error path below; only a complete set of
    // views reaches the return.
    missingId: {
      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.textArrearsTotal;
      WLBTextView textArrearsTotal = rootView.findViewById(id);
      if (textArrearsTotal == null) {
        break missingId;
      }

      id = R.id.textArrearsTotalName;
      WLBTextView textArrearsTotalName = rootView.findViewById(id);
      if (textArrearsTotalName == null) {
        break missingId;
      }

      id = R.id.textEraseTotal;
      WLBTextView textEraseTotal = rootView.findViewById(id);
      if (textEraseTotal == null) {
        break missingId;
      }

      id = R.id.textFullName;
      WLBTextViewDark textFullName = rootView.findViewById(id);
      if (textFullName == null) {
        break missingId;
      }

      id = R.id.textGatherTotal;
      WLBTextView textGatherTotal = rootView.findViewById(id);
      if (textGatherTotal == null) {
        break missingId;
      }

      id = R.id.textGatherTotalName;
      WLBTextView textGatherTotalName = rootView.findViewById(id);
      if (textGatherTotalName == null) {
        break missingId;
      }

      id = R.id.textPosition;
      WLBTextViewDark textPosition = rootView.findViewById(id);
      if (textPosition == null) {
        break missingId;
      }

      id = R.id.textSaleTotal;
      WLBTextView textSaleTotal = rootView.findViewById(id);
      if (textSaleTotal == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout, for example when a
      // view from another layout is passed in.
      return new ActivitySaleGatheringByEmployeeBinding((LinearLayout) rootView, bottomView,
          textArrearsTotal, textArrearsTotalName, textEraseTotal, textFullName, textGatherTotal,
          textGatherTotalName, textPosition, textSaleTotal);
    }
    // Only the first missing view is reported. For example, if bottomView and textArrearsTotal are
    // found but textArrearsTotalName is not, id still holds R.id.textArrearsTotalName, so that
    // entry name appears in the message and the later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
