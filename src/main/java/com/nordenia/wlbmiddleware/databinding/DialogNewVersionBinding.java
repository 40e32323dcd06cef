/*
 * Wraps one inflated dialog layout so callers reach its ten child views through typed final fields
 * instead of repeated lookups. An instance comes only from bind. Callers reach bind either
 * directly on an existing view tree or through one of the two inflate overloads, which first
 * inflate R.layout.dialog_new_version. bind resolves every child by id in a fixed order and throws
 * a NullPointerException naming the first id it cannot find, so no field of a returned binding is
 * null.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class DialogNewVersionBinding implements ViewBinding {
  /**
   * The same view object passed to bind; every child was searched under it and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnVersionUpdate;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgNoRemind;

  @NonNull
  public final TextView textUpdateContent;

  @NonNull
  public final TextView textUpdateTitle;

  @NonNull
  public final TextView textUpdateVersion;

  @NonNull
  public final TextView txtUpdateProcess;

  @NonNull
  public final LinearLayout updateLlNoRemind;

  @NonNull
  public final LinearLayout updateLlProgress;

  @NonNull
  public final ProgressBar updateProgressbarDownloading;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already passed
   * its null check there.
   */
  private DialogNewVersionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnVersionUpdate,
      @NonNull ImageView imgClose, @NonNull ImageView imgNoRemind,
      @NonNull TextView textUpdateContent, @NonNull TextView textUpdateTitle,
      @NonNull TextView textUpdateVersion, @NonNull TextView txtUpdateProcess,
      @NonNull LinearLayout updateLlNoRemind, @NonNull LinearLayout updateLlProgress,
      @NonNull ProgressBar updateProgressbarDownloading) {
    this.rootView = rootView;
    this.btnVersionUpdate = btnVersionUpdate;
    this.imgClose = imgClose;
    this.imgNoRemind = imgNoRemind;
    this.textUpdateContent = textUpdateContent;
    this.textUpdateTitle = textUpdateTitle;
    this.textUpdateVersion = textUpdateVersion;
    this.txtUpdateProcess = txtUpdateProcess;
    this.updateLlNoRemind = updateLlNoRemind;
    this.updateLlProgress = updateLlProgress;
    this.updateProgressbarDownloading = updateProgressbarDownloading;
  }

  /**
   * For the inflate paths this is the freshly inflated layout root, not the parent it may have
   * been added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without layout parameters from a
    // container; the caller has to place it, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the return value is the new root rather than the
    // parent; the parent only supplies layout parameters. With attachToParent true the parent must
    // be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_new_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewVersionBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's id.
    int id;
    // Each failed lookup breaks out of this block to the throw below, so when several ids are
    // missing only the first in this order is reported: if img_close and img_no_remind are both
    // absent, the message names img_close.
    missingId: {
      id = R.id.btn_version_update;
      // findViewById searches the root and its descendants; a view under this id that is not a
      // TextView makes the implicit cast throw ClassCastException before the null check runs.
      TextView btnVersionUpdate = rootView.findViewById(id);
      if (btnVersionUpdate == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_no_remind;
      ImageView imgNoRemind = rootView.findViewById(id);
      if (imgNoRemind == null) {
        break missingId;
      }

      id = R.id.text_update_content;
      TextView textUpdateContent = rootView.findViewById(id);
      if (textUpdateContent == null) {
        break missingId;
      }

      id = R.id.text_update_title;
      TextView textUpdateTitle = rootView.findViewById(id);
      if (textUpdateTitle == null) {
        break missingId;
      }

      id = R.id.text_update_version;
      TextView textUpdateVersion = rootView.findViewById(id);
      if (textUpdateVersion == null) {
        break missingId;
      }

      id = R.id.txt_update_process;
      TextView txtUpdateProcess = rootView.findViewById(id);
      if (txtUpdateProcess == null) {
        break missingId;
      }

      id = R.id.update_ll_no_remind;
      LinearLayout updateLlNoRemind = rootView.findViewById(id);
      if (updateLlNoRemind == null) {
        break missingId;
      }

      id = R.id.update_ll_progress;
      LinearLayout updateLlProgress = rootView.findViewById(id);
      if (updateLlProgress == null) {
        break missingId;
      }

      id = R.id.update_progressbar_downloading;
      ProgressBar updateProgressbarDownloading = rootView.findViewById(id);
      if (updateProgressbarDownloading == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; it runs only after all ten lookups have
      // succeeded.
      return new DialogNewVersionBinding((LinearLayout) rootView, btnVersionUpdate, imgClose,
          imgNoRemind, textUpdateContent, textUpdateTitle, textUpdateVersion, txtUpdateProcess,
          updateLlNoRemind, updateLlProgress, updateProgressbarDownloading);
    }
    // getResourceName gives the package:id/entry form, so the message names the exact id the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
