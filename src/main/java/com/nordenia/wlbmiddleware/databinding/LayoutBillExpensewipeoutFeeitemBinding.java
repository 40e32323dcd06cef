/*
 * Wraps the layout_bill_expensewipeout_feeitem layout and exposes five child views found by id.
 * Its LinearLayout root doubles as the billItemContent field. inflate creates the tree and passes
 * it to bind. bind checks each required child in turn and either builds the binding or throws,
 * naming the first missing id, and it works the same way on a view inflated elsewhere.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class LayoutBillExpensewipeoutFeeitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so getRoot() and this field are interchangeable.
   */
  @NonNull
  public final LinearLayout billItemContent;

  @NonNull
  public final TextView feeitemComment;

  @NonNull
  public final WLBTextViewParent feeitemName;

  @NonNull
  public final TextView feeitemTotal;

  @NonNull
  public final ImageView imageArrowright;

  @NonNull
  public final ImageView imageDelete;

  private LayoutBillExpensewipeoutFeeitemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout billItemContent, @NonNull TextView feeitemComment,
      @NonNull WLBTextViewParent feeitemName, @NonNull TextView feeitemTotal,
      @NonNull ImageView imageArrowright, @NonNull ImageView imageDelete) {
    this.rootView = rootView;
    this.billItemContent = billItemContent;
    this.feeitemComment = feeitemComment;
    this.feeitemName = feeitemName;
    this.feeitemTotal = feeitemTotal;
    this.imageArrowright = imageArrowright;
    this.imageDelete = imageDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBillExpensewipeoutFeeitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBillExpensewipeoutFeeitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching happens below, so attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_bill_expensewipeout_feeitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBillExpensewipeoutFeeitemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Taken from rootView itself rather than looked up, so no id is set before it. A root that
      // is not a LinearLayout fails on this cast with ClassCastException before any child is
      // checked.
      LinearLayout billItemContent = (LinearLayout) rootView;

      // From here on, each lookup sets id first so the error path can report it.
      id = R.id.feeitem_comment;
      TextView feeitemComment = rootView.findViewById(id);
      if (feeitemComment == null) {
        break missingId;
      }

      id = R.id.feeitem_name;
      WLBTextViewParent feeitemName = rootView.findViewById(id);
      if (feeitemName == null) {
        break missingId;
      }

      id = R.id.feeitem_total;
      TextView feeitemTotal = rootView.findViewById(id);
      if (feeitemTotal == null) {
        break missingId;
      }

      id = R.id.image_arrowright;
      ImageView imageArrowright = rootView.findViewById(id);
      if (imageArrowright == null) {
        break missingId;
      }

      id = R.id.image_delete;
      ImageView imageDelete = rootView.findViewById(id);
      if (imageDelete == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as billItemContent.
      return new LayoutBillExpensewipeoutFeeitemBinding((LinearLayout) rootView, billItemContent,
          feeitemComment, feeitemName, feeitemTotal, imageArrowright, imageDelete);
    }
    // Only reached through a break, so id holds the lookup that failed; a missing image_delete
    // yields a message ending in :id/image_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
