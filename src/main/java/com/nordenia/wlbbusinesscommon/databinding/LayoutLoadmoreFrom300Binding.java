/*
 * Wraps one inflated layout_loadmore_from300 tree whose root is a RelativeLayout, exposing four
 * LinearLayout containers, a ProgressBar, and the root again as typed fields. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up the five children by id in
 * the order failed, finished, loading, prepare, progress. Any missing child stops bind with a
 * NullPointerException naming that id, while the root is taken by a cast rather than a lookup.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class LayoutLoadmoreFrom300Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearFooterFailed;

  @NonNull
  public final LinearLayout linearFooterFinished;

  @NonNull
  public final LinearLayout linearFooterLoading;

  @NonNull
  public final LinearLayout linearFooterPrepare;

  @NonNull
  public final ProgressBar progressFooter;

  /**
   * Same object as rootView, assigned from a cast in bind.
   */
  @NonNull
  public final RelativeLayout rlFooter;

  private LayoutLoadmoreFrom300Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearFooterFailed, @NonNull LinearLayout linearFooterFinished,
      @NonNull LinearLayout linearFooterLoading, @NonNull LinearLayout linearFooterPrepare,
      @NonNull ProgressBar progressFooter, @NonNull RelativeLayout rlFooter) {
    this.rootView = rootView;
    this.linearFooterFailed = linearFooterFailed;
    this.linearFooterFinished = linearFooterFinished;
    this.linearFooterLoading = linearFooterLoading;
    this.linearFooterPrepare = linearFooterPrepare;
    this.progressFooter = progressFooter;
    this.rlFooter = rlFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadmoreFrom300Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadmoreFrom300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return this layout's root, which bind needs. Attaching is then
    // done by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_loadmore_from300, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadmoreFrom300Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.linear_footer_failed;
      LinearLayout linearFooterFailed = rootView.findViewById(id);
      if (linearFooterFailed == null) {
        break missingId;
      }

      id = R.id.linear_footer_finished;
      LinearLayout linearFooterFinished = rootView.findViewById(id);
      if (linearFooterFinished == null) {
        break missingId;
      }

      id = R.id.linear_footer_loading;
      LinearLayout linearFooterLoading = rootView.findViewById(id);
      if (linearFooterLoading == null) {
        break missingId;
      }

      id = R.id.linear_footer_prepare;
      LinearLayout linearFooterPrepare = rootView.findViewById(id);
      if (linearFooterPrepare == null) {
        break missingId;
      }

      id = R.id.progress_footer;
      ProgressBar progressFooter = rootView.findViewById(id);
      if (progressFooter == null) {
        break missingId;
      }

      // Fills rlFooter from the root without a null check. A root that is not a RelativeLayout
      // throws ClassCastException here, after all five lookups have passed.
      RelativeLayout rlFooter = (RelativeLayout) rootView;

      return new LayoutLoadmoreFrom300Binding((RelativeLayout) rootView, linearFooterFailed,
          linearFooterFinished, linearFooterLoading, linearFooterPrepare, progressFooter,
          rlFooter);
    }
    // If linear_footer_loading and progress_footer are both absent, bind breaks at the loading
    // check, so the message names linear_footer_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
