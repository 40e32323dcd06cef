/*
 * Binds the billview_headerview layout, whose RelativeLayout root holds an ImageView with ID
 * iv_state and a TextView with ID tv_head. The no-parent inflate delegates to the three-argument
 * one, which inflates detached and adds the root to the parent only if asked. It then hands the
 * root to bind for the lookups.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class BillviewHeaderviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvHead;

  private BillviewHeaderviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivState,
      @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillviewHeaderviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillviewHeaderviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.billview_headerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillviewHeaderviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_state then tv_head; if both are missing, only iv_state is reported because
    // the first break ends the block.
    missingId: {
      id = R.id.iv_state;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = rootView.findViewById(id);
      if (tvHead == null) {
        break missingId;
      }

      // rootView itself must be a RelativeLayout, otherwise the cast throws ClassCastException.
      return new BillviewHeaderviewBinding((RelativeLayout) rootView, ivState, tvHead);
    }
    // Turns the numeric ID into its package-qualified resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
