/*
 * Header above a bill's product list, with a totals row for amount and quantity and optional in
 * and out tabs for exchange bills. initView inflates the layout and wires the tabs. A click
 * colours the clicked tab with the highlight colour and the other gray, then reports 0 for in or 1
 * for out to the listener. setModel either hides everything when getPtypeHideHead is "true", or
 * picks one of four totals layouts and sets tab visibility and counts from the two product lists.
 */
package com.nordenia.wlbbusinesscommon.billview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;

public class BillViewProductHeadView extends LinearLayout {

    private Context mContext;
    private LinearLayout top;
    private TextView tv_total;//合计金额
    private TextView tv_qty;//合计数量
    private LinearLayout layout_title;
    private TextView tv_in;//换入商品，点击回调0
    private TextView tv_out;//换出商品，点击回调1
    private LinearLayout layout_qty;
    private LinearLayout layout_total;
    private TextView label_qty;//合计
    private ConstraintLayout parent;

    public OnTitleChangeListner getOnTitleChangeListner() {
        return mOnTitleChangeListner;
    }

    public void setOnTitleChangeListner(OnTitleChangeListner onTitleChangeListner) {
        mOnTitleChangeListner = onTitleChangeListner;
    }

    /**
     * May be null. Clicks then only change the tab colours.
     */
    private OnTitleChangeListner mOnTitleChangeListner;

    public BillViewProductHeadView(Context context) {
        this(context, null);
    }

    public BillViewProductHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillViewProductHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(mContext).inflate(R.layout.billview_producthead_view,this,true);
        parent = findViewById(R.id.parent);
        top = findViewById(R.id.top);
        tv_total = findViewById(R.id.tv_total);
        tv_qty = findViewById(R.id.tv_qty);
        layout_title = findViewById(R.id.layout_title);
        tv_in = findViewById(R.id.tv_in);
        tv_out = findViewById(R.id.tv_out);
        layout_qty = findViewById(R.id.layout_qty);
        layout_total = findViewById(R.id.layout_total);
        label_qty = findViewById(R.id.label_qty);
        // The tabs keep no selected state, so clicking an already highlighted tab still fires the
        // callback again.
        tv_in.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_in.setTextColor(mContext.getResources().getColor(R.color.color_4F60CB));
                tv_out.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                if (mOnTitleChangeListner != null) {
                    mOnTitleChangeListner.onTitleChange(0);
                }
            }
        });
        tv_out.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_out.setTextColor(mContext.getResources().getColor(R.color.color_4F60CB));
                tv_in.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                if (mOnTitleChangeListner != null) {
                    mOnTitleChangeListner.onTitleChange(1);
                }
            }
        });
    }

    // 隐藏合计金额栏，数量栏扩展到整行
    private void hidetotalView() {
        layout_total.setVisibility(GONE);
        // The cast requires layout_qty to be a direct child of a ConstraintLayout in the inflated
        // layout. Making it MATCH_PARENT lets the quantity cell fill the row that the hidden
        // amount cell left.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) layout_qty.getLayoutParams();
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layout_qty.setLayoutParams(layoutParams);
    }

    /**
     * Masks the amount behind the passworddisp string when the bill-type permission check fails,
     * the same rule the product detail view uses.
     */
    protected String getMoneyValue(String value, String billTypeId) {
        if (!RecheckMenuJur.getMoneyBillModifyJur(billTypeId)) {
            return mContext.getResources().getString(R.string.symbol_money) + mContext.getResources().getString(R.string.passworddisp);
        } else {
            return mContext.getResources().getString(R.string.symbol_money) + value;
        }
    }

    public void setModel(BillViewShowModel model) {
        //產品頭
        if (model.getPtypeHideHead().equals("true")) {
            parent.setVisibility(GONE);
            top.setVisibility(GONE);
            layout_total.setVisibility(GONE);
            layout_qty.setVisibility(GONE);
            layout_title.setVisibility(GONE);
            this.setVisibility(GONE);
        } else {
            // There are four cases. With both values, each gets its own cell. With the total only,
            // the quantity cell is relabelled 合计金额 and shows the money. With the quantity only,
            // the quantity cell widens to the full row. With neither, both cells are hidden.
            if (!TextUtils.isEmpty(model.getBilltotal()) && !TextUtils.isEmpty(model.getBillqty())) {
                tv_total.setText(getMoneyValue(model.getBilltotal(), model.getBilltype()));
                tv_qty.setText(model.getBillqty());
            } else if (!TextUtils.isEmpty(model.getBilltotal()) && TextUtils.isEmpty(model.getBillqty())) {
                hidetotalView();
                label_qty.setText("合计金额");
                tv_qty.setText(getMoneyValue(model.getBilltotal(), model.getBilltype()));
                Drawable drawable = getResources().getDrawable(R.drawable.icon_hjje);
                // setCompoundDrawables draws with the bounds the drawable already has, so the icon
                // needs these 30×30 pixel bounds to appear.
                drawable.setBounds(0, 0, 30, 30);
                label_qty.setCompoundDrawables(drawable, null, null, null);
            } else if (!TextUtils.isEmpty(model.getBillqty()) && TextUtils.isEmpty(model.getBilltotal())) {
                tv_qty.setText(model.getBillqty());
                hidetotalView();
            } else {
                hidetotalView();
                layout_qty.setVisibility(GONE);
            }

            //头部
            if (model.getPtypesOut() != null && model.getPtypesOut().size() > 0) {
                layout_title.setVisibility(VISIBLE);
                tv_in.setText("换入商品(" + model.getPtypes().size() + ")");
                tv_out.setText("换出商品(" + model.getPtypesOut().size() + ")");
            } else if (model.getPtypesOut() == null) {
                layout_title.setVisibility(GONE);
            } else {
                layout_title.setVisibility(VISIBLE);
                if (model.getPtypesOut() == null || model.getPtypesOut().size() == 0) {
                    tv_out.setText("换出商品(0)");
                } else {
                    tv_out.setText("换出商品(" + model.getPtypesOut().size() + ")");
                }

                if (model.getPtypes() == null || model.getPtypes().size() == 0) {
                    tv_in.setText("换入商品(0)");
                } else {
                    tv_in.setText("换入商品(" + model.getPtypes().size() + ")");
                }
            }
        }
    }

    /**
     * The callback's type is 0 for the in tab and 1 for the out tab.
     */
    public interface OnTitleChangeListner {
        void onTitleChange(int type);
    }
}
