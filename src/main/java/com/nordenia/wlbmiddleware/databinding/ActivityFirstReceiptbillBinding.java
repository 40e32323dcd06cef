/*
 * Holds typed references to the views of the activity_first_receiptbill layout, so a screen can
 * reach its 31 required child views through fields instead of repeated lookups. Both inflate
 * overloads build the layout and pass the root to bind. bind looks up every id below that root in
 * a fixed order and calls the private constructor only once all 31 are found. The first id that
 * cannot be found stops the lookups and is named in a NullPointerException, so a half-filled
 * binding is never returned. Every field is final and set once, so a binding keeps pointing at the
 * views it was bound to for its whole life.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

/**
 * Implements ViewBinding so that code holding any binding can reach its root through getRoot; here
 * that root is typed as LinearLayout, matching the cast done in bind.
 */
public final class ActivityFirstReceiptbillBinding implements ViewBinding {
  /**
   * Root of the bound layout, kept private and exposed only through getRoot; bind fills it by
   * casting the given view to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView activityBusinessBillParent;

  @NonNull
  public final TextView billTitleDepartment;

  /**
   * This field and textViewATotal are typed as EditText, so the layout must declare those ids on
   * EditText elements or subclasses; otherwise the generic findViewById result fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final EditText billTitleDiscounttotal;

  @NonNull
  public final View billTitleDivdepartment;

  @NonNull
  public final View billTitleDivetype;

  @NonNull
  public final View billTitleDividerWtypetotal;

  @NonNull
  public final TextView billTitleEtype;

  @NonNull
  public final LinearLayout billTitleLlytdepartment;

  @NonNull
  public final LinearLayout billTitleLlytetype;

  @NonNull
  public final LinearLayout billTitleLlytwtypetotal;

  @NonNull
  public final TextView billTitleTvDiscountTotalMask;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View divATypeQRCode;

  @NonNull
  public final ImageView imgATypeQRCode;

  @NonNull
  public final ImageView imgAtype;

  @NonNull
  public final ImageView imgCtype;

  @NonNull
  public final TextView labelAtotal;

  /**
   * Bound from label_Atotal, which is a different id from label_atotal behind labelAtotal;
   * resource ids are case-sensitive, so the two names map to two separate views, and the trailing
   * 1 keeps the field names apart.
   */
  @NonNull
  public final TextView labelAtotal1;

  @NonNull
  public final TextView labelAtype;

  @NonNull
  public final TextView labelAtypeQRCode;

  @NonNull
  public final TextView labelCtype;

  /**
   * Typed as RelativeLayout while the other ll_ containers are LinearLayout, so the ll_ATotal
   * element must be a RelativeLayout for the assignment in bind to hold.
   */
  @NonNull
  public final RelativeLayout llATotal;

  @NonNull
  public final LinearLayout llAType;

  @NonNull
  public final LinearLayout llATypeQRCode;

  @NonNull
  public final LinearLayout llCType;

  @NonNull
  public final LinearLayout llScrollview;

  @NonNull
  public final EditText textViewATotal;

  @NonNull
  public final TextView textViewAType;

  @NonNull
  public final TextView textViewATypeQRCode;

  @NonNull
  public final TextView textViewCType;

  /**
   * Only bind calls this constructor, after checking each argument for null; it stores them with
   * no further checks.
   */
  private ActivityFirstReceiptbillBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView activityBusinessBillParent, @NonNull TextView billTitleDepartment,
      @NonNull EditText billTitleDiscounttotal, @NonNull View billTitleDivdepartment,
      @NonNull View billTitleDivetype, @NonNull View billTitleDividerWtypetotal,
      @NonNull TextView billTitleEtype, @NonNull LinearLayout billTitleLlytdepartment,
      @NonNull LinearLayout billTitleLlytetype, @NonNull LinearLayout billTitleLlytwtypetotal,
      @NonNull TextView billTitleTvDiscountTotalMask, @NonNull Button btnNext,
      @NonNull LinearLayout content, @NonNull View divATypeQRCode,
      @NonNull ImageView imgATypeQRCode, @NonNull ImageView imgAtype, @NonNull ImageView imgCtype,
      @NonNull TextView labelAtotal, @NonNull TextView labelAtotal1, @NonNull TextView labelAtype,
      @NonNull TextView labelAtypeQRCode, @NonNull TextView labelCtype,
      @NonNull RelativeLayout llATotal, @NonNull LinearLayout llAType,
      @NonNull LinearLayout llATypeQRCode, @NonNull LinearLayout llCType,
      @NonNull LinearLayout llScrollview, @NonNull EditText textViewATotal,
      @NonNull TextView textViewAType, @NonNull TextView textViewATypeQRCode,
      @NonNull TextView textViewCType) {
    this.rootView = rootView;
    this.activityBusinessBillParent = activityBusinessBillParent;
    this.billTitleDepartment = billTitleDepartment;
    this.billTitleDiscounttotal = billTitleDiscounttotal;
    this.billTitleDivdepartment = billTitleDivdepartment;
    this.billTitleDivetype = billTitleDivetype;
    this.billTitleDividerWtypetotal = billTitleDividerWtypetotal;
    this.billTitleEtype = billTitleEtype;
    this.billTitleLlytdepartment = billTitleLlytdepartment;
    this.billTitleLlytetype = billTitleLlytetype;
    this.billTitleLlytwtypetotal = billTitleLlytwtypetotal;
    this.billTitleTvDiscountTotalMask = billTitleTvDiscountTotalMask;
    this.btnNext = btnNext;
    this.content = content;
    this.divATypeQRCode = divATypeQRCode;
    this.imgATypeQRCode = imgATypeQRCode;
    this.imgAtype = imgAtype;
    this.imgCtype = imgCtype;
    this.labelAtotal = labelAtotal;
    this.labelAtotal1 = labelAtotal1;
    this.labelAtype = labelAtype;
    this.labelAtypeQRCode = labelAtypeQRCode;
    this.labelCtype = labelCtype;
    this.llATotal = llATotal;
    this.llAType = llAType;
    this.llATypeQRCode = llATypeQRCode;
    this.llCType = llCType;
    this.llScrollview = llScrollview;
    this.textViewATotal = textViewATotal;
    this.textViewAType = textViewAType;
    this.textViewATypeQRCode = textViewATypeQRCode;
    this.textViewCType = textViewCType;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, which is the top of the bound layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller is responsible for placing getRoot into a view tree.
   */
  @NonNull
  public static ActivityFirstReceiptbillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is then
   * called on it directly.
   */
  @NonNull
  public static ActivityFirstReceiptbillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent without adding the view; the add happens explicitly below and before bind, so the
    // root is already attached when the binding is returned.
    View root = inflater.inflate(R.layout.activity_first_receiptbill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, not only one produced by inflate; findViewById
   * searches rootView itself and all of its descendants.
   */
  @NonNull
  public static ActivityFirstReceiptbillBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw after it; the return
    // inside the block is the only way to leave normally.
    missingId: {
      // Lookups run in this order, so if both activity_business_bill_parent and btnNext are
      // missing, only the first one, activity_business_bill_parent, is named in the exception.
      id = R.id.activity_business_bill_parent;
      ScrollView activityBusinessBillParent = rootView.findViewById(id);
      if (activityBusinessBillParent == null) {
        break missingId;
      }

      id = R.id.bill_title_department;
      TextView billTitleDepartment = rootView.findViewById(id);
      if (billTitleDepartment == null) {
        break missingId;
      }

      id = R.id.bill_title_discounttotal;
      EditText billTitleDiscounttotal = rootView.findViewById(id);
      if (billTitleDiscounttotal == null) {
        break missingId;
      }

      id = R.id.bill_title_divdepartment;
      View billTitleDivdepartment = rootView.findViewById(id);
      if (billTitleDivdepartment == null) {
        break missingId;
      }

      id = R.id.bill_title_divetype;
      View billTitleDivetype = rootView.findViewById(id);
      if (billTitleDivetype == null) {
        break missingId;
      }

      id = R.id.bill_title_divider_wtypetotal;
      View billTitleDividerWtypetotal = rootView.findViewById(id);
      if (billTitleDividerWtypetotal == null) {
        break missingId;
      }

      id = R.id.bill_title_etype;
      TextView billTitleEtype = rootView.findViewById(id);
      if (billTitleEtype == null) {
        break missingId;
      }

      id = R.id.bill_title_llytdepartment;
      LinearLayout billTitleLlytdepartment = rootView.findViewById(id);
      if (billTitleLlytdepartment == null) {
        break missingId;
      }

      id = R.id.bill_title_llytetype;
      LinearLayout billTitleLlytetype = rootView.findViewById(id);
      if (billTitleLlytetype == null) {
        break missingId;
      }

      id = R.id.bill_title_llytwtypetotal;
      LinearLayout billTitleLlytwtypetotal = rootView.findViewById(id);
      if (billTitleLlytwtypetotal == null) {
        break missingId;
      }

      id = R.id.bill_title_tvDiscountTotalMask;
      TextView billTitleTvDiscountTotalMask = rootView.findViewById(id);
      if (billTitleTvDiscountTotalMask == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.div_ATypeQRCode;
      View divATypeQRCode = rootView.findViewById(id);
      if (divATypeQRCode == null) {
        break missingId;
      }

      id = R.id.img_ATypeQRCode;
      ImageView imgATypeQRCode = rootView.findViewById(id);
      if (imgATypeQRCode == null) {
        break missingId;
      }

      id = R.id.img_atype;
      ImageView imgAtype = rootView.findViewById(id);
      if (imgAtype == null) {
        break missingId;
      }

      id = R.id.img_ctype;
      ImageView imgCtype = rootView.findViewById(id);
      if (imgCtype == null) {
        break missingId;
      }

      id = R.id.label_atotal;
      TextView labelAtotal = rootView.findViewById(id);
      if (labelAtotal == null) {
        break missingId;
      }

      id = R.id.label_Atotal;
      TextView labelAtotal1 = rootView.findViewById(id);
      if (labelAtotal1 == null) {
        break missingId;
      }

      id = R.id.label_atype;
      TextView labelAtype = rootView.findViewById(id);
      if (labelAtype == null) {
        break missingId;
      }

      id = R.id.label_AtypeQRCode;
      TextView labelAtypeQRCode = rootView.findViewById(id);
      if (labelAtypeQRCode == null) {
        break missingId;
      }

      id = R.id.label_Ctype;
      TextView labelCtype = rootView.findViewById(id);
      if (labelCtype == null) {
        break missingId;
      }

      id = R.id.ll_ATotal;
      RelativeLayout llATotal = rootView.findViewById(id);
      if (llATotal == null) {
        break missingId;
      }

      id = R.id.ll_AType;
      LinearLayout llAType = rootView.findViewById(id);
      if (llAType == null) {
        break missingId;
      }

      id = R.id.ll_ATypeQRCode;
      LinearLayout llATypeQRCode = rootView.findViewById(id);
      if (llATypeQRCode == null) {
        break missingId;
      }

      id = R.id.ll_CType;
      LinearLayout llCType = rootView.findViewById(id);
      if (llCType == null) {
        break missingId;
      }

      id = R.id.ll_scrollview;
      LinearLayout llScrollview = rootView.findViewById(id);
      if (llScrollview == null) {
        break missingId;
      }

      id = R.id.textView_ATotal;
      EditText textViewATotal = rootView.findViewById(id);
      if (textViewATotal == null) {
        break missingId;
      }

      id = R.id.textView_AType;
      TextView textViewAType = rootView.findViewById(id);
      if (textViewAType == null) {
        break missingId;
      }

      id = R.id.textView_ATypeQRCode;
      TextView textViewATypeQRCode = rootView.findViewById(id);
      if (textViewATypeQRCode == null) {
        break missingId;
      }

      id = R.id.textView_CType;
      TextView textViewCType = rootView.findViewById(id);
      if (textViewCType == null) {
        break missingId;
      }

      // The cast assumes rootView is a LinearLayout; any other root type throws ClassCastException
      // here even though all 31 children were found.
      return new ActivityFirstReceiptbillBinding((LinearLayout) rootView,
          activityBusinessBillParent, billTitleDepartment, billTitleDiscounttotal,
          billTitleDivdepartment, billTitleDivetype, billTitleDividerWtypetotal, billTitleEtype,
          billTitleLlytdepartment, billTitleLlytetype, billTitleLlytwtypetotal,
          billTitleTvDiscountTotalMask, btnNext, content, divATypeQRCode, imgATypeQRCode, imgAtype,
          imgCtype, labelAtotal, labelAtotal1, labelAtype, labelAtypeQRCode, labelCtype, llATotal,
          llAType, llATypeQRCode, llCType, llScrollview, textViewATotal, textViewAType,
          textViewATypeQRCode, textViewCType);
    }
    // id still holds the id that failed, because it is assigned just before each findViewById;
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
