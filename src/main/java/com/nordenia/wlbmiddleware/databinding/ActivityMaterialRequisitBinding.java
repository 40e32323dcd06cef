/*
 * Provides typed references to sixteen views of a LinearLayout-rooted layout: a bottom view, a
 * full-name view, position and property text views, and four groups of three text views named ini,
 * curradd, currdec and balance. Each group has a left name, a left value and a right view. inflate
 * inflates without attaching, adds the root to parent when asked and delegates to bind. bind
 * performs the sixteen lookups in a fixed order, stops at the first missing view and throws a
 * NullPointerException naming that id; only a complete set reaches the constructor.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewLess;
import com.nordenia.wlbmiddleware.R;

public final class ActivityMaterialRequisitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the element with id bottomView may be of any view class.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView txtPosition;

  /**
   * Declared as WLBTextViewLess, so the layout must use that class for id txtProp.
   */
  @NonNull
  public final WLBTextViewLess txtProp;

  /**
   * Each of the four groups has the same three TextViews, leftname, leftvalue and right, and bind
   * looks them up in that order within each group.
   */
  @NonNull
  public final TextView txtbalanceleftname;

  @NonNull
  public final TextView txtbalanceleftvalue;

  @NonNull
  public final TextView txtbalanceright;

  @NonNull
  public final TextView txtcurraddleftname;

  @NonNull
  public final TextView txtcurraddleftvalue;

  @NonNull
  public final TextView txtcurraddright;

  @NonNull
  public final TextView txtcurrdecleftname;

  @NonNull
  public final TextView txtcurrdecleftvalue;

  @NonNull
  public final TextView txtcurrdecright;

  @NonNull
  public final WLBTextViewDark txtfullname;

  @NonNull
  public final TextView txtinileftname;

  @NonNull
  public final TextView txtinileftvalue;

  @NonNull
  public final TextView txtiniright;

  /**
   * Private and called only from bind after all sixteen lookups succeed, so every field it sets is
   * non-null.
   */
  private ActivityMaterialRequisitBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomView, @NonNull TextView txtPosition,
      @NonNull WLBTextViewLess txtProp, @NonNull TextView txtbalanceleftname,
      @NonNull TextView txtbalanceleftvalue, @NonNull TextView txtbalanceright,
      @NonNull TextView txtcurraddleftname, @NonNull TextView txtcurraddleftvalue,
      @NonNull TextView txtcurraddright, @NonNull TextView txtcurrdecleftname,
      @NonNull TextView txtcurrdecleftvalue, @NonNull TextView txtcurrdecright,
      @NonNull WLBTextViewDark txtfullname, @NonNull TextView txtinileftname,
      @NonNull TextView txtinileftvalue, @NonNull TextView txtiniright) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.txtPosition = txtPosition;
    this.txtProp = txtProp;
    this.txtbalanceleftname = txtbalanceleftname;
    this.txtbalanceleftvalue = txtbalanceleftvalue;
    this.txtbalanceright = txtbalanceright;
    this.txtcurraddleftname = txtcurraddleftname;
    this.txtcurraddleftvalue = txtcurraddleftvalue;
    this.txtcurraddright = txtcurraddright;
    this.txtcurrdecleftname = txtcurrdecleftname;
    this.txtcurrdecleftvalue = txtcurrdecleftvalue;
    this.txtcurrdecright = txtcurrdecright;
    this.txtfullname = txtfullname;
    this.txtinileftname = txtinileftname;
    this.txtinileftvalue = txtinileftvalue;
    this.txtiniright = txtiniright;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialRequisitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the result is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialRequisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_material_requisit, parent, false);
    // A true attachToParent requires a non-null parent; the root is added only after inflation,
    // which was done with attachToRoot false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialRequisitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Worked example: with txtProp absent, bottomView and txtPosition are found, id is set to
      // R.id.txtProp, the lookup returns null, and the break skips the remaining thirteen lookups
      // and the constructor.
      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.txtPosition;
      TextView txtPosition = rootView.findViewById(id);
      if (txtPosition == null) {
        break missingId;
      }

      id = R.id.txtProp;
      // A view with this id but of another class makes this assignment throw ClassCastException
      // rather than take the missing-id path.
      WLBTextViewLess txtProp = rootView.findViewById(id);
      if (txtProp == null) {
        break missingId;
      }

      id = R.id.txtbalanceleftname;
      TextView txtbalanceleftname = rootView.findViewById(id);
      if (txtbalanceleftname == null) {
        break missingId;
      }

      id = R.id.txtbalanceleftvalue;
      TextView txtbalanceleftvalue = rootView.findViewById(id);
      if (txtbalanceleftvalue == null) {
        break missingId;
      }

      id = R.id.txtbalanceright;
      TextView txtbalanceright = rootView.findViewById(id);
      if (txtbalanceright == null) {
        break missingId;
      }

      id = R.id.txtcurraddleftname;
      TextView txtcurraddleftname = rootView.findViewById(id);
      if (txtcurraddleftname == null) {
        break missingId;
      }

      id = R.id.txtcurraddleftvalue;
      TextView txtcurraddleftvalue = rootView.findViewById(id);
      if (txtcurraddleftvalue == null) {
        break missingId;
      }

      id = R.id.txtcurraddright;
      TextView txtcurraddright = rootView.findViewById(id);
      if (txtcurraddright == null) {
        break missingId;
      }

      id = R.id.txtcurrdecleftname;
      TextView txtcurrdecleftname = rootView.findViewById(id);
      if (txtcurrdecleftname == null) {
        break missingId;
      }

      id = R.id.txtcurrdecleftvalue;
      TextView txtcurrdecleftvalue = rootView.findViewById(id);
      if (txtcurrdecleftvalue == null) {
        break missingId;
      }

      id = R.id.txtcurrdecright;
      TextView txtcurrdecright = rootView.findViewById(id);
      if (txtcurrdecright == null) {
        break missingId;
      }

      id = R.id.txtfullname;
      // The same class check applies to txtfullname with WLBTextViewDark.
      WLBTextViewDark txtfullname = rootView.findViewById(id);
      if (txtfullname == null) {
        break missingId;
      }

      id = R.id.txtinileftname;
      TextView txtinileftname = rootView.findViewById(id);
      if (txtinileftname == null) {
        break missingId;
      }

      id = R.id.txtinileftvalue;
      TextView txtinileftvalue = rootView.findViewById(id);
      if (txtinileftvalue == null) {
        break missingId;
      }

      id = R.id.txtiniright;
      TextView txtiniright = rootView.findViewById(id);
      if (txtiniright == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ActivityMaterialRequisitBinding((LinearLayout) rootView, bottomView, txtPosition,
          txtProp, txtbalanceleftname, txtbalanceleftvalue, txtbalanceright, txtcurraddleftname,
          txtcurraddleftvalue, txtcurraddright, txtcurrdecleftname, txtcurrdecleftvalue,
          txtcurrdecright, txtfullname, txtinileftname, txtinileftvalue, txtiniright);
    }
    // Converts the failing id to its resource name for the message, since the raw integer would
    // not identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
