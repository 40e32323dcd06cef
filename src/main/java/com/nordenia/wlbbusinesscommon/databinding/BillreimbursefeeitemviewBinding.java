/*
 * Wraps the inflated billreimbursefeeitemview layout in an object whose final fields hold its root
 * LinearLayout, one ImageView and three EllipsizeTextView children, so callers reach those views
 * without their own lookups. Both inflate overloads lead to bind, which finds each child by ID in
 * a fixed order. It then either builds the instance or throws, naming the first ID it could not
 * find.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.controls.EllipsizeTextView;

public final class BillreimbursefeeitemviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final EllipsizeTextView tvComment;

  @NonNull
  public final EllipsizeTextView tvOfullname;

  @NonNull
  public final EllipsizeTextView tvTotal;

  private BillreimbursefeeitemviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull EllipsizeTextView tvComment, @NonNull EllipsizeTextView tvOfullname,
      @NonNull EllipsizeTextView tvTotal) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvComment = tvComment;
    this.tvOfullname = tvOfullname;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillreimbursefeeitemviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, so a caller
    // who adds the view to a container later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillreimbursefeeitemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the layout root, which bind needs, while the
    // parent still supplies layout params. When attachToParent is true the root is added below,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.billreimbursefeeitemview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillreimbursefeeitemviewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup and left unchanged on a break, so after the block it holds
    // the ID of the first view not found. For example, with iv_icon present but tv_comment absent,
    // the message names tv_comment.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      EllipsizeTextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_ofullname;
      EllipsizeTextView tvOfullname = rootView.findViewById(id);
      if (tvOfullname == null) {
        break missingId;
      }

      id = R.id.tv_total;
      EllipsizeTextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type makes it throw
      // ClassCastException.
      return new BillreimbursefeeitemviewBinding((LinearLayout) rootView, ivIcon, tvComment,
          tvOfullname, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
