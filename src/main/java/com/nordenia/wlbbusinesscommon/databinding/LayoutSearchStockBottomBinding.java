/*
 * Holds typed references to the two LinearLayout rows and four EllipsizeTextView fields of the
 * layout_search_stock_bottom layout. Inflation always goes through bind. bind checks the six
 * children in a fixed order and stops at the first one it cannot find, so a holder exists only
 * when all of them are present. The root returned by getRoot is the same view that bind received.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.controls.EllipsizeTextView;

public final class LayoutSearchStockBottomBinding implements ViewBinding {
  /**
   * The object given to bind, kept so getRoot can hand the whole tree to a container or screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearBottomNumber;

  @NonNull
  public final LinearLayout linearBottomTotal;

  @NonNull
  public final EllipsizeTextView textBottomBreed;

  @NonNull
  public final EllipsizeTextView textBottomNumber;

  @NonNull
  public final EllipsizeTextView textBottomQtyother;

  @NonNull
  public final EllipsizeTextView textBottomTotal;

  private LayoutSearchStockBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearBottomNumber, @NonNull LinearLayout linearBottomTotal,
      @NonNull EllipsizeTextView textBottomBreed, @NonNull EllipsizeTextView textBottomNumber,
      @NonNull EllipsizeTextView textBottomQtyother, @NonNull EllipsizeTextView textBottomTotal) {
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

  /**
   * Shorthand for the three-argument overload with no parent and no attaching.
   */
  @NonNull
  public static LayoutSearchStockBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchStockBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose so the inflater never attaches the view itself. The explicit
    // addView below is the only attach step, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_stock_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchStockBottomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: rows first, then the text views. Breaking out keeps the last ID
    // tried, so a view missing text_bottom_qtyother reports that name even if text_bottom_total is
    // also missing.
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
      // The found view is assigned to the EllipsizeTextView type, so a view with this ID must be
      // of that class or a subclass.
      EllipsizeTextView textBottomBreed = rootView.findViewById(id);
      if (textBottomBreed == null) {
        break missingId;
      }

      id = R.id.text_bottom_number;
      EllipsizeTextView textBottomNumber = rootView.findViewById(id);
      if (textBottomNumber == null) {
        break missingId;
      }

      id = R.id.text_bottom_qtyother;
      EllipsizeTextView textBottomQtyother = rootView.findViewById(id);
      if (textBottomQtyother == null) {
        break missingId;
      }

      id = R.id.text_bottom_total;
      EllipsizeTextView textBottomTotal = rootView.findViewById(id);
      if (textBottomTotal == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a layout whose top element is another view type
      // cannot be bound here.
      return new LayoutSearchStockBottomBinding((LinearLayout) rootView, linearBottomNumber,
          linearBottomTotal, textBottomBreed, textBottomNumber, textBottomQtyother, textBottomTotal);
    }
    // Only a break from the block above reaches here. The exception carries the full resource name
    // of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
