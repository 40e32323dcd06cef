/*
 * Gives typed access to the views of the activity_edit_notice_detail layout: a LinearLayout root
 * with an apply Button, two EditTexts and an LCCImageBox beneath it. The inflate overloads create
 * the tree and pass its root to bind, which looks up the four required IDs in order and constructs
 * the binding only if all are present; otherwise it throws naming the first one missing.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.view.photochooser.LCCImageBox;

public final class ActivityEditNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final LCCImageBox imageBox;

  private ActivityEditNoticeDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnApply,
      @NonNull EditText editContent, @NonNull EditText editTitle, @NonNull LCCImageBox imageBox) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.editContent = editContent;
    this.editTitle = editTitle;
    this.imageBox = imageBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the view separately keeps the returned View
    // the layout root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNoticeDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id holds the ID under lookup, so a break leaves it on the failed view; with edit_title and
    // imageBox both absent, only edit_title is reported.
    missingId: {
      id = R.id.btn_apply;
      Button btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_title;
      EditText editTitle = rootView.findViewById(id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.imageBox;
      LCCImageBox imageBox = rootView.findViewById(id);
      if (imageBox == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityEditNoticeDetailBinding((LinearLayout) rootView, btnApply, editContent,
          editTitle, imageBox);
    }
    // getResourceName turns the failed numeric ID into its package:type/entry name and throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
