/*
 * Binds the activity_sale_exchange layout, whose root is a RelativeLayout, to typed fields so
 * callers reach its views without repeated lookups. Both inflate overloads end in bind, which
 * finds each required view by id, wraps the sale_back_bottom view in its own
 * ActivityFirstBillBottomCommonBinding, and passes everything to the private constructor. Objects
 * are only built through bind, so every field is non-null once an instance exists. A layout
 * lacking any of the ten looked-up ids fails with a NullPointerException naming the first one that
 * was not found.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbcore.view.wlbsuspendingscrollview.SuspendingScrollView;

public final class ActivitySaleExchangeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the inflated root already
   * narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgInktype;

  @NonNull
  public final ImageView imgOutktype;

  @NonNull
  public final TextView labelInKtype;

  @NonNull
  public final TextView labelOutKtype;

  @NonNull
  public final LinearLayout llInKType;

  @NonNull
  public final LinearLayout llOutKType;

  @NonNull
  public final SuspendingScrollView llScrollview;

  /**
   * Holds a nested binding rather than a View, so the included layout's children are reached
   * through this field's members; it is built from the view found under sale_back_bottom.
   */
  @NonNull
  public final ActivityFirstBillBottomCommonBinding saleBackBottom;

  @NonNull
  public final TextView textViewInKType;

  @NonNull
  public final TextView textViewOutKType;

  private ActivitySaleExchangeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgInktype, @NonNull ImageView imgOutktype,
      @NonNull TextView labelInKtype, @NonNull TextView labelOutKtype,
      @NonNull LinearLayout llInKType, @NonNull LinearLayout llOutKType,
      @NonNull SuspendingScrollView llScrollview,
      @NonNull ActivityFirstBillBottomCommonBinding saleBackBottom,
      @NonNull TextView textViewInKType, @NonNull TextView textViewOutKType) {
    this.rootView = rootView;
    this.imgInktype = imgInktype;
    this.imgOutktype = imgOutktype;
    this.labelInKtype = labelInKtype;
    this.labelOutKtype = labelOutKtype;
    this.llInKType = llInKType;
    this.llOutKType = llOutKType;
    this.llScrollview = llScrollview;
    this.saleBackBottom = saleBackBottom;
    this.textViewInKType = textViewInKType;
    this.textViewOutKType = textViewOutKType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent only supplies the root's
    // layout params; addView then attaches it, and bind gets the same root view in either case.
    View root = inflater.inflate(R.layout.activity_sale_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleExchangeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labeled block holds the success path: a failed check jumps past the return to the throw
    // below, with id still set to the view that was not found. For example, if img_inktype is
    // found but img_outktype is not, id is R.id.img_outktype when the break fires and no later ids
    // are checked.
    missingId: {
      id = R.id.img_inktype;
      ImageView imgInktype = rootView.findViewById(id);
      if (imgInktype == null) {
        break missingId;
      }

      id = R.id.img_outktype;
      ImageView imgOutktype = rootView.findViewById(id);
      if (imgOutktype == null) {
        break missingId;
      }

      id = R.id.label_inKtype;
      TextView labelInKtype = rootView.findViewById(id);
      if (labelInKtype == null) {
        break missingId;
      }

      id = R.id.label_outKtype;
      TextView labelOutKtype = rootView.findViewById(id);
      if (labelOutKtype == null) {
        break missingId;
      }

      id = R.id.ll_inKType;
      LinearLayout llInKType = rootView.findViewById(id);
      if (llInKType == null) {
        break missingId;
      }

      id = R.id.ll_outKType;
      LinearLayout llOutKType = rootView.findViewById(id);
      if (llOutKType == null) {
        break missingId;
      }

      id = R.id.ll_scrollview;
      SuspendingScrollView llScrollview = rootView.findViewById(id);
      if (llScrollview == null) {
        break missingId;
      }

      id = R.id.sale_back_bottom;
      View saleBackBottom = rootView.findViewById(id);
      if (saleBackBottom == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested binding is never built from a missing view.
      ActivityFirstBillBottomCommonBinding binding_saleBackBottom = ActivityFirstBillBottomCommonBinding.bind(saleBackBottom);

      id = R.id.textView_inKType;
      TextView textViewInKType = rootView.findViewById(id);
      if (textViewInKType == null) {
        break missingId;
      }

      id = R.id.textView_outKType;
      TextView textViewOutKType = rootView.findViewById(id);
      if (textViewOutKType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example when
      // bind is called on some other view.
      return new ActivitySaleExchangeBinding((RelativeLayout) rootView, imgInktype, imgOutktype,
          labelInKtype, labelOutKtype, llInKType, llOutKType, llScrollview, binding_saleBackBottom,
          textViewInKType, textViewOutKType);
    }
    // getResourceName turns the int id into its package:type/entry name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
