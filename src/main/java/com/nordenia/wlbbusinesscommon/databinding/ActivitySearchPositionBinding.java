/*
 * Binds the search-position screen's layout to four typed child references: a city text view, a
 * load-more list, a progress bar and a search view. Either inflate overload loads the layout and
 * passes its root to bind. bind can also wrap a view tree inflated elsewhere. It finds each child
 * by ID, casts the root to LinearLayout and stores everything in final fields set once by the
 * private constructor, so a binding keeps pointing at the same view objects for its lifetime.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.controls.WLBSearchView;
import com.telvolia.core.view.leptonview.LoadMoreListView;

public final class ActivitySearchPositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityTextView;

  @NonNull
  public final LoadMoreListView lvLocatorSearchPosition;

  @NonNull
  public final ProgressBar pbLocationSearchLoadBar;

  @NonNull
  public final WLBSearchView searchView;

  private ActivitySearchPositionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cityTextView, @NonNull LoadMoreListView lvLocatorSearchPosition,
      @NonNull ProgressBar pbLocationSearchLoadBar, @NonNull WLBSearchView searchView) {
    this.rootView = rootView;
    this.cityTextView = cityTextView;
    this.lvLocatorSearchPosition = lvLocatorSearchPosition;
    this.pbLocationSearchLoadBar = pbLocationSearchLoadBar;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the layout root itself, which is the view a caller places on screen or in a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivitySearchPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment means the root gets no layout parameters resolved from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root rather than the parent, so bind
    // always receives the view that owns the children. A supplied parent is still used to build
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_search_position, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchPositionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.city_text_view;
      TextView cityTextView = rootView.findViewById(id);
      // Lookups run in a fixed order. If both the city text view and the search view are absent,
      // only the city text view's ID is reported.
      if (cityTextView == null) {
        break missingId;
      }

      id = R.id.lv_locator_search_position;
      LoadMoreListView lvLocatorSearchPosition = rootView.findViewById(id);
      if (lvLocatorSearchPosition == null) {
        break missingId;
      }

      id = R.id.pb_location_search_load_bar;
      ProgressBar pbLocationSearchLoadBar = rootView.findViewById(id);
      if (pbLocationSearchLoadBar == null) {
        break missingId;
      }

      id = R.id.searchView;
      WLBSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // raises ClassCastException here.
      return new ActivitySearchPositionBinding((LinearLayout) rootView, cityTextView,
          lvLocatorSearchPosition, pbLocationSearchLoadBar, searchView);
    }
    // id still holds the ID assigned just before the break, so the message names the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
