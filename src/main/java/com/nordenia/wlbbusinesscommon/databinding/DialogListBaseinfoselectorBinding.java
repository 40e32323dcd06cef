/*
 * Binds the dialog_list_baseinfoselector layout: a LinearLayout root holding a CustomButton, a
 * MaxHeightListView and a title TextView. inflate builds the tree and passes its root to bind.
 * bind finds the three children by ID and bundles them with the root in one instance, or throws
 * naming the first child it cannot find.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.controls.MaxHeightListView;
import com.telvolia.core.view.CustomButton;

public final class DialogListBaseinfoselectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as CustomButton, so the view under this ID must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final CustomButton dialogListBaseinfoselectorConfirm;

  @NonNull
  public final MaxHeightListView dialogListBaseinfoselectorRecycle;

  @NonNull
  public final TextView dialogListBaseinfoselectorTitle;

  private DialogListBaseinfoselectorBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton dialogListBaseinfoselectorConfirm,
      @NonNull MaxHeightListView dialogListBaseinfoselectorRecycle,
      @NonNull TextView dialogListBaseinfoselectorTitle) {
    this.rootView = rootView;
    this.dialogListBaseinfoselectorConfirm = dialogListBaseinfoselectorConfirm;
    this.dialogListBaseinfoselectorRecycle = dialogListBaseinfoselectorRecycle;
    this.dialogListBaseinfoselectorTitle = dialogListBaseinfoselectorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListBaseinfoselectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListBaseinfoselectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's LinearLayout root rather than parent. parent
    // only contributes layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_list_baseinfoselector, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListBaseinfoselectorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // This view is checked first, so if the button and the list were both absent, the message
      // would name the button.
      id = R.id.dialog_list_baseinfoselector_confirm;
      CustomButton dialogListBaseinfoselectorConfirm = (CustomButton) rootView.findViewById(id);
      if (dialogListBaseinfoselectorConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_list_baseinfoselector_recycle;
      MaxHeightListView dialogListBaseinfoselectorRecycle = (MaxHeightListView) rootView.findViewById(id);
      if (dialogListBaseinfoselectorRecycle == null) {
        break missingId;
      }

      id = R.id.dialog_list_baseinfoselector_title;
      TextView dialogListBaseinfoselectorTitle = (TextView) rootView.findViewById(id);
      if (dialogListBaseinfoselectorTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type throws ClassCastException even when
      // all three children were found.
      return new DialogListBaseinfoselectorBinding((LinearLayout) rootView,
          dialogListBaseinfoselectorConfirm, dialogListBaseinfoselectorRecycle,
          dialogListBaseinfoselectorTitle);
    }
    // The ID left in id is the first one whose lookup returned null; later IDs were never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
