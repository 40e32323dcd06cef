/*
 * Holds typed references to the views of the ctype_detail_new layout so callers can reach them
 * without their own lookups. A caller gets an instance from one of the two inflate methods, which
 * inflate the layout and pass its root to bind, or calls bind directly on a view tree it already
 * has. bind looks up each child by resource ID in a fixed order and stops at the first one that is
 * absent, throwing with that ID's resource name. Only when every lookup succeeds does it call the
 * private constructor, which stores each reference once in a final field, and getRoot hands back
 * the root the binding was built from.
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
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.view.photochooser.LCCImageBox;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and set
 * once, so a binding stays tied to the one view tree it was built from, and holding an instance
 * keeps all those views reachable.
 */
public final class CtypeDetailNewBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; bind casts the given
   * root to RelativeLayout before it is stored here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the child view that bind found under the matching ID, for
   * example btnSave from R.id.btn_save and scrollView from R.id.scrollView, and has the same
   * declared type as the local that bind assigned it to.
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
  public final EllipsizeTextView editCtypeFullname;

  @NonNull
  public final EllipsizeTextView editCtypeUsercode;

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
   * Declared as plain View, like tabBarContact, so callers get only View methods on it without a
   * cast.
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
  public final TextView tvContactInfo;

  @NonNull
  public final EllipsizeTextView txtEditCtypeAddress;

  @NonNull
  public final TextView txtLabelAddess;

  @NonNull
  public final EllipsizeTextView wlbEditCtypeEditBankaccount;

  /**
   * Declared EditText, unlike the neighbouring Edit fields declared as EllipsizeTextView, so only
   * this one offers EditText methods through its declared type.
   */
  @NonNull
  public final EditText wlbEditCtypeEditComment;

  @NonNull
  public final EllipsizeTextView wlbEditCtypeEditContact;

  @NonNull
  public final EllipsizeTextView wlbEditCtypeEditCredit;

  @NonNull
  public final EllipsizeTextView wlbEditCtypeEditDetailAddress;

  @NonNull
  public final EllipsizeTextView wlbEditCtypeEditEmail;

  @NonNull
  public final EllipsizeTextView wlbEditCtypeEditMobile;

  @NonNull
  public final EllipsizeTextView wlbEditCtypeEditOpeningbank;

  @NonNull
  public final EllipsizeTextView wlbEditCtypeEditTaxnumber;

  @NonNull
  public final EllipsizeTextView wlbEditCtypeEditTel;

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
  public final RelativeLayout wlbEditCtypeRlClassify;

  @NonNull
  public final RelativeLayout wlbEditCtypeRlDevelopdate;

  @NonNull
  public final RelativeLayout wlbEditCtypeRlEmploy;

  @NonNull
  public final RelativeLayout wlbEditCtypeRlIpreprice;

  @NonNull
  public final EllipsizeTextView wlbEditCtypeTxtClassify;

  /**
   * Declared TextView, while the other Txt fields in this group are EllipsizeTextView.
   */
  @NonNull
  public final TextView wlbEditCtypeTxtDevelopdate;

  @NonNull
  public final EllipsizeTextView wlbEditCtypeTxtEmploy;

  @NonNull
  public final EllipsizeTextView wlbEditCtypeTxtIpreprice;

  private CtypeDetailNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageButton btnImgCtypeEditLocation, @NonNull Button btnSave,
      @NonNull LCCImageBox ctypeAddImgbox, @NonNull EllipsizeTextView editCtypeFullname,
      @NonNull EllipsizeTextView editCtypeUsercode, @NonNull ImageView img,
      @NonNull LinearLayout llAccountInfo, @NonNull LinearLayout llContactInfo,
      @NonNull LinearLayout llSwitch, @NonNull RelativeLayout rlAccountInfo,
      @NonNull RelativeLayout rlContactInfo, @NonNull ScrollView scrollView,
      @NonNull View tabBarAccount, @NonNull View tabBarContact, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView7, @NonNull TextView tvAccountInfo, @NonNull TextView tvContactInfo,
      @NonNull EllipsizeTextView txtEditCtypeAddress, @NonNull TextView txtLabelAddess,
      @NonNull EllipsizeTextView wlbEditCtypeEditBankaccount,
      @NonNull EditText wlbEditCtypeEditComment,
      @NonNull EllipsizeTextView wlbEditCtypeEditContact,
      @NonNull EllipsizeTextView wlbEditCtypeEditCredit,
      @NonNull EllipsizeTextView wlbEditCtypeEditDetailAddress,
      @NonNull EllipsizeTextView wlbEditCtypeEditEmail,
      @NonNull EllipsizeTextView wlbEditCtypeEditMobile,
      @NonNull EllipsizeTextView wlbEditCtypeEditOpeningbank,
      @NonNull EllipsizeTextView wlbEditCtypeEditTaxnumber,
      @NonNull EllipsizeTextView wlbEditCtypeEditTel, @NonNull ImageView wlbEditCtypeImgClassify,
      @NonNull ImageView wlbEditCtypeImgDevelopdate, @NonNull ImageView wlbEditCtypeImgEmploy,
      @NonNull ImageView wlbEditCtypeImgIpreprice, @NonNull TextView wlbEditCtypeLabelClassify,
      @NonNull LinearLayout wlbEditCtypeLlCredit, @NonNull RelativeLayout wlbEditCtypeRlClassify,
      @NonNull RelativeLayout wlbEditCtypeRlDevelopdate,
      @NonNull RelativeLayout wlbEditCtypeRlEmploy,
      @NonNull RelativeLayout wlbEditCtypeRlIpreprice,
      @NonNull EllipsizeTextView wlbEditCtypeTxtClassify,
      @NonNull TextView wlbEditCtypeTxtDevelopdate, @NonNull EllipsizeTextView wlbEditCtypeTxtEmploy,
      @NonNull EllipsizeTextView wlbEditCtypeTxtIpreprice) {
    // Plain assignments with no checks, storing references to the live views in the tree.
    this.rootView = rootView;
    this.arrow = arrow;
    this.btnImgCtypeEditLocation = btnImgCtypeEditLocation;
    this.btnSave = btnSave;
    this.ctypeAddImgbox = ctypeAddImgbox;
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
    this.wlbEditCtypeImgClassify = wlbEditCtypeImgClassify;
    this.wlbEditCtypeImgDevelopdate = wlbEditCtypeImgDevelopdate;
    this.wlbEditCtypeImgEmploy = wlbEditCtypeImgEmploy;
    this.wlbEditCtypeImgIpreprice = wlbEditCtypeImgIpreprice;
    this.wlbEditCtypeLabelClassify = wlbEditCtypeLabelClassify;
    this.wlbEditCtypeLlCredit = wlbEditCtypeLlCredit;
    this.wlbEditCtypeRlClassify = wlbEditCtypeRlClassify;
    this.wlbEditCtypeRlDevelopdate = wlbEditCtypeRlDevelopdate;
    this.wlbEditCtypeRlEmploy = wlbEditCtypeRlEmploy;
    this.wlbEditCtypeRlIpreprice = wlbEditCtypeRlIpreprice;
    this.wlbEditCtypeTxtClassify = wlbEditCtypeTxtClassify;
    this.wlbEditCtypeTxtDevelopdate = wlbEditCtypeTxtDevelopdate;
    this.wlbEditCtypeTxtEmploy = wlbEditCtypeTxtEmploy;
    this.wlbEditCtypeTxtIpreprice = wlbEditCtypeTxtIpreprice;
  }

  /**
   * Returns the root given to bind, declared as RelativeLayout, which narrows the View return type
   * of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the root comes back detached and without
   * layout params built from a parent. The caller must then put getRoot() into a hierarchy itself,
   * for example through setContentView.
   */
  @NonNull
  public static CtypeDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls addView on
   * it.
   */
  @NonNull
  public static CtypeDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, while a non-null
    // parent still lets the inflater build layout params for that root. With true here, the
    // returned view would be parent, and bind would cast parent to RelativeLayout and search its
    // whole subtree.
    View root = inflater.inflate(R.layout.ctype_detail_new, parent, false);
    // Attaching after inflation adds the root as the last child of parent, carrying the layout
    // params built above.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind resolves every child; if one is missing it throws, and by then the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, including one inflated elsewhere. rootView must itself be a
   * RelativeLayout, or the cast before construction throws ClassCastException after every lookup
   * has succeeded.
   */
  @NonNull
  public static CtypeDetailNewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; each step sets it before calling findViewById, so at
    // a break it names exactly the view that was not found.
    int id;
    // Labelled block whose only normal exit is the return at its end; each null result breaks out
    // of it to the throw below. Lookups run in the listed order and only the first missing view is
    // reported. If the tree has arrow but no btn_img_ctype_edit_location, the second check breaks
    // with id still set to R.id.btn_img_ctype_edit_location, and no later view is looked up.
    missingId: {
      id = R.id.arrow;
      // findViewById searches rootView and all its descendants. Its result is cast to the declared
      // type at this assignment, so a view with this ID of an incompatible class throws
      // ClassCastException here rather than reaching the null check.
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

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

      id = R.id.ctype_add_imgbox;
      LCCImageBox ctypeAddImgbox = rootView.findViewById(id);
      if (ctypeAddImgbox == null) {
        break missingId;
      }

      id = R.id.edit_ctype_fullname;
      EllipsizeTextView editCtypeFullname = rootView.findViewById(id);
      if (editCtypeFullname == null) {
        break missingId;
      }

      id = R.id.edit_ctype_usercode;
      EllipsizeTextView editCtypeUsercode = rootView.findViewById(id);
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

      id = R.id.tab_bar_account;
      // Declared as View, so a view of any class with this ID passes; only its presence is
      // checked.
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

      id = R.id.tv_contact_info;
      TextView tvContactInfo = rootView.findViewById(id);
      if (tvContactInfo == null) {
        break missingId;
      }

      id = R.id.txt_edit_ctype_address;
      EllipsizeTextView txtEditCtypeAddress = rootView.findViewById(id);
      if (txtEditCtypeAddress == null) {
        break missingId;
      }

      id = R.id.txt_label_addess;
      TextView txtLabelAddess = rootView.findViewById(id);
      if (txtLabelAddess == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_edit_bankaccount;
      EllipsizeTextView wlbEditCtypeEditBankaccount = rootView.findViewById(id);
      if (wlbEditCtypeEditBankaccount == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_edit_comment;
      // The view with this ID must be an EditText or a subclass of it, or the assignment throws
      // before the null check.
      EditText wlbEditCtypeEditComment = rootView.findViewById(id);
      if (wlbEditCtypeEditComment == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_edit_contact;
      EllipsizeTextView wlbEditCtypeEditContact = rootView.findViewById(id);
      if (wlbEditCtypeEditContact == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_edit_credit;
      EllipsizeTextView wlbEditCtypeEditCredit = rootView.findViewById(id);
      if (wlbEditCtypeEditCredit == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_edit_detail_address;
      EllipsizeTextView wlbEditCtypeEditDetailAddress = rootView.findViewById(id);
      if (wlbEditCtypeEditDetailAddress == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_edit_email;
      EllipsizeTextView wlbEditCtypeEditEmail = rootView.findViewById(id);
      if (wlbEditCtypeEditEmail == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_edit_mobile;
      EllipsizeTextView wlbEditCtypeEditMobile = rootView.findViewById(id);
      if (wlbEditCtypeEditMobile == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_edit_openingbank;
      EllipsizeTextView wlbEditCtypeEditOpeningbank = rootView.findViewById(id);
      if (wlbEditCtypeEditOpeningbank == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_edit_taxnumber;
      EllipsizeTextView wlbEditCtypeEditTaxnumber = rootView.findViewById(id);
      if (wlbEditCtypeEditTaxnumber == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_edit_tel;
      EllipsizeTextView wlbEditCtypeEditTel = rootView.findViewById(id);
      if (wlbEditCtypeEditTel == null) {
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

      id = R.id.wlb_edit_ctype_txt_classify;
      EllipsizeTextView wlbEditCtypeTxtClassify = rootView.findViewById(id);
      if (wlbEditCtypeTxtClassify == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_txt_developdate;
      // Declared TextView here, so any TextView subclass with this ID is accepted, whereas the
      // other Txt lookups require EllipsizeTextView.
      TextView wlbEditCtypeTxtDevelopdate = rootView.findViewById(id);
      if (wlbEditCtypeTxtDevelopdate == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_txt_employ;
      EllipsizeTextView wlbEditCtypeTxtEmploy = rootView.findViewById(id);
      if (wlbEditCtypeTxtEmploy == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_txt_ipreprice;
      EllipsizeTextView wlbEditCtypeTxtIpreprice = rootView.findViewById(id);
      if (wlbEditCtypeTxtIpreprice == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root cast happens here alone,
      // so a root that is not a RelativeLayout surfaces as ClassCastException rather than as the
      // missing-ID message. Arguments must stay in the constructor's parameter order.
      return new CtypeDetailNewBinding((RelativeLayout) rootView, arrow, btnImgCtypeEditLocation,
          btnSave, ctypeAddImgbox, editCtypeFullname, editCtypeUsercode, img, llAccountInfo,
          llContactInfo, llSwitch, rlAccountInfo, rlContactInfo, scrollView, tabBarAccount,
          tabBarContact, textView1, textView2, textView3, textView4, textView7, tvAccountInfo,
          tvContactInfo, txtEditCtypeAddress, txtLabelAddess, wlbEditCtypeEditBankaccount,
          wlbEditCtypeEditComment, wlbEditCtypeEditContact, wlbEditCtypeEditCredit,
          wlbEditCtypeEditDetailAddress, wlbEditCtypeEditEmail, wlbEditCtypeEditMobile,
          wlbEditCtypeEditOpeningbank, wlbEditCtypeEditTaxnumber, wlbEditCtypeEditTel,
          wlbEditCtypeImgClassify, wlbEditCtypeImgDevelopdate, wlbEditCtypeImgEmploy,
          wlbEditCtypeImgIpreprice, wlbEditCtypeLabelClassify, wlbEditCtypeLlCredit,
          wlbEditCtypeRlClassify, wlbEditCtypeRlDevelopdate, wlbEditCtypeRlEmploy,
          wlbEditCtypeRlIpreprice, wlbEditCtypeTxtClassify, wlbEditCtypeTxtDevelopdate,
          wlbEditCtypeTxtEmploy, wlbEditCtypeTxtIpreprice);
    }
    // Reached only through a break, with id holding the failed lookup's ID. getResourceName gives
    // the package:type/entry form, so a missing btn_save yields a name ending in id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the resource name in the message means no binding is ever built with a
    // null field, so a missing view shows up at bind time instead of as a null dereference at
    // first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
