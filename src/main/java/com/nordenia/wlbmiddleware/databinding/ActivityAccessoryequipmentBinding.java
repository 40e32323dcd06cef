/*
 * Binds the R.layout.activity_accessoryequipment layout, whose root is a LinearLayout, to eleven
 * typed fields: two RecyclerViews and nine WLBTextViewParent views. The inflate overloads build
 * the tree and then call bind. bind checks the children one by one in a fixed order, and the
 * private constructor runs only when every check passes. Any absent child ends the bind with a
 * NullPointerException naming the resource ID, so callers never receive a binding with a null
 * field. The class adds no behaviour of its own, and populating the lists and texts is left to
 * callers.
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

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class ActivityAccessoryequipmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerEquipment;

  @NonNull
  public final RecyclerView recyclerFixphotos;

  @NonNull
  public final WLBTextViewParent txtDtype;

  @NonNull
  public final WLBTextViewParent txtEtype;

  @NonNull
  public final WLBTextViewParent txtFixname;

  @NonNull
  public final WLBTextViewParent txtFixno;

  @NonNull
  public final WLBTextViewParent txtFixtype;

  @NonNull
  public final WLBTextViewParent txtPosition;

  @NonNull
  public final WLBTextViewParent txtSn;

  @NonNull
  public final WLBTextViewParent txtStandardAndType;

  @NonNull
  public final WLBTextViewParent txtUsedstatus;

  private ActivityAccessoryequipmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerEquipment, @NonNull RecyclerView recyclerFixphotos,
      @NonNull WLBTextViewParent txtDtype, @NonNull WLBTextViewParent txtEtype,
      @NonNull WLBTextViewParent txtFixname, @NonNull WLBTextViewParent txtFixno,
      @NonNull WLBTextViewParent txtFixtype, @NonNull WLBTextViewParent txtPosition,
      @NonNull WLBTextViewParent txtSn, @NonNull WLBTextViewParent txtStandardAndType,
      @NonNull WLBTextViewParent txtUsedstatus) {
    this.rootView = rootView;
    this.recyclerEquipment = recyclerEquipment;
    this.recyclerFixphotos = recyclerFixphotos;
    this.txtDtype = txtDtype;
    this.txtEtype = txtEtype;
    this.txtFixname = txtFixname;
    this.txtFixno = txtFixno;
    this.txtFixtype = txtFixtype;
    this.txtPosition = txtPosition;
    this.txtSn = txtSn;
    this.txtStandardAndType = txtStandardAndType;
    this.txtUsedstatus = txtUsedstatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccessoryequipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached tree; the caller must attach getRoot somewhere before the views are
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessoryequipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params, and attaching is done by addView below; a
    // null parent combined with attachToParent true reaches addView on null and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_accessoryequipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccessoryequipmentBinding bind(@NonNull View rootView) {
    // Updated before each lookup; the final value after a break identifies the child that was
    // missing.
    int id;
    // Lookups follow constructor argument order, starting with the two RecyclerViews, so a layout
    // missing recycler_fixphotos and txt_sn reports recycler_fixphotos first.
    missingId: {
      id = R.id.recycler_equipment;
      RecyclerView recyclerEquipment = rootView.findViewById(id);
      if (recyclerEquipment == null) {
        break missingId;
      }

      id = R.id.recycler_fixphotos;
      RecyclerView recyclerFixphotos = rootView.findViewById(id);
      if (recyclerFixphotos == null) {
        break missingId;
      }

      id = R.id.txt_dtype;
      // Each text lookup casts to WLBTextViewParent on assignment; a view with this ID but of
      // another class throws ClassCastException instead of taking the missing-view path.
      WLBTextViewParent txtDtype = rootView.findViewById(id);
      if (txtDtype == null) {
        break missingId;
      }

      id = R.id.txt_etype;
      WLBTextViewParent txtEtype = rootView.findViewById(id);
      if (txtEtype == null) {
        break missingId;
      }

      id = R.id.txt_fixname;
      WLBTextViewParent txtFixname = rootView.findViewById(id);
      if (txtFixname == null) {
        break missingId;
      }

      id = R.id.txt_fixno;
      WLBTextViewParent txtFixno = rootView.findViewById(id);
      if (txtFixno == null) {
        break missingId;
      }

      id = R.id.txt_fixtype;
      WLBTextViewParent txtFixtype = rootView.findViewById(id);
      if (txtFixtype == null) {
        break missingId;
      }

      id = R.id.txt_position;
      WLBTextViewParent txtPosition = rootView.findViewById(id);
      if (txtPosition == null) {
        break missingId;
      }

      id = R.id.txt_sn;
      WLBTextViewParent txtSn = rootView.findViewById(id);
      if (txtSn == null) {
        break missingId;
      }

      id = R.id.txt_standardAndType;
      WLBTextViewParent txtStandardAndType = rootView.findViewById(id);
      if (txtStandardAndType == null) {
        break missingId;
      }

      id = R.id.txt_usedstatus;
      WLBTextViewParent txtUsedstatus = rootView.findViewById(id);
      if (txtUsedstatus == null) {
        break missingId;
      }

      // Every one of the eleven lookups succeeded here, so each argument is non-null and matches
      // the NonNull fields.
      return new ActivityAccessoryequipmentBinding((LinearLayout) rootView, recyclerEquipment,
          recyclerFixphotos, txtDtype, txtEtype, txtFixname, txtFixno, txtFixtype, txtPosition, txtSn,
          txtStandardAndType, txtUsedstatus);
    }
    // The numeric ID is converted to its resource name so the exception message can name the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
