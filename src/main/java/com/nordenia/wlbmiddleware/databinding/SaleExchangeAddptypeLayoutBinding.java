/*
 * Wraps the sale_exchange_addptype_layout layout, exposing its LinearLayout root, two fields typed
 * as plain View and two LinearLayouts. inflate always inflates detached, optionally adds the
 * result to the parent, then passes the root to bind, which checks the four IDs in a fixed order
 * and throws on the first one absent. Once built the binding cannot change; its fields point into
 * the inflated view hierarchy.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class SaleExchangeAddptypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any widget class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View divInptype;

  @NonNull
  public final View divOutptype;

  @NonNull
  public final LinearLayout llytInptype;

  @NonNull
  public final LinearLayout llytOutptype;

  private SaleExchangeAddptypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View divInptype, @NonNull View divOutptype, @NonNull LinearLayout llytInptype,
      @NonNull LinearLayout llytOutptype) {
    this.rootView = rootView;
    this.divInptype = divInptype;
    this.divOutptype = divOutptype;
    this.llytInptype = llytInptype;
    this.llytOutptype = llytOutptype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleExchangeAddptypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleExchangeAddptypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the layout root, while a non-null parent still
    // lets the inflater create matching layout params.
    View root = inflater.inflate(R.layout.sale_exchange_addptype_layout, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleExchangeAddptypeLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // findViewById checks rootView itself and then its descendants, so an ID set on the root would
    // also match.
    missingId: {
      id = R.id.div_inptype;
      View divInptype = rootView.findViewById(id);
      if (divInptype == null) {
        break missingId;
      }

      id = R.id.div_outptype;
      View divOutptype = rootView.findViewById(id);
      if (divOutptype == null) {
        break missingId;
      }

      id = R.id.llyt_inptype;
      LinearLayout llytInptype = rootView.findViewById(id);
      if (llytInptype == null) {
        break missingId;
      }

      id = R.id.llyt_outptype;
      LinearLayout llytOutptype = rootView.findViewById(id);
      if (llytOutptype == null) {
        break missingId;
      }

      // If the root is not a LinearLayout this cast throws ClassCastException rather than the
      // missing-view exception.
      return new SaleExchangeAddptypeLayoutBinding((LinearLayout) rootView, divInptype, divOutptype,
          llytInptype, llytOutptype);
    }
    // id holds the last ID tried: when both dividers are found but llyt_inptype is not, the
    // message names llyt_inptype.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
