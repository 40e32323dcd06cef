/*
 * Binds the adapter_order_summary layout to fourteen child views under a LinearLayout root. There
 * are three entry points. Both inflate methods funnel into bind, which resolves the ids in the
 * order the fields are declared. It returns a holder only when all of them are found, and
 * otherwise throws a NullPointerException naming the first missing id. The holder is immutable, so
 * a caller keeps it alongside the row view and reads the same references on each reuse.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;

public final class AdapterOrderSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so only View methods such as visibility are available without a
   * cast.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView lblSendQty;

  @NonNull
  public final TextView lblSendTotal;

  @NonNull
  public final TextView lblUnSendQty;

  @NonNull
  public final TextView lblUnSendTotal;

  /**
   * textFullName and textType are WLBTextViewDark, while the other text fields are plain TextView.
   * Changing a view's class in the layout means changing its declared type here and in bind.
   */
  @NonNull
  public final WLBTextViewDark textFullName;

  @NonNull
  public final TextView textPosition;

  @NonNull
  public final TextView textQty;

  @NonNull
  public final WLBTextViewDark textType;

  @NonNull
  public final TextView txtSendQty;

  @NonNull
  public final TextView txtSendTotal;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtUnSendQty;

  @NonNull
  public final TextView txtUnSendTotal;

  private AdapterOrderSummaryBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
      @NonNull TextView lblSendQty, @NonNull TextView lblSendTotal, @NonNull TextView lblUnSendQty,
      @NonNull TextView lblUnSendTotal, @NonNull WLBTextViewDark textFullName,
      @NonNull TextView textPosition, @NonNull TextView textQty, @NonNull WLBTextViewDark textType,
      @NonNull TextView txtSendQty, @NonNull TextView txtSendTotal, @NonNull TextView txtTotal,
      @NonNull TextView txtUnSendQty, @NonNull TextView txtUnSendTotal) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.lblSendQty = lblSendQty;
    this.lblSendTotal = lblSendTotal;
    this.lblUnSendQty = lblUnSendQty;
    this.lblUnSendTotal = lblUnSendTotal;
    this.textFullName = textFullName;
    this.textPosition = textPosition;
    this.textQty = textQty;
    this.textType = textType;
    this.txtSendQty = txtSendQty;
    this.txtSendTotal = txtSendTotal;
    this.txtTotal = txtTotal;
    this.txtUnSendQty = txtUnSendQty;
    this.txtUnSendTotal = txtUnSendTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout's root as the returned view, while a
    // non-null parent still shapes its layout params. The manual addView afterwards requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null result at any step breaks to the throw with id set to that step's id. For example, if
    // lblSendTotal is absent after bottomView and lblSendQty were found, id is R.id.lblSendTotal
    // and the remaining eleven lookups are skipped.
    missingId: {
      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.lblSendQty;
      TextView lblSendQty = rootView.findViewById(id);
      if (lblSendQty == null) {
        break missingId;
      }

      id = R.id.lblSendTotal;
      TextView lblSendTotal = rootView.findViewById(id);
      if (lblSendTotal == null) {
        break missingId;
      }

      id = R.id.lblUnSendQty;
      TextView lblUnSendQty = rootView.findViewById(id);
      if (lblUnSendQty == null) {
        break missingId;
      }

      id = R.id.lblUnSendTotal;
      TextView lblUnSendTotal = rootView.findViewById(id);
      if (lblUnSendTotal == null) {
        break missingId;
      }

      id = R.id.textFullName;
      WLBTextViewDark textFullName = rootView.findViewById(id);
      if (textFullName == null) {
        break missingId;
      }

      id = R.id.textPosition;
      TextView textPosition = rootView.findViewById(id);
      if (textPosition == null) {
        break missingId;
      }

      // The id here is text_qty while the field is textQty, so searching for an id named textQty
      // finds nothing.
      id = R.id.text_qty;
      TextView textQty = rootView.findViewById(id);
      if (textQty == null) {
        break missingId;
      }

      id = R.id.textType;
      WLBTextViewDark textType = rootView.findViewById(id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.txtSendQty;
      TextView txtSendQty = rootView.findViewById(id);
      if (txtSendQty == null) {
        break missingId;
      }

      id = R.id.txtSendTotal;
      TextView txtSendTotal = rootView.findViewById(id);
      if (txtSendTotal == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txtUnSendQty;
      TextView txtUnSendQty = rootView.findViewById(id);
      if (txtUnSendQty == null) {
        break missingId;
      }

      id = R.id.txtUnSendTotal;
      TextView txtUnSendTotal = rootView.findViewById(id);
      if (txtUnSendTotal == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new AdapterOrderSummaryBinding((LinearLayout) rootView, bottomView, lblSendQty,
          lblSendTotal, lblUnSendQty, lblUnSendTotal, textFullName, textPosition, textQty, textType,
          txtSendQty, txtSendTotal, txtTotal, txtUnSendQty, txtUnSendTotal);
    }
    // The message carries the full resource name, so a layout edit that drops a view is reported
    // with its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
