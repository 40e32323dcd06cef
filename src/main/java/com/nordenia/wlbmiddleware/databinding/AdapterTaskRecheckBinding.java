/*
 * Provides typed references for the adapter_task_recheck layout: a root LinearLayout and ten
 * required children. The field types and most id names match the picking-goods binding; only the
 * button differs. inflate creates the view tree and passes it to bind. bind resolves each child by
 * id, throws on the first absent one, and otherwise calls the private constructor, which stores
 * the root and the children. getRoot returns the stored root.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

/**
 * Instances exist only after a successful bind, because the constructor is private. Every public
 * field is final and non-null from construction on.
 */
public final class AdapterTaskRecheckBinding implements ViewBinding {
  /**
   * The root passed to bind, reachable through getRoot; it is not looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBButtonParent btnRecheck;

  @NonNull
  public final LinearLayout llDeliveryroute;

  @NonNull
  public final LinearLayout llSummary;

  @NonNull
  public final WLBTextViewParent txtBfullname;

  @NonNull
  public final WLBTextViewParent txtBillnumber;

  @NonNull
  public final WLBTextViewParent txtDeliveryroute;

  @NonNull
  public final WLBTextViewParent txtKfullname;

  @NonNull
  public final WLBTextViewParent txtRownum;

  @NonNull
  public final WLBTextViewParent txtSummary;

  @NonNull
  public final WLBTextViewParent txtVariety;

  private AdapterTaskRecheckBinding(@NonNull LinearLayout rootView,
      @NonNull WLBButtonParent btnRecheck, @NonNull LinearLayout llDeliveryroute,
      @NonNull LinearLayout llSummary, @NonNull WLBTextViewParent txtBfullname,
      @NonNull WLBTextViewParent txtBillnumber, @NonNull WLBTextViewParent txtDeliveryroute,
      @NonNull WLBTextViewParent txtKfullname, @NonNull WLBTextViewParent txtRownum,
      @NonNull WLBTextViewParent txtSummary, @NonNull WLBTextViewParent txtVariety) {
    this.rootView = rootView;
    this.btnRecheck = btnRecheck;
    this.llDeliveryroute = llDeliveryroute;
    this.llSummary = llSummary;
    this.txtBfullname = txtBfullname;
    this.txtBillnumber = txtBillnumber;
    this.txtDeliveryroute = txtDeliveryroute;
    this.txtKfullname = txtKfullname;
    this.txtRownum = txtRownum;
    this.txtSummary = txtSummary;
    this.txtVariety = txtVariety;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTaskRecheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller is responsible for placing getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTaskRecheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The parent only shapes the root's layout
    // params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.adapter_task_recheck, parent, false);
    // A true flag with a null parent fails at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads converge here, so the layout is checked the same way whichever one is
    // used.
    return bind(root);
  }

  @NonNull
  public static AdapterTaskRecheckBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      // R.id values belong to the module rather than to one layout, so ids such as ll_summary or
      // txt_rownum are the same constants that other layouts with those ids use. Only the layout
      // passed in decides whether they are found.
      id = R.id.btn_recheck;
      WLBButtonParent btnRecheck = rootView.findViewById(id);
      if (btnRecheck == null) {
        break missingId;
      }

      id = R.id.ll_deliveryroute;
      LinearLayout llDeliveryroute = rootView.findViewById(id);
      if (llDeliveryroute == null) {
        break missingId;
      }

      id = R.id.ll_summary;
      LinearLayout llSummary = rootView.findViewById(id);
      if (llSummary == null) {
        break missingId;
      }

      id = R.id.txt_bfullname;
      WLBTextViewParent txtBfullname = rootView.findViewById(id);
      if (txtBfullname == null) {
        break missingId;
      }

      id = R.id.txt_billnumber;
      WLBTextViewParent txtBillnumber = rootView.findViewById(id);
      if (txtBillnumber == null) {
        break missingId;
      }

      id = R.id.txt_deliveryroute;
      WLBTextViewParent txtDeliveryroute = rootView.findViewById(id);
      if (txtDeliveryroute == null) {
        break missingId;
      }

      id = R.id.txt_kfullname;
      WLBTextViewParent txtKfullname = rootView.findViewById(id);
      if (txtKfullname == null) {
        break missingId;
      }

      id = R.id.txt_rownum;
      WLBTextViewParent txtRownum = rootView.findViewById(id);
      if (txtRownum == null) {
        break missingId;
      }

      id = R.id.txt_summary;
      WLBTextViewParent txtSummary = rootView.findViewById(id);
      if (txtSummary == null) {
        break missingId;
      }

      id = R.id.txt_variety;
      WLBTextViewParent txtVariety = rootView.findViewById(id);
      if (txtVariety == null) {
        break missingId;
      }

      // Construction happens only after all ten lookups pass. If the root element is not a
      // LinearLayout, this cast throws ClassCastException.
      return new AdapterTaskRecheckBinding((LinearLayout) rootView, btnRecheck, llDeliveryroute,
          llSummary, txtBfullname, txtBillnumber, txtDeliveryroute, txtKfullname, txtRownum,
          txtSummary, txtVariety);
    }
    // id still holds the value from the failed step; for example, a layout without txt_rownum
    // stops there, and that id's "package:id/txt_rownum" name is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying the id name instead of as a
    // null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
