/*
 * Binds the adapter_search_stock_item layout, a LinearLayout row of plain and WLB text views plus
 * a percent container, to typed final fields. Both inflate overloads build the tree and pass its
 * root to bind. bind resolves twelve children by id in a fixed order, stops at the first absent
 * one and throws with that one's resource name. Only a complete set reaches the private
 * constructor, so every public field is non-null once a binding exists.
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

import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class AdapterSearchStockItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPercent;

  @NonNull
  public final WLBTextView textAssistNumber;

  @NonNull
  public final WLBTextView textBarcode;

  @NonNull
  public final TextView textBottomNumber;

  @NonNull
  public final TextView textBottomTotal;

  @NonNull
  public final TextView textName;

  @NonNull
  public final WLBTextView textStockNumber;

  @NonNull
  public final WLBTextView textType;

  @NonNull
  public final WLBTextView textUnitNumber;

  @NonNull
  public final WLBTextView textUserCode;

  @NonNull
  public final WLBTextView tvDisplayName;

  @NonNull
  public final WLBTextViewParent tvPercent;

  /**
   * Only bind calls this, and only after all twelve lookups succeeded, so no half-filled binding
   * can be created.
   */
  private AdapterSearchStockItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPercent, @NonNull WLBTextView textAssistNumber,
      @NonNull WLBTextView textBarcode, @NonNull TextView textBottomNumber,
      @NonNull TextView textBottomTotal, @NonNull TextView textName,
      @NonNull WLBTextView textStockNumber, @NonNull WLBTextView textType,
      @NonNull WLBTextView textUnitNumber, @NonNull WLBTextView textUserCode,
      @NonNull WLBTextView tvDisplayName, @NonNull WLBTextViewParent tvPercent) {
    this.rootView = rootView;
    this.llPercent = llPercent;
    this.textAssistNumber = textAssistNumber;
    this.textBarcode = textBarcode;
    this.textBottomNumber = textBottomNumber;
    this.textBottomTotal = textBottomTotal;
    this.textName = textName;
    this.textStockNumber = textStockNumber;
    this.textType = textType;
    this.textUnitNumber = textUnitNumber;
    this.textUserCode = textUserCode;
    this.tvDisplayName = tvDisplayName;
    this.tvPercent = tvPercent;
  }

  /**
   * Returns the same LinearLayout that bind received. This is the view a caller adds to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchStockItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; layout params then come from the layout's own root
    // attributes rather than from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchStockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens through the explicit addView, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_search_stock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind never inflates anything itself. It works on any view whose subtree carries these ids, and
   * it searches only that subtree.
   */
  @NonNull
  public static AdapterSearchStockItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.ll_percent;
      LinearLayout llPercent = rootView.findViewById(id);
      if (llPercent == null) {
        break missingId;
      }

      id = R.id.text_assist_number;
      // findViewById casts to the declared type at this assignment. A text_assist_number element
      // that is not a WLBTextView throws ClassCastException here instead of reaching the null
      // check.
      WLBTextView textAssistNumber = rootView.findViewById(id);
      if (textAssistNumber == null) {
        break missingId;
      }

      id = R.id.text_barcode;
      WLBTextView textBarcode = rootView.findViewById(id);
      if (textBarcode == null) {
        break missingId;
      }

      id = R.id.text_bottom_number;
      // textBottomNumber, textBottomTotal and textName are declared as plain TextView, so only
      // those three lookups accept a stock TextView element.
      TextView textBottomNumber = rootView.findViewById(id);
      if (textBottomNumber == null) {
        break missingId;
      }

      id = R.id.text_bottom_total;
      TextView textBottomTotal = rootView.findViewById(id);
      if (textBottomTotal == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_stock_number;
      WLBTextView textStockNumber = rootView.findViewById(id);
      if (textStockNumber == null) {
        break missingId;
      }

      id = R.id.text_type;
      WLBTextView textType = rootView.findViewById(id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.text_unit_number;
      WLBTextView textUnitNumber = rootView.findViewById(id);
      if (textUnitNumber == null) {
        break missingId;
      }

      id = R.id.text_user_code;
      WLBTextView textUserCode = rootView.findViewById(id);
      if (textUserCode == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      WLBTextView tvDisplayName = rootView.findViewById(id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      // tvPercent is declared as WLBTextViewParent, a different class from the other WLB fields,
      // so the layout element with this id must be of that type.
      WLBTextViewParent tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      // The three-part check ends here: every id was found, each view matched its declared type,
      // and the root is finally cast to LinearLayout.
      return new AdapterSearchStockItemBinding((LinearLayout) rootView, llPercent,
          textAssistNumber, textBarcode, textBottomNumber, textBottomTotal, textName,
          textStockNumber, textType, textUnitNumber, textUserCode, tvDisplayName, tvPercent);
    }
    // Suppose text_barcode is absent. The first two lookups pass, id holds R.id.text_barcode, and
    // the message ends in id/text_barcode. The ids after it are never checked, so fixing one
    // missing view can expose the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
