/*
 * Binds the adapter_task_recheck_new layout to a root LinearLayout and twelve required children:
 * three WLBButtonParent buttons, two LinearLayouts and seven WLBTextViewParent text views. inflate
 * produces the view tree and delegates to bind, which resolves each child by id in order. On the
 * first lookup that finds nothing, bind stops and throws with that id's name; when all twelve are
 * found, it builds the instance through the private constructor. getRoot exposes the root that
 * bind received.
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
 * Since only bind calls the private constructor, and only after all twelve lookups succeed,
 * callers can use every field without null checks.
 */
public final class AdapterTaskRecheckNewBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBButtonParent btnPrintReCheckLabel;

  @NonNull
  public final WLBButtonParent btnReCheck;

  @NonNull
  public final WLBButtonParent btnServerPrint;

  @NonNull
  public final LinearLayout llRecheckPrint;

  @NonNull
  public final LinearLayout llSummary;

  @NonNull
  public final WLBTextViewParent txtBCFullName;

  @NonNull
  public final WLBTextViewParent txtBillNumber;

  @NonNull
  public final WLBTextViewParent txtDisLineName;

  @NonNull
  public final WLBTextViewParent txtKFullName;

  @NonNull
  public final WLBTextViewParent txtNum;

  @NonNull
  public final WLBTextViewParent txtSummary;

  @NonNull
  public final WLBTextViewParent txtVariety;

  private AdapterTaskRecheckNewBinding(@NonNull LinearLayout rootView,
      @NonNull WLBButtonParent btnPrintReCheckLabel, @NonNull WLBButtonParent btnReCheck,
      @NonNull WLBButtonParent btnServerPrint, @NonNull LinearLayout llRecheckPrint,
      @NonNull LinearLayout llSummary, @NonNull WLBTextViewParent txtBCFullName,
      @NonNull WLBTextViewParent txtBillNumber, @NonNull WLBTextViewParent txtDisLineName,
      @NonNull WLBTextViewParent txtKFullName, @NonNull WLBTextViewParent txtNum,
      @NonNull WLBTextViewParent txtSummary, @NonNull WLBTextViewParent txtVariety) {
    this.rootView = rootView;
    this.btnPrintReCheckLabel = btnPrintReCheckLabel;
    this.btnReCheck = btnReCheck;
    this.btnServerPrint = btnServerPrint;
    this.llRecheckPrint = llRecheckPrint;
    this.llSummary = llSummary;
    this.txtBCFullName = txtBCFullName;
    this.txtBillNumber = txtBillNumber;
    this.txtDisLineName = txtDisLineName;
    this.txtKFullName = txtKFullName;
    this.txtNum = txtNum;
    this.txtSummary = txtSummary;
    this.txtVariety = txtVariety;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTaskRecheckNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root is returned unattached, with no layout params taken
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTaskRecheckNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a supplied parent is used only to build the root's layout
    // params. The attach below is done by hand so bind sees the same tree either way.
    View root = inflater.inflate(R.layout.adapter_task_recheck_new, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes this throw even if the root was just added to the parent.
    return bind(root);
  }

  @NonNull
  public static AdapterTaskRecheckNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      // The button lookups come first. A layout missing both a button and a text view therefore
      // reports the button.
      id = R.id.btnPrintReCheckLabel;
      WLBButtonParent btnPrintReCheckLabel = rootView.findViewById(id);
      if (btnPrintReCheckLabel == null) {
        break missingId;
      }

      id = R.id.btnReCheck;
      WLBButtonParent btnReCheck = rootView.findViewById(id);
      if (btnReCheck == null) {
        break missingId;
      }

      id = R.id.btnServerPrint;
      WLBButtonParent btnServerPrint = rootView.findViewById(id);
      if (btnServerPrint == null) {
        break missingId;
      }

      // The id is spelled in snake case but bound to the camel-case field llRecheckPrint. Renaming
      // the id in the layout requires matching this constant, not the field name.
      id = R.id.ll_recheck_print;
      LinearLayout llRecheckPrint = rootView.findViewById(id);
      if (llRecheckPrint == null) {
        break missingId;
      }

      id = R.id.llSummary;
      LinearLayout llSummary = rootView.findViewById(id);
      if (llSummary == null) {
        break missingId;
      }

      id = R.id.txtBCFullName;
      WLBTextViewParent txtBCFullName = rootView.findViewById(id);
      if (txtBCFullName == null) {
        break missingId;
      }

      id = R.id.txtBillNumber;
      WLBTextViewParent txtBillNumber = rootView.findViewById(id);
      if (txtBillNumber == null) {
        break missingId;
      }

      id = R.id.txtDisLineName;
      WLBTextViewParent txtDisLineName = rootView.findViewById(id);
      if (txtDisLineName == null) {
        break missingId;
      }

      id = R.id.txtKFullName;
      WLBTextViewParent txtKFullName = rootView.findViewById(id);
      if (txtKFullName == null) {
        break missingId;
      }

      // Also a snake-case id among camel-case ones; the txt_num constant is the same one the
      // picking-goods-new binding uses for its txtNum field.
      id = R.id.txt_num;
      WLBTextViewParent txtNum = rootView.findViewById(id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txtSummary;
      WLBTextViewParent txtSummary = rootView.findViewById(id);
      if (txtSummary == null) {
        break missingId;
      }

      id = R.id.txtVariety;
      WLBTextViewParent txtVariety = rootView.findViewById(id);
      if (txtVariety == null) {
        break missingId;
      }

      // Built only when every lookup returned a view. The root element's type is checked by this
      // cast, which throws ClassCastException for anything but a LinearLayout.
      return new AdapterTaskRecheckNewBinding((LinearLayout) rootView, btnPrintReCheckLabel,
          btnReCheck, btnServerPrint, llRecheckPrint, llSummary, txtBCFullName, txtBillNumber,
          txtDisLineName, txtKFullName, txtNum, txtSummary, txtVariety);
    }
    // Converts the numeric id from the failed step into its "package:type/entry" name for the
    // message; an id with no resource entry makes this call throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the fixed prefix joined to that name, so exactly one missing view is
    // reported per failed bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
