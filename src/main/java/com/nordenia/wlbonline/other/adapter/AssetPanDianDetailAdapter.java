/*
 * Shows asset count detail rows: a rounded thumbnail loaded with Glide, plus asset name, number,
 * spec, serial, two full names, position, use status and count status. LeptonLoadMoreAdapter calls
 * viewHolder to create each row, and the holder binds one DetailBean at a time. The tab title set
 * by the host decides whether the count-status label shows; rows already bound keep their old
 * visibility until they bind again. Tapping a thumbnail clears Glide's caches and then opens the
 * asset's image list through ImageTool, which needs the adapter's context to be an
 * ActivitySupportParent.
 */
package com.nordenia.wlbonline.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.nordenia.wlbbusinesscommon.other.tool.ImageTool;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.other.model.AssetPanDianDetailModel;

public class AssetPanDianDetailAdapter extends LeptonLoadMoreAdapter<AssetPanDianDetailModel.DetailBean> {
    private Context mContext;
    private String tabTitle;

    public AssetPanDianDetailAdapter(Context mContext, LiteHttp liteHttp) {
        super(liteHttp);
        this.mContext = mContext;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_assetpandian_detail, parent, false);
        return new AssetPandianDetailViewHolder(view);
    }

    public String getTabTitle() {
        // Never returns null, so the equals check during binding cannot hit null; an unset title
        // reads as "" and hides the status label.
        return tabTitle == null ? "" : tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    private class AssetPandianDetailViewHolder extends LeptonViewHolder<AssetPanDianDetailModel.DetailBean> {
        private ImageView img_fix;
        private WLBTextViewParent txt_fixname;
        private WLBTextViewParent txt_fixsn;
        private WLBTextViewParent txt_fixno;
        private WLBTextViewParent txt_fixstandardandtype;
        private WLBTextViewParent txt_dfullname;
        private WLBTextViewParent txt_efullname;
        private WLBTextViewParent txt_position;
        private WLBTextViewParent txt_usedstatus;
        private WLBTextViewParent txt_pandianstatus;
        private View itemView;

        public AssetPandianDetailViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            txt_fixname = itemView.findViewById(R.id.txt_fixname);
            txt_fixno = itemView.findViewById(R.id.txt_fixno);
            txt_fixstandardandtype = itemView.findViewById(R.id.txt_fixstandardandtype);
            txt_fixsn = itemView.findViewById(R.id.txt_fixsn);
            img_fix = itemView.findViewById(R.id.img_fix);

            txt_dfullname = itemView.findViewById(R.id.txt_dfullname);
            txt_efullname = itemView.findViewById(R.id.txt_efullname);
            txt_position = itemView.findViewById(R.id.txt_position);
            txt_usedstatus = itemView.findViewById(R.id.txt_usedstatus);
            txt_pandianstatus = itemView.findViewById(R.id.txt_pandianstatus);
        }

        @Override
        protected void bindDataToViewHolder(AssetPanDianDetailModel.DetailBean detailBean, int postion) {
            RequestOptions options = new RequestOptions().placeholder(com.zalderex.R.mipmap.image_placeholder_noimage);
            // The corner radius is 4 dp converted to pixels for the current device and applied as
            // a bitmap transform.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(DimenUtil.dp2px(mContext, 4)));


            // A null or empty URL loads the no-image drawable instead of a URL. The memory cache
            // is skipped while the disk keeps every variant, so each bind loads from disk or
            // network.
            Glide.with(mContext)
                    .asBitmap()
                    .load(StringUtils.isNullOrEmpty(detailBean.getImgurl()) ? R.drawable.image_placeholder_noimage : detailBean.getImgurl())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.image_placeholder_loading) //图片占位符
                    .error(R.drawable.image_placeholder_error)
                    .apply(requestOptions)
                    .into(img_fix);


            // Without a URL the thumbnail is disabled, so the click handler set below does not
            // open an image list for an item with no image.
            img_fix.setEnabled(!StringUtils.isNullOrEmpty(detailBean.getImgurl()));
            txt_fixname.setText(detailBean.getFixname());
            txt_fixno.setText(detailBean.getFixno());
            txt_fixstandardandtype.setText(detailBean.getFixstandardandtype());
            txt_fixsn.setText(detailBean.getSn());

            txt_dfullname.setText(detailBean.getDfullname());
            txt_efullname.setText(detailBean.getEfullname());
            txt_position.setText(detailBean.getPosition());
            txt_usedstatus.setText(detailBean.getUsedstatus());
            txt_pandianstatus.setText(detailBean.getPandianstatus());

            // Only the two exact status strings change the label's text color and background; any
            // other value, null included, leaves whatever the reused view last had.
            if ("正常".equals(detailBean.getPandianstatus())) {
                txt_pandianstatus.setTextColor(mContext.getColor(com.zalderex.R.color.color_ff00A870));
                txt_pandianstatus.setBackground(mContext.getDrawable(R.drawable.bg_assetpandian_status_normal));

            } else if ("异常".equals(detailBean.getPandianstatus())) {
                txt_pandianstatus.setTextColor(mContext.getColor(com.zalderex.R.color.color_ffE34D59));
                txt_pandianstatus.setBackground(mContext.getDrawable(R.drawable.bg_assetpandian_status_exception));

            }

            // Example: status "正常" under tab title "总数" shows the label; the same status under any
            // other tab, or an empty status under "总数", hides it with GONE so it takes no space.
            boolean hidePanDianStatus = // 是否隐藏盘点状态
                    StringUtils.isNullOrEmpty(detailBean.getPandianstatus())//盘点状态为空 隐藏
                            || !getTabTitle().equals("总数");//不是总数的分组 隐藏
            txt_pandianstatus.setVisibility(hidePanDianStatus ? View.GONE : View.VISIBLE);

            img_fix.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Glide's memory cache must be cleared on the main thread and its disk cache
                    // off it, hence the split; the new thread is not awaited, so the image list
                    // may open before the disk clear ends.
                    Glide.get(mContext).clearMemory();//清理内存缓存
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            //清理磁盘缓存 需要在子线程中执行
                            Glide.get(mContext).clearDiskCache();
                        }
                    }).start();
                    // The cast throws ClassCastException if the adapter was built with a context
                    // that is not an ActivitySupportParent; the item's fixvchcode is passed along.
                    ImageTool.getAssetImageList((ActivitySupportParent) mContext,detailBean.getFixvchcode());
                }
            });

        }
    }
}
