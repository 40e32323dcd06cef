/*
 * Binds the visit_store_list_action_bar layout: a RelativeLayout root holding two ImageButtons and
 * a TextView. Inflation always passes through bind, which requires all three ids, so every public
 * field of a returned instance is non-null.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class VisitStoreListActionBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * For the ImageButton fields, a view of another type under this id makes the assignment in bind
   * throw ClassCastException, not the missing-id error.
   */
  @NonNull
  public final ImageButton visitStoreListActionBack;

  @NonNull
  public final ImageButton visitStoreListActionRight;

  @NonNull
  public final TextView visitStoreListActionTitle;

  private VisitStoreListActionBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton visitStoreListActionBack,
      @NonNull ImageButton visitStoreListActionRight,
      @NonNull TextView visitStoreListActionTitle) {
    this.rootView = rootView;
    this.visitStoreListActionBack = visitStoreListActionBack;
    this.visitStoreListActionRight = visitStoreListActionRight;
    this.visitStoreListActionTitle = visitStoreListActionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitStoreListActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; callers attach getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitStoreListActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns this layout's root, which bind needs;
    // when attachToParent is true the root is added afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.visit_store_list_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitStoreListActionBarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // Checked first, so when the back button id is absent the message names it even if the other
      // two ids are missing as well.
      id = R.id.visit_store_list_action_back;
      ImageButton visitStoreListActionBack = rootView.findViewById(id);
      if (visitStoreListActionBack == null) {
        break missingId;
      }

      id = R.id.visit_store_list_action_right;
      ImageButton visitStoreListActionRight = rootView.findViewById(id);
      if (visitStoreListActionRight == null) {
        break missingId;
      }

      id = R.id.visit_store_list_action_title;
      TextView visitStoreListActionTitle = rootView.findViewById(id);
      if (visitStoreListActionTitle == null) {
        break missingId;
      }

      return new VisitStoreListActionBarBinding((RelativeLayout) rootView,
          visitStoreListActionBack, visitStoreListActionRight, visitStoreListActionTitle);
    }
    // Only reached through a break, when id holds the failed lookup; a successful bind has already
    // returned inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
