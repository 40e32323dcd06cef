/*
 * Binds the adapter_item_saleorder_trace row layout to typed public fields: a divider, an arrow
 * image, a nested LinearLayout and six text views. Inflation through either inflate overload
 * always ends in bind. bind looks up the nine children by id in a fixed order and throws on the
 * first one it cannot find; otherwise it returns a binding whose fields are all non-null. Two
 * LinearLayouts appear here: the root, kept private behind getRoot, and llCtype, a child found by
 * id like the others.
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

import com.nordenia.wlbcore.view.wlbdivide.WLBDivideMargin;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;

/**
 * Created only by bind through the private constructor; its fields never change after that.
 */
@SuppressWarnings("unused")
public final class AdapterItemSaleorderTraceBinding implements ViewBinding {
  /**
   * The row's root LinearLayout, separate from llCtype and reachable only via getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBDivideMargin ctypeDivider;

  @NonNull
  public final ImageView imgRightArrow;

  /**
   * A LinearLayout child found by id, unlike the root, which is the view passed into bind.
   */
  @NonNull
  public final LinearLayout llCtype;

  @NonNull
  public final WLBTextViewDark txtCfullname;

  @NonNull
  public final WLBTextView txtCusercode;

  @NonNull
  public final WLBTextView txtDate;

  @NonNull
  public final WLBTextView txtDfullname;

  @NonNull
  public final WLBTextView txtEfullname;

  @NonNull
  public final WLBTextView txtNumber;

  /**
   * Assigns the nine children plus the root that bind has already resolved and null-checked.
   */
  private AdapterItemSaleorderTraceBinding(@NonNull LinearLayout rootView,
      @NonNull WLBDivideMargin ctypeDivider, @NonNull ImageView imgRightArrow,
      @NonNull LinearLayout llCtype, @NonNull WLBTextViewDark txtCfullname,
      @NonNull WLBTextView txtCusercode, @NonNull WLBTextView txtDate,
      @NonNull WLBTextView txtDfullname, @NonNull WLBTextView txtEfullname,
      @NonNull WLBTextView txtNumber) {
    this.rootView = rootView;
    this.ctypeDivider = ctypeDivider;
    this.imgRightArrow = imgRightArrow;
    this.llCtype = llCtype;
    this.txtCfullname = txtCfullname;
    this.txtCusercode = txtCusercode;
    this.txtDate = txtDate;
    this.txtDfullname = txtDfullname;
    this.txtEfullname = txtEfullname;
    this.txtNumber = txtNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so the row carries no parent layout params.
   */
  @NonNull
  public static AdapterItemSaleorderTraceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemSaleorderTraceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching; the parent is used only to build layout params for the
    // root.
    View root = inflater.inflate(R.layout.adapter_item_saleorder_trace, parent, false);
    // Needs a non-null parent whenever attachToParent is true; with a null parent, addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemSaleorderTraceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The block ends either in the return below or, through break, in the exception after it; id
    // records how far the lookups got.
    missingId: {
      id = R.id.ctype_divider;
      WLBDivideMargin ctypeDivider = rootView.findViewById(id);
      if (ctypeDivider == null) {
        break missingId;
      }

      id = R.id.img_right_arrow;
      // Cast to ImageView at this assignment; a view of another class with this id throws
      // ClassCastException.
      ImageView imgRightArrow = rootView.findViewById(id);
      if (imgRightArrow == null) {
        break missingId;
      }

      id = R.id.ll_ctype;
      // findViewById also checks rootView itself, so llCtype differs from the root only because
      // ll_ctype belongs to a descendant.
      LinearLayout llCtype = rootView.findViewById(id);
      if (llCtype == null) {
        break missingId;
      }

      id = R.id.txt_cfullname;
      WLBTextViewDark txtCfullname = rootView.findViewById(id);
      if (txtCfullname == null) {
        break missingId;
      }

      id = R.id.txt_cusercode;
      WLBTextView txtCusercode = rootView.findViewById(id);
      if (txtCusercode == null) {
        break missingId;
      }

      id = R.id.txt_date;
      WLBTextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_dfullname;
      WLBTextView txtDfullname = rootView.findViewById(id);
      if (txtDfullname == null) {
        break missingId;
      }

      id = R.id.txt_efullname;
      WLBTextView txtEfullname = rootView.findViewById(id);
      if (txtEfullname == null) {
        break missingId;
      }

      id = R.id.txt_number;
      WLBTextView txtNumber = rootView.findViewById(id);
      if (txtNumber == null) {
        break missingId;
      }

      // Runs only after all nine lookups found a view; the cast fails with ClassCastException if
      // the layout's top element is not a LinearLayout.
      return new AdapterItemSaleorderTraceBinding((LinearLayout) rootView, ctypeDivider,
          imgRightArrow, llCtype, txtCfullname, txtCusercode, txtDate, txtDfullname, txtEfullname,
          txtNumber);
    }
    // For example, if txt_cusercode is absent, the four lookups before it succeed, id stays at
    // R.id.txt_cusercode, and the message names that id in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
