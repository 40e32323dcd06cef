/*
 * Lists pending-project records as cards with a labelled name, key item and planned finish time,
 * each label prefix tinted grey by getSpannableString. Only the first card shows the topView
 * spacer.
 */
package com.nordenia.wlbonline.baseinfo.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.baseinfo.model.ProjectModel;

public class ProjectListWaitAdapter extends LeptonLoadMoreAdapter<ProjectModel.ProjectWaitModel.DetailBean> {

    /**
     * This context is used only to resolve the grey colour for label prefixes.
     */
    private Context mContext;

    public ProjectListWaitAdapter(Context mContext, LiteHttp liteHttp) {
        super(liteHttp);
        this.mContext = mContext;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_project_wait, parent, false);
        return new ProjectListWaitViewHolder(view);
    }


    private class ProjectListWaitViewHolder extends LeptonViewHolder<ProjectModel.ProjectWaitModel.DetailBean> {


        private WLBTextViewParent tvName;
        private WLBTextViewParent tvKeyname;
        private WLBTextViewParent tvOvertime;
        LinearLayout ll_item;
        private View topView;
        public ProjectListWaitViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvKeyname = itemView.findViewById(R.id.tvKeyname);
            tvOvertime = itemView.findViewById(R.id.tvOvertime);
            ll_item = itemView.findViewById(R.id.ll_item);
            topView = itemView.findViewById(R.id.topView);
        }

        /**
         * Greys the characters from start up to end-1. end is the length of the label prefix, for
         * example 7 for "计划完成时间：", so the appended value keeps the view's default colour.
         * SPAN_EXCLUSIVE_EXCLUSIVE stops the span from growing when text is inserted at its edges.
         */
        private SpannableString getSpannableString(String str, int start, int end) {
            SpannableString result = new SpannableString(str);
            result.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(com.zalderex.R.color.color_777777)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return result;
        }

        @Override
        protected void bindDataToViewHolder(ProjectModel.ProjectWaitModel.DetailBean detailBean, int position) {
            // Values are joined to their labels by string concatenation, so a null field shows as
            // the text null after the label.
            tvName.setText(getSpannableString("项目名称："+detailBean.getName(),0,5));
            tvKeyname.setText(getSpannableString("关键事项："+detailBean.getKeyname(),0,5));
            tvOvertime.setText(getSpannableString("计划完成时间："+detailBean.getOvertime(),0,7));
            // Both branches set the visibility because a recycled card may have shown the spacer
            // while it was at position 0.
            if (position == 0) {
                topView.setVisibility(View.VISIBLE);
            } else {
                topView.setVisibility(View.GONE);
            }
        }

        private void toNextPage(ProjectModel.ProjectWaitModel.DetailBean detailBean) {

        }


    }
}
