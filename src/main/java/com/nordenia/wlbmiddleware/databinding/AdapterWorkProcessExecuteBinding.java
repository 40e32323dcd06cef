/*
 * Gives typed access to the views of the adapter_work_process_execute layout: a LinearLayout root,
 * a plain View and twelve text views. The inflate overloads create the layout and pass its root to
 * bind. bind looks up each child in a fixed order, builds the holder only when all thirteen are
 * present, and otherwise throws naming the first absent id. The fields are final, and the only
 * route to an instance is bind, so every reference belongs to the tree returned by getRoot.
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

public final class AdapterWorkProcessExecuteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView textFullName;

  @NonNull
  public final TextView textGXFullName;

  @NonNull
  public final TextView textPosition;

  @NonNull
  public final TextView textQty1;

  @NonNull
  public final TextView textQty2;

  @NonNull
  public final TextView textQty3;

  @NonNull
  public final TextView textQty4;

  @NonNull
  public final TextView textSCPGNumber;

  @NonNull
  public final TextView textSCRWNumber;

  @NonNull
  public final TextView textToQty3;

  @NonNull
  public final TextView textToQty4;

  @NonNull
  public final TextView textUserCode;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * exists.
   */
  private AdapterWorkProcessExecuteBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomView, @NonNull TextView textFullName, @NonNull TextView textGXFullName,
      @NonNull TextView textPosition, @NonNull TextView textQty1, @NonNull TextView textQty2,
      @NonNull TextView textQty3, @NonNull TextView textQty4, @NonNull TextView textSCPGNumber,
      @NonNull TextView textSCRWNumber, @NonNull TextView textToQty3, @NonNull TextView textToQty4,
      @NonNull TextView textUserCode) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.textFullName = textFullName;
    this.textGXFullName = textGXFullName;
    this.textPosition = textPosition;
    this.textQty1 = textQty1;
    this.textQty2 = textQty2;
    this.textQty3 = textQty3;
    this.textQty4 = textQty4;
    this.textSCPGNumber = textSCPGNumber;
    this.textSCRWNumber = textSCRWNumber;
    this.textToQty3 = textToQty3;
    this.textToQty4 = textToQty4;
    this.textUserCode = textUserCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWorkProcessExecuteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching; the root's layout_* attributes then have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWorkProcessExecuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded. The inflater only uses the parent for layout
    // params, the returned view is always the layout root, and any attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.adapter_work_process_execute, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is invoked on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWorkProcessExecuteBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so on a break it identifies exactly the view that was
      // not found.
      id = R.id.bottomView;
      // With the target typed as View no cast can fail here; only absence of the id leads to the
      // error path.
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.textFullName;
      // The generic findViewById result is cast to TextView on assignment, so a view of another
      // type under this id throws ClassCastException instead of reaching the missing-id message.
      TextView textFullName = rootView.findViewById(id);
      if (textFullName == null) {
        break missingId;
      }

      id = R.id.textGXFullName;
      TextView textGXFullName = rootView.findViewById(id);
      if (textGXFullName == null) {
        break missingId;
      }

      id = R.id.textPosition;
      TextView textPosition = rootView.findViewById(id);
      if (textPosition == null) {
        break missingId;
      }

      id = R.id.textQty1;
      TextView textQty1 = rootView.findViewById(id);
      if (textQty1 == null) {
        break missingId;
      }

      id = R.id.textQty2;
      TextView textQty2 = rootView.findViewById(id);
      if (textQty2 == null) {
        break missingId;
      }

      id = R.id.textQty3;
      TextView textQty3 = rootView.findViewById(id);
      if (textQty3 == null) {
        break missingId;
      }

      id = R.id.textQty4;
      TextView textQty4 = rootView.findViewById(id);
      if (textQty4 == null) {
        break missingId;
      }

      id = R.id.textSCPGNumber;
      TextView textSCPGNumber = rootView.findViewById(id);
      if (textSCPGNumber == null) {
        break missingId;
      }

      id = R.id.textSCRWNumber;
      TextView textSCRWNumber = rootView.findViewById(id);
      if (textSCRWNumber == null) {
        break missingId;
      }

      id = R.id.textToQty3;
      TextView textToQty3 = rootView.findViewById(id);
      if (textToQty3 == null) {
        break missingId;
      }

      id = R.id.textToQty4;
      TextView textToQty4 = rootView.findViewById(id);
      if (textToQty4 == null) {
        break missingId;
      }

      id = R.id.textUserCode;
      TextView textUserCode = rootView.findViewById(id);
      if (textUserCode == null) {
        break missingId;
      }

      // Casting the root requires the layout's outermost element to be a LinearLayout.
      return new AdapterWorkProcessExecuteBinding((LinearLayout) rootView, bottomView, textFullName,
          textGXFullName, textPosition, textQty1, textQty2, textQty3, textQty4, textSCPGNumber,
          textSCRWNumber, textToQty3, textToQty4, textUserCode);
    }
    // For example, if bottomView and textFullName resolve but textGXFullName does not, id holds
    // R.id.textGXFullName and the message ends with its package-qualified name, ending in
    // id/textGXFullName. When several views are missing, the lookup order decides which one is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
