/*
 * Binds the home screen layout: a RelativeLayout root holding a RadioGroup bottom bar, a centre
 * button with an image and a text, a divider view and a VerticalViewPager. Both inflate overloads
 * end in bind. bind looks up six ids in order and also takes the root itself as container. It
 * builds the binding only when every lookup succeeds; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.view.VerticalViewPager;

/**
 * A view binding class for the layout file {@code business_activity_home_ca.xml}.
 */
public final class BusinessActivityHomeCaBinding implements ViewBinding {
  /** The root of the layout file {@code business_activity_home_ca.xml}.*/
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup bottomBar;

  @NonNull
  public final RelativeLayout centerButton;

  /** The root layout itself. */
  @NonNull
  public final RelativeLayout container;

  /**
   * Typed as plain View, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final ImageView sendIgv;

  @NonNull
  public final TextView sendTv;

  @NonNull
  public final VerticalViewPager vPager;

  /**
   * Private, so all references come from bind; container and rootView are the same object.
   */
  private BusinessActivityHomeCaBinding(@NonNull RelativeLayout rootView,
      @NonNull final RadioGroup bottomBar, @NonNull final RelativeLayout centerButton,
      @NonNull final RelativeLayout container, @NonNull final View line1,
      @NonNull final ImageView sendIgv, @NonNull final TextView sendTv,
      @NonNull final VerticalViewPager vPager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.centerButton = centerButton;
    this.container = container;
    this.line1 = line1;
    this.sendIgv = sendIgv;
    this.sendTv = sendTv;
    this.vPager = vPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link BusinessActivityHomeCaBinding} from the given {@link LayoutInflater}.
   */
  @NonNull
  public static BusinessActivityHomeCaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link BusinessActivityHomeCaBinding} from the given {@link LayoutInflater}, {@link ViewGroup},
   * and an attachToParent boolean flag.
   */
  @NonNull
  public static BusinessActivityHomeCaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for the root's layout params only; attaching is done by the flag check
    // next.
    View root = inflater.inflate(R.layout.business_activity_home_ca, parent, false);
    // A true flag requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The method that binds a copy of {@code R.layout.business_activity_home_ca}.
   */
  @NonNull
  public static BusinessActivityHomeCaBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    // Lookups run bottom_bar, centerButton, line1, send_igv, send_tv, vPager; the first null
    // leaves this block and skips the rest.
    missingId: {
      id = R.id.bottom_bar;
      RadioGroup bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.centerButton;
      RelativeLayout centerButton = rootView.findViewById(id);
      if (centerButton == null) {
        break missingId;
      }

      // container is the root cast, taken between lookups, so a root that is not a RelativeLayout
      // throws a ClassCastException here even if later ids such as line1 are missing.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.send_igv;
      ImageView sendIgv = rootView.findViewById(id);
      if (sendIgv == null) {
        break missingId;
      }

      id = R.id.send_tv;
      TextView sendTv = rootView.findViewById(id);
      if (sendTv == null) {
        break missingId;
      }

      id = R.id.vPager;
      // The generic lookup casts to VerticalViewPager, so a view with this id of another type
      // fails with a ClassCastException rather than the missing-view exception.
      VerticalViewPager vPager = rootView.findViewById(id);
      if (vPager == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the root is passed twice, as rootView and
      // container.
      return new BusinessActivityHomeCaBinding((RelativeLayout) rootView, bottomBar, centerButton,
          container, line1, sendIgv, sendTv, vPager);
    }
    // Resolves the stored id to its resource name; a layout without send_tv, for example, yields a
    // message ending in send_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
