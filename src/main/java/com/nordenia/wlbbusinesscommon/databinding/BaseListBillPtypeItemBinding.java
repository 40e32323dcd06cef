/*
 * Binds a list-row layout whose root is a LinearLayout to typed references for its twenty-two
 * child views: the checkbox, the plus and reduce buttons, the price and quantity edit fields,
 * labels, images and sub-layouts. Callers reach them without repeated lookups. A caller either
 * inflates the layout through one of the two inflate methods or passes an already inflated root
 * straight to bind. Both paths end in bind, which looks up each child and builds the instance.
 * Once built, the object holds only final references and does no further work.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

/**
 * Implements ViewBinding so generic code can call getRoot for the row's top-level view. Every
 * public field is final and set once in the private constructor, so instances come only from bind.
 */
public final class BaseListBillPtypeItemBinding implements ViewBinding {
  /**
   * Top-level view of the row, exposed through getRoot rather than as a public field. bind casts
   * the passed root to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView baseListBillPtypeBtnChangeUnit;

  @NonNull
  public final Button baseListBillPtypeBtnPlus;

  @NonNull
  public final Button baseListBillPtypeBtnReduce;

  @NonNull
  public final CheckBox baseListBillPtypeCheck;

  @NonNull
  public final TextView baseListBillPtypeDiscrption;

  @NonNull
  public final EditText baseListBillPtypeEditPrice;

  @NonNull
  public final EditText baseListBillPtypeEditQty;

  @NonNull
  public final TextView baseListBillPtypeFullname;

  @NonNull
  public final ImageView baseListBillPtypeImg;

  @NonNull
  public final ImageView baseListBillPtypeImgSelectPrice;

  @NonNull
  public final TextView baseListBillPtypeLabelPrice;

  @NonNull
  public final LinearLayout baseListBillPtypeLlInput;

  @NonNull
  public final LinearLayout baseListBillPtypeLlParentUnit;

  @NonNull
  public final LinearLayout baseListBillPtypeLlQty;

  @NonNull
  public final LinearLayout baseListBillPtypeLlUnit;

  @NonNull
  public final TextView baseListBillPtypePrice;

  @NonNull
  public final TextView baseListBillPtypeQty;

  @NonNull
  public final RelativeLayout baseListBillPtypeRlPrice;

  @NonNull
  public final TextView baseListBillPtypeSelectInfo;

  @NonNull
  public final TextView baseListBillPtypeUnitName;

  /**
   * Distinct from baseListBillPtypePrice: it is looked up by the separate id
   * base_list_bill_ptypel_price, so the two text views are found and set independently.
   */
  @NonNull
  public final TextView baseListBillPtypelPrice;

  /**
   * Its id lacks the base_list_ prefix the other ids share, yet bind still requires it to exist
   * under the same root.
   */
  @NonNull
  public final TextView billptypeQtyTitle;

  private BaseListBillPtypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView baseListBillPtypeBtnChangeUnit, @NonNull Button baseListBillPtypeBtnPlus,
      @NonNull Button baseListBillPtypeBtnReduce, @NonNull CheckBox baseListBillPtypeCheck,
      @NonNull TextView baseListBillPtypeDiscrption, @NonNull EditText baseListBillPtypeEditPrice,
      @NonNull EditText baseListBillPtypeEditQty, @NonNull TextView baseListBillPtypeFullname,
      @NonNull ImageView baseListBillPtypeImg, @NonNull ImageView baseListBillPtypeImgSelectPrice,
      @NonNull TextView baseListBillPtypeLabelPrice, @NonNull LinearLayout baseListBillPtypeLlInput,
      @NonNull LinearLayout baseListBillPtypeLlParentUnit,
      @NonNull LinearLayout baseListBillPtypeLlQty, @NonNull LinearLayout baseListBillPtypeLlUnit,
      @NonNull TextView baseListBillPtypePrice, @NonNull TextView baseListBillPtypeQty,
      @NonNull RelativeLayout baseListBillPtypeRlPrice,
      @NonNull TextView baseListBillPtypeSelectInfo, @NonNull TextView baseListBillPtypeUnitName,
      @NonNull TextView baseListBillPtypelPrice, @NonNull TextView billptypeQtyTitle) {
    this.rootView = rootView;
    this.baseListBillPtypeBtnChangeUnit = baseListBillPtypeBtnChangeUnit;
    this.baseListBillPtypeBtnPlus = baseListBillPtypeBtnPlus;
    this.baseListBillPtypeBtnReduce = baseListBillPtypeBtnReduce;
    this.baseListBillPtypeCheck = baseListBillPtypeCheck;
    this.baseListBillPtypeDiscrption = baseListBillPtypeDiscrption;
    this.baseListBillPtypeEditPrice = baseListBillPtypeEditPrice;
    this.baseListBillPtypeEditQty = baseListBillPtypeEditQty;
    this.baseListBillPtypeFullname = baseListBillPtypeFullname;
    this.baseListBillPtypeImg = baseListBillPtypeImg;
    this.baseListBillPtypeImgSelectPrice = baseListBillPtypeImgSelectPrice;
    this.baseListBillPtypeLabelPrice = baseListBillPtypeLabelPrice;
    this.baseListBillPtypeLlInput = baseListBillPtypeLlInput;
    this.baseListBillPtypeLlParentUnit = baseListBillPtypeLlParentUnit;
    this.baseListBillPtypeLlQty = baseListBillPtypeLlQty;
    this.baseListBillPtypeLlUnit = baseListBillPtypeLlUnit;
    this.baseListBillPtypePrice = baseListBillPtypePrice;
    this.baseListBillPtypeQty = baseListBillPtypeQty;
    this.baseListBillPtypeRlPrice = baseListBillPtypeRlPrice;
    this.baseListBillPtypeSelectInfo = baseListBillPtypeSelectInfo;
    this.baseListBillPtypeUnitName = baseListBillPtypeUnitName;
    this.baseListBillPtypelPrice = baseListBillPtypelPrice;
    this.billptypeQtyTitle = billptypeQtyTitle;
  }

  /**
   * Returns the same LinearLayout on every call, typed narrower than View so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a detached row. With no parent, the root's layout parameters from the XML are not
   * resolved against any container, and nothing is attached.
   */
  @NonNull
  public static BaseListBillPtypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static BaseListBillPtypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, because with true LayoutInflater returns the parent
    // rather than the row, and bind needs the row itself. The parent still supplies layout
    // parameters during inflation.
    View root = inflater.inflate(R.layout.base_list_bill_ptype_item, parent, false);
    // parent must be non-null on this branch. The row is added only after inflation and is
    // appended after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw, so a layout without one of the ids fails here before the
    // caller gets a binding.
    return bind(root);
  }

  /**
   * Looks up each child by id beneath rootView in a fixed order and returns a binding only if all
   * twenty-two are found. On the first miss it turns the id into its resource name and throws. For
   * example, if the checkbox is absent, the first three lookups succeed and the message ends with
   * the full name of base_list_bill_ptype_check. rootView must itself be a LinearLayout, or the
   * final cast throws ClassCastException.
   */
  @NonNull
  public static BaseListBillPtypeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the view that
      // was not found.
      id = R.id.base_list_bill_ptype_btn_change_unit;
      // findViewById infers the declared type. A view with this id but of another class fails with
      // ClassCastException at this assignment, not with the missing-view message.
      ImageView baseListBillPtypeBtnChangeUnit = rootView.findViewById(id);
      if (baseListBillPtypeBtnChangeUnit == null) {
        break missingId;
      }

      id = R.id.base_list_bill_ptype_btn_plus;
      Button baseListBillPtypeBtnPlus = rootView.findViewById(id);
      if (baseListBillPtypeBtnPlus == null) {
        break missingId;
      }

      id = R.id.base_list_bill_ptype_btn_reduce;
      Button baseListBillPtypeBtnReduce = rootView.findViewById(id);
      if (baseListBillPtypeBtnReduce == null) {
        break missingId;
      }

      id = R.id.base_list_bill_ptype_check;
      CheckBox baseListBillPtypeCheck = rootView.findViewById(id);
      if (baseListBillPtypeCheck == null) {
        break missingId;
      }

      id = R.id.base_list_bill_ptype_discrption;
      TextView baseListBillPtypeDiscrption = rootView.findViewById(id);
      if (baseListBillPtypeDiscrption == null) {
        break missingId;
      }

      id = R.id.base_list_bill_ptype_edit_price;
      EditText baseListBillPtypeEditPrice = rootView.findViewById(id);
      if (baseListBillPtypeEditPrice == null) {
        break missingId;
      }

      id = R.id.base_list_bill_ptype_edit_qty;
      EditText baseListBillPtypeEditQty = rootView.findViewById(id);
      if (baseListBillPtypeEditQty == null) {
        break missingId;
      }

      id = R.id.base_list_bill_ptype_fullname;
      TextView baseListBillPtypeFullname = rootView.findViewById(id);
      if (baseListBillPtypeFullname == null) {
        break missingId;
      }

      id = R.id.base_list_bill_ptype_img;
      ImageView baseListBillPtypeImg = rootView.findViewById(id);
      if (baseListBillPtypeImg == null) {
        break missingId;
      }

      id = R.id.base_list_bill_ptype_img_select_price;
      ImageView baseListBillPtypeImgSelectPrice = rootView.findViewById(id);
      if (baseListBillPtypeImgSelectPrice == null) {
        break missingId;
      }

      id = R.id.base_list_bill_ptype_label_price;
      TextView baseListBillPtypeLabelPrice = rootView.findViewById(id);
      if (baseListBillPtypeLabelPrice == null) {
        break missingId;
      }

      id = R.id.base_list_bill_ptype_ll_input;
      LinearLayout baseListBillPtypeLlInput = rootView.findViewById(id);
      if (baseListBillPtypeLlInput == null) {
        break missingId;
      }

      id = R.id.base_list_bill_ptype_ll_parent_unit;
      LinearLayout baseListBillPtypeLlParentUnit = rootView.findViewById(id);
      if (baseListBillPtypeLlParentUnit == null) {
        break missingId;
      }

      id = R.id.base_list_bill_ptype_ll_qty;
      LinearLayout baseListBillPtypeLlQty = rootView.findViewById(id);
      if (baseListBillPtypeLlQty == null) {
        break missingId;
      }

      id = R.id.base_list_bill_ptype_ll_unit;
      LinearLayout baseListBillPtypeLlUnit = rootView.findViewById(id);
      if (baseListBillPtypeLlUnit == null) {
        break missingId;
      }

      id = R.id.base_list_bill_ptype_price;
      TextView baseListBillPtypePrice = rootView.findViewById(id);
      if (baseListBillPtypePrice == null) {
        break missingId;
      }

      id = R.id.base_list_bill_ptype_qty;
      TextView baseListBillPtypeQty = rootView.findViewById(id);
      if (baseListBillPtypeQty == null) {
        break missingId;
      }

      id = R.id.base_list_bill_ptype_rl_price;
      RelativeLayout baseListBillPtypeRlPrice = rootView.findViewById(id);
      if (baseListBillPtypeRlPrice == null) {
        break missingId;
      }

      id = R.id.base_list_bill_ptype_select_info;
      TextView baseListBillPtypeSelectInfo = rootView.findViewById(id);
      if (baseListBillPtypeSelectInfo == null) {
        break missingId;
      }

      id = R.id.base_list_bill_ptype_unit_name;
      TextView baseListBillPtypeUnitName = rootView.findViewById(id);
      if (baseListBillPtypeUnitName == null) {
        break missingId;
      }

      id = R.id.base_list_bill_ptypel_price;
      TextView baseListBillPtypelPrice = rootView.findViewById(id);
      if (baseListBillPtypelPrice == null) {
        break missingId;
      }

      id = R.id.billptype_qty_title;
      TextView billptypeQtyTitle = rootView.findViewById(id);
      if (billptypeQtyTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast on the root happens only now, so a
      // missing child is reported before a wrong root type.
      return new BaseListBillPtypeItemBinding((LinearLayout) rootView,
          baseListBillPtypeBtnChangeUnit, baseListBillPtypeBtnPlus, baseListBillPtypeBtnReduce,
          baseListBillPtypeCheck, baseListBillPtypeDiscrption, baseListBillPtypeEditPrice,
          baseListBillPtypeEditQty, baseListBillPtypeFullname, baseListBillPtypeImg,
          baseListBillPtypeImgSelectPrice, baseListBillPtypeLabelPrice, baseListBillPtypeLlInput,
          baseListBillPtypeLlParentUnit, baseListBillPtypeLlQty, baseListBillPtypeLlUnit,
          baseListBillPtypePrice, baseListBillPtypeQty, baseListBillPtypeRlPrice,
          baseListBillPtypeSelectInfo, baseListBillPtypeUnitName, baseListBillPtypelPrice,
          billptypeQtyTitle);
    }
    // Only reached through a break, so id holds the first missing view's id. getResourceName turns
    // it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so bind and both inflate methods never return null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
