/*
 * Holds typed references to the views of the ctype_detail_new_fromv300 layout, so callers reach
 * each one as a field instead of looking it up again. Both inflate overloads inflate that layout
 * and pass the new root to bind. bind can also be called directly on a view that was inflated
 * elsewhere. bind finds each view by id in a fixed order and hands all of them to the private
 * constructor. An instance holds nothing but these final references, each set once, and
 * construction either returns an object whose fields are all non-null or throws, naming the first
 * id that was not found.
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
 * Implements ViewBinding, so generic code can call getRoot without knowing this concrete layout
 * type.
 */
public final class CtypeDetailNewFromv300Binding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. Its type is RelativeLayout because bind casts the
   * view it is given to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final Button btnImgCtypeEditCopy;

  @NonNull
  public final ImageButton btnImgCtypeEditLocation;

  @NonNull
  public final ImageButton btnImgCtypeEditNavigation;

  @NonNull
  public final Button btnSave;

  /**
   * bind expects an LCCImageBox, or a subclass of it, at ctype_add_imgbox. A view of any other
   * class with that id fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final LCCImageBox ctypeAddImgbox;

  @NonNull
  public final EllipsizeTextView editCtypeArea;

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
   * Declared as a plain View, so a view of any class with the id tab_bar_account satisfies the
   * lookup in bind. The same holds for tabBarContact.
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
   * Declared as EditText, while the other wlbEditCtypeEdit fields are EllipsizeTextView. The class
   * of the view at wlb_edit_ctype_edit_comment in the layout and this type must be changed
   * together.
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

  /**
   * Declared as LinearLayout, and bind looks up wlb_edit_ctype_rl_area with this same type. If the
   * layout element's class changes, this field, the constructor parameter and the local in bind
   * must change with it.
   */
  @NonNull
  public final LinearLayout wlbEditCtypeRlArea;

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
   * A plain TextView, unlike the other wlbEditCtypeTxt fields, which are EllipsizeTextView. Code
   * that needs EllipsizeTextView members cannot use it without a cast.
   */
  @NonNull
  public final TextView wlbEditCtypeTxtDevelopdate;

  @NonNull
  public final EllipsizeTextView wlbEditCtypeTxtEmploy;

  @NonNull
  public final EllipsizeTextView wlbEditCtypeTxtIpreprice;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind has already
   * null-checked every argument. The parameter order must match the argument list at the end of
   * bind. Many neighbouring parameters share a type, so swapping two of them would still compile
   * but would wire the wrong views.
   */
  private CtypeDetailNewFromv300Binding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull Button btnImgCtypeEditCopy, @NonNull ImageButton btnImgCtypeEditLocation,
      @NonNull ImageButton btnImgCtypeEditNavigation, @NonNull Button btnSave,
      @NonNull LCCImageBox ctypeAddImgbox, @NonNull EllipsizeTextView editCtypeArea,
      @NonNull EllipsizeTextView editCtypeFullname, @NonNull EllipsizeTextView editCtypeUsercode,
      @NonNull ImageView img, @NonNull LinearLayout llAccountInfo,
      @NonNull LinearLayout llContactInfo, @NonNull LinearLayout llSwitch,
      @NonNull RelativeLayout rlAccountInfo, @NonNull RelativeLayout rlContactInfo,
      @NonNull ScrollView scrollView, @NonNull View tabBarAccount, @NonNull View tabBarContact,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView7, @NonNull TextView tvAccountInfo,
      @NonNull TextView tvContactInfo, @NonNull EllipsizeTextView txtEditCtypeAddress,
      @NonNull TextView txtLabelAddess, @NonNull EllipsizeTextView wlbEditCtypeEditBankaccount,
      @NonNull EditText wlbEditCtypeEditComment, @NonNull EllipsizeTextView wlbEditCtypeEditContact,
      @NonNull EllipsizeTextView wlbEditCtypeEditCredit,
      @NonNull EllipsizeTextView wlbEditCtypeEditDetailAddress,
      @NonNull EllipsizeTextView wlbEditCtypeEditEmail,
      @NonNull EllipsizeTextView wlbEditCtypeEditMobile,
      @NonNull EllipsizeTextView wlbEditCtypeEditOpeningbank,
      @NonNull EllipsizeTextView wlbEditCtypeEditTaxnumber,
      @NonNull EllipsizeTextView wlbEditCtypeEditTel, @NonNull ImageView wlbEditCtypeImgClassify,
      @NonNull ImageView wlbEditCtypeImgDevelopdate, @NonNull ImageView wlbEditCtypeImgEmploy,
      @NonNull ImageView wlbEditCtypeImgIpreprice, @NonNull TextView wlbEditCtypeLabelClassify,
      @NonNull LinearLayout wlbEditCtypeLlCredit, @NonNull LinearLayout wlbEditCtypeRlArea,
      @NonNull RelativeLayout wlbEditCtypeRlClassify,
      @NonNull RelativeLayout wlbEditCtypeRlDevelopdate,
      @NonNull RelativeLayout wlbEditCtypeRlEmploy,
      @NonNull RelativeLayout wlbEditCtypeRlIpreprice,
      @NonNull EllipsizeTextView wlbEditCtypeTxtClassify,
      @NonNull TextView wlbEditCtypeTxtDevelopdate,
      @NonNull EllipsizeTextView wlbEditCtypeTxtEmploy,
      @NonNull EllipsizeTextView wlbEditCtypeTxtIpreprice) {
    // Each parameter is stored as a reference, so every field is the same object as the view in
    // the live tree. Changes made through a field show on screen.
    this.rootView = rootView;
    this.arrow = arrow;
    this.btnImgCtypeEditCopy = btnImgCtypeEditCopy;
    this.btnImgCtypeEditLocation = btnImgCtypeEditLocation;
    this.btnImgCtypeEditNavigation = btnImgCtypeEditNavigation;
    this.btnSave = btnSave;
    this.ctypeAddImgbox = ctypeAddImgbox;
    this.editCtypeArea = editCtypeArea;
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
    this.wlbEditCtypeRlArea = wlbEditCtypeRlArea;
    this.wlbEditCtypeRlClassify = wlbEditCtypeRlClassify;
    this.wlbEditCtypeRlDevelopdate = wlbEditCtypeRlDevelopdate;
    this.wlbEditCtypeRlEmploy = wlbEditCtypeRlEmploy;
    this.wlbEditCtypeRlIpreprice = wlbEditCtypeRlIpreprice;
    this.wlbEditCtypeTxtClassify = wlbEditCtypeTxtClassify;
    this.wlbEditCtypeTxtDevelopdate = wlbEditCtypeTxtDevelopdate;
    this.wlbEditCtypeTxtEmploy = wlbEditCtypeTxtEmploy;
    this.wlbEditCtypeTxtIpreprice = wlbEditCtypeTxtIpreprice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view that bind received, so every call yields the same root object.
    return rootView;
  }

  @NonNull
  public static CtypeDetailNewFromv300Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. With a null parent, the root gets no layout
    // params from a container, so the caller must supply them when adding the root somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Pass the eventual container as parent so the root's layout attributes are turned into matching
   * LayoutParams. attachToParent decides whether this method also adds the root to that container.
   */
  @NonNull
  public static CtypeDetailNewFromv300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent is used only to build the root's
    // LayoutParams, and attaching happens below through addView. That way inflate returns the
    // layout root itself rather than the parent, and bind can work on the layout root.
    View root = inflater.inflate(R.layout.ctype_detail_new_fromv300, parent, false);
    // attachToParent true requires a non-null parent. If parent is null here, addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing-view exception can be thrown while the root is already
    // attached to parent.
    return bind(root);
  }

  /**
   * Looks up every required view beneath rootView and wraps them together with rootView cast to
   * RelativeLayout. rootView must be the root of this layout. findViewById checks rootView itself
   * and then its descendants, so a tree with the right ids but a different root class still fails
   * at the final cast.
   */
  @NonNull
  public static CtypeDetailNewFromv300Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is the success path. Any missing view breaks out of it to the throw
    // below, which skips every later lookup. For example, if btn_save is absent, the first four
    // lookups pass, id becomes R.id.btn_save and findViewById returns null. The break then jumps
    // past the remaining forty-seven lookups, and the message ends in id/btn_save.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id of the view
      // that was not found.
      id = R.id.arrow;
      // findViewById is generic, so its result is cast to the declared local type. A view of
      // another class at this id throws ClassCastException at the assignment instead of taking the
      // missing-view path.
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.btn_img_ctype_edit_copy;
      Button btnImgCtypeEditCopy = rootView.findViewById(id);
      if (btnImgCtypeEditCopy == null) {
        break missingId;
      }

      id = R.id.btn_img_ctype_edit_location;
      ImageButton btnImgCtypeEditLocation = rootView.findViewById(id);
      if (btnImgCtypeEditLocation == null) {
        break missingId;
      }

      id = R.id.btn_img_ctype_edit_navigation;
      ImageButton btnImgCtypeEditNavigation = rootView.findViewById(id);
      if (btnImgCtypeEditNavigation == null) {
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

      id = R.id.edit_ctype_area;
      EllipsizeTextView editCtypeArea = rootView.findViewById(id);
      if (editCtypeArea == null) {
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
      // Looked up as a plain View, so no class check narrows this lookup; only a missing id leads
      // to the break.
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
      // The only lookup typed EditText. A view at wlb_edit_ctype_edit_comment that is not an
      // EditText throws ClassCastException here.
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

      id = R.id.wlb_edit_ctype_rl_area;
      LinearLayout wlbEditCtypeRlArea = rootView.findViewById(id);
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

      id = R.id.wlb_edit_ctype_txt_classify;
      EllipsizeTextView wlbEditCtypeTxtClassify = rootView.findViewById(id);
      if (wlbEditCtypeTxtClassify == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_txt_developdate;
      TextView wlbEditCtypeTxtDevelopdate = rootView.findViewById(id);
      if (wlbEditCtypeTxtDevelopdate == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_txt_employ;
      EllipsizeTextView wlbEditCtypeTxtEmploy = rootView.findViewById(id);
      if (wlbEditCtypeTxtEmploy == null) {
        break missingId;
      }

      // This is the last of the 52 lookups. Reaching the return below means every one of them
      // found a view.
      id = R.id.wlb_edit_ctype_txt_ipreprice;
      EllipsizeTextView wlbEditCtypeTxtIpreprice = rootView.findViewById(id);
      if (wlbEditCtypeTxtIpreprice == null) {
        break missingId;
      }

      // rootView itself is cast, not looked up, so the root needs no id but must be a
      // RelativeLayout. The arguments follow the constructor's parameter order one for one.
      return new CtypeDetailNewFromv300Binding((RelativeLayout) rootView, arrow,
          btnImgCtypeEditCopy, btnImgCtypeEditLocation, btnImgCtypeEditNavigation, btnSave,
          ctypeAddImgbox, editCtypeArea, editCtypeFullname, editCtypeUsercode, img, llAccountInfo,
          llContactInfo, llSwitch, rlAccountInfo, rlContactInfo, scrollView, tabBarAccount,
          tabBarContact, textView1, textView2, textView3, textView4, textView7, tvAccountInfo,
          tvContactInfo, txtEditCtypeAddress, txtLabelAddess, wlbEditCtypeEditBankaccount,
          wlbEditCtypeEditComment, wlbEditCtypeEditContact, wlbEditCtypeEditCredit,
          wlbEditCtypeEditDetailAddress, wlbEditCtypeEditEmail, wlbEditCtypeEditMobile,
          wlbEditCtypeEditOpeningbank, wlbEditCtypeEditTaxnumber, wlbEditCtypeEditTel,
          wlbEditCtypeImgClassify, wlbEditCtypeImgDevelopdate, wlbEditCtypeImgEmploy,
          wlbEditCtypeImgIpreprice, wlbEditCtypeLabelClassify, wlbEditCtypeLlCredit,
          wlbEditCtypeRlArea, wlbEditCtypeRlClassify, wlbEditCtypeRlDevelopdate,
          wlbEditCtypeRlEmploy, wlbEditCtypeRlIpreprice, wlbEditCtypeTxtClassify,
          wlbEditCtypeTxtDevelopdate, wlbEditCtypeTxtEmploy, wlbEditCtypeTxtIpreprice);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message ends in a readable id such as id/btn_save instead of
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in lookup order. If several are absent, each later one
    // surfaces only after the earlier ones exist in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
