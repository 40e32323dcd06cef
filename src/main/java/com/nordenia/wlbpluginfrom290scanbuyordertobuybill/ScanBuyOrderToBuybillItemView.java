/*
 * A read-only row that shows one ScanBuyOrderToBuybillItemModel as six labelled fields stacked
 * vertically. The layout is inflated, and every field is labelled and disabled, once at
 * construction. After that, setModel only fills in values and shows or hides the order-number
 * field. The activity's RecyclerView uses it as the view inside each row.
 */
package com.nordenia.wlbpluginfrom290scanbuyordertobuybill;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nordenia.wlbmiddleware.R;

import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.utils.StringUtils;

public class ScanBuyOrderToBuybillItemView extends LinearLayout {
    private Context mContext;
    private BaseTextEditView tv_billnumber,tv_fullname,tv_standard,tv_unitname,tv_needqty,tv_qty;
    ScanBuyOrderToBuybillItemModel model;

    /**
     * Both shorter constructors delegate to the three-argument one, so initView runs exactly once
     * whichever constructor is used.
     */
    public ScanBuyOrderToBuybillItemView(Context context) {
        this(context, null);
    }

    public ScanBuyOrderToBuybillItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanBuyOrderToBuybillItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        //设置位置为垂直
        setOrientation(VERTICAL);
        //设置布局属性
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(lp);
        // Attaching the inflated layout to this LinearLayout makes the fields its children, which
        // is why the findViewById calls below find them on this view.
        LayoutInflater.from(mContext).inflate(R.layout.layout_ptypeitem, this, true);
        tv_billnumber = findViewById(R.id.tv_billnumber);
        tv_fullname = findViewById(R.id.tv_fullname);
        tv_standard = findViewById(R.id.tv_standard);
        tv_unitname = findViewById(R.id.tv_unitname);
        tv_needqty = findViewById(R.id.tv_needqty);
        tv_qty = findViewById(R.id.tv_qty);

        tv_billnumber.setLabel("订单号");
        tv_fullname.setLabel("物料名称");
        tv_standard.setLabel("规格");
        tv_unitname.setLabel("单位");
        tv_needqty.setLabel("应收数量");
        tv_qty.setLabel("实际数量");

        tv_billnumber.setEnabled(false);
        tv_fullname.setEnabled(false);
        tv_standard.setEnabled(false);
        tv_unitname.setEnabled(false);
        tv_needqty.setEnabled(false);
        tv_qty.setEnabled(false);

        // Every field except the order number hides its divider, so only that field shows one.
        tv_fullname.setDivideVisible(false);
        tv_standard.setDivideVisible(false);
        tv_unitname.setDivideVisible(false);
        tv_needqty.setDivideVisible(false);
        tv_qty.setDivideVisible(false);
    }

    public void setModel(ScanBuyOrderToBuybillItemModel model) {
        // A null model leaves the view unchanged, so a recycled row would keep the previous line's
        // values.
        if(model != null) {
            this.model = model;
            // The order number is hidden when the flag is null, empty or "false", and any other
            // value shows it. For three lines marked true, false, true, only the first and third
            // rows show their order number.
            if (StringUtils.isNullOrEmpty(model.getShowOrder()) || model.getShowOrder().equals("false")) {
                tv_billnumber.setVisibility(GONE);
            }else {
                tv_billnumber.setVisibility(VISIBLE);
                //订单号
                tv_billnumber.setValue(model.getBillnumber());
            }
            //物料名称
            tv_fullname.setValue(model.getFullname());
            //规格
            tv_standard.setValue(model.getStandard());
            //单位
            tv_unitname.setValue(model.getUnitname());
            //应收数量
            tv_needqty.setValue(model.getNeedqty());
            //实际数量
            tv_qty.setValue(model.getQty());
        }
    }

}
