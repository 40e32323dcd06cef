/*
 * Holds typed references to nine child views of the layout_finder_findgoods_detail_list_item
 * layout under a LinearLayout root. They are label and value TextViews for a left and a right
 * side, the LinearLayout around each of those four, and a RelativeLayout. inflate creates the tree
 * and hands it to bind, which must find all nine ids before calling the private constructor. Any
 * missing id ends in a NullPointerException that names it. Every field is final, so a binding
 * keeps pointing at the same views for its whole life.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class LayoutFinderFindgoodsDetailListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot(); being private, the root is reachable only through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView findgoodsDetailItemLeftlable;

  @NonNull
  public final TextView findgoodsDetailItemLeftvalue;

  @NonNull
  public final LinearLayout findgoodsDetailItemLlytLeftlable;

  @NonNull
  public final LinearLayout findgoodsDetailItemLlytLeftvalue;

  @NonNull
  public final LinearLayout findgoodsDetailItemLlytRightlable;

  @NonNull
  public final LinearLayout findgoodsDetailItemLlytRightvalue;

  @NonNull
  public final TextView findgoodsDetailItemRightlable;

  @NonNull
  public final TextView findgoodsDetailItemRightvalue;

  @NonNull
  public final RelativeLayout findgoodsDetailRlytItemRight;

  /**
   * Private, so a binding can only come from bind, whether called directly or through inflate,
   * after every argument has been checked for null.
   */
  private LayoutFinderFindgoodsDetailListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView findgoodsDetailItemLeftlable,
      @NonNull TextView findgoodsDetailItemLeftvalue,
      @NonNull LinearLayout findgoodsDetailItemLlytLeftlable,
      @NonNull LinearLayout findgoodsDetailItemLlytLeftvalue,
      @NonNull LinearLayout findgoodsDetailItemLlytRightlable,
      @NonNull LinearLayout findgoodsDetailItemLlytRightvalue,
      @NonNull TextView findgoodsDetailItemRightlable,
      @NonNull TextView findgoodsDetailItemRightvalue,
      @NonNull RelativeLayout findgoodsDetailRlytItemRight) {
    this.rootView = rootView;
    this.findgoodsDetailItemLeftlable = findgoodsDetailItemLeftlable;
    this.findgoodsDetailItemLeftvalue = findgoodsDetailItemLeftvalue;
    this.findgoodsDetailItemLlytLeftlable = findgoodsDetailItemLlytLeftlable;
    this.findgoodsDetailItemLlytLeftvalue = findgoodsDetailItemLlytLeftvalue;
    this.findgoodsDetailItemLlytRightlable = findgoodsDetailItemLlytRightlable;
    this.findgoodsDetailItemLlytRightvalue = findgoodsDetailItemLlytRightvalue;
    this.findgoodsDetailItemRightlable = findgoodsDetailItemRightlable;
    this.findgoodsDetailItemRightvalue = findgoodsDetailItemRightvalue;
    this.findgoodsDetailRlytItemRight = findgoodsDetailRlytItemRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFinderFindgoodsDetailListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes get no
    // LayoutParams until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFinderFindgoodsDetailListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build LayoutParams from
    // parent without adding the view; the addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_finder_findgoods_detail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws with the root already placed in parent.
    return bind(root);
  }

  @NonNull
  public static LayoutFinderFindgoodsDetailListItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Every lookup that returns null breaks out of this block with id naming that lookup. Falling
    // off the end is impossible because the block ends in a return.
    missingId: {
      // Lookups go left label, left value, the four wrapping layouts, right label, right value,
      // then the RelativeLayout; the first absent one in this order is the one reported.
      id = R.id.findgoods_detail_item_leftlable;
      TextView findgoodsDetailItemLeftlable = rootView.findViewById(id);
      if (findgoodsDetailItemLeftlable == null) {
        break missingId;
      }

      id = R.id.findgoods_detail_item_leftvalue;
      TextView findgoodsDetailItemLeftvalue = rootView.findViewById(id);
      if (findgoodsDetailItemLeftvalue == null) {
        break missingId;
      }

      id = R.id.findgoods_detail_item_llyt_leftlable;
      LinearLayout findgoodsDetailItemLlytLeftlable = rootView.findViewById(id);
      if (findgoodsDetailItemLlytLeftlable == null) {
        break missingId;
      }

      id = R.id.findgoods_detail_item_llyt_leftvalue;
      LinearLayout findgoodsDetailItemLlytLeftvalue = rootView.findViewById(id);
      if (findgoodsDetailItemLlytLeftvalue == null) {
        break missingId;
      }

      id = R.id.findgoods_detail_item_llyt_rightlable;
      LinearLayout findgoodsDetailItemLlytRightlable = rootView.findViewById(id);
      if (findgoodsDetailItemLlytRightlable == null) {
        break missingId;
      }

      id = R.id.findgoods_detail_item_llyt_rightvalue;
      LinearLayout findgoodsDetailItemLlytRightvalue = rootView.findViewById(id);
      if (findgoodsDetailItemLlytRightvalue == null) {
        break missingId;
      }

      id = R.id.findgoods_detail_item_rightlable;
      TextView findgoodsDetailItemRightlable = rootView.findViewById(id);
      if (findgoodsDetailItemRightlable == null) {
        break missingId;
      }

      id = R.id.findgoods_detail_item_rightvalue;
      TextView findgoodsDetailItemRightvalue = rootView.findViewById(id);
      if (findgoodsDetailItemRightvalue == null) {
        break missingId;
      }

      id = R.id.findgoods_detail_rlyt_item_right;
      RelativeLayout findgoodsDetailRlytItemRight = rootView.findViewById(id);
      if (findgoodsDetailRlytItemRight == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type passes all nine lookups and then fails
      // on this cast with ClassCastException.
      return new LayoutFinderFindgoodsDetailListItemBinding((LinearLayout) rootView,
          findgoodsDetailItemLeftlable, findgoodsDetailItemLeftvalue,
          findgoodsDetailItemLlytLeftlable, findgoodsDetailItemLlytLeftvalue,
          findgoodsDetailItemLlytRightlable, findgoodsDetailItemLlytRightvalue,
          findgoodsDetailItemRightlable, findgoodsDetailItemRightvalue,
          findgoodsDetailRlytItemRight);
    }
    // Only reached through a break, so id is the missing view's id. With
    // findgoods_detail_rlyt_item_right absent, all eight earlier lookups succeed and the message
    // ends in :id/findgoods_detail_rlyt_item_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
