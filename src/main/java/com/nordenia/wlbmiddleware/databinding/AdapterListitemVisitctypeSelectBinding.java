/*
 * Maps the adapter_listitem_visitctype_select row onto typed fields. The row is a LinearLayout
 * root holding a divider view, two LabelImageView views, a LinearLayout and four WLBTextViewParent
 * views. Callers inflate a fresh row or bind an existing one; inflate always ends in bind. bind
 * looks up eight ids in a fixed order and throws on the first one missing, naming it by resource
 * name.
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
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class AdapterListitemVisitctypeSelectBinding implements ViewBinding {
  /**
   * The row's outer view, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts a view of any class with id divide_person. Only its
   * presence is checked.
   */
  @NonNull
  public final View dividePerson;

  /**
   * LabelImageView comes from another module. The assignment in bind throws ClassCastException if
   * the view found under this id is of an unrelated class; the same applies to lblimgNavigation.
   */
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

  private AdapterListitemVisitctypeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull View dividePerson, @NonNull LabelImageView lblimgMobile,
      @NonNull LabelImageView lblimgNavigation, @NonNull LinearLayout llRightControl,
      @NonNull WLBTextViewParent txtAddress, @NonNull WLBTextViewParent txtDistance,
      @NonNull WLBTextViewParent txtFullname, @NonNull WLBTextViewParent txtPerson) {
    this.rootView = rootView;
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
  public static AdapterListitemVisitctypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row stays detached and its root layout params come from no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListitemVisitctypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping the attach flag false lets the layout params be built from
    // the parent. The manual addView below then needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.adapter_listitem_visitctype_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListitemVisitctypeSelectBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its id, so the error path below can report exactly which required
    // view was absent. Order matters: with both txt_address and txt_person missing, only
    // txt_address is reported.
    missingId: {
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

      // Runs only after all eight views were found; the cast of the root to LinearLayout can still
      // throw ClassCastException.
      return new AdapterListitemVisitctypeSelectBinding((LinearLayout) rootView, dividePerson,
          lblimgMobile, lblimgNavigation, llRightControl, txtAddress, txtDistance, txtFullname,
          txtPerson);
    }
    // Example: a missing lblimg_mobile gives a message ending in ":id/lblimg_mobile", built from
    // getResourceName's "package:type/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
