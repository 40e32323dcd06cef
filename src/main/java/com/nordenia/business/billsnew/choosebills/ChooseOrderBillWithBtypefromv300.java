/*
 * Activity for picking purchase order lines to build a purchase bill. startActivity packs the
 * counterpart, warehouse and employee values, total and isfromnew into an intent, then starts this
 * screen for a result. createToBill and createAllToBill walk grouplist and childlist side by side
 * and collect rows of vchcode, dlyorder and qty into a JSON array. They post that array through
 * makeToBill. The server's billtitle, billdetail and optional billsn come back in the reply. They
 * are either returned to the caller as a result aimed at PurchaseBillActivityfromv300 (isfromnew
 * "true") or handed to BillFactory.buyOrderToBuyBill.
 */
package com.nordenia.business.billsnew.choosebills;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.billsnew.billactivity.buy.PurchaseBillActivityfromv300;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PurchaseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_PurchaseBill;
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
 * 描述:选择采购订单生单
 */
public class ChooseOrderBillWithBtypefromv300 extends ChooseOrderBillWithBCtypeParent {

    public static void startActivity(Activity mContext, String isfromnew, String bcfullname, String bctypeid
            ,String ktypeid, String kfullname, String etypeid, String efullname, String total, int requestcode) {
        // The extras are read back by the parent class. The caller receives the outcome in
        // onActivityResult under requestcode, because buyOrderToBuyBillReturn ends this screen
        // with setResult.
        Intent intent = new Intent(mContext, ChooseOrderBillWithBtypefromv300.class);
        intent.putExtra("total", total);
        intent.putExtra("bctypeid", bctypeid);
        intent.putExtra("bcfullname", bcfullname);
        intent.putExtra("ktypeid",ktypeid);
        intent.putExtra("kfullname",kfullname);
        intent.putExtra("etypeid",etypeid);
        intent.putExtra("efullname",efullname);
        intent.putExtra("isfromnew", isfromnew);
        mContext.startActivityForResult(intent, requestcode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both values are assigned before super.onCreate so they are already set for anything the
        // parent does during its own onCreate.
        maketobillvchtype = "34";
        datafrombillvhctype = "150";
        super.onCreate(savedInstanceState);
        // Registered under its class name so ActivityManager can find or close this screen later.
        ActivityManager.getInstance().addActivity("ChooseOrderBillWithBtypefromv300", this);
    }

    /**
     * 生成全部单据(HTTP)
     */
    @Override
    protected void createAllToBill() {
        try {
            JSONArray jsonArray = new JSONArray();
            // Group i owns the children at childlist.get(i), so the two lists must stay
            // index-aligned and equally long.
            for (int i = 0; i < grouplist.size(); i++) {
                ChooseOrderBillGroupModel temp = grouplist.get(i);
                ArrayList<ChooseOrderBillDetailModel> childarray = childlist.get(i);
                // A checked header with no lines still sends one row with dlyorder "0" and qty
                // "0". An unchecked empty header falls into the loop below and sends nothing.
                if (childarray.size() == 0 && temp.isChecked()) {  //有主表无详细时需要传 如果没选主表会提示
                    JSONObject item = new JSONObject();
                    item.put("vchcode", temp.getVchcode());
                    item.put("dlyorder", "0");
                    item.put("qty", "0".toString());
                    jsonArray.put(item);
                } else {
                    for (int j = 0; j < childarray.size(); j++) {
                        ChooseOrderBillDetailModel item2 = childarray.get(j);
                        // Unlike createToBill, the checked state of a line is ignored here. Every
                        // line with a non-empty, non-zero input quantity is sent; for example,
                        // inputs "5", "" and "0" yield one row.
                        if (StringUtils.isNullOrEmpty(item2.getInputqty()) || DecimalUtils.stringToDouble(item2.getInputqty()) == 0) {
                            continue;
                        }
                        JSONObject item = new JSONObject();
                        item.put("vchcode", temp.getVchcode());
                        item.put("dlyorder", item2.getDlyorder());
                        item.put("qty", item2.getInputqty());
                        jsonArray.put(item);
                    }
                }
            }
            // Nothing selectable means no request is made; the user gets a hint instead.
            if (jsonArray.length() == 0) {
                showToast(getResources().getString(com.telvolia.core.R.string.choosebuybill_choosenone));
                return;
            }
            makeToBill("makesalebillfromv300", jsonArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 生成采购单(HTTP)
     */
    @Override
    protected void createToBill() {
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < grouplist.size(); i++) {
                ArrayList<ChooseOrderBillDetailModel> childarray = childlist.get(i);
                for (int j = 0; j < childarray.size(); j++) {
                    ChooseOrderBillDetailModel temp = childarray.get(j);
                    // Only checked lines with a non-empty input quantity that parses to a non-zero
                    // value become rows.
                    if (!temp.isChecked() || StringUtils.isNullOrEmpty(temp.getInputqty())) {
                        continue;
                    }
                    if (DecimalUtils.stringToDouble(temp.getInputqty()) == 0) {
                        continue;
                    }
                    ChooseOrderBillGroupModel item2 = grouplist.get(i);
                    JSONObject item = new JSONObject();
                    item.put("vchcode", item2.getVchcode());
                    item.put("dlyorder", temp.getDlyorder());
                    item.put("qty", temp.getInputqty());
                    // The kit ids are sent empty, isclick is "false" and billsn is an empty array.
                    // Rows built by createAllToBill carry none of these four keys.
                    item.put("comboid", "");//套件
                    item.put("dlycomboid", "");//套件
                    item.put("isclick", "false");//判断是否可以修改数量和单位
                    item.put("billsn", new JSONArray());

                    jsonArray.put(item);
                }
            }
            if (jsonArray.length() == 0) {
                showToast(getResources().getString(com.telvolia.core.R.string.choosebuybill_choosenone));
                return;
            }
            makeToBill("makebuybill", jsonArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void makeToBill(String method, String jsonstr) {
        // The whole row array travels as one request parameter named json.
        LiteHttp.with(this)
                .erpServer()
                .method(method)
                .requestParams("json", jsonstr)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String data, JSONObject jo) {
                        try {
                            // Any non-zero code shows the server message and stops; only code 0
                            // builds a bill.
                            if (code != 0) {
                                ToastUtils.getInstance().show(mContext, message);
                            } else {
                                JSONObject purchaseOrderObject = new JSONObject(data);
                                JSONArray purchaseOrderarray = purchaseOrderObject.getJSONArray("billtitle");
                                // An empty billtitle means the selected source orders no longer
                                // match, so the user is told to refresh and nothing is opened.
                                if (purchaseOrderarray.length() == 0) {
                                    showToast("源单已被删除或更改，请刷新界面后重试");
                                    return;
                                }
                                // isfromnew must be non-null here. "true" returns the data to the
                                // screen that opened this chooser; any other value goes to
                                // BillFactory.
                                if (isfromnew.equals("true")) {
                                    buyOrderToBuyBillReturn(ChooseOrderBillWithBtypefromv300.this, purchaseOrderObject.toString(), total);
                                } else {
                                    BillFactory.buyOrderToBuyBill(ChooseOrderBillWithBtypefromv300.this, purchaseOrderObject.toString(), total);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                    @Override
                    public void onCodeLessZero(int code, String message) {
                        // Only this exact divide-by-zero text gets a hint about unit conversion
                        // giving zero; other negative codes show nothing from this listener.
                        if (message.equals("遇到以零作除数错误。")) {
                            ToastUtils.getInstance().show(getApplicationContext(), "请修改数量。原因：基本单位和辅助单位的换算结果等于0。");
                        }
                    }
                })
                .post();
    }

    /**
     * 进入新建采购单,新界面
     *
     * @param mContext 上下文
     */
    private static void buyOrderToBuyBillReturn(Activity mContext, String jsonStr, double ctypetotal) {
        // The intent is not started here. It becomes this activity's result, and the class and
        // extras tell the receiver to open a new bill from a purchase order.
        Intent intent = new Intent();
        intent.setClass(mContext, PurchaseBillActivityfromv300.class);
        intent.putExtra("operation", "new");
        intent.putExtra("externalvchtype", "purchaseordertopurchasebill");
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONArray billTitleArray = jsonObject.getJSONArray("billtitle");
            JSONObject billTitleObject = billTitleArray.getJSONObject(0);

            // Only the first billtitle entry becomes the header. bctypeid and bcfullname, when
            // present, overwrite btypeid and bfullname.
            NdxModel_PurchaseBill purchaseNdx = ComFunc.JsonToModel(billTitleObject.toString(), NdxModel_PurchaseBill.class);

            if (billTitleObject.has("bctypeid"))
                purchaseNdx.btypeid = billTitleObject.getString("bctypeid");
            if (billTitleObject.has("bcfullname"))
                purchaseNdx.bfullname = billTitleObject.getString("bcfullname");

            ArrayList<DetailModel_PurchaseBill> detailcaregory = new ArrayList<DetailModel_PurchaseBill>();
            JSONArray billDetailArray = jsonObject.getJSONArray("billdetail");

            double sumqty = 0, sumctotal = 0;
            for (int i = 0; i < billDetailArray.length(); i++) {
                DetailModel_PurchaseBill dModel = ComFunc.parseJsonWithGson(billDetailArray
                        .getJSONObject(i).toString(), DetailModel_PurchaseBill.class);

                JSONObject billDetailObject = billDetailArray.getJSONObject(i);

                // Each line keeps its source vchtype, vchcode and dlyorder in the three custom
                // fields. getString throws if any of the three is missing, which aborts the rest
                // of the try block.
                dModel.setWlbcustom01(billDetailObject.getString("sourcevchtype"));
                dModel.setWlbcustom02(billDetailObject.getString("sourcevchcode"));
                dModel.setWlbcustom03(billDetailObject.getString("sourcedlyorder"));
                dModel.fromchoosebill = true;

                // Quantity and tax total are summed over all lines for the limit check below.
                sumqty += DecimalUtils.stringToDouble(dModel.getQty());
                sumctotal += DecimalUtils.stringToDouble(dModel.getTax_total());
                detailcaregory.add(dModel);
            }
            //总数量、总保存金额超过1亿，提示不能生单
            if (sumqty > 100000000 || sumctotal > 100000000) {
                // If either sum passes 100,000,000, for example two lines of 60,000,000 each, the
                // method returns inside the try. It then skips setResult and finish, and the
                // chooser stays open.
                ToastUtils.getInstance().show(mContext, "所选单据运算结果总数量或总金额超过系统允许值，不能生单");
                return;
            }

            ArrayList<BillSNModel> billSNList = new ArrayList<>();
            // billsn is optional; without it the serial number list stays empty.
            JSONArray snArray = null;
            //如果有sn则取出sn数据
            if (jsonObject.has("billsn")) {
                snArray = jsonObject.getJSONArray("billsn");
            } else {
                //没有sn
                snArray = new JSONArray();
            }
            for (int i = 0; i < snArray.length(); i++) {
                BillSNModel snModel = ComFunc.parseJsonWithGson(snArray.getJSONObject(i).toString(), BillSNModel.class);
                billSNList.add(snModel);
            }

            // Only the header travels in the intent. The detail lines and serial numbers are
            // passed through the shared BillViewDataHolder after BillFactory has matched the
            // numbers to the lines.
            intent.putExtra("billndx", purchaseNdx);

            //将序列号的数据填充到单据明细商品中
            BillFactory.setSnForDetailModelPurchaseBill(detailcaregory, billSNList);
            BillViewDataHolder.getInstance().setBillDetails(detailcaregory);
            BillViewDataHolder.getInstance().setBillsSns(billSNList);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        //采购单金额
        intent.putExtra("ctypetotal", ctypetotal);
        // This sits after the try block, so it also runs when a JSONException stopped parsing
        // early, with only the extras set so far.
        mContext.setResult(Activity.RESULT_OK, intent);
        mContext.finish();
    }
}
