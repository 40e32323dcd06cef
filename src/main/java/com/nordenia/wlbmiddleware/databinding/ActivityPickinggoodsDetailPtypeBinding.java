/*
 * Gives typed, final access to the twenty views of layout activity_pickinggoods_detail_ptype. The
 * inflate overloads inflate the layout and pass its root to bind. bind checks each id in turn and
 * throws a NullPointerException naming the first one that is absent; otherwise it calls the
 * private constructor with every view it found. Most fields are StockDeliveryLabelTextView
 * instances, two are WLBButtonParent buttons, and one divider is kept as a plain View.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.stockdelivery.view.StockDeliveryLabelTextView;

/**
 * Holds only the view references; it adds no listeners or state of its own, so wiring the views up
 * is left to whoever holds the binding.
 */
public final class ActivityPickinggoodsDetailPtypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WLBButtonParent btnConfirm;

  @NonNull
  public final WLBButtonParent btnSn;

  /**
   * Typed only as View, so the lookup in bind accepts whatever kind of view carries the id
   * divide_qty, and callers get only View methods on it.
   */
  @NonNull
  public final View divideQty;

  /**
   * The only WLBRowBySelect here. If the id gptypeView sits on a view of another type, the
   * assignment in bind fails with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final WLBRowBySelect gptypeView;

  /**
   * Declared as StockDeliveryLabelTextView like the fourteen lbltext-style fields. The same type
   * check applies to its lookup in bind.
   */
  @NonNull
  public final StockDeliveryLabelTextView ktypeView;

  @NonNull
  public final StockDeliveryLabelTextView lbltextBarcode;

  @NonNull
  public final StockDeliveryLabelTextView lbltextBlockno;

  @NonNull
  public final StockDeliveryLabelTextView lbltextPfullname;

  @NonNull
  public final StockDeliveryLabelTextView lbltextProdate;

  @NonNull
  public final StockDeliveryLabelTextView lbltextProductdate;

  @NonNull
  public final StockDeliveryLabelTextView lbltextShelflife;

  @NonNull
  public final StockDeliveryLabelTextView lbltextStandardandtype;

  @NonNull
  public final StockDeliveryLabelTextView lbltextUnitrelation;

  @NonNull
  public final StockDeliveryLabelTextView lbltextUserdefined01;

  @NonNull
  public final StockDeliveryLabelTextView lbltextUserdefined02;

  @NonNull
  public final StockDeliveryLabelTextView lbltextUserdefined03;

  @NonNull
  public final StockDeliveryLabelTextView lbltextUserdefined04;

  @NonNull
  public final StockDeliveryLabelTextView lbltextWeight;

  @NonNull
  public final WLBTextViewParent txtUncompletedqty;

  @NonNull
  public final WLBTextViewParent txtUncompletedqtyTitle;

  /**
   * Arguments are matched purely by position, and fourteen of them share the type
   * StockDeliveryLabelTextView. Swapping two of them in the call from bind would still compile but
   * would wire the wrong view to a field.
   */
  private ActivityPickinggoodsDetailPtypeBinding(@NonNull RelativeLayout rootView,
      @NonNull WLBButtonParent btnConfirm, @NonNull WLBButtonParent btnSn,
      @NonNull View divideQty, @NonNull WLBRowBySelect gptypeView,
      @NonNull StockDeliveryLabelTextView ktypeView,
      @NonNull StockDeliveryLabelTextView lbltextBarcode,
      @NonNull StockDeliveryLabelTextView lbltextBlockno,
      @NonNull StockDeliveryLabelTextView lbltextPfullname,
      @NonNull StockDeliveryLabelTextView lbltextProdate,
      @NonNull StockDeliveryLabelTextView lbltextProductdate,
      @NonNull StockDeliveryLabelTextView lbltextShelflife,
      @NonNull StockDeliveryLabelTextView lbltextStandardandtype,
      @NonNull StockDeliveryLabelTextView lbltextUnitrelation,
      @NonNull StockDeliveryLabelTextView lbltextUserdefined01,
      @NonNull StockDeliveryLabelTextView lbltextUserdefined02,
      @NonNull StockDeliveryLabelTextView lbltextUserdefined03,
      @NonNull StockDeliveryLabelTextView lbltextUserdefined04,
      @NonNull StockDeliveryLabelTextView lbltextWeight,
      @NonNull WLBTextViewParent txtUncompletedqty,
      @NonNull WLBTextViewParent txtUncompletedqtyTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnSn = btnSn;
    this.divideQty = divideQty;
    this.gptypeView = gptypeView;
    this.ktypeView = ktypeView;
    this.lbltextBarcode = lbltextBarcode;
    this.lbltextBlockno = lbltextBlockno;
    this.lbltextPfullname = lbltextPfullname;
    this.lbltextProdate = lbltextProdate;
    this.lbltextProductdate = lbltextProductdate;
    this.lbltextShelflife = lbltextShelflife;
    this.lbltextStandardandtype = lbltextStandardandtype;
    this.lbltextUnitrelation = lbltextUnitrelation;
    this.lbltextUserdefined01 = lbltextUserdefined01;
    this.lbltextUserdefined02 = lbltextUserdefined02;
    this.lbltextUserdefined03 = lbltextUserdefined03;
    this.lbltextUserdefined04 = lbltextUserdefined04;
    this.lbltextWeight = lbltextWeight;
    this.txtUncompletedqty = txtUncompletedqty;
    this.txtUncompletedqtyTitle = txtUncompletedqtyTitle;
  }

  /**
   * Returns RelativeLayout rather than the interface's plain View, so no cast is needed to use it
   * as one.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityPickinggoodsDetailPtypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can build layout params; attachToRoot stays
   * false. When attachToParent is true the root is added by addView, which needs parent to be
   * non-null.
   */
  @NonNull
  public static ActivityPickinggoodsDetailPtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pickinggoods_detail_ptype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already contains this layout. It is checked top to bottom, so the first
   * id absent in that order is the one reported.
   */
  @NonNull
  public static ActivityPickinggoodsDetailPtypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed check breaks out to the error code below with id still holding the view that was
    // just tried.
    missingId: {
      id = R.id.btn_confirm;
      WLBButtonParent btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Ids in this layout mix styles, for example btn_confirm and btnSn, so each R.id name must
      // be written exactly as declared.
      id = R.id.btnSn;
      WLBButtonParent btnSn = rootView.findViewById(id);
      if (btnSn == null) {
        break missingId;
      }

      id = R.id.divide_qty;
      View divideQty = rootView.findViewById(id);
      if (divideQty == null) {
        break missingId;
      }

      id = R.id.gptypeView;
      WLBRowBySelect gptypeView = rootView.findViewById(id);
      if (gptypeView == null) {
        break missingId;
      }

      id = R.id.ktypeView;
      StockDeliveryLabelTextView ktypeView = rootView.findViewById(id);
      if (ktypeView == null) {
        break missingId;
      }

      id = R.id.lbltext_barcode;
      StockDeliveryLabelTextView lbltextBarcode = rootView.findViewById(id);
      if (lbltextBarcode == null) {
        break missingId;
      }

      id = R.id.lbltext_blockno;
      StockDeliveryLabelTextView lbltextBlockno = rootView.findViewById(id);
      if (lbltextBlockno == null) {
        break missingId;
      }

      id = R.id.lbltext_pfullname;
      StockDeliveryLabelTextView lbltextPfullname = rootView.findViewById(id);
      if (lbltextPfullname == null) {
        break missingId;
      }

      id = R.id.lbltext_prodate;
      StockDeliveryLabelTextView lbltextProdate = rootView.findViewById(id);
      if (lbltextProdate == null) {
        break missingId;
      }

      id = R.id.lbltext_productdate;
      StockDeliveryLabelTextView lbltextProductdate = rootView.findViewById(id);
      if (lbltextProductdate == null) {
        break missingId;
      }

      id = R.id.lbltext_shelflife;
      StockDeliveryLabelTextView lbltextShelflife = rootView.findViewById(id);
      if (lbltextShelflife == null) {
        break missingId;
      }

      id = R.id.lbltext_standardandtype;
      StockDeliveryLabelTextView lbltextStandardandtype = rootView.findViewById(id);
      if (lbltextStandardandtype == null) {
        break missingId;
      }

      id = R.id.lbltext_unitrelation;
      StockDeliveryLabelTextView lbltextUnitrelation = rootView.findViewById(id);
      if (lbltextUnitrelation == null) {
        break missingId;
      }

      id = R.id.lbltext_userdefined01;
      StockDeliveryLabelTextView lbltextUserdefined01 = rootView.findViewById(id);
      if (lbltextUserdefined01 == null) {
        break missingId;
      }

      id = R.id.lbltext_userdefined02;
      StockDeliveryLabelTextView lbltextUserdefined02 = rootView.findViewById(id);
      if (lbltextUserdefined02 == null) {
        break missingId;
      }

      id = R.id.lbltext_userdefined03;
      StockDeliveryLabelTextView lbltextUserdefined03 = rootView.findViewById(id);
      if (lbltextUserdefined03 == null) {
        break missingId;
      }

      id = R.id.lbltext_userdefined04;
      StockDeliveryLabelTextView lbltextUserdefined04 = rootView.findViewById(id);
      if (lbltextUserdefined04 == null) {
        break missingId;
      }

      // Worked case: if lbltext_weight and txt_uncompletedqty_title were both absent, the message
      // would name lbltext_weight, because it is checked first.
      id = R.id.lbltext_weight;
      StockDeliveryLabelTextView lbltextWeight = rootView.findViewById(id);
      if (lbltextWeight == null) {
        break missingId;
      }

      id = R.id.txt_uncompletedqty;
      WLBTextViewParent txtUncompletedqty = rootView.findViewById(id);
      if (txtUncompletedqty == null) {
        break missingId;
      }

      id = R.id.txt_uncompletedqty_title;
      WLBTextViewParent txtUncompletedqtyTitle = rootView.findViewById(id);
      if (txtUncompletedqtyTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException after all twenty
      // lookups have succeeded.
      return new ActivityPickinggoodsDetailPtypeBinding((RelativeLayout) rootView, btnConfirm,
          btnSn, divideQty, gptypeView, ktypeView, lbltextBarcode, lbltextBlockno, lbltextPfullname,
          lbltextProdate, lbltextProductdate, lbltextShelflife, lbltextStandardandtype,
          lbltextUnitrelation, lbltextUserdefined01, lbltextUserdefined02, lbltextUserdefined03,
          lbltextUserdefined04, lbltextWeight, txtUncompletedqty, txtUncompletedqtyTitle);
    }
    // getResourceName turns the int id into its package:type/entry name, for example one ending in
    // id/btn_confirm, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
