/*
 * Binds car-sale loading records into list rows for a load-more adapter whose base takes the
 * LiteHttp client. Each row shows the car name, operator and time, an optional comment, an address
 * line with a location icon, and a nine-image grid of the record's pictures. viewHolder inflates
 * each row and stores the parent's context in mContext, which the holder's bind step uses to look
 * up strings, drawables and colours.
 */
package com.nordenia.wlbmiddleware.ninegridlayout;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordenia.business.carsale.model.CarSaleItem;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.ninegridlayout.view.WlbNineGridLayout;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbmiddleware.view.LeptonLoadMoreAdapter;
import com.nordenia.wlbmiddleware.view.LeptonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CarsaleLoading_NineGridLayoutAdapter extends LeptonLoadMoreAdapter<CarSaleItem.DetailBean>{

    private Context mContext;

    public CarsaleLoading_NineGridLayoutAdapter(LiteHttp liteHttp){
        super(liteHttp);
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Binding reads mContext, and holders are only made here, so it is always set before any
        // row is bound.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_carloadinglist, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends LeptonViewHolder<CarSaleItem.DetailBean> {

        View holderView;
        WlbNineGridLayout layout;
        TextView tv_carname; //汽车名称
        TextView tv_opratorAndTime;
        TextView tv_comment;
        TextView tv_address;

        @Override
        protected void bindDataToViewHolder(CarSaleItem.DetailBean item, int postion) {
            // A fresh list is built on every bind, holding each picture URL in array order; an
            // empty picture array passes an empty list to the grid.
            List<String> mUrlList = new ArrayList<>();
            for (CarSaleItem.DetailBean.PicnamesarrayBean bean : item.getPicnamesarray()) {
                mUrlList.add(bean.getPicurl());
            }
            tv_carname.setText(item.getKfullname());
            tv_opratorAndTime.setText(item.getOperatorname() + " " + item.getDatetime());
            // Both branches set visibility because holders are reused, so a row without a comment
            // must hide the text left by an earlier item.
            if(!TextUtils.isEmpty(item.getComment())){
                tv_comment.setVisibility(View.VISIBLE);
                tv_comment.setText(item.getComment());
            } else {
                tv_comment.setVisibility(View.GONE);
            }
            // Each branch sets text, icon and colour so a recycled row never keeps the look of the
            // previous item's address state.
            if(TextUtils.isEmpty(item.getAddress())){
                tv_address.setText(mContext.getResources().getString(R.string.placeholder_noaddress));
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_location_un_selected);
                // setCompoundDrawables draws nothing without bounds; this Rect gives a 29 by 32
                // pixel icon (24 - -5, 30 - -2) shifted 5 left and 2 up.
                drawable.setBounds(new Rect(-5,-2,24,30));
                tv_address.setCompoundDrawables(drawable,null,null,null);
                tv_address.setTextColor(mContext.getResources().getColor(R.color.textcolor_main_gray));
            }else {
                tv_address.setText(item.getAddress());
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_location_selected);
                drawable.setBounds(new Rect(-5,-2,24,30));
                tv_address.setCompoundDrawables(drawable,null,null,null);
                tv_address.setTextColor(mContext.getResources().getColor(R.color.wlb_themecolor));

            }
            // The grid gets the URL list after the text fields are set.
            layout.setUrlList(mUrlList);
        }

        public ViewHolder(View itemView) {
            super(itemView);
            holderView = itemView;
            layout = (WlbNineGridLayout) holderView.findViewById(R.id.nineGridLayout);
            tv_carname = (TextView) holderView.findViewById(R.id.tv_carname);
            tv_opratorAndTime = (TextView) holderView.findViewById(R.id.tv_opratorAndTime);
            tv_comment = (TextView) holderView.findViewById(R.id.tv_comment);
            tv_address = (TextView) holderView.findViewById(R.id.tv_address);
        }
    }
}
