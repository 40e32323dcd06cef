/*
 * Binds the layout_wlb_login_search view tree, a LinearLayout root holding a Button, an EditText,
 * two ImageButtons and a RobotView, to public final fields. The inflate overloads create the tree
 * and pass it to bind, which resolves all five children before building the binding. Since the
 * constructor is private and bind checks each child, a binding from either path has every field
 * set.
 */
package com.nordenia.wlbmiddleware.databinding;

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

import com.nordenia.wlbmiddleware.R;
import com.zalderex.robotview.RobotView;

/**
 * Binding for layout_wlb_login_search. zaldeRexView is a RobotView from com.zalderex.robotview, so
 * that class must be present for bind to load the layout's views.
 */
public final class LayoutWlbLoginSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btLabel;

  @NonNull
  public final EditText editGoods;

  @NonNull
  public final ImageButton imgRobot;

  @NonNull
  public final ImageButton imgScan;

  @NonNull
  public final RobotView zaldeRexView;

  private LayoutWlbLoginSearchBinding(@NonNull LinearLayout rootView, @NonNull Button btLabel,
      @NonNull EditText editGoods, @NonNull ImageButton imgRobot, @NonNull ImageButton imgScan,
      @NonNull RobotView zaldeRexView) {
    this.rootView = rootView;
    this.btLabel = btLabel;
    this.editGoods = editGoods;
    this.imgRobot = imgRobot;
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
    // Inflates without a parent, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWlbLoginSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so LayoutInflater returns this layout's root rather than parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.layout_wlb_login_search, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWlbLoginSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are checked in field order, bt_label first and zaldeRexView last. The first one not
    // found is named in the exception.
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

      id = R.id.img_robot;
      ImageButton imgRobot = rootView.findViewById(id);
      if (imgRobot == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageButton imgScan = rootView.findViewById(id);
      if (imgScan == null) {
        break missingId;
      }

      // Looked up as RobotView; a view with this id of another class makes this assignment throw
      // ClassCastException.
      id = R.id.zaldeRexView;
      RobotView zaldeRexView = rootView.findViewById(id);
      if (zaldeRexView == null) {
        break missingId;
      }

      return new LayoutWlbLoginSearchBinding((LinearLayout) rootView, btLabel, editGoods, imgRobot,
          imgScan, zaldeRexView);
    }
    // Example: if img_scan is absent, three lookups succeed, id is R.id.img_scan, and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
