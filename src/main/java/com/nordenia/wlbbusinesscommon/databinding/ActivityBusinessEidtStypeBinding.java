/*
 * Holds typed references to the views of the activity_business_eidt_stype layout, so callers reach
 * them as fields instead of making repeated lookups. Both inflate overloads turn the layout
 * resource into a view tree, add it to a parent only on request, and hand the root to bind. bind
 * looks up 39 ids under that root in a fixed order. Only when every one is found does it pass
 * them, with the root, to the private constructor. If any id is absent, bind throws rather than
 * returning a partly filled binding, so a returned instance never holds a null view; each
 * successful bind builds a new object.
 */
package com.nordenia.wlbbusinesscommon.databinding;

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

import com.nordenia.wlbbusinesscommon.R;

/**
 * Instances come only from bind, since the constructor is private; each public field is final and
 * set once there, so callers read the views directly but cannot swap one out after binding.
 */
public final class ActivityBusinessEidtStypeBinding implements ViewBinding {
  /**
   * The root the binding was made from, kept private and returned through getRoot with its
   * concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText editStypeAccount;

  @NonNull
  public final EditText editStypeContact;

  @NonNull
  public final EditText editStypeEmail;

  @NonNull
  public final EditText editStypeLandline;

  @NonNull
  public final EditText editStypeOpingbank;

  @NonNull
  public final EditText editStypeTel;

  @NonNull
  public final EditText editTypeFullname;

  @NonNull
  public final EditText editTypeUsercode;

  /**
   * These LinearLayout and RelativeLayout fields are view groups in the layout; binding them only
   * hands callers a reference and changes none of their children.
   */
  @NonNull
  public final LinearLayout llAccountInfo;

  @NonNull
  public final LinearLayout llContactInfo;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final RelativeLayout rlAccountInfo;

  @NonNull
  public final RelativeLayout rlContactInfo;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Declared as a plain View, so whatever view class the layout puts under tab_bar_account
   * satisfies the lookup; callers get only View methods unless they cast.
   */
  @NonNull
  public final View tabBarAccount;

  @NonNull
  public final View tabBarContact;

  /**
   * The seven textView fields are required like every other one: deleting any of those ids from
   * the layout makes bind throw, even if no caller reads the field.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvAccountInfo;

  @NonNull
  public final TextView tvContactInfo;

  /**
   * The wlbEditStype and wlbEditType fields mix ImageView, RelativeLayout, TextView and EditText
   * types; each must match the class the layout gives its id, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ImageView wlbEditStypeImgContact;

  @NonNull
  public final ImageView wlbEditStypeImgIpreprice;

  @NonNull
  public final RelativeLayout wlbEditStypeRlContact;

  @NonNull
  public final RelativeLayout wlbEditStypeRlIpreprice;

  @NonNull
  public final TextView wlbEditStypeTxtContact;

  @NonNull
  public final TextView wlbEditStypeTxtIpreprice;

  @NonNull
  public final EditText wlbEditTypeEditComment;

  @NonNull
  public final ImageView wlbEditTypeImgClassify;

  @NonNull
  public final TextView wlbEditTypeLabelClassify;

  @NonNull
  public final RelativeLayout wlbEditTypeRlClassify;

  @NonNull
  public final TextView wlbEditTypeTxtClassify;

  /**
   * Takes the root followed by the found views, in the same order as the field declarations; bind
   * is the only caller and supplies them only after every lookup has succeeded.
   */
  private ActivityBusinessEidtStypeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull EditText editStypeAccount, @NonNull EditText editStypeContact,
      @NonNull EditText editStypeEmail, @NonNull EditText editStypeLandline,
      @NonNull EditText editStypeOpingbank, @NonNull EditText editStypeTel,
      @NonNull EditText editTypeFullname, @NonNull EditText editTypeUsercode,
      @NonNull LinearLayout llAccountInfo, @NonNull LinearLayout llContactInfo,
      @NonNull LinearLayout llName, @NonNull LinearLayout llOther, @NonNull LinearLayout llSwitch,
      @NonNull RelativeLayout rlAccountInfo, @NonNull RelativeLayout rlContactInfo,
      @NonNull ScrollView scrollView, @NonNull View tabBarAccount, @NonNull View tabBarContact,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView8,
      @NonNull TextView textView9, @NonNull TextView tvAccountInfo, @NonNull TextView tvContactInfo,
      @NonNull ImageView wlbEditStypeImgContact, @NonNull ImageView wlbEditStypeImgIpreprice,
      @NonNull RelativeLayout wlbEditStypeRlContact,
      @NonNull RelativeLayout wlbEditStypeRlIpreprice, @NonNull TextView wlbEditStypeTxtContact,
      @NonNull TextView wlbEditStypeTxtIpreprice, @NonNull EditText wlbEditTypeEditComment,
      @NonNull ImageView wlbEditTypeImgClassify, @NonNull TextView wlbEditTypeLabelClassify,
      @NonNull RelativeLayout wlbEditTypeRlClassify, @NonNull TextView wlbEditTypeTxtClassify) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editStypeAccount = editStypeAccount;
    this.editStypeContact = editStypeContact;
    this.editStypeEmail = editStypeEmail;
    this.editStypeLandline = editStypeLandline;
    this.editStypeOpingbank = editStypeOpingbank;
    this.editStypeTel = editStypeTel;
    this.editTypeFullname = editTypeFullname;
    this.editTypeUsercode = editTypeUsercode;
    this.llAccountInfo = llAccountInfo;
    this.llContactInfo = llContactInfo;
    this.llName = llName;
    this.llOther = llOther;
    this.llSwitch = llSwitch;
    this.rlAccountInfo = rlAccountInfo;
    this.rlContactInfo = rlContactInfo;
    this.scrollView = scrollView;
    this.tabBarAccount = tabBarAccount;
    this.tabBarContact = tabBarContact;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvAccountInfo = tvAccountInfo;
    this.tvContactInfo = tvContactInfo;
    this.wlbEditStypeImgContact = wlbEditStypeImgContact;
    this.wlbEditStypeImgIpreprice = wlbEditStypeImgIpreprice;
    this.wlbEditStypeRlContact = wlbEditStypeRlContact;
    this.wlbEditStypeRlIpreprice = wlbEditStypeRlIpreprice;
    this.wlbEditStypeTxtContact = wlbEditStypeTxtContact;
    this.wlbEditStypeTxtIpreprice = wlbEditStypeTxtIpreprice;
    this.wlbEditTypeEditComment = wlbEditTypeEditComment;
    this.wlbEditTypeImgClassify = wlbEditTypeImgClassify;
    this.wlbEditTypeLabelClassify = wlbEditTypeLabelClassify;
    this.wlbEditTypeRlClassify = wlbEditTypeRlClassify;
    this.wlbEditTypeTxtClassify = wlbEditTypeTxtClassify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view passed to bind, not a fresh lookup, so it is the same object that may
    // already sit inside a parent.
    return rootView;
  }

  @NonNull
  public static ActivityBusinessEidtStypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the inflated root gets no layout params from a container;
    // the caller decides where getRoot ends up.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessEidtStypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here, because attachToRoot is
    // false. Attaching is done by hand below, so bind receives the inflated view itself and not
    // the parent, which inflate would return if attachToRoot were true.
    View root = inflater.inflate(R.layout.activity_business_eidt_stype, parent, false);
    // Passing true with a null parent fails on addView with a NullPointerException, so
    // attachToParent true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to the parent before bind checks its children, so if bind throws, the root
    // stays attached to that parent.
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout, not only on the result of inflate;
   * each lookup searches rootView and all its descendants.
   */
  @NonNull
  public static ActivityBusinessEidtStypeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    // A labeled block rather than a loop: each check either falls through to the next lookup or
    // jumps past the return to the error code after the block.
    missingId: {
      // Setting id before each lookup is what lets the error below name the view that failed.
      // Checks run top to bottom, so if both edit_stype_email and ll_name were missing, the
      // message would name edit_stype_email because it is tried first.
      id = R.id.btn_save;
      // findViewById is generic, so the result is cast to the declared type on assignment; a view
      // of another class under btn_save throws ClassCastException here instead of reaching the
      // missing-id message.
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_stype_account;
      EditText editStypeAccount = rootView.findViewById(id);
      if (editStypeAccount == null) {
        break missingId;
      }

      id = R.id.edit_stype_contact;
      EditText editStypeContact = rootView.findViewById(id);
      if (editStypeContact == null) {
        break missingId;
      }

      id = R.id.edit_stype_email;
      EditText editStypeEmail = rootView.findViewById(id);
      if (editStypeEmail == null) {
        break missingId;
      }

      id = R.id.edit_stype_landline;
      EditText editStypeLandline = rootView.findViewById(id);
      if (editStypeLandline == null) {
        break missingId;
      }

      id = R.id.edit_stype_opingbank;
      EditText editStypeOpingbank = rootView.findViewById(id);
      if (editStypeOpingbank == null) {
        break missingId;
      }

      id = R.id.edit_stype_tel;
      EditText editStypeTel = rootView.findViewById(id);
      if (editStypeTel == null) {
        break missingId;
      }

      id = R.id.edit_type_fullname;
      EditText editTypeFullname = rootView.findViewById(id);
      if (editTypeFullname == null) {
        break missingId;
      }

      id = R.id.edit_type_usercode;
      EditText editTypeUsercode = rootView.findViewById(id);
      if (editTypeUsercode == null) {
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

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = rootView.findViewById(id);
      if (llOther == null) {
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
      View tabBarAccount = rootView.findViewById(id);
      if (tabBarAccount == null) {
        break missingId;
      }

      id = R.id.tab_bar_contact;
      View tabBarContact = rootView.findViewById(id);
      if (tabBarContact == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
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

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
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

      id = R.id.wlb_edit_stype_img_contact;
      ImageView wlbEditStypeImgContact = rootView.findViewById(id);
      if (wlbEditStypeImgContact == null) {
        break missingId;
      }

      id = R.id.wlb_edit_stype_img_ipreprice;
      ImageView wlbEditStypeImgIpreprice = rootView.findViewById(id);
      if (wlbEditStypeImgIpreprice == null) {
        break missingId;
      }

      id = R.id.wlb_edit_stype_rl_contact;
      RelativeLayout wlbEditStypeRlContact = rootView.findViewById(id);
      if (wlbEditStypeRlContact == null) {
        break missingId;
      }

      id = R.id.wlb_edit_stype_rl_ipreprice;
      RelativeLayout wlbEditStypeRlIpreprice = rootView.findViewById(id);
      if (wlbEditStypeRlIpreprice == null) {
        break missingId;
      }

      id = R.id.wlb_edit_stype_txt_contact;
      TextView wlbEditStypeTxtContact = rootView.findViewById(id);
      if (wlbEditStypeTxtContact == null) {
        break missingId;
      }

      id = R.id.wlb_edit_stype_txt_ipreprice;
      TextView wlbEditStypeTxtIpreprice = rootView.findViewById(id);
      if (wlbEditStypeTxtIpreprice == null) {
        break missingId;
      }

      id = R.id.wlb_edit_type_edit_comment;
      EditText wlbEditTypeEditComment = rootView.findViewById(id);
      if (wlbEditTypeEditComment == null) {
        break missingId;
      }

      id = R.id.wlb_edit_type_img_classify;
      ImageView wlbEditTypeImgClassify = rootView.findViewById(id);
      if (wlbEditTypeImgClassify == null) {
        break missingId;
      }

      id = R.id.wlb_edit_type_label_classify;
      TextView wlbEditTypeLabelClassify = rootView.findViewById(id);
      if (wlbEditTypeLabelClassify == null) {
        break missingId;
      }

      id = R.id.wlb_edit_type_rl_classify;
      RelativeLayout wlbEditTypeRlClassify = rootView.findViewById(id);
      if (wlbEditTypeRlClassify == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 39 ids resolved to non-null
      // views.
      id = R.id.wlb_edit_type_txt_classify;
      TextView wlbEditTypeTxtClassify = rootView.findViewById(id);
      if (wlbEditTypeTxtClassify == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout only now, after every child was found, so a
      // layout whose top view is another class passes all lookups and then fails here with
      // ClassCastException.
      return new ActivityBusinessEidtStypeBinding((RelativeLayout) rootView, btnSave,
          editStypeAccount, editStypeContact, editStypeEmail, editStypeLandline, editStypeOpingbank,
          editStypeTel, editTypeFullname, editTypeUsercode, llAccountInfo, llContactInfo, llName,
          llOther, llSwitch, rlAccountInfo, rlContactInfo, scrollView, tabBarAccount, tabBarContact,
          textView10, textView11, textView12, textView3, textView4, textView8, textView9,
          tvAccountInfo, tvContactInfo, wlbEditStypeImgContact, wlbEditStypeImgIpreprice,
          wlbEditStypeRlContact, wlbEditStypeRlIpreprice, wlbEditStypeTxtContact,
          wlbEditStypeTxtIpreprice, wlbEditTypeEditComment, wlbEditTypeImgClassify,
          wlbEditTypeLabelClassify, wlbEditTypeRlClassify, wlbEditTypeTxtClassify);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its
    // package:type/entry name, such as one ending in id/btn_save, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so callers of inflate or bind
    // need no throws clause and never get a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
