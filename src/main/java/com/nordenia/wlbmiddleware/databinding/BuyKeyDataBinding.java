/*
 * Gives typed access to the views of the buy_key_data layout, whose root is a RelativeLayout. It
 * holds fifteen children: two ImageViews, three LinearLayouts, a ProgressBar, one TextView and
 * eight WLBTextViewParent views. Both inflate overloads create the layout and route its root
 * through bind. bind looks up each child in a fixed order and builds the immutable holder only
 * when all of them are found; otherwise it throws naming the first id that is absent.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class BuyKeyDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBuyKeyData;

  @NonNull
  public final ImageView imgDatatypeArrowDown;

  @NonNull
  public final LinearLayout linearClientDebt;

  @NonNull
  public final LinearLayout linearSupplyDebt;

  @NonNull
  public final LinearLayout llDatetype;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The view under text_all must be a WLBTextViewParent, because bind casts the lookup result to
   * that class.
   */
  @NonNull
  public final WLBTextViewParent textAll;

  @NonNull
  public final WLBTextViewParent txtBuyCount;

  @NonNull
  public final WLBTextViewParent txtBuyMoney;

  @NonNull
  public final WLBTextViewParent txtBuyTotalCount;

  /**
   * The only field typed as plain TextView, so any TextView subclass under txt_datatype_name
   * satisfies the lookup.
   */
  @NonNull
  public final TextView txtDatatypeName;

  /**
   * Here txt_name must be a WLBTextViewParent, because bind casts to that class; the required type
   * comes from this binding, not from the id.
   */
  @NonNull
  public final WLBTextViewParent txtName;

  @NonNull
  public final WLBTextViewParent txtSaleReturnCount;

  @NonNull
  public final WLBTextViewParent txtSaleReturnMoney;

  @NonNull
  public final WLBTextViewParent txtShowAll;

  /**
   * Private; the only caller is bind, which passes the fifteen views only after each has been
   * found.
   */
  private BuyKeyDataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBuyKeyData,
      @NonNull ImageView imgDatatypeArrowDown, @NonNull LinearLayout linearClientDebt,
      @NonNull LinearLayout linearSupplyDebt, @NonNull LinearLayout llDatetype,
      @NonNull ProgressBar progressBar, @NonNull WLBTextViewParent textAll,
      @NonNull WLBTextViewParent txtBuyCount, @NonNull WLBTextViewParent txtBuyMoney,
      @NonNull WLBTextViewParent txtBuyTotalCount, @NonNull TextView txtDatatypeName,
      @NonNull WLBTextViewParent txtName, @NonNull WLBTextViewParent txtSaleReturnCount,
      @NonNull WLBTextViewParent txtSaleReturnMoney, @NonNull WLBTextViewParent txtShowAll) {
    this.rootView = rootView;
    this.imgBuyKeyData = imgBuyKeyData;
    this.imgDatatypeArrowDown = imgDatatypeArrowDown;
    this.linearClientDebt = linearClientDebt;
    this.linearSupplyDebt = linearSupplyDebt;
    this.llDatetype = llDatetype;
    this.progressBar = progressBar;
    this.textAll = textAll;
    this.txtBuyCount = txtBuyCount;
    this.txtBuyMoney = txtBuyMoney;
    this.txtBuyTotalCount = txtBuyTotalCount;
    this.txtDatatypeName = txtDatatypeName;
    this.txtName = txtName;
    this.txtSaleReturnCount = txtSaleReturnCount;
    this.txtSaleReturnMoney = txtSaleReturnMoney;
    this.txtShowAll = txtShowAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyKeyDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyKeyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the attach flag stays false so the returned
    // view is the layout root that bind needs.
    View root = inflater.inflate(R.layout.buy_key_data, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyKeyDataBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // id is updated before each lookup, so when the block is left early it holds the id that
      // failed.
      id = R.id.img_buy_key_data;
      // Assigning to ImageView casts the result, so a view of another class under this id throws
      // ClassCastException rather than reaching the missing-id message.
      ImageView imgBuyKeyData = rootView.findViewById(id);
      if (imgBuyKeyData == null) {
        break missingId;
      }

      id = R.id.img_datatype_arrow_down;
      ImageView imgDatatypeArrowDown = rootView.findViewById(id);
      if (imgDatatypeArrowDown == null) {
        break missingId;
      }

      id = R.id.linear_client_debt;
      LinearLayout linearClientDebt = rootView.findViewById(id);
      if (linearClientDebt == null) {
        break missingId;
      }

      id = R.id.linear_supply_debt;
      LinearLayout linearSupplyDebt = rootView.findViewById(id);
      if (linearSupplyDebt == null) {
        break missingId;
      }

      id = R.id.ll_datetype;
      LinearLayout llDatetype = rootView.findViewById(id);
      if (llDatetype == null) {
        break missingId;
      }

      // Searched only within this root, so sharing this id with other layouts does not affect the
      // result.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_all;
      // Cast on assignment to WLBTextViewParent; the same rule applies to the other seven lookups
      // assigned to that class.
      WLBTextViewParent textAll = rootView.findViewById(id);
      if (textAll == null) {
        break missingId;
      }

      id = R.id.txt_buy_count;
      WLBTextViewParent txtBuyCount = rootView.findViewById(id);
      if (txtBuyCount == null) {
        break missingId;
      }

      id = R.id.txt_buy_money;
      WLBTextViewParent txtBuyMoney = rootView.findViewById(id);
      if (txtBuyMoney == null) {
        break missingId;
      }

      id = R.id.txt_buy_total_count;
      WLBTextViewParent txtBuyTotalCount = rootView.findViewById(id);
      if (txtBuyTotalCount == null) {
        break missingId;
      }

      id = R.id.txt_datatype_name;
      TextView txtDatatypeName = rootView.findViewById(id);
      if (txtDatatypeName == null) {
        break missingId;
      }

      id = R.id.txt_name;
      WLBTextViewParent txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_sale_return_count;
      WLBTextViewParent txtSaleReturnCount = rootView.findViewById(id);
      if (txtSaleReturnCount == null) {
        break missingId;
      }

      id = R.id.txt_sale_return_money;
      WLBTextViewParent txtSaleReturnMoney = rootView.findViewById(id);
      if (txtSaleReturnMoney == null) {
        break missingId;
      }

      id = R.id.txt_show_all;
      WLBTextViewParent txtShowAll = rootView.findViewById(id);
      if (txtShowAll == null) {
        break missingId;
      }

      // The layout's outermost element must be a RelativeLayout for this cast to succeed.
      return new BuyKeyDataBinding((RelativeLayout) rootView, imgBuyKeyData, imgDatatypeArrowDown,
          linearClientDebt, linearSupplyDebt, llDatetype, progressBar, textAll, txtBuyCount,
          txtBuyMoney, txtBuyTotalCount, txtDatatypeName, txtName, txtSaleReturnCount,
          txtSaleReturnMoney, txtShowAll);
    }
    // For example, if everything through txt_datatype_name resolves but txt_name does not, the
    // message ends with the package-qualified name ending in id/txt_name. When several views are
    // absent, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
