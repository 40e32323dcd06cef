/*
 * Gives typed access to the views of the layout_visit_store_arrive tree: a RelativeLayout root and
 * seven children, each held in a public final field. Both inflate overloads produce the root view
 * and hand it to bind, which looks the children up by id in a fixed order. bind calls the private
 * constructor only once all seven are found. On the first id that is not found, bind throws a
 * NullPointerException naming that resource, so a caller gets either an object with every field
 * set or no object at all.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class LayoutVisitStoreArriveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout tapView;

  @NonNull
  public final View visitStoreArriveBottomLine;

  @NonNull
  public final ImageView visitStoreArriveImageView;

  @NonNull
  public final WLBTextViewDark visitStoreArriveName;

  @NonNull
  public final WLBTextViewParent visitStoreArriveStatus;

  @NonNull
  public final View visitStoreArriveTopLine;

  @NonNull
  public final WLBTextViewDark visitStoreTime;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that no
   * argument is null.
   */
  private LayoutVisitStoreArriveBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout tapView, @NonNull View visitStoreArriveBottomLine,
      @NonNull ImageView visitStoreArriveImageView, @NonNull WLBTextViewDark visitStoreArriveName,
      @NonNull WLBTextViewParent visitStoreArriveStatus, @NonNull View visitStoreArriveTopLine,
      @NonNull WLBTextViewDark visitStoreTime) {
    this.rootView = rootView;
    this.tapView = tapView;
    this.visitStoreArriveBottomLine = visitStoreArriveBottomLine;
    this.visitStoreArriveImageView = visitStoreArriveImageView;
    this.visitStoreArriveName = visitStoreArriveName;
    this.visitStoreArriveStatus = visitStoreArriveStatus;
    this.visitStoreArriveTopLine = visitStoreArriveTopLine;
    this.visitStoreTime = visitStoreTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVisitStoreArriveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no container layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVisitStoreArriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets LayoutInflater build layout params suited to
    // that container. Attaching is then done once below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_visit_store_arrive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVisitStoreArriveBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    // A break from this block skips the return and falls through to the throw. Lookups after the
    // failed one never run, so if both tapView and visit_store_time are absent, only tapView is
    // reported.
    missingId: {
      id = R.id.tapView;
      RelativeLayout tapView = rootView.findViewById(id);
      if (tapView == null) {
        break missingId;
      }

      id = R.id.visit_store_arrive_bottomLine;
      View visitStoreArriveBottomLine = rootView.findViewById(id);
      if (visitStoreArriveBottomLine == null) {
        break missingId;
      }

      id = R.id.visit_store_arrive_imageView;
      ImageView visitStoreArriveImageView = rootView.findViewById(id);
      if (visitStoreArriveImageView == null) {
        break missingId;
      }

      id = R.id.visit_store_arrive_name;
      WLBTextViewDark visitStoreArriveName = rootView.findViewById(id);
      if (visitStoreArriveName == null) {
        break missingId;
      }

      id = R.id.visit_store_arrive_status;
      WLBTextViewParent visitStoreArriveStatus = rootView.findViewById(id);
      if (visitStoreArriveStatus == null) {
        break missingId;
      }

      id = R.id.visit_store_arrive_topLine;
      View visitStoreArriveTopLine = rootView.findViewById(id);
      if (visitStoreArriveTopLine == null) {
        break missingId;
      }

      id = R.id.visit_store_time;
      WLBTextViewDark visitStoreTime = rootView.findViewById(id);
      if (visitStoreTime == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException even when
      // every child was found.
      return new LayoutVisitStoreArriveBinding((RelativeLayout) rootView, tapView,
          visitStoreArriveBottomLine, visitStoreArriveImageView, visitStoreArriveName,
          visitStoreArriveStatus, visitStoreArriveTopLine, visitStoreTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
