/*
 * Wraps one inflated list-item layout, holding its LinearLayout root and two child views in final
 * fields so callers avoid repeated lookups. Both inflate overloads inflate the layout and hand the
 * root to bind, and bind can also be called on a view inflated elsewhere. bind resolves each
 * required child and throws if one is absent, so a returned binding never holds a null view.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class LayoutFinderFindgoodsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, exposed under the layout's own name; bind casts the root
   * once and passes that reference for both.
   */
  @NonNull
  public final LinearLayout finderFindgoodsLlyt;

  @NonNull
  public final ImageView findgoodsItemIcon;

  @NonNull
  public final TextView findgoodsItemName;

  private LayoutFinderFindgoodsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout finderFindgoodsLlyt, @NonNull ImageView findgoodsItemIcon,
      @NonNull TextView findgoodsItemName) {
    this.rootView = rootView;
    this.finderFindgoodsLlyt = finderFindgoodsLlyt;
    this.findgoodsItemIcon = findgoodsItemIcon;
    this.findgoodsItemName = findgoodsItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFinderFindgoodsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFinderFindgoodsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. parent is given only so layout params can
    // be built, and attaching happens in the branch below, which throws if the flag is true while
    // parent is null.
    View root = inflater.inflate(R.layout.layout_finder_findgoods_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFinderFindgoodsListItemBinding bind(@NonNull View rootView) {
    LinearLayout finderFindgoodsLlyt = (LinearLayout) rootView;

    int id;
    // id is set before each search, so on a break it still holds the lookup that failed. For
    // example, if the icon is found but the name view is not, the message ends in the resource
    // name for findgoods_item_name.
    missingId: {
      id = R.id.findgoods_item_icon;
      ImageView findgoodsItemIcon = rootView.findViewById(id);
      if (findgoodsItemIcon == null) {
        break missingId;
      }

      id = R.id.findgoods_item_name;
      TextView findgoodsItemName = rootView.findViewById(id);
      if (findgoodsItemName == null) {
        break missingId;
      }

      return new LayoutFinderFindgoodsListItemBinding((LinearLayout) rootView, finderFindgoodsLlyt,
          findgoodsItemIcon, findgoodsItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
