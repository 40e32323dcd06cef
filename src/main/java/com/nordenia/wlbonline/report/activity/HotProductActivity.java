/*
 * Builds on ReportParentActivity: detailInit supplies the query parameters and the row layout,
 * holderDeal finds the row views, and viewHolderBind fills them. A result from PDAManager is
 * turned into a barcode and a product id, which drive a new query. The canUseBluetoothScan flag
 * drops scans that arrive while the page is paused or destroyed. beforeRefreshData clears the
 * product id, so a plain refresh is not narrowed by an old scan.
 */
package com.nordenia.wlbonline.report.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbbusinesscommon.scan.model.PtypeScanModel;
import com.nordenia.wlbbusinesscommon.scan.tool.WlbScanTool;
import com.nordenia.wlbcore.pda.PDAManager;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.HotProduct_Item;

import java.util.HashMap;

/**
 * 热销商品报表：
 * PDA扫描随界面生命周期启动、停止、销毁，
 * 扫描成功后按条码和商品ID重新查询
 */
public class HotProductActivity
        extends ReportParentActivity<HotProduct_Item, HotProduct_Item.DetailBean> {

    private static final String QUERY_PARAM_PTYPEID = "ptypeid";

    /**
     * Product id from the last scan; it is empty when no scan narrows the query.
     */
    private String ptypeid = "";

    private PDAManager mPDAManager;

    /**
     * 是否可以使用蓝牙扫描
     */
    private boolean canUseBluetoothScan = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Created after super.onCreate, and every result goes through afterPDAScan.
        mPDAManager = PDAManager.init(this, new PDAManager.OnScanListener() {
            @Override
            public void onResult(String result) {
                afterPDAScan(result);
            }
        });
    }

    @Override
    protected void detailInit() {
        jsonParam.put("discribe", "热销商品");
        jsonParam.put("returntype", "jsonarray");
        // ptypeid is "" at first, so the first query is not narrowed to one product.
        jsonParam.put(QUERY_PARAM_PTYPEID, ptypeid);
        resource = R.layout.adapter_hot_product;
    }

    @Override
    protected void setDefaultTitle() {
        setTitle(com.zalderex.R.string.hot_product);
    }

    private TextView mtextFullName;
    private TextView mtextType;
    private TextView mtextNumber;
    private TextView mtextPosition;

    /**
     * The views are kept in activity fields, so viewHolderBind writes into whichever views
     * holderDeal found last.
     */
    @Override
    protected void holderDeal(View view) {
        mtextFullName = (TextView) view.findViewById(R.id.textFullName);
        mtextType = (TextView) view.findViewById(R.id.textType);
        mtextNumber = (TextView) view.findViewById(R.id.textNumber);
        mtextPosition = (TextView) view.findViewById(R.id.textPosition);
    }

    @Override
    protected void viewHolderBind(Object p, int position) {
        HotProduct_Item.DetailBean detail = (HotProduct_Item.DetailBean) p;

        mtextFullName.setText(detail.getPfullname());
        mtextType.setText(detail.getPtype());
        mtextNumber.setText(detail.getQty());
        mtextPosition.setText(detail.getRownum());
    }


    @Override
    public void onResume() {
        super.onResume();
        canUseBluetoothScan = true;
        if (mPDAManager != null) mPDAManager.startPDA();

        StatService.onPageStart(HotProductActivity.this, "HotProductActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        canUseBluetoothScan = false;
        if (mPDAManager != null) mPDAManager.stopPDA();

        StatService.onPageEnd(HotProductActivity.this, "HotProductActivity");
    }

    @Override
    protected void onDestroy() {
        // The whole teardown runs inside the try, super.onDestroy included, so an exception is
        // printed and the steps after it are skipped.
        try {
            canUseBluetoothScan = false;
            if (mPDAManager != null) mPDAManager.destroyPDA();
            super.onDestroy();
            resource = 0;
            mtextFullName = null;
            mtextType = null;
            mtextNumber = null;
            mtextPosition = null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void beforeRefreshData() {
        super.beforeRefreshData();
        //清空查询模块
        ptypeid = "";
        // The request held by recycleViewHelper also gets the empty product id, or it would still
        // carry the last scanned one.
        if (recycleViewHelper != null) {
            recycleViewHelper
                    .getRecycleViewLiteHttp()
                    .jsonParam(QUERY_PARAM_PTYPEID, ptypeid);
        }

    }

    private void afterPDAScan(String result) {
        if (!canUseBluetoothScan) {
            return;
        }

        // The scan text is split into a barcode and a product id; an empty barcode clears the
        // search box, and otherwise the box shows the barcode.
        PtypeScanModel model = WlbScanTool.getScanQrCodePtypeModel(result);
        if (StringUtils.isNullOrEmpty(model.getsBarcode())) {
            searchView.clearSearchText();
        } else {
            searchView.setSearchText(model.getsBarcode());
        }
        searchViewText = model.getsBarcode();

        ptypeid = model.getScanPtypeId();

        // The query pairs the search text, under the search key from the parent class, with the
        // scanned product id, and refreshDataByParam reloads the list with them.
        HashMap<String, String> queryParam = new HashMap<>();

        queryParam.put(queryNameBySearchView, searchViewText);
        queryParam.put(QUERY_PARAM_PTYPEID, ptypeid);

        refreshDataByParam(queryParam);

    }
}
