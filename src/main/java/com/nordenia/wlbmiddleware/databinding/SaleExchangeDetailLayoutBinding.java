/*
 * Wraps the sale_exchange_detail_layout layout, exposing its LinearLayout root, two View fields,
 * two LinearLayouts and a FrameLayout. It shares the div_inptype, div_outptype, llyt_inptype and
 * llyt_outptype IDs with the addptype bindings and adds fragment_content. inflate creates the root
 * detached, may attach it, then bind looks up the five IDs in order and throws on the first absent
 * one.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class SaleExchangeDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divInptype;

  @NonNull
  public final View divOutptype;

  /**
   * The lookup result is assigned to FrameLayout, so a view of another class under
   * fragment_content throws ClassCastException at that assignment instead of being reported as
   * missing.
   */
  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final LinearLayout llytInptype;

  @NonNull
  public final LinearLayout llytOutptype;

  private SaleExchangeDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View divInptype, @NonNull View divOutptype, @NonNull FrameLayout fragmentContent,
      @NonNull LinearLayout llytInptype, @NonNull LinearLayout llytOutptype) {
    this.rootView = rootView;
    this.divInptype = divInptype;
    this.divOutptype = divOutptype;
    this.fragmentContent = fragmentContent;
    this.llytInptype = llytInptype;
    this.llytOutptype = llytOutptype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleExchangeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, returning an unattached root whose XML layout params are not
    // yet resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleExchangeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always detached so the returned view is the layout root; attaching happens separately below.
    View root = inflater.inflate(R.layout.sale_exchange_detail_layout, parent, false);
    // attachToParent true with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleExchangeDetailLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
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

      // Third of the five lookups: it runs only after both divider views were found.
      id = R.id.fragment_content;
      FrameLayout fragmentContent = rootView.findViewById(id);
      if (fragmentContent == null) {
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

      // All five views exist at this point; the root cast still throws ClassCastException if the
      // root is not a LinearLayout.
      return new SaleExchangeDetailLayoutBinding((LinearLayout) rootView, divInptype, divOutptype,
          fragmentContent, llytInptype, llytOutptype);
    }
    // If the dividers resolve but fragment_content does not, id equals fragment_content and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
