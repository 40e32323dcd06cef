/*
 * Wraps the segement_tab layout, exposing its RelativeLayout root, a LinearLayout and a
 * HorizontalScrollView. bind looks up two IDs and takes statementRoot directly from the root view,
 * so statementRoot and getRoot return the same object. inflate creates the root detached,
 * optionally attaches it, then calls bind, which throws on the first missing ID.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class SegementTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout statementLinear;

  /**
   * Same object as rootView; it comes from a cast, not from a lookup.
   */
  @NonNull
  public final RelativeLayout statementRoot;

  @NonNull
  public final HorizontalScrollView statementScrollView;

  private SegementTabBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout statementLinear, @NonNull RelativeLayout statementRoot,
      @NonNull HorizontalScrollView statementScrollView) {
    this.rootView = rootView;
    this.statementLinear = statementLinear;
    this.statementRoot = statementRoot;
    this.statementScrollView = statementScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SegementTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach leave the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegementTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root, not the parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.segement_tab, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegementTabBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.statement_linear;
      LinearLayout statementLinear = rootView.findViewById(id);
      if (statementLinear == null) {
        break missingId;
      }

      // No lookup here, so id keeps statement_linear until it is reassigned just below; this cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout statementRoot = (RelativeLayout) rootView;

      // The ID spells scrollView in camel case, unlike the other IDs in this binding.
      id = R.id.statement_scrollView;
      HorizontalScrollView statementScrollView = rootView.findViewById(id);
      if (statementScrollView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as statementRoot.
      return new SegementTabBinding((RelativeLayout) rootView, statementLinear, statementRoot,
          statementScrollView);
    }
    // If statement_linear resolves but the scroll view does not, id is statement_scrollView and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
