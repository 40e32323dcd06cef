/*
 * Binds the adapter_mydelivery_ctype_list layout to typed references for its nine child views.
 * Both inflate methods end in bind, and callers may also call bind directly on a view they
 * inflated themselves. bind looks up each child by id in a fixed order and throws at the first one
 * it cannot find; otherwise it builds the holder. Because of this, every public field of a built
 * instance is non-null and final.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.view.LabelImageView;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

/**
 * Instances come only from bind, since the constructor is private, so a holder never exists with a
 * missing view.
 */
public final class AdapterMydeliveryCtypeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBButtonParent btnBillCount;

  @NonNull
  public final View dividePerson;

  @NonNull
  public final LabelImageView lblimgMobile;

  @NonNull
  public final LabelImageView lblimgNavigation;

  @NonNull
  public final LinearLayout llRightControl;

  @NonNull
  public final WLBTextViewParent txtAddress;

  @NonNull
  public final WLBTextViewParent txtDistance;

  @NonNull
  public final WLBTextViewParent txtFullname;

  @NonNull
  public final WLBTextViewParent txtPerson;

  private AdapterMydeliveryCtypeListBinding(@NonNull LinearLayout rootView,
      @NonNull WLBButtonParent btnBillCount, @NonNull View dividePerson,
      @NonNull LabelImageView lblimgMobile, @NonNull LabelImageView lblimgNavigation,
      @NonNull LinearLayout llRightControl, @NonNull WLBTextViewParent txtAddress,
      @NonNull WLBTextViewParent txtDistance, @NonNull WLBTextViewParent txtFullname,
      @NonNull WLBTextViewParent txtPerson) {
    this.rootView = rootView;
    this.btnBillCount = btnBillCount;
    this.dividePerson = dividePerson;
    this.lblimgMobile = lblimgMobile;
    this.lblimgNavigation = lblimgNavigation;
    this.llRightControl = llRightControl;
    this.txtAddress = txtAddress;
    this.txtDistance = txtDistance;
    this.txtFullname = txtFullname;
    this.txtPerson = txtPerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMydeliveryCtypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // own layout_width and layout_height attributes are dropped until some parent assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMydeliveryCtypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // the parent, which is what bind needs. The parent, when given, still supplies layout params.
    // Attaching is done by hand afterwards, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_mydelivery_ctype_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMydeliveryCtypeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor and reaches the throw, with id still set to
    // the failed lookup. For example, if divide_person is absent, id is R.id.divide_person and the
    // seven later lookups never run.
    missingId: {
      id = R.id.btnBillCount;
      WLBButtonParent btnBillCount = rootView.findViewById(id);
      if (btnBillCount == null) {
        break missingId;
      }

      id = R.id.divide_person;
      View dividePerson = rootView.findViewById(id);
      if (dividePerson == null) {
        break missingId;
      }

      id = R.id.lblimg_mobile;
      LabelImageView lblimgMobile = rootView.findViewById(id);
      if (lblimgMobile == null) {
        break missingId;
      }

      id = R.id.lblimg_navigation;
      LabelImageView lblimgNavigation = rootView.findViewById(id);
      if (lblimgNavigation == null) {
        break missingId;
      }

      id = R.id.ll_right_control;
      LinearLayout llRightControl = rootView.findViewById(id);
      if (llRightControl == null) {
        break missingId;
      }

      id = R.id.txt_address;
      WLBTextViewParent txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_distance;
      WLBTextViewParent txtDistance = rootView.findViewById(id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txt_fullname;
      WLBTextViewParent txtFullname = rootView.findViewById(id);
      if (txtFullname == null) {
        break missingId;
      }

      id = R.id.txt_person;
      WLBTextViewParent txtPerson = rootView.findViewById(id);
      if (txtPerson == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AdapterMydeliveryCtypeListBinding((LinearLayout) rootView, btnBillCount,
          dividePerson, lblimgMobile, lblimgNavigation, llRightControl, txtAddress, txtDistance,
          txtFullname, txtPerson);
    }
    // getResourceName gives the full package:type/entry form, so the message names the exact id
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
