/*
 * Wraps one inflated activity_pickinggoods_saleorder_detail_item layout in a typed holder whose
 * public final fields point at its child views, so callers read views through fields instead of
 * calling findViewById again. Both inflate overloads end in bind. bind looks up every required id
 * under the root in a fixed order and calls the private constructor only after all forty lookups
 * succeed, so an instance always has every child reference set. A missing id stops bind with a
 * NullPointerException naming that id's resource. An instance holds no state beyond these
 * references.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.WLBPlusReduceEditTextNoBoder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

/**
 * Final, with only a private constructor, so the static bind and inflate methods are the only way
 * to get an instance.
 */
public final class ActivityPickinggoodsSaleorderDetailItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and exposed only through getRoot; if the
   * layout's root is not a LinearLayout, the cast in bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and every child field below are non-null by construction, because bind returns only after
   * every lookup has found a view; the fields are final, so binding another view means calling
   * bind again and getting a new object.
   */
  @NonNull
  public final RelativeLayout billItemContent;

  /**
   * The three editors share one custom view type but are found by separate ids, so renaming an id
   * in the layout must be matched by the lookup in bind.
   */
  @NonNull
  public final WLBPlusReduceEditTextNoBoder edtUnit1Qty;

  @NonNull
  public final WLBPlusReduceEditTextNoBoder edtUnit2Qty;

  @NonNull
  public final WLBPlusReduceEditTextNoBoder edtUnit3Qty;

  @NonNull
  public final ImageView imgShow;

  @NonNull
  public final LinearLayout llBlockno;

  @NonNull
  public final LinearLayout llBlocknoProdate;

  @NonNull
  public final LinearLayout llExpiredate;

  @NonNull
  public final LinearLayout llProdate;

  @NonNull
  public final LinearLayout llProductdate;

  @NonNull
  public final LinearLayout llShelflife;

  @NonNull
  public final LinearLayout llUnit1Qty;

  @NonNull
  public final LinearLayout llUnit2Qty;

  @NonNull
  public final LinearLayout llUnit3Qty;

  @NonNull
  public final LinearLayout llUnitQty;

  /**
   * Typed as RelativeLayout, like billItemContent, while the other ll fields are LinearLayout; the
   * element with this id in the layout must be a RelativeLayout or a subclass of it, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llUnpickqty;

  @NonNull
  public final LinearLayout llUserdefined01;

  @NonNull
  public final LinearLayout llUserdefined02;

  @NonNull
  public final LinearLayout llUserdefined03;

  @NonNull
  public final LinearLayout llUserdefined04;

  /**
   * Each declared type here must match the class used for that id in the layout, because
   * findViewById's generic result is cast to the field's type when it is assigned in bind.
   */
  @NonNull
  public final WLBTextViewParent titleBlockno;

  @NonNull
  public final WLBTextViewParent titleProductdate;

  @NonNull
  public final WLBTextViewParent txtBlockno;

  @NonNull
  public final WLBTextViewParent txtProdate;

  @NonNull
  public final WLBTextViewParent txtProductdate;

  @NonNull
  public final WLBTextViewParent txtQtytitle;

  @NonNull
  public final WLBTextViewParent txtShelflife;

  @NonNull
  public final WLBTextViewParent txtStockAssQty;

  @NonNull
  public final WLBTextViewParent txtStockQty;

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
   * These three are WLBTextView while the other text fields are WLBTextViewParent; the layout must
   * use matching classes for the casts in bind to succeed.
   */
  @NonNull
  public final WLBTextView unit1Name;

  @NonNull
  public final WLBTextView unit2Name;

  @NonNull
  public final WLBTextView unit3Name;

  private ActivityPickinggoodsSaleorderDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout billItemContent, @NonNull WLBPlusReduceEditTextNoBoder edtUnit1Qty,
      @NonNull WLBPlusReduceEditTextNoBoder edtUnit2Qty,
      @NonNull WLBPlusReduceEditTextNoBoder edtUnit3Qty, @NonNull ImageView imgShow,
      @NonNull LinearLayout llBlockno, @NonNull LinearLayout llBlocknoProdate,
      @NonNull LinearLayout llExpiredate, @NonNull LinearLayout llProdate,
      @NonNull LinearLayout llProductdate, @NonNull LinearLayout llShelflife,
      @NonNull LinearLayout llUnit1Qty, @NonNull LinearLayout llUnit2Qty,
      @NonNull LinearLayout llUnit3Qty, @NonNull LinearLayout llUnitQty,
      @NonNull RelativeLayout llUnpickqty, @NonNull LinearLayout llUserdefined01,
      @NonNull LinearLayout llUserdefined02, @NonNull LinearLayout llUserdefined03,
      @NonNull LinearLayout llUserdefined04, @NonNull WLBTextViewParent titleBlockno,
      @NonNull WLBTextViewParent titleProductdate, @NonNull WLBTextViewParent txtBlockno,
      @NonNull WLBTextViewParent txtProdate, @NonNull WLBTextViewParent txtProductdate,
      @NonNull WLBTextViewParent txtQtytitle, @NonNull WLBTextViewParent txtShelflife,
      @NonNull WLBTextViewParent txtStockAssQty, @NonNull WLBTextViewParent txtStockQty,
      @NonNull WLBTextViewParent txtUserdefined01, @NonNull WLBTextViewParent txtUserdefined01name,
      @NonNull WLBTextViewParent txtUserdefined02, @NonNull WLBTextViewParent txtUserdefined02name,
      @NonNull WLBTextViewParent txtUserdefined03, @NonNull WLBTextViewParent txtUserdefined03name,
      @NonNull WLBTextViewParent txtUserdefined04, @NonNull WLBTextViewParent txtUserdefined04name,
      @NonNull WLBTextView unit1Name, @NonNull WLBTextView unit2Name,
      @NonNull WLBTextView unit3Name) {
    this.rootView = rootView;
    this.billItemContent = billItemContent;
    this.edtUnit1Qty = edtUnit1Qty;
    this.edtUnit2Qty = edtUnit2Qty;
    this.edtUnit3Qty = edtUnit3Qty;
    this.imgShow = imgShow;
    this.llBlockno = llBlockno;
    this.llBlocknoProdate = llBlocknoProdate;
    this.llExpiredate = llExpiredate;
    this.llProdate = llProdate;
    this.llProductdate = llProductdate;
    this.llShelflife = llShelflife;
    this.llUnit1Qty = llUnit1Qty;
    this.llUnit2Qty = llUnit2Qty;
    this.llUnit3Qty = llUnit3Qty;
    this.llUnitQty = llUnitQty;
    this.llUnpickqty = llUnpickqty;
    this.llUserdefined01 = llUserdefined01;
    this.llUserdefined02 = llUserdefined02;
    this.llUserdefined03 = llUserdefined03;
    this.llUserdefined04 = llUserdefined04;
    this.titleBlockno = titleBlockno;
    this.titleProductdate = titleProductdate;
    this.txtBlockno = txtBlockno;
    this.txtProdate = txtProdate;
    this.txtProductdate = txtProductdate;
    this.txtQtytitle = txtQtytitle;
    this.txtShelflife = txtShelflife;
    this.txtStockAssQty = txtStockAssQty;
    this.txtStockQty = txtStockQty;
    this.txtUserdefined01 = txtUserdefined01;
    this.txtUserdefined01name = txtUserdefined01name;
    this.txtUserdefined02 = txtUserdefined02;
    this.txtUserdefined02name = txtUserdefined02name;
    this.txtUserdefined03 = txtUserdefined03;
    this.txtUserdefined03name = txtUserdefined03name;
    this.txtUserdefined04 = txtUserdefined04;
    this.txtUserdefined04name = txtUserdefined04name;
    this.unit1Name = unit1Name;
    this.unit2Name = unit2Name;
    this.unit3Name = unit3Name;
  }

  /**
   * Returns the exact view given to bind; on the inflate paths this is the newly inflated layout
   * root, never the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build layout params for the root,
   * and nothing is attached; the caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static ActivityPickinggoodsSaleorderDetailItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static ActivityPickinggoodsSaleorderDetailItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent; passing parent still lets the root's XML layout attributes become LayoutParams
    // suited to it.
    View root = inflater.inflate(R.layout.activity_pickinggoods_saleorder_detail_item, parent, false);
    // The root is attached before bind runs, so if bind then throws for a missing id, the view has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, whether it was inflated here or elsewhere,
   * such as an existing item view. Each lookup stores its id before searching, so on failure id
   * names the view that was not found.
   */
  @NonNull
  public static ActivityPickinggoodsSaleorderDetailItemBinding bind(@NonNull View rootView) {
    // Shared by all forty lookups; once control leaves the labelled block, it holds the id of the
    // lookup that failed.
    int id;
    // Labelled block used as a forward jump: any break missingId skips the remaining lookups and
    // the constructor and lands on the error code after the block. The block can only be left
    // normally through its return.
    missingId: {
      id = R.id.bill_item_content;
      // findViewById matches rootView itself as well as its descendants and returns a single
      // match, so an id repeated in the subtree can satisfy this lookup with a view other than the
      // one intended.
      RelativeLayout billItemContent = rootView.findViewById(id);
      if (billItemContent == null) {
        break missingId;
      }

      id = R.id.edtUnit1Qty;
      WLBPlusReduceEditTextNoBoder edtUnit1Qty = rootView.findViewById(id);
      if (edtUnit1Qty == null) {
        break missingId;
      }

      id = R.id.edtUnit2Qty;
      WLBPlusReduceEditTextNoBoder edtUnit2Qty = rootView.findViewById(id);
      if (edtUnit2Qty == null) {
        break missingId;
      }

      id = R.id.edtUnit3Qty;
      WLBPlusReduceEditTextNoBoder edtUnit3Qty = rootView.findViewById(id);
      if (edtUnit3Qty == null) {
        break missingId;
      }

      id = R.id.imgShow;
      ImageView imgShow = rootView.findViewById(id);
      if (imgShow == null) {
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

      // Example: if ll_expiredate is missing, the lookups from bill_item_content through
      // ll_blockno_prodate succeed, id becomes R.id.ll_expiredate, the null check breaks out, and
      // the message names that id; later ids are never checked, so only the first missing view is
      // reported.
      id = R.id.ll_expiredate;
      LinearLayout llExpiredate = rootView.findViewById(id);
      if (llExpiredate == null) {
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

      id = R.id.llUnit1Qty;
      LinearLayout llUnit1Qty = rootView.findViewById(id);
      if (llUnit1Qty == null) {
        break missingId;
      }

      id = R.id.llUnit2Qty;
      LinearLayout llUnit2Qty = rootView.findViewById(id);
      if (llUnit2Qty == null) {
        break missingId;
      }

      id = R.id.llUnit3Qty;
      LinearLayout llUnit3Qty = rootView.findViewById(id);
      if (llUnit3Qty == null) {
        break missingId;
      }

      id = R.id.llUnitQty;
      LinearLayout llUnitQty = rootView.findViewById(id);
      if (llUnitQty == null) {
        break missingId;
      }

      // Looked up as RelativeLayout to match its field; the generic findViewById result is cast to
      // this type here, not inside findViewById.
      id = R.id.ll_unpickqty;
      RelativeLayout llUnpickqty = rootView.findViewById(id);
      if (llUnpickqty == null) {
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

      id = R.id.txt_blockno;
      WLBTextViewParent txtBlockno = rootView.findViewById(id);
      if (txtBlockno == null) {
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

      id = R.id.txt_shelflife;
      WLBTextViewParent txtShelflife = rootView.findViewById(id);
      if (txtShelflife == null) {
        break missingId;
      }

      id = R.id.txt_stockAssQty;
      WLBTextViewParent txtStockAssQty = rootView.findViewById(id);
      if (txtStockAssQty == null) {
        break missingId;
      }

      id = R.id.txt_stockQty;
      WLBTextViewParent txtStockQty = rootView.findViewById(id);
      if (txtStockQty == null) {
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

      id = R.id.txt_userdefined04name;
      WLBTextViewParent txtUserdefined04name = rootView.findViewById(id);
      if (txtUserdefined04name == null) {
        break missingId;
      }

      // From here on, lookups are typed WLBTextView instead of WLBTextViewParent.
      id = R.id.unit1Name;
      WLBTextView unit1Name = rootView.findViewById(id);
      if (unit1Name == null) {
        break missingId;
      }

      id = R.id.unit2Name;
      WLBTextView unit2Name = rootView.findViewById(id);
      if (unit2Name == null) {
        break missingId;
      }

      id = R.id.unit3Name;
      WLBTextView unit3Name = rootView.findViewById(id);
      if (unit3Name == null) {
        break missingId;
      }

      // Reached only when all forty lookups found a view; the cast of rootView happens here, after
      // the children have already been found.
      return new ActivityPickinggoodsSaleorderDetailItemBinding((LinearLayout) rootView,
          billItemContent, edtUnit1Qty, edtUnit2Qty, edtUnit3Qty, imgShow, llBlockno,
          llBlocknoProdate, llExpiredate, llProdate, llProductdate, llShelflife, llUnit1Qty,
          llUnit2Qty, llUnit3Qty, llUnitQty, llUnpickqty, llUserdefined01, llUserdefined02,
          llUserdefined03, llUserdefined04, titleBlockno, titleProductdate, txtBlockno, txtProdate,
          txtProductdate, txtQtytitle, txtShelflife, txtStockAssQty, txtStockQty, txtUserdefined01,
          txtUserdefined01name, txtUserdefined02, txtUserdefined02name, txtUserdefined03,
          txtUserdefined03name, txtUserdefined04, txtUserdefined04name, unit1Name, unit2Name,
          unit3Name);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if these Resources do not hold that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a binding that bind returns is always complete.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
