/*
 * Binds the views of the activity_position_state_byptypedetail layout to typed fields, so callers
 * can reach them without doing their own lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind can also be called on a tree that was inflated elsewhere. It finds
 * 27 views by id and passes them, with the root, to the private constructor. The root must be a
 * LinearLayout, and every field is final and set once, so a binding stays tied to the single view
 * tree it was built from.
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

/**
 * Holds 19 WLBTextViewParent fields and 8 LinearLayout fields, txtTitle2 to txtTitle9. There is no
 * txtName1 or txtTitle1 here, so code shared with ActivityPositionStateDetailBinding cannot assume
 * those fields exist.
 */
public final class ActivityPositionStateByptypedetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Callers read the public fields directly. None of them can be null on an instance, because the
   * only constructor call comes from bind after every lookup has succeeded.
   */
  @NonNull
  public final WLBTextViewParent txtBlockno;

  @NonNull
  public final WLBTextViewParent txtCustome1;

  @NonNull
  public final WLBTextViewParent txtCustome2;

  @NonNull
  public final WLBTextViewParent txtCustome3;

  @NonNull
  public final WLBTextViewParent txtCustome4;

  @NonNull
  public final WLBTextViewParent txtKfullname;

  @NonNull
  public final WLBTextViewParent txtName2;

  @NonNull
  public final WLBTextViewParent txtName3;

  @NonNull
  public final WLBTextViewParent txtName4;

  @NonNull
  public final WLBTextViewParent txtName5;

  @NonNull
  public final WLBTextViewParent txtName6;

  @NonNull
  public final WLBTextViewParent txtName7;

  @NonNull
  public final WLBTextViewParent txtName8;

  @NonNull
  public final WLBTextViewParent txtName9;

  @NonNull
  public final WLBTextViewParent txtPosition;

  @NonNull
  public final WLBTextViewParent txtProdate;

  @NonNull
  public final WLBTextViewParent txtProducedate;

  @NonNull
  public final WLBTextViewParent txtQty;

  @NonNull
  public final WLBTextViewParent txtRowno;

  /**
   * The txtTitle fields are typed LinearLayout, unlike the other txt fields, so callers get only
   * layout-group methods on them and no WLBTextViewParent methods.
   */
  @NonNull
  public final LinearLayout txtTitle2;

  @NonNull
  public final LinearLayout txtTitle3;

  @NonNull
  public final LinearLayout txtTitle4;

  @NonNull
  public final LinearLayout txtTitle5;

  @NonNull
  public final LinearLayout txtTitle6;

  @NonNull
  public final LinearLayout txtTitle7;

  @NonNull
  public final LinearLayout txtTitle8;

  @NonNull
  public final LinearLayout txtTitle9;

  /**
   * Private, and takes its arguments in the order bind passes them, which is alphabetical by id.
   * Adding a view means adding a field, a parameter here, an assignment and a lookup in bind.
   */
  private ActivityPositionStateByptypedetailBinding(@NonNull LinearLayout rootView,
      @NonNull WLBTextViewParent txtBlockno, @NonNull WLBTextViewParent txtCustome1,
      @NonNull WLBTextViewParent txtCustome2, @NonNull WLBTextViewParent txtCustome3,
      @NonNull WLBTextViewParent txtCustome4, @NonNull WLBTextViewParent txtKfullname,
      @NonNull WLBTextViewParent txtName2, @NonNull WLBTextViewParent txtName3,
      @NonNull WLBTextViewParent txtName4, @NonNull WLBTextViewParent txtName5,
      @NonNull WLBTextViewParent txtName6, @NonNull WLBTextViewParent txtName7,
      @NonNull WLBTextViewParent txtName8, @NonNull WLBTextViewParent txtName9,
      @NonNull WLBTextViewParent txtPosition, @NonNull WLBTextViewParent txtProdate,
      @NonNull WLBTextViewParent txtProducedate, @NonNull WLBTextViewParent txtQty,
      @NonNull WLBTextViewParent txtRowno, @NonNull LinearLayout txtTitle2,
      @NonNull LinearLayout txtTitle3, @NonNull LinearLayout txtTitle4,
      @NonNull LinearLayout txtTitle5, @NonNull LinearLayout txtTitle6,
      @NonNull LinearLayout txtTitle7, @NonNull LinearLayout txtTitle8,
      @NonNull LinearLayout txtTitle9) {
    // Plain field copies. No null check is repeated here because bind has already rejected a null
    // for each argument.
    this.rootView = rootView;
    this.txtBlockno = txtBlockno;
    this.txtCustome1 = txtCustome1;
    this.txtCustome2 = txtCustome2;
    this.txtCustome3 = txtCustome3;
    this.txtCustome4 = txtCustome4;
    this.txtKfullname = txtKfullname;
    this.txtName2 = txtName2;
    this.txtName3 = txtName3;
    this.txtName4 = txtName4;
    this.txtName5 = txtName5;
    this.txtName6 = txtName6;
    this.txtName7 = txtName7;
    this.txtName8 = txtName8;
    this.txtName9 = txtName9;
    this.txtPosition = txtPosition;
    this.txtProdate = txtProdate;
    this.txtProducedate = txtProducedate;
    this.txtQty = txtQty;
    this.txtRowno = txtRowno;
    this.txtTitle2 = txtTitle2;
    this.txtTitle3 = txtTitle3;
    this.txtTitle4 = txtTitle4;
    this.txtTitle5 = txtTitle5;
    this.txtTitle6 = txtTitle6;
    this.txtTitle7 = txtTitle7;
    this.txtTitle8 = txtTitle8;
    this.txtTitle9 = txtTitle9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call: the view that inflate produced, or the one
    // passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityPositionStateByptypedetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build LayoutParams for the root, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPositionStateByptypedetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams suited to parent while
    // leaving attachment to the next step. parent must be non-null whenever attachToParent is
    // true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_position_state_byptypedetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing, the exception is thrown when the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPositionStateByptypedetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // break missingId jumps past the return to the lines after the block, with id still holding
    // the lookup that failed. For example, if txt_name5 is absent, the first nine lookups succeed,
    // id is set to R.id.txt_name5 and the check breaks out, so later views are never searched and
    // the exception names txt_name5.
    missingId: {
      // findViewById checks rootView itself and all its descendants, so each id may sit on the
      // root or anywhere below it.
      id = R.id.txt_blockno;
      WLBTextViewParent txtBlockno = rootView.findViewById(id);
      if (txtBlockno == null) {
        break missingId;
      }

      id = R.id.txt_custome1;
      WLBTextViewParent txtCustome1 = rootView.findViewById(id);
      if (txtCustome1 == null) {
        break missingId;
      }

      id = R.id.txt_custome2;
      WLBTextViewParent txtCustome2 = rootView.findViewById(id);
      if (txtCustome2 == null) {
        break missingId;
      }

      id = R.id.txt_custome3;
      WLBTextViewParent txtCustome3 = rootView.findViewById(id);
      if (txtCustome3 == null) {
        break missingId;
      }

      id = R.id.txt_custome4;
      WLBTextViewParent txtCustome4 = rootView.findViewById(id);
      if (txtCustome4 == null) {
        break missingId;
      }

      id = R.id.txt_kfullname;
      WLBTextViewParent txtKfullname = rootView.findViewById(id);
      if (txtKfullname == null) {
        break missingId;
      }

      id = R.id.txt_name2;
      WLBTextViewParent txtName2 = rootView.findViewById(id);
      if (txtName2 == null) {
        break missingId;
      }

      id = R.id.txt_name3;
      WLBTextViewParent txtName3 = rootView.findViewById(id);
      if (txtName3 == null) {
        break missingId;
      }

      id = R.id.txt_name4;
      WLBTextViewParent txtName4 = rootView.findViewById(id);
      if (txtName4 == null) {
        break missingId;
      }

      id = R.id.txt_name5;
      WLBTextViewParent txtName5 = rootView.findViewById(id);
      if (txtName5 == null) {
        break missingId;
      }

      id = R.id.txt_name6;
      WLBTextViewParent txtName6 = rootView.findViewById(id);
      if (txtName6 == null) {
        break missingId;
      }

      id = R.id.txt_name7;
      WLBTextViewParent txtName7 = rootView.findViewById(id);
      if (txtName7 == null) {
        break missingId;
      }

      id = R.id.txt_name8;
      WLBTextViewParent txtName8 = rootView.findViewById(id);
      if (txtName8 == null) {
        break missingId;
      }

      id = R.id.txt_name9;
      WLBTextViewParent txtName9 = rootView.findViewById(id);
      if (txtName9 == null) {
        break missingId;
      }

      id = R.id.txt_position;
      WLBTextViewParent txtPosition = rootView.findViewById(id);
      if (txtPosition == null) {
        break missingId;
      }

      id = R.id.txt_prodate;
      WLBTextViewParent txtProdate = rootView.findViewById(id);
      if (txtProdate == null) {
        break missingId;
      }

      id = R.id.txt_producedate;
      WLBTextViewParent txtProducedate = rootView.findViewById(id);
      if (txtProducedate == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      WLBTextViewParent txtQty = rootView.findViewById(id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txt_rowno;
      WLBTextViewParent txtRowno = rootView.findViewById(id);
      if (txtRowno == null) {
        break missingId;
      }

      // From here the lookups are assigned to LinearLayout. An id found on a view of another class
      // fails that typed assignment with ClassCastException instead of producing the missing-view
      // message.
      id = R.id.txt_title2;
      LinearLayout txtTitle2 = rootView.findViewById(id);
      if (txtTitle2 == null) {
        break missingId;
      }

      id = R.id.txt_title3;
      LinearLayout txtTitle3 = rootView.findViewById(id);
      if (txtTitle3 == null) {
        break missingId;
      }

      id = R.id.txt_title4;
      LinearLayout txtTitle4 = rootView.findViewById(id);
      if (txtTitle4 == null) {
        break missingId;
      }

      id = R.id.txt_title5;
      LinearLayout txtTitle5 = rootView.findViewById(id);
      if (txtTitle5 == null) {
        break missingId;
      }

      id = R.id.txt_title6;
      LinearLayout txtTitle6 = rootView.findViewById(id);
      if (txtTitle6 == null) {
        break missingId;
      }

      id = R.id.txt_title7;
      LinearLayout txtTitle7 = rootView.findViewById(id);
      if (txtTitle7 == null) {
        break missingId;
      }

      id = R.id.txt_title8;
      LinearLayout txtTitle8 = rootView.findViewById(id);
      if (txtTitle8 == null) {
        break missingId;
      }

      id = R.id.txt_title9;
      LinearLayout txtTitle9 = rootView.findViewById(id);
      if (txtTitle9 == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all 27 lookups pass, so a root of another type
      // throws ClassCastException here rather than NullPointerException.
      return new ActivityPositionStateByptypedetailBinding((LinearLayout) rootView, txtBlockno,
          txtCustome1, txtCustome2, txtCustome3, txtCustome4, txtKfullname, txtName2, txtName3,
          txtName4, txtName5, txtName6, txtName7, txtName8, txtName9, txtPosition, txtProdate,
          txtProducedate, txtQty, txtRowno, txtTitle2, txtTitle3, txtTitle4, txtTitle5, txtTitle6,
          txtTitle7, txtTitle8, txtTitle9);
    }
    // getResourceName gives the full name in package:type/entry form, ending for example in
    // :id/txt_name5, so the message points to the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
