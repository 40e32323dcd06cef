/*
 * Shows each reimbursement analysis detail as one list row with its name, formatted total and
 * scale. The load-more base class is built with the LiteHttp instance, viewHolder inflates and
 * wraps a row, and bindDataToViewHolder fills it from one DetailBean.
 */
package com.nordenia.business.Reimbursement.kanban.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordenia.business.Reimbursement.kanban.model.ReimburseAnalysisInfoModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

/**
 * 报销管理看板（报销情况）adapter
 *
 */
public class ReimburseAnalysisInfoAdapter extends LeptonLoadMoreAdapter<ReimburseAnalysisInfoModel.DetailBean> {


    public ReimburseAnalysisInfoAdapter(LiteHttp liteHttp) {
        super(liteHttp);
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it to the parent.
        View view = inflater.inflate(R.layout.adapter_reimburse_analysis_info_tel, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 实现绑定界面需要的显示内容
     */
    private static class ViewHolder extends LeptonViewHolder<ReimburseAnalysisInfoModel.DetailBean>{
        /**
         * The name and scale views are EllipsizeTextView, but the total is a plain TextView.
         */
        private EllipsizeTextView textName;
        private TextView textTotal;
        private EllipsizeTextView textSize;
        private ViewHolder(View itemView) {
            super(itemView);
            textName=(EllipsizeTextView)itemView.findViewById(com.nordenia.wlbgmpad.R.id.textName);
            textTotal=(TextView)itemView.findViewById(R.id.textTotal);
            textSize=(EllipsizeTextView)itemView.findViewById(R.id.textSize);
        }

        @Override
        protected void bindDataToViewHolder(ReimburseAnalysisInfoModel.DetailBean model, int position) {
            // Only the total goes through the finance formatter; the scale and the name are shown
            // as the model's own strings.
            textTotal.setText(ComFunc.FinanceTotalFormatZeroNoDouble(model.getTotal()));
            textSize.setText(model.getScale());
            textName.setText(model.getName());
        }
    }
}
