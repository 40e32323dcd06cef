/*
 * Builds a vertical stack of summary rows from an ordered map of label-to-value strings. Each row
 * shows two entries, and when the count is odd a single-entry row goes on top. initList replaces
 * the stored map and rebuilds every child, initView decides how keys split into rows, and
 * initOneView and initTwoView inflate each row and fill it, choosing quantity or total formatting
 * through isQtySum. Values containing "%" or "*", or holding a number, are reformatted; other text
 * is shown as given.
 */
package com.nordenia.wlbbusinesscommon.view.wlbrowbytopsum;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbcore.constants.ConstValue;
import com.nordenia.wlbcore.tools.DecimalUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 利用LinearLayout实现ONE-TWO Row By Row
 */
public class WLBRowByTopSum extends LinearLayout {

    private Context mContext;
    /**
     * Insertion order matters because rows are laid out in this map's key order; the row builders
     * also look up each displayed value here by key.
     */
    private LinkedHashMap<String, String> mSumList = new LinkedHashMap<>();

    public WLBRowByTopSum(Context context) {
        this(context, null);
    }

    public WLBRowByTopSum(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBRowByTopSum(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public WLBRowByTopSum(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        mContext = context;
    }

    /**
     * 初始化
     *
     * @param sumList 数据
     */
    public void initList(LinkedHashMap<String, String> sumList) {

        // The old data and old rows are both dropped first, so each call fully replaces the
        // display; a null map leaves the view empty.
        mSumList.clear();
        removeAllViews();

        if (sumList != null) {
            mSumList.putAll(sumList);
            initView();
        }
    }

    /**
     * Total 相关数据处理
     *
     * @param dataStr 要处理的数据
     * @return 处理结果
     */
    private String setTotalTextByJudge(String dataStr) {
        // The percent check runs before the number check: the last character is removed, the rest
        // is formatted as a total and "%" is appended, so "12.5%" formats "12.5". A "*" anywhere
        // swaps the whole value for the masked display constant.
        if (dataStr.contains("%")) {
            dataStr = DecimalUtils.FinanceTotalFormatZeroNoDouble(dataStr.substring(0, dataStr.length() - 1)) + "%";
        } else if (dataStr.contains("*")) {
            dataStr = ConstValue.PASWORDDISP;
        } else if (DecimalUtils.isNumber(dataStr)) {
            dataStr = DecimalUtils.FinanceTotalFormatZeroNoDouble(dataStr);
        }
        return dataStr;
    }


    /**
     * Qty 相关数据处理
     *
     * @param dataStr 要处理的数据
     * @return 处理结果
     */
    private String setQtyTextByJudge(String dataStr) {
        // Uses the same order of checks as the total formatter, but applies the DecimalUtils
        // number format meant for quantity values.
        if (dataStr.contains("%")) {
            dataStr = DecimalUtils.FinanceNumberFormatZeroNoDouble(dataStr.substring(0, dataStr.length() - 1)) + "%";
        } else if (dataStr.contains("*")) {
            dataStr = ConstValue.PASWORDDISP;
        } else if (DecimalUtils.isNumber(dataStr)) {
            dataStr = DecimalUtils.FinanceNumberFormatZeroNoDouble(dataStr);
        }
        return dataStr;
    }

    /**
     * 判断该数据项是否为数量类合计
     *
     * @param key key
     * @return 是否为数量
     */
    private boolean isQtySum(String key) {

        // A key counts as a quantity if it contains any of four string resources or starts with
        // the "数量$" prefix; every other key gets the total formatting.
        return key.contains(getResources().getString(R.string.common_qty)) ||
                key.contains(getContext().getString(R.string.qtytype)) ||
                key.startsWith("数量$") ||
                key.contains(getResources().getString(R.string.this_process)) ||
                key.contains(getResources().getString(R.string.qtynumber));
    }

    /**
     * Inflates a one-entry row for the key at position and appends it below the rows already
     * added.
     */
    private void initOneView(List<String> sumList, int position) {
        // 加载子视图
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_top_sum_one, null);

        // 获取数据
        String key = sumList.get(position);
        // 显示名称去掉“数量$”前缀
        String name = key.startsWith("数量$") ? key.replace("数量$", "") : key;

        // 显示数据项KEY
        TextView textView = (TextView) view.findViewById(R.id.text_left_name);
        // The stripped name is only for display; the original key is still used for isQtySum and
        // for the value lookup.
        textView.setText(name + ":");

        // 显示数据项Value
        textView = (TextView) view.findViewById(R.id.text_left_value);
        // 先判断是否是数量
        if (isQtySum(key)) {
            textView.setText(setQtyTextByJudge(mSumList.get(key)));
        } else {
            textView.setText(setTotalTextByJudge(mSumList.get(key)));
        }

        addView(view);
    }

    /**
     * 初始化LEFT- RIGHT数据
     *
     * @param sumList  数据集合
     * @param position 游标
     */
    private void initTwoView(List<String> sumList, int position) {
        // 加载子视图
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_top_sum_two, null);

        // 获取数据
        String key = sumList.get(position);
        // 显示名称去掉“数量$”前缀
        String name = key.startsWith("数量$") ? key.replace("数量$", "") : key;

        // 显示数据项KEY
        TextView textView = (TextView) view.findViewById(R.id.text_left_name);
        textView.setText(name + ":");
        // 显示数据项Value
        textView = (TextView) view.findViewById(R.id.text_left_value);
        // 先判断是否是数量
        if (isQtySum(key)) {
            textView.setText(setQtyTextByJudge(mSumList.get(key)));
        } else {
            textView.setText(setTotalTextByJudge(mSumList.get(key)));
        }

        // 获取数据
        key = sumList.get(position + 1);

        // 显示名称去掉“数量$”前缀
        name = key.startsWith("数量$") ? key.replace("数量$", "") : key;

        // 显示数据项KEY
        textView = (TextView) view.findViewById(R.id.text_right_name);
        // The right half uses the key at position + 1, so callers may only pass positions that
        // still have a following key in the list.
        textView.setText(name + ":");
        // 显示数据项Value
        textView = (TextView) view.findViewById(R.id.text_right_value);
        // 先判断是否是数量
        if (isQtySum(key)) {
            textView.setText(setQtyTextByJudge(mSumList.get(key)));
        } else {
            textView.setText(setTotalTextByJudge(mSumList.get(key)));
        }

        addView(view);
    }

    /**
     * 初始化操作
     */
    private void initView() {
        // Rows are stacked top to bottom and centered.
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        // 转化为LIST
        List<String> key = new ArrayList<>(mSumList.keySet());
        // 获取数据数量
        int count = key.size();
        // 检查数据个数
        if (count > 0) {
            // 获取操作次数（中间）
            int middle = count / 2;

            // 游标
            int position = 0;

            // 绘制ONE（奇数特例）
            if (count % 2 == 1) {
                // With an odd count the first key gets its own row and pairing starts at index 1,
                // so 5 keys give a single row for key 0, then the pairs (1,2) and (3,4).
                initOneView(key, 0);
                position = 1;
            }

            // 绘制TWO
            for (int index = 0; index < middle; index++) {
                // middle is count / 2, so each remaining key is placed exactly once; with 4 keys
                // the pairs start at indexes 0 and 2.
                initTwoView(key, position + index * 2);
            }
        }
    }
}
