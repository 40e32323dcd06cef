/*
 * Gives typed access to the view_home_report_sub_view layout: a RelativeLayout root and five
 * required child views held in final fields. Both inflate overloads end in bind, and bind can also
 * be called on a view tree that already exists. bind checks every id before the private
 * constructor runs, so a returned instance never holds a null field.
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

public final class ViewHomeReportSubViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView centerImageView;

  @NonNull
  public final RelativeLayout moneyContainer;

  @NonNull
  public final TextView moneyTextView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topLeftImageView;

  private ViewHomeReportSubViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView centerImageView, @NonNull RelativeLayout moneyContainer,
      @NonNull TextView moneyTextView, @NonNull TextView title,
      @NonNull ImageView topLeftImageView) {
    this.rootView = rootView;
    this.centerImageView = centerImageView;
    this.moneyContainer = moneyContainer;
    this.moneyTextView = moneyTextView;
    this.title = title;
    this.topLeftImageView = topLeftImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeReportSubViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached; the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeReportSubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached because attaching here would make inflate return the parent instead of the
    // layout root; the parent still decides the LayoutParams type of the root. If attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_home_report_sub_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeReportSubViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.center_image_view;
      ImageView centerImageView = rootView.findViewById(id);
      if (centerImageView == null) {
        break missingId;
      }

      id = R.id.money_container;
      RelativeLayout moneyContainer = rootView.findViewById(id);
      if (moneyContainer == null) {
        break missingId;
      }

      id = R.id.money_text_view;
      TextView moneyTextView = rootView.findViewById(id);
      if (moneyTextView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_left_image_view;
      ImageView topLeftImageView = rootView.findViewById(id);
      if (topLeftImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound tree is not a RelativeLayout;
      // it runs only after all five lookups have succeeded.
      return new ViewHomeReportSubViewBinding((RelativeLayout) rootView, centerImageView,
          moneyContainer, moneyTextView, title, topLeftImageView);
    }
    // id still holds the lookup that failed, so if center_image_view is found but money_container
    // is not, the message carries the full resource name of money_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
