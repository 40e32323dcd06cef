/*
 * Binds the layout_search_stock_bottom layout, two row containers and four text views, to final
 * fields so callers can fill in totals and toggle rows directly. inflate creates the tree and
 * delegates to bind. bind looks up the six IDs in a fixed order, throws on the first one it cannot
 * find, and otherwise hands all six, with the root, to the private constructor. getRoot returns
 * that root for placing on screen.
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

import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;

public final class LayoutSearchStockBottomBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It must be a LinearLayout because bind casts the given root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 库存底部数量父布局LinearLayout
   */
  @NonNull
  public final LinearLayout linearBottomNumber;

  /**
   * 库存底部金额父布局LinearLayout
   */
  @NonNull
  public final LinearLayout linearBottomTotal;

  /**
   * 库存查询底部品种
   */
  @NonNull
  public final WLBTextView textBottomBreed;

  /**
   * 库存查询底部库存
   */
  @NonNull
  public final WLBTextView textBottomNumber;

  /**
   * 库存查询底部变动数量
   */
  @NonNull
  public final WLBTextView textBottomQtyother;

  /**
   * 库存底部金额TextView
   */
  @NonNull
  public final TextView textBottomTotal;

  /**
   * Reachable only from bind, after every lookup has returned non-null. It only assigns the
   * references.
   */
  private LayoutSearchStockBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearBottomNumber, @NonNull LinearLayout linearBottomTotal,
      @NonNull WLBTextView textBottomBreed, @NonNull WLBTextView textBottomNumber,
      @NonNull WLBTextView textBottomQtyother, @NonNull TextView textBottomTotal) {
    this.rootView = rootView;
    this.linearBottomNumber = linearBottomNumber;
    this.linearBottomTotal = linearBottomTotal;
    this.textBottomBreed = textBottomBreed;
    this.textBottomNumber = textBottomNumber;
    this.textBottomQtyother = textBottomQtyother;
    this.textBottomTotal = textBottomTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchStockBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchStockBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root's layout_ attributes become LayoutParams of
    // the parent's type. The explicit addView below needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_stock_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchStockBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null result breaks out of this labeled block with id left at the failed lookup's ID. The
    // throw below therefore reports only the first missing view, following the order of the
    // lookups.
    missingId: {
      id = R.id.linear_bottom_number;
      LinearLayout linearBottomNumber = rootView.findViewById(id);
      if (linearBottomNumber == null) {
        break missingId;
      }

      id = R.id.linear_bottom_total;
      LinearLayout linearBottomTotal = rootView.findViewById(id);
      if (linearBottomTotal == null) {
        break missingId;
      }

      id = R.id.text_bottom_breed;
      WLBTextView textBottomBreed = rootView.findViewById(id);
      if (textBottomBreed == null) {
        break missingId;
      }

      id = R.id.text_bottom_number;
      WLBTextView textBottomNumber = rootView.findViewById(id);
      if (textBottomNumber == null) {
        break missingId;
      }

      id = R.id.text_bottom_qtyother;
      WLBTextView textBottomQtyother = rootView.findViewById(id);
      if (textBottomQtyother == null) {
        break missingId;
      }

      id = R.id.text_bottom_total;
      // Unlike the other text fields, this one is declared as a plain TextView. Any TextView
      // subclass in the layout satisfies it, while the WLBTextView fields need that exact type or
      // a subclass.
      TextView textBottomTotal = rootView.findViewById(id);
      if (textBottomTotal == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast fails with ClassCastException if the
      // top element of the layout is not a LinearLayout.
      return new LayoutSearchStockBottomBinding((LinearLayout) rootView, linearBottomNumber,
          linearBottomTotal, textBottomBreed, textBottomNumber, textBottomQtyother, textBottomTotal);
    }
    // Turns the failing ID into its resource name for the message. The binding is never returned
    // partly filled.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
