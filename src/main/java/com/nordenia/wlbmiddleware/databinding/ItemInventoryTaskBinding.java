/*
 * Binds the eight views of the item_inventory_task layout to public final fields on a LinearLayout
 * root: a WLBButtonParent, a LinearLayout, a TextView, a plain View and four WLBTextViewParent
 * fields. Callers reach bind either directly with an already inflated root or through the inflate
 * overloads, which create the root and then bind it. bind checks every id before constructing, so
 * a returned binding has all eight views set. A layout missing any of them fails at once with a
 * NullPointerException naming the id.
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

import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class ItemInventoryTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBButtonParent btnInventory;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView textPosition;

  /**
   * Held as a plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final WLBTextViewParent tvBCFullname;

  @NonNull
  public final WLBTextViewParent tvBillNumber;

  @NonNull
  public final WLBTextViewParent tvFullName;

  @NonNull
  public final WLBTextViewParent tvSummary;

  private ItemInventoryTaskBinding(@NonNull LinearLayout rootView,
      @NonNull WLBButtonParent btnInventory, @NonNull LinearLayout llItem,
      @NonNull TextView textPosition, @NonNull View topView, @NonNull WLBTextViewParent tvBCFullname,
      @NonNull WLBTextViewParent tvBillNumber, @NonNull WLBTextViewParent tvFullName,
      @NonNull WLBTextViewParent tvSummary) {
    this.rootView = rootView;
    this.btnInventory = btnInventory;
    this.llItem = llItem;
    this.textPosition = textPosition;
    this.topView = topView;
    this.tvBCFullname = tvBCFullname;
    this.tvBillNumber = tvBillNumber;
    this.tvFullName = tvFullName;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root that is not attached and has no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the parent's layout
    // params on the root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_inventory_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryTaskBinding bind(@NonNull View rootView) {
    int id;
    // The order of these lookups decides which id the exception reports when several are missing.
    // btnInventory is checked first, so its absence hides any later gaps.
    missingId: {
      id = R.id.btnInventory;
      WLBButtonParent btnInventory = rootView.findViewById(id);
      if (btnInventory == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.textPosition;
      TextView textPosition = rootView.findViewById(id);
      if (textPosition == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvBCFullname;
      WLBTextViewParent tvBCFullname = rootView.findViewById(id);
      if (tvBCFullname == null) {
        break missingId;
      }

      id = R.id.tvBillNumber;
      WLBTextViewParent tvBillNumber = rootView.findViewById(id);
      if (tvBillNumber == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      WLBTextViewParent tvFullName = rootView.findViewById(id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      WLBTextViewParent tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The four WLBTextViewParent slots
      // sit side by side, so reordering them would compile yet bind the wrong views.
      return new ItemInventoryTaskBinding((LinearLayout) rootView, btnInventory, llItem,
          textPosition, topView, tvBCFullname, tvBillNumber, tvFullName, tvSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
