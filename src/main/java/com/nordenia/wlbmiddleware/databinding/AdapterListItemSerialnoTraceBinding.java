/*
 * Holds typed references to the views of the adapter_list_item_serialno_trace layout: a
 * LinearLayout root containing one LinearLayout and five WLBTextViewParent views. A caller either
 * inflates the layout, which builds a new view tree and passes it to bind, or calls bind directly
 * on a tree that already exists. bind looks up every required child by id and either returns a
 * binding whose public fields are all non-null and final, or throws naming the first id it could
 * not find.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class AdapterListItemSerialnoTraceBinding implements ViewBinding {
  /**
   * Same object that bind received, kept only behind getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemSerialNoTraceBill;

  @NonNull
  public final WLBTextViewParent itemSerialnoTraceInfo;

  @NonNull
  public final WLBTextViewParent itemSerialnoTraceKfullname;

  @NonNull
  public final WLBTextViewParent itemSerialnoTraceNum;

  @NonNull
  public final WLBTextViewParent itemSerialnoTracePfullname;

  @NonNull
  public final WLBTextViewParent itemSerialnoTracePusercode;

  private AdapterListItemSerialnoTraceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemSerialNoTraceBill, @NonNull WLBTextViewParent itemSerialnoTraceInfo,
      @NonNull WLBTextViewParent itemSerialnoTraceKfullname,
      @NonNull WLBTextViewParent itemSerialnoTraceNum,
      @NonNull WLBTextViewParent itemSerialnoTracePfullname,
      @NonNull WLBTextViewParent itemSerialnoTracePusercode) {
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
  public static AdapterListItemSerialnoTraceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the new row is not attached anywhere and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListItemSerialnoTraceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here so the root's layout attributes are resolved against it, but
    // attaching is always left to the next step. A caller passing attachToParent true must also
    // pass a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.adapter_list_item_serialno_trace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListItemSerialnoTraceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the id that
    // failed. Checks run in field order and stop at the first miss, so a later missing view is
    // never reported.
    missingId: {
      id = R.id.item_serial_no_trace_bill;
      LinearLayout itemSerialNoTraceBill = rootView.findViewById(id);
      if (itemSerialNoTraceBill == null) {
        break missingId;
      }

      id = R.id.item_serialno_trace_info;
      WLBTextViewParent itemSerialnoTraceInfo = rootView.findViewById(id);
      if (itemSerialnoTraceInfo == null) {
        break missingId;
      }

      id = R.id.item_serialno_trace_kfullname;
      WLBTextViewParent itemSerialnoTraceKfullname = rootView.findViewById(id);
      if (itemSerialnoTraceKfullname == null) {
        break missingId;
      }

      id = R.id.item_serialno_trace_num;
      WLBTextViewParent itemSerialnoTraceNum = rootView.findViewById(id);
      if (itemSerialnoTraceNum == null) {
        break missingId;
      }

      id = R.id.item_serialno_trace_pfullname;
      WLBTextViewParent itemSerialnoTracePfullname = rootView.findViewById(id);
      if (itemSerialnoTracePfullname == null) {
        break missingId;
      }

      id = R.id.item_serialno_trace_pusercode;
      WLBTextViewParent itemSerialnoTracePusercode = rootView.findViewById(id);
      if (itemSerialnoTracePusercode == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new AdapterListItemSerialnoTraceBinding((LinearLayout) rootView,
          itemSerialNoTraceBill, itemSerialnoTraceInfo, itemSerialnoTraceKfullname,
          itemSerialnoTraceNum, itemSerialnoTracePfullname, itemSerialnoTracePusercode);
    }
    // getResourceName turns the numeric id into "package:type/entry" form. For example, a missing
    // item_serialno_trace_num produces a message ending in ":id/item_serialno_trace_num".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
