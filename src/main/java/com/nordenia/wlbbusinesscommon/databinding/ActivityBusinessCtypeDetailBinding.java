/*
 * Binds the views of a detail screen layout to typed fields, including the root LinearLayout,
 * which is exposed a second time under its own field. Either inflate overload inflates the layout
 * and passes the root to bind. bind takes the root itself as one field, then finds each remaining
 * view by ID in a fixed order. The private constructor is called only when every lookup succeeds,
 * so no field of a binding is ever null. On the first missing view, bind throws a
 * NullPointerException naming it, and no partial binding is returned.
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

/**
 * Each public field is set once in the constructor and never changes, so views that get
 * re-inflated need a new binding rather than an update to this one.
 */
public final class ActivityBusinessCtypeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both and never looks
   * this view up by ID.
   */
  @NonNull
  public final LinearLayout activityBusinessCtypeDetail;

  @NonNull
  public final TextView ctypeDetailAddress;

  @NonNull
  public final TextView ctypeDetailBankaccount;

  /**
   * Typed as TextView, so the view with this ID may be a TextView or any subclass, Button
   * included; any other type fails the cast in bind.
   */
  @NonNull
  public final TextView ctypeDetailBtnMobile;

  @NonNull
  public final TextView ctypeDetailBtnTel;

  @NonNull
  public final TextView ctypeDetailClassfiy;

  @NonNull
  public final TextView ctypeDetailComment;

  @NonNull
  public final TextView ctypeDetailContact;

  @NonNull
  public final TextView ctypeDetailCreditline;

  @NonNull
  public final TextView ctypeDetailEmail;

  @NonNull
  public final TextView ctypeDetailFullname;

  /**
   * Bound as a LinearLayout, so the view with this ID must be a LinearLayout or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout ctypeDetailLlCreate;

  @NonNull
  public final TextView ctypeDetailMobile;

  @NonNull
  public final TextView ctypeDetailOpeningbank;

  @NonNull
  public final ImageView ctypeDetailPhoto;

  @NonNull
  public final TextView ctypeDetailPreprice;

  @NonNull
  public final TextView ctypeDetailTaxnumber;

  @NonNull
  public final TextView ctypeDetailTel;

  @NonNull
  public final TextView ctypeDetailTxtLabelMobile;

  @NonNull
  public final TextView ctypeDetailTxtLabelTel;

  @NonNull
  public final TextView ctypeDetailUsercode;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private so that only bind, after checking every view, can build an instance; rootView and
   * activityBusinessCtypeDetail receive the same reference.
   */
  private ActivityBusinessCtypeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityBusinessCtypeDetail, @NonNull TextView ctypeDetailAddress,
      @NonNull TextView ctypeDetailBankaccount, @NonNull TextView ctypeDetailBtnMobile,
      @NonNull TextView ctypeDetailBtnTel, @NonNull TextView ctypeDetailClassfiy,
      @NonNull TextView ctypeDetailComment, @NonNull TextView ctypeDetailContact,
      @NonNull TextView ctypeDetailCreditline, @NonNull TextView ctypeDetailEmail,
      @NonNull TextView ctypeDetailFullname, @NonNull LinearLayout ctypeDetailLlCreate,
      @NonNull TextView ctypeDetailMobile, @NonNull TextView ctypeDetailOpeningbank,
      @NonNull ImageView ctypeDetailPhoto, @NonNull TextView ctypeDetailPreprice,
      @NonNull TextView ctypeDetailTaxnumber, @NonNull TextView ctypeDetailTel,
      @NonNull TextView ctypeDetailTxtLabelMobile, @NonNull TextView ctypeDetailTxtLabelTel,
      @NonNull TextView ctypeDetailUsercode, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.activityBusinessCtypeDetail = activityBusinessCtypeDetail;
    this.ctypeDetailAddress = ctypeDetailAddress;
    this.ctypeDetailBankaccount = ctypeDetailBankaccount;
    this.ctypeDetailBtnMobile = ctypeDetailBtnMobile;
    this.ctypeDetailBtnTel = ctypeDetailBtnTel;
    this.ctypeDetailClassfiy = ctypeDetailClassfiy;
    this.ctypeDetailComment = ctypeDetailComment;
    this.ctypeDetailContact = ctypeDetailContact;
    this.ctypeDetailCreditline = ctypeDetailCreditline;
    this.ctypeDetailEmail = ctypeDetailEmail;
    this.ctypeDetailFullname = ctypeDetailFullname;
    this.ctypeDetailLlCreate = ctypeDetailLlCreate;
    this.ctypeDetailMobile = ctypeDetailMobile;
    this.ctypeDetailOpeningbank = ctypeDetailOpeningbank;
    this.ctypeDetailPhoto = ctypeDetailPhoto;
    this.ctypeDetailPreprice = ctypeDetailPreprice;
    this.ctypeDetailTaxnumber = ctypeDetailTaxnumber;
    this.ctypeDetailTel = ctypeDetailTel;
    this.ctypeDetailTxtLabelMobile = ctypeDetailTxtLabelMobile;
    this.ctypeDetailTxtLabelTel = ctypeDetailTxtLabelTel;
    this.ctypeDetailUsercode = ctypeDetailUsercode;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessCtypeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation rather than by the inflater, so parent must be
   * non-null whenever attachToParent is true. With a parent and false, the root still gets layout
   * parameters of the parent's type.
   */
  @NonNull
  public static ActivityBusinessCtypeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_business_ctype_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessCtypeDetailBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // id is set just before each lookup, so a break out of this labeled block leaves it holding
    // the ID that was not found. Lookups run in the order written, so if ctype_detail_email and
    // scrollView were both missing, ctype_detail_email would be reported.
    missingId: {
      // The root needs no lookup and cannot be missing. This cast, though, throws
      // ClassCastException before any child is checked if the top view is not a LinearLayout.
      LinearLayout activityBusinessCtypeDetail = (LinearLayout) rootView;

      id = R.id.ctype_detail_address;
      TextView ctypeDetailAddress = (TextView) rootView.findViewById(id);
      if (ctypeDetailAddress == null) {
        break missingId;
      }

      id = R.id.ctype_detail_bankaccount;
      TextView ctypeDetailBankaccount = (TextView) rootView.findViewById(id);
      if (ctypeDetailBankaccount == null) {
        break missingId;
      }

      id = R.id.ctype_detail_btn_mobile;
      TextView ctypeDetailBtnMobile = (TextView) rootView.findViewById(id);
      if (ctypeDetailBtnMobile == null) {
        break missingId;
      }

      id = R.id.ctype_detail_btn_tel;
      TextView ctypeDetailBtnTel = (TextView) rootView.findViewById(id);
      if (ctypeDetailBtnTel == null) {
        break missingId;
      }

      id = R.id.ctype_detail_classfiy;
      TextView ctypeDetailClassfiy = (TextView) rootView.findViewById(id);
      if (ctypeDetailClassfiy == null) {
        break missingId;
      }

      id = R.id.ctype_detail_comment;
      TextView ctypeDetailComment = (TextView) rootView.findViewById(id);
      if (ctypeDetailComment == null) {
        break missingId;
      }

      id = R.id.ctype_detail_contact;
      TextView ctypeDetailContact = (TextView) rootView.findViewById(id);
      if (ctypeDetailContact == null) {
        break missingId;
      }

      id = R.id.ctype_detail_creditline;
      TextView ctypeDetailCreditline = (TextView) rootView.findViewById(id);
      if (ctypeDetailCreditline == null) {
        break missingId;
      }

      id = R.id.ctype_detail_email;
      TextView ctypeDetailEmail = (TextView) rootView.findViewById(id);
      if (ctypeDetailEmail == null) {
        break missingId;
      }

      id = R.id.ctype_detail_fullname;
      TextView ctypeDetailFullname = (TextView) rootView.findViewById(id);
      if (ctypeDetailFullname == null) {
        break missingId;
      }

      id = R.id.ctype_detail_ll_create;
      LinearLayout ctypeDetailLlCreate = (LinearLayout) rootView.findViewById(id);
      if (ctypeDetailLlCreate == null) {
        break missingId;
      }

      id = R.id.ctype_detail_mobile;
      TextView ctypeDetailMobile = (TextView) rootView.findViewById(id);
      if (ctypeDetailMobile == null) {
        break missingId;
      }

      id = R.id.ctype_detail_openingbank;
      TextView ctypeDetailOpeningbank = (TextView) rootView.findViewById(id);
      if (ctypeDetailOpeningbank == null) {
        break missingId;
      }

      // A view with this ID of a type other than ImageView fails the cast rather than returning
      // null, so it throws ClassCastException instead of the missing-view error.
      id = R.id.ctype_detail_photo;
      ImageView ctypeDetailPhoto = (ImageView) rootView.findViewById(id);
      if (ctypeDetailPhoto == null) {
        break missingId;
      }

      id = R.id.ctype_detail_preprice;
      TextView ctypeDetailPreprice = (TextView) rootView.findViewById(id);
      if (ctypeDetailPreprice == null) {
        break missingId;
      }

      id = R.id.ctype_detail_taxnumber;
      TextView ctypeDetailTaxnumber = (TextView) rootView.findViewById(id);
      if (ctypeDetailTaxnumber == null) {
        break missingId;
      }

      id = R.id.ctype_detail_tel;
      TextView ctypeDetailTel = (TextView) rootView.findViewById(id);
      if (ctypeDetailTel == null) {
        break missingId;
      }

      id = R.id.ctype_detail_txt_label_mobile;
      TextView ctypeDetailTxtLabelMobile = (TextView) rootView.findViewById(id);
      if (ctypeDetailTxtLabelMobile == null) {
        break missingId;
      }

      id = R.id.ctype_detail_txt_label_tel;
      TextView ctypeDetailTxtLabelTel = (TextView) rootView.findViewById(id);
      if (ctypeDetailTxtLabelTel == null) {
        break missingId;
      }

      id = R.id.ctype_detail_usercode;
      TextView ctypeDetailUsercode = (TextView) rootView.findViewById(id);
      if (ctypeDetailUsercode == null) {
        break missingId;
      }

      // Checked last, so a missing scroll view is reported only when every earlier view was found.
      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Every local is non-null at this point, because each null result has already left the
      // block; the constructor only stores them.
      return new ActivityBusinessCtypeDetailBinding((LinearLayout) rootView,
          activityBusinessCtypeDetail, ctypeDetailAddress, ctypeDetailBankaccount,
          ctypeDetailBtnMobile, ctypeDetailBtnTel, ctypeDetailClassfiy, ctypeDetailComment,
          ctypeDetailContact, ctypeDetailCreditline, ctypeDetailEmail, ctypeDetailFullname,
          ctypeDetailLlCreate, ctypeDetailMobile, ctypeDetailOpeningbank, ctypeDetailPhoto,
          ctypeDetailPreprice, ctypeDetailTaxnumber, ctypeDetailTel, ctypeDetailTxtLabelMobile,
          ctypeDetailTxtLabelTel, ctypeDetailUsercode, scrollView);
    }
    // Runs only after a break. getResourceName converts the stored numeric id into its
    // package-qualified name, so the exception message identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
