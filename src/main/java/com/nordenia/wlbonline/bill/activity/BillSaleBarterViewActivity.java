/*
 * Shows a saved bill whose goods lines and serial numbers arrive as two separate JSON arrays, one
 * for the incoming side and one for the outgoing side. The parent load runs first, then the
 * settlement section is loaded. The detail and SN loaders fill the parent's two pairs of lists,
 * and then each detail row gets the serial numbers matching its relation order on its own side.
 */
package com.nordenia.wlbonline.bill.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillViewParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.telvolia.core.ComFunc;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 进销明细 界面
 *
 */
public class BillSaleBarterViewActivity extends BillViewParentActivity {

    @Override
    protected void loadData(JSONObject jsonObject) throws JSONException {
        super.loadData(jsonObject);

        // 单据结算
        loadBillSettle(jsonObject);
    }

    /**
     * 加载 货品信息 明细
     *
     * @param jsonObject
     * @throws JSONException
     */
    @Override
    protected void loadBillDetail(JSONObject jsonObject) throws JSONException {
        // The "billdetailin" array fills the first list and "billdetailout" fills the second;
        // getJSONArray throws JSONException if either key is absent.
        billDetails = ComFunc.parseJsonArrayWithGson(jsonObject.getJSONArray("billdetailin"), BillDetailModel.class);
        billDetails2 = ComFunc.parseJsonArrayWithGson(jsonObject.getJSONArray("billdetailout"), BillDetailModel.class);
    }

    /**
     * 加载 SN 信息
     *
     * @param jsonObject
     * @throws JSONException
     */
    @Override
    protected void loadBillSN(JSONObject jsonObject) throws JSONException {
        billsSns = ComFunc.parseJsonArrayWithGson(jsonObject.getJSONArray("billsnin"), BillSNModel.class);
        billsSns2 = ComFunc.parseJsonArrayWithGson(jsonObject.getJSONArray("billsnout"), BillSNModel.class);

        // This reads billDetails and billDetails2, so both detail lists must already be loaded
        // when the SN lists are set.
        initDetailSn();
    }

    /**
     * 初始化 每一行明细的SN信息
     */
    @Override
    protected void initDetailSn() {
        // Incoming rows search only billsSns and outgoing rows search only billsSns2, so a
        // relation order used on both sides never picks up the other side's serial numbers.
        for (int i = 0; i < billDetails.size(); i++) {
            BillDetailModel model = (BillDetailModel) billDetails.get(i);

            model.sn = getSN(billsSns, model.snrelationdlyorder);
        }
        for (int i = 0; i < billDetails2.size(); i++) {
            BillDetailModel model = (BillDetailModel) billDetails2.get(i);

            model.sn = getSN(billsSns2, model.snrelationdlyorder);
        }
    }
}
