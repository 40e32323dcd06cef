/*
 * Binds the activity_system_setting layout, whose root is a ScrollView, to nineteen views: two
 * WLBBigDivide dividers, two Buttons, a plain View, two ImageViews, ten LinearLayout rows, a
 * TextView, and the root ScrollView itself, exposed again as scrollSystemSetting. inflate inflates
 * the layout detached, optionally adds it to parent, and calls bind. bind searches each id in
 * field order and returns a binding only when every one is found; otherwise it throws, naming the
 * first missing id. Only the root is cast without a lookup.
 */
package com.nordenia.wlbmiddleware.databinding;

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

import com.nordenia.wlbcore.view.wlbdivide.WLBBigDivide;
import com.nordenia.wlbmiddleware.R;

public final class ActivitySystemSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Both WLBBigDivide fields are required like the rest, and bind throws if either id is missing.
   */
  @NonNull
  public final WLBBigDivide bigDivideBlowAutoSign;

  @NonNull
  public final WLBBigDivide bigDivideBlowQrCode;

  @NonNull
  public final Button btnBuyPrice;

  @NonNull
  public final Button btnWxShare;

  /**
   * Declared as a plain View, so the element under this id may be any view type, and bind applies
   * no cast to it.
   */
  @NonNull
  public final View dividerCanSaleRepo;

  @NonNull
  public final ImageView imgCanSaleRepo;

  @NonNull
  public final ImageView imgItemPushAutoSign;

  @NonNull
  public final LinearLayout linearAutoSign;

  @NonNull
  public final LinearLayout linearBillShow;

  @NonNull
  public final LinearLayout linearBluetooth;

  @NonNull
  public final LinearLayout linearCanSaleRepo;

  @NonNull
  public final LinearLayout linearClearCache;

  @NonNull
  public final LinearLayout linearOpenBill;

  @NonNull
  public final LinearLayout linearPrintSetting;

  @NonNull
  public final LinearLayout linearQrCode;

  @NonNull
  public final LinearLayout linearSetapprights;

  @NonNull
  public final LinearLayout linearSysSetting;

  /**
   * This is the same object as rootView, so getRoot() and this field always refer to one
   * ScrollView.
   */
  @NonNull
  public final ScrollView scrollSystemSetting;

  @NonNull
  public final TextView txtBluetoothName;

  /**
   * Arguments follow the declared field order; only bind calls this, after all lookups have
   * passed.
   */
  private ActivitySystemSettingBinding(@NonNull ScrollView rootView,
      @NonNull WLBBigDivide bigDivideBlowAutoSign, @NonNull WLBBigDivide bigDivideBlowQrCode,
      @NonNull Button btnBuyPrice, @NonNull Button btnWxShare, @NonNull View dividerCanSaleRepo,
      @NonNull ImageView imgCanSaleRepo, @NonNull ImageView imgItemPushAutoSign,
      @NonNull LinearLayout linearAutoSign, @NonNull LinearLayout linearBillShow,
      @NonNull LinearLayout linearBluetooth, @NonNull LinearLayout linearCanSaleRepo,
      @NonNull LinearLayout linearClearCache, @NonNull LinearLayout linearOpenBill,
      @NonNull LinearLayout linearPrintSetting, @NonNull LinearLayout linearQrCode,
      @NonNull LinearLayout linearSetapprights, @NonNull LinearLayout linearSysSetting,
      @NonNull ScrollView scrollSystemSetting, @NonNull TextView txtBluetoothName) {
    this.rootView = rootView;
    this.bigDivideBlowAutoSign = bigDivideBlowAutoSign;
    this.bigDivideBlowQrCode = bigDivideBlowQrCode;
    this.btnBuyPrice = btnBuyPrice;
    this.btnWxShare = btnWxShare;
    this.dividerCanSaleRepo = dividerCanSaleRepo;
    this.imgCanSaleRepo = imgCanSaleRepo;
    this.imgItemPushAutoSign = imgItemPushAutoSign;
    this.linearAutoSign = linearAutoSign;
    this.linearBillShow = linearBillShow;
    this.linearBluetooth = linearBluetooth;
    this.linearCanSaleRepo = linearCanSaleRepo;
    this.linearClearCache = linearClearCache;
    this.linearOpenBill = linearOpenBill;
    this.linearPrintSetting = linearPrintSetting;
    this.linearQrCode = linearQrCode;
    this.linearSetapprights = linearSetapprights;
    this.linearSysSetting = linearSysSetting;
    this.scrollSystemSetting = scrollSystemSetting;
    this.txtBluetoothName = txtBluetoothName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent, so the root is returned unattached.
   */
  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; a true attachToParent then adds the root to parent, which
   * must be non-null. Passing parent still supplies the root's layout params.
   */
  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_system_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root after any attachment, so a missing id throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSettingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // Lookups go in field order and stop at the first null. A found view whose type differs from
    // its cast raises ClassCastException instead of the missing-id error.
    missingId: {
      id = R.id.bigDivide_blow_autoSign;
      WLBBigDivide bigDivideBlowAutoSign = (WLBBigDivide) rootView.findViewById(id);
      if (bigDivideBlowAutoSign == null) {
        break missingId;
      }

      id = R.id.bigDivide_blow_qrCode;
      WLBBigDivide bigDivideBlowQrCode = (WLBBigDivide) rootView.findViewById(id);
      if (bigDivideBlowQrCode == null) {
        break missingId;
      }

      id = R.id.btn_buy_price;
      Button btnBuyPrice = (Button) rootView.findViewById(id);
      if (btnBuyPrice == null) {
        break missingId;
      }

      id = R.id.btn_wx_share;
      Button btnWxShare = (Button) rootView.findViewById(id);
      if (btnWxShare == null) {
        break missingId;
      }

      id = R.id.divider_can_sale_repo;
      View dividerCanSaleRepo = rootView.findViewById(id);
      if (dividerCanSaleRepo == null) {
        break missingId;
      }

      id = R.id.img_can_sale_repo;
      ImageView imgCanSaleRepo = (ImageView) rootView.findViewById(id);
      if (imgCanSaleRepo == null) {
        break missingId;
      }

      id = R.id.img_item_push_auto_sign;
      ImageView imgItemPushAutoSign = (ImageView) rootView.findViewById(id);
      if (imgItemPushAutoSign == null) {
        break missingId;
      }

      id = R.id.linear_autoSign;
      LinearLayout linearAutoSign = (LinearLayout) rootView.findViewById(id);
      if (linearAutoSign == null) {
        break missingId;
      }

      id = R.id.linear_billShow;
      LinearLayout linearBillShow = (LinearLayout) rootView.findViewById(id);
      if (linearBillShow == null) {
        break missingId;
      }

      id = R.id.linear_bluetooth;
      LinearLayout linearBluetooth = (LinearLayout) rootView.findViewById(id);
      if (linearBluetooth == null) {
        break missingId;
      }

      id = R.id.linear_can_sale_repo;
      LinearLayout linearCanSaleRepo = (LinearLayout) rootView.findViewById(id);
      if (linearCanSaleRepo == null) {
        break missingId;
      }

      id = R.id.linear_clearCache;
      LinearLayout linearClearCache = (LinearLayout) rootView.findViewById(id);
      if (linearClearCache == null) {
        break missingId;
      }

      id = R.id.linear_openBill;
      LinearLayout linearOpenBill = (LinearLayout) rootView.findViewById(id);
      if (linearOpenBill == null) {
        break missingId;
      }

      id = R.id.linear_printSetting;
      LinearLayout linearPrintSetting = (LinearLayout) rootView.findViewById(id);
      if (linearPrintSetting == null) {
        break missingId;
      }

      id = R.id.linear_qrCode;
      LinearLayout linearQrCode = (LinearLayout) rootView.findViewById(id);
      if (linearQrCode == null) {
        break missingId;
      }

      id = R.id.linear_setapprights;
      LinearLayout linearSetapprights = (LinearLayout) rootView.findViewById(id);
      if (linearSetapprights == null) {
        break missingId;
      }

      id = R.id.linear_sysSetting;
      LinearLayout linearSysSetting = (LinearLayout) rootView.findViewById(id);
      if (linearSysSetting == null) {
        break missingId;
      }

      // Not looked up by id: the root is reused as this field, so id keeps its previous value and
      // no break can happen here. A failure at the next step reports txt_bluetooth_name. If the
      // root is not a ScrollView, this cast throws ClassCastException.
      ScrollView scrollSystemSetting = (ScrollView) rootView;

      id = R.id.txt_bluetooth_name;
      // This is the last lookup; the binding is built only once it is passed.
      TextView txtBluetoothName = (TextView) rootView.findViewById(id);
      if (txtBluetoothName == null) {
        break missingId;
      }

      // The root cast here matches the one already applied for scrollSystemSetting, so a wrong
      // root type fails before this point.
      return new ActivitySystemSettingBinding((ScrollView) rootView, bigDivideBlowAutoSign,
          bigDivideBlowQrCode, btnBuyPrice, btnWxShare, dividerCanSaleRepo, imgCanSaleRepo,
          imgItemPushAutoSign, linearAutoSign, linearBillShow, linearBluetooth, linearCanSaleRepo,
          linearClearCache, linearOpenBill, linearPrintSetting, linearQrCode, linearSetapprights,
          linearSysSetting, scrollSystemSetting, txtBluetoothName);
    }
    // id is always one of the searched ids, since only a failed lookup breaks out. getResourceName
    // turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
