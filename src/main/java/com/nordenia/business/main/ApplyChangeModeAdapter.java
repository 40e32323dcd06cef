/*
 * Adapts a flat list of MoreApplicationModel rows for a RecyclerView, rendering each row as either
 * a clickable application entry or a section title, chosen by the model's mType. getItemViewType
 * returns mType, onCreateViewHolder inflates the application layout for 1 and the title layout for
 * any other value, and onBindViewHolder branches on the same value so its holder cast matches. The
 * host must assign context and the adapter list before rows are bound, and may register an
 * OnClickListener that receives the position of a tapped application row.
 */
package com.nordenia.business.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenia.business.main.model.MoreApplicationModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.utils.DimenUtil;
import com.telvolia.core.utils.ScreenUtils;

import java.util.List;

/**
 * Acticity - 应用调整
 */
public class ApplyChangeModeAdapter extends RecyclerView.Adapter {

    /**
     * Receives taps on application rows; while it is null, taps are ignored.
     */
    private OnClickListener clickToActivity;
    /**
     * Must be assigned by the host before any bind, since onBindViewHolder reads display metrics
     * and converts dp through it.
     */
    public Context context;
    /**
     * 可继续增加的应用列表
     */
    private List<MoreApplicationModel> adapterDataSource;
    /**
     * 应用编辑中应用列表
     */
    private List<MoreApplicationModel> editDataSource;

    /**
     * Only swaps the list reference; no notify call is made here, so the host must notify the
     * RecyclerView for the change to show.
     */
    public void setAdapterDataSource(List<MoreApplicationModel> adapterDataSource) {
        this.adapterDataSource = adapterDataSource;
    }

    public void setEditDataSource(List<MoreApplicationModel> editDataSource) {
        this.editDataSource = editDataSource;
    }


    public List<MoreApplicationModel> getAdapterDataSource() {
        return adapterDataSource;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // viewType is the model's mType via getItemViewType: 1 means an application row, and any
        // other value means a title row.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_constant_normal, parent, false);
            final MenuViewHolder holder = new MenuViewHolder(view);
            // The listener is attached once per holder and reads the position at click time, so a
            // recycled holder reports its current row; getAdapterPosition can be NO_POSITION (-1)
            // and is passed on as is.
            holder.holderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickToActivity == null) {
                        return;
                    }
                    int pos = holder.getAdapterPosition();
                    clickToActivity.onClick(pos, view);
                }
            });
            return holder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_textview, parent, false);
            return new TitleViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branching on the same mType that picked the view type keeps the casts below consistent
        // with the holder that was created.
        final MoreApplicationModel model = adapterDataSource.get(position);
        if (model.getmType() == 1) {
            MenuViewHolder holder1 = (MenuViewHolder) holder;
            holder1.holderTextView.setText(model.getmName());
            // Memory and disk caches are both skipped, so every bind reloads the icon from
            // getmPicUrl, and getPicDefault shows until it arrives.
            RequestBuilder<Drawable> requestBuilder = Glide.with(holder1.holderImageView.getContext())
                    .load(model.getmPicUrl())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(model.getPicDefault());
            requestBuilder.into(holder1.holderImageView);

            // Screen width is converted px to dp and back, e.g. 1080 px at density 2.625 gives 411
            // dp after truncation, then 1078 px, so the row spans roughly the full width; height
            // is fixed at 55 dp.
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int wDp2px = (int) (ScreenUtils.getScreenWidth(context) / dm.density);
            ViewGroup.LayoutParams layoutParams = holder1.layout.getLayoutParams();
            layoutParams.width = (int) (wDp2px * dm.density);
            layoutParams.height = DimenUtil.dp2px(context, 55);
        } else {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            // The two leading spaces indent the parent name in the title row.
            titleViewHolder.textView.setText(String.format("  %s", model.getmParName()));
            titleViewHolder.view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be attached before its data is set.
        if (adapterDataSource != null) {
            return adapterDataSource.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // mType is used directly as the view type that onCreateViewHolder switches on.
        return adapterDataSource.get(position).getmType();
    }

    /**
     * Caches the views of an application row so binding does not repeat findViewById lookups.
     */
    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        View holderView;
        View line;
        ImageView holderImageView;
        TextView holderTextView;
        RelativeLayout layout;

        public MenuViewHolder(View itemView) {
            super(itemView);
            holderView = itemView;
            line = itemView.findViewById(R.id.line);
            holderImageView = (ImageView) itemView.findViewById(R.id.adapter_more_application_ImageView);
            holderTextView = (TextView) itemView.findViewById(R.id.adapter_more_application_TextView);
            layout = (RelativeLayout) itemView.findViewById(R.id.adapter_more_application_relativeLayout);
        }

    }


    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private View view;

        public TitleViewHolder(View itemView) {
            super(itemView);
            // Both ids must resolve inside item_textview, or these fields stay null and binding a
            // title row throws.
            this.textView = (TextView) itemView.findViewById(com.nordenia.wlbgmpad.R.id.textView);
            this.view = itemView.findViewById(R.id.line);
        }
    }

    /**
     * 设置点击动作或者切换应用
     *
     */
    public interface OnClickListener {
        /**
         * position is the adapter position of the tapped application row, and view is that row's
         * root view.
         */
        void onClick(int position, View view);
    }


    public void setClickToActivity(OnClickListener clickToActivity) {
        this.clickToActivity = clickToActivity;
    }

}
