/*
 * Binds the adapter_sncheck layout, a LinearLayout row holding an image and two WLBTextViewParent
 * texts, to typed final fields. The inflate overloads build the tree and hand the root to bind.
 * bind looks up three children by id and reuses the root itself as llSnCheck. Only a complete set
 * reaches the private constructor.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class AdapterSncheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final LinearLayout llSnCheck;

  @NonNull
  public final WLBTextViewParent txtRownum;

  @NonNull
  public final WLBTextViewParent txtSn;

  /**
   * Only bind calls this. rootView and llSnCheck arrive as the same object.
   */
  private AdapterSncheckBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCheck,
      @NonNull LinearLayout llSnCheck, @NonNull WLBTextViewParent txtRownum,
      @NonNull WLBTextViewParent txtSn) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.llSnCheck = llSnCheck;
    this.txtRownum = txtRownum;
    this.txtSn = txtSn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSncheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSncheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root through addView, so a null parent is not allowed in that
    // case.
    View root = inflater.inflate(R.layout.adapter_sncheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSncheckBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.img_check;
      ImageView imgCheck = rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      // The root layout itself is ll_sn_check.
      LinearLayout llSnCheck = (LinearLayout) rootView;

      // llSnCheck needs no lookup, so only three ids can ever be reported missing: img_check,
      // txt_rownum and txt_sn.
      id = R.id.txt_rownum;
      WLBTextViewParent txtRownum = rootView.findViewById(id);
      if (txtRownum == null) {
        break missingId;
      }

      id = R.id.txt_sn;
      WLBTextViewParent txtSn = rootView.findViewById(id);
      if (txtSn == null) {
        break missingId;
      }

      // rootView and llSnCheck refer to the same LinearLayout, so a change made through either one
      // affects the whole row.
      return new AdapterSncheckBinding((LinearLayout) rootView, imgCheck, llSnCheck, txtRownum,
          txtSn);
    }
    // With txt_rownum absent, img_check passes, id becomes R.id.txt_rownum, and the message ends
    // in id/txt_rownum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
