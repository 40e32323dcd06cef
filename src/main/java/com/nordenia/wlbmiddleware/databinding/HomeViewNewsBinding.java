/*
 * Binds the home_view_news layout: a LinearLayout root with an ImageView, two LinearLayouts and
 * two ShadowLayout views. The inflate overloads build the tree, optionally add it to a parent, and
 * delegate to bind. bind checks the five ids one after another and throws a NullPointerException
 * naming the first absent view, so a returned binding always has all five fields set.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.ShadowLayout;
import com.nordenia.wlbmiddleware.R;

public final class HomeViewNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgRedRound;

  @NonNull
  public final LinearLayout llytAudit;

  @NonNull
  public final LinearLayout llytMsg;

  @NonNull
  public final ShadowLayout shdowlayoutAudit;

  @NonNull
  public final ShadowLayout shdowlayoutMsg;

  private HomeViewNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgRedRound,
      @NonNull LinearLayout llytAudit, @NonNull LinearLayout llytMsg,
      @NonNull ShadowLayout shdowlayoutAudit, @NonNull ShadowLayout shdowlayoutMsg) {
    this.rootView = rootView;
    this.imgRedRound = imgRedRound;
    this.llytAudit = llytAudit;
    this.llytMsg = llytMsg;
    this.shdowlayoutAudit = shdowlayoutAudit;
    this.shdowlayoutMsg = shdowlayoutMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeViewNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. Layout params from a container are not
    // applied and the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeViewNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then adds the root by hand. attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.home_view_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeViewNewsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first failure. If imgRedRound is missing, the other four ids are
    // never searched and the message names R.id.imgRedRound.
    missingId: {
      id = R.id.imgRedRound;
      ImageView imgRedRound = rootView.findViewById(id);
      if (imgRedRound == null) {
        break missingId;
      }

      id = R.id.llyt_audit;
      LinearLayout llytAudit = rootView.findViewById(id);
      if (llytAudit == null) {
        break missingId;
      }

      id = R.id.llyt_msg;
      LinearLayout llytMsg = rootView.findViewById(id);
      if (llytMsg == null) {
        break missingId;
      }

      id = R.id.shdowlayout_audit;
      // The ShadowLayout type is applied by the generic findViewById at assignment. A differently
      // typed view with this id throws ClassCastException here.
      ShadowLayout shdowlayoutAudit = rootView.findViewById(id);
      if (shdowlayoutAudit == null) {
        break missingId;
      }

      id = R.id.shdowlayout_msg;
      ShadowLayout shdowlayoutMsg = rootView.findViewById(id);
      if (shdowlayoutMsg == null) {
        break missingId;
      }

      // Reached only when all five views were found. The root must be a LinearLayout for the cast
      // to succeed.
      return new HomeViewNewsBinding((LinearLayout) rootView, imgRedRound, llytAudit, llytMsg,
          shdowlayoutAudit, shdowlayoutMsg);
    }
    // Turns the id left by the failed step into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
