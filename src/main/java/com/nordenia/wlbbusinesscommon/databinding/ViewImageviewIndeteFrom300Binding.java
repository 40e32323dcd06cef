/*
 * Binds R.layout.view_imageview_indete_from300 with the same shape as the view_imageview_indete
 * binding: a root RelativeLayout, an ImageView and a SlantedTextView. inflate creates the root,
 * may attach it, then calls bind. bind finds img_view and text_indete and uses the root itself as
 * raletiveImgHead. It throws NullPointerException naming the first child not found.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.view.SlantedTextView;

public final class ViewImageviewIndeteFrom300Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final RelativeLayout raletiveImgHead;

  @NonNull
  public final SlantedTextView textIndete;

  private ViewImageviewIndeteFrom300Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgView, @NonNull RelativeLayout raletiveImgHead,
      @NonNull SlantedTextView textIndete) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.raletiveImgHead = raletiveImgHead;
    this.textIndete = textIndete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageviewIndeteFrom300Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageviewIndeteFrom300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so layout params come from parent
    // when one is given. Attachment, if requested, follows through addView before bind, so a bind
    // failure leaves the root already in the parent.
    View root = inflater.inflate(R.layout.view_imageview_indete_from300, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageviewIndeteFrom300Binding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.img_view;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      // Cast without an id check, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view message.
      RelativeLayout raletiveImgHead = (RelativeLayout) rootView;

      id = R.id.text_indete;
      SlantedTextView textIndete = rootView.findViewById(id);
      if (textIndete == null) {
        break missingId;
      }

      return new ViewImageviewIndeteFrom300Binding(raletiveImgHead, imgView, raletiveImgHead,
          textIndete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
