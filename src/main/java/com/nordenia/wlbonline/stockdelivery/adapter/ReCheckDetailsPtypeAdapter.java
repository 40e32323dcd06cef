/*
 * Lists the goods lines under one recheck detail, each with its name, a total quantity string, a
 * breakdown by base and two auxiliary units, and a serial-number button. The parent detail bean
 * passed at construction is shared by all rows and decides for every row whether the serial-number
 * button is shown. Quantities are formatted with DecimalUtils.qtyToZeroWithDouble and then
 * followed by the unit name. Serial-number clicks are forwarded, with the row's position and bean,
 * to an optional listener.
 */
package com.nordenia.wlbonline.stockdelivery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordenia.wlbbusinesscommon.view.LabelTextView;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.stockdelivery.model.ReCheckDetailNewModel;
import com.nordenia.wlbonline.stockdelivery.model.ReCheckDetailsPtypeModel;

public class ReCheckDetailsPtypeAdapter extends LeptonLoadMoreAdapter<ReCheckDetailsPtypeModel.DetailBean> {

    private Context mContext;
    /**
     * Parent detail bean read on every bind for its serial-number flag, so it must be non-null
     * before any row is bound.
     */
    private ReCheckDetailNewModel.DetailBean ndxBean;
    private ReCheckDetailsPtypeAdapterListener reCheckDetailsPtypeAdapterListener;


    public void setReCheckDetailsPtypeAdapterListener(ReCheckDetailsPtypeAdapterListener reCheckDetailsPtypeAdapterListener) {
        this.reCheckDetailsPtypeAdapterListener = reCheckDetailsPtypeAdapterListener;
    }

    /**
     * The LiteHttp is handed to LeptonLoadMoreAdapter. The context is used later for colors and
     * the parent bean for the serial-number flag.
     */
    public ReCheckDetailsPtypeAdapter(Context context, ReCheckDetailNewModel.DetailBean bean, LiteHttp http) {
        super(http);
        mContext = context;
        this.ndxBean = bean;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_recheck_details_ptype, parent, false);
        return new ReCheckDetailsPtypeViewHolder(view);
    }

    private class ReCheckDetailsPtypeViewHolder extends LeptonViewHolder<ReCheckDetailsPtypeModel.DetailBean> {

        private WLBTextViewParent txtKPInfo;
        private WLBTextViewParent txtReCheckQty;
        private WLBButtonParent btnSN;
        private LabelTextView qtyUnit1;
        private LabelTextView qtyUnit2;
        private LabelTextView qtyUnit3;

        public ReCheckDetailsPtypeViewHolder(View view) {
            super(view);
            txtKPInfo = view.findViewById(R.id.txtKPInfo);
            txtReCheckQty = view.findViewById(R.id.txtReCheckQty);
            btnSN = view.findViewById(R.id.btnSN);
            qtyUnit1 = view.findViewById(R.id.qtyUnit1);
            qtyUnit2 = view.findViewById(R.id.qtyUnit2);
            qtyUnit3 = view.findViewById(R.id.qtyUnit3);
        }

        @Override
        protected void bindDataToViewHolder(ReCheckDetailsPtypeModel.DetailBean bean, int position) {
            // The flag is compared as the string "true", so any other value, including "True",
            // hides the button.
            btnSN.setVisibility(ndxBean.getBmanserialnum().equals("true") ? View.VISIBLE : View.GONE);
            txtKPInfo.setText(bean.getGpfullname());
            // Builds the total as a formatted quantity plus the base unit name, with the auxiliary
            // quantity in brackets when present. For example, qty 3, unit "pcs" and assqty "1box"
            // give "3pcs(1box)".
            String strQty = String.format("%s%s", DecimalUtils.qtyToZeroWithDouble(bean.getQty()), bean.getUnitname1());
            if (!StringUtils.isNullOrEmpty(bean.getAssqty())) {
                strQty = String.format("%s(%s)", strQty, bean.getAssqty());
            }
            txtReCheckQty.setText(strQty);
            qtyUnit1.setLabel("基本单位");
            qtyUnit1.setValue(String.format("%s%s", DecimalUtils.qtyToZeroWithDouble(bean.getQty1()), bean.getUnitname1()));
            qtyUnit1.setValueTextColor(mContext.getResources().getColor(com.zalderex.R.color.color_1A1A1A));
            qtyUnit2.setLabel("辅助单位1");
            qtyUnit2.setValue(String.format("%s%s", DecimalUtils.qtyToZeroWithDouble(bean.getQtyfz1()), bean.getUnitname2()));
            // The first auxiliary unit line is shown if it has a unit name or a non-zero quantity.
            // When unitname2 is empty and qtyfz1 is 0, it is hidden.
            qtyUnit2.setVisible(!StringUtils.isNullOrEmpty(bean.getUnitname2()) || bean.getQtyfz1() != 0);
            qtyUnit2.setValueTextColor(mContext.getResources().getColor(com.zalderex.R.color.color_1A1A1A));
            qtyUnit3.setLabel("辅助单位2");
            qtyUnit3.setValue(String.format("%s%s", DecimalUtils.qtyToZeroWithDouble(bean.getQtyfz2()), bean.getUnitname3()));
            // Same rule for the second auxiliary unit, using unitname3 and qtyfz2.
            qtyUnit3.setVisible(!StringUtils.isNullOrEmpty(bean.getUnitname3()) || bean.getQtyfz2() != 0);
            qtyUnit3.setValueTextColor(mContext.getResources().getColor(com.zalderex.R.color.color_1A1A1A));
            // The listener is looked up at click time, so one set after binding is still used. The
            // position and bean are those captured when this row was bound.
            this.btnSN.setOnClickListener(new onDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    if (reCheckDetailsPtypeAdapterListener != null) {
                        reCheckDetailsPtypeAdapterListener.btnSNClick(view, position, bean);
                    }
                }
            });
        }
    }

    /**
     * Receives serial-number button clicks. Without a listener set, those clicks do nothing.
     */
    public interface ReCheckDetailsPtypeAdapterListener<T> {
        void btnSNClick(View view, int position, ReCheckDetailsPtypeModel.DetailBean detailBean);
    }
}
