/*
 * Wraps the adapter_sale_history_goods layout, giving typed access to its LinearLayout root, an
 * ImageView, a PlusReduceEditTextFrom300 and six text views. inflate builds the tree from the
 * layout and delegates to bind; bind can also be called on an existing tree, such as a reused list
 * row. bind checks each required child in a fixed order and throws on the first one not found, so
 * a returned binding holds a non-null reference in every field. The references are final and tied
 * to the single tree passed in.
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
import com.telvolia.core.view.plusreduceedittext.PlusReduceEditTextFrom300;

/**
 * 销售历史    商品
 */
public final class AdapterSaleHistoryGoodsBinding implements ViewBinding {
  /**
   * Same instance as linearLayout, since bind fills both by casting the view it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSn;

  /**
   * Not found by id: bind stores the root view itself here.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final PlusReduceEditTextFrom300 plusReduceEdit;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textStandType;

  @NonNull
  public final TextView textStock;

  @NonNull
  public final TextView textTaxPrice;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView textUserCode;

  private AdapterSaleHistoryGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSn,
      @NonNull LinearLayout linearLayout, @NonNull PlusReduceEditTextFrom300 plusReduceEdit,
      @NonNull TextView textName, @NonNull TextView textStandType, @NonNull TextView textStock,
      @NonNull TextView textTaxPrice, @NonNull TextView textTotal,
      @NonNull TextView textUserCode) {
    this.rootView = rootView;
    this.imgSn = imgSn;
    this.linearLayout = linearLayout;
    this.plusReduceEdit = plusReduceEdit;
    this.textName = textName;
    this.textStandType = textStandType;
    this.textStock = textStock;
    this.textTaxPrice = textTaxPrice;
    this.textTotal = textTotal;
    this.textUserCode = textUserCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSaleHistoryGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSaleHistoryGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root rather than the parent, while parent still
    // supplies the root's layout parameters; attaching happens separately below.
    View root = inflater.inflate(R.layout.adapter_sale_history_goods, parent, false);
    // parent is dereferenced when attachToParent is true, so a null parent is only allowed when
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSaleHistoryGoodsBinding bind(@NonNull View rootView) {
    // Records the id of the latest lookup so the exception after a break names the view that was
    // missing.
    int id;
    missingId: {
      // imgSn is checked before the root is cast, so a root that is not a LinearLayout and also
      // lacks imgSn fails with the missing-view exception, not ClassCastException.
      id = R.id.imgSn;
      ImageView imgSn = rootView.findViewById(id);
      if (imgSn == null) {
        break missingId;
      }

      // A root of another type that holds imgSn fails here with ClassCastException.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.plusReduceEdit;
      PlusReduceEditTextFrom300 plusReduceEdit = rootView.findViewById(id);
      if (plusReduceEdit == null) {
        break missingId;
      }

      // The ids mix forms such as text_name and textTaxPrice; the layout must declare exactly
      // these spellings or bind throws.
      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_stand_type;
      TextView textStandType = rootView.findViewById(id);
      if (textStandType == null) {
        break missingId;
      }

      id = R.id.text_stock;
      TextView textStock = rootView.findViewById(id);
      if (textStock == null) {
        break missingId;
      }

      id = R.id.textTaxPrice;
      TextView textTaxPrice = rootView.findViewById(id);
      if (textTaxPrice == null) {
        break missingId;
      }

      id = R.id.textTotal;
      TextView textTotal = rootView.findViewById(id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.text_user_code;
      TextView textUserCode = rootView.findViewById(id);
      if (textUserCode == null) {
        break missingId;
      }

      return new AdapterSaleHistoryGoodsBinding((LinearLayout) rootView, imgSn, linearLayout,
          plusReduceEdit, textName, textStandType, textStock, textTaxPrice, textTotal,
          textUserCode);
    }
    // Builds the message from the full resource name of the last id tried, for example one ending
    // in id/text_stock when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
