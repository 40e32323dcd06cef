/*
 * Binds the item_photomanagedetail layout, a LinearLayout root holding a WlbNineGridLayout and a
 * TextView, to the fields nineGridLayout and tvName. Both inflate overloads end in bind, which
 * finds the two views by id and throws if either is absent.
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

import com.nordenia.wlbbusinesscommon.view.ninegridlayout.view.WlbNineGridLayout;
import com.nordenia.wlbmiddleware.R;

public final class ItemPhotomanagedetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WlbNineGridLayout nineGridLayout;

  @NonNull
  public final TextView tvName;

  private ItemPhotomanagedetailBinding(@NonNull LinearLayout rootView,
      @NonNull WlbNineGridLayout nineGridLayout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.nineGridLayout = nineGridLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotomanagedetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotomanagedetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to give the root suitable layout params. Attachment happens in the
    // addView below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_photomanagedetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotomanagedetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when both views are missing the message names
    // nineGridLayout, the first one checked.
    missingId: {
      id = R.id.nineGridLayout;
      WlbNineGridLayout nineGridLayout = rootView.findViewById(id);
      if (nineGridLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The unchecked cast fails with a ClassCastException if the root is not a LinearLayout.
      return new ItemPhotomanagedetailBinding((LinearLayout) rootView, nineGridLayout, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
