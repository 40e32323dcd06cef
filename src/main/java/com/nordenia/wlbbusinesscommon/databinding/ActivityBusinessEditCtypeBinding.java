/*
 * Connects the activity_business_edit_ctype layout to typed references for 31 of its child views
 * plus its LinearLayout root. Callers either inflate, which builds the view tree from the layout
 * resource and hands its root to bind, or call bind directly on a tree they already have. bind
 * looks up every child by id in a fixed order and either builds the binding with all references
 * filled or throws at the first lookup that comes back null, so a binding never holds a null
 * field. Every field is final and set once in the private constructor, so the references stay
 * fixed for the binding's life.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.telvolia.core.view.photochooser.LCCImageBox;

/**
 * Implements ViewBinding, so code written against that interface can reach the layout root through
 * getRoot without knowing this concrete type.
 */
public final class ActivityBusinessEditCtypeBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot; it is the same view object
   * that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageButton btnImgCtypeEditLocation;

  /**
   * Typed as LCCImageBox, so the view with id ctype_add_imgbox must be that class or a subclass,
   * otherwise the generic findViewById result fails its implicit cast inside bind with
   * ClassCastException.
   */
  @NonNull
  public final LCCImageBox ctypeAddImgbox;

  @NonNull
  public final EditText editCtypeFullname;

  @NonNull
  public final EditText editCtypeUsercode;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ScrollView scrollView;

  /**
   * textView, textView3, textView4 and textView7 are bound by id like the rest, so each of these
   * ids must be present under the root for bind to succeed.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView txtEditCtypeAddress;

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
  public final ImageView wlbEditCtypeImgClassify;

  @NonNull
  public final ImageView wlbEditCtypeImgIpreprice;

  @NonNull
  public final TextView wlbEditCtypeLabelClassify;

  /**
   * Declared as LinearLayout while the classify and ipreprice containers below are RelativeLayout;
   * each field's declared type must match the view class used for that id in the layout.
   */
  @NonNull
  public final LinearLayout wlbEditCtypeLlCredit;

  @NonNull
  public final RelativeLayout wlbEditCtypeRlClassify;

  @NonNull
  public final RelativeLayout wlbEditCtypeRlIpreprice;

  @NonNull
  public final TextView wlbEditCtypeTxtClassify;

  @NonNull
  public final TextView wlbEditCtypeTxtIpreprice;

  /**
   * Private, so bind is the only way to get an instance; it stores the references without checking
   * them, relying on bind to have rejected every null first.
   */
  private ActivityBusinessEditCtypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow, @NonNull ImageButton btnImgCtypeEditLocation,
      @NonNull LCCImageBox ctypeAddImgbox, @NonNull EditText editCtypeFullname,
      @NonNull EditText editCtypeUsercode, @NonNull ImageView img, @NonNull ScrollView scrollView,
      @NonNull TextView textView, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView7, @NonNull TextView txtEditCtypeAddress,
      @NonNull TextView txtLabelAddess, @NonNull EditText wlbEditCtypeEditBankaccount,
      @NonNull EditText wlbEditCtypeEditComment, @NonNull EditText wlbEditCtypeEditContact,
      @NonNull EditText wlbEditCtypeEditCredit, @NonNull EditText wlbEditCtypeEditDetailAddress,
      @NonNull EditText wlbEditCtypeEditEmail, @NonNull EditText wlbEditCtypeEditMobile,
      @NonNull EditText wlbEditCtypeEditOpeningbank, @NonNull EditText wlbEditCtypeEditTaxnumber,
      @NonNull EditText wlbEditCtypeEditTel, @NonNull ImageView wlbEditCtypeImgClassify,
      @NonNull ImageView wlbEditCtypeImgIpreprice, @NonNull TextView wlbEditCtypeLabelClassify,
      @NonNull LinearLayout wlbEditCtypeLlCredit, @NonNull RelativeLayout wlbEditCtypeRlClassify,
      @NonNull RelativeLayout wlbEditCtypeRlIpreprice, @NonNull TextView wlbEditCtypeTxtClassify,
      @NonNull TextView wlbEditCtypeTxtIpreprice) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.btnImgCtypeEditLocation = btnImgCtypeEditLocation;
    this.ctypeAddImgbox = ctypeAddImgbox;
    this.editCtypeFullname = editCtypeFullname;
    this.editCtypeUsercode = editCtypeUsercode;
    this.img = img;
    this.scrollView = scrollView;
    this.textView = textView;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView7 = textView7;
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
    this.wlbEditCtypeImgIpreprice = wlbEditCtypeImgIpreprice;
    this.wlbEditCtypeLabelClassify = wlbEditCtypeLabelClassify;
    this.wlbEditCtypeLlCredit = wlbEditCtypeLlCredit;
    this.wlbEditCtypeRlClassify = wlbEditCtypeRlClassify;
    this.wlbEditCtypeRlIpreprice = wlbEditCtypeRlIpreprice;
    this.wlbEditCtypeTxtClassify = wlbEditCtypeTxtClassify;
    this.wlbEditCtypeTxtIpreprice = wlbEditCtypeTxtIpreprice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, not a fresh lookup; after inflate this is the top view of the
    // inflated layout, not the parent it may have been added to.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container and the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityBusinessEditCtypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true the code calls
   * parent.addView directly, so a null parent throws NullPointerException there.
   */
  @NonNull
  public static ActivityBusinessEditCtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater create layout parameters for the
    // root from parent's type, but leaves the adding to this method, so the returned view is the
    // layout's own top view rather than parent.
    View root = inflater.inflate(R.layout.activity_business_edit_ctype, parent, false);
    // Attaching happens before bind, so when a child view is missing the root has already been
    // added to parent by the time the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and checks happen in bind; inflate only builds the tree and optionally attaches
    // it.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one built by inflate, as long as the root is a LinearLayout
   * and each of the 31 ids resolves under it to a view of the declared type.
   */
  @NonNull
  public static ActivityBusinessEditCtypeBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id of that view for the error message.
    int id;
    // Labelled block: break missingId jumps past the return to the error code after the block; the
    // label and the later String missingId share a name but live in separate namespaces.
    missingId: {
      // Lookups run in field order and stop at the first null, so only one missing view is
      // reported even if several are absent; for example, with both btn_img_ctype_edit_location
      // and img missing, only btn_img_ctype_edit_location appears in the message.
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.btn_img_ctype_edit_location;
      ImageButton btnImgCtypeEditLocation = rootView.findViewById(id);
      if (btnImgCtypeEditLocation == null) {
        break missingId;
      }

      id = R.id.ctype_add_imgbox;
      LCCImageBox ctypeAddImgbox = rootView.findViewById(id);
      if (ctypeAddImgbox == null) {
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

      // findViewById checks rootView and every descendant at any depth, so a view is found
      // wherever it sits in the tree, and if an id appears more than once the first match of that
      // search is the one bound.
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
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

      id = R.id.wlb_edit_ctype_img_classify;
      ImageView wlbEditCtypeImgClassify = rootView.findViewById(id);
      if (wlbEditCtypeImgClassify == null) {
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

      // If the view with this id is taken out of the layout while the id still exists elsewhere in
      // the resources, the lookup returns null and bind throws rather than producing a partial
      // binding.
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

      id = R.id.wlb_edit_ctype_rl_ipreprice;
      RelativeLayout wlbEditCtypeRlIpreprice = rootView.findViewById(id);
      if (wlbEditCtypeRlIpreprice == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_txt_classify;
      TextView wlbEditCtypeTxtClassify = rootView.findViewById(id);
      if (wlbEditCtypeTxtClassify == null) {
        break missingId;
      }

      id = R.id.wlb_edit_ctype_txt_ipreprice;
      TextView wlbEditCtypeTxtIpreprice = rootView.findViewById(id);
      if (wlbEditCtypeTxtIpreprice == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned non-null. The cast of rootView to LinearLayout
      // happens here, after the lookups, so a tree with every child present but a different root
      // type fails with ClassCastException instead of the missing-view message.
      return new ActivityBusinessEditCtypeBinding((LinearLayout) rootView, arrow,
          btnImgCtypeEditLocation, ctypeAddImgbox, editCtypeFullname, editCtypeUsercode, img,
          scrollView, textView, textView3, textView4, textView7, txtEditCtypeAddress,
          txtLabelAddess, wlbEditCtypeEditBankaccount, wlbEditCtypeEditComment,
          wlbEditCtypeEditContact, wlbEditCtypeEditCredit, wlbEditCtypeEditDetailAddress,
          wlbEditCtypeEditEmail, wlbEditCtypeEditMobile, wlbEditCtypeEditOpeningbank,
          wlbEditCtypeEditTaxnumber, wlbEditCtypeEditTel, wlbEditCtypeImgClassify,
          wlbEditCtypeImgIpreprice, wlbEditCtypeLabelClassify, wlbEditCtypeLlCredit,
          wlbEditCtypeRlClassify, wlbEditCtypeRlIpreprice, wlbEditCtypeTxtClassify,
          wlbEditCtypeTxtIpreprice);
    }
    // getResourceName returns the fully qualified name. For example, a missing arrow is reported
    // as "com.nordenia.wlbbusinesscommon:id/arrow", not as the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, so the exception always names the first view whose lookup
    // failed, and no binding object is created for that tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
