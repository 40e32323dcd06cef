/*
 * Holds typed references to the views of the activity_ptype_add layout, so callers can reach each
 * view without their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind resolves twenty-one child IDs in a fixed order and passes them, with the root, to
 * the private constructor. bind can also be called directly on a tree that is already inflated.
 * Every reference is final and set once, so a binding reflects one view tree for its whole life. A
 * missing ID stops binding with an exception instead of leaving a null field.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.view.photochooser.LCCImageBox;

public final class ActivityPtypeAddBinding implements ViewBinding {
  /**
   * The top of the bound tree, kept private and exposed through getRoot. bind casts it to
   * LinearLayout, so the layout's outermost element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ptypeAddBarcode;

  @NonNull
  public final EditText ptypeAddComment;

  @NonNull
  public final TextView ptypeAddEditBrand;

  @NonNull
  public final EditText ptypeAddEditUnit;

  @NonNull
  public final EditText ptypeAddFullname;

  @NonNull
  public final ImageView ptypeAddImgBarcode;

  @NonNull
  public final ImageView ptypeAddImgBrand;

  @NonNull
  public final ImageView ptypeAddImgClassify;

  /**
   * The one field whose type comes from outside the platform and this package. bind finds it by ID
   * and casts it like the others, so the layout element with this ID must be of that type.
   */
  @NonNull
  public final LCCImageBox ptypeAddImgbox;

  @NonNull
  public final TextView ptypeAddLabelBarcode;

  @NonNull
  public final TextView ptypeAddLabelBrand;

  @NonNull
  public final TextView ptypeAddLabelClassify;

  @NonNull
  public final EditText ptypeAddName;

  @NonNull
  public final RelativeLayout ptypeAddRlBrand;

  @NonNull
  public final RelativeLayout ptypeAddRlClassify;

  @NonNull
  public final EditText ptypeAddStandard;

  @NonNull
  public final TextView ptypeAddTxtClassify;

  @NonNull
  public final EditText ptypeAddType;

  @NonNull
  public final EditText ptypeAddUsercode;

  @NonNull
  public final RelativeLayout relativeProps;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * It only stores the references and checks nothing further.
   */
  private ActivityPtypeAddBinding(@NonNull LinearLayout rootView,
      @NonNull EditText ptypeAddBarcode, @NonNull EditText ptypeAddComment,
      @NonNull TextView ptypeAddEditBrand, @NonNull EditText ptypeAddEditUnit,
      @NonNull EditText ptypeAddFullname, @NonNull ImageView ptypeAddImgBarcode,
      @NonNull ImageView ptypeAddImgBrand, @NonNull ImageView ptypeAddImgClassify,
      @NonNull LCCImageBox ptypeAddImgbox, @NonNull TextView ptypeAddLabelBarcode,
      @NonNull TextView ptypeAddLabelBrand, @NonNull TextView ptypeAddLabelClassify,
      @NonNull EditText ptypeAddName, @NonNull RelativeLayout ptypeAddRlBrand,
      @NonNull RelativeLayout ptypeAddRlClassify, @NonNull EditText ptypeAddStandard,
      @NonNull TextView ptypeAddTxtClassify, @NonNull EditText ptypeAddType,
      @NonNull EditText ptypeAddUsercode, @NonNull RelativeLayout relativeProps,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.ptypeAddBarcode = ptypeAddBarcode;
    this.ptypeAddComment = ptypeAddComment;
    this.ptypeAddEditBrand = ptypeAddEditBrand;
    this.ptypeAddEditUnit = ptypeAddEditUnit;
    this.ptypeAddFullname = ptypeAddFullname;
    this.ptypeAddImgBarcode = ptypeAddImgBarcode;
    this.ptypeAddImgBrand = ptypeAddImgBrand;
    this.ptypeAddImgClassify = ptypeAddImgClassify;
    this.ptypeAddImgbox = ptypeAddImgbox;
    this.ptypeAddLabelBarcode = ptypeAddLabelBarcode;
    this.ptypeAddLabelBrand = ptypeAddLabelBrand;
    this.ptypeAddLabelClassify = ptypeAddLabelClassify;
    this.ptypeAddName = ptypeAddName;
    this.ptypeAddRlBrand = ptypeAddRlBrand;
    this.ptypeAddRlClassify = ptypeAddRlClassify;
    this.ptypeAddStandard = ptypeAddStandard;
    this.ptypeAddTxtClassify = ptypeAddTxtClassify;
    this.ptypeAddType = ptypeAddType;
    this.ptypeAddUsercode = ptypeAddUsercode;
    this.relativeProps = relativeProps;
    this.scrollView = scrollView;
  }

  /**
   * Returns the same root object bind received, typed as LinearLayout rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment, so the layout's root
   * gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityPtypeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPtypeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters suited to
    // that parent, while leaving the attach step to the explicit addView below. attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ptype_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an ID is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPtypeAddBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves the block, id still
    // holds the ID that failed. The return inside is reached only when all twenty-one lookups
    // succeed. Example: if the layout lacks ptype_add_comment, the barcode lookup passes, id
    // becomes the comment ID, its lookup returns null, and the exception below names
    // ptype_add_comment.
    missingId: {
      id = R.id.ptype_add_barcode;
      // findViewById searches rootView and its descendants, and its generic result is cast to the
      // declared type. An element with this ID but of another class therefore fails with
      // ClassCastException rather than the missing-ID error.
      EditText ptypeAddBarcode = rootView.findViewById(id);
      if (ptypeAddBarcode == null) {
        break missingId;
      }

      id = R.id.ptype_add_comment;
      EditText ptypeAddComment = rootView.findViewById(id);
      if (ptypeAddComment == null) {
        break missingId;
      }

      id = R.id.ptype_add_edit_brand;
      TextView ptypeAddEditBrand = rootView.findViewById(id);
      if (ptypeAddEditBrand == null) {
        break missingId;
      }

      id = R.id.ptype_add_edit_unit;
      EditText ptypeAddEditUnit = rootView.findViewById(id);
      if (ptypeAddEditUnit == null) {
        break missingId;
      }

      id = R.id.ptype_add_fullname;
      EditText ptypeAddFullname = rootView.findViewById(id);
      if (ptypeAddFullname == null) {
        break missingId;
      }

      id = R.id.ptype_add_img_barcode;
      ImageView ptypeAddImgBarcode = rootView.findViewById(id);
      if (ptypeAddImgBarcode == null) {
        break missingId;
      }

      id = R.id.ptype_add_img_brand;
      ImageView ptypeAddImgBrand = rootView.findViewById(id);
      if (ptypeAddImgBrand == null) {
        break missingId;
      }

      id = R.id.ptype_add_img_classify;
      ImageView ptypeAddImgClassify = rootView.findViewById(id);
      if (ptypeAddImgClassify == null) {
        break missingId;
      }

      id = R.id.ptype_add_imgbox;
      LCCImageBox ptypeAddImgbox = rootView.findViewById(id);
      if (ptypeAddImgbox == null) {
        break missingId;
      }

      id = R.id.ptype_add_label_barcode;
      TextView ptypeAddLabelBarcode = rootView.findViewById(id);
      if (ptypeAddLabelBarcode == null) {
        break missingId;
      }

      id = R.id.ptype_add_label_brand;
      TextView ptypeAddLabelBrand = rootView.findViewById(id);
      if (ptypeAddLabelBrand == null) {
        break missingId;
      }

      id = R.id.ptype_add_label_classify;
      TextView ptypeAddLabelClassify = rootView.findViewById(id);
      if (ptypeAddLabelClassify == null) {
        break missingId;
      }

      id = R.id.ptype_add_name;
      EditText ptypeAddName = rootView.findViewById(id);
      if (ptypeAddName == null) {
        break missingId;
      }

      id = R.id.ptype_add_rl_brand;
      RelativeLayout ptypeAddRlBrand = rootView.findViewById(id);
      if (ptypeAddRlBrand == null) {
        break missingId;
      }

      id = R.id.ptype_add_rl_classify;
      RelativeLayout ptypeAddRlClassify = rootView.findViewById(id);
      if (ptypeAddRlClassify == null) {
        break missingId;
      }

      id = R.id.ptype_add_standard;
      EditText ptypeAddStandard = rootView.findViewById(id);
      if (ptypeAddStandard == null) {
        break missingId;
      }

      id = R.id.ptype_add_txt_classify;
      TextView ptypeAddTxtClassify = rootView.findViewById(id);
      if (ptypeAddTxtClassify == null) {
        break missingId;
      }

      id = R.id.ptype_add_type;
      EditText ptypeAddType = rootView.findViewById(id);
      if (ptypeAddType == null) {
        break missingId;
      }

      id = R.id.ptype_add_usercode;
      EditText ptypeAddUsercode = rootView.findViewById(id);
      if (ptypeAddUsercode == null) {
        break missingId;
      }

      // These last two lookups run only if the nineteen before them succeeded. When several IDs
      // are absent, only the earliest in this order is reported.
      id = R.id.relative_props;
      RelativeLayout relativeProps = rootView.findViewById(id);
      if (relativeProps == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child is found. A root of another
      // class fails at this point with ClassCastException.
      return new ActivityPtypeAddBinding((LinearLayout) rootView, ptypeAddBarcode, ptypeAddComment,
          ptypeAddEditBrand, ptypeAddEditUnit, ptypeAddFullname, ptypeAddImgBarcode,
          ptypeAddImgBrand, ptypeAddImgClassify, ptypeAddImgbox, ptypeAddLabelBarcode,
          ptypeAddLabelBrand, ptypeAddLabelClassify, ptypeAddName, ptypeAddRlBrand,
          ptypeAddRlClassify, ptypeAddStandard, ptypeAddTxtClassify, ptypeAddType, ptypeAddUsercode,
          relativeProps, scrollView);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the view, for example <package>:id/ptype_add_comment.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: a layout that lacks any of these IDs ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
