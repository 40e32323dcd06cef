/*
 * Gives typed access to four views of the dialog_addsn layout. Both inflate overloads inflate that
 * layout and pass the root to bind. bind finds editComment, editSn, ok and title in that order and
 * throws NullPointerException naming the first id it cannot find.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class DialogAddsnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final EditText editSn;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind creates instances, after null-checking all four views.
   */
  private DialogAddsnBinding(@NonNull LinearLayout rootView, @NonNull EditText editComment,
      @NonNull EditText editSn, @NonNull TextView ok, @NonNull TextView title) {
    this.rootView = rootView;
    this.editComment = editComment;
    this.editSn = editSn;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddsnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddsnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches with addView below, so bind receives the dialog root rather than
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_addsn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddsnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view for the message
    // below.
    missingId: {
      id = R.id.edit_comment;
      EditText editComment = rootView.findViewById(id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.edit_sn;
      EditText editSn = rootView.findViewById(id);
      if (editSn == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root class throws
      // ClassCastException here instead of the missing-view exception.
      return new DialogAddsnBinding((LinearLayout) rootView, editComment, editSn, ok, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
