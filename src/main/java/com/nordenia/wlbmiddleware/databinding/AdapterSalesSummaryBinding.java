/*
 * Binds the adapter_sales_summary row: a LinearLayout root holding a bottom view, two custom text
 * views and five TextViews as public final fields. Each inflate overload builds the tree without
 * attaching it, adds it to the parent only on request, then calls bind. bind checks eight ids in a
 * fixed order and either constructs the binding or throws naming the first id not found. Callers
 * populate the fields; the binding itself keeps no other state.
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
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewLess;
import com.nordenia.wlbmiddleware.R;

public final class AdapterSalesSummaryBinding implements ViewBinding {
  /**
   * Its type is fixed by the cast in bind, so a root that is not a LinearLayout throws
   * ClassCastException after the lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so the lookup accepts any view class under this id.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final WLBTextViewDark textFullName;

  @NonNull
  public final TextView textPosition;

  /**
   * The TextView-typed fields come from generic lookups that cast on assignment, so a wrong view
   * class under one of these ids throws ClassCastException in bind.
   */
  @NonNull
  public final TextView textQty;

  @NonNull
  public final WLBTextViewLess textType;

  @NonNull
  public final TextView txtProfitRate;

  @NonNull
  public final TextView txtSaleRate;

  @NonNull
  public final TextView txtTotal;

  private AdapterSalesSummaryBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
      @NonNull WLBTextViewDark textFullName, @NonNull TextView textPosition,
      @NonNull TextView textQty, @NonNull WLBTextViewLess textType,
      @NonNull TextView txtProfitRate, @NonNull TextView txtSaleRate, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.textFullName = textFullName;
    this.textPosition = textPosition;
    this.textQty = textQty;
    this.textType = textType;
    this.txtProfitRate = txtProfitRate;
    this.txtSaleRate = txtSaleRate;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSalesSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means the root's layout_ attributes are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSalesSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to the next step.
    View root = inflater.inflate(R.layout.adapter_sales_summary, parent, false);
    if (attachToParent) {
      // This throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSalesSummaryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Only the first missing id in this order is reported; e.g. lacking textType and txtTotal
      // reports textType.
      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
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

      // Unlike its camelCase neighbours, this id is text_qty, so the layout entry must keep that
      // spelling for the lookup to succeed.
      id = R.id.text_qty;
      TextView textQty = rootView.findViewById(id);
      if (textQty == null) {
        break missingId;
      }

      id = R.id.textType;
      WLBTextViewLess textType = rootView.findViewById(id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.txtProfitRate;
      TextView txtProfitRate = rootView.findViewById(id);
      if (txtProfitRate == null) {
        break missingId;
      }

      id = R.id.txtSaleRate;
      TextView txtSaleRate = rootView.findViewById(id);
      if (txtSaleRate == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null.
      return new AdapterSalesSummaryBinding((LinearLayout) rootView, bottomView, textFullName,
          textPosition, textQty, textType, txtProfitRate, txtSaleRate, txtTotal);
    }
    // getResourceName turns the id left at the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
