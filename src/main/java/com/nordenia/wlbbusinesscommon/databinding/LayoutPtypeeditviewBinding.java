/*
 * Wraps one inflated layout_ptypeeditview tree with a RelativeLayout root, exposing five buttons,
 * an EditText, a LinearLayout, two RelativeLayouts and two text views as typed fields. inflate
 * creates the tree and passes the root to bind, or bind is called directly on an existing tree.
 * bind resolves all eleven child ids one by one with findViewById and builds the binding only if
 * every lookup succeeds. Otherwise it throws a NullPointerException naming the first id that came
 * back null. The fields are final and set once in the private constructor.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.controls.EllipsizeTextView;

public final class LayoutPtypeeditviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinueScan;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnPlus;

  @NonNull
  public final Button btnReduce;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtNum;

  @NonNull
  public final LinearLayout layoutcontent;

  @NonNull
  public final RelativeLayout rlNum;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView txtPname;

  @NonNull
  public final EllipsizeTextView txtUnit;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private LayoutPtypeeditviewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinueScan, @NonNull Button btnDelete, @NonNull Button btnPlus,
      @NonNull Button btnReduce, @NonNull Button btnSave, @NonNull EditText edtNum,
      @NonNull LinearLayout layoutcontent, @NonNull RelativeLayout rlNum,
      @NonNull RelativeLayout rlTop, @NonNull TextView txtPname,
      @NonNull EllipsizeTextView txtUnit) {
    this.rootView = rootView;
    this.btnContinueScan = btnContinueScan;
    this.btnDelete = btnDelete;
    this.btnPlus = btnPlus;
    this.btnReduce = btnReduce;
    this.btnSave = btnSave;
    this.edtNum = edtNum;
    this.layoutcontent = layoutcontent;
    this.rlNum = rlNum;
    this.rlTop = rlTop;
    this.txtPname = txtPname;
    this.txtUnit = txtUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPtypeeditviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPtypeeditviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the RelativeLayout root itself; the optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ptypeeditview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPtypeeditviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The check order fixes which id is reported. With btnSave and txtUnit both absent, bind
      // breaks at btnSave, the fifth check, and never looks for txtUnit.
      id = R.id.btnContinueScan;
      Button btnContinueScan = rootView.findViewById(id);
      if (btnContinueScan == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      Button btnPlus = rootView.findViewById(id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.btnReduce;
      Button btnReduce = rootView.findViewById(id);
      if (btnReduce == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtNum;
      EditText edtNum = rootView.findViewById(id);
      if (edtNum == null) {
        break missingId;
      }

      id = R.id.layoutcontent;
      LinearLayout layoutcontent = rootView.findViewById(id);
      if (layoutcontent == null) {
        break missingId;
      }

      id = R.id.rl_num;
      RelativeLayout rlNum = rootView.findViewById(id);
      if (rlNum == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.txtPname;
      TextView txtPname = rootView.findViewById(id);
      if (txtPname == null) {
        break missingId;
      }

      id = R.id.txtUnit;
      EllipsizeTextView txtUnit = rootView.findViewById(id);
      if (txtUnit == null) {
        break missingId;
      }

      // All eleven lookups returned views here; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new LayoutPtypeeditviewBinding((RelativeLayout) rootView, btnContinueScan, btnDelete,
          btnPlus, btnReduce, btnSave, edtNum, layoutcontent, rlNum, rlTop, txtPname,
          txtUnit);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
