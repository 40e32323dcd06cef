/*
 * Holds typed references to the views of R.layout.activity_ptype_show_field, which has six check
 * boxes and three containers under a LinearLayout root. inflate creates the tree and passes its
 * root to bind. bind looks up the nine children by ID in declaration order and throws at the first
 * one missing; when all are found it hands them to the private constructor. The root appears
 * twice, as the private rootView and as the public field activityPtypeShowField.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityPtypeShowFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView: bind assigns the cast root here instead of looking it up.
   */
  @NonNull
  public final LinearLayout activityPtypeShowField;

  @NonNull
  public final CheckBox billsConfigChkPtypeBarcode;

  @NonNull
  public final CheckBox billsConfigChkPtypeModel;

  @NonNull
  public final CheckBox billsConfigChkPtypeName;

  @NonNull
  public final CheckBox billsConfigChkPtypeSerialnumber;

  @NonNull
  public final CheckBox billsConfigChkPtypeStartand;

  @NonNull
  public final CheckBox billsConfigChkPtypeUsercode;

  @NonNull
  public final LinearLayout billsConfigLlShowField;

  @NonNull
  public final RelativeLayout billsConfigRlPtypeName;

  @NonNull
  public final RelativeLayout billsConfigRlPtypeUsercode;

  /**
   * Only bind calls this constructor; it keeps the references it receives and relies on bind's
   * null checks.
   */
  private ActivityPtypeShowFieldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityPtypeShowField,
      @NonNull CheckBox billsConfigChkPtypeBarcode, @NonNull CheckBox billsConfigChkPtypeModel,
      @NonNull CheckBox billsConfigChkPtypeName,
      @NonNull CheckBox billsConfigChkPtypeSerialnumber,
      @NonNull CheckBox billsConfigChkPtypeStartand,
      @NonNull CheckBox billsConfigChkPtypeUsercode,
      @NonNull LinearLayout billsConfigLlShowField,
      @NonNull RelativeLayout billsConfigRlPtypeName,
      @NonNull RelativeLayout billsConfigRlPtypeUsercode) {
    this.rootView = rootView;
    this.activityPtypeShowField = activityPtypeShowField;
    this.billsConfigChkPtypeBarcode = billsConfigChkPtypeBarcode;
    this.billsConfigChkPtypeModel = billsConfigChkPtypeModel;
    this.billsConfigChkPtypeName = billsConfigChkPtypeName;
    this.billsConfigChkPtypeSerialnumber = billsConfigChkPtypeSerialnumber;
    this.billsConfigChkPtypeStartand = billsConfigChkPtypeStartand;
    this.billsConfigChkPtypeUsercode = billsConfigChkPtypeUsercode;
    this.billsConfigLlShowField = billsConfigLlShowField;
    this.billsConfigRlPtypeName = billsConfigRlPtypeName;
    this.billsConfigRlPtypeUsercode = billsConfigRlPtypeUsercode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPtypeShowFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityPtypeShowFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the inflated root and not the parent; the
    // parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_ptype_show_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPtypeShowFieldBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when every child is present; the same cast in the constructor call
    // then cannot fail.
    LinearLayout activityPtypeShowField = (LinearLayout) rootView;

    // Any missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      // Setting id before each lookup means a break leaves it naming the failed view; if the
      // barcode and model boxes resolve but bills_config_chk_ptype_name does not, the message
      // names that ID and the remaining six lookups are skipped.
      id = R.id.bills_config_chk_ptype_barcode;
      CheckBox billsConfigChkPtypeBarcode = rootView.findViewById(id);
      if (billsConfigChkPtypeBarcode == null) {
        break missingId;
      }

      id = R.id.bills_config_chk_ptype_model;
      CheckBox billsConfigChkPtypeModel = rootView.findViewById(id);
      if (billsConfigChkPtypeModel == null) {
        break missingId;
      }

      id = R.id.bills_config_chk_ptype_name;
      CheckBox billsConfigChkPtypeName = rootView.findViewById(id);
      if (billsConfigChkPtypeName == null) {
        break missingId;
      }

      id = R.id.bills_config_chk_ptype_serialnumber;
      CheckBox billsConfigChkPtypeSerialnumber = rootView.findViewById(id);
      if (billsConfigChkPtypeSerialnumber == null) {
        break missingId;
      }

      id = R.id.bills_config_chk_ptype_startand;
      CheckBox billsConfigChkPtypeStartand = rootView.findViewById(id);
      if (billsConfigChkPtypeStartand == null) {
        break missingId;
      }

      id = R.id.bills_config_chk_ptype_usercode;
      CheckBox billsConfigChkPtypeUsercode = rootView.findViewById(id);
      if (billsConfigChkPtypeUsercode == null) {
        break missingId;
      }

      id = R.id.bills_config_ll_show_field;
      LinearLayout billsConfigLlShowField = rootView.findViewById(id);
      if (billsConfigLlShowField == null) {
        break missingId;
      }

      id = R.id.bills_config_rl_ptype_name;
      RelativeLayout billsConfigRlPtypeName = rootView.findViewById(id);
      if (billsConfigRlPtypeName == null) {
        break missingId;
      }

      id = R.id.bills_config_rl_ptype_usercode;
      RelativeLayout billsConfigRlPtypeUsercode = rootView.findViewById(id);
      if (billsConfigRlPtypeUsercode == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views.
      return new ActivityPtypeShowFieldBinding((LinearLayout) rootView, activityPtypeShowField,
          billsConfigChkPtypeBarcode, billsConfigChkPtypeModel, billsConfigChkPtypeName,
          billsConfigChkPtypeSerialnumber, billsConfigChkPtypeStartand, billsConfigChkPtypeUsercode,
          billsConfigLlShowField, billsConfigRlPtypeName, billsConfigRlPtypeUsercode);
    }
    // Only a break gets here, so id is the missing view's ID, converted to its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
