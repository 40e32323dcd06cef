/*
 * Inflates or binds the activity_project_detail layout and gathers its RelativeLayout root and 23
 * child views into one holder, whose public final fields screens read directly. Both inflate
 * overloads end in bind, which looks up each view id in a fixed order. It builds the holder only
 * if every lookup finds a view. A missing view stops the lookups at once, and bind throws a
 * NullPointerException that carries that id's resource name, so no holder exists with a null
 * field.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbphoto.WLBImageBoxMini;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class ActivityProjectDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is assigned once in the constructor to a view that bind found under
   * the root, so none is null once an instance exists.
   */
  @NonNull
  public final WLBButtonParent btnProjectimg;

  @NonNull
  public final WLBButtonParent btnSave;

  @NonNull
  public final ImageView ctypeHeadPicture;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final WLBImageBoxMini imgboxRece;

  @NonNull
  public final LinearLayout llBilltotalInfo;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llCtypeInfo;

  @NonNull
  public final LinearLayout llNavTitle;

  @NonNull
  public final LinearLayout llStandard;

  @NonNull
  public final WLBTextViewParent tvAddress;

  @NonNull
  public final WLBTextViewParent tvCfullname;

  @NonNull
  public final WLBTextViewParent tvCreatetime;

  @NonNull
  public final WLBTextViewParent tvCrepresentative;

  @NonNull
  public final WLBTextViewParent tvKeydetail;

  @NonNull
  public final WLBTextViewParent tvKeyname;

  @NonNull
  public final WLBTextViewParent tvKeyperson;

  @NonNull
  public final WLBTextViewParent tvName;

  @NonNull
  public final WLBTextViewParent tvOvertime;

  @NonNull
  public final WLBTextViewParent tvStandard;

  @NonNull
  public final WLBTextViewParent tvTel;

  @NonNull
  public final WLBTextViewParent txtCharactercount;

  /**
   * Private, so instances come only from bind, which passes a view for every argument only after
   * its lookup succeeds. The parameter order matches the lookup order in bind.
   */
  private ActivityProjectDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull WLBButtonParent btnProjectimg, @NonNull WLBButtonParent btnSave,
      @NonNull ImageView ctypeHeadPicture, @NonNull EditText edtComment,
      @NonNull ImageView imageBack, @NonNull WLBImageBoxMini imgboxRece,
      @NonNull LinearLayout llBilltotalInfo, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llCtypeInfo, @NonNull LinearLayout llNavTitle,
      @NonNull LinearLayout llStandard, @NonNull WLBTextViewParent tvAddress,
      @NonNull WLBTextViewParent tvCfullname, @NonNull WLBTextViewParent tvCreatetime,
      @NonNull WLBTextViewParent tvCrepresentative, @NonNull WLBTextViewParent tvKeydetail,
      @NonNull WLBTextViewParent tvKeyname, @NonNull WLBTextViewParent tvKeyperson,
      @NonNull WLBTextViewParent tvName, @NonNull WLBTextViewParent tvOvertime,
      @NonNull WLBTextViewParent tvStandard, @NonNull WLBTextViewParent tvTel,
      @NonNull WLBTextViewParent txtCharactercount) {
    this.rootView = rootView;
    this.btnProjectimg = btnProjectimg;
    this.btnSave = btnSave;
    this.ctypeHeadPicture = ctypeHeadPicture;
    this.edtComment = edtComment;
    this.imageBack = imageBack;
    this.imgboxRece = imgboxRece;
    this.llBilltotalInfo = llBilltotalInfo;
    this.llComment = llComment;
    this.llCtypeInfo = llCtypeInfo;
    this.llNavTitle = llNavTitle;
    this.llStandard = llStandard;
    this.tvAddress = tvAddress;
    this.tvCfullname = tvCfullname;
    this.tvCreatetime = tvCreatetime;
    this.tvCrepresentative = tvCrepresentative;
    this.tvKeydetail = tvKeydetail;
    this.tvKeyname = tvKeyname;
    this.tvKeyperson = tvKeyperson;
    this.tvName = tvName;
    this.tvOvertime = tvOvertime;
    this.tvStandard = tvStandard;
    this.tvTel = tvTel;
    this.txtCharactercount = txtCharactercount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, typed as RelativeLayout because bind cast it.
    return rootView;
  }

  @NonNull
  public static ActivityProjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout parameters from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here and the addView below does the attaching, so the parent only
    // serves to build the root's layout parameters. With attachToParent true and a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_project_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id in id and then breaks out on null. Because id is declared outside
    // the block, after a break it still holds the id of the view that was not found. Example: if
    // ll_comment is missing, the seven lookups before it succeed, the eighth returns null, id
    // stays R.id.ll_comment and the fifteen later lookups never run.
    missingId: {
      id = R.id.btn_projectimg;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type. A view with this id but an unrelated class therefore throws ClassCastException
      // instead of being reported as missing.
      WLBButtonParent btnProjectimg = rootView.findViewById(id);
      if (btnProjectimg == null) {
        break missingId;
      }

      id = R.id.btn_save;
      WLBButtonParent btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ctype_head_picture;
      ImageView ctypeHeadPicture = rootView.findViewById(id);
      if (ctypeHeadPicture == null) {
        break missingId;
      }

      id = R.id.edt_comment;
      EditText edtComment = rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imgbox_rece;
      WLBImageBoxMini imgboxRece = rootView.findViewById(id);
      if (imgboxRece == null) {
        break missingId;
      }

      id = R.id.ll_billtotal_info;
      LinearLayout llBilltotalInfo = rootView.findViewById(id);
      if (llBilltotalInfo == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_ctype_info;
      LinearLayout llCtypeInfo = rootView.findViewById(id);
      if (llCtypeInfo == null) {
        break missingId;
      }

      id = R.id.ll_nav_title;
      LinearLayout llNavTitle = rootView.findViewById(id);
      if (llNavTitle == null) {
        break missingId;
      }

      id = R.id.ll_standard;
      LinearLayout llStandard = rootView.findViewById(id);
      if (llStandard == null) {
        break missingId;
      }

      id = R.id.tv_address;
      WLBTextViewParent tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_cfullname;
      WLBTextViewParent tvCfullname = rootView.findViewById(id);
      if (tvCfullname == null) {
        break missingId;
      }

      id = R.id.tv_createtime;
      WLBTextViewParent tvCreatetime = rootView.findViewById(id);
      if (tvCreatetime == null) {
        break missingId;
      }

      id = R.id.tv_crepresentative;
      WLBTextViewParent tvCrepresentative = rootView.findViewById(id);
      if (tvCrepresentative == null) {
        break missingId;
      }

      id = R.id.tv_keydetail;
      WLBTextViewParent tvKeydetail = rootView.findViewById(id);
      if (tvKeydetail == null) {
        break missingId;
      }

      id = R.id.tv_keyname;
      WLBTextViewParent tvKeyname = rootView.findViewById(id);
      if (tvKeyname == null) {
        break missingId;
      }

      id = R.id.tv_keyperson;
      WLBTextViewParent tvKeyperson = rootView.findViewById(id);
      if (tvKeyperson == null) {
        break missingId;
      }

      id = R.id.tv_name;
      WLBTextViewParent tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_overtime;
      WLBTextViewParent tvOvertime = rootView.findViewById(id);
      if (tvOvertime == null) {
        break missingId;
      }

      id = R.id.tv_standard;
      WLBTextViewParent tvStandard = rootView.findViewById(id);
      if (tvStandard == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      WLBTextViewParent tvTel = rootView.findViewById(id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.txt_charactercount;
      WLBTextViewParent txtCharactercount = rootView.findViewById(id);
      if (txtCharactercount == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null. The cast requires the layout's top
      // element to be a RelativeLayout and throws ClassCastException otherwise.
      return new ActivityProjectDetailBinding((RelativeLayout) rootView, btnProjectimg, btnSave,
          ctypeHeadPicture, edtComment, imageBack, imgboxRece, llBilltotalInfo, llComment,
          llCtypeInfo, llNavTitle, llStandard, tvAddress, tvCfullname, tvCreatetime,
          tvCrepresentative, tvKeydetail, tvKeyname, tvKeyperson, tvName, tvOvertime, tvStandard,
          tvTel, txtCharactercount);
    }
    // Turns the numeric id into its resource name so the message names the view. When several
    // views are missing, only the earliest in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
