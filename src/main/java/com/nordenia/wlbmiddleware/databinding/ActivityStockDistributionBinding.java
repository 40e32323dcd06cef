/*
 * Binds the activity_stock_distribution layout to seven typed child views under a LinearLayout
 * root. inflate always inflates detached from the parent, optionally adds the result to parent,
 * and passes it to bind. bind finds each child by id in a fixed order and builds the binding only
 * when all seven are present, so every public field is non-null once construction succeeds. Six of
 * the children are WLBTextView or TextView and one is a RecyclerView.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;

public final class ActivityStockDistributionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBTextView goodsKind;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final WLBTextView textBarcode;

  @NonNull
  public final TextView textName;

  @NonNull
  public final WLBTextView textShelflife;

  @NonNull
  public final WLBTextView textType;

  @NonNull
  public final WLBTextView textUserCode;

  /**
   * Only bind calls this constructor, after every lookup has succeeded; references are stored as
   * given.
   */
  private ActivityStockDistributionBinding(@NonNull LinearLayout rootView,
      @NonNull WLBTextView goodsKind, @NonNull RecyclerView recycleView,
      @NonNull WLBTextView textBarcode, @NonNull TextView textName,
      @NonNull WLBTextView textShelflife, @NonNull WLBTextView textType,
      @NonNull WLBTextView textUserCode) {
    this.rootView = rootView;
    this.goodsKind = goodsKind;
    this.recycleView = recycleView;
    this.textBarcode = textBarcode;
    this.textName = textName;
    this.textShelflife = textShelflife;
    this.textType = textType;
    this.textUserCode = textUserCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while attaching with false still lets the root take parent's
   * layout params. When attachToParent is true, parent must be non-null because addView is called
   * on it.
   */
  @NonNull
  public static ActivityStockDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stock_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockDistributionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // Breaking out of the labeled block skips the return and falls through to the error path
    // below. The first missing id in this order is the one reported: for example, text_barcode
    // when goods_kind and recycleView exist but it does not.
    missingId: {
      id = R.id.goods_kind;
      WLBTextView goodsKind = (WLBTextView) rootView.findViewById(id);
      if (goodsKind == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = (RecyclerView) rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.text_barcode;
      WLBTextView textBarcode = (WLBTextView) rootView.findViewById(id);
      if (textBarcode == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_shelflife;
      WLBTextView textShelflife = (WLBTextView) rootView.findViewById(id);
      if (textShelflife == null) {
        break missingId;
      }

      id = R.id.text_type;
      WLBTextView textType = (WLBTextView) rootView.findViewById(id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.text_user_code;
      WLBTextView textUserCode = (WLBTextView) rootView.findViewById(id);
      if (textUserCode == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; otherwise ClassCastException
      // is raised.
      return new ActivityStockDistributionBinding((LinearLayout) rootView, goodsKind, recycleView,
          textBarcode, textName, textShelflife, textType, textUserCode);
    }
    // getResourceName yields the full package:type/entry name of the id, which becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
