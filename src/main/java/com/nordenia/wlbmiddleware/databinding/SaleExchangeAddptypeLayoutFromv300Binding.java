/*
 * Wraps the sale_exchange_addptype_layout_fromv300 layout, exposing its LinearLayout root, two
 * View fields and two LinearLayouts. It looks up exactly the same four IDs as
 * SaleExchangeAddptypeLayoutBinding but inflates a different layout resource, so each layout must
 * declare all four. inflate creates the view detached, optionally attaches it, then bind resolves
 * the views in order and throws on the first missing one.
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

public final class SaleExchangeAddptypeLayoutFromv300Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View type: the lookup accepts whatever widget class the layout uses for this ID.
   */
  @NonNull
  public final View divInptype;

  @NonNull
  public final View divOutptype;

  @NonNull
  public final LinearLayout llytInptype;

  @NonNull
  public final LinearLayout llytOutptype;

  private SaleExchangeAddptypeLayoutFromv300Binding(@NonNull LinearLayout rootView,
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
  public static SaleExchangeAddptypeLayoutFromv300Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller adds the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleExchangeAddptypeLayoutFromv300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the layout root, not the parent,
    // which bind needs for its lookups and cast.
    View root = inflater.inflate(R.layout.sale_exchange_addptype_layout_fromv300, parent, false);
    // Needs a non-null parent in this case; a null one makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleExchangeAddptypeLayoutFromv300Binding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // The order is div_inptype, div_outptype, llyt_inptype, llyt_outptype; when several are
    // missing, only the earliest in this order is reported.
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

      // Reached only when all four lookups returned non-null; the root must also be a LinearLayout
      // or the cast throws ClassCastException.
      return new SaleExchangeAddptypeLayoutFromv300Binding((LinearLayout) rootView, divInptype,
          divOutptype, llytInptype, llytOutptype);
    }
    // For example, a layout lacking only div_outptype leaves id at div_outptype, and that resource
    // name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
