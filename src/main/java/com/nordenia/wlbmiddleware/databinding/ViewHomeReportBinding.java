/*
 * Binds a layout rooted in a RelativeLayout that holds a button container, a separate view
 * container and four buttons. Each button is a RelativeLayout paired with its own text view and
 * line view. There are fourteen public fields, each found by ID. bind checks them in a fixed order
 * and throws on the first absent one, so code that switches between the buttons can use any text
 * or line without null checks.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ViewHomeReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final RelativeLayout monthButton;

  /**
   * Typed as plain View, so any view class declared with this ID passes bind; the same holds for
   * the other three line fields.
   */
  @NonNull
  public final View monthButtonLine;

  @NonNull
  public final TextView monthButtonText;

  @NonNull
  public final RelativeLayout todayButton;

  @NonNull
  public final View todayButtonLine;

  @NonNull
  public final TextView todayButtonText;

  /**
   * Separate from buttonContainer; the two are distinct views found under different IDs.
   */
  @NonNull
  public final LinearLayout viewContainer;

  @NonNull
  public final RelativeLayout yearButton;

  @NonNull
  public final View yearButtonLine;

  @NonNull
  public final TextView yearButtonText;

  @NonNull
  public final RelativeLayout yesterdayButton;

  @NonNull
  public final View yesterdayButtonLine;

  @NonNull
  public final TextView yesterdayButtonText;

  /**
   * Private so that instances come only from bind after every lookup has succeeded.
   */
  private ViewHomeReportBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull RelativeLayout monthButton,
      @NonNull View monthButtonLine, @NonNull TextView monthButtonText,
      @NonNull RelativeLayout todayButton, @NonNull View todayButtonLine,
      @NonNull TextView todayButtonText, @NonNull LinearLayout viewContainer,
      @NonNull RelativeLayout yearButton, @NonNull View yearButtonLine,
      @NonNull TextView yearButtonText, @NonNull RelativeLayout yesterdayButton,
      @NonNull View yesterdayButtonLine, @NonNull TextView yesterdayButtonText) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.monthButton = monthButton;
    this.monthButtonLine = monthButtonLine;
    this.monthButtonText = monthButtonText;
    this.todayButton = todayButton;
    this.todayButtonLine = todayButtonLine;
    this.todayButtonText = todayButtonText;
    this.viewContainer = viewContainer;
    this.yearButton = yearButton;
    this.yearButtonLine = yearButtonLine;
    this.yearButtonText = yearButtonText;
    this.yesterdayButton = yesterdayButton;
    this.yesterdayButtonLine = yesterdayButtonLine;
    this.yesterdayButtonText = yesterdayButtonText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the flag below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.view_home_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeReportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow this order; if month_button and today_button are both missing, the exception
    // names only month_button.
    missingId: {
      LinearLayout buttonContainer = rootView.findViewById(R.id.button_container);
      if (buttonContainer == null) {
        id = R.id.button_container;
        break missingId;
      }
      RelativeLayout monthButton = rootView.findViewById(R.id.month_button);
      if (monthButton == null) {
        id = R.id.month_button;
        break missingId;
      }
      View monthButtonLine = rootView.findViewById(R.id.month_button_line);
      if (monthButtonLine == null) {
        id = R.id.month_button_line;
        break missingId;
      }
      TextView monthButtonText = rootView.findViewById(R.id.month_button_text);
      if (monthButtonText == null) {
        id = R.id.month_button_text;
        break missingId;
      }
      RelativeLayout todayButton = rootView.findViewById(R.id.today_button);
      if (todayButton == null) {
        id = R.id.today_button;
        break missingId;
      }
      View todayButtonLine = rootView.findViewById(R.id.today_button_line);
      if (todayButtonLine == null) {
        id = R.id.today_button_line;
        break missingId;
      }
      TextView todayButtonText = rootView.findViewById(R.id.today_button_text);
      if (todayButtonText == null) {
        id = R.id.today_button_text;
        break missingId;
      }
      LinearLayout viewContainer = rootView.findViewById(R.id.view_container);
      if (viewContainer == null) {
        id = R.id.view_container;
        break missingId;
      }
      RelativeLayout yearButton = rootView.findViewById(R.id.year_button);
      if (yearButton == null) {
        id = R.id.year_button;
        break missingId;
      }
      View yearButtonLine = rootView.findViewById(R.id.year_button_line);
      if (yearButtonLine == null) {
        id = R.id.year_button_line;
        break missingId;
      }
      TextView yearButtonText = rootView.findViewById(R.id.year_button_text);
      if (yearButtonText == null) {
        id = R.id.year_button_text;
        break missingId;
      }
      RelativeLayout yesterdayButton = rootView.findViewById(R.id.yesterday_button);
      if (yesterdayButton == null) {
        id = R.id.yesterday_button;
        break missingId;
      }
      View yesterdayButtonLine = rootView.findViewById(R.id.yesterday_button_line);
      if (yesterdayButtonLine == null) {
        id = R.id.yesterday_button_line;
        break missingId;
      }
      TextView yesterdayButtonText = rootView.findViewById(R.id.yesterday_button_text);
      if (yesterdayButtonText == null) {
        id = R.id.yesterday_button_text;
        break missingId;
      }
      // All fourteen views were found; the cast throws ClassCastException if the layout root is
      // not a RelativeLayout.
      return new ViewHomeReportBinding((RelativeLayout) rootView, buttonContainer, monthButton,
          monthButtonLine, monthButtonText, todayButton, todayButtonLine, todayButtonText,
          viewContainer, yearButton, yearButtonLine, yearButtonText, yesterdayButton,
          yesterdayButtonLine, yesterdayButtonText);
    }
    // Maps the missing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
