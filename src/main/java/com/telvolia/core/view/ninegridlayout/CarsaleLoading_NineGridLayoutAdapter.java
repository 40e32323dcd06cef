/*
 * Binds car sale detail records into list rows. Each row shows the car name, operator and time, an
 * optional comment, an address line and a grid of images. The base adapter, built from a LiteHttp
 * instance, gets its holders from viewHolder, and each ViewHolder fills its views in
 * bindDataToViewHolder. The context captured while holders are created is reused during binding to
 * read resources.
 */
package com.telvolia.core.view.ninegridlayout;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvolia.core.R;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;
import com.nordenia.wlbbusinesscommon.view.ninegridlayout.model.CarSaleItem;
import com.nordenia.wlbbusinesscommon.view.ninegridlayout.view.WlbNineGridLayout;

import java.util.ArrayList;
import java.util.List;

public class CarsaleLoading_NineGridLayoutAdapter extends LeptonLoadMoreAdapter<CarSaleItem.DetailBean> {

    /**
     * Taken from the parent when a holder is created; binding relies on it, and every ViewHolder
     * here comes from viewHolder.
     */
    private Context mContext;

    public CarsaleLoading_NineGridLayoutAdapter(LiteHttp liteHttp) {
        super(liteHttp);
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // attachToRoot is false, so the parent's layout params apply but attaching the row is left
        // to the list.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_carloadinglist, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends LeptonViewHolder<CarSaleItem.DetailBean> {
        View holderView;
        WlbNineGridLayout layout;
        TextView tv_comment, tv_carname, tv_address, tv_opratorAndTime;

        public ViewHolder(View view) {
            super(view);
            holderView = view;
            layout = (WlbNineGridLayout) holderView.findViewById(R.id.nineGridLayout);
            tv_carname = (TextView) holderView.findViewById(R.id.tv_carname);
            tv_opratorAndTime = (TextView) holderView.findViewById(R.id.tv_opratorAndTime);
            tv_comment = (TextView) holderView.findViewById(R.id.tv_comment);
            tv_address = (TextView) holderView.findViewById(R.id.tv_address);
        }

        @Override
        protected void bindDataToViewHolder(CarSaleItem.DetailBean detailBean, int position) {
            // Collects only the picture URLs; an empty picture array gives the grid an empty list.
            List<String> urllist = new ArrayList<>();
            for (CarSaleItem.DetailBean.PicnamesarrayBean picnamesarrayBean : detailBean.getPicnamesarray()) {
                urllist.add(picnamesarrayBean.getPicurl());
            }
            tv_carname.setText(detailBean.getKfullname());
            tv_opratorAndTime.setText(detailBean.getOperatorname() + " " + detailBean.getDatetime());

            // When there is no comment, the comment row is hidden rather than left blank.
            if (!TextUtils.isEmpty(detailBean.getComment())) {
                tv_comment.setVisibility(View.VISIBLE);
                tv_comment.setText(detailBean.getComment());
            } else {
                tv_comment.setVisibility(View.GONE);
            }

            // Each branch sets text, icon and colour together, because a recycled holder otherwise
            // keeps whatever the previous row set.
            if (TextUtils.isEmpty(detailBean.getAddress())) {
                tv_address.setText(mContext.getResources().getString(R.string.placeholder_noaddress));
                Drawable noselectedLocationDrawable = mContext.getResources().getDrawable(R.drawable.ic_location_un_selected);
                // setCompoundDrawables draws with the bounds as given, so they must be set: this
                // box is 29 by 32 px, shifted 5 px left and 2 px up.
                noselectedLocationDrawable.setBounds(new Rect(-5, -2, 24, 30));
                tv_address.setCompoundDrawables(noselectedLocationDrawable, null, null, null);
                tv_address.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            } else {
                tv_address.setText(detailBean.getAddress());
                Drawable selectedLocationDrawable = mContext.getResources().getDrawable(R.drawable.ic_location_selected);
                selectedLocationDrawable.setBounds(new Rect(-5, -2, 24, 30));
                tv_address.setCompoundDrawables(selectedLocationDrawable, null, null, null);
                tv_address.setTextColor(mContext.getResources().getColor(R.color.color_4F60CB));
            }

            layout.setUrlList(urllist);
        }
    }
}
