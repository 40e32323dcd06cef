/*
 * Wraps the adapter_accessoryequipment layout in a holder that exposes its four text views as
 * typed final fields, so callers avoid repeated lookups. Both inflate overloads build the view
 * tree and pass its root to bind, and bind can also be given a tree inflated elsewhere. bind looks
 * up each required id in turn and builds the holder only when all four are found. The first absent
 * id ends the call with a NullPointerException naming that resource, so a partly filled binding is
 * never returned.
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

public final class AdapterAccessoryequipmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBTextViewParent txtEquipmentfullname;

  @NonNull
  public final WLBTextViewParent txtEquipmentqty;

  @NonNull
  public final WLBTextViewParent txtEquipmentstandandtype;

  @NonNull
  public final WLBTextViewParent txtEquipmentunit;

  private AdapterAccessoryequipmentBinding(@NonNull LinearLayout rootView,
      @NonNull WLBTextViewParent txtEquipmentfullname, @NonNull WLBTextViewParent txtEquipmentqty,
      @NonNull WLBTextViewParent txtEquipmentstandandtype,
      @NonNull WLBTextViewParent txtEquipmentunit) {
    this.rootView = rootView;
    this.txtEquipmentfullname = txtEquipmentfullname;
    this.txtEquipmentqty = txtEquipmentqty;
    this.txtEquipmentstandandtype = txtEquipmentstandandtype;
    this.txtEquipmentunit = txtEquipmentunit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAccessoryequipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAccessoryequipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout
    // parameters. Attaching happens below through addView when requested, so attachToParent true
    // with a null parent fails at that call.
    View root = inflater.inflate(R.layout.adapter_accessoryequipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAccessoryequipmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the resource being searched. For example, if txt_equipmentqty is absent, id equals
    // R.id.txt_equipmentqty when the block is left.
    missingId: {
      id = R.id.txt_equipmentfullname;
      WLBTextViewParent txtEquipmentfullname = rootView.findViewById(id);
      if (txtEquipmentfullname == null) {
        break missingId;
      }

      id = R.id.txt_equipmentqty;
      WLBTextViewParent txtEquipmentqty = rootView.findViewById(id);
      if (txtEquipmentqty == null) {
        break missingId;
      }

      id = R.id.txt_equipmentstandandtype;
      WLBTextViewParent txtEquipmentstandandtype = rootView.findViewById(id);
      if (txtEquipmentstandandtype == null) {
        break missingId;
      }

      id = R.id.txt_equipmentunit;
      WLBTextViewParent txtEquipmentunit = rootView.findViewById(id);
      if (txtEquipmentunit == null) {
        break missingId;
      }

      return new AdapterAccessoryequipmentBinding((LinearLayout) rootView, txtEquipmentfullname,
          txtEquipmentqty, txtEquipmentstandandtype, txtEquipmentunit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
