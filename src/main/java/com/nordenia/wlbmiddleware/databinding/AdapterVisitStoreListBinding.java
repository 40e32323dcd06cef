/*
 * Wraps adapter_visit_store_list, a RelativeLayout row with a LinearLayout button container, an
 * image view and four text views. inflate creates the row from the layout and delegates to bind,
 * which can also bind a row that already exists. bind resolves all six children in a fixed order
 * and throws on the first missing one, so a returned binding has every field set. getRoot returns
 * a RelativeLayout, unlike the LinearLayout-rooted bindings alongside it, so callers placing the
 * row must expect that type.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

/**
 * 拜访记录
 */
public final class AdapterVisitStoreListBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout; bind casts whatever view it receives to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by its own id, so unlike the root it is a separate view inside the row.
   */
  @NonNull
  public final LinearLayout adapterVisitStoreListButtonContainer;

  @NonNull
  public final TextView adapterVisitStoreListContent;

  @NonNull
  public final ImageView adapterVisitStoreListImageView;

  @NonNull
  public final TextView adapterVisitStoreListName;

  @NonNull
  public final TextView adapterVisitStoreListSpendTime;

  @NonNull
  public final TextView adapterVisitStoreListTime;

  private AdapterVisitStoreListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adapterVisitStoreListButtonContainer,
      @NonNull TextView adapterVisitStoreListContent, @NonNull ImageView adapterVisitStoreListImageView,
      @NonNull TextView adapterVisitStoreListName, @NonNull TextView adapterVisitStoreListSpendTime,
      @NonNull TextView adapterVisitStoreListTime) {
    this.rootView = rootView;
    this.adapterVisitStoreListButtonContainer = adapterVisitStoreListButtonContainer;
    this.adapterVisitStoreListContent = adapterVisitStoreListContent;
    this.adapterVisitStoreListImageView = adapterVisitStoreListImageView;
    this.adapterVisitStoreListName = adapterVisitStoreListName;
    this.adapterVisitStoreListSpendTime = adapterVisitStoreListSpendTime;
    this.adapterVisitStoreListTime = adapterVisitStoreListTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVisitStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVisitStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the new root rather than the parent; parent still supplies
    // layout parameters, and attaching is done below.
    View root = inflater.inflate(R.layout.adapter_visit_store_list, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVisitStoreListBinding bind(@NonNull View rootView) {
    // Tracks the id of the latest lookup so the exception after a break names the view that was
    // missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null; if the container and the name view
      // were both absent, only the container would be reported.
      id = R.id.adapter_visit_store_list_button_container;
      LinearLayout adapterVisitStoreListButtonContainer = rootView.findViewById(id);
      if (adapterVisitStoreListButtonContainer == null) {
        break missingId;
      }

      id = R.id.adapter_visit_store_list_content;
      TextView adapterVisitStoreListContent = rootView.findViewById(id);
      if (adapterVisitStoreListContent == null) {
        break missingId;
      }

      // This id mixes underscores and camel case; the layout must use exactly this spelling or
      // bind throws.
      id = R.id.adapter_visit_store_list_imageView;
      ImageView adapterVisitStoreListImageView = rootView.findViewById(id);
      if (adapterVisitStoreListImageView == null) {
        break missingId;
      }

      id = R.id.adapter_visit_store_list_name;
      TextView adapterVisitStoreListName = rootView.findViewById(id);
      if (adapterVisitStoreListName == null) {
        break missingId;
      }

      id = R.id.adapter_visit_store_list_spend_time;
      TextView adapterVisitStoreListSpendTime = rootView.findViewById(id);
      if (adapterVisitStoreListSpendTime == null) {
        break missingId;
      }

      id = R.id.adapter_visit_store_list_time;
      TextView adapterVisitStoreListTime = rootView.findViewById(id);
      if (adapterVisitStoreListTime == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a missing child is reported before
      // a wrong root type would throw ClassCastException.
      return new AdapterVisitStoreListBinding((RelativeLayout) rootView,
          adapterVisitStoreListButtonContainer, adapterVisitStoreListContent,
          adapterVisitStoreListImageView, adapterVisitStoreListName, adapterVisitStoreListSpendTime,
          adapterVisitStoreListTime);
    }
    // Builds the message from the full resource name of the last id tried, for example one ending
    // in id/adapter_visit_store_list_time when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
