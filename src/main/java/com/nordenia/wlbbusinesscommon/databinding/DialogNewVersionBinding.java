/*
 * Binds the new-version dialog layout: a LinearLayout root with ten required children that mix
 * TextViews, ImageViews, LinearLayout containers and a ProgressBar. inflate loads
 * dialog_new_version and passes the root to bind. bind looks up each child by ID in turn and keeps
 * the current ID so the first missing one can be named in the thrown NullPointerException. On
 * success all ten views and the root are stored in final fields of one instance, which callers
 * reach directly or through getRoot.
 */
package com.nordenia.wlbbusinesscommon.databinding;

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

import com.nordenia.wlbbusinesscommon.R;

public final class DialogNewVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as TextView, and bind casts to TextView, so a Button in the layout is also
   * accepted because Button extends TextView.
   */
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
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private DialogNewVersionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnVersionUpdate, @NonNull ImageView imgClose, @NonNull ImageView imgNoRemind,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own LinearLayout root rather than parent, which the cast in bind
    // relies on. parent is used only for layout params.
    View root = inflater.inflate(R.layout.dialog_new_version, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewVersionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // A view found under an ID but of another class throws ClassCastException at its cast, never
      // the missing-view error.
      id = R.id.btn_version_update;
      TextView btnVersionUpdate = (TextView) rootView.findViewById(id);
      if (btnVersionUpdate == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_no_remind;
      ImageView imgNoRemind = (ImageView) rootView.findViewById(id);
      if (imgNoRemind == null) {
        break missingId;
      }

      id = R.id.text_update_content;
      TextView textUpdateContent = (TextView) rootView.findViewById(id);
      if (textUpdateContent == null) {
        break missingId;
      }

      id = R.id.text_update_title;
      TextView textUpdateTitle = (TextView) rootView.findViewById(id);
      if (textUpdateTitle == null) {
        break missingId;
      }

      id = R.id.text_update_version;
      TextView textUpdateVersion = (TextView) rootView.findViewById(id);
      if (textUpdateVersion == null) {
        break missingId;
      }

      id = R.id.txt_update_process;
      TextView txtUpdateProcess = (TextView) rootView.findViewById(id);
      if (txtUpdateProcess == null) {
        break missingId;
      }

      id = R.id.update_ll_no_remind;
      LinearLayout updateLlNoRemind = (LinearLayout) rootView.findViewById(id);
      if (updateLlNoRemind == null) {
        break missingId;
      }

      id = R.id.update_ll_progress;
      LinearLayout updateLlProgress = (LinearLayout) rootView.findViewById(id);
      if (updateLlProgress == null) {
        break missingId;
      }

      // This is the last lookup: if only the progress bar is absent, nine views are found first
      // and the error names update_progressbar_downloading.
      id = R.id.update_progressbar_downloading;
      ProgressBar updateProgressbarDownloading = (ProgressBar) rootView.findViewById(id);
      if (updateProgressbarDownloading == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise ClassCastException is thrown after all ten
      // lookups succeed.
      return new DialogNewVersionBinding((LinearLayout) rootView, btnVersionUpdate, imgClose,
          imgNoRemind, textUpdateContent, textUpdateTitle, textUpdateVersion, txtUpdateProcess,
          updateLlNoRemind, updateLlProgress, updateProgressbarDownloading);
    }
    // The message uses the resource name of the failed ID, and getResourceName throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
