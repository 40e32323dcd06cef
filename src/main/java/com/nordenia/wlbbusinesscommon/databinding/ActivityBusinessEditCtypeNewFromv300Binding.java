/*
 * Gives typed, non-null handles to the views of one layout resource, so callers do not need
 * repeated id lookups. Both inflate overloads lead into bind. bind finds every required view under
 * the given root, and only when all are found does it call the private constructor, which stores
 * each handle in a final field. If any view is missing, the lookup stops and bind throws rather
 * than returning a partly filled object, so every instance holds all of its views. The layout's
 * top element must be a RelativeLayout, because bind casts the root to that type and getRoot
 * returns it as one.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.controls.DateSelectorView;
import com.telvolia.core.view.photochooser.LCCImageBox;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the layout root through
 * getRoot. Every other view is reached through the public final fields.
 */
public final class ActivityBusinessEditCtypeNewFromv300Binding implements ViewBinding {
  /**
   * Top view of the layout. It is kept private and handed out by getRoot, while the child views
   * below are public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once, in the constructor, from a value that bind has already
   * checked against null. That is what keeps the NonNull marks true for the life of the object.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageButton btnImgCtypeEditLocation;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LCCImageBox ctypeAddImgbox;

  @NonNull
  public final DateSelectorView dateview;

  @NonNull
  public final EditText editCtypeFullname;

  @NonNull
  public final EditText editCtypeUsercode;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout llAccountInfo;

  @NonNull
  public final LinearLayout llContactInfo;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final RelativeLayout rlAccountInfo;

  @NonNull
  public final RelativeLayout rlContactInfo;

  @NonNull
  public final ScrollView scrollView;

  /**
   * These two handles are typed as plain View rather than a subclass, so callers get only View
   * methods on them, and bind accepts any view class under their ids.
   */
  @NonNull
  public final View tabBarAccount;

  @NonNull
  public final View tabBarContact;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvAccountInfo;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvContactInfo;

  @NonNull
  public final TextView txtEditCtypeAddress;

  /**
   * bind looks this view up by the id txt_label_addess, so that spelling in the layout resource
   * decides whether the view is found, not this field's name.
   */
  @NonNull
  public final TextView txtLabelAddess;

  @NonNull
  public final EditText wlbEditCtypeEditBankaccount;

  @NonNull
  public final EditText wlbEditCtypeEditComment;

  @NonNull
  public final EditText wlbEditCtypeEditContact;

  @NonNull
  public final EditText wlbEditCtypeEditCredit;

  @NonNull
  public final EditText wlbEditCtypeEditDetailAddress;

  @NonNull
  public final EditText wlbEditCtypeEditEmail;

  @NonNull
  public final EditText wlbEditCtypeEditMobile;

  @NonNull
  public final EditText wlbEditCtypeEditOpeningbank;

  @NonNull
  public final EditText wlbEditCtypeEditTaxnumber;

  @NonNull
  public final EditText wlbEditCtypeEditTel;

  @NonNull
  public final ImageView wlbEditCtypeImgArea;

  @NonNull
  public final ImageView wlbEditCtypeImgClassify;

  @NonNull
  public final ImageView wlbEditCtypeImgDevelopdate;

  @NonNull
  public final ImageView wlbEditCtypeImgEmploy;

  @NonNull
  public final ImageView wlbEditCtypeImgIpreprice;

  @NonNull
  public final TextView wlbEditCtypeLabelClassify;

  @NonNull
  public final LinearLayout wlbEditCtypeLlCredit;

  @NonNull
  public final RelativeLayout wlbEditCtypeRlArea;

  @NonNull
  public final RelativeLayout wlbEditCtypeRlClassify;

  @NonNull
  public final RelativeLayout wlbEditCtypeRlDevelopdate;

  @NonNull
  public final RelativeLayout wlbEditCtypeRlEmploy;

  @NonNull
  public final RelativeLayout wlbEditCtypeRlIpreprice;

  @NonNull
  public final TextView wlbEditCtypeTxtArea;

  @NonNull
  public final TextView wlbEditCtypeTxtClassify;

  @NonNull
  public final TextView wlbEditCtypeTxtDevelopdate;

  @NonNull
  public final TextView wlbEditCtypeTxtEmploy;

  @NonNull
  public final TextView wlbEditCtypeTxtIpreprice;

  /**
   * Private, so bind is the only way to build an instance, which means every argument has passed
   * its null check. The parameter order must match the call in bind exactly: many parameters share
   * a type, so swapping two would still compile but wire the wrong view to a field.
   */
  private ActivityBusinessEditCtypeNewFromv300Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrow, @NonNull ImageButton btnImgCtypeEditLocation,
      @NonNull Button btnSave, @NonNull LCCImageBox ctypeAddImgbox, @NonNull DateSelectorView dateview,
      @NonNull EditText editCtypeFullname, @NonNull EditText editCtypeUsercode,
      @NonNull ImageView img, @NonNull LinearLayout llAccountInfo,
      @NonNull LinearLayout llContactInfo, @NonNull LinearLayout llSwitch,
      @NonNull RelativeLayout rlAccountInfo, @NonNull RelativeLayout rlContactInfo,
      @NonNull ScrollView scrollView, @NonNull View tabBarAccount, @NonNull View tabBarContact,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView7, @NonNull TextView tvAccountInfo,
      @NonNull TextView tvArea, @NonNull TextView tvContactInfo,
      @NonNull TextView txtEditCtypeAddress, @NonNull TextView txtLabelAddess,
      @NonNull EditText wlbEditCtypeEditBankaccount, @NonNull EditText wlbEditCtypeEditComment,
      @NonNull EditText wlbEditCtypeEditContact, @NonNull EditText wlbEditCtypeEditCredit,
      @NonNull EditText wlbEditCtypeEditDetailAddress, @NonNull EditText wlbEditCtypeEditEmail,
      @NonNull EditText wlbEditCtypeEditMobile, @NonNull EditText wlbEditCtypeEditOpeningbank,
      @NonNull EditText wlbEditCtypeEditTaxnumber, @NonNull EditText wlbEditCtypeEditTel,
      @NonNull ImageView wlbEditCtypeImgArea, @NonNull ImageView wlbEditCtypeImgClassify,
      @NonNull ImageView wlbEditCtypeImgDevelopdate, @NonNull ImageView wlbEditCtypeImgEmploy,
      @NonNull ImageView wlbEditCtypeImgIpreprice, @NonNull TextView wlbEditCtypeLabelClassify,
      @NonNull LinearLayout wlbEditCtypeLlCredit, @NonNull RelativeLayout wlbEditCtypeRlArea,
      @NonNull RelativeLayout wlbEditCtypeRlClassify, @NonNull RelativeLayout wlbEditCtypeRlDevelopdate,
      @NonNull RelativeLayout wlbEditCtypeRlEmploy, @NonNull RelativeLayout wlbEditCtypeRlIpreprice,
      @NonNull TextView wlbEditCtypeTxtArea, @NonNull TextView wlbEditCtypeTxtClassify,
      @NonNull TextView wlbEditCtypeTxtDevelopdate, @NonNull TextView wlbEditCtypeTxtEmploy,
      @NonNull TextView wlbEditCtypeTxtIpreprice) {
    // Plain assignments with no checks; bind has already made sure each value is non-null before
    // calling.
    this.rootView = rootView;
    this.arrow = arrow;
    this.btnImgCtypeEditLocation = btnImgCtypeEditLocation;
    this.btnSave = btnSave;
    this.ctypeAddImgbox = ctypeAddImgbox;
    this.dateview = dateview;
    this.editCtypeFullname = editCtypeFullname;
    this.editCtypeUsercode = editCtypeUsercode;
    this.img = img;
    this.llAccountInfo = llAccountInfo;
    this.llContactInfo = llContactInfo;
    this.llSwitch = llSwitch;
    this.rlAccountInfo = rlAccountInfo;
    this.rlContactInfo = rlContactInfo;
    this.scrollView = scrollView;
    this.tabBarAccount = tabBarAccount;
    this.tabBarContact = tabBarContact;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView7 = textView7;
    this.tvAccountInfo = tvAccountInfo;
    this.tvArea = tvArea;
    this.tvContactInfo = tvContactInfo;
    this.txtEditCtypeAddress = txtEditCtypeAddress;
    this.txtLabelAddess = txtLabelAddess;
    this.wlbEditCtypeEditBankaccount = wlbEditCtypeEditBankaccount;
    this.wlbEditCtypeEditComment = wlbEditCtypeEditComment;
    this.wlbEditCtypeEditContact = wlbEditCtypeEditContact;
    this.wlbEditCtypeEditCredit = wlbEditCtypeEditCredit;
    this.wlbEditCtypeEditDetailAddress = wlbEditCtypeEditDetailAddress;
    this.wlbEditCtypeEditEmail = wlbEditCtypeEditEmail;
    this.wlbEditCtypeEditMobile = wlbEditCtypeEditMobile;
    this.wlbEditCtypeEditOpeningbank = wlbEditCtypeEditOpeningbank;
    this.wlbEditCtypeEditTaxnumber = wlbEditCtypeEditTaxnumber;
    this.wlbEditCtypeEditTel = wlbEditCtypeEditTel;
    this.wlbEditCtypeImgArea = wlbEditCtypeImgArea;
    this.wlbEditCtypeImgClassify = wlbEditCtypeImgClassify;
    this.wlbEditCtypeImgDevelopdate = wlbEditCtypeImgDevelopdate;
    this.wlbEditCtypeImgEmploy = wlbEditCtypeImgEmploy;
    this.wlbEditCtypeImgIpreprice = wlbEditCtypeImgIpreprice;
    this.wlbEditCtypeLabelClassify = wlbEditCtypeLabelClassify;
    this.wlbEditCtypeLlCredit = wlbEditCtypeLlCredit;
    this.wlbEditCtypeRlArea = wlbEditCtypeRlArea;
    this.wlbEditCtypeRlClassify = wlbEditCtypeRlClassify;
    this.wlbEditCtypeRlDevelopdate = wlbEditCtypeRlDevelopdate;
    this.wlbEditCtypeRlEmploy = wlbEditCtypeRlEmploy;
    this.wlbEditCtypeRlIpreprice = wlbEditCtypeRlIpreprice;
    this.wlbEditCtypeTxtArea = wlbEditCtypeTxtArea;
    this.wlbEditCtypeTxtClassify = wlbEditCtypeTxtClassify;
    this.wlbEditCtypeTxtDevelopdate = wlbEditCtypeTxtDevelopdate;
    this.wlbEditCtypeTxtEmploy = wlbEditCtypeTxtEmploy;
    this.wlbEditCtypeTxtIpreprice = wlbEditCtypeTxtIpreprice;
  }

  /**
   * Returns the same RelativeLayout that bind received. The return type is narrower than the
   * interface's View, so callers can use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater has no container
   * to build LayoutParams from, so the root's layout_ attributes are not applied until the caller
   * adds the view somewhere.
   */
  @NonNull
  public static ActivityBusinessEditCtypeNewFromv300Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null. Otherwise parent.addView
   * throws a NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static ActivityBusinessEditCtypeNewFromv300Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, whatever attachToParent says. With true, LayoutInflater would
    // return parent instead of the inflated layout, and bind would then search and cast the wrong
    // view. Passing parent still lets the inflater build LayoutParams for the root that suit the
    // parent's type.
    View root = inflater.inflate(R.layout.activity_business_edit_ctype_new_fromv300, parent, false);
    // Attaching by hand afterwards keeps root pointing at the inflated layout while giving the
    // same end result as inflating with attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw if the layout lacks a required id. When attachToParent was true, the view has
    // already been added to parent by that point.
    return bind(root);
  }

  /**
   * Works on any view tree that already contains this layout. findViewById searches rootView and
   * all its descendants and returns the first match, so if an id appears twice in the tree,
   * whichever view is met first gets bound.
   */
  @NonNull
  public static ActivityBusinessEditCtypeNewFromv300Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // Labeled block used as an early exit. Each break jumps straight to the error code after the
    // block, while the success path returns from inside it, so the code after the block runs only
    // when a view is missing.
    missingId: {
      // Checks run in the same order as the fields. If several views are missing, the message
      // names only the earliest one in this sequence.
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      // Every step repeats the same three parts: set id, look up, break on null. Adding a required
      // view needs all three, plus a field, a constructor parameter and an argument in the final
      // call.
      id = R.id.btn_img_ctype_edit_location;
      ImageButton btnImgCtypeEditLocation = rootView.findViewById(id);
      if (btnImgCtypeEditLocation == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // The declared local type fixes the generic return type of findViewById. If the view under
      // this id is of an unrelated class, this line fails with a ClassCastException instead of the
      // missing-view error.
      id = R.id.ctype_add_imgbox;
      LCCImageBox ctypeAddImgbox = rootView.findViewById(id);
      if (ctypeAddImgbox == null) {
        break missingId;
      }

      id = R.id.dateview;
      DateSelectorView dateview = rootView.findViewById(id);
      if (dateview == null) {
        break missingId;
      }

      id = R.id.edit_ctype_fullname;
      EditText editCtypeFullname = rootView.findViewById(id);
      if (editCtypeFullname == null) {
        break missingId;
      }

      id = R.id.edit_ctype_usercode;
      EditText editCtypeUsercode = rootView.findViewById(id);
      if (editCtypeUsercode == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_account_info;
      LinearLayout llAccountInfo = rootView.findViewById(id);
      if (llAccountInfo == null) {
        break missingId;
      }

      id = R.id.ll_contact_info;
      LinearLayout llContactInfo = rootView.findViewById(id);
      if (llContactInfo == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = rootView.findViewById(id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.rl_account_info;
      RelativeLayout rlAccountInfo = rootView.findViewById(id);
      if (rlAccountInfo == null) {
        break missingId;
      }

      id = R.id.rl_contact_info;
      RelativeLayout rlContactInfo = rootView.findViewById(id);
      if (rlContactInfo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Looked up as plain View, so any view class under this id passes the check.
      id = R.id.tab_bar_account;
      View tabBarAccount = rootView.findViewById(id);
      if (tabBarAccount == null) {
        break missingId;
      }

      id = R.id.tab_bar_contact;
      View tabBarContact = rootView.findViewById(id);
      if (tabBarContact == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_account_info;
      TextView tvAccountInfo = rootView.findViewById(id);
      if (tvAccountInfo == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_contact_info;
      TextView tvContactInfo = rootView.findViewById(id);
      if (tvContactInfo == null) {
        break missingId;
      }

      id = R.id.txt_edit_ctype_address;
      TextView txtEditCtypeAddress = rootView.findViewById(id);
      if (txtEditCtypeAddress == null) {
        break missingId;
      }

      id = R.id.txt_label_addess;
      TextView txtLabelAddess = rootView.findViewById(id);
      if (txtLabelAddess == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_edit_bankaccount;
      EditText wlbEditCtypeEditBankaccount = rootView.findViewById(id);
      if (wlbEditCtypeEditBankaccount == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_edit_comment;
      EditText wlbEditCtypeEditComment = rootView.findViewById(id);
      if (wlbEditCtypeEditComment == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_edit_contact;
      EditText wlbEditCtypeEditContact = rootView.findViewById(id);
      if (wlbEditCtypeEditContact == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_edit_credit;
      EditText wlbEditCtypeEditCredit = rootView.findViewById(id);
      if (wlbEditCtypeEditCredit == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_edit_detail_address;
      EditText wlbEditCtypeEditDetailAddress = rootView.findViewById(id);
      if (wlbEditCtypeEditDetailAddress == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_edit_email;
      EditText wlbEditCtypeEditEmail = rootView.findViewById(id);
      if (wlbEditCtypeEditEmail == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_edit_mobile;
      EditText wlbEditCtypeEditMobile = rootView.findViewById(id);
      if (wlbEditCtypeEditMobile == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_edit_openingbank;
      EditText wlbEditCtypeEditOpeningbank = rootView.findViewById(id);
      if (wlbEditCtypeEditOpeningbank == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_edit_taxnumber;
      EditText wlbEditCtypeEditTaxnumber = rootView.findViewById(id);
      if (wlbEditCtypeEditTaxnumber == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_edit_tel;
      EditText wlbEditCtypeEditTel = rootView.findViewById(id);
      if (wlbEditCtypeEditTel == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_img_area;
      ImageView wlbEditCtypeImgArea = rootView.findViewById(id);
      if (wlbEditCtypeImgArea == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_img_classify;
      ImageView wlbEditCtypeImgClassify = rootView.findViewById(id);
      if (wlbEditCtypeImgClassify == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_img_developdate;
      ImageView wlbEditCtypeImgDevelopdate = rootView.findViewById(id);
      if (wlbEditCtypeImgDevelopdate == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_img_employ;
      ImageView wlbEditCtypeImgEmploy = rootView.findViewById(id);
      if (wlbEditCtypeImgEmploy == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_img_ipreprice;
      ImageView wlbEditCtypeImgIpreprice = rootView.findViewById(id);
      if (wlbEditCtypeImgIpreprice == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_label_classify;
      TextView wlbEditCtypeLabelClassify = rootView.findViewById(id);
      if (wlbEditCtypeLabelClassify == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_ll_credit;
      LinearLayout wlbEditCtypeLlCredit = rootView.findViewById(id);
      if (wlbEditCtypeLlCredit == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_rl_area;
      RelativeLayout wlbEditCtypeRlArea = rootView.findViewById(id);
      if (wlbEditCtypeRlArea == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_rl_classify;
      RelativeLayout wlbEditCtypeRlClassify = rootView.findViewById(id);
      if (wlbEditCtypeRlClassify == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_rl_developdate;
      RelativeLayout wlbEditCtypeRlDevelopdate = rootView.findViewById(id);
      if (wlbEditCtypeRlDevelopdate == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_rl_employ;
      RelativeLayout wlbEditCtypeRlEmploy = rootView.findViewById(id);
      if (wlbEditCtypeRlEmploy == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_rl_ipreprice;
      RelativeLayout wlbEditCtypeRlIpreprice = rootView.findViewById(id);
      if (wlbEditCtypeRlIpreprice == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_txt_area;
      TextView wlbEditCtypeTxtArea = rootView.findViewById(id);
      if (wlbEditCtypeTxtArea == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_txt_classify;
      TextView wlbEditCtypeTxtClassify = rootView.findViewById(id);
      if (wlbEditCtypeTxtClassify == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_txt_developdate;
      TextView wlbEditCtypeTxtDevelopdate = rootView.findViewById(id);
      if (wlbEditCtypeTxtDevelopdate == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_txt_employ;
      TextView wlbEditCtypeTxtEmploy = rootView.findViewById(id);
      if (wlbEditCtypeTxtEmploy == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 53 child views were found.
      id = R.id.wlb_edit_ctype_txt_ipreprice;
      TextView wlbEditCtypeTxtIpreprice = rootView.findViewById(id);
      if (wlbEditCtypeTxtIpreprice == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout. If it is any other
      // class, this throws ClassCastException even though every child lookup succeeded.
      return new ActivityBusinessEditCtypeNewFromv300Binding((RelativeLayout) rootView, arrow,
          btnImgCtypeEditLocation, btnSave, ctypeAddImgbox, dateview, editCtypeFullname,
          editCtypeUsercode, img, llAccountInfo, llContactInfo, llSwitch, rlAccountInfo,
          rlContactInfo, scrollView, tabBarAccount, tabBarContact, textView1, textView2, textView3,
          textView4, textView7, tvAccountInfo, tvArea, tvContactInfo, txtEditCtypeAddress,
          txtLabelAddess, wlbEditCtypeEditBankaccount, wlbEditCtypeEditComment,
          wlbEditCtypeEditContact, wlbEditCtypeEditCredit, wlbEditCtypeEditDetailAddress,
          wlbEditCtypeEditEmail, wlbEditCtypeEditMobile, wlbEditCtypeEditOpeningbank,
          wlbEditCtypeEditTaxnumber, wlbEditCtypeEditTel, wlbEditCtypeImgArea,
          wlbEditCtypeImgClassify, wlbEditCtypeImgDevelopdate, wlbEditCtypeImgEmploy,
          wlbEditCtypeImgIpreprice, wlbEditCtypeLabelClassify, wlbEditCtypeLlCredit,
          wlbEditCtypeRlArea, wlbEditCtypeRlClassify, wlbEditCtypeRlDevelopdate,
          wlbEditCtypeRlEmploy, wlbEditCtypeRlIpreprice, wlbEditCtypeTxtArea,
          wlbEditCtypeTxtClassify, wlbEditCtypeTxtDevelopdate, wlbEditCtypeTxtEmploy,
          wlbEditCtypeTxtIpreprice);
    }
    // Reached only through a break, with id holding the constant of the lookup that failed.
    // getResourceName turns it into the package:id/name form, so a missing btn_save gives "Missing
    // required view with ID: <package>:id/btn_save".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps bind's NonNull contract. A caller that
    // wants to tolerate an absent view has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
