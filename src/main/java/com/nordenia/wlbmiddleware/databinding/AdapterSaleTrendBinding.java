/*
 * Binds the adapter_sale_trend row: a LinearLayout root with a bottom view, one custom text view
 * and four TextViews, exposed as public final fields. inflate builds the tree detached, optionally
 * adds it to the parent, then calls bind. bind resolves six ids in order and throws, naming the
 * first absent one, if any is missing. The fields are references only; updating them is up to
 * callers.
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

public final class AdapterSaleTrendBinding implements ViewBinding {
  /**
   * bind casts the root to this type, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final WLBTextViewDark textFullName;

  @NonNull
  public final TextView textPosition;

  /**
   * The generic lookup in bind casts on assignment, so a non-TextView under this id throws
   * ClassCastException there.
   */
  @NonNull
  public final TextView txtCost;

  @NonNull
  public final TextView txtIncome;

  @NonNull
  public final TextView txtProfit;

  private AdapterSaleTrendBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
      @NonNull WLBTextViewDark textFullName, @NonNull TextView textPosition,
      @NonNull TextView txtCost, @NonNull TextView txtIncome, @NonNull TextView txtProfit) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.textFullName = textFullName;
    this.textPosition = textPosition;
    this.txtCost = txtCost;
    this.txtIncome = txtIncome;
    this.txtProfit = txtProfit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSaleTrendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSaleTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step, so the inflater always returns the row root itself.
    View root = inflater.inflate(R.layout.adapter_sale_trend, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSaleTrendBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // With two ids missing, e.g. txtCost and txtProfit, only txtCost is reported, because the
      // block breaks at the first failure.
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

      id = R.id.txtCost;
      TextView txtCost = rootView.findViewById(id);
      if (txtCost == null) {
        break missingId;
      }

      id = R.id.txtIncome;
      TextView txtIncome = rootView.findViewById(id);
      if (txtIncome == null) {
        break missingId;
      }

      id = R.id.txtProfit;
      TextView txtProfit = rootView.findViewById(id);
      if (txtProfit == null) {
        break missingId;
      }

      // Reached once all six children were found.
      return new AdapterSaleTrendBinding((LinearLayout) rootView, bottomView, textFullName,
          textPosition, txtCost, txtIncome, txtProfit);
    }
    // getResourceName converts the numeric id held at the break into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
