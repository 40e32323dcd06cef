/*
 * Shows a saved sales order loaded from the server and offers printing, single-line editing and
 * full editing. Unlike the other sale views, it neither parses nor shows settlement accounts. Its
 * display model carries an arrival date and omits the settlement, real and wtype totals. onCreate
 * prepares the request name, permission, title and bill type before the parent starts.
 * afterHttpData fills the typed header and the inherited detail, serial-number and attachment
 * lists that the other overrides read.
 */
package com.nordenia.business.bills.billview.billviewsale;

import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.billsnew.billdetail_300.sale.SaleOrderBillDetailEditfromv300;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleOrderBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleOrderBill;
import com.nordenia.wlbbusinesscommon.billview.BillViewParentActivity_2;
import com.nordenia.wlbbusinesscommon.billview.BillViewPtypeInfoShowModel;
import com.nordenia.wlbbusinesscommon.billview.BillViewShowModel;
import com.nordenia.wlbbusinesscommon.billview.model.BillAnnexModel;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BillViewSaleOrderActivity extends BillViewParentActivity_2<NdxModel_SaleOrderBill> {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// These settings precede super.onCreate so they are already assigned when the parent's
		// onCreate runs.
		webMethod = "viewsaleorderbill";
		hasPriceLimit = RecheckMenuJur
				.getMoneyBillModifyJur("saleorderbill");
		// A titleName that already holds text is kept; only a null or empty one falls back to the
		// sales-order title resource.
		if((titleName == null) || titleName.equals(""))
		{
			titleName = getString(R.string.title_sale_order);
		}
		setTitle(titleName);
		setVchtype("saleorderbill");
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void afterHttpData(JSONObject jsonObject) {
		try {
			String ndx;
			ndx = jsonObject.getString("billtitle");
			// Parsed from the string stored under "billtitle"; if that key is missing,
			// JSONException skips all the assignments below.
			saleOrderBillNdxModel = ComFunc.parseJsonWithGson(ndx, NdxModel_SaleOrderBill.class);
			// Gives the header the vchcode this activity requested, since the response does not
			// supply it here.
			saleOrderBillNdxModel.vchcode = vchcode;
			billDetails = ComFunc.parseJsonArrayWithGson(jsonObject.getJSONArray("billdetail"), DetailModel_SaleOrderBill.class);
			billsSns = ComFunc.parseJsonArrayWithGson(jsonObject.getJSONArray("billsn"),BillSNModel.class);
			// No "billsettle" array is read for orders, so billsSettle is not replaced by this
			// method.
			billsAnnex = ComFunc.parseJsonArrayWithGson(jsonObject.getJSONArray("annex"), BillAnnexModel.class);
            // Called after the detail and serial-number lists have been replaced.
            initDetailSn();
			billNdxModel = saleOrderBillNdxModel;
			setCanmodify("saleorderbill");
		} catch (JSONException e) {
			// A failure partway through leaves earlier fields updated and later ones, including
			// billNdxModel, at their previous values.
			e.printStackTrace();
		}
	}

	/**
	 * Null until afterHttpData has parsed a header; the print, item-click and editor methods below
	 * dereference it.
	 */
	private NdxModel_SaleOrderBill saleOrderBillNdxModel;

	@Override
	protected void print() {
		toPrint("saleorderbill", saleOrderBillNdxModel);
	}

	@Override
	protected void OnItemClick(int arg2) {
		super.OnItemClick(arg2);
		baseListBillConfig.setBctypeId(saleOrderBillNdxModel.getCtypeid());
		baseListBillConfig.setKtypeId(saleOrderBillNdxModel.getKtypeid());
		// Orders reject negative quantities, whereas the sales view allows them.
		baseListBillConfig.setInputNegativeQty(false);
		baseListBillConfig.setStorageunit("false");
		baseListBillConfig.setShowKtype(true);
		baseListBillConfig.hideBlockNo=false;
		// Serial numbers are hidden in the order line editor, unlike the sales and return views.
		baseListBillConfig.hideSN=true;
		baseListBillConfig.kfullname=saleOrderBillNdxModel.getKfullname();
		baseListBillConfig.hasPriceLimit=hasPriceLimit;
		baseListBillConfig.billName="saleorderbill";
		// arg2 must index an existing element of billDetails, which holds
		// DetailModel_SaleOrderBill objects after a successful parse.
		toBillDetailItem(SaleOrderBillDetailEditfromv300.class, (DetailModel_SaleOrderBill) billDetails.get(arg2));
	}

	@Override
	protected void gotoBillDetail() {
		// No settlement list is passed, matching afterHttpData, which never parses one for orders.
		BillFactory.SaleOrderEdit(this, saleOrderBillNdxModel,
				billDetails, billsSns, billsAnnex);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The matching page name in onPauseallows the statistics service to pair start and end.
		StatService.onPageStart(this, "BillViewSaleOrderActivityp  调阅销售订单界面");
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "BillViewSaleOrderActivityp  调阅销售订单界面");
	}

	@Override
	protected BillViewShowModel getShowModel(int netType) {
		List<BillViewPtypeInfoShowModel> ptypes = new ArrayList
				<BillViewPtypeInfoShowModel>();
		// One display row per detail line, with billnum counting from 1, so the first line is
		// number 1.
		for (int i = 0;i < billDetails.size();i++ ){
			DetailModel_SaleOrderBill detailModel = (DetailModel_SaleOrderBill)
					billDetails.get(i);
			BillViewPtypeInfoShowModel ptype = new BillViewPtypeInfoShowModel();
			ptype.setBillnum(i + 1).setFullname(detailModel.getFullname())
					.set_type(detailModel.get_type()).setUsercode(detailModel
					.getUsercode()).setBarcode(detailModel.getBarcode())
					.setProdate(detailModel.getProdate()).setStandard
							(detailModel.getStandard()).setQty(detailModel
					.getQty()).setTax_total(detailModel.getTax_total())
					.setTaxprice(detailModel.getTaxprice()).setBlockno
							(detailModel.getBlockno()).setUnitname(detailModel
					.getUnitname()).setBilltype("saleorderbill").setGift
							(detailModel
							.getGift());
			ptypes.add(ptype);
		}
		List<String> attachmentLists = new ArrayList<String>();
		for(int i = 0;i<billsAnnex.size();i++){
			attachmentLists.add(billsAnnex.get(i).getUrl());
		}
		// Adds the arrival date to the header fields and passes attachments as parsed; no
		// setAtypes call is made because no settlement list is loaded.
		return new BillViewShowModel().setBillnumber(billNdxModel
				.getBillnumber()).setArrivedate(billNdxModel.getArrivedate())
				.setBilldate(billNdxModel.getBilldate())
				.setCfullname(billNdxModel.getCfullname()).setDebettotal
						(billNdxModel.getDebttotal()).setKfullname
						(billNdxModel.getKfullname()).setBillqty(billNdxModel
				.getBillqty()).setBilltotal(billNdxModel.getBilltotal())
				.set_type(billNdxModel.get_type()).setEfullname
						(billNdxModel
								.getEfullname()).setDfullname(billNdxModel
				.getDfullname()).setSummary(billNdxModel.getSummary())
				.setUserdefinedname01
						(billNdxModel.getUserdefinedname01())
				.setUserdefinedname02(billNdxModel.getUserdefinedname02())
				.setUserdefinedname03(billNdxModel.getUserdefinedname03())
				.setUserdefinedname04(billNdxModel.getUserdefinedname04())
				.setUserdefinedname05(billNdxModel.getUserdefinedname05())
				.setUserdefined01(billNdxModel.getUserdefined01())
				.setUserdefined02(billNdxModel.getUserdefined02())
				.setUserdefined03(billNdxModel.getUserdefined03())
				.setUserdefined04(billNdxModel.getUserdefined04())
				.setUserdefined05(billNdxModel.getUserdefined05())
				.setPtypes(ptypes).setAttachmentlist(billsAnnex).setBilltype
						("saleorderbill");
	}
}
