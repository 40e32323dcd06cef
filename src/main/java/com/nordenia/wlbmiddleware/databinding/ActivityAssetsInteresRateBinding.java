/*
 * Binds the assets interest rate layout: three image views, a list view and six text views, all
 * found by id under a LinearLayout root. inflate turns the layout resource into a view tree and
 * passes it to bind. bind searches for the ten children one at a time and builds the binding only
 * when every one is present. Otherwise it throws a NullPointerException that names the first id it
 * could not find, so a returned binding has no null fields.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityAssetsInteresRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The image, title and value fields fall into three id groups: interest rate, profit and
   * turnover.
   */
  @NonNull
  public final ImageView imgInterestRate;

  @NonNull
  public final ImageView imgProfit;

  @NonNull
  public final ImageView imgTurnover;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView textInterestRate;

  @NonNull
  public final TextView textInterestRateTitle;

  @NonNull
  public final TextView textProfit;

  @NonNull
  public final TextView textProfitTitle;

  @NonNull
  public final TextView textTurnover;

  @NonNull
  public final TextView textTurnoverTitle;

  /**
   * Private with eleven positional parameters, most of them TextView. The order in bind's call
   * must match this list exactly, because swapping two text views would still compile and quietly
   * bind the wrong views.
   */
  private ActivityAssetsInteresRateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgInterestRate, @NonNull ImageView imgProfit,
      @NonNull ImageView imgTurnover, @NonNull ListView listView,
      @NonNull TextView textInterestRate, @NonNull TextView textInterestRateTitle,
      @NonNull TextView textProfit, @NonNull TextView textProfitTitle,
      @NonNull TextView textTurnover, @NonNull TextView textTurnoverTitle) {
    this.rootView = rootView;
    this.imgInterestRate = imgInterestRate;
    this.imgProfit = imgProfit;
    this.imgTurnover = imgTurnover;
    this.listView = listView;
    this.textInterestRate = textInterestRate;
    this.textInterestRateTitle = textInterestRateTitle;
    this.textProfit = textProfit;
    this.textProfitTitle = textProfitTitle;
    this.textTurnover = textTurnover;
    this.textTurnoverTitle = textTurnoverTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetsInteresRateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetsInteresRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attachment happens in the addView below,
    // which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_assets_interes_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetsInteresRateBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups go images first, then the list, then the text views. For example, if text_profit is
    // missing, the three images, the list and both interest rate texts are found first. The break
    // then leaves id on text_profit, the message names it, and the last three lookups never run.
    missingId: {
      id = R.id.img_interest_rate;
      ImageView imgInterestRate = (ImageView) rootView.findViewById(id);
      if (imgInterestRate == null) {
        break missingId;
      }

      id = R.id.img_profit;
      ImageView imgProfit = (ImageView) rootView.findViewById(id);
      if (imgProfit == null) {
        break missingId;
      }

      id = R.id.img_turnover;
      ImageView imgTurnover = (ImageView) rootView.findViewById(id);
      if (imgTurnover == null) {
        break missingId;
      }

      // The id here is listView, in camel case, unlike the underscored ids around it; the lookup
      // uses it exactly as written.
      id = R.id.listView;
      ListView listView = (ListView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.text_interest_rate;
      TextView textInterestRate = (TextView) rootView.findViewById(id);
      if (textInterestRate == null) {
        break missingId;
      }

      id = R.id.text_interest_rate_title;
      TextView textInterestRateTitle = (TextView) rootView.findViewById(id);
      if (textInterestRateTitle == null) {
        break missingId;
      }

      id = R.id.text_profit;
      TextView textProfit = (TextView) rootView.findViewById(id);
      if (textProfit == null) {
        break missingId;
      }

      id = R.id.text_profit_title;
      TextView textProfitTitle = (TextView) rootView.findViewById(id);
      if (textProfitTitle == null) {
        break missingId;
      }

      id = R.id.text_turnover;
      TextView textTurnover = (TextView) rootView.findViewById(id);
      if (textTurnover == null) {
        break missingId;
      }

      id = R.id.text_turnover_title;
      TextView textTurnoverTitle = (TextView) rootView.findViewById(id);
      if (textTurnoverTitle == null) {
        break missingId;
      }

      // All ten lookups succeeded; the root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ActivityAssetsInteresRateBinding((LinearLayout) rootView, imgInterestRate,
          imgProfit, imgTurnover, listView, textInterestRate, textInterestRateTitle, textProfit,
          textProfitTitle, textTurnover, textTurnoverTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
