/*
 * Builds the goods header block of a bill view: initView inflates a layout, caches its child views
 * and wires three tab labels, and setData then chooses, from the bill's vchtype, which summary
 * boxes, labels, icons and tab counts to show. Each vchtype is wrapped in commas and searched in
 * comma-joined code lists, so a code only matches whole entries. setData makes three passes: the
 * first sets the summary boxes, the second the tab row, and the last can hide the top or parent
 * again. Later passes override earlier ones. Tab taps recolour the tabs and report index 0, 1 or 2
 * to the optional OnTitleChangeListner.
 */
package com.nordenia.wlbbusinesscommon.bill.adapter;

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
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;

import java.util.ArrayList;

/**
 * Pg_BillView 商品头部view
 */
public class BillViewProductHeadView extends LinearLayout {
    /**
     * Root container from the inflated layout; hidden by hideAll and, for vchtype 191, at the end
     * of setData.
     */
    private ConstraintLayout parent;
    private LinearLayout top;
    //头部试图
    private LinearLayout layout_head1;
    private LinearLayout layout_head2;

    private TextView label_head1;//头部标签1
    private TextView label_head2;//头部标签2
    private WLBTextView tv_head1;//头部View1
    private WLBTextView tv_head2;//头部View2
    private TextView layout_headtitle;//头部明细标题

    //分割线
    private View divider_line;
    private View divider_line2;
    /**
     * Row holding the three tabs; it is looked up by the id layout_title.
     */
    private LinearLayout layout_page;

    private TextView tv_tab1;
    private TextView tv_tab2;
    private TextView tv_tab3;

    private LinearLayout bottom;//底部试图
    private TextView layout_bottomtitle;//底部明细标题

    private Context mContext;

    /**
     * Optional callback told which tab was tapped; it may stay null, and every tap handler checks
     * for that.
     */
    private OnTitleChangeListner mOnTitleChangeListner;

    public OnTitleChangeListner getOnTitleChangeListner() {
        return mOnTitleChangeListner;
    }

    public void setOnTitleChangeListner(OnTitleChangeListner onTitleChangeListner) {
        mOnTitleChangeListner = onTitleChangeListner;
    }

    /**
     * Hides the second summary box and widens the first to MATCH_PARENT so it fills the row alone.
     * The cast needs layout_head1 to sit directly in a ConstraintLayout, or it throws
     * ClassCastException.
     */
    private void hideHead2() {
        layout_head2.setVisibility(GONE);
        ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) layout_head1.getLayoutParams();
        param.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        layout_head1.setLayoutParams(param);
    }

    /**
     * Mirror of hideHead2: hides the first box and lets the second fill the row.
     */
    private void hideHead1() {
        layout_head1.setVisibility(GONE);
        ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) layout_head2.getLayoutParams();
        param.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        layout_head2.setLayoutParams(param);
    }

    /**
     * Puts a 30 by 30 pixel icon to the left of the label: type 0 gives the amount icon, and any
     * other value gives the quantity icon.
     */
    private void setLabelIcon(TextView labelTextView, int type) {
        Drawable drawable = type == 0 ? getResources().getDrawable(R.drawable.icon_hjje) : getResources().getDrawable(R.drawable.icon_hjsl);
        drawable.setBounds(0, 0, 30, 30);
//调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        labelTextView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Hides the parent, the top block, both summary boxes, the tab row and this view itself, so
     * nothing of the header takes space.
     */
    private void hideAll() {
        parent.setVisibility(GONE);
        top.setVisibility(GONE);
        layout_head1.setVisibility(GONE);
        layout_head2.setVisibility(GONE);
        layout_page.setVisibility(GONE);
        setVisibility(GONE);
    }

    /**
     * The three lists are only read for their size, which fills the tab captions, and only for
     * vchtype salebarter, 171, 172, 174 and 16; for those codes they must be non-null. Only top,
     * bottom and the two dividers are reset at the start, so other visibility changes from an
     * earlier call stay in place.
     */
    public void setData(BillNdxModel billNdxModel, ArrayList firstAdapterList, ArrayList secondAdapterList, ArrayList thirdAdapterList) {
        String sPtypeHideHead = billNdxModel.getPtypeHideHead();
        // getPtypeHideHead must not return null, as equals is called on it; the string true hides
        // everything and skips all later steps.
        if (sPtypeHideHead.equals("true")) {
            hideAll();
            return;
        }
        String vchtype = billNdxModel.getVchtype();
        // Wrapping in commas makes contains match whole codes: vchtype 7 gives ,7, which is not
        // found in ,77, because the character after ,7 there is 7, not a comma.
        String vchtype_ = "," + vchtype + ",";
        //初始化head试图
        top.setVisibility(VISIBLE);
        bottom.setVisibility(GONE);
        divider_line.setVisibility(VISIBLE);
        divider_line2.setVisibility(GONE);
        //头部试图
        if (",77,37,93,36,2,3,".contains(vchtype_)) {
            top.setVisibility(GONE);
            bottom.setVisibility(VISIBLE);
            divider_line.setVisibility(GONE);
            divider_line2.setVisibility(VISIBLE);
            layout_bottomtitle.setText("明细");
            label_head2.setText("金额合计");
            setLabelIcon(label_head2, 0);
            tv_head2.setText(BillCommon.getMoneyValue(mContext, billNdxModel.getBilltotal(), vchtype));
            hideHead1();
        } else if (",4,66,".contains(vchtype_)) {
            top.setVisibility(GONE);
            bottom.setVisibility(VISIBLE);
            divider_line.setVisibility(GONE);
            divider_line2.setVisibility(VISIBLE);
            label_head1.setText(vchtype.equals("4") ? "收款金额" : "付款金额");
            setLabelIcon(label_head1, 0);
            label_head2.setText("本次核销");
            setLabelIcon(label_head2, 0);
            tv_head1.setText(BillCommon.getMoneyValue(this.mContext, billNdxModel.getBilltotal(), vchtype));
            tv_head2.setText(BillCommon.getMoneyValue(this.mContext, billNdxModel.getSettletotal(), vchtype));
        } else if (",21,2340101,2340102,46,47,48,171,49,".contains(vchtype_)) {
            label_head1.setText(vchtype.equals("171") ? "生产数量" : "数量合计");
            tv_head1.setText(billNdxModel.getBillqty());
            setLabelIcon(label_head1, 1);
            hideHead2();
        } else if (vchtype.equals("190")) {
            label_head1.setText("派工数量");
            // Quantity and unit name are joined with no space, so billqty 5 and unit name box give
            // 5box.
            tv_head1.setText(billNdxModel.getBillqty() + billNdxModel.getUnitname());
            setLabelIcon(label_head1, 1);
            hideHead2();
            layout_headtitle.setText("明细");
        } else if (vchtype.equals("148")) {
            layout_head1.setVisibility(GONE);
            layout_head2.setVisibility(GONE);
            layout_headtitle.setText("审核人");
        } else if (",16,".contains(vchtype_)) {
            layout_head1.setVisibility(GONE);
            layout_head2.setVisibility(GONE);
        } else if (",144,145,".contains(vchtype_)) {
            hideAll();
        } else {
            // Fallback for every other code. Vchtype 172 fills both boxes from the sub-part totals
            // and keeps the first label from the layout. For other codes: total 12.5 with qty 3
            // shows both boxes; total 12.5 with an empty qty shows the amount only; qty 3 with an
            // empty total or exactly 0 shows the quantity only; total 0 with an empty qty hides
            // both boxes. Only the exact string 0 counts as zero, so 0.00 still takes the amount
            // branch.
            if (vchtype.equals("172")) {
                tv_head1.setText(BillCommon.getMoneyValue(this.mContext, billNdxModel.getSubpartbilltotal(), vchtype));
                label_head2.setText("领料数量");
                tv_head2.setText(billNdxModel.getSubpartbillqty());
            } else if (!TextUtils.isEmpty(billNdxModel.getBilltotal()) && !TextUtils.isEmpty(billNdxModel.getBillqty())) {
                tv_head1.setText(BillCommon.getMoneyValue(this.mContext, billNdxModel.getBilltotal(), vchtype));
                tv_head2.setText(billNdxModel.getBillqty());
            } else if (!TextUtils.isEmpty(billNdxModel.getBilltotal()) && !billNdxModel.getBilltotal().equals("0") && TextUtils.isEmpty(billNdxModel.getBillqty())) {
                label_head1.setText("金额合计");
                tv_head1.setText(BillCommon.getMoneyValue(this.mContext, billNdxModel.getBilltotal(), vchtype));
                hideHead2();
            } else if (!TextUtils.isEmpty(billNdxModel.getBillqty()) && (TextUtils.isEmpty(billNdxModel.getBilltotal()) || billNdxModel.getBilltotal().equals("0"))) {
                label_head1.setText("数量合计");
                tv_head1.setText(billNdxModel.getBillqty());
                setLabelIcon(label_head1, 1);
                hideHead2();
            } else {
                layout_head1.setVisibility(GONE);
                layout_head2.setVisibility(GONE);
            }
        }

        //头部明细商品标题
        if (billNdxModel.getVchtype().equals("salebarter")) {
            tv_tab3.setVisibility(GONE);
            layout_page.setVisibility(VISIBLE);
            tv_tab1.setText("换入商品(" + firstAdapterList.size() + ")");
            tv_tab2.setText("换出商品(" + secondAdapterList.size() + ")");
        } else if (billNdxModel.getVchtype().equals("171")) {
            layout_page.setVisibility(VISIBLE);
            tv_tab1.setText("商品明细(" + firstAdapterList.size() + ")");
            tv_tab2.setText("领用明细(" + secondAdapterList.size() + ")");
            // The third tab is only filled when that list has items; this method never makes it
            // visible, so its shown state comes from the layout or an earlier call.
            if (thirdAdapterList.size() > 0) {
                tv_tab3.setText("工序明细(" + thirdAdapterList.size() + ")");
            } else {
                tv_tab3.setVisibility(GONE);
            }
        } else if (billNdxModel.getVchtype().equals("172")) {
            tv_tab3.setVisibility(GONE);
            layout_page.setVisibility(VISIBLE);
            // With no goods lines, the first tab is hidden and the second is coloured as selected;
            // the listener is not called.
            if (firstAdapterList.size() > 0) {
                tv_tab1.setText("商品明细(" + firstAdapterList.size() + ")");
            } else {
                tv_tab1.setVisibility(GONE);
                tv_tab2.setTextColor(mContext.getResources().getColor(R.color.color_4F60CB));
            }
            tv_tab2.setText("领用明细(" + secondAdapterList.size() + ")");
        } else if (billNdxModel.getVchtype().equals("174")) {
            layout_head1.setVisibility(GONE);
            layout_head2.setVisibility(GONE);
            tv_tab3.setVisibility(GONE);
            layout_page.setVisibility(VISIBLE);
            tv_tab1.setText("验收明细" + "(" + firstAdapterList.size() + ")");
            tv_tab2.setText("使用明细" + "(" + secondAdapterList.size() + ")");
        } else if (",16,".contains(vchtype_)) {
            tv_tab3.setVisibility(GONE);
            layout_page.setVisibility(VISIBLE);
            tv_tab1.setText("商品明细" + "(" + firstAdapterList.size() + ")");
            tv_tab2.setText("商品明细" + "(" + secondAdapterList.size() + ")");
        } else {
            layout_page.setVisibility(GONE);
        }

        //头部隐藏
        if (",171,172,174,".contains(vchtype_)) {
            top.setVisibility(GONE);
        } else if (",191,".equals(vchtype_)) {
            parent.setVisibility(GONE);
        }
    }


    /**
     * Both shorter constructors chain to the three-argument one, so initView runs once per
     * instance.
     */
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
        setOrientation(LinearLayout.VERTICAL);
        // A parent that adds this view with its own LayoutParams replaces these.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // attachToRoot true puts the inflated layout inside this LinearLayout, so the findViewById
        // calls below search that tree.
        LayoutInflater.from(mContext).inflate(R.layout.billview_producthead, this, true);
        parent = findViewById(R.id.parent);
        top = findViewById(R.id.top);
        bottom = findViewById(R.id.bottom);
        layout_headtitle = findViewById(R.id.layout_headtitle);
        layout_page = findViewById(R.id.layout_title);

        layout_head1 = findViewById(R.id.layout_head1);
        layout_head2 = findViewById(R.id.layout_head2);
        label_head1 = findViewById(R.id.label_head1);
        label_head2 = findViewById(R.id.label_head2);
        tv_head1 = findViewById(R.id.tv_head1);
        // Both value views get white text at size 18, set here in code.
        tv_head1.setTextColor(mContext.getResources().getColor(R.color.white));
        tv_head1.setTextSize(18);

        tv_head2 = findViewById(R.id.tv_head2);
        tv_head2.setTextColor(mContext.getResources().getColor(R.color.white));
        tv_head2.setTextSize(18);

        tv_tab1 = findViewById(R.id.tv_tab1);
        tv_tab2 = findViewById(R.id.tv_tab2);
        tv_tab3 = findViewById(R.id.tv_tab3);
        divider_line = findViewById(R.id.divider_line);
        divider_line2 = findViewById(R.id.divider_line2);
        layout_bottomtitle = findViewById(R.id.layout_bottomtitle);

        // Each tab handler highlights its own tab, greys the other two and, if a listener is set,
        // reports its index: 0 here, 1 and 2 below.
        tv_tab1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                tv_tab1.setTextColor(mContext.getResources().getColor(R.color.color_4F60CB));
                tv_tab2.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                tv_tab3.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                if (null != mOnTitleChangeListner)
                    mOnTitleChangeListner.onTitleChange(0);
            }
        });

        tv_tab2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                tv_tab1.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                tv_tab2.setTextColor(mContext.getResources().getColor(R.color.color_4F60CB));
                tv_tab3.setTextColor(mContext.getResources().getColor(R.color.color_666666));

                if (null != mOnTitleChangeListner)
                    mOnTitleChangeListner.onTitleChange(1);
            }
        });

        tv_tab3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                tv_tab1.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                tv_tab2.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                tv_tab3.setTextColor(mContext.getResources().getColor(R.color.color_4F60CB));

                if (null != mOnTitleChangeListner)
                    mOnTitleChangeListner.onTitleChange(2);
            }
        });
    }

    /**
     * Receives the tapped tab index: 0, 1 or 2, as sent by the three click handlers.
     */
    public interface OnTitleChangeListner {
        void onTitleChange(int index);
    }
}
