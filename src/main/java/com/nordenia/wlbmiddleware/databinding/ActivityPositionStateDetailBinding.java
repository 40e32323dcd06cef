/*
 * Binds the views of the activity_position_state_detail layout to typed fields, so a screen can
 * fill them without doing its own lookups. Either inflate overload inflates the layout and passes
 * the root to bind. bind finds 33 views by id and hands them, with the root, to the private
 * constructor. The root must be a LinearLayout, and once built, the binding's final fields always
 * point into that one view tree.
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
 * Holds 25 WLBTextViewParent fields and 8 LinearLayout fields, txtTitle1 to txtTitle8. Compared
 * with ActivityPositionStateByptypedetailBinding, this class adds txtName1, txtTitle1, txtBarcode,
 * txtPname and the text-prefixed fields, and lacks txtKfullname, txtPosition, txtQty, txtName9 and
 * txtTitle9.
 */
public final class ActivityPositionStateDetailBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven fields with the text prefix come from ids starting text_. They are separate views
   * from the txt_ ones, so textQty here is a different view from txtQty in the other binding.
   */
  @NonNull
  public final WLBTextViewParent textAddress;

  @NonNull
  public final WLBTextViewParent textCustom1Title;

  @NonNull
  public final WLBTextViewParent textCustom2Title;

  @NonNull
  public final WLBTextViewParent textQty;

  @NonNull
  public final WLBTextViewParent textType;

  @NonNull
  public final WLBTextViewParent textUnit;

  @NonNull
  public final WLBTextViewParent textUserCode;

  @NonNull
  public final WLBTextViewParent txtBarcode;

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

  /**
   * txtName1 through txtName8 are numbered in step with txtTitle1 through txtTitle8, so each title
   * container has a name field with the same number.
   */
  @NonNull
  public final WLBTextViewParent txtName1;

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
  public final WLBTextViewParent txtPname;

  @NonNull
  public final WLBTextViewParent txtProdate;

  @NonNull
  public final WLBTextViewParent txtProducedate;

  @NonNull
  public final WLBTextViewParent txtRowno;

  /**
   * The txtTitle fields are LinearLayout groups, not text views, so callers get only layout-group
   * methods on them.
   */
  @NonNull
  public final LinearLayout txtTitle1;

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

  /**
   * Private, so bind is the only way to get an instance. The parameter order follows bind's lookup
   * order, which is alphabetical by id, and any new view needs a field, a parameter, an assignment
   * and a lookup kept in that order.
   */
  private ActivityPositionStateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull WLBTextViewParent textAddress, @NonNull WLBTextViewParent textCustom1Title,
      @NonNull WLBTextViewParent textCustom2Title, @NonNull WLBTextViewParent textQty,
      @NonNull WLBTextViewParent textType, @NonNull WLBTextViewParent textUnit,
      @NonNull WLBTextViewParent textUserCode, @NonNull WLBTextViewParent txtBarcode,
      @NonNull WLBTextViewParent txtBlockno, @NonNull WLBTextViewParent txtCustome1,
      @NonNull WLBTextViewParent txtCustome2, @NonNull WLBTextViewParent txtCustome3,
      @NonNull WLBTextViewParent txtCustome4, @NonNull WLBTextViewParent txtName1,
      @NonNull WLBTextViewParent txtName2, @NonNull WLBTextViewParent txtName3,
      @NonNull WLBTextViewParent txtName4, @NonNull WLBTextViewParent txtName5,
      @NonNull WLBTextViewParent txtName6, @NonNull WLBTextViewParent txtName7,
      @NonNull WLBTextViewParent txtName8, @NonNull WLBTextViewParent txtPname,
      @NonNull WLBTextViewParent txtProdate, @NonNull WLBTextViewParent txtProducedate,
      @NonNull WLBTextViewParent txtRowno, @NonNull LinearLayout txtTitle1,
      @NonNull LinearLayout txtTitle2, @NonNull LinearLayout txtTitle3,
      @NonNull LinearLayout txtTitle4, @NonNull LinearLayout txtTitle5,
      @NonNull LinearLayout txtTitle6, @NonNull LinearLayout txtTitle7,
      @NonNull LinearLayout txtTitle8) {
    // Stores each argument as given. bind has already ensured none is null, so no check is
    // repeated.
    this.rootView = rootView;
    this.textAddress = textAddress;
    this.textCustom1Title = textCustom1Title;
    this.textCustom2Title = textCustom2Title;
    this.textQty = textQty;
    this.textType = textType;
    this.textUnit = textUnit;
    this.textUserCode = textUserCode;
    this.txtBarcode = txtBarcode;
    this.txtBlockno = txtBlockno;
    this.txtCustome1 = txtCustome1;
    this.txtCustome2 = txtCustome2;
    this.txtCustome3 = txtCustome3;
    this.txtCustome4 = txtCustome4;
    this.txtName1 = txtName1;
    this.txtName2 = txtName2;
    this.txtName3 = txtName3;
    this.txtName4 = txtName4;
    this.txtName5 = txtName5;
    this.txtName6 = txtName6;
    this.txtName7 = txtName7;
    this.txtName8 = txtName8;
    this.txtPname = txtPname;
    this.txtProdate = txtProdate;
    this.txtProducedate = txtProducedate;
    this.txtRowno = txtRowno;
    this.txtTitle1 = txtTitle1;
    this.txtTitle2 = txtTitle2;
    this.txtTitle3 = txtTitle3;
    this.txtTitle4 = txtTitle4;
    this.txtTitle5 = txtTitle5;
    this.txtTitle6 = txtTitle6;
    this.txtTitle7 = txtTitle7;
    this.txtTitle8 = txtTitle8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to the constructor, the same instance on every call.
    return rootView;
  }

  @NonNull
  public static ActivityPositionStateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPositionStateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams; attachment is
    // left to the next step. A null parent combined with attachToParent true makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_position_state_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root is already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPositionStateDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup, skipping the
    // return. For example, if txt_barcode is absent, the seven text_ lookups succeed, id becomes
    // R.id.txt_barcode as the eighth, and the exception names it. When several views are missing,
    // only the first in this order is reported.
    missingId: {
      // findViewById searches rootView and all its descendants, so the ids need not be direct
      // children of the root.
      id = R.id.text_address;
      WLBTextViewParent textAddress = rootView.findViewById(id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_custom1_title;
      WLBTextViewParent textCustom1Title = rootView.findViewById(id);
      if (textCustom1Title == null) {
        break missingId;
      }

      id = R.id.text_custom2_title;
      WLBTextViewParent textCustom2Title = rootView.findViewById(id);
      if (textCustom2Title == null) {
        break missingId;
      }

      id = R.id.text_qty;
      WLBTextViewParent textQty = rootView.findViewById(id);
      if (textQty == null) {
        break missingId;
      }

      id = R.id.text_type;
      WLBTextViewParent textType = rootView.findViewById(id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.text_unit;
      WLBTextViewParent textUnit = rootView.findViewById(id);
      if (textUnit == null) {
        break missingId;
      }

      id = R.id.text_user_code;
      WLBTextViewParent textUserCode = rootView.findViewById(id);
      if (textUserCode == null) {
        break missingId;
      }

      // The txt_ ids follow the text_ ids because text_ sorts before txt_, which keeps the lookup
      // and constructor order alphabetical.
      id = R.id.txt_barcode;
      WLBTextViewParent txtBarcode = rootView.findViewById(id);
      if (txtBarcode == null) {
        break missingId;
      }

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

      id = R.id.txt_name1;
      WLBTextViewParent txtName1 = rootView.findViewById(id);
      if (txtName1 == null) {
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

      id = R.id.txt_pname;
      WLBTextViewParent txtPname = rootView.findViewById(id);
      if (txtPname == null) {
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

      id = R.id.txt_rowno;
      WLBTextViewParent txtRowno = rootView.findViewById(id);
      if (txtRowno == null) {
        break missingId;
      }

      // These lookups assign to LinearLayout. If an id exists on a view of another type, the
      // assignment throws ClassCastException rather than taking the missing-view path.
      id = R.id.txt_title1;
      LinearLayout txtTitle1 = rootView.findViewById(id);
      if (txtTitle1 == null) {
        break missingId;
      }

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

      // Reached only when all 33 lookups returned views. The cast of rootView to LinearLayout
      // throws ClassCastException if the layout's root is of another type.
      return new ActivityPositionStateDetailBinding((LinearLayout) rootView, textAddress,
          textCustom1Title, textCustom2Title, textQty, textType, textUnit, textUserCode, txtBarcode,
          txtBlockno, txtCustome1, txtCustome2, txtCustome3, txtCustome4, txtName1, txtName2,
          txtName3, txtName4, txtName5, txtName6, txtName7, txtName8, txtPname, txtProdate,
          txtProducedate, txtRowno, txtTitle1, txtTitle2, txtTitle3, txtTitle4, txtTitle5,
          txtTitle6, txtTitle7, txtTitle8);
    }
    // getResourceName returns the id in package:type/entry form, for example ending in
    // :id/txt_barcode, which is more useful in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing ensures no caller ever gets a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
