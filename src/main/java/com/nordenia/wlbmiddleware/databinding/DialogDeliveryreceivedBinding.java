/*
 * Binds the seven child views of R.layout.dialog_deliveryreceived, along with its LinearLayout
 * root, to public final fields of one object. Either inflate overload builds the tree and passes
 * its root to bind, which looks up two buttons, three DeliveryReceivedQtyView instances and two
 * text views by id in a fixed order. The private constructor runs only after all seven are found;
 * the first absent id stops bind with an exception naming it, so every field of a built instance
 * is non-null.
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
import com.nordenia.wlbonline.other.view.DeliveryReceivedQtyView;

public final class DialogDeliveryreceivedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBButtonParent btnCancel;

  @NonNull
  public final WLBButtonParent btnConfirm;

  /**
   * qtyviewUnit1, qtyviewUnit2 and qtyviewUnit3 share one type and are told apart only by the ids
   * qtyview_unit1, qtyview_unit2 and qtyview_unit3 used in bind.
   */
  @NonNull
  public final DeliveryReceivedQtyView qtyviewUnit1;

  @NonNull
  public final DeliveryReceivedQtyView qtyviewUnit2;

  @NonNull
  public final DeliveryReceivedQtyView qtyviewUnit3;

  @NonNull
  public final WLBTextViewParent txtPfullname;

  @NonNull
  public final WLBTextViewParent txtTitle;

  private DialogDeliveryreceivedBinding(@NonNull LinearLayout rootView,
      @NonNull WLBButtonParent btnCancel, @NonNull WLBButtonParent btnConfirm,
      @NonNull DeliveryReceivedQtyView qtyviewUnit1,
      @NonNull DeliveryReceivedQtyView qtyviewUnit2,
      @NonNull DeliveryReceivedQtyView qtyviewUnit3,
      @NonNull WLBTextViewParent txtPfullname, @NonNull WLBTextViewParent txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.qtyviewUnit1 = qtyviewUnit1;
    this.qtyviewUnit2 = qtyviewUnit2;
    this.qtyviewUnit3 = qtyviewUnit3;
    this.txtPfullname = txtPfullname;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeliveryreceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeliveryreceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so the returned view is the LinearLayout root; a given
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_deliveryreceived, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so parent is required in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeliveryreceivedBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break leaves id naming the view that was not
    // found, and a full pass returns inside the block without reaching the throw.
    missingId: {
      id = R.id.btn_cancel;
      WLBButtonParent btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      WLBButtonParent btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.qtyview_unit1;
      DeliveryReceivedQtyView qtyviewUnit1 = rootView.findViewById(id);
      if (qtyviewUnit1 == null) {
        break missingId;
      }

      id = R.id.qtyview_unit2;
      DeliveryReceivedQtyView qtyviewUnit2 = rootView.findViewById(id);
      if (qtyviewUnit2 == null) {
        break missingId;
      }

      id = R.id.qtyview_unit3;
      DeliveryReceivedQtyView qtyviewUnit3 = rootView.findViewById(id);
      if (qtyviewUnit3 == null) {
        break missingId;
      }

      id = R.id.txt_pfullname;
      WLBTextViewParent txtPfullname = rootView.findViewById(id);
      if (txtPfullname == null) {
        break missingId;
      }

      id = R.id.txt_title;
      WLBTextViewParent txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The arguments must keep the constructor's parameter order; the two buttons, the three
      // quantity views and the two text views each share a type, so a swap inside a group would
      // compile but bind the wrong view.
      return new DialogDeliveryreceivedBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          qtyviewUnit1, qtyviewUnit2, qtyviewUnit3, txtPfullname, txtTitle);
    }
    // Example: if qtyview_unit2 is missing, both buttons and qtyviewUnit1 are found, the fourth
    // lookup breaks with id equal to R.id.qtyview_unit2, and the last three lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
