/*
 * Binds the adapter_base_list_multiple_choice layout, a LinearLayout root, to a checked-state
 * image and a name text view. The inflate overloads build the tree and end in bind, which looks up
 * the image, then the text, by id and throws at the first absent one. The returned binding only
 * holds these references and performs no later lookups.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class AdapterBaseListMultipleChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAuditorChecked;

  @NonNull
  public final TextView textAuditorName;

  /**
   * Private constructor; bind is the only path in and has already rejected null views.
   */
  private AdapterBaseListMultipleChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAuditorChecked, @NonNull TextView textAuditorName) {
    this.rootView = rootView;
    this.imgAuditorChecked = imgAuditorChecked;
    this.textAuditorName = textAuditorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBaseListMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBaseListMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes layout parameters, and the addView below
    // needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_base_list_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBaseListMultipleChoiceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    // Order matters only for the message: with both views absent, img_auditor_checked is the id
    // reported.
    missingId: {
      id = R.id.img_auditor_checked;
      ImageView imgAuditorChecked = rootView.findViewById(id);
      if (imgAuditorChecked == null) {
        break missingId;
      }

      id = R.id.text_auditor_name;
      TextView textAuditorName = rootView.findViewById(id);
      if (textAuditorName == null) {
        break missingId;
      }

      return new AdapterBaseListMultipleChoiceBinding((LinearLayout) rootView, imgAuditorChecked,
          textAuditorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
