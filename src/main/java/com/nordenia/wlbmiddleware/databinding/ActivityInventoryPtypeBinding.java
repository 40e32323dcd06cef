/*
 * Turns the activity_inventory_ptype layout into a view tree and keeps thirty views in public
 * final fields, plus the private LinearLayout root. inflate builds the tree, and bind casts the
 * root once, then runs twenty-nine findViewById lookups in a fixed order. The root is stored
 * twice, as rootView and as activityBillEdit, so both fields refer to one object. All results go
 * to a private constructor that takes thirty-one positional arguments, many of them of the same
 * few types. The argument order in bind must therefore match the parameter order exactly.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditQtyWithBtnBig;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class ActivityInventoryPtypeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same LinearLayout as activityBillEdit.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled by casting the root rather than by a lookup, so it can never be reported as missing.
   */
  @NonNull
  public final LinearLayout activityBillEdit;

  @NonNull
  public final WLBRowByTextView allcheckqty;

  @NonNull
  public final WLBRowByTextView barcode;

  /**
   * Typed as plain View, so the lookup accepts any kind of view with this ID and checks only that
   * it exists.
   */
  @NonNull
  public final View billDetailGiftDiv;

  @NonNull
  public final WLBRowBySelect blockno;

  @NonNull
  public final WLBButtonParent btnConfirm;

  @NonNull
  public final WLBButtonParent btnPrint;

  @NonNull
  public final WLBButtonParent btnSN;

  @NonNull
  public final WLBTextViewParent emptym;

  /**
   * etCustom1 to etCustom4 share one type and differ only by ID. Exchanging two of them in bind
   * would compile and silently bind the wrong rows.
   */
  @NonNull
  public final WLBRowByTextView etCustom1;

  @NonNull
  public final WLBRowByTextView etCustom2;

  @NonNull
  public final WLBRowByTextView etCustom3;

  @NonNull
  public final WLBRowByTextView etCustom4;

  @NonNull
  public final WLBRowByTextView etShelfLife;

  @NonNull
  public final WLBRowBySelect gptype;

  @NonNull
  public final WLBTextViewParent inventoryQty;

  @NonNull
  public final WLBRowBySelect ktype;

  @NonNull
  public final LinearLayout llBottomLable;

  @NonNull
  public final WLBRowByTextView pfullname;

  /**
   * prodate and productdate are both WLBRowBySelect views with separate IDs. Each must exist on
   * its own for bind to succeed.
   */
  @NonNull
  public final WLBRowBySelect prodate;

  @NonNull
  public final WLBRowBySelect productdate;

  /**
   * qtyunit1 to qtyunit3 are three separate rows of the same type, each found by its own ID.
   */
  @NonNull
  public final WLBRowByEditQtyWithBtnBig qtyunit1;

  @NonNull
  public final WLBRowByEditQtyWithBtnBig qtyunit2;

  @NonNull
  public final WLBRowByEditQtyWithBtnBig qtyunit3;

  @NonNull
  public final ScrollView scllView;

  @NonNull
  public final WLBSearchView searchView;

  @NonNull
  public final WLBRowByTextView standardandtype;

  @NonNull
  public final WLBTextViewParent toqtym;

  @NonNull
  public final WLBTextView tvInventoryQtyLabel;

  @NonNull
  public final WLBRowByTextView unitrelation;

  /**
   * Private, so bind is the only caller. Several neighbouring parameters share a type, such as the
   * WLBRowByTextView and WLBRowBySelect rows, so the compiler cannot catch a swapped pair of
   * arguments.
   */
  private ActivityInventoryPtypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityBillEdit, @NonNull WLBRowByTextView allcheckqty,
      @NonNull WLBRowByTextView barcode, @NonNull View billDetailGiftDiv,
      @NonNull WLBRowBySelect blockno, @NonNull WLBButtonParent btnConfirm,
      @NonNull WLBButtonParent btnPrint, @NonNull WLBButtonParent btnSN,
      @NonNull WLBTextViewParent emptym, @NonNull WLBRowByTextView etCustom1,
      @NonNull WLBRowByTextView etCustom2, @NonNull WLBRowByTextView etCustom3,
      @NonNull WLBRowByTextView etCustom4, @NonNull WLBRowByTextView etShelfLife,
      @NonNull WLBRowBySelect gptype, @NonNull WLBTextViewParent inventoryQty,
      @NonNull WLBRowBySelect ktype, @NonNull LinearLayout llBottomLable,
      @NonNull WLBRowByTextView pfullname, @NonNull WLBRowBySelect prodate,
      @NonNull WLBRowBySelect productdate, @NonNull WLBRowByEditQtyWithBtnBig qtyunit1,
      @NonNull WLBRowByEditQtyWithBtnBig qtyunit2, @NonNull WLBRowByEditQtyWithBtnBig qtyunit3,
      @NonNull ScrollView scllView, @NonNull WLBSearchView searchView,
      @NonNull WLBRowByTextView standardandtype, @NonNull WLBTextViewParent toqtym,
      @NonNull WLBTextView tvInventoryQtyLabel, @NonNull WLBRowByTextView unitrelation) {
    this.rootView = rootView;
    this.activityBillEdit = activityBillEdit;
    this.allcheckqty = allcheckqty;
    this.barcode = barcode;
    this.billDetailGiftDiv = billDetailGiftDiv;
    this.blockno = blockno;
    this.btnConfirm = btnConfirm;
    this.btnPrint = btnPrint;
    this.btnSN = btnSN;
    this.emptym = emptym;
    this.etCustom1 = etCustom1;
    this.etCustom2 = etCustom2;
    this.etCustom3 = etCustom3;
    this.etCustom4 = etCustom4;
    this.etShelfLife = etShelfLife;
    this.gptype = gptype;
    this.inventoryQty = inventoryQty;
    this.ktype = ktype;
    this.llBottomLable = llBottomLable;
    this.pfullname = pfullname;
    this.prodate = prodate;
    this.productdate = productdate;
    this.qtyunit1 = qtyunit1;
    this.qtyunit2 = qtyunit2;
    this.qtyunit3 = qtyunit3;
    this.scllView = scllView;
    this.searchView = searchView;
    this.standardandtype = standardandtype;
    this.toqtym = toqtym;
    this.tvInventoryQtyLabel = tvInventoryQtyLabel;
    this.unitrelation = unitrelation;
  }

  /**
   * Returns the object passed as rootView, which is also activityBillEdit.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryPtypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryPtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. With true, inflate would return the parent, and bind needs
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_inventory_ptype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups below decides which ID is reported when several are missing.
   */
  @NonNull
  public static ActivityInventoryPtypeBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root needs no search, so id is not set yet. A ClassCastException follows if the
      // layout's root is not a LinearLayout.
      LinearLayout activityBillEdit = (LinearLayout) rootView;

      id = R.id.allcheckqty;
      WLBRowByTextView allcheckqty = rootView.findViewById(id);
      if (allcheckqty == null) {
        break missingId;
      }

      id = R.id.barcode;
      WLBRowByTextView barcode = rootView.findViewById(id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.bill_detail_gift_div;
      // Any view class satisfies this lookup. Only a null result sends control to the error path.
      View billDetailGiftDiv = rootView.findViewById(id);
      if (billDetailGiftDiv == null) {
        break missingId;
      }

      id = R.id.blockno;
      WLBRowBySelect blockno = rootView.findViewById(id);
      if (blockno == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      WLBButtonParent btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      WLBButtonParent btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btnSN;
      WLBButtonParent btnSN = rootView.findViewById(id);
      if (btnSN == null) {
        break missingId;
      }

      id = R.id.emptym;
      WLBTextViewParent emptym = rootView.findViewById(id);
      if (emptym == null) {
        break missingId;
      }

      id = R.id.etCustom1;
      WLBRowByTextView etCustom1 = rootView.findViewById(id);
      if (etCustom1 == null) {
        break missingId;
      }

      id = R.id.etCustom2;
      WLBRowByTextView etCustom2 = rootView.findViewById(id);
      if (etCustom2 == null) {
        break missingId;
      }

      id = R.id.etCustom3;
      WLBRowByTextView etCustom3 = rootView.findViewById(id);
      if (etCustom3 == null) {
        break missingId;
      }

      id = R.id.etCustom4;
      WLBRowByTextView etCustom4 = rootView.findViewById(id);
      if (etCustom4 == null) {
        break missingId;
      }

      id = R.id.etShelfLife;
      WLBRowByTextView etShelfLife = rootView.findViewById(id);
      if (etShelfLife == null) {
        break missingId;
      }

      id = R.id.gptype;
      WLBRowBySelect gptype = rootView.findViewById(id);
      if (gptype == null) {
        break missingId;
      }

      id = R.id.inventoryQty;
      WLBTextViewParent inventoryQty = rootView.findViewById(id);
      if (inventoryQty == null) {
        break missingId;
      }

      id = R.id.ktype;
      WLBRowBySelect ktype = rootView.findViewById(id);
      if (ktype == null) {
        break missingId;
      }

      id = R.id.ll_bottom_lable;
      LinearLayout llBottomLable = rootView.findViewById(id);
      if (llBottomLable == null) {
        break missingId;
      }

      id = R.id.pfullname;
      WLBRowByTextView pfullname = rootView.findViewById(id);
      if (pfullname == null) {
        break missingId;
      }

      id = R.id.prodate;
      WLBRowBySelect prodate = rootView.findViewById(id);
      if (prodate == null) {
        break missingId;
      }

      id = R.id.productdate;
      WLBRowBySelect productdate = rootView.findViewById(id);
      if (productdate == null) {
        break missingId;
      }

      // findViewById also finds views whose visibility is gone, so a hidden row still counts as
      // present here.
      id = R.id.qtyunit1;
      WLBRowByEditQtyWithBtnBig qtyunit1 = rootView.findViewById(id);
      if (qtyunit1 == null) {
        break missingId;
      }

      id = R.id.qtyunit2;
      WLBRowByEditQtyWithBtnBig qtyunit2 = rootView.findViewById(id);
      if (qtyunit2 == null) {
        break missingId;
      }

      id = R.id.qtyunit3;
      WLBRowByEditQtyWithBtnBig qtyunit3 = rootView.findViewById(id);
      if (qtyunit3 == null) {
        break missingId;
      }

      id = R.id.scllView;
      ScrollView scllView = rootView.findViewById(id);
      if (scllView == null) {
        break missingId;
      }

      id = R.id.searchView;
      WLBSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.standardandtype;
      WLBRowByTextView standardandtype = rootView.findViewById(id);
      if (standardandtype == null) {
        break missingId;
      }

      id = R.id.toqtym;
      WLBTextViewParent toqtym = rootView.findViewById(id);
      if (toqtym == null) {
        break missingId;
      }

      // The resource ID mixes underscores and camel case, tv_inventoryQty_label, while the field
      // is tvInventoryQtyLabel.
      id = R.id.tv_inventoryQty_label;
      WLBTextView tvInventoryQtyLabel = rootView.findViewById(id);
      if (tvInventoryQtyLabel == null) {
        break missingId;
      }

      id = R.id.unitrelation;
      WLBRowByTextView unitrelation = rootView.findViewById(id);
      if (unitrelation == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups returned non-null. The root appears twice,
      // first as rootView and then as activityBillEdit.
      return new ActivityInventoryPtypeBinding((LinearLayout) rootView, activityBillEdit,
          allcheckqty, barcode, billDetailGiftDiv, blockno, btnConfirm, btnPrint, btnSN, emptym,
          etCustom1, etCustom2, etCustom3, etCustom4, etShelfLife, gptype, inventoryQty, ktype,
          llBottomLable, pfullname, prodate, productdate, qtyunit1, qtyunit2, qtyunit3, scllView,
          searchView, standardandtype, toqtym, tvInventoryQtyLabel, unitrelation);
    }
    // Example: if only ktype is absent, id still holds R.id.ktype. getResourceName then gives its
    // full package:id/ktype name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
