/*
 * Binds the four text views of the bill_view_list_item_gx layout to public final fields under a
 * LinearLayout root. The inflate overloads create the tree and pass its root to bind. bind
 * resolves each id in turn and either throws for the first absent view or constructs the binding.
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

public final class BillViewListItemGxBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to LinearLayout, so the layout root must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gxItemName;

  @NonNull
  public final TextView txtItemDeviceName;

  @NonNull
  public final TextView txtItemQty;

  @NonNull
  public final TextView txtItemWgName;

  private BillViewListItemGxBinding(@NonNull LinearLayout rootView, @NonNull TextView gxItemName,
      @NonNull TextView txtItemDeviceName, @NonNull TextView txtItemQty,
      @NonNull TextView txtItemWgName) {
    this.rootView = rootView;
    this.gxItemName = gxItemName;
    this.txtItemDeviceName = txtItemDeviceName;
    this.txtItemQty = txtItemQty;
    this.txtItemWgName = txtItemWgName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillViewListItemGxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout parameters are built for the root from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillViewListItemGxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to shape the root's layout parameters; attaching is left to the branch
    // below so it happens at most once.
    View root = inflater.inflate(R.layout.bill_view_list_item_gx, parent, false);
    // With a true flag, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillViewListItemGxBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Example: if gx_item_name is present and txt_item_device_name is absent, id is
    // R.id.txt_item_device_name at the break and the two later lookups are skipped.
    missingId: {
      id = R.id.gx_item_name;
      TextView gxItemName = rootView.findViewById(id);
      if (gxItemName == null) {
        break missingId;
      }

      id = R.id.txt_item_device_name;
      TextView txtItemDeviceName = rootView.findViewById(id);
      if (txtItemDeviceName == null) {
        break missingId;
      }

      id = R.id.txt_item_qty;
      TextView txtItemQty = rootView.findViewById(id);
      if (txtItemQty == null) {
        break missingId;
      }

      id = R.id.txt_item_wg_name;
      TextView txtItemWgName = rootView.findViewById(id);
      if (txtItemWgName == null) {
        break missingId;
      }

      return new BillViewListItemGxBinding((LinearLayout) rootView, gxItemName, txtItemDeviceName,
          txtItemQty, txtItemWgName);
    }
    // The numeric id becomes a package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
