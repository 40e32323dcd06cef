/*
 * Gives typed access to the views of R.layout.activity_photomanage. inflate builds the view tree
 * and passes its root to bind. bind looks up sixteen child views by ID, stops at the first one
 * that is absent and throws, and otherwise passes the root and every child to the private
 * constructor. The instance holds only final references, fixed to the views that existed when bind
 * ran.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbonline.patrolshop.view.PhotoChooseItem;
import com.nordenia.wlbmiddleware.R;

public final class ActivityPhotomanageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGetaddress;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llGetaddress;

  /**
   * photochoose1 to photochoose6 are six separate PhotoChooseItem fields, each bound to its own
   * ID, so code that treats them as a group has to name each one.
   */
  @NonNull
  public final PhotoChooseItem photochoose1;

  @NonNull
  public final PhotoChooseItem photochoose2;

  @NonNull
  public final PhotoChooseItem photochoose3;

  @NonNull
  public final PhotoChooseItem photochoose4;

  @NonNull
  public final PhotoChooseItem photochoose5;

  @NonNull
  public final PhotoChooseItem photochoose6;

  @NonNull
  public final RelativeLayout rlChoosecar;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCarname;

  @NonNull
  public final TextView tvCtype;

  /**
   * Private, so bind is the only way to create an instance; it stores the references as given and
   * relies on bind having rejected any null.
   */
  private ActivityPhotomanageBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGetaddress,
      @NonNull Button btnUpload, @NonNull EditText etComment, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llGetaddress, @NonNull PhotoChooseItem photochoose1,
      @NonNull PhotoChooseItem photochoose2, @NonNull PhotoChooseItem photochoose3,
      @NonNull PhotoChooseItem photochoose4, @NonNull PhotoChooseItem photochoose5,
      @NonNull PhotoChooseItem photochoose6, @NonNull RelativeLayout rlChoosecar,
      @NonNull ScrollView sv, @NonNull TextView tvAddress, @NonNull TextView tvCarname,
      @NonNull TextView tvCtype) {
    this.rootView = rootView;
    this.btnGetaddress = btnGetaddress;
    this.btnUpload = btnUpload;
    this.etComment = etComment;
    this.llComment = llComment;
    this.llGetaddress = llGetaddress;
    this.photochoose1 = photochoose1;
    this.photochoose2 = photochoose2;
    this.photochoose3 = photochoose3;
    this.photochoose4 = photochoose4;
    this.photochoose5 = photochoose5;
    this.photochoose6 = photochoose6;
    this.rlChoosecar = rlChoosecar;
    this.sv = sv;
    this.tvAddress = tvAddress;
    this.tvCarname = tvCarname;
    this.tvCtype = tvCtype;
  }

  /**
   * Returns the same view that was passed to bind, typed as RelativeLayout because bind casts it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout attributes on the layout's root that need a parent's layout parameters
   * are not applied, and the tree stays unattached.
   */
  @NonNull
  public static ActivityPhotomanageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotomanageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent,
    // which is what bind must receive; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_photomanage, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants; lookups run in field order, and the
   * first one that returns null decides the error.
   */
  @NonNull
  public static ActivityPhotomanageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the failed view; if both
      // buttons resolve but et_comment does not, id equals R.id.et_comment and the later lookups
      // never run.
      id = R.id.btn_getaddress;
      Button btnGetaddress = rootView.findViewById(id);
      if (btnGetaddress == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      Button btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_getaddress;
      LinearLayout llGetaddress = rootView.findViewById(id);
      if (llGetaddress == null) {
        break missingId;
      }

      id = R.id.photochoose1;
      PhotoChooseItem photochoose1 = rootView.findViewById(id);
      if (photochoose1 == null) {
        break missingId;
      }

      id = R.id.photochoose2;
      PhotoChooseItem photochoose2 = rootView.findViewById(id);
      if (photochoose2 == null) {
        break missingId;
      }

      id = R.id.photochoose3;
      PhotoChooseItem photochoose3 = rootView.findViewById(id);
      if (photochoose3 == null) {
        break missingId;
      }

      id = R.id.photochoose4;
      PhotoChooseItem photochoose4 = rootView.findViewById(id);
      if (photochoose4 == null) {
        break missingId;
      }

      id = R.id.photochoose5;
      PhotoChooseItem photochoose5 = rootView.findViewById(id);
      if (photochoose5 == null) {
        break missingId;
      }

      id = R.id.photochoose6;
      PhotoChooseItem photochoose6 = rootView.findViewById(id);
      if (photochoose6 == null) {
        break missingId;
      }

      id = R.id.rl_choosecar;
      RelativeLayout rlChoosecar = rootView.findViewById(id);
      if (rlChoosecar == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = rootView.findViewById(id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_carname;
      TextView tvCarname = rootView.findViewById(id);
      if (tvCarname == null) {
        break missingId;
      }

      id = R.id.tv_ctype;
      TextView tvCtype = rootView.findViewById(id);
      if (tvCtype == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityPhotomanageBinding((RelativeLayout) rootView, btnGetaddress, btnUpload,
          etComment, llComment, llGetaddress, photochoose1, photochoose2, photochoose3,
          photochoose4, photochoose5, photochoose6, rlChoosecar, sv, tvAddress, tvCarname, tvCtype);
    }
    // Only a break gets here, so id holds the missing view's ID, which is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
