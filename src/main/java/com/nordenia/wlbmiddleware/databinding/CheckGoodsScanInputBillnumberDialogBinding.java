/*
 * Wraps the check_goods_scan_input_billnumber_dialog layout: a LinearLayout root containing a
 * cancel control, a confirm control and one EditText. inflate creates the tree and forwards it to
 * bind, which finds the three children by ID and throws, naming the first one missing.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class CheckGoodsScanInputBillnumberDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons are typed as TextView, so the layout may use any TextView subclass under these
   * IDs.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText edt;

  private CheckGoodsScanInputBillnumberDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull EditText edt) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.edt = edt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckGoodsScanInputBillnumberDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attaching nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckGoodsScanInputBillnumberDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the dialog's own root. Attachment, if requested,
    // is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.check_goods_scan_input_billnumber_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckGoodsScanInputBillnumberDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it on the missing view; with edt absent,
    // for example, the message names edt.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt;
      EditText edt = rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      return new CheckGoodsScanInputBillnumberDialogBinding((LinearLayout) rootView, btnCancel,
          btnConfirm, edt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
