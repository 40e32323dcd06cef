/*
 * Binds the views of the activity_pickinggoods_label_print layout to typed final fields, so
 * callers reach them without doing their own lookups. A caller either inflates the layout through
 * one of the two inflate methods, which both end in bind, or passes an already inflated tree
 * straight to bind. bind looks up each required id in a fixed order under the given root. It calls
 * the private constructor only when all twenty-one views are found, so every public field of a
 * returned binding is non-null. The first id that fails its lookup ends bind with a
 * NullPointerException naming that id, and no binding is built.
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

import com.nordenia.wlbcore.view.DraggableLinearLayout;
import com.nordenia.wlbcore.view.WLBPlusReduceEditText;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbrow.WLBRowBySelectParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

/**
 * Instances come only from bind because the constructor is private. Every field is final, so a
 * binding stays tied to the one view tree it was built from; inflating the layout again needs a
 * new binding.
 */
public final class ActivityPickinggoodsLabelPrintBinding implements ViewBinding {
  /**
   * This is the top of the bound tree, kept private and exposed only through getRoot. bind casts
   * it to RelativeLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the view that bind found under the matching R.id, here
   * R.id.LabelPrint_selectPrinter. A field name is its id with each underscore removed and the
   * following letter raised, as btn_cancel becomes btnCancel.
   */
  @NonNull
  public final WLBRowBySelectParent LabelPrintSelectPrinter;

  @NonNull
  public final WLBButtonParent btnCancel;

  @NonNull
  public final WLBButtonParent btnLabelprint;

  @NonNull
  public final ImageView imgBarcode;

  @NonNull
  public final WLBPlusReduceEditText labelprintEdtprintscore;

  @NonNull
  public final WLBTextView labelprintPrintscoreTitle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final DraggableLinearLayout llLabelInfo;

  @NonNull
  public final LinearLayout llPickinginfo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final WLBTextView showLable;

  @NonNull
  public final WLBTextViewParent txtBcfullname;

  @NonNull
  public final WLBTextViewParent txtBillnumber;

  @NonNull
  public final WLBTextViewParent txtEfullname;

  @NonNull
  public final WLBTextViewParent txtEfullname1;

  @NonNull
  public final WLBTextViewParent txtKfullname;

  @NonNull
  public final WLBTextViewParent txtPickingdate;

  @NonNull
  public final WLBTextViewParent txtPickingdate1;

  @NonNull
  public final WLBTextViewParent txtPrinttime;

  @NonNull
  public final WLBTextViewParent txtQty;

  @NonNull
  public final WLBTextViewParent txtVariety;

  private ActivityPickinggoodsLabelPrintBinding(@NonNull RelativeLayout rootView,
      @NonNull WLBRowBySelectParent LabelPrintSelectPrinter, @NonNull WLBButtonParent btnCancel,
      @NonNull WLBButtonParent btnLabelprint, @NonNull ImageView imgBarcode,
      @NonNull WLBPlusReduceEditText labelprintEdtprintscore,
      @NonNull WLBTextView labelprintPrintscoreTitle, @NonNull LinearLayout llBottom,
      @NonNull DraggableLinearLayout llLabelInfo, @NonNull LinearLayout llPickinginfo,
      @NonNull NestedScrollView scrollView, @NonNull WLBTextView showLable,
      @NonNull WLBTextViewParent txtBcfullname, @NonNull WLBTextViewParent txtBillnumber,
      @NonNull WLBTextViewParent txtEfullname, @NonNull WLBTextViewParent txtEfullname1,
      @NonNull WLBTextViewParent txtKfullname, @NonNull WLBTextViewParent txtPickingdate,
      @NonNull WLBTextViewParent txtPickingdate1, @NonNull WLBTextViewParent txtPrinttime,
      @NonNull WLBTextViewParent txtQty, @NonNull WLBTextViewParent txtVariety) {
    this.rootView = rootView;
    this.LabelPrintSelectPrinter = LabelPrintSelectPrinter;
    this.btnCancel = btnCancel;
    this.btnLabelprint = btnLabelprint;
    this.imgBarcode = imgBarcode;
    this.labelprintEdtprintscore = labelprintEdtprintscore;
    this.labelprintPrintscoreTitle = labelprintPrintscoreTitle;
    this.llBottom = llBottom;
    this.llLabelInfo = llLabelInfo;
    this.llPickinginfo = llPickinginfo;
    this.scrollView = scrollView;
    this.showLable = showLable;
    this.txtBcfullname = txtBcfullname;
    this.txtBillnumber = txtBillnumber;
    this.txtEfullname = txtEfullname;
    this.txtEfullname1 = txtEfullname1;
    this.txtKfullname = txtKfullname;
    this.txtPickingdate = txtPickingdate;
    this.txtPickingdate1 = txtPickingdate1;
    this.txtPrinttime = txtPrinttime;
    this.txtQty = txtQty;
    this.txtVariety = txtVariety;
  }

  /**
   * Returns the same view that bind received, which is the view to attach to a window or
   * container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the layout_ attributes on the XML root are not
   * applied until the caller adds the view to a container.
   */
  @NonNull
  public static ActivityPickinggoodsLabelPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout parameters and the
   * method adds the view itself. This keeps the inflated root as the returned view, rather than
   * the parent, which is what bind needs. parent must be non-null when attachToParent is true, or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityPickinggoodsLabelPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pickinggoods_label_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a tree already inflated from this layout; rootView itself must be a RelativeLayout for
   * the final cast to succeed.
   */
  @NonNull
  public static ActivityPickinggoodsLabelPrintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and landing on the
    // error path while id still holds the failing id. Lookups run in field order, so only the
    // first missing id is reported. If btn_cancel is absent, for example, id equals
    // R.id.btn_cancel at the break and the later ids are never tried.
    missingId: {
      id = R.id.LabelPrint_selectPrinter;
      WLBRowBySelectParent LabelPrintSelectPrinter = rootView.findViewById(id);
      if (LabelPrintSelectPrinter == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      WLBButtonParent btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_labelprint;
      WLBButtonParent btnLabelprint = rootView.findViewById(id);
      if (btnLabelprint == null) {
        break missingId;
      }

      id = R.id.img_barcode;
      ImageView imgBarcode = rootView.findViewById(id);
      if (imgBarcode == null) {
        break missingId;
      }

      id = R.id.labelprint_edtprintscore;
      WLBPlusReduceEditText labelprintEdtprintscore = rootView.findViewById(id);
      if (labelprintEdtprintscore == null) {
        break missingId;
      }

      id = R.id.labelprint_printscore_title;
      WLBTextView labelprintPrintscoreTitle = rootView.findViewById(id);
      if (labelprintPrintscoreTitle == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_label_info;
      DraggableLinearLayout llLabelInfo = rootView.findViewById(id);
      if (llLabelInfo == null) {
        break missingId;
      }

      id = R.id.ll_pickinginfo;
      LinearLayout llPickinginfo = rootView.findViewById(id);
      if (llPickinginfo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.showLable;
      WLBTextView showLable = rootView.findViewById(id);
      if (showLable == null) {
        break missingId;
      }

      id = R.id.txt_bcfullname;
      WLBTextViewParent txtBcfullname = rootView.findViewById(id);
      if (txtBcfullname == null) {
        break missingId;
      }

      id = R.id.txt_billnumber;
      WLBTextViewParent txtBillnumber = rootView.findViewById(id);
      if (txtBillnumber == null) {
        break missingId;
      }

      id = R.id.txt_efullname;
      WLBTextViewParent txtEfullname = rootView.findViewById(id);
      if (txtEfullname == null) {
        break missingId;
      }

      id = R.id.txt_efullname1;
      WLBTextViewParent txtEfullname1 = rootView.findViewById(id);
      if (txtEfullname1 == null) {
        break missingId;
      }

      id = R.id.txt_kfullname;
      WLBTextViewParent txtKfullname = rootView.findViewById(id);
      if (txtKfullname == null) {
        break missingId;
      }

      id = R.id.txt_pickingdate;
      WLBTextViewParent txtPickingdate = rootView.findViewById(id);
      if (txtPickingdate == null) {
        break missingId;
      }

      id = R.id.txt_pickingdate1;
      WLBTextViewParent txtPickingdate1 = rootView.findViewById(id);
      if (txtPickingdate1 == null) {
        break missingId;
      }

      id = R.id.txt_printtime;
      WLBTextViewParent txtPrinttime = rootView.findViewById(id);
      if (txtPrinttime == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      WLBTextViewParent txtQty = rootView.findViewById(id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txt_variety;
      WLBTextViewParent txtVariety = rootView.findViewById(id);
      if (txtVariety == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned a view; the cast throws
      // ClassCastException if the root is another type.
      return new ActivityPickinggoodsLabelPrintBinding((RelativeLayout) rootView,
          LabelPrintSelectPrinter, btnCancel, btnLabelprint, imgBarcode, labelprintEdtprintscore,
          labelprintPrintscoreTitle, llBottom, llLabelInfo, llPickinginfo, scrollView, showLable,
          txtBcfullname, txtBillnumber, txtEfullname, txtEfullname1, txtKfullname, txtPickingdate,
          txtPickingdate1, txtPrinttime, txtQty, txtVariety);
    }
    // getResourceName returns the full package:type/entry name of the id, so the message ends with
    // a readable name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
