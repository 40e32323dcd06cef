/*
 * Binds the views of the activity_pickinggoods_label_print_new layout to eighteen typed final
 * fields. Callers get a binding through inflate, which always ends in bind, or by handing bind a
 * tree they inflated themselves. bind resolves each id in field order and builds the binding only
 * if none is missing, so every public field of a returned instance is non-null. It reuses ten ids
 * and view types from the other label print binding, all but ll_pickinginfo among those up to
 * showLable. Its remaining text fields use their own capitalised ids.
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
 * The constructor is private and all fields are final, so a binding is created only by bind and
 * always points at the one tree it was built from.
 */
public final class ActivityPickinggoodsLabelPrintNewBinding implements ViewBinding {
  /**
   * This is the bound tree's top view, returned by getRoot. The cast in bind requires the layout's
   * top-level element to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view found under the id of the same name with underscores dropped,
   * here R.id.LabelPrint_selectPrinter.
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
  public final NestedScrollView scrollView;

  @NonNull
  public final WLBTextView showLable;

  /**
   * From here on the ids are capitalised, such as txt_BeginTime and txt_Variety. They are separate
   * R.id entries from the lower-case txt_ ids of the other label print layout, so a view must
   * carry exactly this spelling.
   */
  @NonNull
  public final WLBTextViewParent txtBeginTime;

  @NonNull
  public final WLBTextViewParent txtEFullName;

  @NonNull
  public final WLBTextViewParent txtEndTime;

  @NonNull
  public final WLBTextViewParent txtMainContent;

  @NonNull
  public final WLBTextViewParent txtPrintTime;

  @NonNull
  public final WLBTextViewParent txtSubContent;

  @NonNull
  public final WLBTextViewParent txtTaskNumber;

  @NonNull
  public final WLBTextViewParent txtVariety;

  /**
   * Called only from bind once every argument is known to be non-null. The eight WLBTextViewParent
   * parameters in a row would accept each other's views without a compile error, so the argument
   * order must match the field order.
   */
  private ActivityPickinggoodsLabelPrintNewBinding(@NonNull RelativeLayout rootView,
      @NonNull WLBRowBySelectParent LabelPrintSelectPrinter, @NonNull WLBButtonParent btnCancel,
      @NonNull WLBButtonParent btnLabelprint, @NonNull ImageView imgBarcode,
      @NonNull WLBPlusReduceEditText labelprintEdtprintscore,
      @NonNull WLBTextView labelprintPrintscoreTitle, @NonNull LinearLayout llBottom,
      @NonNull DraggableLinearLayout llLabelInfo, @NonNull NestedScrollView scrollView,
      @NonNull WLBTextView showLable, @NonNull WLBTextViewParent txtBeginTime,
      @NonNull WLBTextViewParent txtEFullName, @NonNull WLBTextViewParent txtEndTime,
      @NonNull WLBTextViewParent txtMainContent, @NonNull WLBTextViewParent txtPrintTime,
      @NonNull WLBTextViewParent txtSubContent, @NonNull WLBTextViewParent txtTaskNumber,
      @NonNull WLBTextViewParent txtVariety) {
    this.rootView = rootView;
    this.LabelPrintSelectPrinter = LabelPrintSelectPrinter;
    this.btnCancel = btnCancel;
    this.btnLabelprint = btnLabelprint;
    this.imgBarcode = imgBarcode;
    this.labelprintEdtprintscore = labelprintEdtprintscore;
    this.labelprintPrintscoreTitle = labelprintPrintscoreTitle;
    this.llBottom = llBottom;
    this.llLabelInfo = llLabelInfo;
    this.scrollView = scrollView;
    this.showLable = showLable;
    this.txtBeginTime = txtBeginTime;
    this.txtEFullName = txtEFullName;
    this.txtEndTime = txtEndTime;
    this.txtMainContent = txtMainContent;
    this.txtPrintTime = txtPrintTime;
    this.txtSubContent = txtSubContent;
    this.txtTaskNumber = txtTaskNumber;
    this.txtVariety = txtVariety;
  }

  /**
   * Returns the exact view that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout_ attributes on the XML root are not applied until the caller
   * adds the view to a container.
   */
  @NonNull
  public static ActivityPickinggoodsLabelPrintNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the returned root is the inflated view and not parent;
   * attaching happens here through addView instead. When attachToParent is true, parent must be
   * non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityPickinggoodsLabelPrintNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pickinggoods_label_print_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a tree inflated from this layout, with a RelativeLayout at its top.
   */
  @NonNull
  public static ActivityPickinggoodsLabelPrintNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of the block to the error path, with id left at the id that failed.
    // Because lookups follow field order, only the first missing view is named. If both
    // txt_EndTime and txt_Variety are absent, the message names txt_EndTime.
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

      id = R.id.txt_BeginTime;
      WLBTextViewParent txtBeginTime = rootView.findViewById(id);
      if (txtBeginTime == null) {
        break missingId;
      }

      id = R.id.txt_EFullName;
      WLBTextViewParent txtEFullName = rootView.findViewById(id);
      if (txtEFullName == null) {
        break missingId;
      }

      id = R.id.txt_EndTime;
      WLBTextViewParent txtEndTime = rootView.findViewById(id);
      if (txtEndTime == null) {
        break missingId;
      }

      id = R.id.txt_MainContent;
      WLBTextViewParent txtMainContent = rootView.findViewById(id);
      if (txtMainContent == null) {
        break missingId;
      }

      id = R.id.txt_PrintTime;
      WLBTextViewParent txtPrintTime = rootView.findViewById(id);
      if (txtPrintTime == null) {
        break missingId;
      }

      id = R.id.txt_SubContent;
      WLBTextViewParent txtSubContent = rootView.findViewById(id);
      if (txtSubContent == null) {
        break missingId;
      }

      id = R.id.txt_TaskNumber;
      WLBTextViewParent txtTaskNumber = rootView.findViewById(id);
      if (txtTaskNumber == null) {
        break missingId;
      }

      id = R.id.txt_Variety;
      WLBTextViewParent txtVariety = rootView.findViewById(id);
      if (txtVariety == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; a root of any other type makes this cast
      // throw ClassCastException.
      return new ActivityPickinggoodsLabelPrintNewBinding((RelativeLayout) rootView,
          LabelPrintSelectPrinter, btnCancel, btnLabelprint, imgBarcode, labelprintEdtprintscore,
          labelprintPrintscoreTitle, llBottom, llLabelInfo, scrollView, showLable, txtBeginTime,
          txtEFullName, txtEndTime, txtMainContent, txtPrintTime, txtSubContent, txtTaskNumber,
          txtVariety);
    }
    // The id is turned into its package:type/entry resource name, so the exception message names
    // the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
