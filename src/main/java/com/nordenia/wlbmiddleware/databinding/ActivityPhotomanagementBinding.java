/*
 * Gives the photo management screen typed access to its fourteen child views: an address button
 * and label, a save button, a comment box, a type selector, six photo picker slots, and the
 * containers around them. inflate builds the layout detached from parent and passes the root to
 * bind. bind looks up each child by id in a fixed order and stops at the first one not found. On
 * success it hands the views to the private constructor, which stores them in public final fields;
 * the holder keeps no other state.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.view.WLBComment;
import com.nordenia.wlbcore.view.wlbbutton.WLBButton;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.patrolshop.view.PhotoChooseItem;

public final class ActivityPhotomanagementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as WLBButtonParent, while btnSave is typed as WLBButton. The element with id
   * btn_getaddress must be assignable to this type, or the assignment from findViewById throws
   * ClassCastException.
   */
  @NonNull
  public final WLBButtonParent btnGetaddress;

  @NonNull
  public final WLBButton btnSave;

  @NonNull
  public final WLBComment comment;

  @NonNull
  public final WLBRowBySelect ctypeSelect;

  /**
   * The six PhotoChooseItem fields are separate slots, one per id, each looked up on its own; a
   * layout missing any of them makes bind throw.
   */
  @NonNull
  public final PhotoChooseItem imgboxCompetitive;

  @NonNull
  public final PhotoChooseItem imgboxDoorheader;

  @NonNull
  public final PhotoChooseItem imgboxGoodsshelves;

  @NonNull
  public final PhotoChooseItem imgboxPoster;

  @NonNull
  public final PhotoChooseItem imgboxPromotional;

  @NonNull
  public final PhotoChooseItem imgboxStack;

  @NonNull
  public final LinearLayout llGetaddress;

  @NonNull
  public final RelativeLayout rlContentview;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final WLBTextViewParent tvAddress;

  /**
   * Parameter order must match the argument order of the call in bind. Six parameters share the
   * PhotoChooseItem type and several others share layout types, so a reordering would swap views
   * without any compile error.
   */
  private ActivityPhotomanagementBinding(@NonNull RelativeLayout rootView,
      @NonNull WLBButtonParent btnGetaddress, @NonNull WLBButton btnSave,
      @NonNull WLBComment comment, @NonNull WLBRowBySelect ctypeSelect,
      @NonNull PhotoChooseItem imgboxCompetitive, @NonNull PhotoChooseItem imgboxDoorheader,
      @NonNull PhotoChooseItem imgboxGoodsshelves, @NonNull PhotoChooseItem imgboxPoster,
      @NonNull PhotoChooseItem imgboxPromotional, @NonNull PhotoChooseItem imgboxStack,
      @NonNull LinearLayout llGetaddress, @NonNull RelativeLayout rlContentview,
      @NonNull ScrollView sv, @NonNull WLBTextViewParent tvAddress) {
    this.rootView = rootView;
    this.btnGetaddress = btnGetaddress;
    this.btnSave = btnSave;
    this.comment = comment;
    this.ctypeSelect = ctypeSelect;
    this.imgboxCompetitive = imgboxCompetitive;
    this.imgboxDoorheader = imgboxDoorheader;
    this.imgboxGoodsshelves = imgboxGoodsshelves;
    this.imgboxPoster = imgboxPoster;
    this.imgboxPromotional = imgboxPromotional;
    this.imgboxStack = imgboxStack;
    this.llGetaddress = llGetaddress;
    this.rlContentview = rlContentview;
    this.sv = sv;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotomanagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotomanagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent's layout params still apply. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_photomanagement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotomanagementBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the error path can name the view whose lookup failed.
    int id;
    // Fourteen lookups run in field order, and a null result breaks out before the return. For
    // example, if imgbox_poster is absent, the first seven lookups succeed and id stays
    // R.id.imgbox_poster.
    missingId: {
      id = R.id.btn_getaddress;
      WLBButtonParent btnGetaddress = rootView.findViewById(id);
      if (btnGetaddress == null) {
        break missingId;
      }

      id = R.id.btn_save;
      WLBButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.comment;
      WLBComment comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.ctype_select;
      WLBRowBySelect ctypeSelect = rootView.findViewById(id);
      if (ctypeSelect == null) {
        break missingId;
      }

      id = R.id.imgbox_competitive;
      // findViewById searches the whole subtree under the root, so these views may sit at any
      // depth.
      PhotoChooseItem imgboxCompetitive = rootView.findViewById(id);
      if (imgboxCompetitive == null) {
        break missingId;
      }

      id = R.id.imgbox_doorheader;
      PhotoChooseItem imgboxDoorheader = rootView.findViewById(id);
      if (imgboxDoorheader == null) {
        break missingId;
      }

      id = R.id.imgbox_goodsshelves;
      PhotoChooseItem imgboxGoodsshelves = rootView.findViewById(id);
      if (imgboxGoodsshelves == null) {
        break missingId;
      }

      id = R.id.imgbox_poster;
      PhotoChooseItem imgboxPoster = rootView.findViewById(id);
      if (imgboxPoster == null) {
        break missingId;
      }

      id = R.id.imgbox_promotional;
      PhotoChooseItem imgboxPromotional = rootView.findViewById(id);
      if (imgboxPromotional == null) {
        break missingId;
      }

      id = R.id.imgbox_stack;
      PhotoChooseItem imgboxStack = rootView.findViewById(id);
      if (imgboxStack == null) {
        break missingId;
      }

      id = R.id.ll_getaddress;
      LinearLayout llGetaddress = rootView.findViewById(id);
      if (llGetaddress == null) {
        break missingId;
      }

      id = R.id.rl_contentview;
      RelativeLayout rlContentview = rootView.findViewById(id);
      if (rlContentview == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = rootView.findViewById(id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_address;
      WLBTextViewParent tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      // Reached only when every lookup is non-null. The root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new ActivityPhotomanagementBinding((RelativeLayout) rootView, btnGetaddress, btnSave,
          comment, ctypeSelect, imgboxCompetitive, imgboxDoorheader, imgboxGoodsshelves,
          imgboxPoster, imgboxPromotional, imgboxStack, llGetaddress, rlContentview, sv, tvAddress);
    }
    // The resource name of the missing id goes into the message, and the failure is reported as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
