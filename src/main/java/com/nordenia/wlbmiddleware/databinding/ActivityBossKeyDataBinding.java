/*
 * Binds the activity_boss_key_data layout, a LinearLayout root with one required BossKeyDataView
 * child, so callers reach that view through a typed field instead of a lookup. Inflation goes
 * through bind, which throws a NullPointerException naming the id when the child is absent.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.activity.BossKeyDataView;

public final class ActivityBossKeyDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BossKeyDataView bossKeyDataView;

  private ActivityBossKeyDataBinding(@NonNull LinearLayout rootView,
      @NonNull BossKeyDataView bossKeyDataView) {
    this.rootView = rootView;
    this.bossKeyDataView = bossKeyDataView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBossKeyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBossKeyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches by hand, so bind receives the layout root;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_boss_key_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBossKeyDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.boss_key_data_view;
      BossKeyDataView bossKeyDataView = rootView.findViewById(id);
      if (bossKeyDataView == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout; other root types throw ClassCastException.
      return new ActivityBossKeyDataBinding((LinearLayout) rootView, bossKeyDataView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
