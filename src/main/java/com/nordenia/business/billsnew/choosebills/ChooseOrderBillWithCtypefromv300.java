/*
 * Lets the user pick sale order lines, grouped by source bill, and turns them into a new sale bill
 * through the ERP server. The static startActivity packs customer, stock, employee, total and
 * isfromnew extras and opens this screen for a result. grouplist and childlist share indexes, and
 * one of the two create methods turns them into a JSON array of vchcode/dlyorder/qty entries.
 * makeToBill posts that array. On success the returned model either opens the bill through
 * BillFactory or, when isfromnew is "true", goes to SaleOrderToSaleBillReturn, which stores
 * details and SNs in BillViewDataHolder and hands the header back through setResult.
 */
package com.nordenia.business.billsnew.choosebills;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nordenia.business.bills.BillFactory;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.choosebillmodel.ChooseOrderBillDetailModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.choosebillmodel.ChooseOrderBillGroupModel;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.telvolia.core.ComFunc;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 引入订单生单的Activity
 * isFromNew 为 "true" 时，生单数据通过 setResult 返回给调用方
 */
public class ChooseOrderBillWithCtypefromv300 extends ChooseOrderBillWithBCtypeParent {

    /**
     * The screen is opened with startActivityForResult, so the caller gets the RESULT_OK intent
     * from SaleOrderToSaleBillReturn under requestCode. That only happens when isFromNew is the
     * string "true". Total travels here as a String extra.
     */
    public static void startActivity(Activity context, String isFromNew, String ctypeFullName, String ctypeId, String stockId, String stockFullName, String etypeId, String etypeFullName, String total, final int requestCode) {
        Intent intent = new Intent(context, ChooseOrderBillWithCtypefromv300.class);
        intent.putExtra("total", total);
        intent.putExtra("bctypeid", ctypeId);
        intent.putExtra("bcfullname", ctypeFullName);
        intent.putExtra("ktypeid", stockId);
        intent.putExtra("kfullname", stockFullName);
        intent.putExtra("etypeid", etypeId);
        intent.putExtra("efullname", etypeFullName);
        intent.putExtra("isfromnew", isFromNew);
        context.startActivityForResult(intent, requestCode);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both vchtype codes are assigned before super.onCreate runs, so they are in place for the
        // parent's setup: "11" for the bill to create and "151" for the source bills.
        maketobillvchtype = "11"; //表示要生成的单据的vchtype
        datafrombillvhctype = "151";
        super.onCreate(savedInstanceState);
        // Registers this instance with ActivityManager under its class name as the key.
        ActivityManager.getInstance().addActivity("ChooseOrderBillWithCtypefromv300", this);
    }

    @Override
    protected void createAllToBill() {
        // Sends every chosen line at once. A group with detail rows contributes each row that has
        // a non-zero quantity, whether or not the group itself is checked.
        try {
            JSONArray allbilljson = new JSONArray();

            for (int i = 0; i < grouplist.size(); i++) {
                ChooseOrderBillGroupModel groupModel = grouplist.get(i);
                ArrayList<ChooseOrderBillDetailModel> detailList = childlist.get(i);
                // A checked group with no detail rows still sends one entry with dlyorder "0" and
                // qty "0", which refers to the source bill only by its vchcode.
                if (detailList.size() == 0 && groupModel.isChecked()) {
                    JSONObject billjson = new JSONObject();
                    billjson.put("vchcode", groupModel.getVchcode());
                    billjson.put("dlyorder", "0");
                    billjson.put("qty", "0");
                    allbilljson.put(billjson);
                } else {
                    for (int j = 0; j < detailList.size(); j++) {
                        ChooseOrderBillDetailModel detailModel = detailList.get(j);
                        // Rows whose quantity is empty or parses to zero are skipped. For example,
                        // rows with inputs "2", "" and "0.00" yield a single entry, for the "2"
                        // row.
                        if (!StringUtils.isNullOrEmpty(detailModel.getInputqty())
                                && DecimalUtils.stringToDouble(detailModel.getInputqty()) != 0 ) {
                            JSONObject billjson = new JSONObject();
                            billjson.put("vchcode", groupModel.getVchcode());
                            billjson.put("dlyorder", detailModel.getDlyorder());
                            billjson.put("qty", detailModel.getInputqty());
                            allbilljson.put(billjson);
                        }
                    }
                }
            }

            // If nothing qualified, a toast is shown and no request is made.
            if (allbilljson.length() == 0) {
                showToast(getResources().getString(com.telvolia.core.R.string.choosebill_choosenone));
            } else {
                makeToBill("makesalebillfromv300",allbilljson.toString());
            }

        } catch (JSONException e) {
            // On a JSON error the stack trace is printed and no request is sent.
            e.printStackTrace();
        }
    }

    @Override
    protected void createToBill() {
        try {
            JSONArray allbilljson = new JSONArray();
            for (int i = 0; i < grouplist.size(); i++) {
                ArrayList<ChooseOrderBillDetailModel> detailList = childlist.get(i);
                for (int j = 0; j < detailList.size(); j++) {
                    ChooseOrderBillDetailModel detailModel = detailList.get(j);
                    if (detailModel.isChecked()) {

                        if (!StringUtils.isNullOrEmpty(detailModel.getInputqty())
                                && DecimalUtils.stringToDouble(detailModel.getInputqty()) != 0) {
                            ChooseOrderBillGroupModel groupModel = grouplist.get(i);
                            JSONObject billjson = new JSONObject();
                            billjson.put("vchcode", groupModel.getVchcode());
                            billjson.put("dlyorder", detailModel.getDlyorder());
                            billjson.put("qty", detailModel.getInputqty());
                            billjson.put("comboid","");
                            billjson.put("dlycomboid","");
                            billjson.put("isclick", "false");
                            billjson.put("billsn",new JSONArray());
                            allbilljson.put(billjson);
                        }
                    }
                }
            }
            if (allbilljson.length() == 0) {
                showToast(getResources().getString(com.telvolia.core.R.string.choosebill_choosenone));
            } else {
                makeToBill("makesalebill",allbilljson.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void makeToBill(String method, String para) {
        // Posts para as the "json" request parameter to the ERP server. The method names the
        // server operation, for example "makesalebill".
        LiteHttp.with(this)
                .erpServer()
                .method(method)
                .requestParams("json", para)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String model, JSONObject response) {
                        try {

                            // Any non-zero success code shows the server message and stops, so
                            // neither bill path runs.
                            if (code != 0) {
                                ToastUtils.getInstance().show(mContext,
                                        msg);
                                return;
                            }

                            JSONObject jsonModel = new JSONObject(model);
                            // An empty billtitle array means the source bills were deleted or
                            // changed, so the user is asked to refresh and retry.
                            if (jsonModel.getJSONArray("billtitle").length() == 0) {
                                showToast("源单已被删除或更改，请刷新界面后重试");
                                return;
                            }
                            // Picks between returning the data to the caller and opening the new
                            // sale bill directly. Both paths pass the same model JSON and total.
                            if( isfromnew.equals("true")) {
                                SaleOrderToSaleBillReturn(ChooseOrderBillWithCtypefromv300.this, jsonModel.toString(), total);
                            } else {
                                BillFactory.SaleOrderToSaleBill(ChooseOrderBillWithCtypefromv300.this, jsonModel.toString(), total);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }).setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
            // Only the divide-by-zero message gets a specific hint, about a unit conversion that
            // came out as zero. Other negative codes show nothing from this listener.
            @Override
            public void onCodeLessZero(int code, String msg) {
                //处理返回码小于0时提示信息
                if (msg.equals("遇到以零作除数错误。")) {
                    ToastUtils.getInstance().show(getApplicationContext(),
                            "请修改数量。原因：基本单位和辅助单位的换算结果等于0。");
                }
            }
        }).post();
    }

    /**
     * Turns the server model into a sale bill header and detail rows, then closes the given
     * activity with RESULT_OK. Only the header goes into the intent; details and SNs are placed in
     * the BillViewDataHolder singleton.
     */
    public static void SaleOrderToSaleBillReturn(Activity context, String json, double ctypetotal) {

        Intent intent = new Intent();
        intent.putExtra("operation", "new");
        intent.putExtra("externalvchtype", "saleordertosalebill");
        try {
            JSONObject jsonObject = new JSONObject(json);
            //标题实体类

            JSONArray billtitle = jsonObject.getJSONArray("billtitle");
            // Only the first billtitle entry is used as the header.
            JSONObject billtitlejson = billtitle.getJSONObject(0);
            NdxModel_SaleBill ndxModel = ComFunc.JsonToModel(billtitlejson.toString(),
                    NdxModel_SaleBill.class);
            //如果有bctypeid的话 就以bctypeid为准
            if (billtitlejson.has("bctypeid")) {
                // When present, bctypeid and bcfullname override the customer id and name parsed
                // into the model.
                ndxModel.ctypeid = billtitlejson.getString("bctypeid");
            }
            if (billtitlejson.has("bcfullname")) {
                ndxModel.cfullname = billtitlejson.getString("bcfullname");
            }
            ndxModel.externalvchcode = "0";
            //表体实体类

            ArrayList<DetailModel_SaleBill> billbodyList = new ArrayList<>();
            JSONArray billdetail = jsonObject.getJSONArray("billdetail");
            // 商品总数
            double sum = 0;
            //商品总金额
            double tax_total_sum = 0;

            for (int i = 0; i < billdetail.length(); i++) {
                JSONObject jsonDetail = billdetail.getJSONObject(i);

                DetailModel_SaleBill model = ComFunc.parseJsonWithGson(jsonDetail.toString(),
                        DetailModel_SaleBill.class);
                // dlyorder "0" marks each row as new. The source vchtype, vchcode and dlyorder are
                // kept in wlbcustom01 to 03 to link the row back to its order line.
                model.setDlyorder("0");//说明是新增 的单据 dlyorder为0
                model.setWlbcustom01(jsonDetail.getString("sourcevchtype"));
                model.setWlbcustom02(jsonDetail.getString("sourcevchcode"));
                model.setWlbcustom03(jsonDetail.getString("sourcedlyorder"));
                model.fromchoosebill = true;

                // Totals of quantity and tax_total across all rows, checked against the limit
                // below.
                sum = sum + DecimalUtils.stringToDouble(model.getQty());
                tax_total_sum = tax_total_sum + DecimalUtils.stringToDouble(model.getTax_total());
                billbodyList.add(model);
            }
            //总数量或总金额超过限制值时不能生单
            if (sum > 100000000 || tax_total_sum > 100000000) {
                ToastUtils.getInstance().show(context, "所选单据运算结果总数量或总金额超过系统允许值，不能生单");
                return;
            }
            //SN
            ArrayList<BillSNModel> alsn = new ArrayList<BillSNModel>();
            // billsn is optional; without it the SN list stays empty.
            if(jsonObject.has("billsn")) {
                JSONArray billSnArray = jsonObject.getJSONArray("billsn");
                for (int i = 0; i < billSnArray.length(); i++) {
                    JSONObject jsonsn = billSnArray.getJSONObject(i);
                    BillSNModel model = ComFunc
                            .parseJsonWithGson(jsonsn.toString(), BillSNModel.class);
                    alsn.add(model);
                }
            }
            intent.putExtra("billndx", ndxModel);
            // SNs are attached to their detail rows before both lists are stored in the holder for
            // the caller to read.
            BillFactory.setSnForDetailModelSaleBill(billbodyList, alsn);
            BillViewDataHolder.getInstance().setBillDetails(billbodyList);
            BillViewDataHolder.getInstance().setBillsSns(alsn);
        } catch (JSONException e) {
            // After a parse error the intent is still returned, carrying only the extras set
            // before the failure.
            e.printStackTrace();
        }

        // ctypetotal is passed through unchanged from the caller's total.
        intent.putExtra("ctypetotal",ctypetotal);
        context.setResult(Activity.RESULT_OK, intent);
        context.finish();
    }
}
