/*
 * Binds the views of the activity_bill_item layout, a ScrollView root holding two dividers, a
 * title TextView and a series of WLBRowByChange rows, to final typed fields. inflate builds the
 * tree and forwards it to bind. bind resolves each id in declaration order and calls the private
 * constructor only after all of them resolve. A missing id ends binding with a
 * NullPointerException that names it, so a caller either gets every view or gets nothing.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbrow.WLBRowByChange;
import com.nordenia.wlbmiddleware.R;

public final class ActivityBillItemBinding implements ViewBinding {
  /**
   * The root as a ScrollView. The lookups in bind search beneath it at any depth, so the bound
   * rows need not be its direct children.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Every field from here to imgUserDefineItem05 is typed WLBRowByChange. Each matching layout
   * element must be that class or a subclass, or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WLBRowByChange imgBarcode;

  @NonNull
  public final WLBRowByChange imgBlockNo;

  @NonNull
  public final WLBRowByChange imgDiscount;

  @NonNull
  public final WLBRowByChange imgDtype;

  @NonNull
  public final WLBRowByChange imgEtype;

  @NonNull
  public final WLBRowByChange imgFreedom01;

  @NonNull
  public final WLBRowByChange imgFreedom02;

  @NonNull
  public final WLBRowByChange imgFreedom03;

  @NonNull
  public final WLBRowByChange imgFreedom04;

  @NonNull
  public final WLBRowByChange imgFreedom05;

  @NonNull
  public final WLBRowByChange imgGuarantee;

  @NonNull
  public final WLBRowByChange imgMtype;

  @NonNull
  public final WLBRowByChange imgProDate;

  @NonNull
  public final WLBRowByChange imgProductionData;

  @NonNull
  public final WLBRowByChange imgPusercode;

  @NonNull
  public final WLBRowByChange imgSn;

  @NonNull
  public final WLBRowByChange imgStandard;

  @NonNull
  public final WLBRowByChange imgTax;

  @NonNull
  public final WLBRowByChange imgType;

  @NonNull
  public final WLBRowByChange imgUserDefineItem01;

  @NonNull
  public final WLBRowByChange imgUserDefineItem02;

  @NonNull
  public final WLBRowByChange imgUserDefineItem03;

  @NonNull
  public final WLBRowByChange imgUserDefineItem04;

  @NonNull
  public final WLBRowByChange imgUserDefineItem05;

  @NonNull
  public final TextView txtTableTitle;

  /**
   * Only bind calls this constructor, so its arguments have already been null-checked. The
   * constructor itself stores them unchecked.
   */
  private ActivityBillItemBinding(@NonNull ScrollView rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull WLBRowByChange imgBarcode,
      @NonNull WLBRowByChange imgBlockNo, @NonNull WLBRowByChange imgDiscount,
      @NonNull WLBRowByChange imgDtype, @NonNull WLBRowByChange imgEtype,
      @NonNull WLBRowByChange imgFreedom01, @NonNull WLBRowByChange imgFreedom02,
      @NonNull WLBRowByChange imgFreedom03, @NonNull WLBRowByChange imgFreedom04,
      @NonNull WLBRowByChange imgFreedom05, @NonNull WLBRowByChange imgGuarantee,
      @NonNull WLBRowByChange imgMtype, @NonNull WLBRowByChange imgProDate,
      @NonNull WLBRowByChange imgProductionData, @NonNull WLBRowByChange imgPusercode,
      @NonNull WLBRowByChange imgSn, @NonNull WLBRowByChange imgStandard,
      @NonNull WLBRowByChange imgTax, @NonNull WLBRowByChange imgType,
      @NonNull WLBRowByChange imgUserDefineItem01, @NonNull WLBRowByChange imgUserDefineItem02,
      @NonNull WLBRowByChange imgUserDefineItem03, @NonNull WLBRowByChange imgUserDefineItem04,
      @NonNull WLBRowByChange imgUserDefineItem05, @NonNull TextView txtTableTitle) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.imgBarcode = imgBarcode;
    this.imgBlockNo = imgBlockNo;
    this.imgDiscount = imgDiscount;
    this.imgDtype = imgDtype;
    this.imgEtype = imgEtype;
    this.imgFreedom01 = imgFreedom01;
    this.imgFreedom02 = imgFreedom02;
    this.imgFreedom03 = imgFreedom03;
    this.imgFreedom04 = imgFreedom04;
    this.imgFreedom05 = imgFreedom05;
    this.imgGuarantee = imgGuarantee;
    this.imgMtype = imgMtype;
    this.imgProDate = imgProDate;
    this.imgProductionData = imgProductionData;
    this.imgPusercode = imgPusercode;
    this.imgSn = imgSn;
    this.imgStandard = imgStandard;
    this.imgTax = imgTax;
    this.imgType = imgType;
    this.imgUserDefineItem01 = imgUserDefineItem01;
    this.imgUserDefineItem02 = imgUserDefineItem02;
    this.imgUserDefineItem03 = imgUserDefineItem03;
    this.imgUserDefineItem04 = imgUserDefineItem04;
    this.imgUserDefineItem05 = imgUserDefineItem05;
    this.txtTableTitle = txtTableTitle;
  }

  /**
   * Returns the root typed as ScrollView rather than as a plain View.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes yield no LayoutParams, and attaching the
   * returned root is left to the caller.
   */
  @NonNull
  public static ActivityBillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent is used for building LayoutParams even when attachToParent is false. When it is true,
   * parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityBillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call, so the return value is this layout's root and not
    // the parent. That is what the ScrollView cast in bind depends on.
    View root = inflater.inflate(R.layout.activity_bill_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree with these ids, whether it came from inflate or was inflated elsewhere. If
   * the tree holds duplicate ids, the depth-first search of findViewById picks the first match.
   */
  @NonNull
  public static ActivityBillItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The label shares its name with the String built after the block, which is legal because
    // labels have their own namespace. Every break skips the return and reaches the error lines.
    missingId: {
      // id is updated before each lookup, so a break always leaves it naming the view just missed.
      // For example, if both dividers and img_barcode are found but img_block_no is not, id is
      // R.id.img_block_no when control leaves the block.
      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.img_barcode;
      // The assignment casts the generic findViewById result to WLBRowByChange. A view of another
      // class under this id fails here with ClassCastException rather than at the null check.
      WLBRowByChange imgBarcode = rootView.findViewById(id);
      if (imgBarcode == null) {
        break missingId;
      }

      id = R.id.img_block_no;
      WLBRowByChange imgBlockNo = rootView.findViewById(id);
      if (imgBlockNo == null) {
        break missingId;
      }

      id = R.id.img_discount;
      WLBRowByChange imgDiscount = rootView.findViewById(id);
      if (imgDiscount == null) {
        break missingId;
      }

      id = R.id.img_dtype;
      WLBRowByChange imgDtype = rootView.findViewById(id);
      if (imgDtype == null) {
        break missingId;
      }

      id = R.id.img_etype;
      WLBRowByChange imgEtype = rootView.findViewById(id);
      if (imgEtype == null) {
        break missingId;
      }

      id = R.id.img_freedom01;
      WLBRowByChange imgFreedom01 = rootView.findViewById(id);
      if (imgFreedom01 == null) {
        break missingId;
      }

      id = R.id.img_freedom02;
      WLBRowByChange imgFreedom02 = rootView.findViewById(id);
      if (imgFreedom02 == null) {
        break missingId;
      }

      id = R.id.img_freedom03;
      WLBRowByChange imgFreedom03 = rootView.findViewById(id);
      if (imgFreedom03 == null) {
        break missingId;
      }

      id = R.id.img_freedom04;
      WLBRowByChange imgFreedom04 = rootView.findViewById(id);
      if (imgFreedom04 == null) {
        break missingId;
      }

      id = R.id.img_freedom05;
      WLBRowByChange imgFreedom05 = rootView.findViewById(id);
      if (imgFreedom05 == null) {
        break missingId;
      }

      id = R.id.img_guarantee;
      WLBRowByChange imgGuarantee = rootView.findViewById(id);
      if (imgGuarantee == null) {
        break missingId;
      }

      id = R.id.img_mtype;
      WLBRowByChange imgMtype = rootView.findViewById(id);
      if (imgMtype == null) {
        break missingId;
      }

      id = R.id.img_pro_date;
      WLBRowByChange imgProDate = rootView.findViewById(id);
      if (imgProDate == null) {
        break missingId;
      }

      id = R.id.img_production_data;
      WLBRowByChange imgProductionData = rootView.findViewById(id);
      if (imgProductionData == null) {
        break missingId;
      }

      id = R.id.img_pusercode;
      WLBRowByChange imgPusercode = rootView.findViewById(id);
      if (imgPusercode == null) {
        break missingId;
      }

      id = R.id.img_sn;
      WLBRowByChange imgSn = rootView.findViewById(id);
      if (imgSn == null) {
        break missingId;
      }

      id = R.id.img_standard;
      WLBRowByChange imgStandard = rootView.findViewById(id);
      if (imgStandard == null) {
        break missingId;
      }

      id = R.id.img_tax;
      WLBRowByChange imgTax = rootView.findViewById(id);
      if (imgTax == null) {
        break missingId;
      }

      id = R.id.img_type;
      WLBRowByChange imgType = rootView.findViewById(id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.img_user_define_item01;
      WLBRowByChange imgUserDefineItem01 = rootView.findViewById(id);
      if (imgUserDefineItem01 == null) {
        break missingId;
      }

      id = R.id.img_user_define_item02;
      WLBRowByChange imgUserDefineItem02 = rootView.findViewById(id);
      if (imgUserDefineItem02 == null) {
        break missingId;
      }

      id = R.id.img_user_define_item03;
      WLBRowByChange imgUserDefineItem03 = rootView.findViewById(id);
      if (imgUserDefineItem03 == null) {
        break missingId;
      }

      id = R.id.img_user_define_item04;
      WLBRowByChange imgUserDefineItem04 = rootView.findViewById(id);
      if (imgUserDefineItem04 == null) {
        break missingId;
      }

      id = R.id.img_user_define_item05;
      WLBRowByChange imgUserDefineItem05 = rootView.findViewById(id);
      if (imgUserDefineItem05 == null) {
        break missingId;
      }

      id = R.id.txt_table_title;
      TextView txtTableTitle = rootView.findViewById(id);
      if (txtTableTitle == null) {
        break missingId;
      }

      // Runs only after all lookups succeeded. The ScrollView cast is the last check, so a root of
      // another type fails only once every child has been found.
      return new ActivityBillItemBinding((ScrollView) rootView, divider1, divider2, imgBarcode,
          imgBlockNo, imgDiscount, imgDtype, imgEtype, imgFreedom01, imgFreedom02, imgFreedom03,
          imgFreedom04, imgFreedom05, imgGuarantee, imgMtype, imgProDate, imgProductionData,
          imgPusercode, imgSn, imgStandard, imgTax, imgType, imgUserDefineItem01,
          imgUserDefineItem02, imgUserDefineItem03, imgUserDefineItem04, imgUserDefineItem05,
          txtTableTitle);
    }
    // getResourceName renders the failing id as a package:type/entry string. It is only ever
    // called when a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and passes straight through inflate, so no half-filled binding
    // reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
