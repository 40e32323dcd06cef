/*
 * Connects the ctype_sale_list_header_layout layout, a RelativeLayout with five TextViews, to
 * typed references. The inflate overloads create that tree and hand it to bind. bind resolves the
 * five views by id in a fixed order and throws at the first one it cannot find. A returned
 * instance therefore holds non-null references to all five views plus the root that getRoot
 * exposes.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class CtypeSaleListHeaderLayoutBinding implements ViewBinding {
  /**
   * Holds the view bind received, cast to RelativeLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ctypeSaleHeaderTvcycle;

  @NonNull
  public final TextView ctypeSaleHeaderTvincome;

  @NonNull
  public final TextView ctypeSaleHeaderTvname;

  @NonNull
  public final TextView ctypeSaleHeaderTvqty;

  @NonNull
  public final TextView ctypeSaleHeaderTvtotal;

  /**
   * The constructor is private, so instances are built only by bind once all five lookups have
   * succeeded.
   */
  private CtypeSaleListHeaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ctypeSaleHeaderTvcycle, @NonNull TextView ctypeSaleHeaderTvincome,
      @NonNull TextView ctypeSaleHeaderTvname, @NonNull TextView ctypeSaleHeaderTvqty,
      @NonNull TextView ctypeSaleHeaderTvtotal) {
    this.rootView = rootView;
    this.ctypeSaleHeaderTvcycle = ctypeSaleHeaderTvcycle;
    this.ctypeSaleHeaderTvincome = ctypeSaleHeaderTvincome;
    this.ctypeSaleHeaderTvname = ctypeSaleHeaderTvname;
    this.ctypeSaleHeaderTvqty = ctypeSaleHeaderTvqty;
    this.ctypeSaleHeaderTvtotal = ctypeSaleHeaderTvtotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CtypeSaleListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the header's root gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CtypeSaleListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the header's own root instead of the parent.
    // Attaching is done next by addView, which throws NullPointerException when attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.ctype_sale_list_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CtypeSaleListHeaderLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // The lookups go cycle, income, name, qty, total. If ctype_sale_header_tvname is missing, the
    // block is left there, and the qty and total views are never looked up.
    missingId: {
      id = R.id.ctype_sale_header_tvcycle;
      TextView ctypeSaleHeaderTvcycle = rootView.findViewById(id);
      if (ctypeSaleHeaderTvcycle == null) {
        break missingId;
      }

      id = R.id.ctype_sale_header_tvincome;
      TextView ctypeSaleHeaderTvincome = rootView.findViewById(id);
      if (ctypeSaleHeaderTvincome == null) {
        break missingId;
      }

      id = R.id.ctype_sale_header_tvname;
      TextView ctypeSaleHeaderTvname = rootView.findViewById(id);
      if (ctypeSaleHeaderTvname == null) {
        break missingId;
      }

      id = R.id.ctype_sale_header_tvqty;
      TextView ctypeSaleHeaderTvqty = rootView.findViewById(id);
      if (ctypeSaleHeaderTvqty == null) {
        break missingId;
      }

      id = R.id.ctype_sale_header_tvtotal;
      TextView ctypeSaleHeaderTvtotal = rootView.findViewById(id);
      if (ctypeSaleHeaderTvtotal == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new CtypeSaleListHeaderLayoutBinding((RelativeLayout) rootView,
          ctypeSaleHeaderTvcycle, ctypeSaleHeaderTvincome, ctypeSaleHeaderTvname, ctypeSaleHeaderTvqty,
          ctypeSaleHeaderTvtotal);
    }
    // Produces the package:id/name form of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
