/*
 * Shows a paged report list of photo records. detailInit names the server method and the row
 * layout, holderDeal looks up a row's views into the activity fields, and viewHolderBind casts
 * each item to DetailBean and fills those same fields. A row's views must therefore be looked up
 * before that row is bound. Photo URLs go to a nine-grid layout, and the address line switches
 * text, icon and colour on whether an address is present.
 */
package com.nordenia.wlbonline.patrolshop.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbbusinesscommon.view.ninegridlayout.view.WlbNineGridLayout;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewLess;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.patrolshop.model.PhotoManagementListModel;

import java.util.ArrayList;
import java.util.List;

@BaiduStatistics("拍照记录")
public class ListPhotoManageActivity extends ReportParentActivity<PhotoManagementListModel, PhotoManagementListModel.DetailBean> {

    /**
     * These fields are shared by all rows: each call to holderDeal overwrites them with the views
     * of the row passed in, and viewHolderBind writes into whatever they hold at that time.
     */
    WlbNineGridLayout layout;
    WLBTextViewDark tv_name;//名字
    WLBTextViewDark tv_type;//类型
    WLBTextViewDark tv_customer;//客户
    WLBTextViewLess tv_comment;//备注
    WLBTextViewParent tv_address;//地址
    WLBTextViewLess tv_time;//时间

    public static void startActivity(Activity mContext) {
        Intent intent = new Intent(mContext, ListPhotoManageActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void detailInit() {
        // The request method name travels in jsonParam, and resource is the layout each row is
        // built from.
        jsonParam.put("method", "patrolshopvisittaskgetphotolist");
        resource = R.layout.adapter_list_item_photomanagement;
    }

    @Override
    protected void holderDeal(View view) {
        layout = view.findViewById(R.id.nineGridLayout);
        tv_name = view.findViewById(com.zalderex.R.id.tv_name);
        tv_type = view.findViewById(R.id.tv_type);
        tv_customer = view.findViewById(R.id.tv_customer);
        tv_comment = view.findViewById(R.id.tv_comment);
        tv_address = view.findViewById(R.id.tv_address);
        tv_time = view.findViewById(R.id.tv_time);
    }

    @Override
    protected void viewHolderBind(Object data, int position) {
        PhotoManagementListModel.DetailBean d = (PhotoManagementListModel.DetailBean) data;
        // Picture URLs keep the order of picnamesarray, so an empty array gives an empty list and
        // an empty grid.
        List<String> urls = new ArrayList<>();
        for (PhotoManagementListModel.DetailBean.PicnamesarrayBean bean : d.getPicnamesarray()) {
            urls.add(bean.getPicurl());
        }
        tv_name.setText(d.getOperatorname());
        tv_type.setText(d.getPhotographtypename());
        tv_customer.setText(d.getCfullname());
        tv_comment.setText(d.getComment());
        // A null or empty comment hides the comment line instead of leaving a blank gap.
        tv_comment.setVisibility(!StringUtils.isNullOrEmpty(d.getComment()) ? View.VISIBLE : View.GONE);
        // Each branch sets text, icon and colour together, so a view bound earlier with the other
        // case keeps nothing from it.
        if (StringUtils.isNullOrEmpty(d.getAddress())) {
            tv_address.setText(mContext.getResources().getString(com.zalderex.R.string.common_none_address));
            Drawable drawable = mContext.getResources().getDrawable(com.zalderex.R.mipmap.icon_location_un_selected);
            // setCompoundDrawables draws with the bounds already on the drawable, so they are set
            // first. This rect makes the icon 29 wide and 30 tall, starting 5 pixels before the
            // text's start edge.
            Rect bounds = new Rect(-5, 0, 24, 30);//分别表示：左 上 右 下
            drawable.setBounds(bounds);
            tv_address.setCompoundDrawables(drawable, null, null, null);
            tv_address.setTextColor(mContext.getResources().getColor(com.zalderex.R.color.color_666666));
        } else {
            tv_address.setText(d.getAddress());
            Drawable drawable = mContext.getResources().getDrawable(com.zalderex.R.mipmap.icon_location_selected);
            Rect bounds = new Rect(-5, 0, 24, 30);//分别表示：左 上 右 下
            drawable.setBounds(bounds);
            tv_address.setCompoundDrawables(drawable, null, null, null);
            tv_address.setTextColor(mContext.getResources().getColor(com.zalderex.R.color.color_4F60CB));
        }
        tv_time.setText(d.getDatetime());
        layout.setUrlList(urls);
    }
}
