/*
 * Holds typed references to the views of the activity_demo layout: a RelativeLayout root with
 * start and cancel buttons, two text views and a switch. Callers either inflate the layout or pass
 * an already inflated tree, and both paths end in bind. bind looks up every child once, so later
 * code reads fields instead of calling findViewById.
 */
package com.nordenia.voiceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.voiceandroid.R;

/**
 * Demo
 */
public final class ActivityDemoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root view itself: bind casts the root to fill this field instead of looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout activityDemo;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonStart;

  @NonNull
  public final TextView kwsText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Switch vadSwitch;

  private ActivityDemoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityDemo, @NonNull Button buttonCancel,
      @NonNull Button buttonStart, @NonNull TextView kwsText, @NonNull TextView textView,
      @NonNull Switch vadSwitch) {
    this.rootView = rootView;
    this.activityDemo = activityDemo;
    this.buttonCancel = buttonCancel;
    this.buttonStart = buttonStart;
    this.kwsText = kwsText;
    this.textView = textView;
    this.vadSwitch = vadSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places getRoot on screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params, and the view is added
    // explicitly below. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so on the first missing view the break leaves id
    // naming it, and the code after the block throws with that resource name. A root that is not a
    // RelativeLayout throws ClassCastException.
    missingId: {
      RelativeLayout activityDemo = (RelativeLayout) rootView;

      id = R.id.button_cancel;
      Button buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_start;
      Button buttonStart = rootView.findViewById(id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.kws_text;
      TextView kwsText = rootView.findViewById(id);
      if (kwsText == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.vad_switch;
      Switch vadSwitch = rootView.findViewById(id);
      if (vadSwitch == null) {
        break missingId;
      }

      return new ActivityDemoBinding((RelativeLayout) rootView, activityDemo, buttonCancel,
          buttonStart, kwsText, textView, vadSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
