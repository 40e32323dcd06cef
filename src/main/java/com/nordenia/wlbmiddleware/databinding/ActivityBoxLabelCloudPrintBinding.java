/*
 * Binds the activity_box_label_cloud_print layout, a LinearLayout root, to typed fields for a
 * WLBButtonParent, two WLBRowBySelectAndEdit rows, an EditText, a ScrollView and a
 * WLBTextViewParent. Callers get an instance from either inflate overload or from bind on an
 * existing view. bind verifies each id in turn and builds the binding only when all six resolve,
 * otherwise throwing a NullPointerException that names the first missing id.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbrow.WLBRowBySelectAndEdit;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class ActivityBoxLabelCloudPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBButtonParent btnPrint;

  @NonNull
  public final WLBRowBySelectAndEdit edtPrintMachine;

  @NonNull
  public final WLBRowBySelectAndEdit edtPrintStyle;

  @NonNull
  public final EditText etPrintQty;

  /**
   * scrollView is a descendant found by R.id.scrollView; the root itself is a LinearLayout, held
   * separately in rootView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final WLBTextViewParent tvGoodsQty;

  private ActivityBoxLabelCloudPrintBinding(@NonNull LinearLayout rootView,
      @NonNull WLBButtonParent btnPrint, @NonNull WLBRowBySelectAndEdit edtPrintMachine,
      @NonNull WLBRowBySelectAndEdit edtPrintStyle, @NonNull EditText etPrintQty,
      @NonNull ScrollView scrollView, @NonNull WLBTextViewParent tvGoodsQty) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.edtPrintMachine = edtPrintMachine;
    this.edtPrintStyle = edtPrintStyle;
    this.etPrintQty = etPrintQty;
    this.scrollView = scrollView;
    this.tvGoodsQty = tvGoodsQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoxLabelCloudPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoxLabelCloudPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs;
    // attaching is then done by addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_box_label_cloud_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoxLabelCloudPrintBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first; a null result breaks out with id naming that lookup, so the
    // exception reports the first absent view in this order.
    missingId: {
      id = R.id.btnPrint;
      WLBButtonParent btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.edtPrintMachine;
      WLBRowBySelectAndEdit edtPrintMachine = rootView.findViewById(id);
      if (edtPrintMachine == null) {
        break missingId;
      }

      id = R.id.edtPrintStyle;
      WLBRowBySelectAndEdit edtPrintStyle = rootView.findViewById(id);
      if (edtPrintStyle == null) {
        break missingId;
      }

      // Example: a layout lacking et_print_qty stops here after btnPrint, edtPrintMachine and
      // edtPrintStyle are found, leaving id as R.id.et_print_qty; scrollView and tv_goods_qty are
      // then never checked.
      id = R.id.et_print_qty;
      EditText etPrintQty = rootView.findViewById(id);
      if (etPrintQty == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_goods_qty;
      WLBTextViewParent tvGoodsQty = rootView.findViewById(id);
      if (tvGoodsQty == null) {
        break missingId;
      }

      return new ActivityBoxLabelCloudPrintBinding((LinearLayout) rootView, btnPrint,
          edtPrintMachine, edtPrintStyle, etPrintQty, scrollView, tvGoodsQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
