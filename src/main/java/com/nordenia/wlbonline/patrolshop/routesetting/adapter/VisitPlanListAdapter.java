/*
 * Renders visit plans in a load-more list built on LeptonLoadMoreAdapter, which takes the LiteHttp
 * instance; this subclass only supplies row creation and per-row binding. Each row shows a header,
 * the plan name, a date range, optional cycle and finished markers, a two-part progress bar, and
 * the planned, unvisited and visited counts. The progress bar is drawn by giving the finished and
 * unfinished views layout weights equal to their counts.
 */
package com.nordenia.wlbonline.patrolshop.routesetting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.patrolshop.routesetting.model.VisitPlanModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class VisitPlanListAdapter extends LeptonLoadMoreAdapter<VisitPlanModel> {
    private Context mContext;

    public VisitPlanListAdapter(Context context, LiteHttp liteHttp) {
        super(liteHttp);
        mContext = context;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Inflates against parent without attaching, so the row gets layout parameters matching
        // the parent type while the RecyclerView stays in charge of adding it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_visit_plan_list, parent, false);
        return new VisitPlanListViewHolder(view);
    }

    class VisitPlanListViewHolder extends LeptonViewHolder<VisitPlanModel> {
        private TextView txtHeader;
        private TextView txtVisitPlanName;
        private TextView txtDate;
        private ImageView imgCycle;
        private LinearLayout viewUnFinsh;
        private LinearLayout viewFinsh;
        private TextView txtCtypeCount;
        private TextView txtUnFinishCount;
        private TextView txtFinshCount;
        private ImageView imgIsFinish;

        public VisitPlanListViewHolder(View v) {
            super(v);
            txtHeader = v.findViewById(R.id.item_visit_plan_header);
            txtVisitPlanName = v.findViewById(R.id.item_visit_plan_name);
            txtDate = v.findViewById(R.id.item_visit_plan_date);
            imgCycle = v.findViewById(R.id.item_visit_plan_cycle);
            viewUnFinsh = v.findViewById(R.id.item_visit_plan_un_finish);
            viewFinsh = v.findViewById(R.id.item_visit_plan_finish);
            txtCtypeCount = v.findViewById(R.id.item_visit_plan_count);
            txtUnFinishCount = v.findViewById(R.id.item_visit_plan_un_finish_count);
            txtFinshCount = v.findViewById(R.id.item_visit_plan_finish_count);
            imgIsFinish = v.findViewById(R.id.item_visit_plan_is_finish);

        }

        @Override
        protected void bindDataToViewHolder(VisitPlanModel visitPlanModel, int i) {
            txtHeader.setText(visitPlanModel.headname);
            txtVisitPlanName.setText(visitPlanModel.planname);

            // Dates arrive as yyyy-MM-dd and are shown as MM-dd. When an end date exists the two
            // are joined with "--"; otherwise only the begin date is shown.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat showDf = new SimpleDateFormat("MM-dd");
            String showDate="";
            // If either date fails to parse, the stack trace is printed and setText is skipped for
            // this bind.
            try {
                showDate = showDf.format(df.parse(visitPlanModel.begindate));
                if (!StringUtils.isNullOrEmpty(visitPlanModel.enddate))
                    showDate += "--" + showDf.format(df.parse(visitPlanModel.enddate));
                txtDate.setText(showDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The cycle icon shows only when usecycle is exactly "1"; usecycle must be non-null
            // because equals is called on it.
            imgCycle.setVisibility(visitPlanModel.usecycle.equals("1") ? View.VISIBLE : View.GONE);

            // A width of 0 plus a weight lets the counts divide the bar. For example, finishqty
            // "3" and unfinishqty "1" make the finished part three times as wide as the unfinished
            // part. Both quantities must be numeric strings for parseFloat, and the height is 4
            // pixels.
            LinearLayout.LayoutParams finishParam = new LinearLayout.LayoutParams(0, 4, Float.parseFloat(visitPlanModel.finishqty));
            viewFinsh.setLayoutParams(finishParam);
            LinearLayout.LayoutParams unFinishParam = new LinearLayout.LayoutParams(0, 4, Float.parseFloat(visitPlanModel.unfinishqty));
            viewUnFinsh.setLayoutParams(unFinishParam);

            // The counts are inserted as the raw strings from the model, not as the parsed floats
            // used for the weights.
            txtCtypeCount.setText("计划:"+visitPlanModel.planqty+"家");
            txtUnFinishCount.setText("未拜访:"+visitPlanModel.unfinishqty+"家");
            txtFinshCount.setText("已拜访:"+visitPlanModel.finishqty+"家");

            // The finished marker shows only when state is exactly "1", and state must be
            // non-null.
            imgIsFinish.setVisibility(visitPlanModel.state.equals("1") ? View.VISIBLE : View.GONE);
        }
    }
}
