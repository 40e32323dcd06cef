/*
 * Binds the activity_date_choose layout, whose root is a ScrollView, to twenty public view fields.
 * These are two buttons, a divider view, a container, and, for each of today, yesterday, seven
 * days, thirty days and all, a LinearLayout, a TextView and an ImageView. inflate builds the tree
 * and hands the root to bind. bind reuses the root for activityQueryConditionParent, looks up the
 * other nineteen views by ID in a fixed order, and constructs the instance. The first ID not found
 * ends in a NullPointerException naming it, and no binding is returned.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class ActivityDateChooseBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with the narrower ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the same object as rootView, since bind fills it by casting the root instead of looking
   * up an ID.
   */
  @NonNull
  public final ScrollView activityQueryConditionParent;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnSure;

  /**
   * The five ImageViews line up by name with the five date-option LinearLayout and TextView pairs
   * declared below.
   */
  @NonNull
  public final ImageView imgAll;

  @NonNull
  public final ImageView imgRecentSeven;

  @NonNull
  public final ImageView imgRecentThirty;

  @NonNull
  public final ImageView imgToday;

  @NonNull
  public final ImageView imgYesterday;

  /**
   * Looked up by ID like the option rows, not taken from the root, so it is a separate view from
   * activityQueryConditionParent.
   */
  @NonNull
  public final LinearLayout queryConditionDate;

  @NonNull
  public final LinearLayout queryConditionDateAll;

  @NonNull
  public final TextView queryConditionDateAllTextView;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View queryConditionDateLine;

  @NonNull
  public final LinearLayout queryConditionDateSevenday;

  @NonNull
  public final TextView queryConditionDateSevendayTextView;

  @NonNull
  public final LinearLayout queryConditionDateThirtyday;

  @NonNull
  public final TextView queryConditionDateThirtydayTextView;

  @NonNull
  public final LinearLayout queryConditionDateToday;

  @NonNull
  public final TextView queryConditionDateTodayTextView;

  @NonNull
  public final LinearLayout queryConditionDateYesterday;

  @NonNull
  public final TextView queryConditionDateYesterdayTextView;

  /**
   * The constructor takes twenty-one parameters, many of the same type, for example five
   * ImageViews and five TextViews in a row. Swapping two same-typed arguments in bind would still
   * compile but store views in the wrong fields, so the call must keep this order.
   */
  private ActivityDateChooseBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView activityQueryConditionParent, @NonNull Button btnClear,
      @NonNull Button btnSure, @NonNull ImageView imgAll, @NonNull ImageView imgRecentSeven,
      @NonNull ImageView imgRecentThirty, @NonNull ImageView imgToday,
      @NonNull ImageView imgYesterday, @NonNull LinearLayout queryConditionDate,
      @NonNull LinearLayout queryConditionDateAll,
      @NonNull TextView queryConditionDateAllTextView, @NonNull View queryConditionDateLine,
      @NonNull LinearLayout queryConditionDateSevenday,
      @NonNull TextView queryConditionDateSevendayTextView,
      @NonNull LinearLayout queryConditionDateThirtyday,
      @NonNull TextView queryConditionDateThirtydayTextView,
      @NonNull LinearLayout queryConditionDateToday,
      @NonNull TextView queryConditionDateTodayTextView,
      @NonNull LinearLayout queryConditionDateYesterday,
      @NonNull TextView queryConditionDateYesterdayTextView) {
    this.rootView = rootView;
    this.activityQueryConditionParent = activityQueryConditionParent;
    this.btnClear = btnClear;
    this.btnSure = btnSure;
    this.imgAll = imgAll;
    this.imgRecentSeven = imgRecentSeven;
    this.imgRecentThirty = imgRecentThirty;
    this.imgToday = imgToday;
    this.imgYesterday = imgYesterday;
    this.queryConditionDate = queryConditionDate;
    this.queryConditionDateAll = queryConditionDateAll;
    this.queryConditionDateAllTextView = queryConditionDateAllTextView;
    this.queryConditionDateLine = queryConditionDateLine;
    this.queryConditionDateSevenday = queryConditionDateSevenday;
    this.queryConditionDateSevendayTextView = queryConditionDateSevendayTextView;
    this.queryConditionDateThirtyday = queryConditionDateThirtyday;
    this.queryConditionDateThirtydayTextView = queryConditionDateThirtydayTextView;
    this.queryConditionDateToday = queryConditionDateToday;
    this.queryConditionDateTodayTextView = queryConditionDateTodayTextView;
    this.queryConditionDateYesterday = queryConditionDateYesterday;
    this.queryConditionDateYesterdayTextView = queryConditionDateYesterdayTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDateChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDateChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the ScrollView root without being attached, so bind
    // gets the root itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_date_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDateChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Nineteen lookups run in field order, each setting id before the search so a miss can report
    // it. For example, if every view through img_today is found but img_yesterday is not, id is
    // R.id.img_yesterday and the message ends with that resource name.
    missingId: {
      // This cast runs before any id is assigned or any lookup is made, so a root that is not a
      // ScrollView raises ClassCastException rather than a missing-ID error.
      ScrollView activityQueryConditionParent = (ScrollView) rootView;

      id = R.id.btn_clear;
      Button btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.img_all;
      ImageView imgAll = rootView.findViewById(id);
      if (imgAll == null) {
        break missingId;
      }

      id = R.id.img_recent_seven;
      ImageView imgRecentSeven = rootView.findViewById(id);
      if (imgRecentSeven == null) {
        break missingId;
      }

      id = R.id.img_recent_thirty;
      ImageView imgRecentThirty = rootView.findViewById(id);
      if (imgRecentThirty == null) {
        break missingId;
      }

      id = R.id.img_today;
      ImageView imgToday = rootView.findViewById(id);
      if (imgToday == null) {
        break missingId;
      }

      id = R.id.img_yesterday;
      ImageView imgYesterday = rootView.findViewById(id);
      if (imgYesterday == null) {
        break missingId;
      }

      id = R.id.query_condition_date;
      LinearLayout queryConditionDate = rootView.findViewById(id);
      if (queryConditionDate == null) {
        break missingId;
      }

      id = R.id.query_condition_date_all;
      LinearLayout queryConditionDateAll = rootView.findViewById(id);
      if (queryConditionDateAll == null) {
        break missingId;
      }

      // ID names mix underscores with camelCase segments such as textView and dateLine; they must
      // match the layout's IDs exactly, or the lookup returns null and bind throws.
      id = R.id.query_condition_date_all_textView;
      TextView queryConditionDateAllTextView = rootView.findViewById(id);
      if (queryConditionDateAllTextView == null) {
        break missingId;
      }

      id = R.id.query_condition_dateLine;
      View queryConditionDateLine = rootView.findViewById(id);
      if (queryConditionDateLine == null) {
        break missingId;
      }

      id = R.id.query_condition_date_sevenday;
      LinearLayout queryConditionDateSevenday = rootView.findViewById(id);
      if (queryConditionDateSevenday == null) {
        break missingId;
      }

      id = R.id.query_condition_date_sevenday_textView;
      TextView queryConditionDateSevendayTextView = rootView.findViewById(id);
      if (queryConditionDateSevendayTextView == null) {
        break missingId;
      }

      id = R.id.query_condition_date_thirtyday;
      LinearLayout queryConditionDateThirtyday = rootView.findViewById(id);
      if (queryConditionDateThirtyday == null) {
        break missingId;
      }

      id = R.id.query_condition_date_thirtyday_textView;
      TextView queryConditionDateThirtydayTextView = rootView.findViewById(id);
      if (queryConditionDateThirtydayTextView == null) {
        break missingId;
      }

      id = R.id.query_condition_date_today;
      LinearLayout queryConditionDateToday = rootView.findViewById(id);
      if (queryConditionDateToday == null) {
        break missingId;
      }

      id = R.id.query_condition_date_today_textView;
      TextView queryConditionDateTodayTextView = rootView.findViewById(id);
      if (queryConditionDateTodayTextView == null) {
        break missingId;
      }

      id = R.id.query_condition_date_yesterday;
      LinearLayout queryConditionDateYesterday = rootView.findViewById(id);
      if (queryConditionDateYesterday == null) {
        break missingId;
      }

      id = R.id.query_condition_date_yesterday_textView;
      TextView queryConditionDateYesterdayTextView = rootView.findViewById(id);
      if (queryConditionDateYesterdayTextView == null) {
        break missingId;
      }

      // The root is passed both as rootView and as activityQueryConditionParent, and the remaining
      // arguments follow the constructor's order exactly.
      return new ActivityDateChooseBinding((ScrollView) rootView, activityQueryConditionParent,
          btnClear, btnSure, imgAll, imgRecentSeven, imgRecentThirty, imgToday, imgYesterday,
          queryConditionDate, queryConditionDateAll, queryConditionDateAllTextView,
          queryConditionDateLine, queryConditionDateSevenday, queryConditionDateSevendayTextView,
          queryConditionDateThirtyday, queryConditionDateThirtydayTextView,
          queryConditionDateToday, queryConditionDateTodayTextView, queryConditionDateYesterday,
          queryConditionDateYesterdayTextView);
    }
    // Reached only through a break, so id here is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
