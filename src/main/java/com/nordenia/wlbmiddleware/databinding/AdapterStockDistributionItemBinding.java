/*
 * Binds the adapter_stock_distribution_item layout to typed final fields. The layout is a
 * LinearLayout holding one WLBTextViewDark and eight WLBTextViewParent texts. inflate builds the
 * tree and passes its root to bind. bind resolves the nine children by id in a fixed order, throws
 * with the resource name of the first absent one and otherwise hands all of them to the private
 * constructor. Every public field of a returned binding is therefore non-null.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class AdapterStockDistributionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBTextViewParent textBlockno;

  @NonNull
  public final WLBTextViewParent textCustom01;

  @NonNull
  public final WLBTextViewParent textCustom02;

  @NonNull
  public final WLBTextViewParent textCustom03;

  @NonNull
  public final WLBTextViewParent textName;

  @NonNull
  public final WLBTextViewDark textNumber;

  @NonNull
  public final WLBTextViewParent textProdate;

  @NonNull
  public final WLBTextViewParent textProductdate;

  @NonNull
  public final WLBTextViewParent textQty;

  /**
   * Private and called only from bind after every lookup succeeded, which keeps the non-null
   * annotations true.
   */
  private AdapterStockDistributionItemBinding(@NonNull LinearLayout rootView,
      @NonNull WLBTextViewParent textBlockno, @NonNull WLBTextViewParent textCustom01,
      @NonNull WLBTextViewParent textCustom02, @NonNull WLBTextViewParent textCustom03,
      @NonNull WLBTextViewParent textName, @NonNull WLBTextViewDark textNumber,
      @NonNull WLBTextViewParent textProdate, @NonNull WLBTextViewParent textProductdate,
      @NonNull WLBTextViewParent textQty) {
    this.rootView = rootView;
    this.textBlockno = textBlockno;
    this.textCustom01 = textCustom01;
    this.textCustom02 = textCustom02;
    this.textCustom03 = textCustom03;
    this.textName = textName;
    this.textNumber = textNumber;
    this.textProdate = textProdate;
    this.textProductdate = textProductdate;
    this.textQty = textQty;
  }

  /**
   * Returns the LinearLayout root that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStockDistributionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStockDistributionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params. The addView below attaches the root
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_stock_distribution_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind searches only the given view's subtree, so these ids may repeat in other layouts without
   * clashing.
   */
  @NonNull
  public static AdapterStockDistributionItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Each assignment casts the found view to WLBTextViewParent. An element of another type
      // throws ClassCastException instead of being reported as missing.
      id = R.id.text_blockno;
      WLBTextViewParent textBlockno = rootView.findViewById(id);
      if (textBlockno == null) {
        break missingId;
      }

      // text_custom01, text_custom02 and text_custom03 are separate ids, and all three must be
      // present.
      id = R.id.text_custom01;
      WLBTextViewParent textCustom01 = rootView.findViewById(id);
      if (textCustom01 == null) {
        break missingId;
      }

      id = R.id.text_custom02;
      WLBTextViewParent textCustom02 = rootView.findViewById(id);
      if (textCustom02 == null) {
        break missingId;
      }

      id = R.id.text_custom03;
      WLBTextViewParent textCustom03 = rootView.findViewById(id);
      if (textCustom03 == null) {
        break missingId;
      }

      // R.id.text_name is also bound in AdapterSearchStockItemBinding as a plain TextView. Here
      // the element must be a WLBTextViewParent.
      id = R.id.text_name;
      WLBTextViewParent textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      // This id is spelled in camel case, unlike its snake-case neighbours, so the layout must
      // keep the exact spelling textNumber. It is also the only WLBTextViewDark in this binding.
      id = R.id.textNumber;
      WLBTextViewDark textNumber = rootView.findViewById(id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.text_prodate;
      WLBTextViewParent textProdate = rootView.findViewById(id);
      if (textProdate == null) {
        break missingId;
      }

      // text_prodate and text_productdate are two distinct ids, and each is required.
      id = R.id.text_productdate;
      WLBTextViewParent textProductdate = rootView.findViewById(id);
      if (textProductdate == null) {
        break missingId;
      }

      id = R.id.text_qty;
      WLBTextViewParent textQty = rootView.findViewById(id);
      if (textQty == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine children are found.
      return new AdapterStockDistributionItemBinding((LinearLayout) rootView, textBlockno,
          textCustom01, textCustom02, textCustom03, textName, textNumber, textProdate,
          textProductdate, textQty);
    }
    // If text_qty is the only absent view, the first eight lookups pass and the message ends in
    // id/text_qty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
