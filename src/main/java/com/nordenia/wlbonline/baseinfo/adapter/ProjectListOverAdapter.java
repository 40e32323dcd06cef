/*
 * Lists completed-project records as cards. Each card shows a 1-based index, a labelled name, a
 * key item, planned and actual finish times, a note, and a horizontal strip of photos. Each label
 * is a prefixed string whose prefix getSpannableString tints grey. Cards whose state is "0" hide
 * the actual-finish and note rows. The photo strip gets a fresh ProjectListPhotosViewAdapter on
 * every bind, and tapping a photo opens the image browser over all of that card's picture URLs,
 * starting at the tapped one.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.view.wlbimagebrowse.WLBImageBrowseActivity;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.baseinfo.model.ProjectModel;

import java.util.ArrayList;

public class ProjectListOverAdapter extends LeptonLoadMoreAdapter<ProjectModel.ProjectOverModel.DetailBean> {

    /**
     * This context resolves colours, builds layout managers and the nested adapter, and launches
     * the image browser.
     */
    private Context mContext;

    public ProjectListOverAdapter(Context mContext, LiteHttp liteHttp) {
        super(liteHttp);
        this.mContext = mContext;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_project_over, parent, false);
        return new ProjectListOverViewHolder(view);
    }

    private class ProjectListOverViewHolder extends LeptonViewHolder<ProjectModel.ProjectOverModel.DetailBean> {


        private WLBTextViewParent tvName;
        private WLBTextViewParent tvKeyname;
        private WLBTextViewParent tvOvertime, tvRealovertime, tvComment;
        LinearLayout ll_item, llRealovertime, llComment;
        private View topView;
        private TextView textPosition;
        private RecyclerView recycler_photos;
        private ProjectListPhotosViewAdapter photosViewAdapter;

        public ProjectListOverViewHolder(View itemView) {
            super(itemView);
            textPosition = itemView.findViewById(R.id.textPosition);
            tvName = itemView.findViewById(R.id.tvName);
            tvKeyname = itemView.findViewById(R.id.tvKeyname);
            tvOvertime = itemView.findViewById(R.id.tvOvertime);
            tvRealovertime = itemView.findViewById(R.id.tvRealovertime);
            tvComment = itemView.findViewById(R.id.tvComment);
            ll_item = itemView.findViewById(R.id.ll_item);
            llRealovertime = itemView.findViewById(R.id.llRealovertime);
            llComment = itemView.findViewById(R.id.llComment);
            topView = itemView.findViewById(R.id.topView);
            recycler_photos = itemView.findViewById(R.id.recycler_photos);
        }

        /**
         * Colours the characters from start up to end-1 grey and leaves the rest in the view's own
         * colour. Callers pass end as the length of the label prefix, for example 5 for "项目名称：",
         * so only the label is tinted and the value from the bean keeps the default colour.
         */
        private SpannableString getSpannableString(String str, int start, int end) {
            SpannableString result = new SpannableString(str);
            result.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(com.zalderex.R.color.color_777777)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return result;
        }

        @Override
        protected void bindDataToViewHolder(ProjectModel.ProjectOverModel.DetailBean detailBean, int position) {
            // position is zero-based, so the first card shows 1.
            textPosition.setText(String.valueOf(position + 1));
            tvName.setText(getSpannableString("项目名称："+detailBean.getName(),0,5));
            tvKeyname.setText(getSpannableString("关键事项："+detailBean.getKeyname(),0,5));
            tvOvertime.setText(getSpannableString("计划完成时间："+detailBean.getOvertime(),0,7));
            tvRealovertime.setText(getSpannableString("完成时间："+detailBean.getRealovertime(),0,5));
            tvComment.setText(getSpannableString("备注："+detailBean.getComment(),0,3));

            // Only the first card shows topView. Recycled views can come from any position, so
            // both branches must set the visibility.
            if (position == 0) {
                topView.setVisibility(View.VISIBLE);
            } else {
                topView.setVisibility(View.GONE);
            }

            // State "0" hides the completion-time and note rows, and any other value shows them.
            // equals is called on getState() directly, so a null state throws.
            if (detailBean.getState().equals("0")) {
                llRealovertime.setVisibility(View.GONE);
                llComment.setVisibility(View.GONE);
            } else {
                llRealovertime.setVisibility(View.VISIBLE);
                llComment.setVisibility(View.VISIBLE);
            }
            // An empty picture list hides the strip, and no layout manager or adapter is created
            // for it.
            recycler_photos.setVisibility(detailBean.getPicnames().size() == 0 ? View.GONE : View.VISIBLE);
            if (detailBean.getPicnames().size() > 0) {
                // A new layout manager and adapter are built on every bind, so the strip shows
                // this card's pictures even when the card view is recycled from another item.
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                recycler_photos.setLayoutManager(layoutManager);
                photosViewAdapter = new ProjectListPhotosViewAdapter(mContext, detailBean.getPicnames());
                recycler_photos.setAdapter(photosViewAdapter);
                if (photosViewAdapter != null) {
                    photosViewAdapter.setmOnItemClickListener(new ProjectListPhotosViewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int positionInner, Object data) {
                            // The URL list is rebuilt at tap time from the same picture list the
                            // inner adapter shows, so positionInner indexes straight into it. For
                            // example, tapping the third thumbnail opens the browser at index 2.
                            ArrayList<String> images = new ArrayList<>();
                            for (ProjectModel.ProjectOverModel.PicnamesarrayBean picnamesarrayBean : detailBean.getPicnames()) {
                                images.add(picnamesarrayBean.getPicurl());
                            }
                            WLBImageBrowseActivity.start(mContext, images, positionInner, true);

                        }
                    });
                }
            }
        }
    }
}
