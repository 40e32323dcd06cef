/*
 * Shows one row per month of the reimbursement trend, with the month, the formatted total, and an
 * icon and percentage for that month's change in scale. The context passed to the constructor is
 * kept only to load the icon drawables. bindDataToViewHolder picks the icon from the row position
 * and the sign of the scale string.
 */
package com.nordenia.business.Reimbursement.kanban.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordenia.business.Reimbursement.kanban.model.ReimburseAnalysisTrendInfoModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import java.math.BigDecimal;

/**
 * 报销管理看板（报销趋势）adapter
 *
 */
public class ReimburseAnalysisTrendInfoAdapter extends LeptonLoadMoreAdapter<ReimburseAnalysisTrendInfoModel.DetailBean> {
    /**
     * Used only through getResources to fetch the up, down, flat and error drawables.
     */
    private Context context;

    public ReimburseAnalysisTrendInfoAdapter(LiteHttp liteHttp, Context context) {
        super(liteHttp);
        this.context=context;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_reimburse_analysis_trend_info, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 实现绑定界面需要的显示内容
     */
    private class ViewHolder extends LeptonViewHolder<ReimburseAnalysisTrendInfoModel.DetailBean>{
        private TextView textName;
        private TextView textMoney;
        private ImageView img;
        private TextView textScale;
        private ViewHolder(View itemView) {
            super(itemView);
            textName=(TextView)itemView.findViewById(com.nordenia.wlbgmpad.R.id.textName);
            textMoney =(TextView)itemView.findViewById(R.id.textMoney);
            textScale=(TextView)itemView.findViewById(R.id.textScale);
            img=(ImageView)itemView.findViewById(com.nordenia.wlbgmpad.R.id.img);
        }

        @Override
        protected void bindDataToViewHolder(ReimburseAnalysisTrendInfoModel.DetailBean model, int position) {
            // The first row always gets the flat icon, whatever its scale, and its scale text is
            // left empty.
            textScale.setText("");
            if(position==0){
                img.setBackground(context.getResources().getDrawable(R.drawable.icon_reimburse_size_flat));
            }else {
                // The literal "-" gets the error icon and no percentage text; any other scale must
                // parse as a number, or the BigDecimal constructor throws NumberFormatException.
                if (!model.getScale().equals("-")) {
                    BigDecimal decimal = new BigDecimal(model.getScale());
                    if (decimal.doubleValue() > 0) {
                        img.setBackground(context.getResources().getDrawable(R.drawable.icon_reimburse_size_up));

                        // The absolute value is formatted because the arrow already shows the
                        // sign; a scale of "-12.345" takes the down branch and formats 12.345 to
                        // two decimals before "%" is appended.
                        String s = DecimalUtils.cutToDecimal(decimal.abs().doubleValue(), 2, true);
                        textScale.setText(ComFunc.MultipleInOne(s, "%"));
                    } else if (decimal.doubleValue() < 0) {
                        img.setBackground(context.getResources().getDrawable(R.drawable.icon_reimburse_size_dowm));
                        String s = DecimalUtils.cutToDecimal(decimal.abs().doubleValue(), 2, true);
                        textScale.setText(ComFunc.MultipleInOne(s, "%"));
                    } else if (decimal.doubleValue() == 0) {
                        img.setBackground(context.getResources().getDrawable(R.drawable.icon_reimburse_size_flat));
                    }
                } else {
                    img.setBackground(context.getResources().getDrawable(R.drawable.icon_reimburse_size_error));
                }
            }
            // The month, not a name, goes into the name field.
            textName.setText(model.getMonth());
            textMoney.setText(ComFunc.FinanceTotalFormatZeroNoDouble(model.getTotal()));
        }
    }
}
