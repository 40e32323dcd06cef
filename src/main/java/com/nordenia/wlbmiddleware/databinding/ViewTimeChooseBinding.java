/*
 * Binds the view_time_choose layout, a LinearLayout holding the TextViews textDay, textMonth,
 * textSeason and textYear, to typed fields. inflate expands the layout and hands the root to bind.
 * bind finds the four TextViews by ID in that order and returns the holder, or throws naming the
 * first ID it cannot find.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ViewTimeChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textMonth;

  @NonNull
  public final TextView textSeason;

  @NonNull
  public final TextView textYear;

  private ViewTimeChooseBinding(@NonNull LinearLayout rootView, @NonNull TextView textDay,
      @NonNull TextView textMonth, @NonNull TextView textSeason, @NonNull TextView textYear) {
    this.rootView = rootView;
    this.textDay = textDay;
    this.textMonth = textMonth;
    this.textSeason = textSeason;
    this.textYear = textYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. attachToParent true adds it afterwards and so requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_time_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimeChooseBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the code after the block can name the view that
    // failed. With textSeason absent, textDay and textMonth were found and the message names
    // textSeason.
    missingId: {
      id = R.id.textDay;
      TextView textDay = rootView.findViewById(id);
      if (textDay == null) {
        break missingId;
      }

      id = R.id.textMonth;
      TextView textMonth = rootView.findViewById(id);
      if (textMonth == null) {
        break missingId;
      }

      id = R.id.textSeason;
      TextView textSeason = rootView.findViewById(id);
      if (textSeason == null) {
        break missingId;
      }

      id = R.id.textYear;
      TextView textYear = rootView.findViewById(id);
      if (textYear == null) {
        break missingId;
      }

      // Casting the root means this binding only accepts a LinearLayout root.
      return new ViewTimeChooseBinding((LinearLayout) rootView, textDay, textMonth, textSeason,
          textYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
