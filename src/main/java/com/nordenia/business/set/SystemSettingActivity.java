/*
 * Drives a settings screen that edits the shared AppSetting store and the SharePreferenceUtil
 * print preferences, and pairs a Bluetooth receipt printer. Checkbox toggles hold "0"/"1" strings.
 * Default base records are chosen in BaseInfoCommon pickers and come back through
 * onActivityResult, where the whichRepo and mSetWeixinId fields, set just before a picker opens,
 * decide which setting the result fills. Printer connections are published through static fields
 * on WlbCoreApplication, so other screens can print through them. Leaving by back or home first
 * validates the print-layout fields, then uploads the settings only when their JSON differs from
 * the snapshot taken in onCreate.
 */
package com.nordenia.business.set;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;
import app.akexorcist.bluetotohspp.library.BluetoothState;

import com.bumptech.glide.Glide;
import com.nordenia.business.bills.AttachmentChooseActivity;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BTypeInfoListModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseETypeInfo;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseInfoGXTypeResponse;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.mine.WebActivity;
import com.nordenia.wlbbusinesscommon.set.BillItemActivity;
import com.nordenia.wlbbusinesscommon.set.ProductTagActivity;
import com.nordenia.wlbbusinesscommon.wlbprint.tool.PrinterDeviceTool;
import com.nordenia.wlbonline.main.activity.SignTimeSetActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.WlbCoreApplication;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.constants.RecheckConstant;
import com.telvolia.core.network.AppConfig;
import com.eztlib.DeviceListActivity;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.SharePreferenceUtil;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.dialog.BaseDialog;
import com.telvolia.core.view.dialog.DeleteDialog;
import com.telvolia.core.view.dialog.NormalDialog;
import com.telvolia.core.view.dialog.PaoPaoDialog;
import com.telvolia.core.watcher.DecimalTextWhatcher;

import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * Activity for the settings screen. The RuntimePermissions annotation makes the
 * PermissionsDispatcher library supply SystemSettingActivityPermissionsDispatcher, which checks
 * camera and storage permission before the QR-code pickers run.
 */
@RuntimePermissions
public class SystemSettingActivity extends ActivitySupportParent implements View.OnClickListener{



    /**
     * Bundle key that carries mSetWeixinId across activity recreation.
     */
    public static final String SET_WEIXIN_ID = "set_weixin_id";

    /**
     * True while AppSetting.uploadSet is in flight. Back and home presses skip a second upload
     * while it is set.
     */
    private boolean mIsUploading = false;

    /**
     * Records which payment-account row opened the shared account picker: true for the WeChat row,
     * false for the Alipay row. onActivityResult reads it to decide which setting the picked
     * account fills.
     */
    private boolean mSetWeixinId = false;

    /**
     * Saves mSetWeixinId so that if the activity is recreated while the account picker is open,
     * the returning result still goes to the row that opened it.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SET_WEIXIN_ID,mSetWeixinId);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Re-applies the checkbox images from AppSetting after restoration, so they match the
        // stored values rather than any restored view state.
        bindDateToView();
        mSetWeixinId = savedInstanceState.getBoolean(SET_WEIXIN_ID);
    }

    /**
     * Runs on every return to the screen. It shows the saved printer name only when one of the two
     * shared connections (sBluetoothSPP or ubxPrinter) exists on the application; otherwise the
     * label is blanked even if a name is still saved. mSharePreferenceUtil is created in onCreate,
     * which runs before onStart.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (WlbCoreApplication.sBluetoothSPP == null && WlbCoreApplication.ubxPrinter == null) {
            ((TextView)findViewById(R.id.txt_bluetooth_name)).setText("");
        } else {
            ((TextView)findViewById(R.id.txt_bluetooth_name)).setText(mSharePreferenceUtil.getBluetoothName());
        }
    }

    /**
     * The adapter-state receiver is registered only while the activity is in the foreground. Each
     * onResume creates a new receiver instance, and the matching onPause unregisters that same
     * instance.
     */
    @Override
    protected void onResume() {
        super.onResume();
        registerBluetoothStateReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterBluetoothStateReceiver();
    }


    /**
     * Holds the receiver registered in the latest onResume. unregisterBluetoothStateReceiver needs
     * this exact instance.
     */
    private BluetoothStateBroadcastReceiver mBluetoothStateBroadcastReceiver;
    /**
     * Listens only for adapter state-change broadcasts. BLUETOOTH_ACTION holds the same action
     * string as BluetoothAdapter.ACTION_STATE_CHANGED.
     */
    private void registerBluetoothStateReceiver() {
        mBluetoothStateBroadcastReceiver = new BluetoothStateBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BLUETOOTH_ACTION);
        registerReceiver(mBluetoothStateBroadcastReceiver, filter);
    }
    private void unregisterBluetoothStateReceiver() {
        unregisterReceiver(mBluetoothStateBroadcastReceiver);
    }

    /**
     * Asks RecheckMenuJur for the ERP permission RecheckConstant.SetAutoSign. onCreate hides the
     * auto-sign row when this returns false.
     */
    private boolean canSetAutoSign() {
        return RecheckMenuJur.getERPJur(RecheckConstant.SetAutoSign);
    }

    /**
     * Hides both the auto-sign row and the divider under it, so no stray separator is left behind.
     */
    private void hideSetAutoSignView() {
        findViewById(R.id.linear_autosign).setVisibility(View.GONE);
        findViewById(R.id.divider_autosign).setVisibility(View.GONE);
    }

    public static final int WEIXIN_REQUEST = 0;
    public static final int ALIPAY_REQUEST = 1;
    /**
     * Values for whichRepo, choosing which warehouse setting the shared warehouse picker fills.
     * onActivityResult tests 0 and 1 explicitly and treats every other value, including REPO, as
     * the default warehouse.
     */
    public final static int REPO_IN = 0;
    public final static int REPO_OUT = 1;
    public final static int REPO = 2;
    private LinearLayout mTxtBillItemSetting;
    private LinearLayout mLinearProductTag;
    private ImageView mImgMm80, mImgMm58,
            mImgGBK, mImgUTF8;
    private LinearLayout mTxtRepo;
    private TextView mTxtRepoName;
    /**
     * Assigned in onCreate and used by onStart, the connection callbacks and connectUbxk319 to
     * read and save the printer display name.
     */
    private SharePreferenceUtil mSharePreferenceUtil;
    private TextView mTxtQrCode;
    private LinearLayout mLinearWeixin, mLinearAlipay;
    private TextView mTxtAlipayPayItem, mTxtWeixinPayItem;
    private LinearLayout mLinearCustomer, mLinearSupplier, mLinearRepoIn, mLinearRepoOut,linear_process;
    private TextView mTxtCustomer, mTxtSuppiler, mTxtRepoIn, mTxtRepoOut,txt_process;
    private ImageView mImgWeixin, mImgAlipay, mImgMorePDA, mImgPtypeMerge;
    private LinearLayout mLinearDefaultAgent, mLinearDefaultDepart;
    private TextView mTxtDefaultAgent, mTxtDefaultDepart;
    private LinearLayout ll_morePDA, ll_ptypeMerge;
    private LinearLayout mLinearCanSaleRepo;
    private ImageView mImgCanSaleRepo;
    private View mDividerCanSaleRepo;
    private View view_morePDA, view_ptypeMerge;
    /**
     * Dialog shown while a Bluetooth printer connection is attempted. It is dismissed by the
     * connection callbacks and by the connect paths in onActivityResult and connectUbxk319.
     */
    private PaoPaoDialog btDefaultDialog;
    /**
     * JSON snapshot of AppSetting's system settings taken in onCreate, before the user changes
     * anything. upLoadSetting compares the current JSON against it to decide whether an upload is
     * needed.
     */
    private String mSettingInfo;
    private Button mButtonShare;
    /**
     * editOne holds the print-move value (hint range 0 to 20) and editTwo the characters per
     * printed line (hint range 25 to 60). setPrintConfig reads, clamps and saves both when the
     * screen is left.
     */
    private EditText editOne, editTwo;
    /**
     * Set by each warehouse row just before it opens the picker. It defaults to 0 (REPO_IN), so a
     * warehouse result that arrives without a prior row click fills the inbound warehouse.
     */
    private int whichRepo = 0;

    /**
     * Request code for DeviceListActivity. Its result carries the chosen device's name and
     * address.
     */
    private static final int REQUEST_CONNECT_DEVICE = 1;
    /**
     * Action string matched by the adapter-state receiver.
     */
    private static final String BLUETOOTH_ACTION = "android.bluetooth.adapter.action.STATE_CHANGED";
    /**
     * Last device chosen in DeviceListActivity. They are kept as fields because the delayed
     * runnable in onActivityResult reads them 100 ms later.
     */
    String name;
    String address;
    /**
     * Connection used for devices that PrinterDeviceTool.ubxK319Printer recognizes by name. It is
     * seeded from WlbCoreApplication.ubxPrinter in onCreate and created lazily in connectUbxk319.
     */
    private zpBluetoothPrinter ubxprinter;
    /**
     * Serial-port Bluetooth connection used for all other printers. It is seeded from
     * WlbCoreApplication.sBluetoothSPP in onCreate and created lazily in toBluetoothSelector.
     */
    private BluetoothSPP bt;



    /**
     * Disconnects the serial-port printer as soon as the adapter reports it is turning off, so the
     * connection is closed before the radio goes down. Every other state is ignored.
     */
    private class BluetoothStateBroadcastReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the state extra falls back to STATE_OFF, which matches no case
            // and does nothing.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
            switch (state){
                case BluetoothAdapter.STATE_TURNING_OFF:
                    // A NullPointerException thrown from the library during the status check or
                    // the disconnect is caught and logged, so a broadcast cannot crash the
                    // activity.
                    try {
                        if (bt != null && bt.getServiceState() == BluetoothState.STATE_CONNECTED) {
                            bt.disconnect();
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }
    }

    /**
     * Wires every row of the screen. Toggles and print options route to onClick. Default-record
     * rows open pickers, whose results land in onActivityResult. Long-clicks on a set default
     * offer to clear it. Visibility depends on app settings, manager status, feature level and ERP
     * permission.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_setting);
        getActionBar().setTitle("更多设置");

        mLinearCanSaleRepo = (LinearLayout) findViewById(R.id.linear_can_sale_repo);
        mImgCanSaleRepo = (ImageView) findViewById(R.id.img_can_sale_repo);
        mDividerCanSaleRepo =  findViewById(com.nordenia.wlbgmpad.R.id.divider_can_sale_repo);

        // The sellable-stock row appears only when the usemarketable setting is on. Its click
        // listener is attached only in that case, so a hidden row never reaches the
        // img_can_sale_repo branch of onClick.
        if(!AppSetting.getAppSetting().getBool("usemarketable")){
            mLinearCanSaleRepo.setVisibility(View.GONE);
            mDividerCanSaleRepo.setVisibility(View.GONE);
        }else{
            mLinearCanSaleRepo.setVisibility(View.VISIBLE);
            mDividerCanSaleRepo.setVisibility(View.VISIBLE);
            mImgCanSaleRepo.setOnClickListener(this);
            setItemView(mImgCanSaleRepo, AppSetting.getAppSetting().get("marketableqty"));
        }

        mDividerCanSaleRepo =  findViewById(com.nordenia.wlbgmpad.R.id.divider_can_sale_repo);

        btDefaultDialog = new PaoPaoDialog();
        btDefaultDialog.outCancel(true);
        // The snapshot must be taken here, before any listener can change AppSetting. Otherwise
        // upLoadSetting could see no difference and skip the upload.
        mSettingInfo = AppSetting.getAppSetting().systemSettingToJson();
        mImgPrintWhenPush = (ImageView) findViewById(R.id.img_print_when_push);
        mImgPrintWhenPush.setOnClickListener(this);
        mImgHideProductImg = (ImageView) findViewById(R.id.img_hide_product_img);
        mImgHideProductImg.setOnClickListener(this);
        ll_morePDA = (LinearLayout) findViewById(R.id.ll_morepda);
        view_morePDA = findViewById(R.id.view_morepda);
        mImgMorePDA = (ImageView) findViewById(R.id.img_morepda);
        mImgMorePDA.setOnClickListener(this);
        ll_ptypeMerge = (LinearLayout) findViewById(R.id.ll_ptypemerge);
        view_ptypeMerge = findViewById(R.id.view_ptypemerge);
        mImgPtypeMerge = (ImageView) findViewById(R.id.img_ptypemerge);
        mImgPtypeMerge.setOnClickListener(this);
        mImgItemPushAutoSign = (ImageView) findViewById(R.id.img_item_push_auto_sign);
        mImgItemPushAutoSign.setOnClickListener(this);
        mLinearProductTag = (LinearLayout)findViewById(R.id.txt_product_tag);
        mLinearProductTag.setOnClickListener(this);
        mTxtBillItemSetting = (LinearLayout)findViewById(com.nordenia.wlbgmpadp.R.id.txt_bill_item_setting);
        mTxtBillItemSetting.setOnClickListener(this);
        mImgMm80 = (ImageView) findViewById(R.id.img_mm80);
        mImgMm58 = (ImageView) findViewById(R.id.img_mm58);
        mImgMm80.setOnClickListener(this);
        mImgMm58.setOnClickListener(this);
        mImgGBK = (ImageView) findViewById(R.id.img_GBK);
        mImgUTF8 = (ImageView) findViewById(R.id.img_UTF8);
        mImgGBK.setOnClickListener(this);
        mImgUTF8.setOnClickListener(this);
        mTxtRepo = (LinearLayout) findViewById(R.id.txt_car_repo);
        if (AppSetting.getAppSetting().getBoolWithNilForTrue("showcarktype")) {
            mTxtRepo.setVisibility(View.VISIBLE);
            mTxtRepo.setOnClickListener(this);
            // Long-press on the default warehouse row. When a warehouse id is set, it shows a
            // confirm dialog that blanks both the id and the name. Returning true consumes the
            // press, so the row's click listener does not also open the picker.
            mTxtRepo.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View arg0) {
                    // Nothing happens for a null or empty id, so the dialog never offers to clear
                    // a setting that is already empty.
                    if (AppSetting.getAppSetting().getKtypeID() != null && !AppSetting.getAppSetting().getKtypeID().equals("")) {
                        new DeleteDialog().initViewListener(new BaseDialog.InitViewListener() {
                            @Override
                            public void initView(View view, final BaseDialog dialog) {
                                TextView sure = (TextView) view.findViewById(com.telvolia.core.R.id.sure);
                                TextView cancel = (TextView) view.findViewById(com.telvolia.core.R.id.cancel);
                                sure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        AppSetting.getAppSetting().setKtypeId("");
                                        AppSetting.getAppSetting().setKfullname("");
                                        mTxtRepoName.setText("");
                                        dialog.dismiss();
                                    }
                                });
                                cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }).show(getSupportFragmentManager());
                    }
                    return true;
                }
            });
        } else {
            mTxtRepo.setVisibility(View.GONE);
        }
        mLinearWeixin = (LinearLayout) findViewById(R.id.linear_weixin);
        mLinearAlipay = (LinearLayout) findViewById(R.id.linear_alipay);
        mLinearAlipay.setOnClickListener(this);
        mLinearWeixin.setOnClickListener(this);
        // Same clear-on-confirm pattern for the Alipay account. Only the Alipay id and display
        // name are blanked; the WeChat account is untouched.
        mLinearAlipay.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View arg0) {
                if (AppSetting.getAppSetting().getAlipay() != null && !AppSetting.getAppSetting().getAlipay().equals("")) {
                    new DeleteDialog().initViewListener(new BaseDialog.InitViewListener() {
                        @Override
                        public void initView(View view, final BaseDialog dialog) {
                            TextView sure = (TextView) view.findViewById(com.telvolia.core.R.id.sure);
                            TextView cancel = (TextView) view.findViewById(com.telvolia.core.R.id.cancel);
                            sure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    AppSetting.getAppSetting().setAlipay("");
                                    AppSetting.getAppSetting().setAlipayFullname("");
                                    mTxtAlipayPayItem.setText("");
                                    dialog.dismiss();
                                }
                            });
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }).show(getSupportFragmentManager());
                }
                return true;
            }
        });
        // Same clear-on-confirm pattern for the WeChat account id and display name.
        mLinearWeixin.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View arg0) {
                if (AppSetting.getAppSetting().getWeixin() != null && !AppSetting.getAppSetting().getWeixin().equals("")) {
                    new DeleteDialog().initViewListener(new BaseDialog.InitViewListener() {
                        @Override
                        public void initView(View view, final BaseDialog dialog) {
                            TextView sure = (TextView) view.findViewById(com.telvolia.core.R.id.sure);
                            TextView cancel = (TextView) view.findViewById(com.telvolia.core.R.id.cancel);
                            sure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    AppSetting.getAppSetting().setWeixin("");
                                    AppSetting.getAppSetting().setWeixinFullname("");
                                    mTxtWeixinPayItem.setText("");
                                    dialog.dismiss();
                                }
                            });
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }).show(getSupportFragmentManager());
                }
                return true;
            }
        });
        mImgWeixin = (ImageView) findViewById(R.id.img_weixin_qrcode);
        mImgAlipay = (ImageView) findViewById(R.id.img_alipay_qrcode);
        mImgWeixin.setOnClickListener(this);
        mImgAlipay.setOnClickListener(this);
        mTxtRepoName = (TextView) findViewById(R.id.txt_repo_name);
        mTxtAlipayPayItem = (TextView) findViewById(R.id.txt_alipay_pay_item);
        mTxtWeixinPayItem = (TextView) findViewById(R.id.txt_weixin_pay_item);
        // Null names leave the label at its layout text instead of passing null to setText.
        String repoName = AppSetting.getAppSetting().getKfullname();
        String alipayName = AppSetting.getAppSetting().getAlipayFullName();
        String weixinName = AppSetting.getAppSetting().getWeixinFullname();
        if (repoName != null) {
            mTxtRepoName.setText(repoName);
        }
        if (alipayName != null) {
            mTxtAlipayPayItem.setText(alipayName);
        }
        if (weixinName != null) {
            mTxtWeixinPayItem.setText(weixinName);
        }

        // Applies the checkbox images for the toggles, print width and charset. It runs after
        // every image view above has been looked up.
        bindDateToView();
        Button buyView = (Button) findViewById(R.id.btn_buy_price);
        buyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SystemSettingActivity.this, WebActivity.class);
                startActivity(intent);
            }
        });
        mTxtQrCode = (TextView) findViewById(R.id.txt_qrcode);

        //如果不是店长，隐藏这些
        if (!AppSetting.stringToBool(AppConfig.getAppParams().getValue("ISMANAGER"))) {
            // Applies only to non-managers, as decided by the ISMANAGER app parameter: the
            // product-merge option, both payment-account rows and the QR-code label are hidden.
            view_ptypeMerge.setVisibility(View.GONE);
            ll_ptypeMerge.setVisibility(View.GONE);
            mLinearWeixin.setVisibility(View.GONE);
            mLinearAlipay.setVisibility(View.GONE);
            mTxtQrCode.setVisibility(View.GONE);
        }

        // When ComFunc.versionFromv300() returns false, the multi-PDA and product-merge rows and
        // their dividers are hidden as well. Product-merge can therefore be hidden by either this
        // check or the manager check above.
        if(!ComFunc.versionFromv300()){
            view_morePDA.setVisibility(View.GONE);
            view_ptypeMerge.setVisibility(View.GONE);
            ll_morePDA.setVisibility(View.GONE);
            ll_ptypeMerge.setVisibility(View.GONE);
        }
        // Must be created before onStart runs, because onStart reads the saved printer name
        // through it.
        mSharePreferenceUtil = new SharePreferenceUtil(this);

        // Reuses any printer connection another screen has already opened and published on the
        // application, so the state receiver and toBluetoothSelector act on that same connection.
        bt = WlbCoreApplication.sBluetoothSPP;
        ubxprinter = WlbCoreApplication.ubxPrinter;
        mButtonShare = (Button) findViewById(R.id.btn_wx_share);
        mButtonShare.setVisibility(View.GONE);
        mButtonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        mLinearCustomer = (LinearLayout) findViewById(R.id.linear_customer);
        mLinearSupplier = (LinearLayout) findViewById(R.id.linear_supplier);
        mLinearRepoIn = (LinearLayout) findViewById(R.id.linear_repo_in);
        mLinearRepoOut = (LinearLayout) findViewById(R.id.linear_repo_out);
        linear_process = (LinearLayout) findViewById(R.id.linear_process);
        mTxtCustomer = (TextView) findViewById(R.id.txt_customer);
        mTxtSuppiler = (TextView) findViewById(R.id.txt_supplier);
        mTxtRepoIn = (TextView) findViewById(R.id.txt_repo_in);
        mTxtRepoOut = (TextView) findViewById(R.id.txt_repo_out);
        txt_process = (TextView) findViewById(R.id.txt_process);

        // Labels start from the names stored in AppSetting. The ids behind them are read only when
        // a long-press decides whether there is anything to clear.
        mTxtCustomer.setText(AppSetting.getAppSetting().getCfullName());
        mTxtSuppiler.setText(AppSetting.getAppSetting().getBfullName());
        mTxtRepoIn.setText(AppSetting.getAppSetting().getInkfullname());
        mTxtRepoOut.setText(AppSetting.getAppSetting().getOutkfullname());
        txt_process.setText(AppSetting.getAppSetting().getGXfullname());
        mLinearCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseInfoCommon.baseCtypeInfo(SystemSettingActivity.this);
            }
        });
        // Clearing the default customer also blanks the default employee and department stored for
        // that customer. These are the same six values that a TO_SELECT_CTYPE result writes, so
        // the two stay in step.
        mLinearCustomer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (AppSetting.getAppSetting().getCtypeId() != null && !AppSetting.getAppSetting().getCtypeId().equals("")) {
                    new DeleteDialog().initViewListener(new BaseDialog.InitViewListener() {
                        @Override
                        public void initView(View view, final BaseDialog dialog) {
                            TextView sure = (TextView) view.findViewById(com.telvolia.core.R.id.sure);
                            TextView cancel = (TextView) view.findViewById(com.telvolia.core.R.id.cancel);
                            sure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    AppSetting.getAppSetting().setCtypeId("");
                                    AppSetting.getAppSetting().setCfullName("");
                                    AppSetting.getAppSetting().setDefaultEtypeidbyCtype("");
                                    AppSetting.getAppSetting().setDefaultEfullnamebyCtype("");
                                    AppSetting.getAppSetting().setDefaultDtypeidByctype("");
                                    AppSetting.getAppSetting().setDefaultDfullnameByctype("");
                                    mTxtCustomer.setText("");
                                    dialog.dismiss();
                                }
                            });
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }).show(getSupportFragmentManager());
                }
                return true;
            }
        });
        mLinearSupplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseInfoCommon.baseBtypeInfo(SystemSettingActivity.this);
            }
        });
        // Clearing the default supplier blanks its linked employee and department defaults as
        // well, mirroring what a TO_SELECT_BTYPE result writes.
        mLinearSupplier.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (AppSetting.getAppSetting().getBtypeId() != null && !AppSetting.getAppSetting().getBtypeId().equals("")) {
                    new DeleteDialog().initViewListener(new BaseDialog.InitViewListener() {
                        @Override
                        public void initView(View view, final BaseDialog dialog) {
                            TextView sure = (TextView) view.findViewById(com.telvolia.core.R.id.sure);
                            TextView cancel = (TextView) view.findViewById(com.telvolia.core.R.id.cancel);
                            sure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    AppSetting.getAppSetting().setBtypeId("");
                                    AppSetting.getAppSetting().setBfullName("");
                                    AppSetting.getAppSetting().setDefaultEtypeidbyBtype("");
                                    AppSetting.getAppSetting().setDefaultEfullnamebyBtype("");
                                    AppSetting.getAppSetting().setDefaultDtypeidBybtype("");
                                    AppSetting.getAppSetting().setDefaultDfullnameBybtype("");
                                    mTxtSuppiler.setText("");
                                    dialog.dismiss();
                                }
                            });
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }).show(getSupportFragmentManager());
                }
                return true;
            }
        });
        mLinearRepoIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Must be set before the picker opens: the shared TO_SELECT_STOCK result uses
                // whichRepo to choose the inbound slot.
                whichRepo = REPO_IN;
                BaseInfoCommon.baseKtypeInfo(SystemSettingActivity.this);
            }
        });
        // Clears only the inbound warehouse id and name; the outbound and default warehouse
        // settings are separate keys.
        mLinearRepoIn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (AppSetting.getAppSetting().getInktypeId() != null && !AppSetting.getAppSetting().getInktypeId().equals("")) {
                    new DeleteDialog().initViewListener(new BaseDialog.InitViewListener() {
                        @Override
                        public void initView(View view, final BaseDialog dialog) {
                            TextView sure = (TextView) view.findViewById(com.telvolia.core.R.id.sure);
                            TextView cancel = (TextView) view.findViewById(com.telvolia.core.R.id.cancel);
                            sure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    AppSetting.getAppSetting().setInKtypeId("");
                                    AppSetting.getAppSetting().setInkfullname("");
                                    mTxtRepoIn.setText("");
                                    dialog.dismiss();
                                }
                            });
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }).show(getSupportFragmentManager());
                }
                return true;
            }
        });
        mLinearRepoOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the next TO_SELECT_STOCK result to the outbound warehouse slot.
                whichRepo = REPO_OUT;
                BaseInfoCommon.baseKtypeInfo(SystemSettingActivity.this);
            }
        });
        mLinearRepoOut.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (AppSetting.getAppSetting().getOutktypeId() != null && !AppSetting.getAppSetting().getOutktypeId().equals("")) {
                    new DeleteDialog().initViewListener(new BaseDialog.InitViewListener() {
                        @Override
                        public void initView(View view, final BaseDialog dialog) {
                            TextView sure = (TextView) view.findViewById(com.telvolia.core.R.id.sure);
                            TextView cancel = (TextView) view.findViewById(com.telvolia.core.R.id.cancel);
                            sure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    AppSetting.getAppSetting().setOutktypeId("");
                                    AppSetting.getAppSetting().setOutkfullname("");
                                    mTxtRepoOut.setText("");
                                    dialog.dismiss();
                                }
                            });
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }).show(getSupportFragmentManager());
                }
                return true;
            }
        });
        //添加工序
        if(!"-1".equals(AppSetting.getAppSetting().getGXtypeId())){
            // The process row is shown unless the stored process id is exactly "-1". Clearing it
            // by long-press stores "", which keeps the row visible the next time the screen opens.
            linear_process.setVisibility(View.VISIBLE);
            linear_process.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the process picker with an empty second argument. The result returns
                    // under ConstResult.REQUEST_TO_GXtype.
                    BaseInfoCommon.baseGXtypeInfo(SystemSettingActivity.this,"");
                }
            });

            linear_process.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (AppSetting.getAppSetting().getGXtypeId() != null && !AppSetting.getAppSetting().getGXtypeId().equals("")) {
                        new DeleteDialog().initViewListener(new BaseDialog.InitViewListener() {
                            @Override
                            public void initView(View view, final BaseDialog dialog) {
                                TextView sure = (TextView) view.findViewById(com.telvolia.core.R.id.sure);
                                TextView cancel = (TextView) view.findViewById(com.telvolia.core.R.id.cancel);
                                sure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        AppSetting.getAppSetting().setGXtypeId("");
                                        AppSetting.getAppSetting().setGXfullname("");
                                        txt_process.setText("");
                                        dialog.dismiss();
                                    }
                                });
                                cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }).show(getSupportFragmentManager());
                    }
                    return true;
                }
            });
        }else{
            linear_process.setVisibility(View.GONE);
        }
        mLinearDefaultAgent = (LinearLayout) findViewById(R.id.linear_default_agent);
        mLinearDefaultDepart = (LinearLayout) findViewById(R.id.linear_default_depart);
        mTxtDefaultAgent = (TextView) findViewById(R.id.txt_default_agent);
        mTxtDefaultDepart = (TextView) findViewById(R.id.txt_default_depart);
        // The default agent and department are chosen in pickers whose results return under
        // TO_SELECT_EMPLOYEE and TO_SELECT_DEPARTMENT.
        mTxtDefaultAgent.setText(AppSetting.getAppSetting().getDefaultAgent());
        mTxtDefaultDepart.setText(AppSetting.getAppSetting().getDefaultDepart());
        mLinearDefaultAgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseInfoCommon.baseEtypeInfo(SystemSettingActivity.this);
            }
        });
        // Long-press clears the default agent id and name after confirmation. It has no effect
        // when no agent id is stored.
        mLinearDefaultAgent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (AppSetting.getAppSetting().getDefaultAgentId() != null && !AppSetting.getAppSetting().getDefaultAgentId().equals("")) {
                    new DeleteDialog().initViewListener(new BaseDialog.InitViewListener() {
                        @Override
                        public void initView(View view, final BaseDialog dialog) {
                            TextView sure = (TextView) view.findViewById(com.telvolia.core.R.id.sure);
                            TextView cancel = (TextView) view.findViewById(com.telvolia.core.R.id.cancel);
                            sure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    AppSetting.getAppSetting().setDefaultAgentId("");
                                    AppSetting.getAppSetting().setDefaultAgent("");
                                    mTxtDefaultAgent.setText("");
                                    dialog.dismiss();
                                }
                            });
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }).show(getSupportFragmentManager());
                }
                return true;
            }
        });
        // Long-press clears the default department id and name after confirmation, in the same way
        // as the agent row.
        mLinearDefaultDepart.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (AppSetting.getAppSetting().getDefaultDepartId() != null && !AppSetting.getAppSetting().getDefaultDepartId().equals("")) {
                    new DeleteDialog().initViewListener(new BaseDialog.InitViewListener() {
                        @Override
                        public void initView(View view, final BaseDialog dialog) {
                            TextView sure = (TextView) view.findViewById(com.telvolia.core.R.id.sure);
                            TextView cancel = (TextView) view.findViewById(com.telvolia.core.R.id.cancel);
                            sure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    AppSetting.getAppSetting().setDefaultDepartId("");
                                    AppSetting.getAppSetting().setDefaultDepart("");
                                    mTxtDefaultDepart.setText("");
                                    dialog.dismiss();
                                }
                            });
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }).show(getSupportFragmentManager());
                }
                return true;
            }
        });
        mLinearDefaultDepart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseInfoCommon.baseDtypeInfo(SystemSettingActivity.this);
            }
        });

        // Hides the auto-sign row when the ERP permission is missing. The row is still wired for
        // users who have it, through toAutoSignTimeSet.
        if (!canSetAutoSign()) {
            hideSetAutoSignView();
        }

        // The hint shows the 0 to 20 range, and the DecimalTextWhatcher config caps input at 20.
        // The lower bound is enforced later by setPrintConfig, which raises negatives to 0.
        editOne = (EditText) findViewById(R.id.editOne);
        editOne.setHint(getResources().getString(com.telvolia.core.R.string.hint_input)+"(0~20)");
        DecimalTextWhatcher.WatcherConfig editOneConfig = new DecimalTextWhatcher.WatcherConfig(false,false);
        editOneConfig.showWarning = false;
        editOneConfig.max = 20;
        new DecimalTextWhatcher().addTarget(editOne,editOneConfig);
        SharePreferenceUtil sharePreferenceUtil = new SharePreferenceUtil(this);
        // Shows the saved print-move value, or "1" when nothing has been saved yet or the saved
        // value is empty.
        if (sharePreferenceUtil.getPrintMove()!=null&&!sharePreferenceUtil.getPrintMove().equals("")){
            editOne.setText(sharePreferenceUtil.getPrintMove());
        }else {
            editOne.setText("1");
        }
        // The watcher caps editTwo at 60. The hinted minimum of 25 is applied only when
        // setPrintConfig runs on exit.
        editTwo = (EditText) findViewById(R.id.editTwo);
        editTwo.setHint(getResources().getString(com.telvolia.core.R.string.hint_input)+"(25~60)");
        DecimalTextWhatcher.WatcherConfig editTwoConfig = new DecimalTextWhatcher.WatcherConfig(false,false);
        editTwoConfig.showWarning = false;
        editTwoConfig.max = 60;
        new DecimalTextWhatcher().addTarget(editTwo,editTwoConfig);
        // With no saved line length, the default follows the paper width: "80mm" gives 48
        // characters, and any other width gives 30. For example, a 58mm setting shows 30.
        if (sharePreferenceUtil.getPrintLength()!=null&&!sharePreferenceUtil.getPrintLength().equals("")){
            editTwo.setText(sharePreferenceUtil.getPrintLength());
        }else {
            if (AppSetting.getAppSetting().getPrintSize().equals("80mm")){
                editTwo.setText("48");
            }else {
                editTwo.setText("30");
            }
        }
    }




    /**
     * Installs the connection listener on the serial-port connection. It must be called before
     * connect(), because these callbacks dismiss the progress dialog and publish or withdraw the
     * shared connection. It does nothing when bt is null.
     */
    private void setbtClick() {

        if (bt == null) return;
        bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
            public void onDeviceConnected(String name, String address) {
                btDefaultDialog.dismiss();
                // Publishing the connection on the application lets other screens print through it
                // and lets onStart show its name on later visits.
                WlbCoreApplication.sBluetoothSPP = bt;
                // When the device reports no name, its MAC address is saved and shown instead.
                if (TextUtils.isEmpty(name)) {
                    mSharePreferenceUtil.saveBluetoothName(address);
                    ((TextView) findViewById(R.id.txt_bluetooth_name)).setText(address);
                } else {
                    mSharePreferenceUtil.saveBluetoothName(name);
                    ((TextView) findViewById(R.id.txt_bluetooth_name)).setText(name);
                }
                ToastUtils.getInstance().show(SystemSettingActivity.this, "蓝牙设备连接成功");
            }

            // Withdraws the shared connection and blanks the saved name, so onStart will not show
            // a stale printer on a later visit.
            public void onDeviceDisconnected() {
                btDefaultDialog.dismiss();
                WlbCoreApplication.sBluetoothSPP = null;
                ((TextView) findViewById(R.id.txt_bluetooth_name)).setText("");
                mSharePreferenceUtil.saveBluetoothName("");
                ToastUtils.getInstance().show(SystemSettingActivity.this, "蓝牙设备已断开");
            }

            // Only dismisses the dialog and shows a toast. The shared connection and the saved
            // name are left as they were.
            public void onDeviceConnectionFailed() {
                btDefaultDialog.dismiss();
                ToastUtils.getInstance().show(SystemSettingActivity.this, "蓝牙设备连接失败");
            }
        });
    }

    /**
     * Asks the system to turn Bluetooth on, using request code 385. onActivityResult handles that
     * code: on success it starts the service and opens the device list, continuing the flow that
     * toBluetoothSelector stopped.
     */
    private void enableBluetooth() {
        boolean isOpen = bt.isBluetoothEnabled();
        if (!isOpen) {
            Intent intent = new Intent(
                    BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent,
                    385);
        }
    }

    /**
     * Refreshes checkbox images from AppSetting for the four toggles, the print width and the
     * charset. Values outside the expected cases leave an image unchanged.
     */
    private void bindDateToView() {
        setItemView(mImgPrintWhenPush, AppSetting.getAppSetting().getSubmitBillPrint());
        setItemView(mImgHideProductImg, AppSetting.getAppSetting().getHidePtypeImage());
        setItemView(mImgMorePDA, AppSetting.getAppSetting().getMorepda());
        setItemView(mImgPtypeMerge, AppSetting.getAppSetting().getPtypemerge());

        // A size other than "58mm" or "80mm", or a null size, leaves both width images as laid
        // out.
        String printSize = AppSetting.getAppSetting().getPrintSize();
        if (printSize != null) {
            switch (printSize) {
                case "58mm":
                    Glide.with(this).load(com.zalderex.R.drawable.wlb_checkbox_checked).into(mImgMm58);
                    Glide.with(this).load(com.zalderex.R.drawable.wlb_checkbox_normal).into(mImgMm80);
                    break;
                case "80mm":
                    Glide.with(this).load(com.zalderex.R.drawable.wlb_checkbox_checked).into(mImgMm80);
                    Glide.with(this).load(com.zalderex.R.drawable.wlb_checkbox_normal).into(mImgMm58);
                    break;
            }
        }

        String charSet = AppSetting.getAppSetting().getPrintCharset();
        // An empty charset is replaced by the print_gbk string resource, and that value is also
        // written back to AppSetting, so the setting is never left empty after the screen opens.
        if(TextUtils.isEmpty(charSet)){
            charSet = getResources().getString(com.nordenia.wlbgmpad.R.string.print_gbk);
            AppSetting.getAppSetting().setPrintCharset(getResources().getString(com.nordenia.wlbgmpad.R.string.print_gbk));
        }
        // Images change only when the stored text equals "GBK" or "UTF-8". Any other resource text
        // leaves both images untouched.
        if (charSet != null) {
            switch (charSet) {
                case "GBK":
                    Glide.with(this).load(com.zalderex.R.drawable.wlb_checkbox_checked).into(mImgGBK);
                    Glide.with(this).load(com.zalderex.R.drawable.wlb_checkbox_normal).into(mImgUTF8);
                    break;
                case "UTF-8":
                    Glide.with(this).load(com.zalderex.R.drawable.wlb_checkbox_checked).into(mImgUTF8);
                    Glide.with(this).load(com.zalderex.R.drawable.wlb_checkbox_normal).into(mImgGBK);
                    break;
            }
        }
    }

    private LinearLayout mTxtSmallChange;
    private ImageView mImgPrintWhenPush;
    private ImageView mImgHideProductImg;
    private ImageView mImgItemPushAutoSign;

    /**
     * Handles every view registered with this activity as its click listener. Toggle rows flip
     * their stored "0"/"1" value; print-option rows write AppSetting directly; picker rows record
     * routing state before launching the picker.
     */
    @Override
    public void onClick(View view) {
        // The intent is used only by the product-tag case. Other cases build their own intents or
        // none.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.txt_product_tag:
                intent.setClass(this, ProductTagActivity.class);
                startActivity(intent);
                break;
            case R.id.img_hide_product_img:
                // Each toggle passes its setting key together with its current value.
                // onClickItemView inverts the value and updates the image.
                onClickItemView(mImgHideProductImg, "hideptypeimage", AppSetting.getAppSetting().getHidePtypeImage());
                break;
            case R.id.img_print_when_push:
                onClickItemView(mImgPrintWhenPush, "submitbillprint", AppSetting.getAppSetting().getSubmitBillPrint());
                break;
            // Choosing a paper width also resets the characters-per-line field and saves it at
            // once: 80mm gives 48 and 58mm gives 30. The same numbers are the defaults used in
            // onCreate.
            case R.id.img_mm80:
                Glide.with(this).load(com.zalderex.R.drawable.wlb_checkbox_checked).into(mImgMm80);
                Glide.with(this).load(com.zalderex.R.drawable.wlb_checkbox_normal).into(mImgMm58);
                AppSetting.getAppSetting().setPrintSize("80mm");
                editTwo.setText("48");
                new SharePreferenceUtil(SystemSettingActivity.this).setPrintLength("48");
                break;
            case R.id.img_mm58:
                Glide.with(this).load(com.zalderex.R.drawable.wlb_checkbox_checked).into(mImgMm58);
                Glide.with(this).load(com.zalderex.R.drawable.wlb_checkbox_normal).into(mImgMm80);
                AppSetting.getAppSetting().setPrintSize("58mm");
                editTwo.setText("30");
                new SharePreferenceUtil(SystemSettingActivity.this).setPrintLength("30");
                break;
            // Stores the charset by its string resource rather than a literal, so bindDateToView's
            // empty-value default and this setter write the same text.
            case R.id.img_GBK:
                Glide.with(this).load(com.zalderex.R.drawable.wlb_checkbox_checked).into(mImgGBK);
                Glide.with(this).load(com.zalderex.R.drawable.wlb_checkbox_normal).into(mImgUTF8);
                AppSetting.getAppSetting().setPrintCharset(getResources().getString(com.nordenia.wlbgmpad.R.string.print_gbk));
                break;
            case R.id.img_UTF8:
                Glide.with(this).load(com.zalderex.R.drawable.wlb_checkbox_checked).into(mImgUTF8);
                Glide.with(this).load(com.zalderex.R.drawable.wlb_checkbox_normal).into(mImgGBK);
                AppSetting.getAppSetting().setPrintCharset(getResources().getString(com.nordenia.wlbgmpad.R.string.print_utf8));
                break;

            // REPO routes the next warehouse result to the default warehouse slot, the else branch
            // in onActivityResult.
            case R.id.txt_car_repo:
                whichRepo = REPO;
                BaseInfoCommon.baseKtypeInfo(SystemSettingActivity.this);

                break;
            // Both payment rows open the same account picker. Only mSetWeixinId tells the result
            // handler which account to fill.
            case R.id.linear_alipay:
                mSetWeixinId = false;
                BaseInfoCommon.baseStypeInfo(SystemSettingActivity.this);
                break;
            case R.id.linear_weixin:
                mSetWeixinId = true;
                BaseInfoCommon.baseStypeInfo(SystemSettingActivity.this);
                break;
            case R.id.img_alipay_qrcode:
                // Goes through the permission dispatcher. chooseAlipayQrCode runs only once camera
                // and storage access are granted; otherwise the rationale, denied or never-ask
                // handler below runs.
                SystemSettingActivityPermissionsDispatcher.chooseAlipayQrCodeWithPermissionCheck(this);
                break;
            case R.id.img_weixin_qrcode:
                SystemSettingActivityPermissionsDispatcher.chooseWeixinQrCodeWithPermissionCheck(this);
                break;
            case com.nordenia.wlbgmpadp.R.id.txt_bill_item_setting:
                startActivity(new Intent(this, BillItemActivity.class));
                break;
            case R.id.img_morepda:
                onClickItemView(mImgMorePDA, "morepda", AppSetting.getAppSetting().getMorepda());
                break;
            case R.id.img_ptypemerge:
                onClickItemView(mImgPtypeMerge, "ptypemerge", AppSetting.getAppSetting().getPtypemerge());
                break;
            // The sellable-stock toggle is stored under the generic key "marketableqty", read
            // through AppSetting.get, not through a dedicated getter.
            case  R.id.img_can_sale_repo:
                onClickItemView(mImgCanSaleRepo, "marketableqty", AppSetting.getAppSetting().get("marketableqty"));
                break;
            default:
                break;
        }
    }

    /**
     * Entry points run by the dispatcher after both permissions are granted. They hand off to
     * AttachmentChooseActivity to pick the respective QR-code image.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void chooseWeixinQrCode() {
        AttachmentChooseActivity.selectWeixinCode(this);
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void chooseAlipayQrCode() {
        AttachmentChooseActivity.selectAlipayCode(this);
    }

    /**
     * Shows a continue/cancel dialog before the system permission prompt. Continue calls
     * request.proceed() and lets the system prompt appear; cancel calls request.cancel(), which
     * leads to the denied handler.
     */
    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleForCamera(final PermissionRequest request) {
        //引导用户授权
        NormalDialog.initContinueAndCancelDialog(this, null, "请求相机跟写入内存权限", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View view) {
                request.proceed();
                dialog.dismiss();
            }
        }, new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View view) {
                request.cancel();
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Runs when the user refuses the permissions this time. It only shows a toast, and no image
     * picker opens.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showDeniedForCamera() {
        //提示用户被明令取缔了
        showToast("未授权");
    }

    /**
     * Runs when the user has refused with "don't ask again". The system prompt can no longer
     * appear, so the only outcome is a toast.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskForCamera() {
        //提示用户被明令取缔了，并且按了不再询问
        showToast("未授权，请在服务器开启权限");
    }

    /**
     * The super call comes first; the dispatcher then maps the grant results onto the annotated
     * methods above.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //交给框架去判断回调的方法
        SystemSettingActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Treats the action-bar home button like back: validate the print fields, then upload or
     * leave. It returns true for every item, consuming all menu selections here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (!setPrintConfig()) {
                return true;
            }
            if (!mIsUploading) {
                upLoadSetting();
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // A false return from setPrintConfig keeps the user on the screen so the invalid print
        // fields can be corrected.
        if (!setPrintConfig()) {
            return;
        }
        // While an upload is running, further back presses are ignored. The upload callbacks close
        // the screen themselves.
        if (!mIsUploading) {
            upLoadSetting();
        }
    }

    /**
     * @return true, 设置成功,允许退出
     * false,不允许退出
     */
    private boolean setPrintConfig() {
        // Reads both print fields, clamps them and saves them to SharePreferenceUtil. For example,
        // "20" characters per line is raised to 25 and saved, and a move of "-3" becomes 0. Text
        // that DecimalUtils.stringToDouble cannot parse throws, and the method returns false.
        try {
            double fold_financial_value = DecimalUtils.stringToDouble(editOne.getText().toString());
            double line_fonts = DecimalUtils.stringToDouble(editTwo.getText().toString());
            SharePreferenceUtil sharePreferenceUtil = new SharePreferenceUtil(this);
            // Only lower bounds are applied here. The upper limits of 20 and 60 come from the
            // DecimalTextWhatcher configs set in onCreate.
            fold_financial_value = fold_financial_value < 0 ? 0 : fold_financial_value;
            line_fonts = line_fonts < 25 ? 25 : line_fonts;
            // Values are saved through DecimalUtils.qtyRemoveEndZero, the same string form read
            // back into the fields when the screen is next opened.
            sharePreferenceUtil.setPrintLength(DecimalUtils.qtyRemoveEndZero(line_fonts));
            sharePreferenceUtil.setPrintMove(DecimalUtils.qtyRemoveEndZero(fold_financial_value));
        } catch (Exception e) {
            showToast("打印折行后单价数量金额前移和打印每行文字数(汉字*2)必须是数字");
            return false;
        }
        return true;
    }

    /**
     * Leaves at once when nothing changed. Otherwise it uploads the settings and leaves from the
     * callback.
     */
    private void upLoadSetting() {
        // A null snapshot never matches, so in that case the upload is always attempted.
        if (mSettingInfo != null && mSettingInfo.equals(AppSetting.getAppSetting().systemSettingToJson())) {
            // Calls the superclass back handler directly so this activity's own onBackPressed
            // override, with its validation and upload, does not run again.
            super.onBackPressed();
            return;
        }
        // Set before the request starts so that back presses during the upload are ignored by
        // onBackPressed and onOptionsItemSelected.
        mIsUploading = true;
        AppSetting.uploadSet(this, new AppSetting.Callback() {
            @Override
            public void onCodeLessZero(int code, String msg) {
                ToastUtils.getInstance().show(SystemSettingActivity.this, msg);
                SystemSettingActivity.this.finish();
            }

            @Override
            public void onSuccess(int code, String msg, String value, JSONObject obj) {
                ToastUtils.getInstance().show(SystemSettingActivity.this, getString(com.nordenia.wlbgmpadp.R.string.setting_success));
                // The flag is cleared before the delayed exit. A back press in the 800 ms window
                // can therefore call upLoadSetting again, where the snapshot comparison decides
                // whether a second upload starts.
                mIsUploading = false;
                // The 800 ms delay keeps the result toast in view before the screen closes. Any
                // view's handler would do; the bill-item row is used only to post the runnable.
                mTxtBillItemSetting.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SystemSettingActivity.super.onBackPressed();
                    }
                }, 800);
            }

            @Override
            public void onFailure(Exception e) {
                // Failure also closes the screen after 800 ms. The changed settings stay in
                // AppSetting locally even though the upload did not succeed.
                ToastUtils.getInstance().show(SystemSettingActivity.this, "设置失败");
                mIsUploading = false;
                mTxtBillItemSetting.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SystemSettingActivity.super.onBackPressed();
                    }
                }, 800);
            }
        });
    }

    /**
     * Flips a two-state setting: "0" becomes "1" with a checked image, and "1" becomes "0" with an
     * unchecked image. A null value or any other string changes neither the setting nor the image.
     */
    private void onClickItemView(ImageView imageView, String key, String value) {
        if (value != null) {
            switch (value) {
                case "0":
                    AppSetting.getAppSetting().setSystemSetting(key, "1");
                    Glide.with(this).load(com.zalderex.R.drawable.wlb_checkbox_checked).into(imageView);
                    break;
                case "1":
                    AppSetting.getAppSetting().setSystemSetting(key, "0");
                    Glide.with(this).load(com.zalderex.R.drawable.wlb_checkbox_normal).into(imageView);
                    break;
            }
        }
    }

    /**
     * Shows the checkbox image for a stored "0"/"1" value without changing it. Null or other
     * values leave the image as it is.
     */
    private void setItemView(ImageView imageView, String value) {
        if (value != null) {
            switch (value) {
                case "0":
                    Glide.with(this).load(com.zalderex.R.drawable.wlb_checkbox_normal).into(imageView);
                    break;
                case "1":
                    Glide.with(this).load(com.zalderex.R.drawable.wlb_checkbox_checked).into(imageView);
                    break;
            }
        }
    }

    /**
     * Opens the auto-sign time settings. It has no click wiring in this class, so a layout binding
     * must invoke it.
     */
    public void toAutoSignTimeSet(View view) {
        SignTimeSetActivity.startActivity(this);
    }

    /**
     * Starts printer pairing. It creates the serial-port connection if none is shared, attaches
     * the callbacks, makes sure Bluetooth is on and the service is running, and then opens the
     * device list.
     */
    public void toBluetoothSelector(View view) {
        if (bt == null) {
            bt = new BluetoothSPP(this);
        }
        // The listener is attached even to a reused shared connection, so its callbacks now update
        // this screen.
        setbtClick();
        // If Bluetooth is off, pairing stops here. The request-code-385 result branch resumes it
        // by starting the service and opening the device list.
        if (!bt.isBluetoothEnabled()) {
            enableBluetooth();
            return;
        }
        // The service is started only when it is not already available, so a connection that is
        // already open is reused rather than restarted.
        if (!bt.isServiceAvailable()) {
            bt.setupService();
            bt.startService(false);
        }

        Intent serverIntent = new Intent();
        serverIntent.setClass(this, DeviceListActivity.class);
        startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
    }

    /**
     * Connects printers that PrinterDeviceTool.ubxK319Printer recognizes, using zpBluetoothPrinter
     * instead of BluetoothSPP. It runs from a 100 ms delayed runnable after the device list
     * returns.
     */
    private void connectUbxk319(String name, String address) {
        try{
            // The printer object is created once and reused on later attempts, whether it came
            // from WlbCoreApplication or from here.
            if (ubxprinter == null) {
                ubxprinter = new zpBluetoothPrinter(this);
            }
            // dismissAllowingStateLoss is used because this runs from a posted runnable, possibly
            // after the activity has saved its state, when a plain dismiss would throw.
            btDefaultDialog.dismissAllowingStateLoss();
            // connect blocks until it reports success or failure. On failure only a toast is
            // shown, and the shared printer is not published.
            if (!ubxprinter.connect(address)){
                ToastUtils.getInstance().show(this, "蓝牙设备连接失败");
                return;
            }
            // Publishing the printer lets other screens print through it, and makes onStart show
            // its saved name on later visits.
            WlbCoreApplication.ubxPrinter = ubxprinter;
            ToastUtils.getInstance().show(this, "蓝牙设备连接成功");
            if (TextUtils.isEmpty(name)) {
                mSharePreferenceUtil.saveBluetoothName(address);
                ((TextView) findViewById(R.id.txt_bluetooth_name)).setText(address);
            } else {
                mSharePreferenceUtil.saveBluetoothName(name);
                ((TextView) findViewById(R.id.txt_bluetooth_name)).setText(name);
            }
        } catch (NullPointerException e) {
            // A NullPointerException from the printer library is treated as a failed connection:
            // the dialog is dismissed and a failure toast shown.
            btDefaultDialog.dismissAllowingStateLoss();
            ToastUtils.getInstance().show(this, "蓝牙设备连接失败");
            e.printStackTrace();
        }
    }

    /**
     * Applies picker and Bluetooth results. The three checks at the top run before the resultCode
     * switch. The payment-account and enable-Bluetooth checks follow, and the remaining cases
     * require RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The process-type, employee and department results are applied whenever data is present,
        // with no check of resultCode. A null "result" extra changes nothing.
        if(requestCode==ConstResult.REQUEST_TO_GXtype&&data!=null){
            BaseInfoGXTypeResponse.BaseInfoGXTypeInfo GXTypeInfo = (BaseInfoGXTypeResponse.BaseInfoGXTypeInfo) data.getSerializableExtra("result");
            if(GXTypeInfo!=null){
                AppSetting.getAppSetting().setGXfullname(GXTypeInfo.getFullname());
                AppSetting.getAppSetting().setGXtypeId(GXTypeInfo.getTypeid());
                txt_process.setText(GXTypeInfo.getFullname());
            }
        }
        if(requestCode==ConstResult.TO_SELECT_EMPLOYEE&&data!=null){
            BaseETypeInfo eTypeInfo = (BaseETypeInfo) data.getSerializableExtra("result");
            if(eTypeInfo!=null){
                AppSetting.getAppSetting().setDefaultAgent(eTypeInfo.getFullname());
                AppSetting.getAppSetting().setDefaultAgentId(eTypeInfo.getTypeid());
                mTxtDefaultAgent.setText(eTypeInfo.getFullname());
            }
        }
        if(requestCode==ConstResult.TO_SELECT_DEPARTMENT&&data!=null){
            BaseInfoModel departType = (BaseInfoModel) data.getSerializableExtra("result");
            if(departType!=null){
                AppSetting.getAppSetting().setDefaultDepart(departType.getFullname());
                AppSetting.getAppSetting().setDefaultDepartId(departType.getTypeid());
                mTxtDefaultDepart.setText(departType.getFullname());
            }
        }
        // The payment-account picker returns under TO_SELECT_ATYPE. Its data is read only on
        // RESULT_OK.
        if (requestCode == ConstResult.TO_SELECT_ATYPE) {
            if (resultCode == RESULT_OK) {
                BaseInfoModel stypeInfo = (BaseInfoModel) data.getSerializableExtra("result");
                // mSetWeixinId, set by the row that opened the picker, decides whether the chosen
                // account fills WeChat or Alipay.
                if (mSetWeixinId) {
                    if (stypeInfo.getTypeid() != null) {
                        // WeChat and Alipay may not share an account. For example, with Alipay set
                        // to id A and A picked for WeChat, a toast appears and nothing is saved. A
                        // null id skips this check and is stored as-is.
                        if (stypeInfo.getTypeid().equals(AppSetting.getAppSetting().getAlipay())) {
                            ToastUtils.getInstance().show(this, "微信支付宝不能设置为同一科目");
                            // Returning here also skips every later check in this method, which is
                            // harmless because the request code cannot match them.
                            return;
                        }
                    }
                    AppSetting.getAppSetting().setWeixin(stypeInfo.getTypeid());
                    mTxtWeixinPayItem.setText(stypeInfo.getFullname());
                    AppSetting.getAppSetting().setWeixinFullname(stypeInfo.getFullname());
                } else {
                    // Mirror of the WeChat check: an Alipay pick equal to the current WeChat id is
                    // rejected with the same toast.
                    if (stypeInfo.getTypeid() != null) {
                        if (stypeInfo.getTypeid().equals(AppSetting.getAppSetting().getWeixin())) {
                            ToastUtils.getInstance().show(this, "微信支付宝不能设置为同一科目");
                            return;
                        }
                    }
                    AppSetting.getAppSetting().setAlipay(stypeInfo.getTypeid());
                    mTxtAlipayPayItem.setText(stypeInfo.getFullname());
                    AppSetting.getAppSetting().setAlipayFullname(stypeInfo.getFullname());
                }
            }
        }

        // A cancelled enable-Bluetooth request ends with a toast, and pairing does not continue.
        if (requestCode == 385 && resultCode != RESULT_OK) {
            showToast(com.telvolia.core.R.string.bt_not_enabled_leaving);
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CONNECT_DEVICE:
                    if (resultCode == RESULT_OK) {

                        // Name and address are stored in fields because the delayed runnable below
                        // reads them after this method returns.
                        name = data.getExtras()
                                .getString(DeviceListActivity.EXTRA_DEVICE_NAME);
                        address = data.getExtras()
                                .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);

                        // The address is saved in AppSetting before any connection attempt, so it
                        // is recorded even if the connection later fails.
                        AppSetting.getAppSetting().setBtAddress(address);
                        // The progress dialog is shown before connecting. The serial-port
                        // callbacks and connectUbxk319 each dismiss it when they finish.
                        btDefaultDialog.show(getSupportFragmentManager());
                        if (!TextUtils.isEmpty(address) && bt != null) {
                            // Devices that ubxK319Printer recognizes by name are not connected
                            // through BluetoothSPP; they take the zpBluetoothPrinter path below.
                            if (!PrinterDeviceTool.ubxK319Printer(name)) {
                                try {
                                    bt.connect(address);
                                } catch (NullPointerException e) {
                                    btDefaultDialog.dismissAllowingStateLoss();
                                    ToastUtils.getInstance().show(this, "蓝牙设备连接失败");
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Recognized devices connect after a 100 ms delay on the main thread.
                        // Every other case dismisses the dialog right away, including the
                        // serial-port path after its connect call has been issued.
                        if (!TextUtils.isEmpty(address) && PrinterDeviceTool.ubxK319Printer(name)) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    connectUbxk319(name, address);
                                }
                            },100);
                        } else {
                            btDefaultDialog.dismissAllowingStateLoss();
                        }
                    }
                    break;

                // Supplier result: stores the supplier together with the default employee and
                // department carried on the record, the same six values the supplier long-press
                // clears.
                case ConstResult.TO_SELECT_BTYPE://选择供应商信息
                    if (resultCode == RESULT_OK) {
                        BTypeInfoListModel.DetailModel btypeInfo = (BTypeInfoListModel.DetailModel) data.getSerializableExtra("result");
                        AppSetting.getAppSetting().setBtypeId(btypeInfo.getTypeid());
                        AppSetting.getAppSetting().setBfullName(btypeInfo.getFullname());
                        AppSetting.getAppSetting().setDefaultEtypeidbyBtype(btypeInfo.getEtypeid());
                        AppSetting.getAppSetting().setDefaultEfullnamebyBtype(btypeInfo.getEfullname());
                        AppSetting.getAppSetting().setDefaultDtypeidBybtype(btypeInfo.getDtypeid());
                        AppSetting.getAppSetting().setDefaultDfullnameBybtype(btypeInfo.getDfullname());
                        mTxtSuppiler.setText(btypeInfo.getFullname());
                    }
                    break;
                // Enable-Bluetooth succeeded: start the service and open the device list,
                // finishing the pairing that toBluetoothSelector began. It stops early if no
                // serial-port connection exists.
                case 385:
                    if (resultCode == RESULT_OK) {
                        if (bt == null) break;
                        bt.setupService();
                        bt.startService(false);
                        Intent intent = new Intent();
                        intent.setClass(this, DeviceListActivity.class);
                        startActivityForResult(intent, REQUEST_CONNECT_DEVICE);
                    } else {
                        showToast(com.telvolia.core.R.string.bt_not_enabled_leaving);
                    }
                    break;
                // Warehouse result routed by whichRepo: 0 fills inbound, 1 fills outbound, and
                // anything else (REPO) fills the default warehouse along with its label.
                case ConstResult.TO_SELECT_STOCK://选择仓库信息
                    if (resultCode == RESULT_OK) {

                        BaseInfoModel ktypeInfo = (BaseInfoModel) data.getSerializableExtra("result");
                        if (whichRepo == 0) {
                            AppSetting.getAppSetting().setInKtypeId(ktypeInfo.getTypeid());
                            AppSetting.getAppSetting().setInkfullname(ktypeInfo.getFullname());
                            mTxtRepoIn.setText(ktypeInfo.getFullname());
                        } else if (whichRepo == 1) {
                            AppSetting.getAppSetting().setOutktypeId(ktypeInfo.getTypeid());
                            AppSetting.getAppSetting().setOutkfullname(ktypeInfo.getFullname());
                            mTxtRepoOut.setText(ktypeInfo.getFullname());
                        } else {
                            BaseInfoModel repoInfo = (BaseInfoModel) data.getSerializableExtra("result");
                            AppSetting.getAppSetting().setKtypeId(repoInfo.getTypeid());
                            mTxtRepoName.setText(repoInfo.getFullname());
                            AppSetting.getAppSetting().setKfullname(repoInfo.getFullname());
                        }
                    }
                    break;
                // Customer result: stores the customer and the default employee and department
                // from the record, the same six values the customer long-press clears.
                case ConstResult.TO_SELECT_CTYPE://选择客户信息
                    if (resultCode == RESULT_OK) {
                        BaseBCInfoModel ctype = (BaseBCInfoModel) data.getSerializableExtra("result");
                        AppSetting.getAppSetting().setCtypeId(ctype.getTypeid());
                        AppSetting.getAppSetting().setCfullName(ctype.getFullname());
                        AppSetting.getAppSetting().setDefaultEtypeidbyCtype(ctype.getEtypeid());
                        AppSetting.getAppSetting().setDefaultEfullnamebyCtype(ctype.getEfullname());
                        AppSetting.getAppSetting().setDefaultDtypeidByctype(ctype.getDtypeid());
                        AppSetting.getAppSetting().setDefaultDfullnameByctype(ctype.getDfullname());
                        mTxtCustomer.setText(ctype.getFullname());
                    }
                    break;
            }
        }
    }

}
