/*
 * Binds the scanbill_adapter_item layout, whose root is a SwipeView, to typed fields. Both inflate
 * overloads build the view tree and end in bind, which finds the delete button and the content
 * LinearLayout by id. So any instance holds non-null views, and a missing child makes bind throw a
 * NullPointerException naming the absent id. scanBillSwipeview and getRoot return the same root
 * object, taken by a cast rather than a lookup.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.swipeview.SwipeView;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbmiddleware.R;

public final class ScanbillAdapterItemBinding implements ViewBinding {
  @NonNull
  private final SwipeView rootView;

  @NonNull
  public final WLBButtonParent scanBillItemBtnDelete;

  @NonNull
  public final LinearLayout scanBillItemLlytContent;

  /**
   * The same object as rootView. bind casts the root into this field instead of searching for it,
   * so no id check guards it.
   */
  @NonNull
  public final SwipeView scanBillSwipeview;

  private ScanbillAdapterItemBinding(@NonNull SwipeView rootView,
      @NonNull WLBButtonParent scanBillItemBtnDelete,
      @NonNull LinearLayout scanBillItemLlytContent, @NonNull SwipeView scanBillSwipeview) {
    this.rootView = rootView;
    this.scanBillItemBtnDelete = scanBillItemBtnDelete;
    this.scanBillItemLlytContent = scanBillItemLlytContent;
    this.scanBillSwipeview = scanBillSwipeview;
  }

  @Override
  @NonNull
  public SwipeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanbillAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanbillAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false gives the root layout params suited to that parent
    // without attaching it. Attaching happens below only on request. If attachToParent is true,
    // parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.scanbill_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanbillAdapterItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the exception message.
    int id;
    // Lookups run in order and the first null breaks out, so only one missing id is ever reported.
    // If both children are absent, the message names scan_bill_item_btn_delete.
    missingId: {
      id = R.id.scan_bill_item_btn_delete;
      WLBButtonParent scanBillItemBtnDelete = rootView.findViewById(id);
      if (scanBillItemBtnDelete == null) {
        break missingId;
      }

      id = R.id.scan_bill_item_llyt_content;
      LinearLayout scanBillItemLlytContent = rootView.findViewById(id);
      if (scanBillItemLlytContent == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a SwipeView. That check is reached
      // only after both children were found.
      SwipeView scanBillSwipeview = (SwipeView) rootView;

      return new ScanbillAdapterItemBinding((SwipeView) rootView, scanBillItemBtnDelete,
          scanBillItemLlytContent, scanBillSwipeview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
