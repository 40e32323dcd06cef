/*
 * Binds the adapter_pickinggoodsdetail layout to typed fields: one WLBButtonParent, one ImageView,
 * twenty LinearLayout containers and twenty-eight WLBTextViewParent views, plus the LinearLayout
 * root. Either inflate overload builds the view tree and hands it to bind. bind looks up each
 * child by id in a fixed order and passes all fifty to the private constructor. An instance is
 * created only after every lookup succeeds, so a caller holding one can use each public field
 * without null checks. If the tree lacks any one of the ids, bind throws instead of returning a
 * partly filled binding.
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
 * Holds references only: it keeps no other state, sets no listeners and changes nothing on the
 * views it exposes.
 */
public final class AdapterPickinggoodsdetailBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same object that bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null in every instance, because bind builds an instance only after its lookup has found a
   * WLBButtonParent.
   */
  @NonNull
  public final WLBButtonParent btnPickinggoods;

  @NonNull
  public final ImageView imageDelete;

  /**
   * Each LinearLayout field from here through llUserdefined04 comes from the view whose id is the
   * field name in snake case, for example llBlocknoProdate from ll_blockno_prodate.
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
  public final LinearLayout llPickedqty;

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
   * From here on every field is a WLBTextViewParent; titleBlockno and titleProductdate are looked
   * up exactly like the txt fields and differ only in their ids.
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
  public final WLBTextViewParent txtPickedassqty;

  @NonNull
  public final WLBTextViewParent txtPickedqty;

  @NonNull
  public final WLBTextViewParent txtPickedqtytitle;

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
   * Each of the four userdefined slots has two text views, txt_userdefinedNN and
   * txt_userdefinedNNname, plus the matching ll_userdefinedNN container declared above.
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
   * Private, so bind is the only way to create an instance. Its argument order must match the call
   * in bind exactly: most neighbouring parameters share a type, so a swapped pair would still
   * compile but wire the wrong view to a field.
   */
  private AdapterPickinggoodsdetailBinding(@NonNull LinearLayout rootView,
      @NonNull WLBButtonParent btnPickinggoods, @NonNull ImageView imageDelete,
      @NonNull LinearLayout llBarcode, @NonNull LinearLayout llBlockno,
      @NonNull LinearLayout llBlocknoProdate, @NonNull LinearLayout llCodeBarcode,
      @NonNull LinearLayout llExpiredate, @NonNull LinearLayout llKtype,
      @NonNull LinearLayout llKtypePosition, @NonNull LinearLayout llPickedqty,
      @NonNull LinearLayout llPosition, @NonNull LinearLayout llProdate,
      @NonNull LinearLayout llProductdate, @NonNull LinearLayout llShelflife,
      @NonNull LinearLayout llStandard, @NonNull LinearLayout llStandardType,
      @NonNull LinearLayout llType, @NonNull LinearLayout llUsercode,
      @NonNull LinearLayout llUserdefined01, @NonNull LinearLayout llUserdefined02,
      @NonNull LinearLayout llUserdefined03, @NonNull LinearLayout llUserdefined04,
      @NonNull WLBTextViewParent titleBlockno, @NonNull WLBTextViewParent titleProductdate,
      @NonNull WLBTextViewParent txtAssqty, @NonNull WLBTextViewParent txtBarcode,
      @NonNull WLBTextViewParent txtBlockno, @NonNull WLBTextViewParent txtKfullname,
      @NonNull WLBTextViewParent txtPfullname, @NonNull WLBTextViewParent txtPickedassqty,
      @NonNull WLBTextViewParent txtPickedqty, @NonNull WLBTextViewParent txtPickedqtytitle,
      @NonNull WLBTextViewParent txtPosition, @NonNull WLBTextViewParent txtProdate,
      @NonNull WLBTextViewParent txtProductdate, @NonNull WLBTextViewParent txtQtytitle,
      @NonNull WLBTextViewParent txtRownum, @NonNull WLBTextViewParent txtShelflife,
      @NonNull WLBTextViewParent txtStandard, @NonNull WLBTextViewParent txtType,
      @NonNull WLBTextViewParent txtUncompletedqty, @NonNull WLBTextViewParent txtUsercode,
      @NonNull WLBTextViewParent txtUserdefined01,
      @NonNull WLBTextViewParent txtUserdefined01name, @NonNull WLBTextViewParent txtUserdefined02,
      @NonNull WLBTextViewParent txtUserdefined02name, @NonNull WLBTextViewParent txtUserdefined03,
      @NonNull WLBTextViewParent txtUserdefined03name, @NonNull WLBTextViewParent txtUserdefined04,
      @NonNull WLBTextViewParent txtUserdefined04name) {
    // Plain reference stores with no checks; the null checks have already run in bind.
    this.rootView = rootView;
    this.btnPickinggoods = btnPickinggoods;
    this.imageDelete = imageDelete;
    this.llBarcode = llBarcode;
    this.llBlockno = llBlockno;
    this.llBlocknoProdate = llBlocknoProdate;
    this.llCodeBarcode = llCodeBarcode;
    this.llExpiredate = llExpiredate;
    this.llKtype = llKtype;
    this.llKtypePosition = llKtypePosition;
    this.llPickedqty = llPickedqty;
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
    this.txtPickedassqty = txtPickedassqty;
    this.txtPickedqty = txtPickedqty;
    this.txtPickedqtytitle = txtPickedqtytitle;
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
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree, for when the caller adds the root to a container itself.
   */
  @NonNull
  public static AdapterPickinggoodsdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater generates no LayoutParams for the root at inflation time.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the root is added to it directly;
   * with false, parent may be null.
   */
  @NonNull
  public static AdapterPickinggoodsdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets LayoutInflater build layout params that
    // suit the parent's type from the XML attributes, without adding the view yet.
    View root = inflater.inflate(R.layout.adapter_pickinggoodsdetail, parent, false);
    // Attaching here rather than through inflate keeps root pointing at the layout's own root
    // view; inflate with attach set to true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree already built from elsewhere, as long as its root is a LinearLayout and
   * it contains all fifty ids.
   */
  @NonNull
  public static AdapterPickinggoodsdetailBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block, so after a break it still holds the id of the lookup
    // that failed.
    int id;
    // The labelled block gives failure a single exit: any null lookup breaks out to the error code
    // after the block, while success returns from inside. Reaching the code past the block
    // therefore always means a lookup failed.
    missingId: {
      // Each step writes id before calling findViewById, and the order of steps decides which id
      // is reported when several are absent. For example, with both image_delete and ll_barcode
      // missing, the message names image_delete.
      id = R.id.btn_pickinggoods;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // type, so a view with this id but another class raises ClassCastException instead of
      // yielding null.
      WLBButtonParent btnPickinggoods = rootView.findViewById(id);
      if (btnPickinggoods == null) {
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

      id = R.id.ll_pickedqty;
      LinearLayout llPickedqty = rootView.findViewById(id);
      if (llPickedqty == null) {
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

      // The userdefined containers are looked up in numeric order, 01 to 04, matching their field
      // order.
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

      // Text view lookups start here and follow the same order as the field declarations and the
      // constructor parameters.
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

      id = R.id.txt_pickedassqty;
      WLBTextViewParent txtPickedassqty = rootView.findViewById(id);
      if (txtPickedassqty == null) {
        break missingId;
      }

      id = R.id.txt_pickedqty;
      WLBTextViewParent txtPickedqty = rootView.findViewById(id);
      if (txtPickedqty == null) {
        break missingId;
      }

      id = R.id.txt_pickedqtytitle;
      WLBTextViewParent txtPickedqtytitle = rootView.findViewById(id);
      if (txtPickedqtytitle == null) {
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

      // Last lookup; getting past its check means all fifty children were found.
      id = R.id.txt_userdefined04name;
      WLBTextViewParent txtUserdefined04name = rootView.findViewById(id);
      if (txtUserdefined04name == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root class throws
      // ClassCastException here, after all the lookups have passed.
      return new AdapterPickinggoodsdetailBinding((LinearLayout) rootView, btnPickinggoods,
          imageDelete, llBarcode, llBlockno, llBlocknoProdate, llCodeBarcode, llExpiredate, llKtype,
          llKtypePosition, llPickedqty, llPosition, llProdate, llProductdate, llShelflife, llStandard,
          llStandardType, llType, llUsercode, llUserdefined01, llUserdefined02, llUserdefined03,
          llUserdefined04, titleBlockno, titleProductdate, txtAssqty, txtBarcode, txtBlockno,
          txtKfullname, txtPfullname, txtPickedassqty, txtPickedqty, txtPickedqtytitle, txtPosition,
          txtProdate, txtProductdate, txtQtytitle, txtRownum, txtShelflife, txtStandard, txtType,
          txtUncompletedqty, txtUsercode, txtUserdefined01, txtUserdefined01name, txtUserdefined02,
          txtUserdefined02name, txtUserdefined03, txtUserdefined03name, txtUserdefined04,
          txtUserdefined04name);
    }
    // Turns the numeric id left by the failed step into its full resource name in package:id/entry
    // form, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Every failed lookup surfaces as this one exception type, and its message carries the first
    // missing id in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
