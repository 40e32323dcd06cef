/*
 * Binds the sales-analysis header layout, layout_saleanzlyze_head, to twelve typed child views.
 * These are two ImageViews, three LinearLayouts, one plain TextView and six WLBTextViewParent
 * views. inflate builds the tree and hands it to bind. bind checks all twelve ids in a fixed order
 * and constructs the holder only when every one is found. Otherwise it throws a
 * NullPointerException naming the first absent id.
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

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class LayoutSaleanzlyzeHeadBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which exposes it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDatatypeArrowDown;

  @NonNull
  public final ImageView imgSaleAnalyze;

  @NonNull
  public final LinearLayout linearClientDebt;

  @NonNull
  public final LinearLayout linearSupplyDebt;

  @NonNull
  public final LinearLayout llDatetype;

  @NonNull
  public final WLBTextViewParent titleLeft;

  @NonNull
  public final WLBTextViewParent titleRight;

  /**
   * Unlike the other text fields, which are WLBTextViewParent, this field is a plain TextView, so
   * callers get only the TextView API through it.
   */
  @NonNull
  public final TextView txtDatatypeName;

  @NonNull
  public final WLBTextViewParent txtName;

  @NonNull
  public final WLBTextViewParent txtNameType;

  @NonNull
  public final WLBTextViewParent txtSaleleft;

  @NonNull
  public final WLBTextViewParent txtSaleright;

  /**
   * Only bind calls this constructor, so all twelve fields are non-null once an instance exists.
   */
  private LayoutSaleanzlyzeHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDatatypeArrowDown, @NonNull ImageView imgSaleAnalyze,
      @NonNull LinearLayout linearClientDebt, @NonNull LinearLayout linearSupplyDebt,
      @NonNull LinearLayout llDatetype, @NonNull WLBTextViewParent titleLeft,
      @NonNull WLBTextViewParent titleRight, @NonNull TextView txtDatatypeName,
      @NonNull WLBTextViewParent txtName, @NonNull WLBTextViewParent txtNameType,
      @NonNull WLBTextViewParent txtSaleleft, @NonNull WLBTextViewParent txtSaleright) {
    this.rootView = rootView;
    this.imgDatatypeArrowDown = imgDatatypeArrowDown;
    this.imgSaleAnalyze = imgSaleAnalyze;
    this.linearClientDebt = linearClientDebt;
    this.linearSupplyDebt = linearSupplyDebt;
    this.llDatetype = llDatetype;
    this.titleLeft = titleLeft;
    this.titleRight = titleRight;
    this.txtDatatypeName = txtDatatypeName;
    this.txtName = txtName;
    this.txtNameType = txtNameType;
    this.txtSaleleft = txtSaleleft;
    this.txtSaleright = txtSaleright;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaleanzlyzeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaleanzlyzeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build matching layout params, because attaching is forced
    // off here. Adding the root to the parent is handled below.
    View root = inflater.inflate(R.layout.layout_saleanzlyze_head, parent, false);
    // With attachToParent set to true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaleanzlyzeHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The twelve lookups run in the order listed, and each miss breaks out at once. If both
    // ll_datetype and txt_name were absent, only ll_datetype would be reported.
    missingId: {
      id = R.id.img_datatype_arrow_down;
      ImageView imgDatatypeArrowDown = rootView.findViewById(id);
      if (imgDatatypeArrowDown == null) {
        break missingId;
      }

      id = R.id.img_sale_analyze;
      ImageView imgSaleAnalyze = rootView.findViewById(id);
      if (imgSaleAnalyze == null) {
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

      id = R.id.titleLeft;
      WLBTextViewParent titleLeft = rootView.findViewById(id);
      if (titleLeft == null) {
        break missingId;
      }

      id = R.id.titleRight;
      WLBTextViewParent titleRight = rootView.findViewById(id);
      if (titleRight == null) {
        break missingId;
      }

      // This lookup assigns to a TextView, unlike the WLBTextViewParent lookups around it.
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

      id = R.id.txt_name_type;
      WLBTextViewParent txtNameType = rootView.findViewById(id);
      if (txtNameType == null) {
        break missingId;
      }

      id = R.id.txt_saleleft;
      WLBTextViewParent txtSaleleft = rootView.findViewById(id);
      if (txtSaleleft == null) {
        break missingId;
      }

      id = R.id.txt_saleright;
      WLBTextViewParent txtSaleright = rootView.findViewById(id);
      if (txtSaleright == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout. A layout with another root type throws a
      // ClassCastException here even when all twelve children were found.
      return new LayoutSaleanzlyzeHeadBinding((LinearLayout) rootView, imgDatatypeArrowDown,
          imgSaleAnalyze, linearClientDebt, linearSupplyDebt, llDatetype, titleLeft, titleRight,
          txtDatatypeName, txtName, txtNameType, txtSaleleft, txtSaleright);
    }
    // This is reached only through a break. The recorded id is turned into its resource name so
    // the message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
