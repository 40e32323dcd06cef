package com.nordenia.wlbbusinesscommon.bill.activity;

import android.content.Intent;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.SubmitBillTool;
import com.nordenia.wlbbusinesscommon.bill.model.BillAttachModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.nordenia.wlbbusinesscommon.bill.model.SaleHistoryIntentModel;
import com.nordenia.wlbbusinesscommon.bill.tool.BaseInfoSelectorAtypeListView;
import com.nordenia.wlbbusinesscommon.bill.tool.IBill;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.controls.BaseMoneyEditView;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.WLBComment;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BillParentActivity extends BaseModelActivity implements IBill, SubmitBillTool.OnSubmitListener {

    //region 控件
    /**
     * 日期
     */
    protected WLBRowBySelect billDateView;

    //到货日期、入库仓库、营销方式
    /**
     * 到货日期
     */
    protected WLBRowBySelect arriveDateView;
    /**
     * 入库仓库
     */
    protected WLBRowBySelect inKtypeView;
    /**
     * 营销方式
     */
    protected WLBRowBySelect reqEtypeView;

    //供应商、客户、客户联系人
    /**
     * 供应商
     */
    protected WLBRowBySelect btypeView;
    /**
     * 客户
     */
    protected WLBRowBySelect ctypeView;
    /**
     * 客户联系人
     */
    protected WLBRowBySelect bctypeView;

    //仓库
    /**
     * 仓库
     */
    protected WLBRowBySelect ktypeView;
    /**
     * 销售员
     */
    protected WLBRowBySelect etypeView;
    /**
     * 送货人员
     */
    protected WLBRowBySelect dtypeView;
    /**
     * 项目部门
     */
    protected WLBRowBySelect reqDtypeView;
    /**
     * 管理员
     */
    protected WLBRowBySelect mtypeView;
    /**
     * 其它结算
     */
    protected WLBRowBySelect difatypeView;

    //结算账户
    /**
     * 结算账户
     */
    protected WLBRowBySelect atypeView;

    //原币收款
    /**
     * 原币收款
     */
    protected BaseInfoSelectorAtypeListView receiptAccountView;
    protected WLBRowByEditText userdefined01View;
    protected WLBRowByEditText userdefined02View;
    protected WLBRowByEditText userdefined03View;
    protected WLBRowByEditText userdefined04View;
    protected WLBRowByEditText userdefined05View;
    /**
     * 摘要
     */
    protected WLBComment commentView;
    /**
     * 原币合计
     */
    protected BaseMoneyEditView rasureTotalView;
    /**
     * 应收金额
     */
    protected BaseMoneyEditView realTotalView;
    /**
     * 合计金额
     */
    protected BaseMoneyEditView totalView;
    /**
     * 指定成本
     */
    protected TextView tvSetCost;



    /**
     * Compared against the list in packageBillDetailCustomInfo to decide whether property ids
     * replace the user-defined fields.
     */
    protected String sCheckVchtype;//商品盘点检查库存的单据类型
    protected String sVchtype;//单据类型
    protected String sVchcode;//修改单据,保存成功后回传的单据ID，用于返回本界面时刷新 明细数据

    //单据数据
    protected BillNdxModel billNdx;
    protected ArrayList<BillDetailModel> billDetails;
    protected ArrayList<BillAttachModel> billAttachs;

    /**
     * These sums feed beforeSaveBill, which uses them for the header quantity, total and tax
     * total.
     */
    protected String sQtySum;//合计数量
    protected String sTotalSum;//合计金额
    protected String sTax_TotalSum;//含税合计

    //endregion

    //region 检查提交数据合法性



    /**
     * 检查营销员
     */
    protected void checkEtype(List<String> errors) {

        // Unlike beforeSaveBill, this does not check for null, so it may only be called when
        // etypeView exists. getName must not return null.
        if (etypeView.getName().equals("")) {
            errors.add(String.format("%1$s不能为空，请选择%1$s", etypeView.getTitle()));
        }
    }

    /**
     * 检查结算账户
     */
    protected void checkAtype(List<String> errors) {
        if (atypeView.getName().equals("")) {
            errors.add(String.format("%1$s不能为空，请选择%1$s", atypeView.getTitle()));
        }
    }

    /**
     * 检查营销方式
     */
    protected void checkReqEtype(List<String> errors) {
        if (reqEtypeView.getName().equals("")) {
            errors.add(String.format("%1$s不能为空，请选择%1$s", reqEtypeView.getTitle()));
        }
    }

    /**
     * 检查其他结算
     */
    protected void checkDifatype(List<String> errors) {
        if (difatypeView.getName().equals("")) {
            errors.add(String.format("%1$s不能为空，请选择%1$s", difatypeView.getTitle()));
        }
    }

    /**
     * Generic form of the checks above for any selector row. The message asks the user to choose.
     */
    protected void checkSelectorEdit(List<String> errors, WLBRowBySelect selector) {
        if (selector.getName().equals("")) {
            errors.add(String.format("%1$s不能为空，请选择%1$s", selector.getTitle()));
        }
    }

    /**
     * For text rows. The message asks the user to enter a value instead of choosing one.
     */
    protected void checkTextEdit(List<String> errors, WLBRowByEditText selector) {
        if (selector.getValue().equals("")) {
            errors.add(String.format("%1$s不能为空，请录入%1$s", selector.getTitle()));
        }
    }

    //金额不能为负数
    protected void checkSumTotal(List<String> errors) {
        // The three amounts are checked independently, so one call can add up to three errors.
        double total = DecimalUtils.stringToDouble(totalView.getValue());
        double realTotal = DecimalUtils.stringToDouble(realTotalView.getValue());
        if (realTotal < 0) {
            errors.add("应收金额不能为负数");
        }
        if (total < 0) {
            errors.add("合计金额不能为负数");
        }
        // The receipt account total is validated here as well, not only the bill totals.
        double accountTotal = DecimalUtils.totalToZeroReturnDouble(receiptAccountView.getAccountTotal());
        if (accountTotal < 0) {
            errors.add("收款金额不能为负数");
        }
    }

    //endregion

    //region 提交回调


    @Override
    public void onPresubmit(String type) {
        // Stored here and sent as "_type" by packageBillTitle, so this must run before the header
        // is packaged.
        billNdx._type = type;
    }

    @Override
    public void onSubmitSuccsess(String billNumber, String vchcode) {
        billNdx.billnumber = billNumber;
        // Listeners for this action get the bill type, the saved vchcode and the marker
        // "billnewormodify".
        Intent intent = new Intent("com.nordenia.wlbbusinesscommon.bill.MYRECEIVER");
        intent.putExtra("vchtype", sVchtype);
        intent.putExtra("vchcode", vchcode);
        intent.putExtra("billchangestate", "billnewormodify");
        sendBroadcast(intent);
        setResult(RESULT_OK);
        // Attachments are cleared only when the server returns a vchcode other than the one being
        // edited. Editing the same bill keeps them. sVchcode must be non-null here.
        if (!sVchcode.equals(vchcode)) {
            billAttachs.clear();
        }

        // Runs last, so the bill number, broadcast and result are already set before the follow-up
        // options open.
        toBillOption(vchcode);
    }

    //endregion

    //region 数据封装

    /**
     * 封装单据表头数据
     */
    @Override
    public JSONObject packageBillTitle(boolean isbbzf, String again, String sign) {
        JSONObject jsonObject = new JSONObject();
        try {

            String custom01 = billNdx.getSourcevchtype();
            String custom02 = billNdx.getSourcevchcode();
            // Each conversion marker is swapped for a numeric source type, and custom02 is set to
            // the placeholder "1000". The step below then resolves that placeholder.
            // getSourcevchtype must not return null, or equals throws.
            if (custom01.equals("saleordertosalebill")) {
                custom01 = "151";
                custom02 = "1000";
            }
            if (custom01.equals("salebacktosalebill")) {
                custom01 = "11";
                custom02 = "1000";
            }
            if (custom01.equals("purchaseordertopurchasebill")) {
                custom01 = "150";
                custom02 = "1000";
            }
            if (custom01.equals("purchasebacktopurchasebill")) {
                custom01 = "34";
                custom02 = "1000";
            }
            // 取明细中首个来源单据类型一致的来源单据号
            if (custom02.equals("1000")) {
                for (BillDetailModel billDetail : billDetails) {
                    String customOne = billDetail.getWlbcustom01();
                    if (customOne.equals(custom01)) {
                        custom02 = billDetail.getWlbcustom02();
                        break;
                    }
                }
            }

            jsonObject.put("hintcode", sign);
            jsonObject.put("timestamp", billNdx.getTimestamp());
            jsonObject.put("_typevalue", billNdx.get_typevalue());
            jsonObject.put("vchcode", billNdx.getVchcode());
            jsonObject.put("date", billNdx.getBilldate());
            jsonObject.put("checkbilldate", billNdx.getCheckbilldate());
            jsonObject.put("deadlinedate", billNdx.getDeadlinedate());
            jsonObject.put("btypeid", billNdx.getBtypeid());
            jsonObject.put("ctypeid", billNdx.getCtypeid());
            jsonObject.put("bctypeid", billNdx.getBctypeid());
            jsonObject.put("ktypeid", billNdx.getKtypeid());
            jsonObject.put("receiptktypeid", billNdx.getReceiptktypeid());
            jsonObject.put("cartypeid", billNdx.getCartypeid());
            jsonObject.put("externalvchcode", billNdx.getExternalvchcode());
            jsonObject.put("externalvchtype", billNdx.getExternalvchtype());
            jsonObject.put("sourcevchcode", custom02);
            jsonObject.put("sourcevchtype", custom01);
            jsonObject.put("arrivedate", billNdx.getArrivedate());
            jsonObject.put("wtypetotal", billNdx.getWtypetotal());
            jsonObject.put("realtotal", billNdx.getRealtotal());
            jsonObject.put("stypeid", billNdx.stypeid);
            jsonObject.put("reqdtypeid", billNdx.reqdtypeid);
            jsonObject.put("reqetypeid", billNdx.reqetypeid);
            jsonObject.put("etypeid", billNdx.getEtypeid());
            jsonObject.put("dtypeid", billNdx.getDtypeid());
            jsonObject.put("mtypeid", billNdx.getMtypeid());
            jsonObject.put("otypeid", billNdx.getOtypeid());
            jsonObject.put("summary", billNdx.getSummary());
            // Price type 0 sends the tax-inclusive total, other types send the plain total. This
            // is the same choice beforeSaveBill makes for billNdx.billtotal, so the two values
            // agree once it has run.
            jsonObject.put("billtotal", BillCommon.getBillPriceType(sVchtype) == 0 ? billNdx.getBilltaxtotal() : billNdx.getTotal());
            jsonObject.put("settletotal", billNdx.settletotal);
            jsonObject.put("notsettletoar", billNdx.getNotsettletoar());
            jsonObject.put("specifycost", billNdx.getSpecifycost());
            jsonObject.put("_type", billNdx.get_type());
            jsonObject.put("guid", billNdx.getGuid());
            jsonObject.put("again", again);
            jsonObject.put("userdefined01", billNdx.getUserdefined01());
            jsonObject.put("userdefined02", billNdx.getUserdefined02());
            jsonObject.put("userdefined03", billNdx.getUserdefined03());
            jsonObject.put("userdefined04", billNdx.getUserdefined04());
            jsonObject.put("userdefined05", billNdx.getUserdefined05());
            jsonObject.put("billnumber", billNdx.getBillnumber());

        } catch (JSONException e) {
            // A failed put is only logged. The object is returned with whatever keys were already
            // written.
            e.printStackTrace();
        }
        return jsonObject;
    }

    protected JSONArray packageSettleAccount(ArrayList<BaseAtypeInfo> list) {

        JSONArray array = new JSONArray();
        // Lines are numbered from 1. The counter advances only after a line is added, so a failed
        // put leaves no gap. For three accounts the values are "1", "2", "3".
        int i = 1;
        for (BaseAtypeInfo item : list) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("dlyorder", String.valueOf(i));
                jsonObject.put("stypeid", item.getStypeid());
                jsonObject.put("settletotal", item.getSettletotal());
                array.put(jsonObject);
                i++;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array;
    }


    /**
     * 封装单据明细数据
     */
    @Override
    public JSONArray packageBillDetail(ArrayList<BillDetailModel> billDetailModels, String defKtypeId) {
        JSONArray array = new JSONArray();
        for (BillDetailModel item : billDetailModels) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("dlyorder", item.getDlyorder());
                jsonObject.put("wlbcustom01", item.getWlbcustom01());
                jsonObject.put("wlbcustom02", item.getWlbcustom02());
                jsonObject.put("wlbcustom03", item.getWlbcustom03());
                jsonObject.put("_typeid", item.get_typeid());
                jsonObject.put("atypeid", item.getAtypeid());
                // A line with no warehouse of its own falls back to defKtypeId.
                if (StringUtils.isNullOrEmpty(item.getKtypeid())) {
                    jsonObject.put("ktypeid", defKtypeId);//默认仓库
                } else {
                    jsonObject.put("ktypeid", item.getKtypeid());
                }
                jsonObject.put("externalvchcode", item.getExternalvchcode());
                jsonObject.put("externaldlyorder", item.getExternaldlyorder());
                jsonObject.put("unit", item.getUnit());
                jsonObject.put("qty", item.getQty());
                jsonObject.put("paperqty", item.getPaperqty());
                jsonObject.put("basepaperqty", item.getBasepaperqty());
                jsonObject.put("price", item.getPrice());
                jsonObject.put("total", item.getTotal());
                jsonObject.put("discountprice", item.getDiscountprice());
                jsonObject.put("discounttotal", item.getDiscounttotal());
                jsonObject.put("discount", item.getDiscount());
                jsonObject.put("tax", item.getTax());
                jsonObject.put("taxprice", item.getTaxprice());
                jsonObject.put("tax_total", item.getTax_total());
                jsonObject.put("taxtotal", item.getTaxtotal());
                jsonObject.put("comment", item.getComment());
                jsonObject.put("snrelationdlyorder", item.getSnrelationdlyorder());
                jsonObject.put("gift", item.getGift());
                jsonObject.put("blockno", item.getBlockno());
                jsonObject.put("prodate", item.getProdate());
                jsonObject.put("custom4", item.getCustom4());
                jsonObject.put("shelflife", item.getShelfLife());
                jsonObject.put("productdate", item.getProductdate());
                jsonObject.put("deadlinedate", item.getExpiredate());
                jsonObject.put("demanddate", item.getDemanddate());
                jsonObject.put("freedom01", item.getFreedom01());
                jsonObject.put("freedom02", item.getFreedom02());
                jsonObject.put("freedom03", item.getFreedom03());
                jsonObject.put("freedom04", item.getFreedom04());
                jsonObject.put("freedom05", item.getFreedom05());
                jsonObject.put("userdefined01", item.getUserdefined01());
                jsonObject.put("userdefined02", item.getUserdefined02());
                jsonObject.put("userdefined03", item.getUserdefined03());
                jsonObject.put("userdefined04", item.getUserdefined04());
                jsonObject.put("userdefined05", item.getUserdefined05());
                // The unitrate key is left out entirely when the line has no rate.
                if (item.getUnitrate() != null)
                    jsonObject.put("unitrate", item.getUnitrate());
                jsonObject.put("dlycomboid", item.getDlycomboid());
                jsonObject.put("comboid", item.getComboid());
                jsonObject.put("ptypesuiteqty", item.getPtypesuiteqty());
                // Must stay after the generic userdefined puts so that its values take precedence.
                packageBillDetailCustomInfo(jsonObject, item, defKtypeId);
                array.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array;
    }

    //region 自定义信息

    /**
     * 封装自定义信息
     */
    public void packageBillDetailCustomInfo(JSONObject jsonObject, BillDetailModel billMarginModel, String defKtypeId) {
        // Runs only when sCheckVchtype appears in the comma-wrapped list. Because it is called
        // after the userdefined fields are written, propid1 and propid2 replace userdefined01 and
        // userdefined02 for those bill types.
        if (!",11,151,".contains(sCheckVchtype)) {
            return;
        }
        try {
            jsonObject.put("userdefined01", billMarginModel.getPropid1());
            jsonObject.put("userdefined02", billMarginModel.getPropid2());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //endregion

    /**
     * 封装序列号数据
     */
    @Override
    public JSONArray packageBillSN(ArrayList<BillSNModel> list) {

        JSONArray snJsonArray = new JSONArray();

        // Null and empty input both yield an empty array, never null.
        if (list == null || list.size() == 0) {
            return snJsonArray;
        }

        for (BillSNModel snModel : list) {
            JSONObject snJsonObject = new JSONObject();
            try {
                snJsonObject.put("sn", snModel.getSn());
                snJsonObject.put("comment", snModel.getComment());
                snJsonObject.put("snrelationdlyorder", snModel.getSnrelationdlyorder());
                snJsonObject.put("externalvchcode", snModel.getExternalvchcode());
                snJsonArray.put(snJsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return snJsonArray;
    }

    //endregion

    //region 单据保存前数据准备

    /**
     * 保存数据准备
     */
    protected void beforeSaveBill() {
        // Every view is optional. Only views that exist overwrite billNdx, and missing ones leave
        // their billNdx fields as they were.
        if (billDateView != null)
            billNdx.billdate = billDateView.getValue();
        billNdx.billqty = sQtySum;
        billNdx.total = DecimalUtils.totalToEmptyWithStr(sTotalSum);
        // Follows the price type exactly as in packageBillTitle: type 0 stores the tax-inclusive
        // sum, others store the plain sum.
        billNdx.billtotal = DecimalUtils.totalToEmptyWithStr(BillCommon.getBillPriceType(sVchtype) == 0 ? sTax_TotalSum : sTotalSum);
        billNdx.billtaxtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);
        if (btypeView != null) {
            billNdx.btypeid = btypeView.getValue();
            billNdx.bfullname = btypeView.getName();
        }
        if (ctypeView != null) {
            billNdx.ctypeid = ctypeView.getValue();
            billNdx.cfullname = ctypeView.getName();
        }
        if (bctypeView != null) {
            billNdx.bctypeid = bctypeView.getValue();
            billNdx.bcfullname = bctypeView.getName();
        }
        if (ktypeView != null) {
            billNdx.ktypeid = ktypeView.getValue();
            billNdx.kfullname = ktypeView.getName();
        }
        if (inKtypeView != null) {
            billNdx.receiptktypeid = inKtypeView.getValue();
            billNdx.receiptkfullname = inKtypeView.getName();
        }
        if (arriveDateView != null)
            billNdx.arrivedate = arriveDateView.getValue();
        //营销方式

        if (reqEtypeView != null) {
            billNdx.reqetypeid = reqEtypeView.getValue();
            billNdx.reqefullname = reqEtypeView.getName();
        }

        //项目部门
        if (reqDtypeView != null) {
            billNdx.reqdfullname = reqDtypeView.getName();
            billNdx.reqdtypeid = reqDtypeView.getValue();
        }

        // Copied only when the delivery person is configured to show. Otherwise billNdx keeps any
        // earlier dtypeid.
        if (ConfigComm.showDType()) {
            if (dtypeView != null) {
                billNdx.dtypeid = dtypeView.getValue();
                billNdx.dfullname = dtypeView.getName();
            }
        }
        //配置显示业务员
        if (ConfigComm.showEType()) {
            if (etypeView != null) {
                billNdx.etypeid = etypeView.getValue();
                billNdx.efullname = etypeView.getName();
            }
        }
        //配置显示管理员
        if (ConfigComm.showMType()) {
            if (mtypeView != null) {
                billNdx.mtypeid = mtypeView.getValue();
                billNdx.mfullname = mtypeView.getName();
            }
        }

        //其它结算
        if (difatypeView != null) {
            billNdx.otypeid = difatypeView.getValue();
            billNdx.ofullname = difatypeView.getName();
        }

        if (atypeView != null) {
            billNdx.atypeid = atypeView.getValue();
            billNdx.afullname = atypeView.getName();
        }

        // The settlement account is always cleared in the header. The amount comes from the
        // receipt account list instead.
        billNdx.stypeid = "";
        billNdx.sfullname = "";
        if (receiptAccountView != null) {
            billNdx.settletotal = receiptAccountView.getAccountTotal();
        }

        if (commentView != null) {
            billNdx.summary = commentView.getValue();
        }

        // Each user-defined field needs both its config switch and its view. If either is missing,
        // the earlier value stays.
        if (ConfigComm.showUserDefined01() && userdefined01View != null) {
            billNdx.userdefined01 = userdefined01View.getValue();
        }
        if (ConfigComm.showUserDefined02() && userdefined02View != null) {
            billNdx.userdefined02 = userdefined02View.getValue();
        }
        if (ConfigComm.showUserDefined03() && userdefined03View != null) {
            billNdx.userdefined03 = userdefined03View.getValue();
        }
        if (ConfigComm.showUserDefined04() && userdefined04View != null) {
            billNdx.userdefined04 = userdefined04View.getValue();
        }
        if (ConfigComm.showUserDefined05() && userdefined05View != null) {
            billNdx.userdefined05 = userdefined05View.getValue();
        }

        if (rasureTotalView != null) {
            billNdx.wtypetotal = DecimalUtils.totalToEmptyWithStr(rasureTotalView.getValue());
        }

        if (realTotalView != null) {
            billNdx.realtotal = DecimalUtils.totalToEmptyWithStr(realTotalView.getValue());
        }


        if (tvSetCost != null) {
            // The tag must already hold an Integer, or unboxing fails. 0 maps to "0", and any
            // other value maps to "1".
            if ((int) tvSetCost.getTag() == 0) {
                billNdx.setSpecifycost("0");
            } else {
                billNdx.setSpecifycost("1");
            }
        }
    }

    //endregion

    protected void openSaleHistory() {
        // Defaults are empty so that views not present on this bill still give valid values.
        String ctypeid = "", ctypename = "";
        String ktypeid = "", ktypename = "";
        String etypeid = "", etypename = "";

        if (ctypeView != null) {
            ctypeid = ctypeView.getValue();
            ctypename = ctypeView.getName();
        }
        // A customer is required before the history opens. Warehouse and salesperson may stay
        // empty.
        if (ctypeid.equals("")) {
            WLBToast.showToast(this, "请选择客户");
            return;
        }
        if (ktypeView != null) {
            ktypeid = ktypeView.getValue();
            ktypename = ktypeView.getName();
        }
        if (etypeView != null) {
            etypeid = etypeView.getValue();
            etypename = etypeView.getName();
        }

        SaleHistoryIntentModel model = new SaleHistoryIntentModel();
        model.setVchtype(sVchtype);
        model.setCtypeid(ctypeid);
        model.setCfullname(ctypename);
        model.setKtypeid(ktypeid);
        model.setKfullname(ktypename);
        model.setEtypeid(etypeid);
        model.setEfullname(etypename);
        model.setBillType("salebill");
        // The caller's result handling has to match request code 102.
        SaleHistoryListActivity.startActivityResult(this, model, 102);
    }
}
