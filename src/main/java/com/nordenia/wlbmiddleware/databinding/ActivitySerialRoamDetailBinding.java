/*
 * Binds the activity_serial_roam_detail layout, a LinearLayout root holding fourteen typed child
 * views: four LinearLayouts, a RecyclerView, eight WLBTextViews and one WLBTextViewDark. Both
 * inflate overloads end in bind, which resolves each ID in alphabetical field order and passes all
 * of them to the private constructor only when every lookup has succeeded. A missing ID ends bind
 * with a NullPointerException naming that ID, so a binding never holds a null field. Several IDs
 * here, such as item_ll_serial, txt_description and txt_serial_no, also appear in the
 * serial-number-track binding. Each binding searches only its own root, so the two do not
 * conflict.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;

public final class ActivitySerialRoamDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLlSerial;

  @NonNull
  public final WLBTextView itemSerialnoTracePusercode;

  @NonNull
  public final LinearLayout lldescription;

  @NonNull
  public final LinearLayout llkfullname;

  /**
   * The only RecyclerView in this binding. It is located here like any other view, and its adapter
   * and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final LinearLayout serialRoamDetailTop;

  @NonNull
  public final WLBTextView txtDescription;

  @NonNull
  public final WLBTextView txtDescriptionlabel;

  @NonNull
  public final WLBTextView txtKfullname;

  @NonNull
  public final WLBTextView txtKfullnamelabel;

  @NonNull
  public final WLBTextView txtPname;

  @NonNull
  public final WLBTextView txtPnamelabel;

  @NonNull
  public final WLBTextView txtPusercodelabel;

  /**
   * Typed as WLBTextViewDark, not WLBTextView, so the layout view with this ID must be of that
   * class.
   */
  @NonNull
  public final WLBTextViewDark txtSerialNo;

  private ActivitySerialRoamDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLlSerial, @NonNull WLBTextView itemSerialnoTracePusercode,
      @NonNull LinearLayout lldescription, @NonNull LinearLayout llkfullname,
      @NonNull RecyclerView recycleView, @NonNull LinearLayout serialRoamDetailTop,
      @NonNull WLBTextView txtDescription, @NonNull WLBTextView txtDescriptionlabel,
      @NonNull WLBTextView txtKfullname, @NonNull WLBTextView txtKfullnamelabel,
      @NonNull WLBTextView txtPname, @NonNull WLBTextView txtPnamelabel,
      @NonNull WLBTextView txtPusercodelabel, @NonNull WLBTextViewDark txtSerialNo) {
    this.rootView = rootView;
    this.itemLlSerial = itemLlSerial;
    this.itemSerialnoTracePusercode = itemSerialnoTracePusercode;
    this.lldescription = lldescription;
    this.llkfullname = llkfullname;
    this.recycleView = recycleView;
    this.serialRoamDetailTop = serialRoamDetailTop;
    this.txtDescription = txtDescription;
    this.txtDescriptionlabel = txtDescriptionlabel;
    this.txtKfullname = txtKfullname;
    this.txtKfullnamelabel = txtKfullnamelabel;
    this.txtPname = txtPname;
    this.txtPnamelabel = txtPnamelabel;
    this.txtPusercodelabel = txtPusercodelabel;
    this.txtSerialNo = txtSerialNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySerialRoamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; parent layout params are not generated without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySerialRoamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the root manually means bind always gets the
    // layout root. Passing parent still shapes the root's layout params, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_serial_roam_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySerialRoamDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after any break, it holds exactly the ID that
    // returned null.
    missingId: {
      id = R.id.item_ll_serial;
      LinearLayout itemLlSerial = rootView.findViewById(id);
      if (itemLlSerial == null) {
        break missingId;
      }

      id = R.id.item_serialno_trace_pusercode;
      WLBTextView itemSerialnoTracePusercode = rootView.findViewById(id);
      if (itemSerialnoTracePusercode == null) {
        break missingId;
      }

      id = R.id.lldescription;
      LinearLayout lldescription = rootView.findViewById(id);
      if (lldescription == null) {
        break missingId;
      }

      id = R.id.llkfullname;
      LinearLayout llkfullname = rootView.findViewById(id);
      if (llkfullname == null) {
        break missingId;
      }

      // The RecyclerView lookup comes fifth. If it is missing, the later labels and text views are
      // never searched.
      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.serial_roam_detail_top;
      LinearLayout serialRoamDetailTop = rootView.findViewById(id);
      if (serialRoamDetailTop == null) {
        break missingId;
      }

      id = R.id.txt_description;
      WLBTextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_descriptionlabel;
      WLBTextView txtDescriptionlabel = rootView.findViewById(id);
      if (txtDescriptionlabel == null) {
        break missingId;
      }

      // These lookups pair each value view with its label view; both of a pair must exist, since
      // each is checked alone.
      id = R.id.txt_kfullname;
      WLBTextView txtKfullname = rootView.findViewById(id);
      if (txtKfullname == null) {
        break missingId;
      }

      id = R.id.txt_kfullnamelabel;
      WLBTextView txtKfullnamelabel = rootView.findViewById(id);
      if (txtKfullnamelabel == null) {
        break missingId;
      }

      id = R.id.txt_pname;
      WLBTextView txtPname = rootView.findViewById(id);
      if (txtPname == null) {
        break missingId;
      }

      id = R.id.txt_pnamelabel;
      WLBTextView txtPnamelabel = rootView.findViewById(id);
      if (txtPnamelabel == null) {
        break missingId;
      }

      id = R.id.txt_pusercodelabel;
      WLBTextView txtPusercodelabel = rootView.findViewById(id);
      if (txtPusercodelabel == null) {
        break missingId;
      }

      // The last lookup; reaching the constructor below means all fourteen IDs were found under
      // rootView.
      id = R.id.txt_serial_no;
      WLBTextViewDark txtSerialNo = rootView.findViewById(id);
      if (txtSerialNo == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the field order; the
      // root is cast to LinearLayout and must be one.
      return new ActivitySerialRoamDetailBinding((LinearLayout) rootView, itemLlSerial,
          itemSerialnoTracePusercode, lldescription, llkfullname, recycleView, serialRoamDetailTop,
          txtDescription, txtDescriptionlabel, txtKfullname, txtKfullnamelabel, txtPname,
          txtPnamelabel, txtPusercodelabel, txtSerialNo);
    }
    // For example, a layout without txt_pusercodelabel gets past the first twelve lookups, breaks
    // with id set to that ID, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
