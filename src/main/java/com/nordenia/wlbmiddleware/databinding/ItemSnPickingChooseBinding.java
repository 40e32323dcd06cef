/*
 * Binds the SN picking choice item layout to typed fields: a ConstraintLayout root, a check box, a
 * LinearLayout detail container and a text view. The inflate overloads create the tree and pass it
 * to bind. bind finds the three children by id in order and throws on the first one that is
 * absent, so a returned binding always has all fields set.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.WLBCheckBox;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class ItemSnPickingChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WLBCheckBox checkBox;

  @NonNull
  public final LinearLayout detailInfo;

  @NonNull
  public final WLBTextViewParent snname;

  private ItemSnPickingChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull WLBCheckBox checkBox, @NonNull LinearLayout detailInfo,
      @NonNull WLBTextViewParent snname) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.detailInfo = detailInfo;
    this.snname = snname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSnPickingChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSnPickingChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Attaching happens only through addView,
    // which needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.item_sn_picking_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSnPickingChooseBinding bind(@NonNull View rootView) {
    int id;
    // The children are checked in the order checkBox, detailInfo, snname. If detailInfo is absent,
    // the second break fires with id still set to R.id.detailInfo, and that name appears in the
    // exception.
    missingId: {
      id = R.id.checkBox;
      WLBCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.detailInfo;
      LinearLayout detailInfo = rootView.findViewById(id);
      if (detailInfo == null) {
        break missingId;
      }

      id = R.id.snname;
      WLBTextViewParent snname = rootView.findViewById(id);
      if (snname == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws a ClassCastException after
      // all lookups succeed.
      return new ItemSnPickingChooseBinding((ConstraintLayout) rootView, checkBox, detailInfo,
          snname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
