/*
 * Binds the billview_producthead_view layout, exposing eleven views besides the ConstraintLayout
 * root: a divider View, four LinearLayouts, five TextViews and the root again under the name
 * parent. The inflate overloads funnel into bind, which looks up ten IDs in sequence and reuses
 * rootView for parent instead of searching for it. Any absent ID aborts the labeled block, and
 * that ID's resource name is thrown in a NullPointerException.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class BillviewProductheadViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView labelQty;

  @NonNull
  public final LinearLayout layoutQty;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout layoutTotal;

  /**
   * The same object as rootView: bind assigns it from the root without a lookup, so it refers to
   * the root and not to a nested view.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView tvIn;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvTotal;

  private BillviewProductheadViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerLine, @NonNull TextView labelQty, @NonNull LinearLayout layoutQty,
      @NonNull LinearLayout layoutTitle, @NonNull LinearLayout layoutTotal,
      @NonNull ConstraintLayout parent, @NonNull LinearLayout top, @NonNull TextView tvIn,
      @NonNull TextView tvOut, @NonNull TextView tvQty, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.labelQty = labelQty;
    this.layoutQty = layoutQty;
    this.layoutTitle = layoutTitle;
    this.layoutTotal = layoutTotal;
    this.parent = parent;
    this.top = top;
    this.tvIn = tvIn;
    this.tvOut = tvOut;
    this.tvQty = tvQty;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillviewProductheadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillviewProductheadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs;
    // attaching through the parent argument would return the parent instead. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.billview_producthead_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillviewProductheadViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, and a break leaves it on the failing ID, e.g.
    // R.id.layout_title when divider_line, label_qty and layout_qty were found.
    missingId: {
      id = R.id.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.label_qty;
      TextView labelQty = rootView.findViewById(id);
      if (labelQty == null) {
        break missingId;
      }

      id = R.id.layout_qty;
      LinearLayout layoutQty = rootView.findViewById(id);
      if (layoutQty == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_total;
      LinearLayout layoutTotal = rootView.findViewById(id);
      if (layoutTotal == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the root doubles as parent, and the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      // Lookups resume after the parent alias. id still holds R.id.layout_total at this point,
      // which is harmless because that view was found.
      id = R.id.top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_in;
      TextView tvIn = rootView.findViewById(id);
      if (tvIn == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = rootView.findViewById(id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = rootView.findViewById(id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      return new BillviewProductheadViewBinding((ConstraintLayout) rootView, dividerLine, labelQty,
          layoutQty, layoutTitle, layoutTotal, parent, top, tvIn, tvOut, tvQty, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
