/*
 * Binds the views of the activity_bill_position_allot_row layout to typed public fields, so
 * callers reach them without their own lookups. Control runs from inflate(inflater) into
 * inflate(inflater, parent, attachToParent), which inflates the layout and hands its root to bind.
 * bind finds each of 27 views by id and only then calls the private constructor. The fields are
 * final and set once, so a binding always refers to the views under the single root it was built
 * from. A layout that lacks any of the ids, or whose root is not a ConstraintLayout, makes bind
 * throw instead of returning a partial binding.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.view.WLBPlusReduceEditTextNoBoder;
import com.nordenia.wlbcore.view.wlbrow.WLBRowBySelectParent;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByTwoNameValueTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;

public final class ActivityBillPositionAllotRowBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after its cast to ConstraintLayout. It is private and is exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomInfo;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSaveAndAddNew;

  @NonNull
  public final WLBRowBySelect edtKtype;

  @NonNull
  public final WLBRowBySelect edtPosition;

  @NonNull
  public final WLBRowBySelect edtPosition2;

  @NonNull
  public final WLBRowBySelect edtPtype;

  @NonNull
  public final WLBRowBySelectParent edtSerialNo;

  /**
   * This is the first of three quantity inputs. bind looks each one up with its own llUnitNQty
   * container and unitNName label, so all nine ids must be present in the layout for bind to
   * succeed.
   */
  @NonNull
  public final WLBPlusReduceEditTextNoBoder edtUnit1Qty;

  @NonNull
  public final WLBPlusReduceEditTextNoBoder edtUnit2Qty;

  @NonNull
  public final WLBPlusReduceEditTextNoBoder edtUnit3Qty;

  @NonNull
  public final WLBRowByTwoNameValueTextView lbSumQty;

  @NonNull
  public final LinearLayout llPtypeInfo;

  @NonNull
  public final LinearLayout llRowTextView;

  @NonNull
  public final LinearLayout llSerialNo;

  @NonNull
  public final LinearLayout llUnit1Qty;

  @NonNull
  public final LinearLayout llUnit2Qty;

  @NonNull
  public final LinearLayout llUnit3Qty;

  @NonNull
  public final WLBTextView ptypename;

  @NonNull
  public final LinearLayout titleInfo;

  @NonNull
  public final WLBTextView txtcomment;

  @NonNull
  public final WLBTextView unit1Name;

  @NonNull
  public final WLBTextView unit2Name;

  @NonNull
  public final WLBTextView unit3Name;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has returned non-null. The parameter order must match the argument order of the call in bind,
   * because many parameters share a type and a swap would still compile.
   */
  private ActivityBillPositionAllotRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomInfo, @NonNull LinearLayout bottomPanel,
      @NonNull ImageView btnDelete, @NonNull Button btnPrint, @NonNull Button btnSave,
      @NonNull Button btnSaveAndAddNew, @NonNull WLBRowBySelect edtKtype,
      @NonNull WLBRowBySelect edtPosition, @NonNull WLBRowBySelect edtPosition2,
      @NonNull WLBRowBySelect edtPtype, @NonNull WLBRowBySelectParent edtSerialNo,
      @NonNull WLBPlusReduceEditTextNoBoder edtUnit1Qty,
      @NonNull WLBPlusReduceEditTextNoBoder edtUnit2Qty,
      @NonNull WLBPlusReduceEditTextNoBoder edtUnit3Qty,
      @NonNull WLBRowByTwoNameValueTextView lbSumQty, @NonNull LinearLayout llPtypeInfo,
      @NonNull LinearLayout llRowTextView, @NonNull LinearLayout llSerialNo,
      @NonNull LinearLayout llUnit1Qty, @NonNull LinearLayout llUnit2Qty,
      @NonNull LinearLayout llUnit3Qty, @NonNull WLBTextView ptypename,
      @NonNull LinearLayout titleInfo, @NonNull WLBTextView txtcomment,
      @NonNull WLBTextView unit1Name, @NonNull WLBTextView unit2Name,
      @NonNull WLBTextView unit3Name) {
    this.rootView = rootView;
    this.bottomInfo = bottomInfo;
    this.bottomPanel = bottomPanel;
    this.btnDelete = btnDelete;
    this.btnPrint = btnPrint;
    this.btnSave = btnSave;
    this.btnSaveAndAddNew = btnSaveAndAddNew;
    this.edtKtype = edtKtype;
    this.edtPosition = edtPosition;
    this.edtPosition2 = edtPosition2;
    this.edtPtype = edtPtype;
    this.edtSerialNo = edtSerialNo;
    this.edtUnit1Qty = edtUnit1Qty;
    this.edtUnit2Qty = edtUnit2Qty;
    this.edtUnit3Qty = edtUnit3Qty;
    this.lbSumQty = lbSumQty;
    this.llPtypeInfo = llPtypeInfo;
    this.llRowTextView = llRowTextView;
    this.llSerialNo = llSerialNo;
    this.llUnit1Qty = llUnit1Qty;
    this.llUnit2Qty = llUnit2Qty;
    this.llUnit3Qty = llUnit3Qty;
    this.ptypename = ptypename;
    this.titleInfo = titleInfo;
    this.txtcomment = txtcomment;
    this.unit1Name = unit1Name;
    this.unit2Name = unit2Name;
    this.unit3Name = unit3Name;
  }

  /**
   * Returns the same ConstraintLayout that bind received, not a copy. Adding it to a screen shows
   * exactly the views held in the fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is not
   * attached anywhere. The caller must add it itself.
   */
  @NonNull
  public static ActivityBillPositionAllotRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillPositionAllotRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout attributes are resolved against it, but
    // attachToRoot stays false. LayoutInflater would otherwise return the parent rather than the
    // inflated root, and that is the view bind needs.
    View root = inflater.inflate(R.layout.activity_bill_position_allot_row, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand. When attachToParent is true, the parent must be non-null,
      // or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants and returns the first match. Its result is
   * cast to the declared type, so a view of another class under one of these ids fails with a
   * ClassCastException rather than a null.
   */
  @NonNull
  public static ActivityBillPositionAllotRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several ids are missing, only the first one
      // in this order is reported.
      id = R.id.bottomInfo;
      LinearLayout bottomInfo = rootView.findViewById(id);
      if (bottomInfo == null) {
        break missingId;
      }

      id = R.id.bottomPanel;
      LinearLayout bottomPanel = rootView.findViewById(id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      Button btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSaveAndAddNew;
      Button btnSaveAndAddNew = rootView.findViewById(id);
      if (btnSaveAndAddNew == null) {
        break missingId;
      }

      id = R.id.edtKtype;
      WLBRowBySelect edtKtype = rootView.findViewById(id);
      if (edtKtype == null) {
        break missingId;
      }

      id = R.id.edtPosition;
      WLBRowBySelect edtPosition = rootView.findViewById(id);
      if (edtPosition == null) {
        break missingId;
      }

      id = R.id.edtPosition2;
      WLBRowBySelect edtPosition2 = rootView.findViewById(id);
      if (edtPosition2 == null) {
        break missingId;
      }

      id = R.id.edtPtype;
      WLBRowBySelect edtPtype = rootView.findViewById(id);
      if (edtPtype == null) {
        break missingId;
      }

      id = R.id.edtSerialNo;
      WLBRowBySelectParent edtSerialNo = rootView.findViewById(id);
      if (edtSerialNo == null) {
        break missingId;
      }

      id = R.id.edtUnit1Qty;
      WLBPlusReduceEditTextNoBoder edtUnit1Qty = rootView.findViewById(id);
      if (edtUnit1Qty == null) {
        break missingId;
      }

      id = R.id.edtUnit2Qty;
      WLBPlusReduceEditTextNoBoder edtUnit2Qty = rootView.findViewById(id);
      if (edtUnit2Qty == null) {
        break missingId;
      }

      id = R.id.edtUnit3Qty;
      WLBPlusReduceEditTextNoBoder edtUnit3Qty = rootView.findViewById(id);
      if (edtUnit3Qty == null) {
        break missingId;
      }

      id = R.id.lbSumQty;
      WLBRowByTwoNameValueTextView lbSumQty = rootView.findViewById(id);
      if (lbSumQty == null) {
        break missingId;
      }

      id = R.id.llPtypeInfo;
      LinearLayout llPtypeInfo = rootView.findViewById(id);
      if (llPtypeInfo == null) {
        break missingId;
      }

      id = R.id.llRowTextView;
      LinearLayout llRowTextView = rootView.findViewById(id);
      if (llRowTextView == null) {
        break missingId;
      }

      id = R.id.llSerialNo;
      LinearLayout llSerialNo = rootView.findViewById(id);
      if (llSerialNo == null) {
        break missingId;
      }

      id = R.id.llUnit1Qty;
      LinearLayout llUnit1Qty = rootView.findViewById(id);
      if (llUnit1Qty == null) {
        break missingId;
      }

      id = R.id.llUnit2Qty;
      LinearLayout llUnit2Qty = rootView.findViewById(id);
      if (llUnit2Qty == null) {
        break missingId;
      }

      id = R.id.llUnit3Qty;
      LinearLayout llUnit3Qty = rootView.findViewById(id);
      if (llUnit3Qty == null) {
        break missingId;
      }

      id = R.id.ptypename;
      WLBTextView ptypename = rootView.findViewById(id);
      if (ptypename == null) {
        break missingId;
      }

      id = R.id.titleInfo;
      LinearLayout titleInfo = rootView.findViewById(id);
      if (titleInfo == null) {
        break missingId;
      }

      id = R.id.txtcomment;
      WLBTextView txtcomment = rootView.findViewById(id);
      if (txtcomment == null) {
        break missingId;
      }

      id = R.id.unit1Name;
      WLBTextView unit1Name = rootView.findViewById(id);
      if (unit1Name == null) {
        break missingId;
      }

      id = R.id.unit2Name;
      WLBTextView unit2Name = rootView.findViewById(id);
      if (unit2Name == null) {
        break missingId;
      }

      id = R.id.unit3Name;
      WLBTextView unit3Name = rootView.findViewById(id);
      if (unit3Name == null) {
        break missingId;
      }

      // This is reached only after all 27 lookups succeed. The cast requires the root to be a
      // ConstraintLayout and throws a ClassCastException otherwise.
      return new ActivityBillPositionAllotRowBinding((ConstraintLayout) rootView, bottomInfo,
          bottomPanel, btnDelete, btnPrint, btnSave, btnSaveAndAddNew, edtKtype, edtPosition,
          edtPosition2, edtPtype, edtSerialNo, edtUnit1Qty, edtUnit2Qty, edtUnit3Qty, lbSumQty,
          llPtypeInfo, llRowTextView, llSerialNo, llUnit1Qty, llUnit2Qty, llUnit3Qty, ptypename,
          titleInfo, txtcomment, unit1Name, unit2Name, unit3Name);
    }
    // For example, if bottomInfo, bottomPanel and btnDelete are found but btnPrint is not, id
    // still holds the btnPrint id. getResourceName turns it into a full name ending in id/btnPrint
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
