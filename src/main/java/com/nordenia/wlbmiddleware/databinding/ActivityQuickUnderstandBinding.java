/*
 * Binds the activity_quick_understand layout, rooted at a LinearLayout, to eight typed references:
 * two CustomButton, two ImageView and four TextView children. Inflation through either inflate
 * overload ends in bind, which finds every child by ID before it builds the holder. Because of
 * that, a returned instance never carries a null view. The fields are final and public, so callers
 * read the views directly and each holder stays tied to the one view tree it was bound from.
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
import com.telvolia.core.view.CustomButton;

public final class ActivityQuickUnderstandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnLearn;

  @NonNull
  public final CustomButton btnUnderstand;

  @NonNull
  public final ImageView imgStudy;

  @NonNull
  public final ImageView imgUnderstand;

  @NonNull
  public final TextView textStudyOne;

  @NonNull
  public final TextView textStudyTwo;

  @NonNull
  public final TextView textUnderstandOne;

  @NonNull
  public final TextView textUnderstandTwo;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ActivityQuickUnderstandBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnLearn, @NonNull CustomButton btnUnderstand,
      @NonNull ImageView imgStudy, @NonNull ImageView imgUnderstand,
      @NonNull TextView textStudyOne, @NonNull TextView textStudyTwo,
      @NonNull TextView textUnderstandOne, @NonNull TextView textUnderstandTwo) {
    this.rootView = rootView;
    this.btnLearn = btnLearn;
    this.btnUnderstand = btnUnderstand;
    this.imgStudy = imgStudy;
    this.imgUnderstand = imgUnderstand;
    this.textStudyOne = textStudyOne;
    this.textStudyTwo = textStudyTwo;
    this.textUnderstandOne = textUnderstandOne;
    this.textUnderstandTwo = textUnderstandTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickUnderstandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickUnderstandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and attaching is done separately, so the same bind
    // path serves both cases. With attachToParent true and a null parent, the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_quick_understand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickUnderstandBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID to the exception below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if imgStudy is absent,
      // id still holds R.id.imgStudy when the break fires, and the four text views are never
      // searched.
      id = R.id.btnLearn;
      CustomButton btnLearn = rootView.findViewById(id);
      if (btnLearn == null) {
        break missingId;
      }

      id = R.id.btnUnderstand;
      CustomButton btnUnderstand = rootView.findViewById(id);
      if (btnUnderstand == null) {
        break missingId;
      }

      id = R.id.imgStudy;
      ImageView imgStudy = rootView.findViewById(id);
      if (imgStudy == null) {
        break missingId;
      }

      id = R.id.imgUnderstand;
      ImageView imgUnderstand = rootView.findViewById(id);
      if (imgUnderstand == null) {
        break missingId;
      }

      id = R.id.textStudyOne;
      TextView textStudyOne = rootView.findViewById(id);
      if (textStudyOne == null) {
        break missingId;
      }

      id = R.id.textStudyTwo;
      TextView textStudyTwo = rootView.findViewById(id);
      if (textStudyTwo == null) {
        break missingId;
      }

      id = R.id.textUnderstandOne;
      TextView textUnderstandOne = rootView.findViewById(id);
      if (textUnderstandOne == null) {
        break missingId;
      }

      id = R.id.textUnderstandTwo;
      TextView textUnderstandTwo = rootView.findViewById(id);
      if (textUnderstandTwo == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout. Any other root type throws
      // ClassCastException, but only after all eight lookups have passed.
      return new ActivityQuickUnderstandBinding((LinearLayout) rootView, btnLearn, btnUnderstand,
          imgStudy, imgUnderstand, textStudyOne, textStudyTwo, textUnderstandOne,
          textUnderstandTwo);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
