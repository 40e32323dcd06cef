/*
 * Binds the activity_serial_roam_detail_item layout, a RelativeLayout root with four typed views:
 * a LinearLayout, two WLBTextViews and a WLBTextViewDark. Like the other bindings, inflate builds
 * the tree and calls bind, and bind is the only place the private constructor runs. bind searches
 * for item_ll_vchname, txt_date, txt_stock and txt_vchname in that order, stopping at the first
 * one it cannot find. If all four are found the binding holds them all; if not, a
 * NullPointerException naming the missing ID is thrown.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;

public final class ActivitySerialRoamDetailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemLlVchname;

  @NonNull
  public final WLBTextView txtDate;

  @NonNull
  public final WLBTextView txtStock;

  @NonNull
  public final WLBTextViewDark txtVchname;

  private ActivitySerialRoamDetailItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemLlVchname, @NonNull WLBTextView txtDate,
      @NonNull WLBTextView txtStock, @NonNull WLBTextViewDark txtVchname) {
    this.rootView = rootView;
    this.itemLlVchname = itemLlVchname;
    this.txtDate = txtDate;
    this.txtStock = txtStock;
    this.txtVchname = txtVchname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySerialRoamDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root that is not attached and has no parent, for when the caller adds it somewhere
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySerialRoamDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent is used only for layout params and is not changed. With
    // true, the root is added to a parent that must be non-null.
    View root = inflater.inflate(R.layout.activity_serial_roam_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySerialRoamDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its ID in id first, so the code after this block can report whichever
    // one failed.
    missingId: {
      id = R.id.item_ll_vchname;
      LinearLayout itemLlVchname = rootView.findViewById(id);
      if (itemLlVchname == null) {
        break missingId;
      }

      id = R.id.txt_date;
      WLBTextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_stock;
      WLBTextView txtStock = rootView.findViewById(id);
      if (txtStock == null) {
        break missingId;
      }

      // The type declared here makes the lookup expect a WLBTextViewDark; a different view type
      // under this ID throws ClassCastException.
      id = R.id.txt_vchname;
      WLBTextViewDark txtVchname = rootView.findViewById(id);
      if (txtVchname == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root must be a RelativeLayout for
      // the cast to succeed.
      return new ActivitySerialRoamDetailItemBinding((RelativeLayout) rootView, itemLlVchname,
          txtDate, txtStock, txtVchname);
    }
    // For example, if only txt_stock is missing, the first two lookups pass, id is R.id.txt_stock,
    // and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
