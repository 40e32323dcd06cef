/*
 * Shows a server-side report that tracks each order's progress, drawing a state stamp per row and
 * linking each row to its order bill and, when one exists, its sale bill. It fills in hooks of
 * ReportParentActivity: detailInit sets the request parameters and row layout, holderDeal finds
 * the row views, viewHolderBind fills them and setSumToList fills the summary. When opened through
 * startActivity, the company-type query condition is fixed to the passed value and disabled. Codes
 * read by a PDA scanner or by the app-wide Bluetooth serial scanner go into the search box and
 * start a search, but only between onResume and onPause, as gated by canUseBluetoothScan.
 */
package com.nordenia.wlbonline.report.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbbusinesscommon.view.wlbquery.QueryData;
import com.nordenia.wlbcore.pda.PDAManager;
import com.nordenia.wlbcore.three.tinker.SampleApplicationLike;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.SharePreferenceUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewLess;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.BusinessProgressReportModel;
import com.nordenia.wlbonline.report.model.BusinessProgressReportModel.DetailBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业务进度查询
 *
 */

public class BusinessProgressReportActivity extends ReportParentActivity<BusinessProgressReportModel, DetailBean> {

    /**
     * Intent extra keys that startActivity writes and setDefaultQueryData reads back: the company
     * type code and its display name.
     */
    private static final String INTENT_BCTYPEID = "bctypeid";
    private static final String INTENT_BCFULLNAME = "bcfullname";

    /**
     * These fields hold the views of one row only, so viewHolderBind writes into whichever views
     * holderDeal found last; the two calls must stay paired per row.
     */
    private ImageView img_Sign;
    private TextView textBFullName;
    private WLBTextViewLess textOrderNumber;
    private WLBTextViewLess textOrderDate;
    private WLBTextViewLess textOrderTotal;
    private WLBTextViewLess textEFullName;
    private WLBTextViewLess textSaleNumber;
    private WLBTextViewLess textSaleTotal;
    private LinearLayout ll_saleinfo;
    private LinearLayout ll_orderinfo;
    private TextView tt_saleinfoSeparate;

    /**
     * Shared scanner taken from the application-wide static; this activity only attaches and
     * detaches listeners on it.
     */
    private BluetoothSPP bt;
    private SharePreferenceUtil mSharePreferenceUtil;//SP
    private PDAManager mPDAManager;//PDA扫码

    /**
     * 可以使用扫描
     */
    private boolean canUseBluetoothScan = true;

    /**
     * Besides the company type, it always sets "visittoreport" to "true", which makes
     * setDefaultQueryData lock the ctype condition.
     */
    public static void startActivity(Context mContext, String ctype, String ctypeName) {
        Intent intent = new Intent(mContext, BusinessProgressReportActivity.class);
        intent.putExtra(INTENT_BCTYPEID, ctype);
        intent.putExtra(INTENT_BCFULLNAME, ctypeName);
        intent.putExtra("menuid", "00123");
        intent.putExtra("visittoreport", "true");
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSharePreferenceUtil = new SharePreferenceUtil(mContext);
        initPDA();
        initBluetoothScanner();
    }

    @Override
    protected void setDefaultTitle() {
        setTitle("业务进度查询");
    }

    /**
     * For the "ctype" condition on a launch from startActivity, it adds a locked condition itself
     * and returns false instead of the parent's result; every other case goes to the parent.
     */
    @Override
    protected boolean setDefaultQueryData(String queryName, String displayName, String queryID, String queryValue, String queryViewName) {
        // Expects the launching intent to carry extras, which startActivity always supplies.
        if ("true".equals(getIntent().getExtras().getString("visittoreport"))
                && queryName.equals("ctype")) {
            //如果是跳转访问,且查询条件为往来单位类型,则ctype写死
            String ctypename = getIntent().getExtras().getString(INTENT_BCFULLNAME); //往来单位类型中文名称
            String ctype = getIntent().getExtras().getString(INTENT_BCTYPEID);//往来单位类型代号
            // Carries both the type name and its code; disabling it keeps the user from changing
            // the company type.
            final QueryData queryData = new QueryData(queryName, displayName, ctypename, ctype);
            queryData.setEnabled(false);
            queryHelper.addData(queryData);//默认
            queryNameByQueryView.add(queryViewName);//默认
            return false;
        }else
            return super.setDefaultQueryData(queryName, displayName, queryID, queryValue, queryViewName);
    }

    /**
     * Sets the request description and return type, and the layout used for each row.
     */
    @Override
    protected void detailInit() {
        jsonParam.put("discribe", "业务进度查询");
        jsonParam.put("returntype", "jsonobjectandjsonarray");
        resource = R.layout.activity_business_progress_report;
    }

    /**
     * Added after the parent's defaults, so this searchstate is set on top of whatever the parent
     * put.
     */
    @Override
    protected void initDefaultQuery() {
        super.initDefaultQuery();
        jsonParam.put("searchstate", "4");
    }

    @Override
    protected void holderDeal(View view) {
        textBFullName = (TextView) view.findViewById(R.id.textBFullName);
        img_Sign = (ImageView) view.findViewById(R.id.img_Sign);
        textOrderNumber = (WLBTextViewLess) view.findViewById(R.id.textOrderNumber);
        textOrderDate = (WLBTextViewLess) view.findViewById(R.id.textOrderDate);
        textOrderTotal = (WLBTextViewLess) view.findViewById(R.id.textOrderTotal);
        textEFullName = (WLBTextViewLess) view.findViewById(R.id.textEFullName);
        textSaleNumber = (WLBTextViewLess) view.findViewById(R.id.textSaleNumber);
        textSaleTotal = (WLBTextViewLess) view.findViewById(R.id.textSaleTotal);
        ll_saleinfo = (LinearLayout) view.findViewById(R.id.ll_saleinfo);
        ll_orderinfo = (LinearLayout) view.findViewById(R.id.ll_orderinfo);
        tt_saleinfoSeparate = (TextView) view.findViewById(R.id.tt_saleinfoSeparate);
    }

    /**
     * Each row's title starts with its row number, and both amounts go through the same
     * DecimalUtils finance formatter.
     */
    @Override
    protected void viewHolderBind(Object itemBean, int position) {
        final DetailBean bean = (DetailBean) itemBean;

        textBFullName.setText(bean.getRownum() + "  " + bean.getBfullname());
        textOrderNumber.setText("单号:" + bean.getOrdernumber());
        textOrderDate.setText("日期:" + bean.getOrderdate());
        textOrderTotal.setText("\uFFE5" + DecimalUtils.FinanceTotalFormatZeroNoDouble(bean.getOrdertotal()));
        textEFullName.setText("业务员:" + bean.getEfullname());
        textSaleNumber.setText("销售单:" + bean.getSalenumber());
        textSaleTotal.setText("\uFFE5" + DecimalUtils.FinanceTotalFormatZeroNoDouble(bean.getSaletotal()));

        // States "1" to "5" each pick a stamp image; any other state sets no background, so the
        // view keeps its previous one.
        if (bean.getOrderstate().equals("1"))
            img_Sign.setBackgroundResource(com.zalderex.R.mipmap.img_confirm);
        else if (bean.getOrderstate().equals("2"))
            img_Sign.setBackgroundResource(com.zalderex.R.mipmap.img_outstock);
        else if (bean.getOrderstate().equals("3"))
            img_Sign.setBackgroundResource(com.zalderex.R.mipmap.img_sign);
        else if (bean.getOrderstate().equals("4"))
            img_Sign.setBackgroundResource(com.zalderex.R.mipmap.img_complete);
        else if (bean.getOrderstate().equals("5"))
            img_Sign.setBackgroundResource(com.zalderex.R.mipmap.img_cancel);

        // Tapping the order block opens the order bill by its vch type and code.
        ll_orderinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BillCommon.viewBill(BusinessProgressReportActivity.this, bean.getOrdervchtype(), bean.getOrdervchcode(), false, null);
            }
        });

        // A sale code of "" or "0" counts as no linked sale, so the separator and sale block are
        // hidden and get no click listener.
        final String saleVchcode = bean.getSalevchcode();
        if (saleVchcode.equals("") || saleVchcode.equals("0")) {
            tt_saleinfoSeparate.setVisibility(View.GONE);
            ll_saleinfo.setVisibility(View.GONE);
        } else {
            tt_saleinfoSeparate.setVisibility(View.VISIBLE);
            ll_saleinfo.setVisibility(View.VISIBLE);
            ll_saleinfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BillCommon.viewBill(BusinessProgressReportActivity.this, bean.getSalevchtype(), saleVchcode, false, null);

                }
            });
        }
    }

    /**
     * For each summary view it reads the value under its query name and stores it under its
     * display name; for example a detailrowcount of "12" is shown as "12条". An empty summary adds
     * nothing, and a JSON error is only logged, keeping the entries added before it.
     */
    @Override
    protected void setSumToList(String jsonSummaryObject) {
        try {
            if (!jsonSummaryObject.equals("")) {
                JSONObject jo = new JSONObject(jsonSummaryObject);
                for (int i = 0; i < queryNameBySumView.size(); i++) {
                    String queryName = queryNameBySumView.get(i);
                    if (queryName.equals("detailrowcount")) {
                        int inum = DecimalUtils.stringToInt(jo.getString(queryName));
                        topSumList.put(displayNameBySumView.get(i), inum + "条");
                    } else {
                        topSumList.put(displayNameBySumView.get(i), jo.getString(queryName));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the current search text into the request under queryNameBySearchView before loading;
     * skipped when the list helper or the search view is absent.
     */
    @Override
    protected void beforeRefreshData() {
        super.beforeRefreshData();
        if (recycleViewHelper != null && searchView != null) {
            recycleViewHelper.getRecycleViewLiteHttp().jsonParam(queryNameBySearchView, searchView.getSearchText());
        }
    }

    /**
     * Re-enables scanning, re-registers the PDA scanner and starts page statistics; onPause undoes
     * all three.
     */
    @Override
    public void onResume() {
        super.onResume();
        canUseBluetoothScan = true;
        if (mPDAManager != null)
            mPDAManager.startPDA();//PDA扫码初始化注册
        StatService.onPageStart(this, "BusinessProgressReportActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        canUseBluetoothScan = false;
        if (mPDAManager != null)
            mPDAManager.stopPDA();
        StatService.onPageEnd(this, "BusinessProgressReportActivity");
    }

    /**
     * Listeners are removed from the shared scanner so it no longer calls into this finished
     * activity; the receiver registered in onCreate is released. Any exception here, including
     * from super.onDestroy, is only logged.
     */
    @Override
    protected void onDestroy() {
        try {
            canUseBluetoothScan = false;
            if (stateChangeReceiver != null)
                this.unregisterReceiver(stateChangeReceiver);
            if (mPDAManager != null)
                mPDAManager.destroyPDA();
            if (bt != null) {
                bt.setOnDataReceivedListener(null);
                bt.setBluetoothConnectionListener(null);
            }
            super.onDestroy();
            resource = 0;
            img_Sign = null;
            textBFullName = null;
            textOrderNumber = null;
            textOrderDate = null;
            textOrderTotal = null;
            textEFullName = null;
            textSaleNumber = null;
            textSaleTotal = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 传入扫码数据进行搜索
     */
    private void scanSearchData(String codeData) {
        // Scans that come in while paused or destroyed are dropped without a message; empty input
        // shows a toast instead.
        if (!canUseBluetoothScan) return;//不可以智能搜索
        if (StringUtils.isNullOrEmpty(codeData)) {
            WLBToast.showToast(this, "未识别到信息");
            return;
        }
        // Writes the code into the search box, then calls searchViewCallBack to act on the new
        // text.
        if (searchView != null) {//searchview可能不存在,故先判断
            searchView.setSearchText(codeData);
            searchViewCallBack();
        }
    }

    /**************************************** PDA扫码start ********************************************/
    private void initPDA() {
        // Routes each PDA result to scanSearchData; startPDA runs here as well as in each
        // onResume.
        mPDAManager = PDAManager.init(this, new PDAManager.OnScanListener() {
            @Override
            public void onResult(String codeData) {
                BusinessProgressReportActivity.this.scanSearchData(codeData);
            }
        });
        mPDAManager.startPDA();//PDA扫码初始化注册
    }

    /**************************************** 蓝牙扫描枪start ***************************************/
    private void initBluetoothScanner() {
        registerBoradcastReceiver();
        initBluetoothScannerGun();
    }

    private void initBluetoothScannerGun() {
        // May be null when no scanner is set up at application level; then no listeners are
        // attached.
        bt = SampleApplicationLike.sBluetoothSPP;//配置在application中,常态初始化
        if (bt != null) {
            bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() {
                public void onDataReceived(byte[] data, String message) {
                    BusinessProgressReportActivity.this.scanSearchData(message);
                }
            });
            // On disconnect, clears the app-wide scanner and the saved device name, so the next
            // lookup finds no scanner.
            bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
                public void onDeviceDisconnected() {
                    SampleApplicationLike.sBluetoothSPP = null;//置空
                    mSharePreferenceUtil.saveBluetoothName("");//清空
                }

                public void onDeviceConnectionFailed() {

                }

                public void onDeviceConnected(String name, String address) {

                }
            });
        }
    }

    /**
     * Registers one receiver for both adapter state changes and connection state changes.
     */
    private void registerBoradcastReceiver() {
        IntentFilter stateChangeFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        IntentFilter bondFilter = new IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        this.registerReceiver(stateChangeReceiver, stateChangeFilter);
        this.registerReceiver(stateChangeReceiver, bondFilter);
    }

    /**
     * Built as a field initializer, so it already exists when onCreate registers it; both actions
     * show the same toast.
     */
    private BroadcastReceiver stateChangeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                WLBToast.showToast(mContext, "蓝牙设备连接状态已变更");
            } else if (action.equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) {
                WLBToast.showToast(mContext, "蓝牙设备连接状态已变更");
            }
        }
    };

}
