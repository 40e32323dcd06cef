/*
 * Binds the views of the activity_btype_detail layout to typed, non-null fields so callers can
 * read and change them directly. The inflate methods build the tree and hand its root to bind.
 * bind looks up every required ID under that root in a fixed order and stops at the first one that
 * is absent, throwing with its resource name. Otherwise it passes all views to the private
 * constructor. The instance keeps final references to views found once and never looks them up
 * again, so views replaced in the tree afterwards are not reflected.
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
import com.telvolia.core.controls.EllipsizeTextView;

public final class ActivityBtypeDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to RelativeLayout, and not a child
   * found by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * Typed as EllipsizeTextView, so bind accepts the view under edit_stype_account only if it is
   * that class or a subclass; the same requirement holds for every EllipsizeTextView field here.
   */
  @NonNull
  public final EllipsizeTextView editStypeAccount;

  @NonNull
  public final EllipsizeTextView editStypeContact;

  @NonNull
  public final EllipsizeTextView editStypeEmail;

  @NonNull
  public final EllipsizeTextView editStypeLandline;

  @NonNull
  public final EllipsizeTextView editStypeOpingbank;

  @NonNull
  public final EllipsizeTextView editStypeTel;

  @NonNull
  public final EllipsizeTextView editTypeFullname;

  @NonNull
  public final EllipsizeTextView editTypeUsercode;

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

  /**
   * Typed RelativeLayout, as are rlContactInfo, wlbEditStypeRlContact, wlbEditStypeRlIpreprice and
   * wlbEditTypeRlClassify, so the views under those IDs must be RelativeLayout or a subclass or
   * bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlAccountInfo;

  @NonNull
  public final RelativeLayout rlContactInfo;

  /**
   * Resolved through the same R.id.scrollView constant the bill view binding uses; each layout's
   * own view under that ID decides its class, which here must be a framework ScrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Declared as plain View, so any class under tab_bar_account is accepted and the assignment in
   * bind can never fail on type; callers get only View methods unless they cast.
   */
  @NonNull
  public final View tabBarAccount;

  @NonNull
  public final View tabBarContact;

  /**
   * The textView fields keep the layout's IDs as they stand; bind requires each one even if no
   * code uses it, so removing any from the layout makes bind throw.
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

  /**
   * tvAccountInfo and tvContactInfo are plain TextView fields, unlike the EllipsizeTextView ones,
   * so only standard TextView behaviour can be relied on through them.
   */
  @NonNull
  public final TextView tvAccountInfo;

  @NonNull
  public final TextView tvContactInfo;

  /**
   * ImageView fields accept any ImageView subclass under their IDs; bind checks only that each
   * view exists and has that type.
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
  public final EllipsizeTextView wlbEditStypeTxtContact;

  @NonNull
  public final EllipsizeTextView wlbEditStypeTxtIpreprice;

  /**
   * The only field typed EditText; if the layout changes this view's class, the field type must
   * change too or bind throws ClassCastException.
   */
  @NonNull
  public final EditText wlbEditTypeEditComment;

  @NonNull
  public final ImageView wlbEditTypeImgClassify;

  @NonNull
  public final TextView wlbEditTypeLabelClassify;

  @NonNull
  public final RelativeLayout wlbEditTypeRlClassify;

  @NonNull
  public final EllipsizeTextView wlbEditTypeTxtClassify;

  /**
   * Only bind calls this, after every argument was found non-null. Many parameters share a type,
   * so the argument order in bind must match this list exactly: two swapped EllipsizeTextView
   * arguments would compile and bind fields to the wrong views.
   */
  private ActivityBtypeDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull EllipsizeTextView editStypeAccount, @NonNull EllipsizeTextView editStypeContact,
      @NonNull EllipsizeTextView editStypeEmail, @NonNull EllipsizeTextView editStypeLandline,
      @NonNull EllipsizeTextView editStypeOpingbank, @NonNull EllipsizeTextView editStypeTel,
      @NonNull EllipsizeTextView editTypeFullname, @NonNull EllipsizeTextView editTypeUsercode,
      @NonNull LinearLayout llAccountInfo, @NonNull LinearLayout llContactInfo,
      @NonNull LinearLayout llName, @NonNull LinearLayout llOther, @NonNull LinearLayout llSwitch,
      @NonNull RelativeLayout rlAccountInfo, @NonNull RelativeLayout rlContactInfo,
      @NonNull ScrollView scrollView, @NonNull View tabBarAccount, @NonNull View tabBarContact,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView8,
      @NonNull TextView textView9, @NonNull TextView tvAccountInfo, @NonNull TextView tvContactInfo,
      @NonNull ImageView wlbEditStypeImgContact, @NonNull ImageView wlbEditStypeImgIpreprice,
      @NonNull RelativeLayout wlbEditStypeRlContact, @NonNull RelativeLayout wlbEditStypeRlIpreprice,
      @NonNull EllipsizeTextView wlbEditStypeTxtContact,
      @NonNull EllipsizeTextView wlbEditStypeTxtIpreprice,
      @NonNull EditText wlbEditTypeEditComment, @NonNull ImageView wlbEditTypeImgClassify,
      @NonNull TextView wlbEditTypeLabelClassify, @NonNull RelativeLayout wlbEditTypeRlClassify,
      @NonNull EllipsizeTextView wlbEditTypeTxtClassify) {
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

  /**
   * Returns the root with its RelativeLayout type, so callers need no cast; it is the same object
   * that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBtypeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout
    // parameters for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBtypeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching so the inflater returns the layout root for bind; passing
    // parent still builds the root's layout parameters for it, and attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_btype_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBtypeDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block past the return, leaving id set to the ID
    // that failed. Lookups run in this order, so a layout missing both ll_name and tv_contact_info
    // is reported as missing ll_name; later views are not checked.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_stype_account;
      EllipsizeTextView editStypeAccount = rootView.findViewById(id);
      if (editStypeAccount == null) {
        break missingId;
      }

      id = R.id.edit_stype_contact;
      EllipsizeTextView editStypeContact = rootView.findViewById(id);
      if (editStypeContact == null) {
        break missingId;
      }

      id = R.id.edit_stype_email;
      EllipsizeTextView editStypeEmail = rootView.findViewById(id);
      if (editStypeEmail == null) {
        break missingId;
      }

      id = R.id.edit_stype_landline;
      EllipsizeTextView editStypeLandline = rootView.findViewById(id);
      if (editStypeLandline == null) {
        break missingId;
      }

      id = R.id.edit_stype_opingbank;
      EllipsizeTextView editStypeOpingbank = rootView.findViewById(id);
      if (editStypeOpingbank == null) {
        break missingId;
      }

      id = R.id.edit_stype_tel;
      EllipsizeTextView editStypeTel = rootView.findViewById(id);
      if (editStypeTel == null) {
        break missingId;
      }

      id = R.id.edit_type_fullname;
      EllipsizeTextView editTypeFullname = rootView.findViewById(id);
      if (editTypeFullname == null) {
        break missingId;
      }

      id = R.id.edit_type_usercode;
      EllipsizeTextView editTypeUsercode = rootView.findViewById(id);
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

      // findViewById searches the root and its descendants and returns the first match, so if a
      // layout nests two views with this ID, only the first one found is bound.
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tab_bar_account;
      // Because tabBarAccount is typed View, only the null check can send this lookup to the error
      // path; the same holds for tab_bar_contact.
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
      EllipsizeTextView wlbEditStypeTxtContact = rootView.findViewById(id);
      if (wlbEditStypeTxtContact == null) {
        break missingId;
      }

      id = R.id.wlb_edit_stype_txt_ipreprice;
      EllipsizeTextView wlbEditStypeTxtIpreprice = rootView.findViewById(id);
      if (wlbEditStypeTxtIpreprice == null) {
        break missingId;
      }

      id = R.id.wlb_edit_type_edit_comment;
      // findViewById's result is cast to the declared type on assignment, so a view under
      // wlb_edit_type_edit_comment that is not an EditText throws ClassCastException rather than
      // reaching the missing-ID message.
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

      id = R.id.wlb_edit_type_txt_classify;
      // Last lookup: reaching the return below means all 39 views were found.
      EllipsizeTextView wlbEditTypeTxtClassify = rootView.findViewById(id);
      if (wlbEditTypeTxtClassify == null) {
        break missingId;
      }

      // The root cast runs only after every lookup passes, so a missing child is reported before a
      // root that is not a RelativeLayout, which throws ClassCastException here.
      return new ActivityBtypeDetailBinding((RelativeLayout) rootView, btnSave, editStypeAccount,
          editStypeContact, editStypeEmail, editStypeLandline, editStypeOpingbank, editStypeTel,
          editTypeFullname, editTypeUsercode, llAccountInfo, llContactInfo, llName, llOther,
          llSwitch, rlAccountInfo, rlContactInfo, scrollView, tabBarAccount, tabBarContact,
          textView10, textView11, textView12, textView3, textView4, textView8, textView9,
          tvAccountInfo, tvContactInfo, wlbEditStypeImgContact, wlbEditStypeImgIpreprice,
          wlbEditStypeRlContact, wlbEditStypeRlIpreprice, wlbEditStypeTxtContact,
          wlbEditStypeTxtIpreprice, wlbEditTypeEditComment, wlbEditTypeImgClassify,
          wlbEditTypeLabelClassify, wlbEditTypeRlClassify, wlbEditTypeTxtClassify);
    }
    // Reached only through a break; getResourceName turns id into a package:id/entry name, so if
    // only wlb_edit_type_txt_classify is absent the message ends with
    // id/wlb_edit_type_txt_classify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
