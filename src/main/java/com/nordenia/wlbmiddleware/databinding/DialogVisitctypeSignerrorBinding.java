/*
 * Exposes the eight children of R.layout.dialog_visitctype_signerror as typed final fields over a
 * LinearLayout root; one of these children is a Baidu map MapView. Both inflate overloads inflate
 * the layout and delegate to bind. bind resolves each child by id in a fixed order. It builds the
 * binding only if all eight are present; otherwise it throws a NullPointerException that names the
 * first absent id.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class DialogVisitctypeSignerrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBButtonParent btnCancel;

  @NonNull
  public final WLBButtonParent btnConfirm;

  @NonNull
  public final ImageView imgLocationError;

  @NonNull
  public final ImageView imgMapRefresh;

  /**
   * Only a reference is kept; nothing here calls into the map view, so any lifecycle handling it
   * needs is up to whoever holds the binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final WLBTextViewParent txtAddress;

  @NonNull
  public final WLBTextViewParent txtErrorMsg;

  @NonNull
  public final WLBTextViewParent txtLockeyname;

  /**
   * Private; called only from bind after all eight lookups have succeeded.
   */
  private DialogVisitctypeSignerrorBinding(@NonNull LinearLayout rootView,
      @NonNull WLBButtonParent btnCancel, @NonNull WLBButtonParent btnConfirm,
      @NonNull ImageView imgLocationError, @NonNull ImageView imgMapRefresh,
      @NonNull MapView mapView, @NonNull WLBTextViewParent txtAddress,
      @NonNull WLBTextViewParent txtErrorMsg, @NonNull WLBTextViewParent txtLockeyname) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.imgLocationError = imgLocationError;
    this.imgMapRefresh = imgMapRefresh;
    this.mapView = mapView;
    this.txtAddress = txtAddress;
    this.txtErrorMsg = txtErrorMsg;
    this.txtLockeyname = txtLockeyname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVisitctypeSignerrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVisitctypeSignerrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout parameters only. Passing false keeps the inflated
    // root as the return value, so bind sees the LinearLayout and not the parent. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_visitctype_signerror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVisitctypeSignerrorBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's id.
    int id;
    // Lookups run in field order from btn_cancel to txt_lockeyname; with map_view and txt_address
    // both missing, the first four succeed and map_view is reported.
    missingId: {
      id = R.id.btn_cancel;
      WLBButtonParent btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      WLBButtonParent btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.img_location_error;
      ImageView imgLocationError = rootView.findViewById(id);
      if (imgLocationError == null) {
        break missingId;
      }

      id = R.id.img_map_refresh;
      ImageView imgMapRefresh = rootView.findViewById(id);
      if (imgMapRefresh == null) {
        break missingId;
      }

      id = R.id.map_view;
      // If the view under map_view is not a MapView, the assignment's implicit cast throws
      // ClassCastException before the null check.
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.txt_address;
      WLBTextViewParent txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_error_msg;
      WLBTextViewParent txtErrorMsg = rootView.findViewById(id);
      if (txtErrorMsg == null) {
        break missingId;
      }

      id = R.id.txt_lockeyname;
      WLBTextViewParent txtLockeyname = rootView.findViewById(id);
      if (txtLockeyname == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before a wrong root type is.
      return new DialogVisitctypeSignerrorBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          imgLocationError, imgMapRefresh, mapView, txtAddress, txtErrorMsg, txtLockeyname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
