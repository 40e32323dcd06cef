/*
 * Binds a combo list-row layout to typed references for its plus and reduce buttons, checkbox,
 * quantity edit field, code and barcode labels with their titles, full-name label and quantity
 * container. Both inflate methods end in bind, which checks each looked-up child and either builds
 * the instance or throws naming the first missing id. Unlike the other children,
 * baseListComboContent is not looked up: bind sets it to the root itself, so this field and
 * getRoot return the same LinearLayout.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class BaseListComboItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button baseListBillComboBtnplus;

  @NonNull
  public final TextView baseListComboBarcode;

  @NonNull
  public final TextView baseListComboBarcodeTitle;

  @NonNull
  public final Button baseListComboBtnreduce;

  @NonNull
  public final CheckBox baseListComboCheck;

  @NonNull
  public final TextView baseListComboCode;

  @NonNull
  public final TextView baseListComboCodeTitle;

  /**
   * Same object as rootView, so any change made through either reference affects the one root
   * view.
   */
  @NonNull
  public final LinearLayout baseListComboContent;

  @NonNull
  public final EditText baseListComboEdtqty;

  @NonNull
  public final TextView baseListComboFullanme;

  @NonNull
  public final LinearLayout baseListComboLltyqty;

  /**
   * Receives the root twice, once as rootView and once as baseListComboContent.
   */
  private BaseListComboItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button baseListBillComboBtnplus, @NonNull TextView baseListComboBarcode,
      @NonNull TextView baseListComboBarcodeTitle, @NonNull Button baseListComboBtnreduce,
      @NonNull CheckBox baseListComboCheck, @NonNull TextView baseListComboCode,
      @NonNull TextView baseListComboCodeTitle, @NonNull LinearLayout baseListComboContent,
      @NonNull EditText baseListComboEdtqty, @NonNull TextView baseListComboFullanme,
      @NonNull LinearLayout baseListComboLltyqty) {
    this.rootView = rootView;
    this.baseListBillComboBtnplus = baseListBillComboBtnplus;
    this.baseListComboBarcode = baseListComboBarcode;
    this.baseListComboBarcodeTitle = baseListComboBarcodeTitle;
    this.baseListComboBtnreduce = baseListComboBtnreduce;
    this.baseListComboCheck = baseListComboCheck;
    this.baseListComboCode = baseListComboCode;
    this.baseListComboCodeTitle = baseListComboCodeTitle;
    this.baseListComboContent = baseListComboContent;
    this.baseListComboEdtqty = baseListComboEdtqty;
    this.baseListComboFullanme = baseListComboFullanme;
    this.baseListComboLltyqty = baseListComboLltyqty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseListComboItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseListComboItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the row, not the parent, is returned for bind. The parent
    // gets the row through addView only when attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.base_list_combo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ten lookups in order. For example, if base_list_combo_edtqty is absent, the seven
   * lookups before it succeed, the root is taken as baseListComboContent, and the exception names
   * base_list_combo_edtqty.
   */
  @NonNull
  public static BaseListComboItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.base_list_bill_combo_btnplus;
      Button baseListBillComboBtnplus = rootView.findViewById(id);
      if (baseListBillComboBtnplus == null) {
        break missingId;
      }

      id = R.id.base_list_combo_barcode;
      TextView baseListComboBarcode = rootView.findViewById(id);
      if (baseListComboBarcode == null) {
        break missingId;
      }

      id = R.id.base_list_combo_barcode_title;
      TextView baseListComboBarcodeTitle = rootView.findViewById(id);
      if (baseListComboBarcodeTitle == null) {
        break missingId;
      }

      id = R.id.base_list_combo_btnreduce;
      Button baseListComboBtnreduce = rootView.findViewById(id);
      if (baseListComboBtnreduce == null) {
        break missingId;
      }

      id = R.id.base_list_combo_check;
      CheckBox baseListComboCheck = rootView.findViewById(id);
      if (baseListComboCheck == null) {
        break missingId;
      }

      id = R.id.base_list_combo_code;
      TextView baseListComboCode = rootView.findViewById(id);
      if (baseListComboCode == null) {
        break missingId;
      }

      id = R.id.base_list_combo_code_title;
      TextView baseListComboCodeTitle = rootView.findViewById(id);
      if (baseListComboCodeTitle == null) {
        break missingId;
      }

      // No lookup or null check is done for this field. Unlike the other bindings, a root that is
      // not a LinearLayout fails with ClassCastException here, before the remaining three ids are
      // checked.
      LinearLayout baseListComboContent = (LinearLayout) rootView;

      id = R.id.base_list_combo_edtqty;
      EditText baseListComboEdtqty = rootView.findViewById(id);
      if (baseListComboEdtqty == null) {
        break missingId;
      }

      id = R.id.base_list_combo_fullanme;
      TextView baseListComboFullanme = rootView.findViewById(id);
      if (baseListComboFullanme == null) {
        break missingId;
      }

      id = R.id.base_list_combo_lltyqty;
      LinearLayout baseListComboLltyqty = rootView.findViewById(id);
      if (baseListComboLltyqty == null) {
        break missingId;
      }

      // The cast repeats the one above and cannot fail by this point.
      return new BaseListComboItemBinding((LinearLayout) rootView, baseListBillComboBtnplus,
          baseListComboBarcode, baseListComboBarcodeTitle, baseListComboBtnreduce,
          baseListComboCheck, baseListComboCode, baseListComboCodeTitle, baseListComboContent,
          baseListComboEdtqty, baseListComboFullanme, baseListComboLltyqty);
    }
    // id holds the last value assigned before the break, which is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
