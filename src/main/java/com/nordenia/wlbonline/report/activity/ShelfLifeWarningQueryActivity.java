/*
 * Lists shelf-life warning rows, each showing a row number and up to 15 label/value pairs taken
 * from the row's alldata entries. holderDeal collects the 15 label views and the 15 value views
 * into two index-aligned lists, refilled from whichever view it was last given. viewHolderBind
 * fills the slots in order. Entries named by four fixed keys are always shown, other entries only
 * when their value is non-empty, and unused slots are hidden.
 */
package com.nordenia.wlbonline.report.activity;

import android.view.View;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.ShelfLifeWarningQueryModel;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 保质期预警查询
 */
@BaiduStatistics("保质期预警查询")
public class ShelfLifeWarningQueryActivity extends ReportParentActivity<ShelfLifeWarningQueryModel, ShelfLifeWarningQueryModel.DetailBean> {

    private ArrayList<TextView> labels;
    private ArrayList<TextView> values;
    private TextView mtextNumber;

    @Override
    protected void detailInit() {
        jsonParam.put("discribe", "保质期预警查询");
        // Sets the query description and return type. resource is the row layout whose views
        // holderDeal looks up.
        jsonParam.put("returntype", "jsonobjectandjsonarray");
        resource = R.layout.activity_shelflife_warning;
    }

    @Override
    protected void holderDeal(View view) {
        int[] labelIds = {
                R.id.label1, R.id.label2, R.id.label3, R.id.label4, R.id.label5,
                R.id.label6, R.id.label7, R.id.label8, R.id.label9, R.id.label10,
                R.id.label11, R.id.label12, R.id.label13, R.id.label14, R.id.label15
        };

        // Each call clears and refills the list, so it always refers to the views of the last view
        // passed. labels.get(i) pairs with values.get(i).
        if (labels != null) {
            labels.clear();
        }
        for (int labelId : labelIds) {
            if (labels == null) {
                labels = new ArrayList<>();
            }
            labels.add((TextView) view.findViewById(labelId));
        }
        int[] valueIds = {
                R.id.value1, R.id.value2, R.id.value3, R.id.value4, R.id.value5,
                R.id.value6, R.id.value7, R.id.value8, R.id.value9, R.id.value10,
                R.id.value11, R.id.value12, R.id.value13, R.id.value14, R.id.value15
        };
        if (values != null) {
            values.clear();
        }
        for (int valueId : valueIds) {
            if (values == null) {
                values = new ArrayList<>();
            }
            values.add((TextView) view.findViewById(valueId));
        }
        mtextNumber = (TextView) view.findViewById(R.id.textNumber);

    }

    @Override
    protected void viewHolderBind(Object demo, int position) {
        ShelfLifeWarningQueryModel.DetailBean demo_item = (ShelfLifeWarningQueryModel.DetailBean) demo;
        mtextNumber.setText(demo_item.getRownum());

        ArrayList<ShelfLifeWarningQueryModel.Item> alldata = demo_item.getAlldata();
        // Entries whose text matches one of these keys are shown even when their value is empty.
        String[] alwaysShowKeys = {"商品编号", "商品名称", "剩余到期天", "数量"};

        int labelIndex = 0;

        for (int i = 0; i < alldata.size(); i++) {
            ShelfLifeWarningQueryModel.Item item = alldata.get(i);
            // 检查该条目的text是否在alwaysShowKeys列表中
            if (!Arrays.asList(alwaysShowKeys).contains(item.getText())) {
                // 如果不在列表中，则检查值是否为空
                if (item.getValue().isEmpty()) {
                    continue;
                }
            }

            // Entries beyond the 15 slots are dropped; with 18 qualifying entries, the first 15
            // are shown.
            if (labelIndex >= labels.size()) {
                break;
            }
            // 更新标签和值
            labels.get(labelIndex).setText(item.getText() + ":");
            labels.get(labelIndex).setVisibility(View.VISIBLE);
            values.get(labelIndex).setText(item.getValue());
            values.get(labelIndex).setVisibility(View.VISIBLE);
            labelIndex++;
        }

        // 隐藏剩余的空标签和值
        for (int i = labelIndex; i < labels.size(); i++) {
            labels.get(i).setVisibility(View.GONE);
            values.get(i).setVisibility(View.GONE);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        resource = 0;
        if(labels != null) {
            for (TextView labelView : labels) {
            }
        }
        if(values!=null){
            for (TextView valueView : values) {
            }
        }
        labels = null;
        values = null;
    }

}
