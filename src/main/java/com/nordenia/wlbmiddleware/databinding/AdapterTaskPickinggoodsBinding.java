/*
 * Gives typed access to the views of the adapter_task_pickinggoods layout: a root LinearLayout
 * plus ten required child views, each held in a public final field. Both inflate overloads create
 * the hierarchy and hand it to bind, and bind is the only path to the private constructor. bind
 * looks up every child by its R.id value and throws if any is absent, so a binding either exists
 * with all views present or is never created. getRoot returns the same root view that bind
 * received.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

/**
 * Because the constructor is private and bind checks every lookup for null before calling it, each
 * public view field of an instance is non-null for its whole life.
 */
public final class AdapterTaskPickinggoodsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the exact view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBButtonParent btnPickinggoods;

  @NonNull
  public final LinearLayout llDeliveryroute;

  @NonNull
  public final LinearLayout llSummary;

  @NonNull
  public final WLBTextViewParent txtBfullname;

  @NonNull
  public final WLBTextViewParent txtBillnumber;

  @NonNull
  public final WLBTextViewParent txtDeliveryroute;

  @NonNull
  public final WLBTextViewParent txtKfullname;

  @NonNull
  public final WLBTextViewParent txtRownum;

  @NonNull
  public final WLBTextViewParent txtSummary;

  @NonNull
  public final WLBTextViewParent txtVariety;

  private AdapterTaskPickinggoodsBinding(@NonNull LinearLayout rootView,
      @NonNull WLBButtonParent btnPickinggoods, @NonNull LinearLayout llDeliveryroute,
      @NonNull LinearLayout llSummary, @NonNull WLBTextViewParent txtBfullname,
      @NonNull WLBTextViewParent txtBillnumber, @NonNull WLBTextViewParent txtDeliveryroute,
      @NonNull WLBTextViewParent txtKfullname, @NonNull WLBTextViewParent txtRownum,
      @NonNull WLBTextViewParent txtSummary, @NonNull WLBTextViewParent txtVariety) {
    this.rootView = rootView;
    this.btnPickinggoods = btnPickinggoods;
    this.llDeliveryroute = llDeliveryroute;
    this.llSummary = llSummary;
    this.txtBfullname = txtBfullname;
    this.txtBillnumber = txtBillnumber;
    this.txtDeliveryroute = txtDeliveryroute;
    this.txtKfullname = txtKfullname;
    this.txtRownum = txtRownum;
    this.txtSummary = txtSummary;
    this.txtVariety = txtVariety;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTaskPickinggoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. LayoutInflater then builds no layout params for the
    // root from a parent, so they are set only when a caller later adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTaskPickinggoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent, when given, only supplies layout
    // params for the root. Attaching is then done explicitly below so the same bind step runs in
    // both cases.
    View root = inflater.inflate(R.layout.adapter_task_pickinggoods, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation happens after any attach, so a missing view throws even though the root may
    // already be in the parent.
    return bind(root);
  }

  @NonNull
  public static AdapterTaskPickinggoodsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, which decides the reported id when several are missing.
      // Example: if both ll_summary and txt_variety are absent, the loop stops at ll_summary and
      // only that name reaches the message.
      id = R.id.btn_pickinggoods;
      WLBButtonParent btnPickinggoods = rootView.findViewById(id);
      if (btnPickinggoods == null) {
        break missingId;
      }

      id = R.id.ll_deliveryroute;
      LinearLayout llDeliveryroute = rootView.findViewById(id);
      if (llDeliveryroute == null) {
        break missingId;
      }

      id = R.id.ll_summary;
      LinearLayout llSummary = rootView.findViewById(id);
      if (llSummary == null) {
        break missingId;
      }

      id = R.id.txt_bfullname;
      WLBTextViewParent txtBfullname = rootView.findViewById(id);
      if (txtBfullname == null) {
        break missingId;
      }

      id = R.id.txt_billnumber;
      WLBTextViewParent txtBillnumber = rootView.findViewById(id);
      if (txtBillnumber == null) {
        break missingId;
      }

      id = R.id.txt_deliveryroute;
      WLBTextViewParent txtDeliveryroute = rootView.findViewById(id);
      if (txtDeliveryroute == null) {
        break missingId;
      }

      id = R.id.txt_kfullname;
      WLBTextViewParent txtKfullname = rootView.findViewById(id);
      if (txtKfullname == null) {
        break missingId;
      }

      id = R.id.txt_rownum;
      WLBTextViewParent txtRownum = rootView.findViewById(id);
      if (txtRownum == null) {
        break missingId;
      }

      id = R.id.txt_summary;
      WLBTextViewParent txtSummary = rootView.findViewById(id);
      if (txtSummary == null) {
        break missingId;
      }

      id = R.id.txt_variety;
      WLBTextViewParent txtVariety = rootView.findViewById(id);
      if (txtVariety == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. A view of another type passes every lookup here
      // and then fails this cast with ClassCastException.
      return new AdapterTaskPickinggoodsBinding((LinearLayout) rootView, btnPickinggoods,
          llDeliveryroute, llSummary, txtBfullname, txtBillnumber, txtDeliveryroute, txtKfullname,
          txtRownum, txtSummary, txtVariety);
    }
    // Resources.getResourceName gives the full "package:type/entry" form, so the message names the
    // id as it is declared in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
