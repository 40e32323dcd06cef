/*
 * Binds R.layout.upload_bill_attachment, turning its root RelativeLayout, a Button and an
 * LCCImageBox into final fields of one object. inflate builds the root and can attach it to a
 * parent, then passes it to bind. bind looks up both children by id and throws
 * NullPointerException naming the first one it cannot find.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.view.photochooser.LCCImageBox;

public final class UploadBillAttachmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final LCCImageBox imagebox;

  private UploadBillAttachmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnComplete, @NonNull LCCImageBox imagebox) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.imagebox = imagebox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadBillAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes have no parent to build params from.
    // They are applied only when a parent is given, as in the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadBillAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.upload_bill_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadBillAttachmentBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.btn_complete;
      // findViewById searches the whole tree under rootView, so btn_complete may sit at any depth,
      // not only as a direct child.
      Button btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.imagebox;
      LCCImageBox imagebox = rootView.findViewById(id);
      if (imagebox == null) {
        break missingId;
      }

      return new UploadBillAttachmentBinding((RelativeLayout) rootView, btnComplete, imagebox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
