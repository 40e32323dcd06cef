/*
 * Wraps one inflated list-row layout and exposes six of its child views as typed, non-null fields,
 * so callers can reach them without their own lookups. Callers either inflate the layout through
 * one of the two inflate methods or hand an existing row view to bind. Both paths end in bind,
 * which finds every required child under the root and builds the binding only when all six are
 * present. If any is missing, bind throws instead.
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

public final class AdapterPickinggoodsDetailNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBButtonParent btnPickingAll;

  @NonNull
  public final LinearLayout llDetete;

  @NonNull
  public final LinearLayout llOtherInfo;

  @NonNull
  public final WLBTextViewParent txtGPFullName;

  @NonNull
  public final WLBTextViewParent txtNum;

  @NonNull
  public final WLBTextViewParent txtPFullName;

  private AdapterPickinggoodsDetailNewBinding(@NonNull LinearLayout rootView,
      @NonNull WLBButtonParent btnPickingAll, @NonNull LinearLayout llDetete,
      @NonNull LinearLayout llOtherInfo, @NonNull WLBTextViewParent txtGPFullName,
      @NonNull WLBTextViewParent txtNum, @NonNull WLBTextViewParent txtPFullName) {
    this.rootView = rootView;
    this.btnPickingAll = btnPickingAll;
    this.llDetete = llDetete;
    this.llOtherInfo = llOtherInfo;
    this.txtGPFullName = txtGPFullName;
    this.txtNum = txtNum;
    this.txtPFullName = txtPFullName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast the row view to, so it is the view to add to a
    // list or parent.
    return rootView;
  }

  @NonNull
  public static AdapterPickinggoodsDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_* attributes against,
    // so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPickinggoodsDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the parent build the root's LayoutParams while the code
    // below decides whether to add it.
    View root = inflater.inflate(R.layout.adapter_pickinggoods_detail_new, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPickinggoodsDetailNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block to the throw below; only when all six are
    // found is the return reached.
    missingId: {
      id = R.id.btnPickingAll;
      WLBButtonParent btnPickingAll = rootView.findViewById(R.id.btnPickingAll);
      if (btnPickingAll == null) {
        break missingId;
      }

      id = R.id.ll_detete;
      LinearLayout llDetete = rootView.findViewById(R.id.ll_detete);
      if (llDetete == null) {
        break missingId;
      }

      id = R.id.ll_OtherInfo;
      LinearLayout llOtherInfo = rootView.findViewById(R.id.ll_OtherInfo);
      if (llOtherInfo == null) {
        break missingId;
      }

      id = R.id.txtGPFullName;
      WLBTextViewParent txtGPFullName = rootView.findViewById(R.id.txtGPFullName);
      if (txtGPFullName == null) {
        break missingId;
      }

      id = R.id.txt_num;
      WLBTextViewParent txtNum = rootView.findViewById(R.id.txt_num);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txtPFullName;
      WLBTextViewParent txtPFullName = rootView.findViewById(R.id.txtPFullName);
      if (txtPFullName == null) {
        break missingId;
      }

      // The cast needs the row's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AdapterPickinggoodsDetailNewBinding((LinearLayout) rootView, btnPickingAll,
          llDetete, llOtherInfo, txtGPFullName, txtNum, txtPFullName);
    }
    // Turns the int id saved just before the failed lookup into its full resource name, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
