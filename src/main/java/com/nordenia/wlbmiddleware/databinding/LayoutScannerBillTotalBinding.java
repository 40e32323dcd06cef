/*
 * Binds the layout_scanner_bill_total layout to four typed view references, a title and a value
 * for each of two quantities. inflate builds the tree and passes its root to bind. bind looks up
 * the four IDs in order and constructs the binding only if all are found, otherwise it throws
 * naming the first missing ID.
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
 * Instances come only from bind, so every field is guaranteed non-null once one exists.
 */
public final class LayoutScannerBillTotalBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBTextViewParent scanBillQtyTitle;

  @NonNull
  public final WLBTextViewParent scanBillQtyValue;

  @NonNull
  public final WLBTextViewParent scanBillSourceqtyTitle;

  @NonNull
  public final WLBTextViewParent scanBillSourceqtyValue;

  /**
   * Only stores references. The four child views are already validated by bind before this runs.
   */
  private LayoutScannerBillTotalBinding(@NonNull LinearLayout rootView,
      @NonNull WLBTextViewParent scanBillQtyTitle,
      @NonNull WLBTextViewParent scanBillQtyValue,
      @NonNull WLBTextViewParent scanBillSourceqtyTitle,
      @NonNull WLBTextViewParent scanBillSourceqtyValue) {
    this.rootView = rootView;
    this.scanBillQtyTitle = scanBillQtyTitle;
    this.scanBillQtyValue = scanBillQtyValue;
    this.scanBillSourceqtyTitle = scanBillSourceqtyTitle;
    this.scanBillSourceqtyValue = scanBillSourceqtyValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScannerBillTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScannerBillTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent for LayoutParams but does not attach. When attachToParent is
    // true, the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_scanner_bill_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScannerBillTotalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks here with id set to the failing ID. For example, if
    // scan_bill_qty_value is missing, scan_bill_qty_title was found, but the message names
    // scan_bill_qty_value.
    missingId: {
      id = R.id.scan_bill_qty_title;
      WLBTextViewParent scanBillQtyTitle = rootView.findViewById(id);
      if (scanBillQtyTitle == null) {
        break missingId;
      }

      id = R.id.scan_bill_qty_value;
      WLBTextViewParent scanBillQtyValue = rootView.findViewById(id);
      if (scanBillQtyValue == null) {
        break missingId;
      }

      id = R.id.scan_bill_sourceqty_title;
      WLBTextViewParent scanBillSourceqtyTitle = rootView.findViewById(id);
      if (scanBillSourceqtyTitle == null) {
        break missingId;
      }

      id = R.id.scan_bill_sourceqty_value;
      WLBTextViewParent scanBillSourceqtyValue = rootView.findViewById(id);
      if (scanBillSourceqtyValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutScannerBillTotalBinding((LinearLayout) rootView, scanBillQtyTitle,
          scanBillQtyValue, scanBillSourceqtyTitle, scanBillSourceqtyValue);
    }
    // Resolves the numeric ID to its resource name for a readable message, then throws rather than
    // returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
