/*
 * Gives typed access to the views of the activity_date_chose layout: a LinearLayout root, two
 * TextViews and seven Buttons looked up beneath it. The inflate overloads build the view tree and
 * pass its root to bind, which finds each required ID in a fixed order and builds the binding only
 * if every lookup succeeds. The layout field is not looked up by ID at all: bind fills it with the
 * root itself, so it and getRoot return the same object.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityDateChoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button DIY;

  @NonNull
  public final TextView beginDate;

  @NonNull
  public final TextView endDate;

  /**
   * Same object as rootView, because bind assigns the cast root to it rather than searching for a
   * child.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final Button search;

  @NonNull
  public final Button sevenDay;

  @NonNull
  public final Button thirtyDay;

  @NonNull
  public final Button today;

  @NonNull
  public final Button year;

  @NonNull
  public final Button yesterday;

  private ActivityDateChoseBinding(@NonNull LinearLayout rootView, @NonNull Button DIY,
      @NonNull TextView beginDate, @NonNull TextView endDate, @NonNull LinearLayout layout,
      @NonNull Button search, @NonNull Button sevenDay, @NonNull Button thirtyDay,
      @NonNull Button today, @NonNull Button year, @NonNull Button yesterday) {
    this.rootView = rootView;
    this.DIY = DIY;
    this.beginDate = beginDate;
    this.endDate = endDate;
    this.layout = layout;
    this.search = search;
    this.sevenDay = sevenDay;
    this.thirtyDay = thirtyDay;
    this.today = today;
    this.year = year;
    this.yesterday = yesterday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDateChoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDateChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching afterwards keeps the returned View the
    // layout root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_date_chose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDateChoseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups go DIY, beginDate, endDate, then search through yesterday; if DIY and year are both
    // absent, the block exits at DIY with id still R.id.DIY, so only that ID is reported.
    missingId: {
      id = R.id.DIY;
      Button DIY = rootView.findViewById(id);
      if (DIY == null) {
        break missingId;
      }

      id = R.id.beginDate;
      TextView beginDate = rootView.findViewById(id);
      if (beginDate == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = rootView.findViewById(id);
      if (endDate == null) {
        break missingId;
      }

      // No lookup or null check here; id keeps R.id.endDate across this step, which cannot mislead
      // the report because the search lookup assigns its own ID before any later break. A root
      // that is not a LinearLayout throws ClassCastException at this cast.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.search;
      Button search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.sevenDay;
      Button sevenDay = rootView.findViewById(id);
      if (sevenDay == null) {
        break missingId;
      }

      id = R.id.thirtyDay;
      Button thirtyDay = rootView.findViewById(id);
      if (thirtyDay == null) {
        break missingId;
      }

      id = R.id.today;
      Button today = rootView.findViewById(id);
      if (today == null) {
        break missingId;
      }

      id = R.id.year;
      Button year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      id = R.id.yesterday;
      Button yesterday = rootView.findViewById(id);
      if (yesterday == null) {
        break missingId;
      }

      // Reached only when all nine ID lookups return non-null.
      return new ActivityDateChoseBinding((LinearLayout) rootView, DIY, beginDate, endDate, layout,
          search, sevenDay, thirtyDay, today, year, yesterday);
    }
    // getResourceName maps the failed numeric ID to its package:type/entry name and throws
    // Resources.NotFoundException for an ID the resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
