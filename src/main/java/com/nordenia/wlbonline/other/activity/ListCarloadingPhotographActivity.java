/*
 * Shows a report list of vehicle loading records, each with photos, operator, time, comment and
 * location. The parent report activity calls detailInit to choose the query method and row layout.
 * It calls holderDeal to look up a row's views and viewHolderBind to fill them from one record.
 */
package com.nordenia.wlbonline.other.activity;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbbusinesscommon.view.ninegridlayout.model.CarSaleItem;
import com.nordenia.wlbbusinesscommon.view.ninegridlayout.view.WlbNineGridLayout;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;

import java.util.ArrayList;
import java.util.List;

@BaiduStatistics(value = "装车记录")
public class ListCarloadingPhotographActivity extends ReportParentActivity<CarSaleItem,CarSaleItem.DetailBean> {

    @Override
    protected void detailInit() {
        // Sets the list query method; the row layout set below is the view that holderDeal
        // receives.
        jsonParam.put("method","getphotographdatalist");
        resource = R.layout.adapter_item_carloading_photograph;
    }

    /**
     * Row views are held in single activity fields, so each holderDeal call replaces them and
     * viewHolderBind writes to the views stored last.
     */
    View holderView;

    WlbNineGridLayout layout;

    /** 车牌号 **/
    WLBTextViewDark tv_carname;

    /** 操作员 **/
    WLBTextViewDark tv_opratorAndTime;

    WLBTextView tv_comment;

    /** 操作地址 **/
    WLBTextView tv_address;

    @Override
    protected void holderDeal(View holderView) {
        this.holderView = holderView;
        layout = holderView.findViewById(R.id.nineGridLayout);
        tv_carname = this.holderView.findViewById(R.id.tv_carname);
        tv_opratorAndTime = this.holderView.findViewById(R.id.tv_opratorAndTime);
        tv_comment = this.holderView.findViewById(R.id.tv_comment);
        tv_address = this.holderView.findViewById(R.id.tv_address);
    }


    @Override
    protected void viewHolderBind(Object model, int position) {
        // Each record's picture entries are reduced to their URLs for the nine-grid layout.
        CarSaleItem.DetailBean detailBean = (CarSaleItem.DetailBean) model;
        List<String> imgurls = new ArrayList<>();
        for (CarSaleItem.DetailBean.PicnamesarrayBean picnamesarrayBean : detailBean.getPicnamesarray()) {
            imgurls.add(picnamesarrayBean.getPicurl());
        }
        tv_carname.setText(detailBean.getKfullname());
        tv_opratorAndTime.setText(detailBean.getOperatorname() + " " + detailBean.getDatetime());
        // A null or empty comment hides the comment line instead of leaving a blank row.
        if (!TextUtils.isEmpty(detailBean.getComment())) {
            tv_comment.setVisibility(View.VISIBLE);
            tv_comment.setText(detailBean.getComment());
        } else {
            tv_comment.setVisibility(View.GONE);
        }
        // Without an address, the row shows the shared no-address text with the unselected icon in
        // grey. With an address, it shows the address with the selected icon and the other colour.
        if (TextUtils.isEmpty(detailBean.getAddress())) {
            tv_address.setText(mContext.getResources().getString(com.zalderex.R.string.common_none_address));
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_location_un_selected);
            // setCompoundDrawables uses the drawable's own bounds, so they are set first. This
            // rectangle gives a 29 by 32 pixel icon offset 5 left and 2 up.
            drawable.setBounds(new Rect(-5, -2, 24, 30));
            tv_address.setCompoundDrawables(drawable, null, null, null);
            tv_address.setTextColor(mContext.getResources().getColor(com.zalderex.R.color.color_666666));

        } else {
            tv_address.setText(detailBean.getAddress());
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_location_selected);
            drawable.setBounds(new Rect(-5, -2, 24, 30));
            tv_address.setCompoundDrawables(drawable, null, null, null);
            tv_address.setTextColor(mContext.getResources().getColor(com.zalderex.R.color.color_4F60CB));
        }
        // The nine-grid layout receives the URLs collected at the start, in the record's picture
        // order.
        layout.setUrlList(imgurls);
    }
}
