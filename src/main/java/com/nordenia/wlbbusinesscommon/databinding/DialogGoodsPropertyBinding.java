/*
 * Binds the goods-property dialog layout, whose RelativeLayout root holds fifteen required child
 * views of mixed widget types. Both inflate overloads lead into bind. bind resolves each child by
 * ID in a fixed order and builds one instance holding all of them, or throws on the first view it
 * cannot find. Callers read the children through the public final fields and place the tree
 * through getRoot.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.view.ItemContainer;

public final class DialogGoodsPropertyBinding implements ViewBinding {
  /**
   * This field is private and exposed only through getRoot, which returns it typed as
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final Button btPropertyUnit;

  @NonNull
  public final LinearLayout dialogLlBottom;

  @NonNull
  public final LinearLayout dialogLlProp1;

  @NonNull
  public final LinearLayout dialogLlProp2;

  @NonNull
  public final RelativeLayout dialogRrContentView;

  @NonNull
  public final ScrollView dialogScrollView;

  /**
   * The cast in bind needs the view under item_container_add to be an ItemContainer or a subclass
   * of it.
   */
  @NonNull
  public final ItemContainer itemContainerAdd;

  @NonNull
  public final LinearLayout llGoodsProperty;

  @NonNull
  public final ListView lvGoodsSize;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodTotalPrice;

  @NonNull
  public final TextView tvProper1;

  @NonNull
  public final TextView tvProper2;

  @NonNull
  public final TextView tvPropertyUnitname;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already checked every argument for null.
   */
  private DialogGoodsPropertyBinding(@NonNull RelativeLayout rootView, @NonNull Button btConfirm,
      @NonNull Button btPropertyUnit, @NonNull LinearLayout dialogLlBottom,
      @NonNull LinearLayout dialogLlProp1, @NonNull LinearLayout dialogLlProp2,
      @NonNull RelativeLayout dialogRrContentView, @NonNull ScrollView dialogScrollView,
      @NonNull ItemContainer itemContainerAdd, @NonNull LinearLayout llGoodsProperty,
      @NonNull ListView lvGoodsSize, @NonNull TextView tvGoodName,
      @NonNull TextView tvGoodTotalPrice, @NonNull TextView tvProper1, @NonNull TextView tvProper2,
      @NonNull TextView tvPropertyUnitname) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.btPropertyUnit = btPropertyUnit;
    this.dialogLlBottom = dialogLlBottom;
    this.dialogLlProp1 = dialogLlProp1;
    this.dialogLlProp2 = dialogLlProp2;
    this.dialogRrContentView = dialogRrContentView;
    this.dialogScrollView = dialogScrollView;
    this.itemContainerAdd = itemContainerAdd;
    this.llGoodsProperty = llGoodsProperty;
    this.lvGoodsSize = lvGoodsSize;
    this.tvGoodName = tvGoodName;
    this.tvGoodTotalPrice = tvGoodTotalPrice;
    this.tvProper1 = tvProper1;
    this.tvProper2 = tvProper2;
    this.tvPropertyUnitname = tvPropertyUnitname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own RelativeLayout root instead of parent,
    // which bind needs for its cast. parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.dialog_goods_property, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsPropertyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first missing view, where break skips the
    // return and lands on the throw below. Example: if tv_good_name is absent, the ten earlier
    // views are found, id is left at R.id.tv_good_name, and the last four are never looked up.
    missingId: {
      id = R.id.bt_confirm;
      // A view that exists under this ID but is not a Button throws ClassCastException here; it is
      // not reported as missing.
      Button btConfirm = (Button) rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.bt_property_unit;
      Button btPropertyUnit = (Button) rootView.findViewById(id);
      if (btPropertyUnit == null) {
        break missingId;
      }

      id = R.id.dialog_ll_bottom;
      LinearLayout dialogLlBottom = (LinearLayout) rootView.findViewById(id);
      if (dialogLlBottom == null) {
        break missingId;
      }

      id = R.id.dialog_ll_prop1;
      LinearLayout dialogLlProp1 = (LinearLayout) rootView.findViewById(id);
      if (dialogLlProp1 == null) {
        break missingId;
      }

      id = R.id.dialog_ll_prop2;
      LinearLayout dialogLlProp2 = (LinearLayout) rootView.findViewById(id);
      if (dialogLlProp2 == null) {
        break missingId;
      }

      id = R.id.dialog_rr_contentView;
      RelativeLayout dialogRrContentView = (RelativeLayout) rootView.findViewById(id);
      if (dialogRrContentView == null) {
        break missingId;
      }

      id = R.id.dialog_scroll_view;
      ScrollView dialogScrollView = (ScrollView) rootView.findViewById(id);
      if (dialogScrollView == null) {
        break missingId;
      }

      id = R.id.item_container_add;
      ItemContainer itemContainerAdd = (ItemContainer) rootView.findViewById(id);
      if (itemContainerAdd == null) {
        break missingId;
      }

      id = R.id.ll_goods_property;
      LinearLayout llGoodsProperty = (LinearLayout) rootView.findViewById(id);
      if (llGoodsProperty == null) {
        break missingId;
      }

      id = R.id.lv_goods_size;
      ListView lvGoodsSize = (ListView) rootView.findViewById(id);
      if (lvGoodsSize == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = (TextView) rootView.findViewById(id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_good_total_price;
      TextView tvGoodTotalPrice = (TextView) rootView.findViewById(id);
      if (tvGoodTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_proper1;
      TextView tvProper1 = (TextView) rootView.findViewById(id);
      if (tvProper1 == null) {
        break missingId;
      }

      id = R.id.tv_proper2;
      TextView tvProper2 = (TextView) rootView.findViewById(id);
      if (tvProper2 == null) {
        break missingId;
      }

      id = R.id.tv_property_unitname;
      TextView tvPropertyUnitname = (TextView) rootView.findViewById(id);
      if (tvPropertyUnitname == null) {
        break missingId;
      }

      // Casting rootView requires it to be a RelativeLayout, so binding a view of another type
      // throws ClassCastException after all lookups succeed.
      return new DialogGoodsPropertyBinding((RelativeLayout) rootView, btConfirm, btPropertyUnit,
          dialogLlBottom, dialogLlProp1, dialogLlProp2, dialogRrContentView, dialogScrollView,
          itemContainerAdd, llGoodsProperty, lvGoodsSize, tvGoodName, tvGoodTotalPrice, tvProper1,
          tvProper2, tvPropertyUnitname);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message. An ID
    // these resources do not know makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
