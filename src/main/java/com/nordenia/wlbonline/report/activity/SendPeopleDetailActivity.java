/*
 * Lists rows of a work-dispatch detail report. detailInit adds a description, the combined return
 * type and the row layout to the request; holderDeal caches each text view of a row, and
 * viewHolderBind fills those views from a DetailBean. onDestroy drops the context and view
 * references before the parent's teardown.
 */
package com.nordenia.wlbonline.report.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.SendPeopleDetailModel;

/**
 * 派工明细表
 */
@BaiduStatistics("派工明细表")
public class SendPeopleDetailActivity extends ReportParentActivity<SendPeopleDetailModel, SendPeopleDetailModel.DetailBean> {
    private TextView textPosition;
    private TextView textBillInfo;
    private TextView textFullName;
    private TextView textUserCode;
    private TextView textGXFullName;
    private TextView textGZFullName;
    private TextView textNextGXFullName;
    private TextView textQty;
    private TextView textComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is set after the parent's onCreate has run and cleared again in onDestroy.
        mContext = this;
    }

    @Override
    protected void detailInit() {
        // Keeps whatever the parent puts in jsonParam and only adds the description and return
        // type.
        super.detailInit();
        jsonParam.put("discribe", "派工明细表");
        jsonParam.put("returntype", "jsonobjectandjsonarray");
        resource = R.layout.adapter_send_people_detail;
    }

    @Override
    protected void holderDeal(View item) {
        super.holderDeal(item);
        textPosition = item.findViewById(R.id.textPosition);
        textBillInfo = item.findViewById(R.id.textBillInfo);
        textFullName = item.findViewById(R.id.textFullName);
        textUserCode = item.findViewById(R.id.textUserCode);
        textGXFullName = item.findViewById(R.id.textGXFullName);
        textGZFullName = item.findViewById(R.id.textGZFullName);
        textNextGXFullName = item.findViewById(R.id.textNextGXFullName);
        textQty = item.findViewById(R.id.textQty);
        textComment = item.findViewById(R.id.textComment);
    }


    @Override
    protected <BeanT> void viewHolderBind(BeanT data, int resIndex) {
        super.viewHolderBind(data, resIndex);
        SendPeopleDetailModel.DetailBean model = (SendPeopleDetailModel.DetailBean) data;
        textPosition.setText(model.RowNum);
        // Bill number and date share one line, separated by four spaces; String.format prints
        // "null" for any missing field.
        textBillInfo.setText(String.format("%s    %s", model.SCPGNumber, model.Date));
        textFullName.setText(model.FullName);
        // Code, standard and type are joined with single spaces, so an empty standard leaves a
        // double space.
        textUserCode.setText(String.format("%s %s %s", model.UserCode, model.Standard, model.Type));
        textGXFullName.setText(model.GXFullName);
        textGZFullName.setText(model.GZFullName);
        textNextGXFullName.setText(model.NextGXFullName);
        textQty.setText(model.Qty);
        textComment.setText(model.Comment);

    }

    @Override
    protected void onDestroy() {
        // All cached views and the context are nulled before the parent's onDestroy.
        mContext = null;
        textPosition = null;
        textBillInfo = null;
        textFullName = null;
        textUserCode = null;
        textGXFullName = null;
        textGZFullName = null;
        textNextGXFullName = null;
        textQty = null;
        textComment = null;
        super.onDestroy();
    }
}
