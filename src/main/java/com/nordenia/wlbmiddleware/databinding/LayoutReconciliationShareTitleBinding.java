/*
 * Gives typed access to the views of the layout_reconciliation_share_title layout, under a
 * LinearLayout root. inflate builds the view tree from the resource and hands its root to bind.
 * bind resolves eleven child views by ID, checking each for null in a fixed order. On the first
 * failure it throws, naming that ID; otherwise it builds an instance through the private
 * constructor. All fields are final and set only there.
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

import com.nordenia.wlbmiddleware.R;

public final class LayoutReconciliationShareTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final LinearLayout companyLayout;

  @NonNull
  public final TextView curTotal;

  @NonNull
  public final TextView endTotal;

  @NonNull
  public final View listDiv;

  @NonNull
  public final TextView preTotal;

  @NonNull
  public final TextView textCompanyName;

  @NonNull
  public final TextView tvCheckCount;

  @NonNull
  public final TextView tvCheckTotal;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFullname;

  /**
   * Private so that every instance comes from bind, which guarantees all eleven child arguments
   * are non-null before any field is set.
   */
  private LayoutReconciliationShareTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkLayout, @NonNull LinearLayout companyLayout,
      @NonNull TextView curTotal, @NonNull TextView endTotal, @NonNull View listDiv,
      @NonNull TextView preTotal, @NonNull TextView textCompanyName, @NonNull TextView tvCheckCount,
      @NonNull TextView tvCheckTotal, @NonNull TextView tvDate, @NonNull TextView tvFullname) {
    this.rootView = rootView;
    this.checkLayout = checkLayout;
    this.companyLayout = companyLayout;
    this.curTotal = curTotal;
    this.endTotal = endTotal;
    this.listDiv = listDiv;
    this.preTotal = preTotal;
    this.textCompanyName = textCompanyName;
    this.tvCheckCount = tvCheckCount;
    this.tvCheckTotal = tvCheckTotal;
    this.tvDate = tvDate;
    this.tvFullname = tvFullname;
  }

  /**
   * Returns the LinearLayout that bind received; all child fields are views inside this tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is neither attached nor given parent
   * layout parameters.
   */
  @NonNull
  public static LayoutReconciliationShareTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReconciliationShareTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater create suitable layout parameters while leaving
    // attachment to the explicit step that follows.
    View root = inflater.inflate(R.layout.layout_reconciliation_share_title, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReconciliationShareTitleBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds exactly the ID that came back null.
    int id;
    missingId: {
      // A layout missing several of these IDs reports only the first in this order; fixing it may
      // then reveal the next.
      id = R.id.checkLayout;
      LinearLayout checkLayout = rootView.findViewById(id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.companyLayout;
      LinearLayout companyLayout = rootView.findViewById(id);
      if (companyLayout == null) {
        break missingId;
      }

      id = R.id.curTotal;
      TextView curTotal = rootView.findViewById(id);
      if (curTotal == null) {
        break missingId;
      }

      id = R.id.endTotal;
      TextView endTotal = rootView.findViewById(id);
      if (endTotal == null) {
        break missingId;
      }

      id = R.id.listDiv;
      View listDiv = rootView.findViewById(id);
      if (listDiv == null) {
        break missingId;
      }

      id = R.id.preTotal;
      TextView preTotal = rootView.findViewById(id);
      if (preTotal == null) {
        break missingId;
      }

      id = R.id.textCompanyName;
      TextView textCompanyName = rootView.findViewById(id);
      if (textCompanyName == null) {
        break missingId;
      }

      // Like the other TextView fields, these must be TextView instances in the layout. Another
      // class under the ID throws ClassCastException at this assignment, not the missing-view
      // exception.
      id = R.id.tvCheckCount;
      TextView tvCheckCount = rootView.findViewById(id);
      if (tvCheckCount == null) {
        break missingId;
      }

      id = R.id.tvCheckTotal;
      TextView tvCheckTotal = rootView.findViewById(id);
      if (tvCheckTotal == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFullname;
      TextView tvFullname = rootView.findViewById(id);
      if (tvFullname == null) {
        break missingId;
      }

      // Casting the root assumes the layout's outermost element is a LinearLayout; any other type
      // fails with ClassCastException here.
      return new LayoutReconciliationShareTitleBinding((LinearLayout) rootView, checkLayout,
          companyLayout, curTotal, endTotal, listDiv, preTotal, textCompanyName, tvCheckCount,
          tvCheckTotal, tvDate, tvFullname);
    }
    // Looks up the resource name of the failing ID so the exception text names the absent view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
