/*
 * Shows a selectable list of records, each row with a full name, a distance, an address line with
 * a location icon, and a checkbox. The checkbox state is kept on each row's model object, not in
 * the view, so a recycled row shows the state of the item it is bound to. An optional outside
 * listener hears each toggle after the model has been updated.
 */
package com.nordenia.wlbonline.baseinfo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.WLBCheckBox;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewLess;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.baseinfo.model.ListBaseCtypeMultiSelModel;

public class ListBaseCtypeMultiSelAdapter extends LeptonLoadMoreAdapter<ListBaseCtypeMultiSelModel.DetailModel> {

    /**
     * Optional outside listener. It stays null until setOnCheckedChangeListener is called, and
     * rows check for null before forwarding to it.
     */
    private CompoundButton.OnCheckedChangeListener mListener;


    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * The LiteHttp instance is only handed on to the load-more base class.
     */
    public ListBaseCtypeMultiSelAdapter(LiteHttp liteHttp) {
        super(liteHttp);
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.adapter_list_basectype_multiselect, parent, false);
        return new ViewHolder(view);
    }

    private class ViewHolder extends LeptonViewHolder<ListBaseCtypeMultiSelModel.DetailModel> {

        private WLBTextViewDark tvCFullName;
        private WLBTextViewDark tvDistance;
        private WLBTextViewLess tvAddress;
        private WLBCheckBox checkBox_Ctype;
        private ImageView img_location;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCFullName = itemView.findViewById(R.id.tvCFullName);
            tvDistance = itemView.findViewById(R.id.tvDistance);
            tvAddress = itemView.findViewById(R.id.tvAddress);
            checkBox_Ctype = itemView.findViewById(R.id.checkBox_Ctype);
            img_location = itemView.findViewById(R.id.img_location);
        }

        @Override
        protected void bindDataToViewHolder(ListBaseCtypeMultiSelModel.DetailModel detailModel, int position) {
            // The listener is replaced on every bind and before setChecked runs, so a callback
            // fired while restoring the state writes into this row's model and not into the item
            // the recycled view held before. setChecked only fires when the state actually
            // changes, so mListener can also get a call during binding.
            checkBox_Ctype.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    detailModel.setCheck(b);
                    if (mListener != null) {
                        mListener.onCheckedChanged(compoundButton, b);
                    }
                }
            });
            checkBox_Ctype.setChecked(detailModel.isCheck());
            tvCFullName.setText(detailModel.getFullname());
            tvDistance.setText(detailModel.getDistance());
            // A null or empty address switches both the icon and the text: the unselected icon
            // with the shared no-address string. Otherwise the row gets the selected icon and the
            // address itself.
            if (StringUtils.isNullOrEmpty(detailModel.getAddress())) {
                img_location.setBackgroundResource(com.zalderex.R.mipmap.icon_location_un_selected);
                tvAddress.setText(com.zalderex.R.string.common_none_address);
            } else {
                img_location.setBackgroundResource(com.zalderex.R.mipmap.icon_location_selected);
                tvAddress.setText(detailModel.getAddress());
            }
        }
    }

}
