/*
 * Binds a list-item layout whose RelativeLayout root wraps one BaseInfoSelectorView. inflate
 * creates the row from dialog_list_baseinfoselector_item. bind checks that the selector view is
 * present before wrapping both views in an instance. A missing selector view ends in a
 * NullPointerException that names its ID.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;

public final class DialogListBaseinfoselectorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseInfoSelectorView dialogListItemBaseview;

  private DialogListBaseinfoselectorItemBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseInfoSelectorView dialogListItemBaseview) {
    this.rootView = rootView;
    this.dialogListItemBaseview = dialogListItemBaseview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListBaseinfoselectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout params. The three-argument
    // overload, given a parent and false, keeps them without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListBaseinfoselectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the row root itself, so bind receives the RelativeLayout and
    // not the container.
    View root = inflater.inflate(R.layout.dialog_list_baseinfoselector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListBaseinfoselectorItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_list_item_baseview;
      BaseInfoSelectorView dialogListItemBaseview = (BaseInfoSelectorView) rootView.findViewById(id);
      if (dialogListItemBaseview == null) {
        break missingId;
      }

      // The cast needs the inflated or supplied root to be a RelativeLayout, or ClassCastException
      // is thrown.
      return new DialogListBaseinfoselectorItemBinding((RelativeLayout) rootView,
          dialogListItemBaseview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
