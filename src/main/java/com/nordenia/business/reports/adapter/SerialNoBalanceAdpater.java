/*
 * Shows serial-number balance rows in a load-more list: each row shows the serial number,
 * warehouse, product name, and product code. A specification line is built by
 * BillUtils.calcPtypeAssistInfo from the standard and type fields, and the line is hidden when the
 * result is null or empty. Width limits depend only on the screen, so they are applied once when
 * the holder is created, not on every bind.
 */
package com.nordenia.business.reports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordenia.business.reports.model.SerialNoBanlanceModel;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.ScreenUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

public class SerialNoBalanceAdpater extends LeptonLoadMoreAdapter<SerialNoBanlanceModel> {
    private Context mContext;

    public SerialNoBalanceAdpater(Context context, LiteHttp lh){
        super(lh);
        mContext = context;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new SerialNoBalanceHolder(inflater.inflate(R.layout.item_serial_no_balance, parent, false));
    }

    class SerialNoBalanceHolder extends LeptonViewHolder<SerialNoBanlanceModel> {
        public View rootView;
        public EllipsizeTextView mTxtSerialNo;// 序列号
        public EllipsizeTextView mTxtKfullname;// 仓库
        public EllipsizeTextView mTxtPname;// 商品名称
        public EllipsizeTextView mTxtUserCode;//商品编号
        public EllipsizeTextView mTxtDescription;// 规格型号
        public SerialNoBalanceHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            mTxtSerialNo = (EllipsizeTextView) itemView.findViewById(R.id.txt_serial_no);
            mTxtKfullname = (EllipsizeTextView) itemView.findViewById(R.id.txt_kfullname);
            mTxtPname = (EllipsizeTextView) itemView.findViewById(R.id.txt_pname);
            mTxtDescription = (EllipsizeTextView) itemView.findViewById(R.id.txt_description);
            mTxtUserCode = (EllipsizeTextView) itemView.findViewById(R.id.item_serialno_trace_pusercode);

            // setMaxWidth takes pixels, so on a screen reported as 1080 wide, each of these two
            // fields is capped at 1080 / 2 - 20 = 520 and ellipsized beyond that.
            mTxtSerialNo.setMaxWidth(ScreenUtils.getScreenWidth(mContext) / 2 - 20);
            mTxtPname.setMaxWidth(ScreenUtils.getScreenWidth(mContext) / 2 - 20);
        }

        @Override
        protected void bindDataToViewHolder(SerialNoBanlanceModel model, int position) {
            mTxtSerialNo.setText(model.getSerialno());
            mTxtKfullname.setText(model.getKtypefullname());
            mTxtPname.setText(model.getPtypename());
            mTxtUserCode.setText(model.getUsercode());
            // The Context is passed along with the two raw fields so the helper can build the
            // combined description text.
            String desc = BillUtils.calcPtypeAssistInfo(mContext, model.getStandard(), model.get_type());

            // Both the visibility and the text are reset on every bind, so a recycled row never
            // shows a previous item's specification.
            if (StringUtils.isNullOrEmpty(desc)) {
                mTxtDescription.setVisibility(View.GONE);
            } else {
                mTxtDescription.setVisibility(View.VISIBLE);
                mTxtDescription.setText(desc);
            }
        }

    }
}
