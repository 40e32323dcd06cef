/*
 * Holds typed references to the views of the item_sale_order_trace_produce layout, so a list row
 * can be filled without looking views up by id each time. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up the fourteen child views by id in a fixed order and
 * calls the private constructor only when all of them are found. An instance therefore never holds
 * a null reference, and getRoot returns the LinearLayout that was inflated or passed in.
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

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.EllipsizeTextView;

public final class ItemSaleOrderTraceProduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAcceptqty;

  @NonNull
  public final TextView txtCancelqty;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtFinish;

  @NonNull
  public final TextView txtNumber;

  /**
   * Typed as EllipsizeTextView, so the layout view with this id must be that control or a
   * subclass; a plain TextView there would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final EllipsizeTextView txtPname;

  @NonNull
  public final TextView txtProduceqty;

  @NonNull
  public final EllipsizeTextView txtPtypeinfo;

  @NonNull
  public final TextView txtPunitname;

  @NonNull
  public final TextView txtScrapqty;

  @NonNull
  public final TextView txtUndoqty;

  @NonNull
  public final TextView txtVchname;

  @NonNull
  public final EllipsizeTextView txtWsfullname;

  @NonNull
  public final EllipsizeTextView txtWsusercode;

  /**
   * Private, so bind is the only way to get an instance; it stores what bind found and does no
   * checks of its own.
   */
  private ItemSaleOrderTraceProduceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtAcceptqty, @NonNull TextView txtCancelqty, @NonNull TextView txtDate,
      @NonNull TextView txtFinish, @NonNull TextView txtNumber, @NonNull EllipsizeTextView txtPname,
      @NonNull TextView txtProduceqty, @NonNull EllipsizeTextView txtPtypeinfo,
      @NonNull TextView txtPunitname, @NonNull TextView txtScrapqty, @NonNull TextView txtUndoqty,
      @NonNull TextView txtVchname, @NonNull EllipsizeTextView txtWsfullname,
      @NonNull EllipsizeTextView txtWsusercode) {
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

  @NonNull
  public static ItemSaleOrderTraceProduceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the row's
    // root gets none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleOrderTraceProduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies LayoutParams and inflate returns the row itself
    // rather than the parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_sale_order_trace_produce, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with the row
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemSaleOrderTraceProduceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if txt_date is absent, the first two lookups succeed, the third sets id to
    // R.id.txt_date and breaks, and the code after the block reports that id.
    missingId: {
      id = R.id.txt_acceptqty;
      // findViewById searches rootView and its descendants and returns null when no view carries
      // the id; the result is cast to the declared variable type.
      TextView txtAcceptqty = rootView.findViewById(id);
      if (txtAcceptqty == null) {
        break missingId;
      }

      id = R.id.txt_cancelqty;
      TextView txtCancelqty = rootView.findViewById(id);
      if (txtCancelqty == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_finish;
      TextView txtFinish = rootView.findViewById(id);
      if (txtFinish == null) {
        break missingId;
      }

      id = R.id.txt_number;
      TextView txtNumber = rootView.findViewById(id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txt_pname;
      EllipsizeTextView txtPname = rootView.findViewById(id);
      if (txtPname == null) {
        break missingId;
      }

      id = R.id.txt_produceqty;
      TextView txtProduceqty = rootView.findViewById(id);
      if (txtProduceqty == null) {
        break missingId;
      }

      id = R.id.txt_ptypeinfo;
      EllipsizeTextView txtPtypeinfo = rootView.findViewById(id);
      if (txtPtypeinfo == null) {
        break missingId;
      }

      id = R.id.txt_punitname;
      TextView txtPunitname = rootView.findViewById(id);
      if (txtPunitname == null) {
        break missingId;
      }

      id = R.id.txt_scrapqty;
      TextView txtScrapqty = rootView.findViewById(id);
      if (txtScrapqty == null) {
        break missingId;
      }

      id = R.id.txt_undoqty;
      TextView txtUndoqty = rootView.findViewById(id);
      if (txtUndoqty == null) {
        break missingId;
      }

      id = R.id.txt_vchname;
      TextView txtVchname = rootView.findViewById(id);
      if (txtVchname == null) {
        break missingId;
      }

      id = R.id.txt_wsfullname;
      EllipsizeTextView txtWsfullname = rootView.findViewById(id);
      if (txtWsfullname == null) {
        break missingId;
      }

      id = R.id.txt_wsusercode;
      EllipsizeTextView txtWsusercode = rootView.findViewById(id);
      if (txtWsusercode == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast also requires the root view
      // itself to be a LinearLayout.
      return new ItemSaleOrderTraceProduceBinding((LinearLayout) rootView, txtAcceptqty,
          txtCancelqty, txtDate, txtFinish, txtNumber, txtPname, txtProduceqty, txtPtypeinfo,
          txtPunitname, txtScrapqty, txtUndoqty, txtVchname, txtWsfullname, txtWsusercode);
    }
    // Turns the numeric id into its full resource name (package:type/entry), so the message names
    // the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends here, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
