/*
 * Shows a list of picture entries as rounded thumbnails. Glide loads each entry's picture URL into
 * the row's image view and falls back to a bundled no-image drawable when the URL is empty. An
 * optional item listener receives the tapped view, its bound position and the entry.
 */
package com.nordenia.wlbonline.baseinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.baseinfo.model.ProjectModel;

import java.util.ArrayList;
import java.util.List;

public class ProjectImgViewAdapter extends RecyclerView.Adapter<ProjectImgViewAdapter.ProjectImgViewHolder> {
    /**
     * The constructor replaces this with the caller's list by reference, so changes the caller
     * makes to that list appear after a notify call.
     */
    private List<ProjectModel.ProjectOverModel.PicnamesarrayBean> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private Context context;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * The interface is generic, but the field above is raw, so data arrives as the
     * PicnamesarrayBean of the bound row.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T data);
    }


    public ProjectImgViewAdapter(Context context, List<ProjectModel.ProjectOverModel.PicnamesarrayBean> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public ProjectImgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_project_img_view, parent, false);
        ProjectImgViewHolder viewHolder = new ProjectImgViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ProjectImgViewHolder holder, final int position) {
        final ProjectModel.ProjectOverModel.PicnamesarrayBean data = mData.get(position);
        RequestOptions options = new RequestOptions().placeholder(R.drawable.image_placeholder_loading);
        // The corner radius is 4 dp converted to pixels for this context's density. It is applied
        // as a bitmap transform, so the decoded bitmap itself is rounded.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(DimenUtil.dp2px(context, 4)));
        // The memory cache is skipped and disk caching keeps both the source and the transformed
        // image, so a rebind decodes from disk instead of reusing an in-memory bitmap.
        Glide.with(context)
                .asBitmap()
                .load(StringUtils.isNullOrEmpty(data.getPicurl()) ? R.drawable.image_placeholder_noimage : data.getPicurl())
                .skipMemoryCache(true)  // 跳过内存缓存
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_placeholder_loading)
                .error(R.drawable.image_placeholder_error)
                .apply(requestOptions)
                .into(holder.checkPhoto);
        // The click listener is attached only when one was set before binding. It captures the
        // position passed to this bind, so it reports the index the row had at bind time.
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, position, data);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    //构造器绑定控件
    public class ProjectImgViewHolder extends RecyclerView.ViewHolder {

        private ImageView checkPhoto;

        public ProjectImgViewHolder(@NonNull View itemView) {
            super(itemView);
            checkPhoto = itemView.findViewById(R.id.checkPhoto);

        }
    }
}
