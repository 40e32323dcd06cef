/*
 * Binds the layout_visitctype_view_head view tree, whose root is a RelativeLayout, to nine public
 * final fields: three ImageView, one LinearLayout and five WLBTextViewParent children. Callers get
 * a binding from an inflate overload or from bind on an existing tree; in both cases bind does the
 * nine lookups in field order and builds the binding only when all succeed. getRoot returns the
 * RelativeLayout type itself, so callers need no cast.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class LayoutVisitctypeViewHeadBinding implements ViewBinding {
  /**
   * Held as RelativeLayout, matching the cast in bind; a layout whose root is of another type
   * fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ctypeHeadPicture;

  @NonNull
  public final ImageView imgArrivesignError;

  @NonNull
  public final ImageView imgLeavesignError;

  @NonNull
  public final LinearLayout llNavTitle;

  @NonNull
  public final WLBTextViewParent textCfullname;

  @NonNull
  public final WLBTextViewParent txtArrivesignDate;

  @NonNull
  public final WLBTextViewParent txtLeaveDate;

  @NonNull
  public final WLBTextViewParent txtOnlinestoreTime;

  @NonNull
  public final WLBTextViewParent txtVisitctypeOperatorname;

  private LayoutVisitctypeViewHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ctypeHeadPicture, @NonNull ImageView imgArrivesignError,
      @NonNull ImageView imgLeavesignError, @NonNull LinearLayout llNavTitle,
      @NonNull WLBTextViewParent textCfullname, @NonNull WLBTextViewParent txtArrivesignDate,
      @NonNull WLBTextViewParent txtLeaveDate, @NonNull WLBTextViewParent txtOnlinestoreTime,
      @NonNull WLBTextViewParent txtVisitctypeOperatorname) {
    this.rootView = rootView;
    this.ctypeHeadPicture = ctypeHeadPicture;
    this.imgArrivesignError = imgArrivesignError;
    this.imgLeavesignError = imgLeavesignError;
    this.llNavTitle = llNavTitle;
    this.textCfullname = textCfullname;
    this.txtArrivesignDate = txtArrivesignDate;
    this.txtLeaveDate = txtLeaveDate;
    this.txtOnlinestoreTime = txtOnlinestoreTime;
    this.txtVisitctypeOperatorname = txtVisitctypeOperatorname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVisitctypeViewHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVisitctypeViewHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout root; with a parent given, that root still
    // gets layout params suited to the parent.
    View root = inflater.inflate(R.layout.layout_visitctype_view_head, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVisitctypeViewHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks out with id still set to the view just searched, so the exception
    // names exactly that one; views after it are not looked up.
    missingId: {
      id = R.id.ctype_head_picture;
      ImageView ctypeHeadPicture = rootView.findViewById(id);
      if (ctypeHeadPicture == null) {
        break missingId;
      }

      id = R.id.img_arrivesign_error;
      ImageView imgArrivesignError = rootView.findViewById(id);
      if (imgArrivesignError == null) {
        break missingId;
      }

      id = R.id.img_leavesign_error;
      ImageView imgLeavesignError = rootView.findViewById(id);
      if (imgLeavesignError == null) {
        break missingId;
      }

      // llNavTitle is looked up as a LinearLayout; a view with this id of another class makes the
      // assignment throw ClassCastException.
      id = R.id.ll_nav_title;
      LinearLayout llNavTitle = rootView.findViewById(id);
      if (llNavTitle == null) {
        break missingId;
      }

      id = R.id.text_cfullname;
      WLBTextViewParent textCfullname = rootView.findViewById(id);
      if (textCfullname == null) {
        break missingId;
      }

      id = R.id.txt_arrivesign_date;
      WLBTextViewParent txtArrivesignDate = rootView.findViewById(id);
      if (txtArrivesignDate == null) {
        break missingId;
      }

      id = R.id.txt_leave_date;
      WLBTextViewParent txtLeaveDate = rootView.findViewById(id);
      if (txtLeaveDate == null) {
        break missingId;
      }

      id = R.id.txt_onlinestore_time;
      WLBTextViewParent txtOnlinestoreTime = rootView.findViewById(id);
      if (txtOnlinestoreTime == null) {
        break missingId;
      }

      id = R.id.txt_visitctype_operatorname;
      WLBTextViewParent txtVisitctypeOperatorname = rootView.findViewById(id);
      if (txtVisitctypeOperatorname == null) {
        break missingId;
      }

      return new LayoutVisitctypeViewHeadBinding((RelativeLayout) rootView, ctypeHeadPicture,
          imgArrivesignError, imgLeavesignError, llNavTitle, textCfullname, txtArrivesignDate,
          txtLeaveDate, txtOnlinestoreTime, txtVisitctypeOperatorname);
    }
    // Example: if ctype_head_picture and img_arrivesign_error are found but img_leavesign_error is
    // not, id is R.id.img_leavesign_error, and getResourceName turns it into the full resource
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
