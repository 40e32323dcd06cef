/*
 * Binds the adapter_sale_gift row: a LinearLayout root with a bottom view, two custom text views
 * and five plain TextViews, exposed as public final fields. inflate creates the tree without
 * attaching it, adds it to the parent only when asked, then hands it to bind. bind resolves the
 * eight ids in a fixed order and stops at the first one it cannot find. The instance only holds
 * references; filling in text is left to callers.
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

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewLess;
import com.nordenia.wlbmiddleware.R;

public final class AdapterSaleGiftBinding implements ViewBinding {
  /**
   * Its type comes from the cast in bind, so the layout's top element must be a LinearLayout or
   * bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final WLBTextViewDark textFullName;

  /**
   * The generic findViewById result is cast on assignment in bind, so a non-TextView carrying this
   * id throws ClassCastException there rather than the missing-view exception.
   */
  @NonNull
  public final TextView textPosition;

  @NonNull
  public final TextView textQty;

  @NonNull
  public final WLBTextViewLess textType;

  @NonNull
  public final TextView txtGiftCost;

  @NonNull
  public final TextView txtGiftQty;

  @NonNull
  public final TextView txtTotal;

  private AdapterSaleGiftBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
      @NonNull WLBTextViewDark textFullName, @NonNull TextView textPosition,
      @NonNull TextView textQty, @NonNull WLBTextViewLess textType, @NonNull TextView txtGiftCost,
      @NonNull TextView txtGiftQty, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.textFullName = textFullName;
    this.textPosition = textPosition;
    this.textQty = textQty;
    this.textType = textType;
    this.txtGiftCost = txtGiftCost;
    this.txtGiftQty = txtGiftQty;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSaleGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSaleGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_sale_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSaleGiftBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Lookups run in this order; if several ids are missing only the first is reported, e.g.
      // lacking both textPosition and txtTotal names textPosition.
      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.textFullName;
      WLBTextViewDark textFullName = rootView.findViewById(id);
      if (textFullName == null) {
        break missingId;
      }

      id = R.id.textPosition;
      TextView textPosition = rootView.findViewById(id);
      if (textPosition == null) {
        break missingId;
      }

      // This id is text_qty in snake case, unlike its neighbours, so a layout that renames it to
      // textQty fails this lookup.
      id = R.id.text_qty;
      TextView textQty = rootView.findViewById(id);
      if (textQty == null) {
        break missingId;
      }

      id = R.id.textType;
      WLBTextViewLess textType = rootView.findViewById(id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.txtGiftCost;
      TextView txtGiftCost = rootView.findViewById(id);
      if (txtGiftCost == null) {
        break missingId;
      }

      id = R.id.txtGiftQty;
      TextView txtGiftQty = rootView.findViewById(id);
      if (txtGiftQty == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null.
      return new AdapterSaleGiftBinding((LinearLayout) rootView, bottomView, textFullName,
          textPosition, textQty, textType, txtGiftCost, txtGiftQty, txtTotal);
    }
    // getResourceName yields the full package:type/entry name of whichever id caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
