/*
 * Base class for bill-list screens, built on the generic report activity. getPageParam sets the
 * date query parameter names, then runs the parent's query-view and detail setup. Each row binds a
 * BillListModel.DetailModel through the overridable hooks setItemTitle, setLeftList and
 * setRightList, joining the two lists with newlines so that label i sits beside value i.
 * Subclasses override setVchtype to give a bill type, which is used whenever a row has none: for
 * money formatting and when a click opens the bill.
 */
package com.nordenia.wlbbusinesscommon.bill.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.model.BillListModel;
import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;

import java.util.ArrayList;

/**
 * 单据列表父类：按日期查询单据（方法、单据类型由子类在 detailInit 中放入 jsonParam），
 * 每行显示标题（setItemTitle）、左列名称（setLeftList）、右列值（setRightList）和单据状态，点击调阅单据。
 */
public class BillListParentActivity extends ReportParentActivity<BillListModel, BillListModel.DetailModel> {
    //单据类型，行数据没有单据类型时用于调阅
    protected String vchtype = "";
    //行标题
    protected String itemTitle = "";

    /**
     * Hold the views found by the latest holderDeal call; viewHolderBind writes into these fields,
     * so it relies on holderDeal having run for the row it binds.
     */
    private TextView tvTitle;
    private TextView tvLeft;
    private TextView tvRight;
    private TextView tvStatus;
    private View divider;

    @Override
    protected void getPageParam() {
        // Runs first so vchtype is set before the query and detail setup.
        setVchtype();
        clearQueryType();
        queryNameByDateViewBegin = "begindate";
        queryNameByDateViewEnd = "enddate";
        // The server-driven date view flags are set only on the first call; later calls leave them
        // as they are.
        if (!initDateView) {
            needInitChooseDataViewByServer = true;
            needInitChooseDataViewParamByServer = true;
            initDateView = true;
        }
        dealQueryViewInitParam();
        initQueryViewByServer();
        initQueryViewParamByServer();
        initDetail();
    }

    /**
     * 子类设置单据类型
     */
    protected void setVchtype() {
        vchtype = "";
    }

    @Override
    protected <T> Class<T> getClassByItem() {
        return (Class<T>) BillListModel.class;
    }

    @Override
    protected void detailInit() {
        // The row layout whose ids holderDeal looks up.
        resource = R.layout.bill_list_adapter_child_item;
    }

    @Override
    protected void holderDeal(View convertView) {
        tvTitle = convertView.findViewById(R.id.bill_msg_title);
        tvLeft = convertView.findViewById(R.id.bill_msg_textleft);
        tvRight = convertView.findViewById(R.id.bill_msg_textright);
        tvStatus = convertView.findViewById(R.id.bill_msg_status);
        divider = convertView.findViewById(R.id.bill_msg_divider);
    }

    @Override
    protected <BeanT> void viewHolderBind(BeanT dataBean, int position) {
        BillListModel.DetailModel item = (BillListModel.DetailModel) dataBean;
        // Reset before the hook runs, so an override that does not assign itemTitle shows an empty
        // title instead of the previous row's.
        itemTitle = "";
        setItemTitle(item);
        tvTitle.setText(itemTitle);
        ArrayList<String> leftList = new ArrayList<>();
        ArrayList<String> rightList = new ArrayList<>();
        setLeftList(leftList, item);
        setRightList(rightList, item);
        // Lines pair up by index: left ["单号","日期"] beside right [billnumber, date]. Lists of
        // different lengths would misalign the two columns.
        tvLeft.setText(TextUtils.join("\n", leftList));
        tvRight.setText(TextUtils.join("\n", rightList));
        tvStatus.setText(item.getBillstatus());
        // Made visible on every bind, so whatever setFirstInterval does to row 0 does not stay on
        // a view later used for another row.
        divider.setVisibility(View.VISIBLE);
        if (position == 0) {
            setFirstInterval(divider);
        }
    }

    /**
     * 行标题，默认为往来单位
     */
    protected void setItemTitle(BillListModel.DetailModel item) {
        itemTitle = item.getBfullname();
    }

    /**
     * 左列名称，与 setRightList 按位置对应
     */
    protected void setLeftList(ArrayList<String> leftList, BillListModel.DetailModel item) {
        leftList.add("单号");
        leftList.add("日期");
        leftList.add("金额");
        leftList.add("经办人");
    }

    protected void setRightList(ArrayList<String> rightList, BillListModel.DetailModel item) {
        rightList.add(item.getBillnumber());
        rightList.add(item.getDate());
        // The amount is formatted by BillCommon according to the row's bill type, or the screen's
        // type when the row has none.
        rightList.add(BillCommon.getMoneyValue(mContext, item.getTotal(), getItemVchtype(item)));
        rightList.add(item.getEfullname());
    }

    /**
     * 第一行上方的间隔，子类可隐藏
     */
    protected void setFirstInterval(View firstInterval) {
    }

    private String getItemVchtype(BillListModel.DetailModel item) {
        // Example: a row with an empty vchtype on a screen whose setVchtype stored a type uses
        // that screen type; a row with its own vchtype keeps its own.
        return TextUtils.isEmpty(item.getVchtype()) ? vchtype : item.getVchtype();
    }

    @Override
    protected void onDetailItemClick(View view, int position, BillListModel.DetailModel item) {
        // Opens the bill view using the resolved type and the row's vchcode.
        BillCommon.viewBill(mContext, getItemVchtype(item), item.getVchcode(), false, null);
    }
}
