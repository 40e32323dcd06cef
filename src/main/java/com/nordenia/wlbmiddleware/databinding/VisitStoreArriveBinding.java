/*
 * Holds the views of the visit_store_arrive layout: a RelativeLayout root and seven required
 * children, namely a RelativeLayout, two plain Views, an ImageView and three TextViews. Either
 * inflate overload inflates the layout detached, adds it to the parent only when asked, and passes
 * it to bind. bind checks the seven ids in a fixed order and either returns a fully populated
 * instance or throws.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class VisitStoreArriveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout tapView;

  /**
   * Typed as a plain View, so bind accepts any view type under this id, while the typed fields
   * throw ClassCastException on a type mismatch.
   */
  @NonNull
  public final View visitStoreArriveBottomLine;

  @NonNull
  public final ImageView visitStoreArriveImageView;

  @NonNull
  public final TextView visitStoreArriveName;

  @NonNull
  public final TextView visitStoreArriveStatus;

  @NonNull
  public final View visitStoreArriveTopLine;

  @NonNull
  public final TextView visitStoreTime;

  private VisitStoreArriveBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout tapView,
      @NonNull View visitStoreArriveBottomLine, @NonNull ImageView visitStoreArriveImageView,
      @NonNull TextView visitStoreArriveName, @NonNull TextView visitStoreArriveStatus,
      @NonNull View visitStoreArriveTopLine, @NonNull TextView visitStoreTime) {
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
  public static VisitStoreArriveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without a container's layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitStoreArriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root LayoutParams suited to that parent
    // while still returning the root itself; the later addView needs a non-null parent.
    View root = inflater.inflate(R.layout.visit_store_arrive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitStoreArriveBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // Lookup order decides which id is reported when several are absent: with both
    // visit_store_arrive_name and visit_store_time missing, the name id is reported because it is
    // checked first.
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
      TextView visitStoreArriveName = rootView.findViewById(id);
      if (visitStoreArriveName == null) {
        break missingId;
      }

      id = R.id.visit_store_arrive_status;
      TextView visitStoreArriveStatus = rootView.findViewById(id);
      if (visitStoreArriveStatus == null) {
        break missingId;
      }

      id = R.id.visit_store_arrive_topLine;
      View visitStoreArriveTopLine = rootView.findViewById(id);
      if (visitStoreArriveTopLine == null) {
        break missingId;
      }

      id = R.id.visit_store_time;
      TextView visitStoreTime = rootView.findViewById(id);
      if (visitStoreTime == null) {
        break missingId;
      }

      // Arguments are positional and several share a type, such as the three TextViews, so
      // reordering them still compiles but binds fields to the wrong views.
      return new VisitStoreArriveBinding((RelativeLayout) rootView, tapView,
          visitStoreArriveBottomLine, visitStoreArriveImageView, visitStoreArriveName,
          visitStoreArriveStatus, visitStoreArriveTopLine, visitStoreTime);
    }
    // getResourceName turns the int id into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
