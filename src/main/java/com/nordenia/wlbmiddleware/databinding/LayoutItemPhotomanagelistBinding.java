/*
 * Binds the layout_item_photomanagelist layout, whose root is a LinearLayout, to typed fields. The
 * fields are an image, a WlbNineGridLayout, an EllipsizeTextView name and five text views for
 * address, comment, customer, time and type. inflate inflates the layout and passes its root to
 * bind. bind resolves the eight children by ID in order and throws a NullPointerException naming
 * the first absent one. The root is kept privately and only reachable through getRoot.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.EllipsizeTextView;
import com.nordenia.wlbbusinesscommon.view.ninegridlayout.view.WlbNineGridLayout;

public final class LayoutItemPhotomanagelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final WlbNineGridLayout nineGridLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final EllipsizeTextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private LayoutItemPhotomanagelistBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull WlbNineGridLayout nineGridLayout, @NonNull TextView tvAddress,
      @NonNull TextView tvComment, @NonNull TextView tvCustomer, @NonNull EllipsizeTextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.image = image;
    this.nineGridLayout = nineGridLayout;
    this.tvAddress = tvAddress;
    this.tvComment = tvComment;
    this.tvCustomer = tvCustomer;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPhotomanagelistBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root stands alone until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPhotomanagelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; addView does it afterwards. That call needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_photomanagelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPhotomanagelistBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error after the labeled block reports the exact
    // missing view. For example, if only tv_time is missing, the message ends with that resource's
    // name.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The WlbNineGridLayout is matched only by ID. A view with this ID but another type would
      // fail the assignment's implicit cast rather than the null check.
      id = R.id.nineGridLayout;
      WlbNineGridLayout nineGridLayout = rootView.findViewById(id);
      if (nineGridLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = rootView.findViewById(id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EllipsizeTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Here the root is cast to LinearLayout for the first time, so a root of another type throws
      // ClassCastException only after all eight lookups have passed.
      return new LayoutItemPhotomanagelistBinding((LinearLayout) rootView, image, nineGridLayout,
          tvAddress, tvComment, tvCustomer, tvName, tvTime, tvType);
    }
    // Reached only through a break, turning the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
