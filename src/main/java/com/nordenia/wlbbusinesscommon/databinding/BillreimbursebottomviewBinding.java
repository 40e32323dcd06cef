/*
 * Binds the billreimbursebottomview layout's two LinearLayout containers, two plain TextView
 * labels and three EllipsizeTextView fields under a LinearLayout root. Both inflate overloads pass
 * through bind. bind resolves each id in order and throws, naming the first missing view;
 * otherwise the private constructor stores all seven children in final fields.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.controls.EllipsizeTextView;

public final class BillreimbursebottomviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the ll_backtotal view must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout llBacktotal;

  @NonNull
  public final LinearLayout llTotal;

  /**
   * Looked up with a TextView cast, while tv_backtotal, tv_billtotal and tv_unusedtotal are cast
   * to EllipsizeTextView, so changing a view's class in the layout can break the matching cast.
   */
  @NonNull
  public final TextView tvBackLabel;

  @NonNull
  public final EllipsizeTextView tvBacktotal;

  @NonNull
  public final EllipsizeTextView tvBilltotal;

  @NonNull
  public final TextView tvLoanLabel;

  @NonNull
  public final EllipsizeTextView tvUnusedtotal;

  /**
   * Only bind reaches this constructor, and only after all seven lookups returned non-null.
   */
  private BillreimbursebottomviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBacktotal, @NonNull LinearLayout llTotal,
      @NonNull TextView tvBackLabel, @NonNull EllipsizeTextView tvBacktotal,
      @NonNull EllipsizeTextView tvBilltotal, @NonNull TextView tvLoanLabel,
      @NonNull EllipsizeTextView tvUnusedtotal) {
    this.rootView = rootView;
    this.llBacktotal = llBacktotal;
    this.llTotal = llTotal;
    this.tvBackLabel = tvBackLabel;
    this.tvBacktotal = tvBacktotal;
    this.tvBilltotal = tvBilltotal;
    this.tvLoanLabel = tvLoanLabel;
    this.tvUnusedtotal = tvUnusedtotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillreimbursebottomviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout parameters from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillreimbursebottomviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used just to build the root's layout parameters; false leaves attaching to the
    // branch below.
    View root = inflater.inflate(R.layout.billreimbursebottomview, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillreimbursebottomviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Example: with ll_backtotal, ll_total and tv_back_label found but tv_backtotal absent, id is
    // R.id.tv_backtotal at the break and the three later lookups are skipped.
    missingId: {
      id = R.id.ll_backtotal;
      LinearLayout llBacktotal = rootView.findViewById(id);
      if (llBacktotal == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = rootView.findViewById(id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.tv_back_label;
      TextView tvBackLabel = rootView.findViewById(id);
      if (tvBackLabel == null) {
        break missingId;
      }

      id = R.id.tv_backtotal;
      EllipsizeTextView tvBacktotal = rootView.findViewById(id);
      if (tvBacktotal == null) {
        break missingId;
      }

      id = R.id.tv_billtotal;
      EllipsizeTextView tvBilltotal = rootView.findViewById(id);
      if (tvBilltotal == null) {
        break missingId;
      }

      id = R.id.tv_loan_label;
      TextView tvLoanLabel = rootView.findViewById(id);
      if (tvLoanLabel == null) {
        break missingId;
      }

      id = R.id.tv_unusedtotal;
      EllipsizeTextView tvUnusedtotal = rootView.findViewById(id);
      if (tvUnusedtotal == null) {
        break missingId;
      }

      // Reached after all seven lookups succeed; the cast requires a LinearLayout root.
      return new BillreimbursebottomviewBinding((LinearLayout) rootView, llBacktotal, llTotal,
          tvBackLabel, tvBacktotal, tvBilltotal, tvLoanLabel, tvUnusedtotal);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
