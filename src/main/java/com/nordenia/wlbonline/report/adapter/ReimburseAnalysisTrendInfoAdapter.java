/*
 * Lists monthly totals from ReimburseAnalysisTrendInfoModel.DetailBean in a load-more list, with
 * an icon and a percentage showing each row's change. The Context given to the constructor is used
 * only to load the icon drawables. Binding sets the icon from the row's scale, then fills in the
 * month and the formatted total.
 */
package com.nordenia.wlbonline.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.ReimburseAnalysisTrendInfoModel;

import java.math.BigDecimal;

public class ReimburseAnalysisTrendInfoAdapter extends LeptonLoadMoreAdapter<ReimburseAnalysisTrendInfoModel.DetailBean> {
    //上下文
    private Context context;

    public ReimburseAnalysisTrendInfoAdapter(LiteHttp liteHttp,Context context) {
        super(liteHttp);
        this.context=context;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.adapter_reimburse_analysis_trend_info, parent, false);

        return new ViewHolder(root);
    }

    private class ViewHolder extends LeptonViewHolder<ReimburseAnalysisTrendInfoModel.DetailBean> {
        private TextView textName;
        private TextView textMoney;
        private TextView textScale;
        private ImageView img;

        private ViewHolder(View root) {
            super(root);
            textName = (TextView) root.findViewById(R.id.textName);
            textMoney = (TextView) root.findViewById(R.id.textMoney);
            textScale = (TextView) root.findViewById(R.id.textScale);
            img = (ImageView) root.findViewById(R.id.img);
        }

        @Override
        protected void bindDataToViewHolder(ReimburseAnalysisTrendInfoModel.DetailBean item, int position) {
            //上升箭头设置跟标识
            textScale.setText("");
            if(position==0){
                // The first row always gets the flat icon, whatever its scale, and its textScale
                // is left empty.
                img.setBackground(context.getResources().getDrawable(com.zalderex.R.mipmap.icon_reimburse_size_flat));
            }else {
                // The scale must be either "-" or a numeric string, because any other text makes
                // the BigDecimal constructor throw NumberFormatException. "-" is shown with the
                // error icon and no percentage.
                if(!item.getScale().equals("-")) {
                    BigDecimal bb = new BigDecimal(item.getScale());
                    if (bb.doubleValue() > 0) {
                        img.setBackground(context.getResources().getDrawable(com.zalderex.R.mipmap.icon_reimburse_size_up));
                        // The sign is conveyed by the up or down icon, so only the absolute value
                        // is cut to 2 decimal places and shown with a "%" suffix.
                        String decimalTotal = DecimalUtils.cutToDecimal(bb.abs().doubleValue(), 2, true);
                        textScale.setText(StringUtils.MultipleInOne(decimalTotal, "%"));
                    } else if (bb.doubleValue() < 0) {
                        img.setBackground(context.getResources().getDrawable(com.zalderex.R.mipmap.icon_reimburse_size_dowm));
                        String decimalTotal = DecimalUtils.cutToDecimal(bb.abs().doubleValue(), 2, true);
                        textScale.setText(StringUtils.MultipleInOne(decimalTotal, "%"));
                    } else if (bb.doubleValue() == 0) {
                        img.setBackground(context.getResources().getDrawable(com.zalderex.R.mipmap.icon_reimburse_size_flat));
                    }
                }else {
                    img.setBackground(context.getResources().getDrawable(com.zalderex.R.mipmap.icon_reimburse_size_error));
                }
            }
            // The month and total are set on every row, whatever branch the icon took.
            textName.setText(item.getMonth());
            textMoney.setText(ComFunc.FinanceTotalFormatZeroNoDouble(item.getTotal()));
        }
    }
}
