/*
 * Binds the activity_history_customer layout, a LinearLayout root holding a FrameLayout under
 * frameContent and a header section under head. bind checks frameContent and then head, and throws
 * a NullPointerException naming the first id it cannot find. Only when both are present is the
 * header wrapped in its own HistoryheadBinding and the binding built.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityHistoryCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  /**
   * A nested binding for the head view, so the header's children are reached through its fields
   * rather than through extra lookups.
   */
  @NonNull
  public final HistoryheadBinding head;

  private ActivityHistoryCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull HistoryheadBinding head) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.head = head;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but attached only below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_history_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryCustomerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.frameContent;
      FrameLayout frameContent = rootView.findViewById(id);
      if (frameContent == null) {
        break missingId;
      }

      // Looked up as a plain View, because its typed access comes from the nested binding built
      // next.
      id = R.id.head;
      View head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      // Receives the found head view as its root; any exception it throws propagates out of this
      // bind.
      HistoryheadBinding binding_head = HistoryheadBinding.bind(head);

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityHistoryCustomerBinding((LinearLayout) rootView, frameContent,
          binding_head);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
