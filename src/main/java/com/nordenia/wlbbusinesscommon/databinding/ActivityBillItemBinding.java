/*
 * Binds the activity_bill_item layout, whose root is a ScrollView, to 42 final fields: 13
 * dividers, 23 image views, 5 linear layouts and one text view. The inflate overloads inflate the
 * layout and pass its root to bind. bind walks the ids one by one in a fixed order; if any lookup
 * returns null, it stops and throws an exception naming that id. Only when every lookup succeeds
 * does it call the private constructor, which stores each view as given. Every field of a binding
 * is therefore non-null and never reassigned.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class ActivityBillItemBinding implements ViewBinding {
  /**
   * The ScrollView that getRoot returns; bind casts its argument to this type, so the layout's top
   * element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The divider fields are typed as plain View, so any class of view with the matching id
   * satisfies the lookup; only a missing id makes bind fail for these.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider10;

  @NonNull
  public final View divider11;

  @NonNull
  public final View divider12;

  @NonNull
  public final View divider13;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final View divider9;

  /**
   * Image view fields, unlike the dividers, are typed ImageView, so the views with these ids must
   * be ImageView or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView imgBarcode;

  @NonNull
  public final ImageView imgBlockNo;

  @NonNull
  public final ImageView imgDiscount;

  @NonNull
  public final ImageView imgDtype;

  @NonNull
  public final ImageView imgEtype;

  /**
   * The five numbered freedom image views are separate fields with separate ids; the binding gives
   * no array or index access over them.
   */
  @NonNull
  public final ImageView imgFreedom01;

  @NonNull
  public final ImageView imgFreedom02;

  @NonNull
  public final ImageView imgFreedom03;

  @NonNull
  public final ImageView imgFreedom04;

  @NonNull
  public final ImageView imgFreedom05;

  @NonNull
  public final ImageView imgGuarantee;

  @NonNull
  public final ImageView imgProDate;

  @NonNull
  public final ImageView imgProductionData;

  @NonNull
  public final ImageView imgPusercode;

  @NonNull
  public final ImageView imgSn;

  @NonNull
  public final ImageView imgStandard;

  @NonNull
  public final ImageView imgTax;

  @NonNull
  public final ImageView imgType;

  /**
   * Like the freedom group, the five numbered user-define image views are looked up and stored one
   * by one.
   */
  @NonNull
  public final ImageView imgUserDefineItem01;

  @NonNull
  public final ImageView imgUserDefineItem02;

  @NonNull
  public final ImageView imgUserDefineItem03;

  @NonNull
  public final ImageView imgUserDefineItem04;

  @NonNull
  public final ImageView imgUserDefineItem05;

  /**
   * Five LinearLayout fields; as with the other typed fields, the view bearing each id must be a
   * LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout linearBlockBo;

  @NonNull
  public final LinearLayout linearGuarantee;

  @NonNull
  public final LinearLayout linearProDate;

  @NonNull
  public final LinearLayout linearProductionData;

  @NonNull
  public final LinearLayout linearSn;

  @NonNull
  public final TextView txtTableTitle;

  /**
   * Private, so bind is the only way to obtain an instance. Parameters follow the same order as
   * the lookups in bind, so the positional argument list at the return must match it exactly;
   * swapping two View-typed dividers would compile but bind the wrong views.
   */
  private ActivityBillItemBinding(@NonNull ScrollView rootView, @NonNull View divider1,
      @NonNull View divider10, @NonNull View divider11, @NonNull View divider12,
      @NonNull View divider13, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull View divider5, @NonNull View divider6,
      @NonNull View divider7, @NonNull View divider8, @NonNull View divider9,
      @NonNull ImageView imgBarcode, @NonNull ImageView imgBlockNo,
      @NonNull ImageView imgDiscount, @NonNull ImageView imgDtype, @NonNull ImageView imgEtype,
      @NonNull ImageView imgFreedom01, @NonNull ImageView imgFreedom02,
      @NonNull ImageView imgFreedom03, @NonNull ImageView imgFreedom04,
      @NonNull ImageView imgFreedom05, @NonNull ImageView imgGuarantee,
      @NonNull ImageView imgProDate, @NonNull ImageView imgProductionData,
      @NonNull ImageView imgPusercode, @NonNull ImageView imgSn, @NonNull ImageView imgStandard,
      @NonNull ImageView imgTax, @NonNull ImageView imgType,
      @NonNull ImageView imgUserDefineItem01, @NonNull ImageView imgUserDefineItem02,
      @NonNull ImageView imgUserDefineItem03, @NonNull ImageView imgUserDefineItem04,
      @NonNull ImageView imgUserDefineItem05, @NonNull LinearLayout linearBlockBo,
      @NonNull LinearLayout linearGuarantee, @NonNull LinearLayout linearProDate,
      @NonNull LinearLayout linearProductionData, @NonNull LinearLayout linearSn,
      @NonNull TextView txtTableTitle) {
    // Every assignment copies a constructor argument unchanged; the binding holds references to
    // the live views in the inflated hierarchy.
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider10 = divider10;
    this.divider11 = divider11;
    this.divider12 = divider12;
    this.divider13 = divider13;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.divider9 = divider9;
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
    this.linearBlockBo = linearBlockBo;
    this.linearGuarantee = linearGuarantee;
    this.linearProDate = linearProDate;
    this.linearProductionData = linearProductionData;
    this.linearSn = linearSn;
    this.txtTableTitle = txtTableTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView on every call; it is the view to pass to setContentView or to
    // add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityBillItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_* attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the ScrollView root rather than parent; parent
    // only supplies layout params. Attaching is a separate addView call, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bill_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw below while keeping id
    // at the value that failed. Each step writes id before calling findViewById, and findViewById
    // searches rootView and all of its descendants.
    missingId: {
      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      // Lookups run in name-sorted order, so divider10 through divider13 are checked before
      // divider2. If both divider2 and divider10 are missing, the loop breaks at divider10 and the
      // exception names divider10, not divider2.
      id = R.id.divider10;
      View divider10 = rootView.findViewById(id);
      if (divider10 == null) {
        break missingId;
      }

      id = R.id.divider11;
      View divider11 = rootView.findViewById(id);
      if (divider11 == null) {
        break missingId;
      }

      id = R.id.divider12;
      View divider12 = rootView.findViewById(id);
      if (divider12 == null) {
        break missingId;
      }

      id = R.id.divider13;
      View divider13 = rootView.findViewById(id);
      if (divider13 == null) {
        break missingId;
      }

      // divider2 through divider9 follow divider13; a break here means every earlier divider,
      // including divider10 to divider13, was found.
      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = rootView.findViewById(id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = rootView.findViewById(id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = rootView.findViewById(id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.divider8;
      View divider8 = rootView.findViewById(id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.divider9;
      View divider9 = rootView.findViewById(id);
      if (divider9 == null) {
        break missingId;
      }

      // From here the lookups switch to the image views, still in name-sorted order, so the first
      // missing image view by that order is the one reported.
      id = R.id.img_barcode;
      ImageView imgBarcode = rootView.findViewById(id);
      if (imgBarcode == null) {
        break missingId;
      }

      id = R.id.img_block_no;
      ImageView imgBlockNo = rootView.findViewById(id);
      if (imgBlockNo == null) {
        break missingId;
      }

      id = R.id.img_discount;
      ImageView imgDiscount = rootView.findViewById(id);
      if (imgDiscount == null) {
        break missingId;
      }

      id = R.id.img_dtype;
      ImageView imgDtype = rootView.findViewById(id);
      if (imgDtype == null) {
        break missingId;
      }

      id = R.id.img_etype;
      ImageView imgEtype = rootView.findViewById(id);
      if (imgEtype == null) {
        break missingId;
      }

      id = R.id.img_freedom01;
      ImageView imgFreedom01 = rootView.findViewById(id);
      if (imgFreedom01 == null) {
        break missingId;
      }

      id = R.id.img_freedom02;
      ImageView imgFreedom02 = rootView.findViewById(id);
      if (imgFreedom02 == null) {
        break missingId;
      }

      id = R.id.img_freedom03;
      ImageView imgFreedom03 = rootView.findViewById(id);
      if (imgFreedom03 == null) {
        break missingId;
      }

      id = R.id.img_freedom04;
      ImageView imgFreedom04 = rootView.findViewById(id);
      if (imgFreedom04 == null) {
        break missingId;
      }

      id = R.id.img_freedom05;
      ImageView imgFreedom05 = rootView.findViewById(id);
      if (imgFreedom05 == null) {
        break missingId;
      }

      id = R.id.img_guarantee;
      ImageView imgGuarantee = rootView.findViewById(id);
      if (imgGuarantee == null) {
        break missingId;
      }

      id = R.id.img_pro_date;
      ImageView imgProDate = rootView.findViewById(id);
      if (imgProDate == null) {
        break missingId;
      }

      id = R.id.img_production_data;
      ImageView imgProductionData = rootView.findViewById(id);
      if (imgProductionData == null) {
        break missingId;
      }

      id = R.id.img_pusercode;
      ImageView imgPusercode = rootView.findViewById(id);
      if (imgPusercode == null) {
        break missingId;
      }

      id = R.id.img_sn;
      ImageView imgSn = rootView.findViewById(id);
      if (imgSn == null) {
        break missingId;
      }

      id = R.id.img_standard;
      ImageView imgStandard = rootView.findViewById(id);
      if (imgStandard == null) {
        break missingId;
      }

      id = R.id.img_tax;
      ImageView imgTax = rootView.findViewById(id);
      if (imgTax == null) {
        break missingId;
      }

      id = R.id.img_type;
      ImageView imgType = rootView.findViewById(id);
      if (imgType == null) {
        break missingId;
      }

      // The user-define image views are checked in numeric order 01 to 05, which matches their
      // sorted order because of the two-digit padding.
      id = R.id.img_user_define_item01;
      ImageView imgUserDefineItem01 = rootView.findViewById(id);
      if (imgUserDefineItem01 == null) {
        break missingId;
      }

      id = R.id.img_user_define_item02;
      ImageView imgUserDefineItem02 = rootView.findViewById(id);
      if (imgUserDefineItem02 == null) {
        break missingId;
      }

      id = R.id.img_user_define_item03;
      ImageView imgUserDefineItem03 = rootView.findViewById(id);
      if (imgUserDefineItem03 == null) {
        break missingId;
      }

      id = R.id.img_user_define_item04;
      ImageView imgUserDefineItem04 = rootView.findViewById(id);
      if (imgUserDefineItem04 == null) {
        break missingId;
      }

      id = R.id.img_user_define_item05;
      ImageView imgUserDefineItem05 = rootView.findViewById(id);
      if (imgUserDefineItem05 == null) {
        break missingId;
      }

      // The linear layouts are checked after all image views, so a missing image view is reported
      // even if a linear layout is also missing.
      id = R.id.linear_block_bo;
      LinearLayout linearBlockBo = rootView.findViewById(id);
      if (linearBlockBo == null) {
        break missingId;
      }

      id = R.id.linear_guarantee;
      LinearLayout linearGuarantee = rootView.findViewById(id);
      if (linearGuarantee == null) {
        break missingId;
      }

      id = R.id.linear_pro_date;
      LinearLayout linearProDate = rootView.findViewById(id);
      if (linearProDate == null) {
        break missingId;
      }

      id = R.id.linear_production_data;
      LinearLayout linearProductionData = rootView.findViewById(id);
      if (linearProductionData == null) {
        break missingId;
      }

      id = R.id.linear_sn;
      LinearLayout linearSn = rootView.findViewById(id);
      if (linearSn == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 42 child views were found.
      id = R.id.txt_table_title;
      TextView txtTableTitle = rootView.findViewById(id);
      if (txtTableTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. The cast to ScrollView
      // throws ClassCastException if rootView is another type, even though every child lookup
      // passed.
      return new ActivityBillItemBinding((ScrollView) rootView, divider1, divider10, divider11,
          divider12, divider13, divider2, divider3, divider4, divider5, divider6, divider7, divider8,
          divider9, imgBarcode, imgBlockNo, imgDiscount, imgDtype, imgEtype, imgFreedom01,
          imgFreedom02, imgFreedom03, imgFreedom04, imgFreedom05, imgGuarantee, imgProDate,
          imgProductionData, imgPusercode, imgSn, imgStandard, imgTax, imgType, imgUserDefineItem01,
          imgUserDefineItem02, imgUserDefineItem03, imgUserDefineItem04, imgUserDefineItem05,
          linearBlockBo, linearGuarantee, linearProDate, linearProductionData, linearSn,
          txtTableTitle);
    }
    // getResourceName maps the numeric id to a package:type/entry string, for example one ending
    // in id/divider10, and throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
