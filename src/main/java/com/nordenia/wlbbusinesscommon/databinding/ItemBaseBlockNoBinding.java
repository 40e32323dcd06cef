/*
 * Binds the item_base_block_no layout, a LinearLayout root holding two RelativeLayouts and ten
 * TextViews, to public final fields that callers read. The inflate overloads build the view tree
 * and pass its root to bind, and bind can also be called directly on a tree inflated elsewhere.
 * bind resolves all twelve children by ID before calling the private constructor, so a binding
 * either exists with every field set or is never created. The order of lookups in bind decides
 * which ID is named when several are missing.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class ItemBaseBlockNoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout expiredateRelativeLayout;

  @NonNull
  public final TextView itemBaseArrivedate;

  @NonNull
  public final TextView itemBaseBlockArrivedateTextView;

  @NonNull
  public final TextView itemBaseBlockNo;

  @NonNull
  public final TextView itemBaseBlockNoTextView;

  @NonNull
  public final TextView itemBaseExpiredate;

  @NonNull
  public final TextView itemBaseExpiredateTextView;

  @NonNull
  public final TextView itemBaseProductdate;

  @NonNull
  public final TextView itemBaseProductdateTextView;

  @NonNull
  public final TextView itemBaseWarehouse;

  @NonNull
  public final TextView itemBaseWarehouseTextVoew;

  @NonNull
  public final RelativeLayout productdateRelativeLayout;

  /**
   * Only bind calls this, after confirming that every argument is non-null, so the fields need no
   * later null checks.
   */
  private ItemBaseBlockNoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout expiredateRelativeLayout, @NonNull TextView itemBaseArrivedate,
      @NonNull TextView itemBaseBlockArrivedateTextView, @NonNull TextView itemBaseBlockNo,
      @NonNull TextView itemBaseBlockNoTextView, @NonNull TextView itemBaseExpiredate,
      @NonNull TextView itemBaseExpiredateTextView, @NonNull TextView itemBaseProductdate,
      @NonNull TextView itemBaseProductdateTextView, @NonNull TextView itemBaseWarehouse,
      @NonNull TextView itemBaseWarehouseTextVoew,
      @NonNull RelativeLayout productdateRelativeLayout) {
    this.rootView = rootView;
    this.expiredateRelativeLayout = expiredateRelativeLayout;
    this.itemBaseArrivedate = itemBaseArrivedate;
    this.itemBaseBlockArrivedateTextView = itemBaseBlockArrivedateTextView;
    this.itemBaseBlockNo = itemBaseBlockNo;
    this.itemBaseBlockNoTextView = itemBaseBlockNoTextView;
    this.itemBaseExpiredate = itemBaseExpiredate;
    this.itemBaseExpiredateTextView = itemBaseExpiredateTextView;
    this.itemBaseProductdate = itemBaseProductdate;
    this.itemBaseProductdateTextView = itemBaseProductdateTextView;
    this.itemBaseWarehouse = itemBaseWarehouse;
    this.itemBaseWarehouseTextVoew = itemBaseWarehouseTextVoew;
    this.productdateRelativeLayout = productdateRelativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseBlockNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only with a non-null parent, because the parent's addView is called
   * directly.
   */
  @NonNull
  public static ItemBaseBlockNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent instead of the item root, so the
    // item is attached by hand after inflation when requested.
    View root = inflater.inflate(R.layout.item_base_block_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseBlockNoBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing ID,
    // which skips the constructor call and falls through to the error path.
    missingId: {
      id = R.id.expiredate_RelativeLayout;
      // findViewById searches the root and its descendants; because the result is assigned to
      // RelativeLayout, a view with this ID of another class raises ClassCastException here, not
      // NullPointerException.
      RelativeLayout expiredateRelativeLayout = rootView.findViewById(id);
      if (expiredateRelativeLayout == null) {
        break missingId;
      }

      id = R.id.item_base_arrivedate;
      TextView itemBaseArrivedate = rootView.findViewById(id);
      if (itemBaseArrivedate == null) {
        break missingId;
      }

      id = R.id.item_base_block_arrivedate_textView;
      TextView itemBaseBlockArrivedateTextView = rootView.findViewById(id);
      if (itemBaseBlockArrivedateTextView == null) {
        break missingId;
      }

      id = R.id.item_base_block_no;
      TextView itemBaseBlockNo = rootView.findViewById(id);
      if (itemBaseBlockNo == null) {
        break missingId;
      }

      id = R.id.item_base_block_no_textView;
      TextView itemBaseBlockNoTextView = rootView.findViewById(id);
      if (itemBaseBlockNoTextView == null) {
        break missingId;
      }

      id = R.id.item_base_expiredate;
      TextView itemBaseExpiredate = rootView.findViewById(id);
      if (itemBaseExpiredate == null) {
        break missingId;
      }

      id = R.id.item_base_expiredate_textView;
      TextView itemBaseExpiredateTextView = rootView.findViewById(id);
      if (itemBaseExpiredateTextView == null) {
        break missingId;
      }

      id = R.id.item_base_productdate;
      TextView itemBaseProductdate = rootView.findViewById(id);
      if (itemBaseProductdate == null) {
        break missingId;
      }

      id = R.id.item_base_productdate_textView;
      TextView itemBaseProductdateTextView = rootView.findViewById(id);
      if (itemBaseProductdateTextView == null) {
        break missingId;
      }

      id = R.id.item_base_warehouse;
      TextView itemBaseWarehouse = rootView.findViewById(id);
      if (itemBaseWarehouse == null) {
        break missingId;
      }

      id = R.id.item_base_warehouse_textVoew;
      TextView itemBaseWarehouseTextVoew = rootView.findViewById(id);
      if (itemBaseWarehouseTextVoew == null) {
        break missingId;
      }

      id = R.id.productdate_RelativeLayout;
      RelativeLayout productdateRelativeLayout = rootView.findViewById(id);
      if (productdateRelativeLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException even when all children were found.
      return new ItemBaseBlockNoBinding((LinearLayout) rootView, expiredateRelativeLayout,
          itemBaseArrivedate, itemBaseBlockArrivedateTextView, itemBaseBlockNo,
          itemBaseBlockNoTextView, itemBaseExpiredate, itemBaseExpiredateTextView,
          itemBaseProductdate, itemBaseProductdateTextView, itemBaseWarehouse,
          itemBaseWarehouseTextVoew, productdateRelativeLayout);
    }
    // getResourceName gives the full package:type/entry name, so if only
    // item_base_warehouse_textVoew is absent the message ends in id/item_base_warehouse_textVoew
    // after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
