/*
 * Binds the adapter_mydelivery_register layout to one LinearLayout and six WLBTextViewParent
 * children. The inflate overloads and direct callers all go through bind. bind resolves the seven
 * ids in turn and either returns a holder with every field set or throws naming the first absent
 * id. The result holds plain final references and keeps no other state.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

/**
 * Each public field is non-null once built, so adapter code can set text on them without null
 * checks.
 */
public final class AdapterMydeliveryRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name follows the id ll_detete as it stands, so renaming one without the other breaks
   * the lookup in bind.
   */
  @NonNull
  public final LinearLayout llDetete;

  @NonNull
  public final WLBTextViewParent txtBCFullName;

  @NonNull
  public final WLBTextViewParent txtBillNumber;

  @NonNull
  public final WLBTextViewParent txtDeliveryRoute;

  @NonNull
  public final WLBTextViewParent txtNum;

  @NonNull
  public final WLBTextViewParent txtQty;

  @NonNull
  public final WLBTextViewParent txtVariety;

  private AdapterMydeliveryRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDetete, @NonNull WLBTextViewParent txtBCFullName,
      @NonNull WLBTextViewParent txtBillNumber, @NonNull WLBTextViewParent txtDeliveryRoute,
      @NonNull WLBTextViewParent txtNum, @NonNull WLBTextViewParent txtQty,
      @NonNull WLBTextViewParent txtVariety) {
    this.rootView = rootView;
    this.llDetete = llDetete;
    this.txtBCFullName = txtBCFullName;
    this.txtBillNumber = txtBillNumber;
    this.txtDeliveryRoute = txtDeliveryRoute;
    this.txtNum = txtNum;
    this.txtQty = txtQty;
    this.txtVariety = txtVariety;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMydeliveryRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMydeliveryRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attach is false so the returned root is this
    // layout's LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.adapter_mydelivery_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMydeliveryRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and the first null one leaves id pointing at it. For
    // example, a layout lacking txtQty but holding everything before it fails with id equal to
    // R.id.txtQty.
    missingId: {
      id = R.id.ll_detete;
      LinearLayout llDetete = rootView.findViewById(id);
      if (llDetete == null) {
        break missingId;
      }

      id = R.id.txtBCFullName;
      WLBTextViewParent txtBCFullName = rootView.findViewById(id);
      if (txtBCFullName == null) {
        break missingId;
      }

      id = R.id.txtBillNumber;
      WLBTextViewParent txtBillNumber = rootView.findViewById(id);
      if (txtBillNumber == null) {
        break missingId;
      }

      id = R.id.txtDeliveryRoute;
      WLBTextViewParent txtDeliveryRoute = rootView.findViewById(id);
      if (txtDeliveryRoute == null) {
        break missingId;
      }

      id = R.id.txtNum;
      WLBTextViewParent txtNum = rootView.findViewById(id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txtQty;
      WLBTextViewParent txtQty = rootView.findViewById(id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txtVariety;
      WLBTextViewParent txtVariety = rootView.findViewById(id);
      if (txtVariety == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root throws
      // ClassCastException rather than the missing-view error.
      return new AdapterMydeliveryRegisterBinding((LinearLayout) rootView, llDetete, txtBCFullName,
          txtBillNumber, txtDeliveryRoute, txtNum, txtQty, txtVariety);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
