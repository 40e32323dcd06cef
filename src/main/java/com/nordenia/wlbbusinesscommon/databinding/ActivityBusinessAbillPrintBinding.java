/*
 * Gives typed, ready-made access to the views of the bill print screen layout, so callers avoid
 * repeated lookups. Either inflate overload inflates the layout, attaches it to a parent only when
 * asked, and hands the root to bind. bind finds each required child by ID and passes them, with
 * the root, to the private constructor. A binding is either complete or never created, because
 * bind throws instead of returning an object with a null field. The fields are final, so each
 * binding stays tied to the one view tree it was built from.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbcore.controls.SignatureDrawingView;

public final class ActivityBusinessAbillPrintBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding contract requires to
   * return the top view of the inflated tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText billPrintEditComment;

  @NonNull
  public final EditText billPrintEditCompany;

  @NonNull
  public final TextView billPrintTxtContent;

  @NonNull
  public final TextView billPrintTxtTitle;

  @NonNull
  public final Button btnOneCopy;

  @NonNull
  public final Button btnThreeCopy;

  @NonNull
  public final Button btnTwoCopy;

  /**
   * Typed as the custom signature view, so the layout's view with this ID must be that class or a
   * subclass, or the cast in bind fails with ClassCastException.
   */
  @NonNull
  public final SignatureDrawingView drawingSign;

  @NonNull
  public final ImageView imgBarcode;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textBarcode;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView tvCopyNumber;

  @NonNull
  public final TextView txtPrintcomment;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityBusinessAbillPrintBinding(@NonNull LinearLayout rootView,
      @NonNull EditText billPrintEditComment, @NonNull EditText billPrintEditCompany,
      @NonNull TextView billPrintTxtContent, @NonNull TextView billPrintTxtTitle,
      @NonNull Button btnOneCopy, @NonNull Button btnThreeCopy, @NonNull Button btnTwoCopy,
      @NonNull SignatureDrawingView drawingSign, @NonNull ImageView imgBarcode,
      @NonNull ScrollView scrollView1, @NonNull TextView textBarcode, @NonNull TextView textName,
      @NonNull TextView tvCopyNumber, @NonNull TextView txtPrintcomment) {
    this.rootView = rootView;
    this.billPrintEditComment = billPrintEditComment;
    this.billPrintEditCompany = billPrintEditCompany;
    this.billPrintTxtContent = billPrintTxtContent;
    this.billPrintTxtTitle = billPrintTxtTitle;
    this.btnOneCopy = btnOneCopy;
    this.btnThreeCopy = btnThreeCopy;
    this.btnTwoCopy = btnTwoCopy;
    this.drawingSign = drawingSign;
    this.imgBarcode = imgBarcode;
    this.scrollView1 = scrollView1;
    this.textBarcode = textBarcode;
    this.textName = textName;
    this.tvCopyNumber = tvCopyNumber;
    this.txtPrintcomment = txtPrintcomment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container until it is
   * added to one later.
   */
  @NonNull
  public static ActivityBusinessAbillPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly.
   */
  @NonNull
  public static ActivityBusinessAbillPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters that match the parent's
    // type, while the attach step is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_business_abill_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessAbillPrintBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Each step stores the ID in id before the lookup, so breaking out of this labeled block
    // leaves id naming the view that failed. Lookups run in the order written, so when several
    // views are missing only the first in this order is reported.
    missingId: {
      id = R.id.bill_print_edit_comment;
      EditText billPrintEditComment = (EditText) rootView.findViewById(id);
      if (billPrintEditComment == null) {
        break missingId;
      }

      id = R.id.bill_print_edit_company;
      EditText billPrintEditCompany = (EditText) rootView.findViewById(id);
      if (billPrintEditCompany == null) {
        break missingId;
      }

      id = R.id.bill_print_txt_content;
      TextView billPrintTxtContent = (TextView) rootView.findViewById(id);
      if (billPrintTxtContent == null) {
        break missingId;
      }

      id = R.id.bill_print_txt_title;
      TextView billPrintTxtTitle = (TextView) rootView.findViewById(id);
      if (billPrintTxtTitle == null) {
        break missingId;
      }

      id = R.id.btnOneCopy;
      // findViewById searches the root and all its descendants, so the button may sit at any depth
      // under the root.
      Button btnOneCopy = (Button) rootView.findViewById(id);
      if (btnOneCopy == null) {
        break missingId;
      }

      id = R.id.btnThreeCopy;
      Button btnThreeCopy = (Button) rootView.findViewById(id);
      if (btnThreeCopy == null) {
        break missingId;
      }

      id = R.id.btnTwoCopy;
      Button btnTwoCopy = (Button) rootView.findViewById(id);
      if (btnTwoCopy == null) {
        break missingId;
      }

      id = R.id.drawing_sign;
      SignatureDrawingView drawingSign = (SignatureDrawingView) rootView.findViewById(id);
      if (drawingSign == null) {
        break missingId;
      }

      id = R.id.img_barcode;
      ImageView imgBarcode = (ImageView) rootView.findViewById(id);
      if (imgBarcode == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = (ScrollView) rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.text_barcode;
      TextView textBarcode = (TextView) rootView.findViewById(id);
      if (textBarcode == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.tvCopyNumber;
      TextView tvCopyNumber = (TextView) rootView.findViewById(id);
      if (tvCopyNumber == null) {
        break missingId;
      }

      id = R.id.txt_printcomment;
      TextView txtPrintcomment = (TextView) rootView.findViewById(id);
      if (txtPrintcomment == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so binding a tree whose top view is another type throws
      // ClassCastException even when all children were found.
      return new ActivityBusinessAbillPrintBinding((LinearLayout) rootView, billPrintEditComment,
          billPrintEditCompany, billPrintTxtContent, billPrintTxtTitle, btnOneCopy, btnThreeCopy,
          btnTwoCopy, drawingSign, imgBarcode, scrollView1, textBarcode, textName, tvCopyNumber,
          txtPrintcomment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, never after the return above. The message carries the full
    // package-qualified resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
