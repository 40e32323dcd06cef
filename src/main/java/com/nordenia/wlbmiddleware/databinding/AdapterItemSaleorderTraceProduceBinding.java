/*
 * Holds typed references to the views of the adapter_item_saleorder_trace_produce row layout, so a
 * list item can be filled without repeated lookups. Either inflate overload builds the layout and
 * passes its root to bind. bind resolves each of the fourteen child views by id in a fixed order,
 * and only then calls the private constructor. Callers that already have an inflated row call bind
 * directly. The resulting object never changes, and getRoot returns the same LinearLayout that
 * bind received.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;

/**
 * Every public field is final and non-null once constructed, because bind builds an instance only
 * after every lookup has succeeded.
 */
public final class AdapterItemSaleorderTraceProduceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows the ViewBinding
   * contract to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBTextView txtAcceptqty;

  @NonNull
  public final WLBTextView txtCancelqty;

  @NonNull
  public final WLBTextView txtDate;

  @NonNull
  public final TextView txtFinish;

  @NonNull
  public final WLBTextView txtNumber;

  @NonNull
  public final WLBTextView txtPname;

  @NonNull
  public final WLBTextView txtProduceqty;

  @NonNull
  public final WLBTextView txtPtypeinfo;

  @NonNull
  public final WLBTextView txtPunitname;

  @NonNull
  public final WLBTextView txtScrapqty;

  @NonNull
  public final WLBTextView txtUndoqty;

  @NonNull
  public final WLBTextView txtVchname;

  @NonNull
  public final WLBTextView txtWsfullname;

  @NonNull
  public final WLBTextView txtWsusercode;

  /**
   * Private, so the only way in is bind, which has already checked each argument for null; the
   * constructor only stores references and does no lookup of its own.
   */
  private AdapterItemSaleorderTraceProduceBinding(@NonNull LinearLayout rootView,
      @NonNull WLBTextView txtAcceptqty, @NonNull WLBTextView txtCancelqty,
      @NonNull WLBTextView txtDate, @NonNull TextView txtFinish, @NonNull WLBTextView txtNumber,
      @NonNull WLBTextView txtPname, @NonNull WLBTextView txtProduceqty,
      @NonNull WLBTextView txtPtypeinfo, @NonNull WLBTextView txtPunitname,
      @NonNull WLBTextView txtScrapqty, @NonNull WLBTextView txtUndoqty,
      @NonNull WLBTextView txtVchname, @NonNull WLBTextView txtWsfullname,
      @NonNull WLBTextView txtWsusercode) {
    this.rootView = rootView;
    this.txtAcceptqty = txtAcceptqty;
    this.txtCancelqty = txtCancelqty;
    this.txtDate = txtDate;
    this.txtFinish = txtFinish;
    this.txtNumber = txtNumber;
    this.txtPname = txtPname;
    this.txtProduceqty = txtProduceqty;
    this.txtPtypeinfo = txtPtypeinfo;
    this.txtPunitname = txtPunitname;
    this.txtScrapqty = txtScrapqty;
    this.txtUndoqty = txtUndoqty;
    this.txtVchname = txtVchname;
    this.txtWsfullname = txtWsfullname;
    this.txtWsusercode = txtWsusercode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no container to be resolved
   * against; use the three-argument form when a parent is available.
   */
  @NonNull
  public static AdapterItemSaleorderTraceProduceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since it is dereferenced to add the
   * row.
   */
  @NonNull
  public static AdapterItemSaleorderTraceProduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent's
    // type without attaching; with true, inflate would return parent itself and bind would search
    // the wrong view.
    View root = inflater.inflate(R.layout.adapter_item_saleorder_trace_produce, parent, false);
    // Attaching is done after inflation, so the value handed to bind is always the inflated row
    // root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: it is cast to LinearLayout at the end, and a root of
   * another type fails with ClassCastException even when every child exists.
   */
  @NonNull
  public static AdapterItemSaleorderTraceProduceBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails it still holds the id that was missing.
    int id;
    // Labeled block: any null lookup breaks out to the error path below and skips the constructor;
    // reaching the return means all fourteen views were found.
    missingId: {
      // Lookups run in this order, so if txt_acceptqty and txt_date are both absent, only
      // txt_acceptqty is reported.
      id = R.id.txt_acceptqty;
      WLBTextView txtAcceptqty = rootView.findViewById(id);
      if (txtAcceptqty == null) {
        break missingId;
      }

      id = R.id.txt_cancelqty;
      WLBTextView txtCancelqty = rootView.findViewById(id);
      if (txtCancelqty == null) {
        break missingId;
      }

      id = R.id.txt_date;
      WLBTextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      // Held as a plain TextView, so any TextView with this id is accepted; the other children are
      // assigned to WLBTextView variables, and a view of another class there fails the cast on
      // assignment.
      id = R.id.txt_finish;
      TextView txtFinish = rootView.findViewById(id);
      if (txtFinish == null) {
        break missingId;
      }

      id = R.id.txt_number;
      WLBTextView txtNumber = rootView.findViewById(id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txt_pname;
      WLBTextView txtPname = rootView.findViewById(id);
      if (txtPname == null) {
        break missingId;
      }

      id = R.id.txt_produceqty;
      WLBTextView txtProduceqty = rootView.findViewById(id);
      if (txtProduceqty == null) {
        break missingId;
      }

      id = R.id.txt_ptypeinfo;
      WLBTextView txtPtypeinfo = rootView.findViewById(id);
      if (txtPtypeinfo == null) {
        break missingId;
      }

      id = R.id.txt_punitname;
      WLBTextView txtPunitname = rootView.findViewById(id);
      if (txtPunitname == null) {
        break missingId;
      }

      id = R.id.txt_scrapqty;
      WLBTextView txtScrapqty = rootView.findViewById(id);
      if (txtScrapqty == null) {
        break missingId;
      }

      id = R.id.txt_undoqty;
      WLBTextView txtUndoqty = rootView.findViewById(id);
      if (txtUndoqty == null) {
        break missingId;
      }

      id = R.id.txt_vchname;
      WLBTextView txtVchname = rootView.findViewById(id);
      if (txtVchname == null) {
        break missingId;
      }

      id = R.id.txt_wsfullname;
      WLBTextView txtWsfullname = rootView.findViewById(id);
      if (txtWsfullname == null) {
        break missingId;
      }

      id = R.id.txt_wsusercode;
      WLBTextView txtWsusercode = rootView.findViewById(id);
      if (txtWsusercode == null) {
        break missingId;
      }

      return new AdapterItemSaleorderTraceProduceBinding((LinearLayout) rootView, txtAcceptqty,
          txtCancelqty, txtDate, txtFinish, txtNumber, txtPname, txtProduceqty, txtPtypeinfo,
          txtPunitname, txtScrapqty, txtUndoqty, txtVchname, txtWsfullname, txtWsusercode);
    }
    // getResourceName turns the numeric id into its package:type/entry form, e.g. a name ending in
    // id/txt_date, so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers receive a NullPointerException whose message carries the resolved id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
