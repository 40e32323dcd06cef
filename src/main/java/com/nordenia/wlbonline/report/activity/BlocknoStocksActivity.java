/*
 * Lists stock by batch number (product, info, batch, row, quantity, total) and lets a PDA barcode
 * scanner filter the list by product. Each scan goes through WlbScanTool, which yields a barcode
 * that is put into the search box and a product id; both are then sent as query parameters to
 * reload the list. Scanning is enabled in onResume and disabled in onPause, and every other reload
 * resets the product id to empty, so the scan filter lasts only until the next plain refresh.
 */
package com.nordenia.wlbonline.report.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbbusinesscommon.scan.model.PtypeScanModel;
import com.nordenia.wlbbusinesscommon.scan.tool.WlbScanTool;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.pda.PDAManager;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.BlocknoStocks_Item;

import java.util.HashMap;

public class BlocknoStocksActivity extends ReportParentActivity<BlocknoStocks_Item, BlocknoStocks_Item.DetailBean> {

    /**
     * 各组件
     */
    private TextView mTextTotal;
    private TextView mTextQty;
    private TextView mtextFullName;
    private TextView mtextType;
    private TextView mtextBlockNo;
    private TextView mtextPosition;
    /**
     * PDA
     */
    private PDAManager mPDAManager;

    /**
     * 扫码得到的商品ID
     */
    private  String ptypeid = "";
    private static final String QUERY_PARAM_PTYPEID = "ptypeid";

    /**
     * Set by onResume, onPause and onDestroy; afterPDAScan ignores barcodes while it is false, so
     * scans arriving while the screen is in the background start no query.
     */
    private boolean canUseBluetoothScan = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPDAManager = PDAManager.init(this,new PDAManager.OnScanListener() {

            @Override
            public void onResult(String barcode) {
                afterPDAScan(barcode);
            }
        });
    }

    @Override
    protected void detailInit() {
        jsonParam.put("discribe", "批号库存查询");
        jsonParam.put("returntype", "jsonobjectandjsonarray");
        // The first request carries the current ptypeid, which is empty until a scan has set it.
        jsonParam.put(QUERY_PARAM_PTYPEID,ptypeid);

        resource = R.layout.adapter_blockno_stocks;

    }

    @Override
    protected void holderDeal(View convertView) {
        mtextFullName = (TextView) convertView.findViewById(R.id.textFullName);
        mtextType = (TextView) convertView.findViewById(R.id.textType);
        mtextBlockNo = (TextView) convertView.findViewById(R.id.text_blockno);
        mtextPosition = (TextView) convertView.findViewById(R.id.textPosition);
        mTextQty = (TextView) convertView.findViewById(R.id.text_qty);
        mTextTotal = (TextView) convertView.findViewById(R.id.txtTotal);
    }

    /**
     * Reads the views stored by holderDeal, so it needs holderDeal to have run for the same row.
     */
    @Override
    protected void viewHolderBind(Object model, int position) {
        BlocknoStocks_Item.DetailBean detail = (BlocknoStocks_Item.DetailBean) model;
        mtextFullName.setText(detail.getFullname());
        mtextType.setText(detail.getPinfo());
        mtextBlockNo.setText(detail.getBlockno());
        mtextPosition.setText(detail.getRownum());
        mTextQty.setText(detail.getQty());
        mTextTotal.setText(detail.getTotal());
    }
    @Override
    public void onResume() {
        super.onResume();
        canUseBluetoothScan = true;
        if(mPDAManager != null){
            mPDAManager.startPDA();
        }
        StatService.onPageStart(this, "BlocknoStocksActivity");
    }


    @Override
    public void onPause() {
        super.onPause();
        canUseBluetoothScan = false;
        if(mPDAManager != null){
            mPDAManager.stopPDA();
        }
        StatService.onPageEnd(this, "BlocknoStocksActivity");
    }

    @Override
    protected void onDestroy() {
        // The scanner is destroyed before super.onDestroy, and any exception from this teardown is
        // printed instead of being thrown.
        try {
            canUseBluetoothScan = false;

            if(mPDAManager != null){
                mPDAManager.destroyPDA();
            }

            super.onDestroy();
            resource = 0;
            mtextFullName = null;
            mtextType = null;
            mtextBlockNo = null;
            mtextPosition = null;
            mTextQty = null;
            mTextTotal = null;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 刷新前清空ptypeid并重设查询参数
     */
    @Override
    protected void beforeRefreshData() {
        super.beforeRefreshData();
        // A plain refresh drops the product filter from the last scan, while the text still in the
        // search box is sent again as the name query.
        ptypeid = "";
        if (recycleViewHelper != null){
            LiteHttp liteHttp = recycleViewHelper.getRecycleViewLiteHttp();
            liteHttp.jsonParam(QUERY_PARAM_PTYPEID,ptypeid);
            if (searchView != null){
                liteHttp.jsonParam(queryNameBySearchView,searchView.getSearchText());
            }
        }
    }

    /**
     * PDA返回条码回调
     */
    private void afterPDAScan(String barcode){
        if (!canUseBluetoothScan)
            return;

        PtypeScanModel scanModel = WlbScanTool.getScanQrCodePtypeModel(barcode);
        // An empty scanned barcode clears the search box; the values from the scan are still sent
        // below, so the list reloads for whatever product id the scan gave.
        if(StringUtils.isNullOrEmpty(scanModel.getsBarcode())){
            searchView.clearSearchText();
        }else {
            searchView.setSearchText(scanModel.getsBarcode());
        }
        searchViewText = scanModel.getsBarcode();
        ptypeid = scanModel.getScanPtypeId();

        //重新查询商品信息数据
        HashMap<String,String> map = new HashMap<>();
        map.put(queryNameBySearchView,searchViewText);
        map.put(QUERY_PARAM_PTYPEID,ptypeid);
        refreshDataByParam(map);

    }

}
