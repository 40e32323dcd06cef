/*
 * Shows a saved sales-return bill loaded from the server and offers printing, single-line editing
 * and full editing. onCreate sets the return-bill request name, permission, title and bill type
 * before the parent starts. afterHttpData parses the response into a typed header and inherited
 * detail, serial-number, attachment and settlement lists. The remaining overrides read that state:
 * the private header backs print, line editing and the editor hand-off, and getShowModel builds
 * the display model from billNdxModel and the lists.
 */
package com.nordenia.business.bills.billview.billviewsale;

import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.bills.billactivity.sale.SaleBackBillDetailEdit;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBackBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleBackBill;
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

public class BillViewSaleBackActivity extends BillViewParentActivity_2<NdxModel_SaleBackBill> {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the parent's onCreate runs with the return-bill method,
		// permission flag, title and bill type already assigned.
		webMethod = "viewsalebackbill";
		hasPriceLimit = RecheckMenuJur
				.getMoneyBillModifyJur("salebackbill");
		setTitle(getString(R.string.title_sale_back));
		setVchtype("salebackbill");
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void afterHttpData(JSONObject jsonObject) {
		try {
			String ndx;
			// getString throws JSONException if "billtitle" is missing, and the catch below then
			// leaves every field unchanged.
			ndx = jsonObject.getString("billtitle");
			saleBackBillNdxModel = ComFunc.parseJsonWithGson(ndx, NdxModel_SaleBackBill.class);
			// Copies the activity's vchcode into the parsed header, since the identifier comes
			// from this activity rather than from the response.
			saleBackBillNdxModel.vchcode = vchcode;
			// Parsed as DetailModel_SaleBackBill, the type cast back in OnItemClick and
			// getShowModel.
			billDetails = ComFunc.parseJsonArrayWithGson(jsonObject.getJSONArray("billdetail"), DetailModel_SaleBackBill.class);
			billsSns = ComFunc.parseJsonArrayWithGson(jsonObject.getJSONArray("billsn"),BillSNModel.class);
			billsAnnex = ComFunc.parseJsonArrayWithGson(jsonObject.getJSONArray("annex"), BillAnnexModel.class);
			billsSettle=ComFunc.parseJsonArrayWithGson(jsonObject.getJSONArray("billsettle"), BaseAtypeInfo.class);
            // Runs once the detail and serial-number lists hold this response's data.
            initDetailSn();
			billNdxModel = saleBackBillNdxModel;
			setCanmodify("salebackbill");
		} catch (JSONException e) {
			// On a parse failure, fields assigned before the failing key keep their new values and
			// the rest, including billNdxModel, keep their old ones.
			e.printStackTrace();
		}
	}

	@Override
	protected void OnItemClick(int arg2) {
		// setInputNegativeQty is not called here, so the config keeps whatever value
		// super.OnItemClick or earlier use left in it.
		super.OnItemClick(arg2);
		baseListBillConfig.setBctypeId(saleBackBillNdxModel.getCtypeid());
		baseListBillConfig.setKtypeId(saleBackBillNdxModel.getKtypeid());
		baseListBillConfig.setStorageunit("false");
		baseListBillConfig.setShowKtype(true);
		baseListBillConfig.hideBlockNo=false;
		baseListBillConfig.hideSN=false;
		baseListBillConfig.kfullname=saleBackBillNdxModel.getKfullname();
		baseListBillConfig.hasPriceLimit=hasPriceLimit;
		baseListBillConfig.billName="salebackbill";
		// arg2 must be a valid index into billDetails, and the element is cast to the return-bill
		// detail type parsed above.
		toBillDetailItem(SaleBackBillDetailEdit.class, (DetailModel_SaleBackBill) billDetails.get(arg2));
	}


	/**
	 * Null until afterHttpData parses the header; print, OnItemClick and gotoBillDetail
	 * dereference it.
	 */
	private NdxModel_SaleBackBill saleBackBillNdxModel;

	@Override
	protected void print() {
		toPrint("salebackbill", saleBackBillNdxModel);
	}

	@Override
	protected void gotoBillDetail() {
		// Passes the header together with the settlement, detail, serial-number and attachment
		// lists to the return-bill editor entry point.
		BillFactory.SaleBackBillEdit(this,
				saleBackBillNdxModel, billsSettle, billDetails, billsSns,
				billsAnnex);
	}

	@Override
	public void onResume() {
		super.onResume();
		// onPageStart and onPageEnd use the same page name so the statistics service can match the
		// pair.
		StatService.onPageStart(this, "BillViewSaleBackActivityp 销售退货单");
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "BillViewSaleBackActivityp 销售退货单");
	}

	@Override
	protected BillViewShowModel getShowModel(int netType) {
		List<BillViewPtypeInfoShowModel> ptypes = new ArrayList
				<BillViewPtypeInfoShowModel>();
		// One row per detail line, numbered from 1 in list order.
		for (int i = 0; i < billDetails.size(); i++) {
			DetailModel_SaleBackBill detailModel = (DetailModel_SaleBackBill)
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
					.getUnitname()).setBilltype("salebackbill").setGift
							(detailModel
							.getGift());
			ptypes.add(ptype);
		}
		// Same header mapping as the sales view, except that the settlement total gets a fixed
		// label through setSettletotallabel at the end of the chain.
		return new BillViewShowModel().setBillnumber(billNdxModel
				.getBillnumber()).setBilldate(billNdxModel.getBilldate())
				.setCfullname(billNdxModel.getCfullname()).setDebettotal
						(billNdxModel.getDebttotal()).setKfullname
						(billNdxModel.getKfullname()).setBillqty(billNdxModel
				.getBillqty()).setBilltotal(billNdxModel.getBilltotal())
				.setWtypetotal(billNdxModel.getWtypetotal()).setSettletotal
						(billNdxModel.getSettletotal())
				.setRealtotal(billNdxModel.getRealtotal()).set_type
						(billNdxModel
								.get_type()).setEfullname(billNdxModel
				.getEfullname()).setDfullname(billNdxModel.getDfullname())
				.setSummary(billNdxModel.getSummary())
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
				.setPtypes(ptypes).setAtypes(billsSettle)
				.setAttachmentlist(billsAnnex).setBilltype("salebackbill")
				.setSettletotallabel("本次付款");
	}
}
