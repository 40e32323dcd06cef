/*
 * Binds the bdspeech_digital_layout layout: a RelativeLayout root with a LinearLayout
 * dialog_linear and a FrameLayout tips_container. Both inflate overloads end in bind, which
 * resolves the two ids and builds the holder. A caller gets either every view or an exception
 * naming the first missing id.
 */
package com.nordenia.voiceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.voiceandroid.R;

public final class BdspeechDigitalLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dialogLinear;

  @NonNull
  public final FrameLayout tipsContainer;

  private BdspeechDigitalLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dialogLinear, @NonNull FrameLayout tipsContainer) {
    this.rootView = rootView;
    this.dialogLinear = dialogLinear;
    this.tipsContainer = tipsContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BdspeechDigitalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BdspeechDigitalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent supplies only layout params. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.bdspeech_digital_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BdspeechDigitalLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // dialog_linear is checked before tips_container, so if both are absent the message names
    // dialog_linear. The root must be a RelativeLayout, or the cast when the holder is built
    // throws ClassCastException.
    missingId: {
      id = R.id.dialog_linear;
      LinearLayout dialogLinear = rootView.findViewById(id);
      if (dialogLinear == null) {
        break missingId;
      }

      id = R.id.tips_container;
      FrameLayout tipsContainer = rootView.findViewById(id);
      if (tipsContainer == null) {
        break missingId;
      }

      return new BdspeechDigitalLayoutBinding((RelativeLayout) rootView, dialogLinear,
          tipsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
