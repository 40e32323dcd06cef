/*
 * Shows a sales exchange bill in read-only form, with one list for goods taken in and one for
 * goods sent out. afterHttpData parses the header, both detail lists, both serial-number lists,
 * the attachments and the settlement rows, and fills each row's display name and serials through
 * initDetail. It then seeds the inherited billDetails and billsSns with the in side. getShowModel
 * records the selected side in tag and swaps billDetails to match. OnItemClick reads tag to choose
 * the warehouse for the item editor, so a tapped row comes from the side last selected.
 */
package com.nordenia.business.bills.billview.billviewsale;

import android.os.Bundle;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.bills.adapter.BillViewItemSaleAdapter;
import com.nordenia.business.bills.billactivity.sale.SaleExchangeBillDetailEdit;
import com.nordenia.business.billsnew.billactivity.sale.SaleExchangeBillActivityfromv300;
import com.nordenia.business.billsnew.billactivity.sale.SaleExchangeBillNewActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Sale;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleExchangeBill;
import com.nordenia.wlbbusinesscommon.billview.BillViewParentActivity_2;
import com.nordenia.wlbbusinesscommon.billview.BillViewPtypeInfoShowModel;
import com.nordenia.wlbbusinesscommon.billview.BillViewShowModel;
import com.nordenia.wlbbusinesscommon.billview.model.BillAnnexModel;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.wlbprint.activity.BillPrintActivity;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;
import com.telvolia.core.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  调阅换货单
 */
public class BillViewBarterActivity extends BillViewParentActivity_2<NdxModel_SaleExchangeBill> {
    BillViewItemSaleAdapter adapter;
    /**
     * Selected side: 0 means the in list and any other value means the out list. It starts at 0 to
     * match the in rows that afterHttpData puts into billDetails, and getShowModel updates it.
     */
    private int tag = 0;
    private NdxModel_SaleExchangeBill barterNdxModel;
    /**
     * Detail rows for goods taken in and sent out, parsed from "billdetailin" and "billdetailout".
     * Both lists are shown, printed and passed to the edit screen whichever side is selected.
     */
    private ArrayList inDetails;
    private ArrayList outDetials;
    private ArrayList<BillSNModel> inSNs;//换入商品序列号列表
    private ArrayList<BillSNModel> outSNs;//销售出库的序列号列表
    public TextView txtDetailCount; // 合计标题数量
    public TextView txtDetailOut;//合计 换入/换出 标题

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These are set before super.onCreate so they exist while the parent's onCreate runs.
        webMethod = "viewbarterbill";
        // Read from the barterbill modify permission. OnItemClick later copies it into the item
        // editor's config.
        hasPriceLimit = RecheckMenuJur.getMoneyBillModifyJur("barterbill");
        setTitle(getString(R.string.title_barter));
        setVchtype("barterbill");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "BillViewBarterActivityp 销售换货调阅单据");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BillViewBarterActivityp 销售换货调阅单据");
    }

    /**
     * 获取单据数据
     *
     * @param resultObj 单据数据
     */
    @Override
    protected void afterHttpData(JSONObject resultObj) {
        try {
            {
                //头部数据
                barterNdxModel = ComFunc.parseJsonWithGson(resultObj.getString("billtitle"), NdxModel_SaleExchangeBill.class);
                // Gives the header this activity's vchcode, so print and edit carry this bill's
                // code.
                barterNdxModel.vchcode = vchcode;
                // Copies the header's single kfullname into outkfullname. OnItemClick uses that
                // name for the out side, and getShowModel likewise shows getKfullname as the out
                // warehouse.
                barterNdxModel.outkfullname = barterNdxModel.kfullname;
                //表体
                inDetails = ComFunc.parseJsonArrayWithGson(resultObj.getJSONArray("billdetailin"), DetailModel_SaleBill.class);
                outDetials = ComFunc.parseJsonArrayWithGson(resultObj.getJSONArray("billdetailout"), DetailModel_SaleBill.class);
                inSNs = ComFunc.parseJsonArrayWithGson(resultObj.getJSONArray("billsnin"), BillSNModel.class);
                outSNs = ComFunc.parseJsonArrayWithGson(resultObj.getJSONArray("billsnout"), BillSNModel.class);
                billsAnnex = ComFunc.parseJsonArrayWithGson(resultObj.getJSONArray("annex"), BillAnnexModel.class);

                //结算
                billsSettle = ComFunc.parseJsonArrayWithGson(resultObj.getJSONArray("billsettle"), BaseAtypeInfo.class);
                //展示表体信息
                initDetail();

                // Runs after initDetail, so the rows added to billDetails already have display
                // names and serials. Only the in rows and in serials are added, which matches
                // tag's starting value 0.
                billNdxModel = barterNdxModel;
                billDetails.addAll(inDetails);
                billsSns.addAll(inSNs);
                setCanmodify("barterbill");
            }

        } catch (JSONException e) {
            // On a parse error the message is shown as a toast. Fields assigned before the failing
            // key keep their new values and later ones stay as they were.
            ToastUtils.getInstance().show(this, "数据解析出错:" + e.getMessage());
        }

    }

    /**
     * 为换入、换出明细设置显示名称和序列号
     */
    private void initDetail() {
        // Each row gets its display name from BillUtils.calcDisplayName. Its serials are looked up
        // by the row's snrelationdlyorder in its own side's list, so in rows never draw from
        // outSNs and out rows never draw from inSNs.
        for (int i = 0; i < inDetails.size(); i++) {
            DetailModel_Bill item = (DetailModel_Bill) inDetails.get(i);
            item.setNamedisp(BillUtils.calcDisplayName(this, item));
            item.sn = BillFactory.getSN(inSNs, item.snrelationdlyorder);
        }
        for (int i = 0; i < outDetials.size(); i++) {
            DetailModel_Bill item = (DetailModel_Bill) outDetials.get(i);
            item.setNamedisp(BillUtils.calcDisplayName(this, item));
            item.sn = BillFactory.getSN(outSNs, item.snrelationdlyorder);
        }
    }

    @Override
    protected void print() {
        // Printing uses the typed header and both lists with their own serial lists rather than
        // billDetails, so the printout is the same whichever side is selected.
        BillPrintActivity.start(this, barterNdxModel, "barterbill", inDetails, outDetials, inSNs, outSNs, true);
    }

    @Override
    protected void OnItemClick(int position) {
        super.OnItemClick(position);
        //判断是换入还是换出
        if (tag == 0) {
            baseListBillConfig.setBctypeId(barterNdxModel.getCtypeid());
            baseListBillConfig.setKtypeId(barterNdxModel.getInKtypeid());
            baseListBillConfig.kfullname = barterNdxModel.getInKfullname();
        } else {
            baseListBillConfig.setBctypeId(barterNdxModel.getCtypeid());
            baseListBillConfig.setKtypeId(barterNdxModel.getOutktypeid());
            baseListBillConfig.kfullname = barterNdxModel.getOutkfullname();
        }
        // The item editor gets fixed settings for this bill. Negative quantities are off, the
        // storage unit is "false" and the warehouse picker is hidden. Batch number and serial
        // fields are shown, and the bill's price-limit permission is passed on.
        baseListBillConfig.setInputNegativeQty(false);
        baseListBillConfig.setStorageunit("false");
        baseListBillConfig.setShowKtype(false);
        baseListBillConfig.hideBlockNo = false;
        baseListBillConfig.hideSN = false;
        baseListBillConfig.hasPriceLimit = hasPriceLimit;
        baseListBillConfig.billName = "barterbill";
        //执行跳转
        toBillDetailItem(SaleExchangeBillDetailEdit.class, (DetailModel_Sale) billDetails.get(position));
    }

    @Override
    protected void gotoBillDetail() {
        // ComFunc.versionFromv300() chooses the edit activity class. Both branches pass the same
        // header, settlement, detail, serial and attachment data.
        if(ComFunc.versionFromv300())
            BillFactory.SaleExchangeBillEdit(this, SaleExchangeBillActivityfromv300.class,barterNdxModel, billsSettle, inDetails, inSNs, outDetials, outSNs, billsAnnex);
        else
            BillFactory.SaleExchangeBillEdit(this, SaleExchangeBillNewActivity.class,barterNdxModel, billsSettle, inDetails, inSNs, outDetials, outSNs, billsAnnex);
    }

    /**
     * 生成换入、换出商品列表，并按当前标签切换明细
     */
    @Override
    protected BillViewShowModel getShowModel(int announcement) {
        // The selector is stored before billDetails is swapped, so OnItemClick reads a tag that
        // matches the rows it indexes.
        tag = announcement;
        ArrayList<BillViewPtypeInfoShowModel> billViewPtypeInfoShowModels = new ArrayList<>();
        ArrayList<BillViewPtypeInfoShowModel> billViewPtypeInfoShowModels2 = new ArrayList<>();

        // Both display lists are rebuilt on every call and numbered from 1 within their own side.
        // Example: the second out row gets billnum 2 however many in rows exist.
        for (int i = 0; i < inDetails.size(); i++) {
            DetailModel_SaleBill item = (DetailModel_SaleBill) inDetails.get(i);
            BillViewPtypeInfoShowModel detailModel_sale = new BillViewPtypeInfoShowModel().setBillnum(i + 1).setFullname(item.getFullname()).set_type(item.get_type())
                    .setUsercode(item.getUsercode()).setBarcode(item.getBarcode()).setProdate(item.getProdate()).setStandard(item.getStandard()).setQty(item.getQty())
                    .setTax_total(item.getTax_total()).setTaxprice(item.getTaxprice()).setBlockno(item.getBlockno()).setUnitname(item.getUnitname()).setBilltype("barterbill")
                    .setGift(item.getGift());
            billViewPtypeInfoShowModels.add(detailModel_sale);
        }
        for (int i = 0; i < outDetials.size(); i++) {
            DetailModel_SaleBill item = (DetailModel_SaleBill) outDetials.get(i);
            BillViewPtypeInfoShowModel detailModel_sale = new BillViewPtypeInfoShowModel().setBillnum(i + 1).setFullname(item.getFullname()).set_type(item.get_type())
                    .setUsercode(item.getUsercode()).setBarcode(item.getBarcode()).setProdate(item.getProdate()).setStandard(item.getStandard()).setQty(item.getQty())
                    .setTax_total(item.getTax_total()).setTaxprice(item.getTaxprice()).setBlockno(item.getBlockno()).setUnitname(item.getUnitname()).setBilltype("barterbill")
                    .setGift(item.getGift());
            billViewPtypeInfoShowModels2.add(detailModel_sale);
        }
        // billDetails is emptied and refilled with the selected side. tag 0 gives the in rows and
        // any other value gives the out rows, and OnItemClick indexes into this list by position.
        if (tag == 0) {
            billDetails.removeAll(billDetails);
            billDetails.addAll(inDetails);
        } else {
            billDetails.removeAll(billDetails);
            billDetails.addAll(outDetials);
        }
        // The in display list goes to setPtypes and the out list to setPtypesOut. The in warehouse
        // name comes from getInKfullname and the out one from getKfullname, under fixed labels,
        // together with settlement rows and attachments.
        BillViewShowModel billViewShowModel = new BillViewShowModel().setBillnumber(billNdxModel.getBillnumber())
                .setBilldate(billNdxModel.getBilldate()).setCfullname(billNdxModel.getCfullname()).setDebettotal(billNdxModel.getDebttotal())
                .setBillInKFullName(billNdxModel.getInKfullname()).setBillOutKFullName(billNdxModel.getKfullname()).setBillInKFullNamelabel("换入仓库").setBillOutKFullNamelabel("换出仓库")
                .setBillqty(billNdxModel.getBillqty()).setBilltotal(billNdxModel.getBilltotal()).setWtypetotal(billNdxModel.getWtypetotal()).setSettletotal(billNdxModel.getSettletotal())
                .setRealtotal(billNdxModel.getRealtotal()).set_type(billNdxModel.get_type()).setEfullname(billNdxModel.getEfullname())
                .setDfullname(billNdxModel.getDfullname()).setSummary(billNdxModel.getSummary())
                .setUserdefinedname01(billNdxModel.getUserdefinedname01()).setUserdefinedname02(billNdxModel.getUserdefinedname02()).setUserdefinedname03(billNdxModel.getUserdefinedname03())
                .setUserdefinedname04(billNdxModel.getUserdefinedname04()).setUserdefinedname05(billNdxModel.getUserdefinedname05())
                .setUserdefined01(billNdxModel.getUserdefined01()).setUserdefined02(billNdxModel.getUserdefined02()).setUserdefined03(billNdxModel.getUserdefined03())
                .setUserdefined04(billNdxModel.getUserdefined04()).setUserdefined05(billNdxModel.getUserdefined05()).setPtypes(billViewPtypeInfoShowModels).setAtypes(billsSettle)
                .setAttachmentlist(billsAnnex).setPtypesOut(billViewPtypeInfoShowModels2).setBilltype("barterbill");
        return billViewShowModel;
    }

}
