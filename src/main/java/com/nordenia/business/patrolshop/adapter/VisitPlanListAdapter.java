/*
 * Shows visit plans as rows of a load-more list whose base class is built on the given LiteHttp.
 * viewHolder inflates one row layout per holder, and bindDataToViewHolder fills it from a
 * VisitPlanModel. Each row shows the brand and plan names, a date range, a cycle mark, a two-part
 * progress bar split by the finished and unfinished counts, the three counts as text, and a
 * finished mark.
 */
package com.nordenia.business.patrolshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.business.patrolshop.model.VisitPlanModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class VisitPlanListAdapter extends LeptonLoadMoreAdapter<VisitPlanModel> {

    private Context mContext;

    public VisitPlanListAdapter(Context context, LiteHttp liteHttp) {
        super(liteHttp);

        mContext = context;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent,int position) {

        // The inflater passed in is not used; the adapter's own context inflates instead.
        // Inflating against the parent without attaching gives the row the parent's layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_visit_plan_list_tel,parent,false);
        return new VisitPlanListViewHolder(view);
    }

    class VisitPlanListViewHolder extends LeptonViewHolder<VisitPlanModel> {

        private EllipsizeTextView txtHeader;         //品牌名称
        private EllipsizeTextView txtVisitPlanName;  //计划名称
        private TextView txtDate;                    //计划日期
        private ImageView imgCycle;                  //循环标志
        private LinearLayout viewUnFinsh;            //待完成
        private LinearLayout viewFinsh;              //已完成
        private TextView txtCtypeCount;              //计划数量
        private TextView txtUnFinishCount;           //未拜访数量
        private TextView txtFinshCount;              //已拜访数量
        private ImageView imgIsFinish;                //是否完成

        public VisitPlanListViewHolder(View itemView) {
            super(itemView);

            txtHeader         = (EllipsizeTextView) itemView.findViewById(R.id.item_visit_plan_header);
            txtVisitPlanName  = (EllipsizeTextView) itemView.findViewById(R.id.item_visit_plan_name);
            txtDate           = (TextView)itemView.findViewById(R.id.item_visit_plan_date);
            imgCycle          = (ImageView)itemView.findViewById(R.id.item_visit_plan_cycle);
            viewUnFinsh       = (LinearLayout)itemView.findViewById(R.id.item_visit_plan_un_finish);
            viewFinsh         = (LinearLayout)itemView.findViewById(R.id.item_visit_plan_finish);
            txtCtypeCount     = (TextView)itemView.findViewById(R.id.item_visit_plan_count);
            txtUnFinishCount  = (TextView)itemView.findViewById(R.id.item_visit_plan_un_finish_count);
            txtFinshCount     = (TextView)itemView.findViewById(R.id.item_visit_plan_finish_count);
            imgIsFinish       = (ImageView)itemView.findViewById(R.id.item_visit_plan_is_finish);
        }

        @Override
        protected void bindDataToViewHolder(VisitPlanModel visitPlanModel, int position) {

            txtHeader.setText(visitPlanModel.headname);
            txtVisitPlanName.setText(visitPlanModel.planname);

            //日期
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat formatterDate    = new SimpleDateFormat("MM-dd");
            // Dates arrive as yyyy-MM-dd text and are shown as MM-dd. A non-empty enddate adds
            // "--" and its own MM-dd, so the text reads MM-dd--MM-dd. If either date fails to
            // parse, the stack trace is printed and txtDate keeps whatever it showed before.
            try {
                String begindate = formatterDate.format(simpleDateFormat.parse(visitPlanModel.begindate));
                if (!StringUtils.isNullOrEmpty(visitPlanModel.enddate)) {
                    String enddate   = formatterDate.format(simpleDateFormat.parse(visitPlanModel.enddate));
                    begindate += "--" + enddate;
                }
                txtDate.setText(begindate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            //发现重复使用,控件没有默认值,所以要重新赋一次值
            int isUseCycle = visitPlanModel.usecycle.equals("1") ? View.VISIBLE : View.GONE;
            imgCycle.setVisibility(isUseCycle);

            //未拜访与已拜访占比
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,4, Float.parseFloat(visitPlanModel.finishqty));
            // Both bars get width 0, a height of 4 px and their count as weight, so in a
            // horizontal parent the weights split the width. For example, finished 3 and
            // unfinished 1 give the finished bar three quarters. Both counts must be numeric text
            // because they are parsed with Float.parseFloat.
            viewFinsh.setLayoutParams(params);
            LinearLayout.LayoutParams pm = new LinearLayout.LayoutParams(0,4, Float.parseFloat(visitPlanModel.unfinishqty));
            viewUnFinsh.setLayoutParams(pm);

            // The three labels show the model's strings as given. planqty is not derived from the
            // finished and unfinished counts.
            txtCtypeCount.setText("计划:" + visitPlanModel.planqty + "家");
            txtUnFinishCount.setText("未拜访:" + visitPlanModel.unfinishqty + "家");
            txtFinshCount.setText("已拜访:" + visitPlanModel.finishqty + "家");

            // Only state "1" shows the finished mark. Any other value hides it, which also resets
            // a row reused from a finished plan.
            int isFinish = visitPlanModel.state.equals("1") ? View.VISIBLE : View.GONE;
            imgIsFinish.setVisibility(isFinish);
        }
    }
}
