/*
 * Binds route customer rows for a load-more list whose requests go through the LiteHttp handed to
 * the base adapter. Each row shows the customer's full name and either the phone number or a
 * placeholder.
 */
package com.nordenia.wlbonline.patrolshop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewLess;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.patrolshop.model.RouteSetInfoModel;

public class RouteSetInfoAdapter extends LeptonLoadMoreAdapter<RouteSetInfoModel> {


    public RouteSetInfoAdapter(LiteHttp liteHttp) {
        super(liteHttp);
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.adapter_route_set_info, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends LeptonViewHolder<RouteSetInfoModel> {
        private WLBTextViewDark name_ctype;
        private WLBTextViewLess text_phone;


        public ViewHolder(View itemView) {
            super(itemView);
            name_ctype = (WLBTextViewDark) itemView.findViewById(R.id.name_ctype);
            text_phone = (WLBTextViewLess) itemView.findViewById(R.id.text_phone);
        }

        @Override
        protected void bindDataToViewHolder(RouteSetInfoModel data, int position) {
            name_ctype.setText(data.getCfullname());
            // An empty phone shows a fixed "customer has no contact number yet" message;
            // getTelphone must not return null, since equals is called on it.
            if (data.getTelphone().equals("")) {
                text_phone.setText("客户暂时没有联系电话");
            } else {
                text_phone.setText(data.getTelphone());
            }

        }
    }

}
