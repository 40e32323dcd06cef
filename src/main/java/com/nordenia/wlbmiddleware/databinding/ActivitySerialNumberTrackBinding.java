/*
 * Binds the activity_serial_number_track layout and exposes nine of its views as typed fields
 * under a RelativeLayout root: two LinearLayouts, seven WLBTextViews and one WLBTextViewDark.
 * Creation always goes through bind, whether it is called directly or through an inflate overload.
 * bind looks up each ID in alphabetical field order and builds the binding only when all nine are
 * found. The first missing ID stops the lookups and is reported by name in a NullPointerException,
 * so a caller never receives a partly filled binding. Fields are final and public, so callers read
 * the views directly, and getRoot supplies the root for setContentView or similar use.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;

public final class ActivitySerialNumberTrackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemLlSerial;

  @NonNull
  public final WLBTextView itemSerialnoTracePusercode;

  @NonNull
  public final LinearLayout lldescription;

  @NonNull
  public final WLBTextView txtDescription;

  @NonNull
  public final WLBTextView txtDescriptionlabel;

  @NonNull
  public final WLBTextView txtKfullname;

  @NonNull
  public final WLBTextView txtPname;

  /**
   * Unlike its neighbours this field is a WLBTextViewDark, so the view with this ID in the layout
   * must be of that type.
   */
  @NonNull
  public final WLBTextViewDark txtSerialNo;

  @NonNull
  public final WLBTextView txtTrack;

  private ActivitySerialNumberTrackBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemLlSerial, @NonNull WLBTextView itemSerialnoTracePusercode,
      @NonNull LinearLayout lldescription, @NonNull WLBTextView txtDescription,
      @NonNull WLBTextView txtDescriptionlabel, @NonNull WLBTextView txtKfullname,
      @NonNull WLBTextView txtPname, @NonNull WLBTextViewDark txtSerialNo,
      @NonNull WLBTextView txtTrack) {
    this.rootView = rootView;
    this.itemLlSerial = itemLlSerial;
    this.itemSerialnoTracePusercode = itemSerialnoTracePusercode;
    this.lldescription = lldescription;
    this.txtDescription = txtDescription;
    this.txtDescriptionlabel = txtDescriptionlabel;
    this.txtKfullname = txtKfullname;
    this.txtPname = txtPname;
    this.txtSerialNo = txtSerialNo;
    this.txtTrack = txtTrack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySerialNumberTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that is not attached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySerialNumberTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added only when attachToParent is true, which then
    // requires a non-null parent. Either way bind receives the layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_serial_number_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySerialNumberTrackBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits early on the first null lookup, skipping the rest and leaving id
    // set to the ID that failed.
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

      // The ID name has no underscore, unlike most here, and is used as it stands in the layout.
      id = R.id.lldescription;
      LinearLayout lldescription = rootView.findViewById(id);
      if (lldescription == null) {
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

      id = R.id.txt_kfullname;
      WLBTextView txtKfullname = rootView.findViewById(id);
      if (txtKfullname == null) {
        break missingId;
      }

      id = R.id.txt_pname;
      WLBTextView txtPname = rootView.findViewById(id);
      if (txtPname == null) {
        break missingId;
      }

      // The lookup's target type comes from the variable, so a view with this ID that is not a
      // WLBTextViewDark fails with ClassCastException, not the missing-view error.
      id = R.id.txt_serial_no;
      WLBTextViewDark txtSerialNo = rootView.findViewById(id);
      if (txtSerialNo == null) {
        break missingId;
      }

      id = R.id.txt_track;
      WLBTextView txtTrack = rootView.findViewById(id);
      if (txtTrack == null) {
        break missingId;
      }

      // All nine views are known to be non-null here, and the root is cast to RelativeLayout,
      // which the layout's root must be.
      return new ActivitySerialNumberTrackBinding((RelativeLayout) rootView, itemLlSerial,
          itemSerialnoTracePusercode, lldescription, txtDescription, txtDescriptionlabel,
          txtKfullname, txtPname, txtSerialNo, txtTrack);
    }
    // For example, if txt_track is absent, the other eight lookups succeed, id equals
    // R.id.txt_track, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
