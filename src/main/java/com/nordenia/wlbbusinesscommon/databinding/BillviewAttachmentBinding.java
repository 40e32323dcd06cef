/*
 * Binds the billview_attachment layout: a ConstraintLayout root holding a plain View under the ID
 * divier and an LCCImageBox. Both inflate overloads end in bind, which looks up the two children
 * in that order. It throws a NullPointerException naming the first ID it fails to find.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.view.photochooser.LCCImageBox;

public final class BillviewAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divier;

  @NonNull
  public final LCCImageBox imagebox;

  private BillviewAttachmentBinding(@NonNull ConstraintLayout rootView, @NonNull View divier,
      @NonNull LCCImageBox imagebox) {
    this.rootView = rootView;
    this.divier = divier;
    this.imagebox = imagebox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillviewAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillviewAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only contributes layout parameters and the
    // returned view is the layout root. When attachToParent is true the root is added by hand, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.billview_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillviewAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the ID that failed, and the message below turns it into its resource
    // name.
    missingId: {
      id = R.id.divier;
      View divier = rootView.findViewById(id);
      if (divier == null) {
        break missingId;
      }

      id = R.id.imagebox;
      LCCImageBox imagebox = rootView.findViewById(id);
      if (imagebox == null) {
        break missingId;
      }

      return new BillviewAttachmentBinding((ConstraintLayout) rootView, divier, imagebox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
