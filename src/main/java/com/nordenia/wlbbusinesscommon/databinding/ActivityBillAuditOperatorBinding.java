/*
 * Binds five views of the activity_bill_audit_operator layout to final fields. Each inflate
 * overload passes the inflated root to bind. bind looks the views up by id in the order btn_agree,
 * btn_un_agree, drawing_sign, edit_content, ll_bottom and builds the binding only if all five are
 * found; otherwise it throws an exception naming the first id it could not find.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbcore.controls.SignatureDrawingView;

public final class ActivityBillAuditOperatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnUnAgree;

  /**
   * Typed as SignatureDrawingView, so the view with this id must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SignatureDrawingView drawingSign;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final LinearLayout llBottom;

  private ActivityBillAuditOperatorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAgree, @NonNull TextView btnUnAgree,
      @NonNull SignatureDrawingView drawingSign, @NonNull EditText editContent,
      @NonNull LinearLayout llBottom) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnUnAgree = btnUnAgree;
    this.drawingSign = drawingSign;
    this.editContent = editContent;
    this.llBottom = llBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillAuditOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillAuditOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which bind
    // casts; attaching happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bill_audit_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillAuditOperatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so breaking out leaves it on the first missing view. If both
    // drawing_sign and ll_bottom are absent, the message names drawing_sign.
    missingId: {
      id = R.id.btn_agree;
      TextView btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_un_agree;
      TextView btnUnAgree = rootView.findViewById(id);
      if (btnUnAgree == null) {
        break missingId;
      }

      id = R.id.drawing_sign;
      SignatureDrawingView drawingSign = rootView.findViewById(id);
      if (drawingSign == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root must be a RelativeLayout or
      // this cast throws.
      return new ActivityBillAuditOperatorBinding((RelativeLayout) rootView, btnAgree, btnUnAgree,
          drawingSign, editContent, llBottom);
    }
    // The numeric id is turned into its resource name so the exception text identifies the layout
    // entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
