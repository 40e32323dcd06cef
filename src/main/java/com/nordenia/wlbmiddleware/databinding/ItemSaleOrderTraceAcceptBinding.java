/*
 * Gives typed access to the ten views of item_sale_order_trace_accept: six EllipsizeTextViews and
 * four plain TextViews in a LinearLayout root. inflate inflates the layout and hands the root to
 * bind. bind finds each view by id in a fixed sequence and constructs the binding only if all ten
 * are present. A failed lookup ends in a NullPointerException naming that id, so a mismatch
 * between this class and the layout shows up on the first bind instead of as a null field later.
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

public final class ItemSaleOrderTraceAcceptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EllipsizeTextView ksusercode;

  @NonNull
  public final EllipsizeTextView txtAccepttype;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final EllipsizeTextView txtKfullname;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final EllipsizeTextView txtPname;

  @NonNull
  public final EllipsizeTextView txtPtypeinfo;

  @NonNull
  public final TextView txtPunitname;

  @NonNull
  public final EllipsizeTextView txtQty;

  @NonNull
  public final TextView txtVchname;

  /**
   * Only bind calls this constructor, and only after checking every argument for null, so all ten
   * public fields stay non-null for the life of the binding.
   */
  private ItemSaleOrderTraceAcceptBinding(@NonNull LinearLayout rootView,
      @NonNull EllipsizeTextView ksusercode, @NonNull EllipsizeTextView txtAccepttype,
      @NonNull TextView txtDate, @NonNull EllipsizeTextView txtKfullname,
      @NonNull TextView txtNumber, @NonNull EllipsizeTextView txtPname,
      @NonNull EllipsizeTextView txtPtypeinfo, @NonNull TextView txtPunitname,
      @NonNull EllipsizeTextView txtQty, @NonNull TextView txtVchname) {
    this.rootView = rootView;
    this.ksusercode = ksusercode;
    this.txtAccepttype = txtAccepttype;
    this.txtDate = txtDate;
    this.txtKfullname = txtKfullname;
    this.txtNumber = txtNumber;
    this.txtPname = txtPname;
    this.txtPtypeinfo = txtPtypeinfo;
    this.txtPunitname = txtPunitname;
    this.txtQty = txtQty;
    this.txtVchname = txtVchname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaleOrderTraceAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleOrderTraceAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params. attachToRoot is false so that bind
    // receives the row root itself.
    View root = inflater.inflate(R.layout.item_sale_order_trace_accept, parent, false);
    // This branch calls addView on parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaleOrderTraceAcceptBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named below.
    int id;
    // Order matters only for reporting: if both txt_date and txt_qty are absent, the break at
    // txt_date fires first and only txt_date is named.
    missingId: {
      id = R.id.ksusercode;
      // findViewById is generic, so the declared type is the cast target. A view of another type
      // under this id throws ClassCastException on assignment rather than breaking out.
      EllipsizeTextView ksusercode = rootView.findViewById(id);
      if (ksusercode == null) {
        break missingId;
      }

      id = R.id.txt_accepttype;
      EllipsizeTextView txtAccepttype = rootView.findViewById(id);
      if (txtAccepttype == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_kfullname;
      EllipsizeTextView txtKfullname = rootView.findViewById(id);
      if (txtKfullname == null) {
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

      id = R.id.txt_qty;
      EllipsizeTextView txtQty = rootView.findViewById(id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txt_vchname;
      TextView txtVchname = rootView.findViewById(id);
      if (txtVchname == null) {
        break missingId;
      }

      // Reached only after all ten checks pass. The root cast requires a LinearLayout.
      return new ItemSaleOrderTraceAcceptBinding((LinearLayout) rootView, ksusercode, txtAccepttype,
          txtDate, txtKfullname, txtNumber, txtPname, txtPtypeinfo, txtPunitname, txtQty,
          txtVchname);
    }
    // Resolves the id recorded by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
