/*
 * Binds R.layout.view_imageview_indete, whose root is a RelativeLayout holding an ImageView and a
 * SlantedTextView. inflate creates the root, optionally adds it to a parent and calls bind. bind
 * looks up the two children by id and reuses the root itself as raletiveImgHead. It throws
 * NullPointerException naming the first missing child.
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

public final class ViewImageviewIndeteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgView;

  /**
   * Always the same object as rootView and getRoot(), since bind passes the root for both
   * constructor arguments.
   */
  @NonNull
  public final RelativeLayout raletiveImgHead;

  @NonNull
  public final SlantedTextView textIndete;

  private ViewImageviewIndeteBinding(@NonNull RelativeLayout rootView,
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
  public static ViewImageviewIndeteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageviewIndeteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_imageview_indete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageviewIndeteBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.img_view;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      // No lookup or null check is done for this field; the root is cast directly, which throws
      // ClassCastException if it is not a RelativeLayout.
      RelativeLayout raletiveImgHead = (RelativeLayout) rootView;

      // This step is reached only after img_view was found, so if text_indete is absent, id now
      // names it for the message below.
      id = R.id.text_indete;
      SlantedTextView textIndete = rootView.findViewById(id);
      if (textIndete == null) {
        break missingId;
      }

      return new ViewImageviewIndeteBinding(raletiveImgHead, imgView, raletiveImgHead, textIndete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
