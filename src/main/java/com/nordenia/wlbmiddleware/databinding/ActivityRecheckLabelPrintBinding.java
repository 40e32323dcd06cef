/*
 * Binds the activity_recheck_label_print layout to typed fields for twenty child views under a
 * RelativeLayout root. The fields mix platform views such as ImageView and NestedScrollView with
 * custom views from several other packages. The inflate overloads build the tree and hand it to
 * bind, and bind may also be called on an already inflated tree. bind resolves each id in a fixed
 * order and either returns an object holding every reference or throws, naming the first id it
 * could not find.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.view.LabelEditNumber;
import com.nordenia.wlbbusinesscommon.view.LabelEditText;
import com.nordenia.wlbcore.view.DraggableLinearLayout;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbrow.WLBRowBySelectParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.stockdelivery.view.StockDeliveryLabelTextView;

public final class ActivityRecheckLabelPrintBinding implements ViewBinding {
  /**
   * The view bind was given; getRoot returns it with the narrower RelativeLayout type so no cast
   * is needed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named after the id LabelPrint_selectPrinter, hence the capital first letter; it is a field
   * like the others, not a type.
   */
  @NonNull
  public final WLBRowBySelectParent LabelPrintSelectPrinter;

  @NonNull
  public final WLBButtonParent btnCancel;

  @NonNull
  public final WLBButtonParent btnLabelprint;

  /**
   * edtBcfullname and txtBcfullname are separate views with separate ids, edt_bcfullname and
   * txt_bcfullname, of different types; edtPrintscore and txtPrintscore pair the same way.
   */
  @NonNull
  public final LabelEditText edtBcfullname;

  @NonNull
  public final LabelEditNumber edtPrintscore;

  @NonNull
  public final ImageView imgBarcode;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final DraggableLinearLayout llLabelInfo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final WLBTextViewParent txtArea;

  @NonNull
  public final WLBTextViewParent txtBcfullname;

  @NonNull
  public final WLBTextViewParent txtCompany;

  @NonNull
  public final WLBTextViewParent txtPerprintscore;

  @NonNull
  public final WLBTextViewParent txtPhone;

  @NonNull
  public final WLBTextViewParent txtPrintscore;

  @NonNull
  public final WLBTextViewParent txtPrinttime;

  /**
   * txtPrinttime1 is bound from its own id txt_printtime1 and is independent of txtPrinttime.
   */
  @NonNull
  public final WLBTextViewParent txtPrinttime1;

  /**
   * The only field of type StockDeliveryLabelTextView; the element with id txt_qty must be that
   * class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final StockDeliveryLabelTextView txtQty;

  @NonNull
  public final WLBTextViewParent txtScoreTitle1;

  @NonNull
  public final WLBTextViewParent txtScoreTitle2;

  /**
   * Twenty views plus the root are passed positionally; ten are WLBTextViewParent and two
   * WLBButtonParent, so a swap among same-typed arguments in bind's call compiles silently. Keep
   * this order matched to that call.
   */
  private ActivityRecheckLabelPrintBinding(@NonNull RelativeLayout rootView,
      @NonNull WLBRowBySelectParent LabelPrintSelectPrinter, @NonNull WLBButtonParent btnCancel,
      @NonNull WLBButtonParent btnLabelprint, @NonNull LabelEditText edtBcfullname,
      @NonNull LabelEditNumber edtPrintscore, @NonNull ImageView imgBarcode,
      @NonNull LinearLayout llBottom, @NonNull DraggableLinearLayout llLabelInfo,
      @NonNull NestedScrollView scrollView, @NonNull WLBTextViewParent txtArea,
      @NonNull WLBTextViewParent txtBcfullname, @NonNull WLBTextViewParent txtCompany,
      @NonNull WLBTextViewParent txtPerprintscore, @NonNull WLBTextViewParent txtPhone,
      @NonNull WLBTextViewParent txtPrintscore, @NonNull WLBTextViewParent txtPrinttime,
      @NonNull WLBTextViewParent txtPrinttime1,
      @NonNull StockDeliveryLabelTextView txtQty, @NonNull WLBTextViewParent txtScoreTitle1,
      @NonNull WLBTextViewParent txtScoreTitle2) {
    this.rootView = rootView;
    this.LabelPrintSelectPrinter = LabelPrintSelectPrinter;
    this.btnCancel = btnCancel;
    this.btnLabelprint = btnLabelprint;
    this.edtBcfullname = edtBcfullname;
    this.edtPrintscore = edtPrintscore;
    this.imgBarcode = imgBarcode;
    this.llBottom = llBottom;
    this.llLabelInfo = llLabelInfo;
    this.scrollView = scrollView;
    this.txtArea = txtArea;
    this.txtBcfullname = txtBcfullname;
    this.txtCompany = txtCompany;
    this.txtPerprintscore = txtPerprintscore;
    this.txtPhone = txtPhone;
    this.txtPrintscore = txtPrintscore;
    this.txtPrinttime = txtPrinttime;
    this.txtPrinttime1 = txtPrinttime1;
    this.txtQty = txtQty;
    this.txtScoreTitle1 = txtScoreTitle1;
    this.txtScoreTitle2 = txtScoreTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no layout params from one; the caller decides
   * where getRoot() goes.
   */
  @NonNull
  public static ActivityRecheckLabelPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecheckLabelPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the layout's root, not the parent, which
    // is what bind must receive; the optional parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_recheck_label_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecheckLabelPrintBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this block to the throw below, skipping the constructor; id is
    // set before each lookup so it names the view that was not found.
    missingId: {
      id = R.id.LabelPrint_selectPrinter;
      // findViewById is generic, so the declared type here decides the cast; a view of another
      // type under this id throws ClassCastException rather than returning null.
      WLBRowBySelectParent LabelPrintSelectPrinter = rootView.findViewById(R.id.LabelPrint_selectPrinter);
      if (LabelPrintSelectPrinter == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      WLBButtonParent btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_labelprint;
      WLBButtonParent btnLabelprint = rootView.findViewById(R.id.btn_labelprint);
      if (btnLabelprint == null) {
        break missingId;
      }

      id = R.id.edt_bcfullname;
      LabelEditText edtBcfullname = rootView.findViewById(R.id.edt_bcfullname);
      if (edtBcfullname == null) {
        break missingId;
      }

      id = R.id.edt_printscore;
      LabelEditNumber edtPrintscore = rootView.findViewById(R.id.edt_printscore);
      if (edtPrintscore == null) {
        break missingId;
      }

      id = R.id.img_barcode;
      ImageView imgBarcode = rootView.findViewById(R.id.img_barcode);
      if (imgBarcode == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(R.id.ll_bottom);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_label_info;
      DraggableLinearLayout llLabelInfo = rootView.findViewById(R.id.ll_label_info);
      if (llLabelInfo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_area;
      WLBTextViewParent txtArea = rootView.findViewById(R.id.txt_area);
      if (txtArea == null) {
        break missingId;
      }

      // Order of lookups matters only for reporting: if both txt_bcfullname and txt_printtime are
      // absent, only txt_bcfullname is named.
      id = R.id.txt_bcfullname;
      WLBTextViewParent txtBcfullname = rootView.findViewById(R.id.txt_bcfullname);
      if (txtBcfullname == null) {
        break missingId;
      }

      id = R.id.txt_company;
      WLBTextViewParent txtCompany = rootView.findViewById(R.id.txt_company);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txt_perprintscore;
      WLBTextViewParent txtPerprintscore = rootView.findViewById(R.id.txt_perprintscore);
      if (txtPerprintscore == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      WLBTextViewParent txtPhone = rootView.findViewById(R.id.txt_phone);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txt_printscore;
      WLBTextViewParent txtPrintscore = rootView.findViewById(R.id.txt_printscore);
      if (txtPrintscore == null) {
        break missingId;
      }

      id = R.id.txt_printtime;
      WLBTextViewParent txtPrinttime = rootView.findViewById(R.id.txt_printtime);
      if (txtPrinttime == null) {
        break missingId;
      }

      id = R.id.txt_printtime1;
      WLBTextViewParent txtPrinttime1 = rootView.findViewById(R.id.txt_printtime1);
      if (txtPrinttime1 == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      StockDeliveryLabelTextView txtQty = rootView.findViewById(R.id.txt_qty);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txt_score_title1;
      WLBTextViewParent txtScoreTitle1 = rootView.findViewById(R.id.txt_score_title1);
      if (txtScoreTitle1 == null) {
        break missingId;
      }

      id = R.id.txt_score_title2;
      WLBTextViewParent txtScoreTitle2 = rootView.findViewById(R.id.txt_score_title2);
      if (txtScoreTitle2 == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout, even though every id was
      // found.
      return new ActivityRecheckLabelPrintBinding((RelativeLayout) rootView,
          LabelPrintSelectPrinter, btnCancel, btnLabelprint, edtBcfullname, edtPrintscore,
          imgBarcode, llBottom, llLabelInfo, scrollView, txtArea, txtBcfullname, txtCompany,
          txtPerprintscore, txtPhone, txtPrintscore, txtPrinttime, txtPrinttime1, txtQty,
          txtScoreTitle1, txtScoreTitle2);
    }
    // A missing txt_score_title2 gives a message ending in id/txt_score_title2, because
    // getResourceName returns package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
