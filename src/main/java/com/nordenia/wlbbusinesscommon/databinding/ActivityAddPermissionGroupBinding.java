/*
 * Binds the add-permission-group layout, whose top view is a ScrollView, to its arrow image and
 * its group-member text. inflate creates the tree without attaching it, optionally adds it to the
 * parent, and then calls bind. bind looks up both children by ID and throws on the first one that
 * is missing.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class ActivityAddPermissionGroupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView txtGroupMember;

  private ActivityAddPermissionGroupBinding(@NonNull ScrollView rootView,
      @NonNull ImageView arrow, @NonNull TextView txtGroupMember) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.txtGroupMember = txtGroupMember;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPermissionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPermissionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded here, so the returned root is always the ScrollView and
    // not the parent. Attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_add_permission_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPermissionGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // If arrow is missing, txt_group_member is never looked up, and the message names arrow.
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.txt_group_member;
      TextView txtGroupMember = rootView.findViewById(id);
      if (txtGroupMember == null) {
        break missingId;
      }

      // Only a tree whose top view is a ScrollView passes this cast.
      return new ActivityAddPermissionGroupBinding((ScrollView) rootView, arrow, txtGroupMember);
    }
    // id here is whichever of the two IDs failed last, resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
