/*
 * Gives typed access to the views of the layout_userdefine layout. The layout holds five numbered
 * groups, 01 to 05, each made of a divider View, a LinearLayout, an EditText and a TextView, plus
 * a comment LinearLayout and EditText. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up every view once and hands them all to the private constructor, so each final field is
 * set once and never changes afterwards. A layout that lacks any of the ids makes bind throw
 * instead of returning a partly filled binding.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

/**
 * Implements ViewBinding so generic code can reach the inflated root through getRoot without
 * knowing this layout's children.
 */
public final class LayoutUserdefineBinding implements ViewBinding {
  /**
   * The inflated layout's top view. bind casts it to LinearLayout only after all child lookups, so
   * a layout with another root class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five divider Views are requested as plain View, so any View subclass carrying these ids is
   * accepted.
   */
  @NonNull
  public final View billTitleDiv01;

  @NonNull
  public final View billTitleDiv02;

  @NonNull
  public final View billTitleDiv03;

  @NonNull
  public final View billTitleDiv04;

  @NonNull
  public final View billTitleDiv05;

  @NonNull
  public final LinearLayout billTitleLlytcomment;

  @NonNull
  public final LinearLayout billTitleLlytcustom01;

  @NonNull
  public final LinearLayout billTitleLlytcustom02;

  @NonNull
  public final LinearLayout billTitleLlytcustom03;

  @NonNull
  public final LinearLayout billTitleLlytcustom04;

  @NonNull
  public final LinearLayout billTitleLlytcustom05;

  /**
   * The comment and custom fields are EditText, so they are editable. The tvUserdefinename fields
   * below are plain TextViews, not EditTexts.
   */
  @NonNull
  public final EditText billTitleTvcomment;

  @NonNull
  public final EditText billTitleTvcustom01;

  @NonNull
  public final EditText billTitleTvcustom02;

  @NonNull
  public final EditText billTitleTvcustom03;

  @NonNull
  public final EditText billTitleTvcustom04;

  @NonNull
  public final EditText billTitleTvcustom05;

  @NonNull
  public final TextView tvUserdefinename01;

  @NonNull
  public final TextView tvUserdefinename02;

  @NonNull
  public final TextView tvUserdefinename03;

  @NonNull
  public final TextView tvUserdefinename04;

  @NonNull
  public final TextView tvUserdefinename05;

  /**
   * Private, so instances come only from bind, which rejects any missing view before calling this
   * constructor.
   */
  private LayoutUserdefineBinding(@NonNull LinearLayout rootView, @NonNull View billTitleDiv01,
      @NonNull View billTitleDiv02, @NonNull View billTitleDiv03, @NonNull View billTitleDiv04,
      @NonNull View billTitleDiv05, @NonNull LinearLayout billTitleLlytcomment,
      @NonNull LinearLayout billTitleLlytcustom01, @NonNull LinearLayout billTitleLlytcustom02,
      @NonNull LinearLayout billTitleLlytcustom03, @NonNull LinearLayout billTitleLlytcustom04,
      @NonNull LinearLayout billTitleLlytcustom05, @NonNull EditText billTitleTvcomment,
      @NonNull EditText billTitleTvcustom01, @NonNull EditText billTitleTvcustom02,
      @NonNull EditText billTitleTvcustom03, @NonNull EditText billTitleTvcustom04,
      @NonNull EditText billTitleTvcustom05, @NonNull TextView tvUserdefinename01,
      @NonNull TextView tvUserdefinename02, @NonNull TextView tvUserdefinename03,
      @NonNull TextView tvUserdefinename04, @NonNull TextView tvUserdefinename05) {
    this.rootView = rootView;
    this.billTitleDiv01 = billTitleDiv01;
    this.billTitleDiv02 = billTitleDiv02;
    this.billTitleDiv03 = billTitleDiv03;
    this.billTitleDiv04 = billTitleDiv04;
    this.billTitleDiv05 = billTitleDiv05;
    this.billTitleLlytcomment = billTitleLlytcomment;
    this.billTitleLlytcustom01 = billTitleLlytcustom01;
    this.billTitleLlytcustom02 = billTitleLlytcustom02;
    this.billTitleLlytcustom03 = billTitleLlytcustom03;
    this.billTitleLlytcustom04 = billTitleLlytcustom04;
    this.billTitleLlytcustom05 = billTitleLlytcustom05;
    this.billTitleTvcomment = billTitleTvcomment;
    this.billTitleTvcustom01 = billTitleTvcustom01;
    this.billTitleTvcustom02 = billTitleTvcustom02;
    this.billTitleTvcustom03 = billTitleTvcustom03;
    this.billTitleTvcustom04 = billTitleTvcustom04;
    this.billTitleTvcustom05 = billTitleTvcustom05;
    this.tvUserdefinename01 = tvUserdefinename01;
    this.tvUserdefinename02 = tvUserdefinename02;
    this.tvUserdefinename03 = tvUserdefinename03;
    this.tvUserdefinename04 = tvUserdefinename04;
    this.tvUserdefinename05 = tvUserdefinename05;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserdefineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params here;
    // they take effect only once the view is placed in a parent elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserdefineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while still
    // returning the inflated root itself; with true, inflate would return the parent, which bind
    // could not use as the root.
    View root = inflater.inflate(R.layout.layout_userdefine, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when attaching, the root is already in the parent
    // by the time bind looks up the children.
    return bind(root);
  }

  @NonNull
  public static LayoutUserdefineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // break leaves the labelled block on the first missing view. The block ends in a return, so
    // control reaches the code after it only when a lookup has failed.
    missingId: {
      // Lookups run in alphabetical order of the ids, and the first null decides the reported id:
      // if both bill_title_div03 and bill_title_tvcustom02 were absent, only bill_title_div03
      // would be named.
      id = R.id.bill_title_div01;
      View billTitleDiv01 = rootView.findViewById(id);
      if (billTitleDiv01 == null) {
        break missingId;
      }

      id = R.id.bill_title_div02;
      View billTitleDiv02 = rootView.findViewById(id);
      if (billTitleDiv02 == null) {
        break missingId;
      }

      id = R.id.bill_title_div03;
      View billTitleDiv03 = rootView.findViewById(id);
      if (billTitleDiv03 == null) {
        break missingId;
      }

      id = R.id.bill_title_div04;
      View billTitleDiv04 = rootView.findViewById(id);
      if (billTitleDiv04 == null) {
        break missingId;
      }

      id = R.id.bill_title_div05;
      View billTitleDiv05 = rootView.findViewById(id);
      if (billTitleDiv05 == null) {
        break missingId;
      }

      id = R.id.bill_title_llytcomment;
      // findViewById searches rootView and its descendants and is generic. A view with this id but
      // a class other than LinearLayout throws ClassCastException on assignment instead of
      // reaching the null check.
      LinearLayout billTitleLlytcomment = rootView.findViewById(id);
      if (billTitleLlytcomment == null) {
        break missingId;
      }

      id = R.id.bill_title_llytcustom01;
      LinearLayout billTitleLlytcustom01 = rootView.findViewById(id);
      if (billTitleLlytcustom01 == null) {
        break missingId;
      }

      id = R.id.bill_title_llytcustom02;
      LinearLayout billTitleLlytcustom02 = rootView.findViewById(id);
      if (billTitleLlytcustom02 == null) {
        break missingId;
      }

      id = R.id.bill_title_llytcustom03;
      LinearLayout billTitleLlytcustom03 = rootView.findViewById(id);
      if (billTitleLlytcustom03 == null) {
        break missingId;
      }

      id = R.id.bill_title_llytcustom04;
      LinearLayout billTitleLlytcustom04 = rootView.findViewById(id);
      if (billTitleLlytcustom04 == null) {
        break missingId;
      }

      id = R.id.bill_title_llytcustom05;
      LinearLayout billTitleLlytcustom05 = rootView.findViewById(id);
      if (billTitleLlytcustom05 == null) {
        break missingId;
      }

      id = R.id.bill_title_tvcomment;
      EditText billTitleTvcomment = rootView.findViewById(id);
      if (billTitleTvcomment == null) {
        break missingId;
      }

      id = R.id.bill_title_tvcustom01;
      EditText billTitleTvcustom01 = rootView.findViewById(id);
      if (billTitleTvcustom01 == null) {
        break missingId;
      }

      id = R.id.bill_title_tvcustom02;
      EditText billTitleTvcustom02 = rootView.findViewById(id);
      if (billTitleTvcustom02 == null) {
        break missingId;
      }

      id = R.id.bill_title_tvcustom03;
      EditText billTitleTvcustom03 = rootView.findViewById(id);
      if (billTitleTvcustom03 == null) {
        break missingId;
      }

      id = R.id.bill_title_tvcustom04;
      EditText billTitleTvcustom04 = rootView.findViewById(id);
      if (billTitleTvcustom04 == null) {
        break missingId;
      }

      id = R.id.bill_title_tvcustom05;
      EditText billTitleTvcustom05 = rootView.findViewById(id);
      if (billTitleTvcustom05 == null) {
        break missingId;
      }

      id = R.id.tv_userdefinename01;
      TextView tvUserdefinename01 = rootView.findViewById(id);
      if (tvUserdefinename01 == null) {
        break missingId;
      }

      id = R.id.tv_userdefinename02;
      TextView tvUserdefinename02 = rootView.findViewById(id);
      if (tvUserdefinename02 == null) {
        break missingId;
      }

      id = R.id.tv_userdefinename03;
      TextView tvUserdefinename03 = rootView.findViewById(id);
      if (tvUserdefinename03 == null) {
        break missingId;
      }

      id = R.id.tv_userdefinename04;
      TextView tvUserdefinename04 = rootView.findViewById(id);
      if (tvUserdefinename04 == null) {
        break missingId;
      }

      id = R.id.tv_userdefinename05;
      TextView tvUserdefinename05 = rootView.findViewById(id);
      if (tvUserdefinename05 == null) {
        break missingId;
      }

      // Reaching this point means all twenty-two lookups succeeded. Only the cast of the root to
      // LinearLayout can still fail.
      return new LayoutUserdefineBinding((LinearLayout) rootView, billTitleDiv01, billTitleDiv02,
          billTitleDiv03, billTitleDiv04, billTitleDiv05, billTitleLlytcomment,
          billTitleLlytcustom01, billTitleLlytcustom02, billTitleLlytcustom03,
          billTitleLlytcustom04, billTitleLlytcustom05, billTitleTvcomment, billTitleTvcustom01,
          billTitleTvcustom02, billTitleTvcustom03, billTitleTvcustom04, billTitleTvcustom05,
          tvUserdefinename01, tvUserdefinename02, tvUserdefinename03, tvUserdefinename04,
          tvUserdefinename05);
    }
    // id still holds the value assigned just before the failing lookup. For a missing
    // bill_title_div03, getResourceName yields a name of the form package:id/bill_title_div03, and
    // the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in this exception rather than a null return, so a caller that gets a
    // binding back can use every field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
