/*
 * Gives typed access to the layout_wlb_login_search layout: a label button, a goods EditText, a
 * scan ImageButton and a RobotView. Inflation goes through bind. bind looks up the four children
 * in a fixed order and throws at the first one that is absent, so every public field of a returned
 * holder is a found view.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.zalderex.robotview.RobotView;

public final class LayoutWlbLoginSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btLabel;

  @NonNull
  public final EditText editGoods;

  @NonNull
  public final ImageButton imgScan;

  /**
   * Typed as RobotView from an outside library, so the view with ID zaldeRexView must be that
   * class or a subclass.
   */
  @NonNull
  public final RobotView zaldeRexView;

  private LayoutWlbLoginSearchBinding(@NonNull LinearLayout rootView, @NonNull Button btLabel,
      @NonNull EditText editGoods, @NonNull ImageButton imgScan, @NonNull RobotView zaldeRexView) {
    this.rootView = rootView;
    this.btLabel = btLabel;
    this.editGoods = editGoods;
    this.imgScan = imgScan;
    this.zaldeRexView = zaldeRexView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWlbLoginSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWlbLoginSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. When attachToParent is true, the parent must be
    // non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.layout_wlb_login_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWlbLoginSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go bt_label, edit_goods, img_scan, zaldeRexView. A tree missing both img_scan and
    // zaldeRexView reports img_scan, because the block exits at the first miss.
    missingId: {
      id = R.id.bt_label;
      Button btLabel = rootView.findViewById(id);
      if (btLabel == null) {
        break missingId;
      }

      id = R.id.edit_goods;
      EditText editGoods = rootView.findViewById(id);
      if (editGoods == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageButton imgScan = rootView.findViewById(id);
      if (imgScan == null) {
        break missingId;
      }

      // The name is used as it stands. The library view is found the same way as the platform
      // widgets above.
      id = R.id.zaldeRexView;
      RobotView zaldeRexView = rootView.findViewById(id);
      if (zaldeRexView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means the layout's top element must be a LinearLayout.
      return new LayoutWlbLoginSearchBinding((LinearLayout) rootView, btLabel, editGoods, imgScan,
          zaldeRexView);
    }
    // Only a break from the lookups reaches this step, and the message names the failed child by
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
