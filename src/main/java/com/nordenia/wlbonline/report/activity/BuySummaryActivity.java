/*
 * Sets up the shared report screen as a purchase summary grouped by the selected tab: product,
 * supplier, department, warehouse or staff. On a tab change it clears the filters, hides the
 * filter for the grouped dimension and points the 分类 filter at that dimension. Before each
 * request, changeFilter renames the generic partypeid parameter to the tab's own id key. Tapping a
 * row opens the purchase detail report, filtered by the current conditions plus the tapped row.
 */
package com.nordenia.wlbonline.report.activity;

import android.view.View;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbbusinesscommon.view.wlbquery.QueryData;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.BuySummary_Item;
import com.nordenia.wlbonline.report.model.SalesSummaryPostModel;

import java.util.HashMap;
import java.util.Map;

public class BuySummaryActivity extends ReportParentActivity<BuySummary_Item, BuySummary_Item.DetailBean> {

	private TextView mtextFullName, mtextType, mtextPosition;//商品名称，规格型号，排名
	private TextView mTextQty, mTextTotal, mtxtBuyRate;//采购数量,采购额,采购占比
	private TextView mtxtTax_Total;//采购金额


	/**
	 * Runs when the tab changes. All six conditions are cleared first, so values picked under the
	 * previous grouping do not carry over.
	 */
	@Override
	protected void tabTitleChange() {
		resetQueryCondition("经办人");
		resetQueryCondition("部门");
		resetQueryCondition("仓库");
		resetQueryCondition("商品");
		resetQueryCondition("供应商");
		resetQueryCondition("分类");

		// The staff tab's own filter is titled 经办人, so that one is hidden; every other tab hides
		// the condition with the same title as the tab.
		QueryData mQueryBookKeeper = queryHelper.getBy(currTabTitle.equals("职员") ? "经办人" : currTabTitle);
		mQueryBookKeeper.setVisible(false);
		// The 分类 condition is pointed at the grouped dimension's type code. A tab not listed
		// leaves its previous type unchanged.
		QueryData query = queryHelper.getBy("分类");
		switch (currTabTitle) {
			case "商品":
				query.setType2("ptype");
				break;
			case "供应商":
				query.setType2("btype");
				break;
			case "部门":
				query.setType2("dtype");
				break;
			case "仓库":
				query.setType2("ktype");
				break;
			case "职员":
				query.setType2("etype");
				break;
			default:
				break;
		}
		// After the filters change, the ranking is reset to descending purchase amount and the
		// date range is applied again.
		this.updatePosition("采购额降序");
		this.updateDate();
	}

	/**
	 * changeFilter also runs on the starting parameters, so the first request uses the same keys
	 * as later filtered ones.
	 */
	@Override
	protected void detailInit() {
		jsonParam.put("discribe", "采购汇总表");
		jsonParam.put("returntype", "jsonobjectandjsonarray");
		changeFilter(jsonParam);
		resource = R.layout.adapter_buy_summary;
	}

	@Override
	protected void beforeFilter(HashMap<String, String> jsonParam) {
		changeFilter(jsonParam);
	}

	/**
	 * Example: on the 供应商 tab, a partypeid of "12" becomes btypeid "12". The generic key is
	 * removed on every tab, so a tab not listed drops the value entirely. If partypeid is absent,
	 * the tab's key is set to null.
	 */
	private void changeFilter(Map<String, String> jsonParam) {
		switch (currTabTitle) {
			case "商品":
				jsonParam.put("ptypeid", jsonParam.get("partypeid"));
				break;
			case "供应商":
				jsonParam.put("btypeid", jsonParam.get("partypeid"));
				break;
			case "部门":
				jsonParam.put("dtypeid", jsonParam.get("partypeid"));
				break;
			case "仓库":
				jsonParam.put("ktypeid", jsonParam.get("partypeid"));
				break;
			case "职员":
				jsonParam.put("etypeid", jsonParam.get("partypeid"));
				break;
			default:
				break;
		}
		jsonParam.remove("partypeid");
	}

	/**
	 * Stores the row's views in activity fields, which viewHolderBind then writes to.
	 */
	@Override
	protected void holderDeal(View view) {
		mtextFullName = (TextView) view.findViewById(R.id.textFullName);
		mtextType = (TextView) view.findViewById(R.id.textType);
		mtextPosition = (TextView) view.findViewById(R.id.textPosition);
		mTextQty = (TextView) view.findViewById(R.id.text_qty);
		mTextTotal = (TextView) view.findViewById(R.id.txtTotal);
		mtxtBuyRate = (TextView) view.findViewById(R.id.txtBuyRate);
		mtxtTax_Total = (TextView) view.findViewById(R.id.txt_tax_total);
	}

	@Override
	protected void viewHolderBind(Object holder, int postion) {
		BuySummary_Item.DetailBean itemClass = (BuySummary_Item.DetailBean) holder;
		mtextFullName.setText(itemClass.getFullname());
		mtextType.setText(itemClass.getDisplayname());
		mtextPosition.setText(itemClass.getRownum());
		mTextQty.setText(DecimalUtils.FinanceNumberFormatZeroNoDouble(itemClass.getQty()));
		// "***" marks a hidden amount. It is replaced by the passworddisp string instead of being
		// formatted.
		if (!itemClass.getTotal().equals("***"))
			mTextTotal.setText(DecimalUtils.FinanceTotalFormatZeroNoDouble(itemClass.getTotal()));
		else {
			mTextTotal.setText(getResources().getString(R.string.passworddisp));
		}
		mtxtBuyRate.setText(itemClass.getBuyrate());
		// The same masking rule applies to the tax-inclusive amount.
		if (!itemClass.getTax_total().equals("***"))
			mtxtTax_Total.setText(DecimalUtils.FinanceTotalFormatZeroNoDouble(itemClass.getTax_total()));
		else {
			mtxtTax_Total.setText(getResources().getString(R.string.passworddisp));
		}
	}

	@Override
	protected void onDetailItemClick(View view, final int position, final BuySummary_Item.DetailBean itemClass) {
		// Without right "2209" the detail report is not opened; the tap only shows a toast.
		if (!RightsCommon.checkLimit("2209")) {
			WLBToast.showToast(BuySummaryActivity.this, "没有采购明细表的权限");
			return;
		}
		SalesSummaryPostModel salesSummary = new SalesSummaryPostModel();
		salesSummary.setBegindate(beginDate);
		salesSummary.setEnddate(endDate);

		//经办人
		QueryData query = queryHelper.getBy(currTabTitle.equals("职员") ? "分类" : "经办人");
		// For each dimension, the value is read from the 分类 condition when that dimension is the
		// grouped tab, and otherwise from its own filter. The supplier test below is written
		// negated but follows the same rule.
		salesSummary.setEtypeid(query.getBgValue());
		salesSummary.setEtypeName(query.getFgValue());

		//部门
		query = queryHelper.getBy(currTabTitle.equals("部门") ? "分类" : "部门");
		salesSummary.setDtypeid(query.getBgValue());
		salesSummary.setDtypeName(query.getFgValue());

		//仓库
		query = queryHelper.getBy(currTabTitle.equals("仓库") ? "分类" : "仓库");
		salesSummary.setKtypeid(query.getBgValue());
		salesSummary.setKtypeName(query.getFgValue());

		//商品
		query = queryHelper.getBy(currTabTitle.equals("商品") ? "分类" : "商品");
		salesSummary.setPtypeid(query.getBgValue());
		salesSummary.setPtypeName(query.getFgValue());

		//供应商
		query = queryHelper.getBy(!currTabTitle.equals("供应商") ? "供应商" : "分类");
		salesSummary.setBctypeid(query.getBgValue());
		salesSummary.setBctytpeName(query.getFgValue());

		//根据点击的条返回，重新给请求的QueryModel赋值

		switch (this.currTabTitle) {
			// The clicked row then overrides the grouped dimension. On the 部门 tab, a row with
			// typeid "7" sets dtypeid "7" and its fullname, replacing the 分类 value.
			case "商品":
				salesSummary.setPtypeid(itemClass.getTypeid());
				salesSummary.setPtypeName(itemClass.getFullname());
				break;
			case "供应商":
				salesSummary.setBctypeid(itemClass.getTypeid());
				salesSummary.setBctytpeName(itemClass.getFullname());
				break;
			case "部门":
				salesSummary.setDtypeid(itemClass.getTypeid());
				salesSummary.setDtypeName(itemClass.getFullname());
				break;
			case "仓库":
				salesSummary.setKtypeid(itemClass.getTypeid());
				salesSummary.setKtypeName(itemClass.getFullname());
				break;
			case "职员":
				salesSummary.setEtypeid(itemClass.getTypeid());
				salesSummary.setEtypeName(itemClass.getFullname());
				break;
		}

		// The current interval's type is passed together with the model and its dates. The 1 is
		// passed as given.
		String period = chooseDateView.getCurDateInterval().getType();//当前时间段
		BaseDetailReportActivity.Companion.start(BuySummaryActivity.this, 1, salesSummary, period);
	}

	@Override
	protected void onDestroy() {
		// After the parent's teardown, clears the layout id and the row view fields so the
		// activity no longer holds row views.
		super.onDestroy();
		resource = 0;
		mtextFullName = null;
		mtextType = null;
		mtextPosition = null;
		mTextQty = null;
		mTextTotal = null;
		mtxtBuyRate = null;
		mtxtTax_Total = null;
	}
}
