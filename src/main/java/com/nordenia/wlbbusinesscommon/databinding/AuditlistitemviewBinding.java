/*
 * Binds the auditlistitemview layout, rooted in a RelativeLayout, to two ImageViews, two
 * LinearLayout containers and three EllipsizeTextViews. Either inflate overload builds the tree
 * and passes its root to bind. bind looks up the seven ids in order and stops at the first one it
 * cannot find, reporting it in a NullPointerException. Otherwise it builds the holder through the
 * private constructor, and the fields stay fixed.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.controls.EllipsizeTextView;

public final class AuditlistitemviewBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAudittype;

  @NonNull
  public final ImageView ivUrl;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final EllipsizeTextView tvAuditopinion;

  @NonNull
  public final EllipsizeTextView tvAuditorname;

  @NonNull
  public final EllipsizeTextView tvDate;

  private AuditlistitemviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAudittype, @NonNull ImageView ivUrl, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llName, @NonNull EllipsizeTextView tvAuditopinion,
      @NonNull EllipsizeTextView tvAuditorname, @NonNull EllipsizeTextView tvDate) {
    this.rootView = rootView;
    this.ivAudittype = ivAudittype;
    this.ivUrl = ivUrl;
    this.llContent = llContent;
    this.llName = llName;
    this.tvAuditopinion = tvAuditopinion;
    this.tvAuditorname = tvAuditorname;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditlistitemviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditlistitemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is always the layout's own root and bind
    // searches from there.
    View root = inflater.inflate(R.layout.auditlistitemview, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditlistitemviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break leaves this block with id set to the failed lookup; later lookups are skipped.
    missingId: {
      id = R.id.iv_audittype;
      ImageView ivAudittype = rootView.findViewById(id);
      if (ivAudittype == null) {
        break missingId;
      }

      id = R.id.iv_url;
      ImageView ivUrl = rootView.findViewById(id);
      if (ivUrl == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // The nested LinearLayouts are looked up like any other child; a view with this id of
      // another class throws ClassCastException at the assignment.
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_auditopinion;
      // The EllipsizeTextView lookups need the id on a view of that class or a subclass, or the
      // assignment cast fails.
      EllipsizeTextView tvAuditopinion = rootView.findViewById(id);
      if (tvAuditopinion == null) {
        break missingId;
      }

      id = R.id.tv_auditorname;
      EllipsizeTextView tvAuditorname = rootView.findViewById(id);
      if (tvAuditorname == null) {
        break missingId;
      }

      id = R.id.tv_date;
      EllipsizeTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, or this cast throws.
      return new AuditlistitemviewBinding((RelativeLayout) rootView, ivAudittype, ivUrl, llContent,
          llName, tvAuditopinion, tvAuditorname, tvDate);
    }
    // If ll_name resolves but tv_auditopinion does not, the message names tv_auditopinion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
