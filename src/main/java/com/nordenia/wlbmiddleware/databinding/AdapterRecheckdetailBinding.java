/*
 * Wraps one inflated adapter_recheckdetail layout and gives callers typed, non-null references to
 * its root LinearLayout and the views found by id inside it. The two inflate methods build the
 * view tree and hand it to bind. Bind looks up each id in turn, and the private constructor only
 * stores what bind found. Because bind is the only path to an instance, any binding a caller holds
 * has already passed every lookup. A missing view makes bind throw instead of returning a partly
 * filled binding.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

/**
 * Instances are immutable holders: all fields are final and set once in the constructor, so one
 * binding always refers to the same view tree it was built from.
 */
public final class AdapterRecheckdetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout; bind casts the passed root to this type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBButtonParent btnRecheck;

  @NonNull
  public final ImageView imageDelete;

  /**
   * The LinearLayout fields are the containers found under the ll_ ids; callers reach them
   * directly, with no accessor, because the fields are public and final.
   */
  @NonNull
  public final LinearLayout llBarcode;

  @NonNull
  public final LinearLayout llBlockno;

  @NonNull
  public final LinearLayout llBlocknoProdate;

  @NonNull
  public final LinearLayout llCodeBarcode;

  @NonNull
  public final LinearLayout llExpiredate;

  @NonNull
  public final LinearLayout llKtype;

  @NonNull
  public final LinearLayout llKtypePosition;

  @NonNull
  public final LinearLayout llPosition;

  @NonNull
  public final LinearLayout llProdate;

  @NonNull
  public final LinearLayout llProductdate;

  @NonNull
  public final LinearLayout llShelflife;

  @NonNull
  public final LinearLayout llStandard;

  @NonNull
  public final LinearLayout llStandardType;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final LinearLayout llUsercode;

  @NonNull
  public final LinearLayout llUserdefined01;

  @NonNull
  public final LinearLayout llUserdefined02;

  @NonNull
  public final LinearLayout llUserdefined03;

  @NonNull
  public final LinearLayout llUserdefined04;

  /**
   * The text view fields come from the title_ and txt_ ids; each field type matches the type bind
   * asks findViewById for.
   */
  @NonNull
  public final WLBTextViewParent titleBlockno;

  @NonNull
  public final WLBTextViewParent titleProductdate;

  @NonNull
  public final WLBTextViewParent txtAssqty;

  @NonNull
  public final WLBTextViewParent txtBarcode;

  @NonNull
  public final WLBTextViewParent txtBlockno;

  @NonNull
  public final WLBTextViewParent txtKfullname;

  @NonNull
  public final WLBTextViewParent txtPfullname;

  @NonNull
  public final WLBTextViewParent txtPosition;

  @NonNull
  public final WLBTextViewParent txtProdate;

  @NonNull
  public final WLBTextViewParent txtProductdate;

  @NonNull
  public final WLBTextViewParent txtQtytitle;

  @NonNull
  public final WLBTextViewParent txtRownum;

  @NonNull
  public final WLBTextViewParent txtShelflife;

  @NonNull
  public final WLBTextViewParent txtStandard;

  @NonNull
  public final WLBTextViewParent txtType;

  @NonNull
  public final WLBTextViewParent txtUncompletedqty;

  @NonNull
  public final WLBTextViewParent txtUsercode;

  /**
   * Slots 01 to 04 each have one container plus two text views, one under the plain id and one
   * under the id ending in name, and bind requires all three for every slot.
   */
  @NonNull
  public final WLBTextViewParent txtUserdefined01;

  @NonNull
  public final WLBTextViewParent txtUserdefined01name;

  @NonNull
  public final WLBTextViewParent txtUserdefined02;

  @NonNull
  public final WLBTextViewParent txtUserdefined02name;

  @NonNull
  public final WLBTextViewParent txtUserdefined03;

  @NonNull
  public final WLBTextViewParent txtUserdefined03name;

  @NonNull
  public final WLBTextViewParent txtUserdefined04;

  @NonNull
  public final WLBTextViewParent txtUserdefined04name;

  /**
   * Private, so only bind can call it; its long parameter list must stay in the same order as the
   * arguments passed at the end of bind, since many neighbouring parameters share a type and a
   * swap would still compile.
   */
  private AdapterRecheckdetailBinding(@NonNull LinearLayout rootView,
      @NonNull WLBButtonParent btnRecheck, @NonNull ImageView imageDelete,
      @NonNull LinearLayout llBarcode, @NonNull LinearLayout llBlockno,
      @NonNull LinearLayout llBlocknoProdate, @NonNull LinearLayout llCodeBarcode,
      @NonNull LinearLayout llExpiredate, @NonNull LinearLayout llKtype,
      @NonNull LinearLayout llKtypePosition, @NonNull LinearLayout llPosition,
      @NonNull LinearLayout llProdate, @NonNull LinearLayout llProductdate,
      @NonNull LinearLayout llShelflife, @NonNull LinearLayout llStandard,
      @NonNull LinearLayout llStandardType, @NonNull LinearLayout llType,
      @NonNull LinearLayout llUsercode, @NonNull LinearLayout llUserdefined01,
      @NonNull LinearLayout llUserdefined02, @NonNull LinearLayout llUserdefined03,
      @NonNull LinearLayout llUserdefined04, @NonNull WLBTextViewParent titleBlockno,
      @NonNull WLBTextViewParent titleProductdate, @NonNull WLBTextViewParent txtAssqty,
      @NonNull WLBTextViewParent txtBarcode, @NonNull WLBTextViewParent txtBlockno,
      @NonNull WLBTextViewParent txtKfullname, @NonNull WLBTextViewParent txtPfullname,
      @NonNull WLBTextViewParent txtPosition, @NonNull WLBTextViewParent txtProdate,
      @NonNull WLBTextViewParent txtProductdate, @NonNull WLBTextViewParent txtQtytitle,
      @NonNull WLBTextViewParent txtRownum, @NonNull WLBTextViewParent txtShelflife,
      @NonNull WLBTextViewParent txtStandard, @NonNull WLBTextViewParent txtType,
      @NonNull WLBTextViewParent txtUncompletedqty, @NonNull WLBTextViewParent txtUsercode,
      @NonNull WLBTextViewParent txtUserdefined01, @NonNull WLBTextViewParent txtUserdefined01name,
      @NonNull WLBTextViewParent txtUserdefined02, @NonNull WLBTextViewParent txtUserdefined02name,
      @NonNull WLBTextViewParent txtUserdefined03, @NonNull WLBTextViewParent txtUserdefined03name,
      @NonNull WLBTextViewParent txtUserdefined04, @NonNull WLBTextViewParent txtUserdefined04name) {
    // No checks happen here because bind has already rejected every null; this block only copies
    // references.
    this.rootView = rootView;
    this.btnRecheck = btnRecheck;
    this.imageDelete = imageDelete;
    this.llBarcode = llBarcode;
    this.llBlockno = llBlockno;
    this.llBlocknoProdate = llBlocknoProdate;
    this.llCodeBarcode = llCodeBarcode;
    this.llExpiredate = llExpiredate;
    this.llKtype = llKtype;
    this.llKtypePosition = llKtypePosition;
    this.llPosition = llPosition;
    this.llProdate = llProdate;
    this.llProductdate = llProductdate;
    this.llShelflife = llShelflife;
    this.llStandard = llStandard;
    this.llStandardType = llStandardType;
    this.llType = llType;
    this.llUsercode = llUsercode;
    this.llUserdefined01 = llUserdefined01;
    this.llUserdefined02 = llUserdefined02;
    this.llUserdefined03 = llUserdefined03;
    this.llUserdefined04 = llUserdefined04;
    this.titleBlockno = titleBlockno;
    this.titleProductdate = titleProductdate;
    this.txtAssqty = txtAssqty;
    this.txtBarcode = txtBarcode;
    this.txtBlockno = txtBlockno;
    this.txtKfullname = txtKfullname;
    this.txtPfullname = txtPfullname;
    this.txtPosition = txtPosition;
    this.txtProdate = txtProdate;
    this.txtProductdate = txtProductdate;
    this.txtQtytitle = txtQtytitle;
    this.txtRownum = txtRownum;
    this.txtShelflife = txtShelflife;
    this.txtStandard = txtStandard;
    this.txtType = txtType;
    this.txtUncompletedqty = txtUncompletedqty;
    this.txtUsercode = txtUsercode;
    this.txtUserdefined01 = txtUserdefined01;
    this.txtUserdefined01name = txtUserdefined01name;
    this.txtUserdefined02 = txtUserdefined02;
    this.txtUserdefined02name = txtUserdefined02name;
    this.txtUserdefined03 = txtUserdefined03;
    this.txtUserdefined03name = txtUserdefined03name;
    this.txtUserdefined04 = txtUserdefined04;
    this.txtUserdefined04name = txtUserdefined04name;
  }

  /**
   * Returns the same LinearLayout object that was passed to bind, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root is detached and the caller
   * must add it to a hierarchy itself.
   */
  @NonNull
  public static AdapterRecheckdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since addView is then
   * called on it; when false, parent may be null.
   */
  @NonNull
  public static AdapterRecheckdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater returns the parent instead
    // of the inflated root when attaching, and bind needs the layout's own root. Passing a
    // non-null parent still lets the root's layout parameters be resolved against it.
    View root = inflater.inflate(R.layout.adapter_recheckdetail, parent, false);
    // Attaching is done by hand after inflation, so the result of inflate above is the layout root
    // whether or not it ends up in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a layout that lacks a required id fails here with the
    // parent already holding the new view.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one made by inflate, as long as the root is a LinearLayout
   * and every required id exists beneath it; otherwise it throws.
   */
  @NonNull
  public static AdapterRecheckdetailBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // Every lookup that finds nothing breaks out of this labelled block, skipping the constructor
    // and landing at the throw below with id still set to the failing lookup. For example, if
    // ll_ktype were absent, id would hold R.id.ll_ktype when the break runs, and the error would
    // name that resource.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so if several views are missing
      // only the earliest one in this order is reported.
      id = R.id.btn_recheck;
      // findViewById searches the root and its descendants and returns the first view with a
      // matching id. The assignment to a typed local is an unchecked generic cast, so a view of
      // another type under this id raises ClassCastException here, not a null.
      WLBButtonParent btnRecheck = rootView.findViewById(id);
      if (btnRecheck == null) {
        break missingId;
      }

      id = R.id.image_delete;
      ImageView imageDelete = rootView.findViewById(id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.ll_barcode;
      LinearLayout llBarcode = rootView.findViewById(id);
      if (llBarcode == null) {
        break missingId;
      }

      id = R.id.ll_blockno;
      LinearLayout llBlockno = rootView.findViewById(id);
      if (llBlockno == null) {
        break missingId;
      }

      id = R.id.ll_blockno_prodate;
      LinearLayout llBlocknoProdate = rootView.findViewById(id);
      if (llBlocknoProdate == null) {
        break missingId;
      }

      id = R.id.ll_code_barcode;
      LinearLayout llCodeBarcode = rootView.findViewById(id);
      if (llCodeBarcode == null) {
        break missingId;
      }

      id = R.id.ll_expiredate;
      LinearLayout llExpiredate = rootView.findViewById(id);
      if (llExpiredate == null) {
        break missingId;
      }

      // Each step repeats one pattern: set id before the lookup so that the error path always
      // reports the id that actually failed.
      id = R.id.ll_ktype;
      LinearLayout llKtype = rootView.findViewById(id);
      if (llKtype == null) {
        break missingId;
      }

      id = R.id.ll_ktype_position;
      LinearLayout llKtypePosition = rootView.findViewById(id);
      if (llKtypePosition == null) {
        break missingId;
      }

      id = R.id.ll_position;
      LinearLayout llPosition = rootView.findViewById(id);
      if (llPosition == null) {
        break missingId;
      }

      id = R.id.ll_prodate;
      LinearLayout llProdate = rootView.findViewById(id);
      if (llProdate == null) {
        break missingId;
      }

      id = R.id.ll_productdate;
      LinearLayout llProductdate = rootView.findViewById(id);
      if (llProductdate == null) {
        break missingId;
      }

      id = R.id.ll_shelflife;
      LinearLayout llShelflife = rootView.findViewById(id);
      if (llShelflife == null) {
        break missingId;
      }

      id = R.id.ll_standard;
      LinearLayout llStandard = rootView.findViewById(id);
      if (llStandard == null) {
        break missingId;
      }

      id = R.id.ll_standard_type;
      LinearLayout llStandardType = rootView.findViewById(id);
      if (llStandardType == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.ll_usercode;
      LinearLayout llUsercode = rootView.findViewById(id);
      if (llUsercode == null) {
        break missingId;
      }

      id = R.id.ll_userdefined01;
      LinearLayout llUserdefined01 = rootView.findViewById(id);
      if (llUserdefined01 == null) {
        break missingId;
      }

      id = R.id.ll_userdefined02;
      LinearLayout llUserdefined02 = rootView.findViewById(id);
      if (llUserdefined02 == null) {
        break missingId;
      }

      id = R.id.ll_userdefined03;
      LinearLayout llUserdefined03 = rootView.findViewById(id);
      if (llUserdefined03 == null) {
        break missingId;
      }

      id = R.id.ll_userdefined04;
      LinearLayout llUserdefined04 = rootView.findViewById(id);
      if (llUserdefined04 == null) {
        break missingId;
      }

      // The title_ lookups follow the containers; moving a step changes which id is reported first
      // when several are missing, but not which layouts succeed.
      id = R.id.title_blockno;
      WLBTextViewParent titleBlockno = rootView.findViewById(id);
      if (titleBlockno == null) {
        break missingId;
      }

      id = R.id.title_productdate;
      WLBTextViewParent titleProductdate = rootView.findViewById(id);
      if (titleProductdate == null) {
        break missingId;
      }

      // From here on each lookup returns a text view, with the same null check and break.
      id = R.id.txt_assqty;
      WLBTextViewParent txtAssqty = rootView.findViewById(id);
      if (txtAssqty == null) {
        break missingId;
      }

      id = R.id.txt_barcode;
      WLBTextViewParent txtBarcode = rootView.findViewById(id);
      if (txtBarcode == null) {
        break missingId;
      }

      id = R.id.txt_blockno;
      WLBTextViewParent txtBlockno = rootView.findViewById(id);
      if (txtBlockno == null) {
        break missingId;
      }

      id = R.id.txt_kfullname;
      WLBTextViewParent txtKfullname = rootView.findViewById(id);
      if (txtKfullname == null) {
        break missingId;
      }

      id = R.id.txt_pfullname;
      WLBTextViewParent txtPfullname = rootView.findViewById(id);
      if (txtPfullname == null) {
        break missingId;
      }

      id = R.id.txt_position;
      WLBTextViewParent txtPosition = rootView.findViewById(id);
      if (txtPosition == null) {
        break missingId;
      }

      id = R.id.txt_prodate;
      WLBTextViewParent txtProdate = rootView.findViewById(id);
      if (txtProdate == null) {
        break missingId;
      }

      id = R.id.txt_productdate;
      WLBTextViewParent txtProductdate = rootView.findViewById(id);
      if (txtProductdate == null) {
        break missingId;
      }

      id = R.id.txt_qtytitle;
      WLBTextViewParent txtQtytitle = rootView.findViewById(id);
      if (txtQtytitle == null) {
        break missingId;
      }

      id = R.id.txt_rownum;
      WLBTextViewParent txtRownum = rootView.findViewById(id);
      if (txtRownum == null) {
        break missingId;
      }

      id = R.id.txt_shelflife;
      WLBTextViewParent txtShelflife = rootView.findViewById(id);
      if (txtShelflife == null) {
        break missingId;
      }

      id = R.id.txt_standard;
      WLBTextViewParent txtStandard = rootView.findViewById(id);
      if (txtStandard == null) {
        break missingId;
      }

      id = R.id.txt_type;
      WLBTextViewParent txtType = rootView.findViewById(id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txt_uncompletedqty;
      WLBTextViewParent txtUncompletedqty = rootView.findViewById(id);
      if (txtUncompletedqty == null) {
        break missingId;
      }

      id = R.id.txt_usercode;
      WLBTextViewParent txtUsercode = rootView.findViewById(id);
      if (txtUsercode == null) {
        break missingId;
      }

      // The slot lookups alternate between the plain id and its name id, 01 through 04, matching
      // the constructor parameter order.
      id = R.id.txt_userdefined01;
      WLBTextViewParent txtUserdefined01 = rootView.findViewById(id);
      if (txtUserdefined01 == null) {
        break missingId;
      }

      id = R.id.txt_userdefined01name;
      WLBTextViewParent txtUserdefined01name = rootView.findViewById(id);
      if (txtUserdefined01name == null) {
        break missingId;
      }

      id = R.id.txt_userdefined02;
      WLBTextViewParent txtUserdefined02 = rootView.findViewById(id);
      if (txtUserdefined02 == null) {
        break missingId;
      }

      id = R.id.txt_userdefined02name;
      WLBTextViewParent txtUserdefined02name = rootView.findViewById(id);
      if (txtUserdefined02name == null) {
        break missingId;
      }

      id = R.id.txt_userdefined03;
      WLBTextViewParent txtUserdefined03 = rootView.findViewById(id);
      if (txtUserdefined03 == null) {
        break missingId;
      }

      id = R.id.txt_userdefined03name;
      WLBTextViewParent txtUserdefined03name = rootView.findViewById(id);
      if (txtUserdefined03name == null) {
        break missingId;
      }

      id = R.id.txt_userdefined04;
      WLBTextViewParent txtUserdefined04 = rootView.findViewById(id);
      if (txtUserdefined04 == null) {
        break missingId;
      }

      // Last check: passing it means every required view exists, so control can only reach the
      // return below with all locals non-null.
      id = R.id.txt_userdefined04name;
      WLBTextViewParent txtUserdefined04name = rootView.findViewById(id);
      if (txtUserdefined04name == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout is the last way bind can fail: a root of another type
      // throws ClassCastException here, after all lookups have succeeded.
      return new AdapterRecheckdetailBinding((LinearLayout) rootView, btnRecheck, imageDelete,
          llBarcode, llBlockno, llBlocknoProdate, llCodeBarcode, llExpiredate, llKtype,
          llKtypePosition, llPosition, llProdate, llProductdate, llShelflife, llStandard,
          llStandardType, llType, llUsercode, llUserdefined01, llUserdefined02, llUserdefined03,
          llUserdefined04, titleBlockno, titleProductdate, txtAssqty, txtBarcode, txtBlockno,
          txtKfullname, txtPfullname, txtPosition, txtProdate, txtProductdate, txtQtytitle,
          txtRownum, txtShelflife, txtStandard, txtType, txtUncompletedqty, txtUsercode,
          txtUserdefined01, txtUserdefined01name, txtUserdefined02, txtUserdefined02name,
          txtUserdefined03, txtUserdefined03name, txtUserdefined04, txtUserdefined04name);
    }
    // Reached only through a break; getResourceName turns the numeric id back into its resource
    // name, which makes the message readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
