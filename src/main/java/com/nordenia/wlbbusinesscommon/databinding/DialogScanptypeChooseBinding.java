/*
 * Binds the dialog_scanptype_choose layout: a RelativeLayout root with two TextViews held as
 * cancel and confirm, plus a RecyclerView. inflate loads the layout and passes the root to bind.
 * bind resolves the three children and returns one instance holding them and the root. The first
 * absent child triggers a NullPointerException naming its ID.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class DialogScanptypeChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * bind sets nothing on this RecyclerView, so any adapter or layout manager comes from the layout
   * or the caller.
   */
  @NonNull
  public final RecyclerView recycler;

  private DialogScanptypeChooseBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanptypeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanptypeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own RelativeLayout root instead of parent. parent supplies only
    // layout params, and attaching is done by addView.
    View root = inflater.inflate(R.layout.dialog_scanptype_choose, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanptypeChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The search is limited to rootView's tree, so views with the same ID in other inflated
      // layouts are never picked up.
      id = R.id.cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = (TextView) rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or ClassCastException is thrown after all three lookups
      // succeed.
      return new DialogScanptypeChooseBinding((RelativeLayout) rootView, cancel, confirm, recycler);
    }
    // getResourceName turns the failed ID into its resource name and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
