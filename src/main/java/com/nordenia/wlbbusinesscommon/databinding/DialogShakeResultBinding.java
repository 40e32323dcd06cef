/*
 * Holds typed references to the views of the dialog_shake_result layout: a close image, a stop
 * text view and three LinearLayout sections. Both inflate overloads inflate the layout and hand
 * its root to bind. bind looks up each child by id and throws a NullPointerException naming the
 * first one it cannot find. When all are found, it passes them to the private constructor. Callers
 * keep the instance and reach the views through its final fields or through getRoot.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

/**
 * A view binding for resource layout {@code R.layout.dialog_shake_result}.
 */
public final class DialogShakeResultBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to LinearLayout and stores that
   * same object here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The underlying {@code TextView} view with identifier {@code btn_stop_shake}.
   */
  @NonNull
  public final TextView btnStopShake;

  /**
   * The underlying {@code ImageView} view with identifier {@code img_close}.
   */
  @NonNull
  public final ImageView imgClose;

  /**
   * The underlying {@code LinearLayout} view with identifier {@code ll_feedback_needs}.
   */
  @NonNull
  public final LinearLayout llFeedbackNeeds;

  /**
   * The underlying {@code LinearLayout} view with identifier {@code ll_function_tutorial}.
   */
  @NonNull
  public final LinearLayout llFunctionTutorial;

  /**
   * The underlying {@code LinearLayout} view with identifier {@code ll_online_consultant}.
   */
  @NonNull
  public final LinearLayout llOnlineConsultant;

  private DialogShakeResultBinding(@NonNull LinearLayout rootView, @NonNull TextView btnStopShake,
      @NonNull ImageView imgClose, @NonNull LinearLayout llFeedbackNeeds,
      @NonNull LinearLayout llFunctionTutorial, @NonNull LinearLayout llOnlineConsultant) {
    this.rootView = rootView;
    this.btnStopShake = btnStopShake;
    this.imgClose = imgClose;
    this.llFeedbackNeeds = llFeedbackNeeds;
    this.llFunctionTutorial = llFunctionTutorial;
    this.llOnlineConsultant = llOnlineConsultant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShakeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is inflated detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShakeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added by hand below. This lets parent
    // supply layout params while bind still receives the layout's own root rather than the parent.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_shake_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShakeResultBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be reported by name.
    int id;
    // id is set before each search, so a break leaves it at the first view not found. Lookups run
    // in field order: if img_close is absent, btn_stop_shake is found first and the error names
    // img_close.
    missingId: {
      id = R.id.btn_stop_shake;
      TextView btnStopShake = rootView.findViewById(id);
      if (btnStopShake == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_feedback_needs;
      LinearLayout llFeedbackNeeds = rootView.findViewById(id);
      if (llFeedbackNeeds == null) {
        break missingId;
      }

      id = R.id.ll_function_tutorial;
      LinearLayout llFunctionTutorial = rootView.findViewById(id);
      if (llFunctionTutorial == null) {
        break missingId;
      }

      id = R.id.ll_online_consultant;
      LinearLayout llOnlineConsultant = rootView.findViewById(id);
      if (llOnlineConsultant == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogShakeResultBinding((LinearLayout) rootView, btnStopShake, imgClose,
          llFeedbackNeeds, llFunctionTutorial, llOnlineConsultant);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
