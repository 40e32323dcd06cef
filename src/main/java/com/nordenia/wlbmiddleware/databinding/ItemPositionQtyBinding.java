/*
 * Binds the views of the item_position_qty layout. inflate builds the layout and passes its root
 * to bind. bind looks up four required child views by ID and wraps them, together with the root,
 * in an immutable holder. Callers then use the public final fields instead of repeated
 * findViewById calls, and getRoot returns the LinearLayout to place in a row or parent.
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

public final class ItemPositionQtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBButtonParent btnInventory;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvFullname;

  @NonNull
  public final WLBTextViewParent tvQty;

  private ItemPositionQtyBinding(@NonNull LinearLayout rootView,
      @NonNull WLBButtonParent btnInventory, @NonNull LinearLayout llItem,
      @NonNull TextView tvFullname, @NonNull WLBTextViewParent tvQty) {
    this.rootView = rootView;
    this.btnInventory = btnInventory;
    this.llItem = llItem;
    this.tvFullname = tvFullname;
    this.tvQty = tvQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPositionQtyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPositionQtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params; the explicit addView below does the attaching. parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_position_qty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPositionQtyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check. A missing view breaks out of the
    // labeled block with id still naming it, and the code after the block turns that into a
    // resource name.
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

      id = R.id.tv_fullname;
      TextView tvFullname = rootView.findViewById(id);
      if (tvFullname == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      WLBTextViewParent tvQty = rootView.findViewById(id);
      if (tvQty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout, for example
      // when bind is handed a child instead of the layout's root.
      return new ItemPositionQtyBinding((LinearLayout) rootView, btnInventory, llItem, tvFullname,
          tvQty);
    }
    // getResourceName yields the package-qualified type/entry form of the ID, so the message names
    // the exact missing view. For example, a layout without tv_qty reports that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
