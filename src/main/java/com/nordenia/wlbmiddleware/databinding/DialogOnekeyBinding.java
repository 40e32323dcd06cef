/*
 * Holds typed references to the four children of R.layout.dialog_onekey, which are two
 * WLBButtonParent views, a WLBRowBySelect and a WLBTextViewParent, with a LinearLayout root. Both
 * inflate overloads end in bind. bind looks up each child by id and throws a NullPointerException
 * naming the first absent id, so callers get either a fully populated binding or an exception.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class DialogOnekeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBButtonParent btnCancel;

  @NonNull
  public final WLBButtonParent btnConfirm;

  @NonNull
  public final WLBRowBySelect gptype;

  @NonNull
  public final WLBTextViewParent txtTitle;

  private DialogOnekeyBinding(@NonNull LinearLayout rootView, @NonNull WLBButtonParent btnCancel,
      @NonNull WLBButtonParent btnConfirm, @NonNull WLBRowBySelect gptype,
      @NonNull WLBTextViewParent txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.gptype = gptype;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnekeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnekeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching happens below so that bind always
    // receives the inflated root itself, not the parent. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_onekey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnekeyBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's id.
    int id;
    // Lookup order is btn_cancel, btn_confirm, gptype, txt_title; a layout lacking both buttons
    // reports btn_cancel.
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

      id = R.id.gptype;
      WLBRowBySelect gptype = rootView.findViewById(id);
      if (gptype == null) {
        break missingId;
      }

      id = R.id.txt_title;
      WLBTextViewParent txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every child was
      // found.
      return new DialogOnekeyBinding((LinearLayout) rootView, btnCancel, btnConfirm, gptype,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
