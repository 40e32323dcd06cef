/*
 * Binds the item_serial_no_trace layout: a LinearLayout root, one nested LinearLayout and five
 * EllipsizeTextView controls. Both inflate overloads inflate the layout and pass the row to bind,
 * which is also usable on a view inflated elsewhere. bind searches for each id in turn, builds the
 * object only when all six children exist, and otherwise throws NullPointerException with the name
 * of the first missing id.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.EllipsizeTextView;

public final class ItemSerialNoTraceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container, so callers can toggle or style the whole group through one reference.
   */
  @NonNull
  public final LinearLayout itemSerialNoTraceBill;

  @NonNull
  public final EllipsizeTextView itemSerialnoTraceInfo;

  @NonNull
  public final EllipsizeTextView itemSerialnoTraceKfullname;

  @NonNull
  public final EllipsizeTextView itemSerialnoTraceNum;

  @NonNull
  public final EllipsizeTextView itemSerialnoTracePfullname;

  @NonNull
  public final EllipsizeTextView itemSerialnoTracePusercode;

  /**
   * The only constructor; it is private, so every instance comes from bind with all references
   * non-null.
   */
  private ItemSerialNoTraceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemSerialNoTraceBill,
      @NonNull EllipsizeTextView itemSerialnoTraceInfo,
      @NonNull EllipsizeTextView itemSerialnoTraceKfullname,
      @NonNull EllipsizeTextView itemSerialnoTraceNum,
      @NonNull EllipsizeTextView itemSerialnoTracePfullname,
      @NonNull EllipsizeTextView itemSerialnoTracePusercode) {
    this.rootView = rootView;
    this.itemSerialNoTraceBill = itemSerialNoTraceBill;
    this.itemSerialnoTraceInfo = itemSerialnoTraceInfo;
    this.itemSerialnoTraceKfullname = itemSerialnoTraceKfullname;
    this.itemSerialnoTraceNum = itemSerialnoTraceNum;
    this.itemSerialnoTracePfullname = itemSerialnoTracePfullname;
    this.itemSerialnoTracePusercode = itemSerialnoTracePusercode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSerialNoTraceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attach, the usual form when the caller adds the row to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSerialNoTraceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so the return value is the row and not the parent.
    View root = inflater.inflate(R.layout.item_serial_no_trace, parent, false);
    // When attachToParent is true, parent must be non-null; the null check in bind comes only
    // after addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSerialNoTraceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if item_serialno_trace_num is absent, the bill container and the first two text
    // views are found, then id is left holding R.id.item_serialno_trace_num for the error below.
    missingId: {
      id = R.id.item_serial_no_trace_bill;
      LinearLayout itemSerialNoTraceBill = rootView.findViewById(id);
      if (itemSerialNoTraceBill == null) {
        break missingId;
      }

      id = R.id.item_serialno_trace_info;
      // findViewById walks rootView's subtree and returns null when no descendant has the id,
      // which is the only case that reaches the break.
      EllipsizeTextView itemSerialnoTraceInfo = rootView.findViewById(id);
      if (itemSerialnoTraceInfo == null) {
        break missingId;
      }

      id = R.id.item_serialno_trace_kfullname;
      EllipsizeTextView itemSerialnoTraceKfullname = rootView.findViewById(id);
      if (itemSerialnoTraceKfullname == null) {
        break missingId;
      }

      id = R.id.item_serialno_trace_num;
      EllipsizeTextView itemSerialnoTraceNum = rootView.findViewById(id);
      if (itemSerialnoTraceNum == null) {
        break missingId;
      }

      id = R.id.item_serialno_trace_pfullname;
      EllipsizeTextView itemSerialnoTracePfullname = rootView.findViewById(id);
      if (itemSerialnoTracePfullname == null) {
        break missingId;
      }

      id = R.id.item_serialno_trace_pusercode;
      EllipsizeTextView itemSerialnoTracePusercode = rootView.findViewById(id);
      if (itemSerialnoTracePusercode == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; a root of another type throws
      // ClassCastException even with every child present.
      return new ItemSerialNoTraceBinding((LinearLayout) rootView, itemSerialNoTraceBill,
          itemSerialnoTraceInfo, itemSerialnoTraceKfullname, itemSerialnoTraceNum,
          itemSerialnoTracePfullname, itemSerialnoTracePusercode);
    }
    // Converts the id left by the break into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
