/*
 * Shows a list of accessory equipment rows, each with four text fields taken from an
 * AccessoryEquipmentModel.DetailBean. The LeptonLoadMoreAdapter parent, built from the given
 * LiteHttp, calls viewHolder to create each row. The row holder finds its views once in its
 * constructor, and bindDataToViewHolder fills them for each item it is handed.
 */
package com.nordenia.wlbonline.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.other.model.AccessoryEquipmentModel;

public class AccessoryEquipmentAdapter extends LeptonLoadMoreAdapter<AccessoryEquipmentModel.DetailBean> {
    private Context mContext;

    /**
     * The liteHttp instance is passed unchanged to the parent constructor, and the context is only
     * stored.
     */
    public AccessoryEquipmentAdapter(Context mContext, LiteHttp liteHttp) {
        super(liteHttp);
        this.mContext = mContext;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the list attach the row itself; viewType is
        // ignored, so every row uses the same layout.
        View view = inflater.inflate(R.layout.adapter_accessoryequipment, parent, false);
        return new AccessoryEquipmentViewHolder(view);
    }

    private class AccessoryEquipmentViewHolder extends LeptonViewHolder<AccessoryEquipmentModel.DetailBean> {
        private WLBTextViewParent txt_equipmentfullname;
        private WLBTextViewParent txt_equipmentstandandtype;
        private WLBTextViewParent txt_equipmentqty;
        private WLBTextViewParent txt_equipmentunit;

        /**
         * Looks up the four text views once, so binding, which runs again each time the row is
         * reused, does no findViewById calls.
         */
        public AccessoryEquipmentViewHolder(View itemView) {
            super(itemView);
            txt_equipmentfullname = itemView.findViewById(R.id.txt_equipmentfullname);
            txt_equipmentstandandtype = itemView.findViewById(R.id.txt_equipmentstandandtype);
            txt_equipmentqty = itemView.findViewById(R.id.txt_equipmentqty);
            txt_equipmentunit = itemView.findViewById(R.id.txt_equipmentunit);
        }

        @Override
        protected void bindDataToViewHolder(AccessoryEquipmentModel.DetailBean detailBean, int postion) {
            // Each getter's value is written as it is, with no formatting or fallback, so the
            // quantity and unit show exactly what the model returns.
            txt_equipmentfullname.setText(detailBean.getEquipmentfullname());
            txt_equipmentstandandtype.setText(detailBean.getEquipmentstandandtype());
            txt_equipmentqty.setText(detailBean.getEquipmentqty());
            txt_equipmentunit.setText(detailBean.getEquipmentunit());
        }
    }
}
