/*
 * Gives typed access to the seven child views of the layout_receivecheck_child layout, under a
 * LinearLayout root. inflate builds the tree from that resource and calls bind. bind finds each
 * child by ID in a fixed order and throws NullPointerException naming the first absent one.
 * Otherwise it passes the views to the private constructor, which stores them in final fields.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class LayoutReceivecheckChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearTime;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView tvAtotal;

  @NonNull
  public final TextView tvDtotal;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final View viewInterval;

  /**
   * Private, so instances come only from bind, after all seven lookups succeeded.
   */
  private LayoutReceivecheckChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearTime, @NonNull TextView textTime, @NonNull TextView tvAtotal,
      @NonNull TextView tvDtotal, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull View viewInterval) {
    this.rootView = rootView;
    this.linearTime = linearTime;
    this.textTime = textTime;
    this.tvAtotal = tvAtotal;
    this.tvDtotal = tvDtotal;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.viewInterval = viewInterval;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attachment; the root carries no container layout parameters.
   */
  @NonNull
  public static LayoutReceivecheckChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReceivecheckChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout parameters only; the root is added to it below, once, when
    // attachToParent is true. That path requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_receivecheck_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReceivecheckChildBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still identifies the failed lookup
    // for the message.
    int id;
    missingId: {
      id = R.id.linear_time;
      LinearLayout linearTime = rootView.findViewById(id);
      if (linearTime == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.tv_atotal;
      TextView tvAtotal = rootView.findViewById(id);
      if (tvAtotal == null) {
        break missingId;
      }

      id = R.id.tv_dtotal;
      TextView tvDtotal = rootView.findViewById(id);
      if (tvDtotal == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.view_interval;
      View viewInterval = rootView.findViewById(id);
      if (viewInterval == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new LayoutReceivecheckChildBinding((LinearLayout) rootView, linearTime, textTime,
          tvAtotal, tvDtotal, tvName, tvNumber, viewInterval);
    }
    // Only the first missing ID in lookup order reaches the message, as the block is left at the
    // first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
