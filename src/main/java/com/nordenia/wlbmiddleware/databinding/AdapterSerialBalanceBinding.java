/*
 * Binds the adapter_serial_balance layout, a RelativeLayout holding a LinearLayout and five WLB
 * text views, to typed final fields. inflate builds the tree and passes the root to bind. bind
 * finds each child by id, stopping with an exception naming the first absent one. Only a complete
 * lookup reaches the private constructor, so all six public fields of a returned binding are
 * non-null.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewLess;
import com.nordenia.wlbmiddleware.R;

public final class AdapterSerialBalanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemLlSerial;

  @NonNull
  public final WLBTextViewLess itemSerialnoTracePusercode;

  @NonNull
  public final WLBTextViewLess txtDescription;

  @NonNull
  public final WLBTextViewLess txtKfullname;

  @NonNull
  public final WLBTextViewLess txtPname;

  @NonNull
  public final WLBTextViewDark txtSerialNo;

  /**
   * Reached only from bind once every view was found, which upholds the non-null field
   * annotations.
   */
  private AdapterSerialBalanceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemLlSerial, @NonNull WLBTextViewLess itemSerialnoTracePusercode,
      @NonNull WLBTextViewLess txtDescription, @NonNull WLBTextViewLess txtKfullname,
      @NonNull WLBTextViewLess txtPname, @NonNull WLBTextViewDark txtSerialNo) {
    this.rootView = rootView;
    this.itemLlSerial = itemLlSerial;
    this.itemSerialnoTracePusercode = itemSerialnoTracePusercode;
    this.txtDescription = txtDescription;
    this.txtKfullname = txtKfullname;
    this.txtPname = txtPname;
    this.txtSerialNo = txtSerialNo;
  }

  /**
   * Returns the RelativeLayout root that bind was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSerialBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSerialBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout params. attachToParent true calls addView on it,
    // so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_serial_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind searches only the given view's subtree and casts that view to RelativeLayout at the end.
   */
  @NonNull
  public static AdapterSerialBalanceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // item_ll_serial is looked up like any other child, so it must be a descendant or the root
      // itself and must be a LinearLayout.
      id = R.id.item_ll_serial;
      LinearLayout itemLlSerial = rootView.findViewById(id);
      if (itemLlSerial == null) {
        break missingId;
      }

      // Each lookup casts to its declared WLB type on assignment. A mismatched element type throws
      // ClassCastException rather than counting as missing.
      id = R.id.item_serialno_trace_pusercode;
      WLBTextViewLess itemSerialnoTracePusercode = rootView.findViewById(id);
      if (itemSerialnoTracePusercode == null) {
        break missingId;
      }

      id = R.id.txt_description;
      WLBTextViewLess txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_kfullname;
      WLBTextViewLess txtKfullname = rootView.findViewById(id);
      if (txtKfullname == null) {
        break missingId;
      }

      id = R.id.txt_pname;
      WLBTextViewLess txtPname = rootView.findViewById(id);
      if (txtPname == null) {
        break missingId;
      }

      id = R.id.txt_serial_no;
      // txtSerialNo is the only WLBTextViewDark here; the other four text fields expect
      // WLBTextViewLess.
      WLBTextViewDark txtSerialNo = rootView.findViewById(id);
      if (txtSerialNo == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a wrong root type surfaces
      // last.
      return new AdapterSerialBalanceBinding((RelativeLayout) rootView, itemLlSerial,
          itemSerialnoTracePusercode, txtDescription, txtKfullname, txtPname, txtSerialNo);
    }
    // With txt_pname absent, the first four lookups pass, id is R.id.txt_pname, and the message
    // ends in id/txt_pname. txt_serial_no is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
