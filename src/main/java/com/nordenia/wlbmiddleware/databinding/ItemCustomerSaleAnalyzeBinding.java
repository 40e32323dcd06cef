/*
 * Binds the seven views of the item_customer_sale_analyze layout to typed final fields on a
 * LinearLayout root. Both inflate overloads end in bind, which looks up each view by id and passes
 * the results to the private constructor. If any id is absent, bind throws, so a returned instance
 * never holds a null view.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class ItemCustomerSaleAnalyzeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgRanking;

  @NonNull
  public final LinearLayout relative;

  @NonNull
  public final WLBTextViewParent txtMoney;

  @NonNull
  public final WLBTextViewParent txtName;

  @NonNull
  public final WLBTextViewParent txtNum;

  @NonNull
  public final WLBTextViewParent txtQty;

  @NonNull
  public final WLBTextViewParent txtStandardAndType;

  private ItemCustomerSaleAnalyzeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgRanking, @NonNull LinearLayout relative,
      @NonNull WLBTextViewParent txtMoney, @NonNull WLBTextViewParent txtName,
      @NonNull WLBTextViewParent txtNum, @NonNull WLBTextViewParent txtQty,
      @NonNull WLBTextViewParent txtStandardAndType) {
    this.rootView = rootView;
    this.imgRanking = imgRanking;
    this.relative = relative;
    this.txtMoney = txtMoney;
    this.txtName = txtName;
    this.txtNum = txtNum;
    this.txtQty = txtQty;
    this.txtStandardAndType = txtStandardAndType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerSaleAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerSaleAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout params that suit it. Attaching
    // happens in the explicit addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_customer_sale_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerSaleAnalyzeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id holding the first view not found. If both
    // txt_money and txt_name are absent, the exception names only txt_money, because it is checked
    // earlier.
    missingId: {
      id = R.id.img_ranking;
      ImageView imgRanking = rootView.findViewById(id);
      if (imgRanking == null) {
        break missingId;
      }

      id = R.id.relative;
      LinearLayout relative = rootView.findViewById(id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.txt_money;
      WLBTextViewParent txtMoney = rootView.findViewById(id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txt_name;
      WLBTextViewParent txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_num;
      WLBTextViewParent txtNum = rootView.findViewById(id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      WLBTextViewParent txtQty = rootView.findViewById(id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txt_standardAndType;
      WLBTextViewParent txtStandardAndType = rootView.findViewById(id);
      if (txtStandardAndType == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a LinearLayout fails here with a
      // ClassCastException, not with the missing-view message.
      return new ItemCustomerSaleAnalyzeBinding((LinearLayout) rootView, imgRanking, relative,
          txtMoney, txtName, txtNum, txtQty, txtStandardAndType);
    }
    // The id is turned into its resource name only on this failure path, so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
