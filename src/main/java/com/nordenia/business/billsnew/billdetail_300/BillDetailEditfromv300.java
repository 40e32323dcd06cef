/*
 * Lets a subclass screen edit one bill row and hands the outcome back to the bill screen.
 * getIntentData must run first: it picks single-row mode when the intent carries
 * billdetail_rowdata, otherwise copies the holder's full list into data, then gives the row to
 * setSelectedData. On save, returnData fills resultModels with either the row itself (split per
 * batch when batches were chosen) or the whole list with that row replaced. deleteDetail instead
 * clears the row's serial numbers, writes the list and billSNList to BillViewDataHolder itself and
 * closes the screen with the row's position.
 */
package com.nordenia.business.billsnew.billdetail_300;

import android.content.Intent;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBlockNoInfoWithSN;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_OtherOutInStockBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_WithPrice;
import com.nordenia.wlbbusinesscommon.bills.billviewstock.BillDetailEdit;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.utils.DecimalUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 3.0 单据明细编辑父类：界面、联动、序列号、批号、仓库与 2.9 的 BillDetailEdit 相同。
 * 3.0 单据经 BillViewDataHolder 传入全部明细（data），编辑第 billdetail_position 行，保存或删除后把全部明细放回；
 * 调用方传入 billdetail_rowdata 时只编辑该行，返回替换该行的明细（删除时为空）。
 * 子类在 setSelectedData 中取本行明细。
 */
public class BillDetailEditfromv300 extends BillDetailEdit {

    //单据全部明细
    protected ArrayList data = new ArrayList();
    //当前编辑的明细
    private Object selectedData;
    /**
     * Index of the row in data; it is 0 when the intent has no billdetail_position, and it is sent
     * back as "position" on delete.
     */
    private int selectedPosition;
    //是否传入了全部明细
    private boolean editWholeList;

    @Override
    protected void getIntentData() {
        super.getIntentData();
        selectedPosition = getIntent().getIntExtra("billdetail_position", 0);
        Object rowData = getIntent().getSerializableExtra("billdetail_rowdata");
        editWholeList = rowData == null;
        if (editWholeList) {
            // A new list is built from the holder's list, so the remove and insert calls below
            // change this copy; the row objects themselves are still shared.
            data = new ArrayList(BillViewDataHolder.getInstance().getBillDetails());
            rowData = data.get(selectedPosition);
        }
        selectedData = rowData;
        setSelectedData(rowData);
    }

    /**
     * 当前编辑的明细，子类保存为自己的明细类型
     */
    protected void setSelectedData(Object selectedData) {
    }

    /**
     * 返回全部明细，或只返回本行；选了批号的批号商品按所选批号拆成每个批号一行，各取该批号的数量并重算其金额
     */
    @Override
    protected void returnData(Intent intent) {
        ArrayList rows = new ArrayList(Collections.singletonList(selectedData));
        DetailModel_Bill model = (DetailModel_Bill) selectedData;
        // The row is split only when the goods has batch numbers and at least one batch was
        // picked; otherwise the edited row goes back unchanged.
        if (AppSetting.stringToBool(model.getHasblockno()) && blocknoModels.size() != 0) {
            rows.clear();
            Gson gson = new Gson();
            for (BaseBlockNoInfoWithSN blockNoInfo : blocknoModels) {
                // A Gson round trip gives a separate copy of the row with the same runtime class,
                // one copy per batch.
                DetailModel_Bill detail = gson.fromJson(gson.toJson(model), model.getClass());
                if (!detail.getBlockno().equals(blockNoInfo.getBlockno())) {
                    // Only a copy that keeps the row's own batch keeps its dlyorder; every other
                    // copy gets "0".
                    detail.setDlyorder("0");
                }
                detail.setBlockno(blockNoInfo.getBlockno());
                detail.setProdate(blockNoInfo.getArrivedate());
                detail.setExpiredate(blockNoInfo.getExpiredate());
                detail.setProductdate(blockNoInfo.getProductdate());
                detail.setQty(blockNoInfo.getInputqty());
                if (detail instanceof DetailModel_WithPrice) {  // each batch's own amounts, as BaseBillNewfromv300.addCalcDetailModel
                    ((DetailModel_WithPrice) detail).calculateByPrice(this);
                } else if (detail instanceof DetailModel_OtherOutInStockBill) {
                    DetailModel_OtherOutInStockBill stock = (DetailModel_OtherOutInStockBill) detail;
                    // The total is price times quantity passed through totalToZeroWithDouble; for
                    // example, price 2.5 and qty 4 give 10 before that step.
                    stock.setTotal(DecimalUtils.totalToZeroWithDouble(DecimalUtils.stringToDouble(stock.getPrice()) * DecimalUtils.stringToDouble(stock.getQty())));
                }
                detail.setSnrelationdlyorder(blockNoInfo.getSnrelationdlyorder());
                rows.add(detail);
            }
        }
        if (editWholeList) {
            data.remove(selectedPosition);
            // The row is replaced in place by its split rows: data [r0, r1, r2] at position 1 with
            // two batches becomes [r0, b1, b2, r2].
            data.addAll(selectedPosition, rows);
        }
        resultModels.addAll(editWholeList ? data : rows);
    }

    /**
     * 扫描序列号返回后，本明细的序列号写入单据序列号
     */
    @Override
    protected void afterScanOperator(DetailModel_Bill model, ArrayList<BillSNModel> snArrayList) {
        super.afterScanOperator(model, snArrayList);
        setSelfSNList(model, snModels);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.bill_detail_delete_detail) {
            deleteDetail();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 删除本行明细及其序列号，返回单据
     */
    protected void deleteDetail() {
        setSelfSNList((DetailModel_Bill) selectedData, new ArrayList<BillSNModel>());
        // In single-row mode resultModels is left empty, and that empty list is what a deleted row
        // sends back.
        resultModels.clear();
        if (editWholeList) {
            data.remove(selectedPosition);
            resultModels.addAll(data);
        }
        Intent intent = new Intent();
        intent.putExtra("position", selectedPosition);
        BillViewDataHolder.getInstance().setBillDetails(resultModels);
        BillViewDataHolder.getInstance().setBillsSns(billSNList);
        setResult(RESULT_OK, intent);
        finish();
    }
}
