/*
 * Shows BasePtypeInfo rows, each with a name, a one-line summary from calcPtypeAssistInfo and an
 * image loaded through Glide. The constructor reads ConfigComm.hidePTypeImage once, and every
 * later bind shows or hides the image to match, so a change to that setting only takes effect in a
 * new adapter. Tapping an image that has a URL passes the item's typeid to
 * ImageTool.getPtypeImageList. That call needs mContext to be an ActivitySupportParent.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BasePtypeInfo;
import com.nordenia.wlbbusinesscommon.other.tool.ImageTool;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;

/**
 * 描述:基础资料列表用的adapter
 */
public class ListItemBasePtypeAdapter extends LeptonLoadMoreAdapter<BasePtypeInfo> {
    /**
     * The false initializer is replaced in the constructor before any row is bound.
     */
    private Boolean hidePtypePhoto = false;//是否隐藏商品图片
    /**
     * The image click handler casts this to ActivitySupportParent, so any other Context fails at
     * that cast when an image is tapped.
     */
    private Context mContext;

    public ListItemBasePtypeAdapter(Context context, LiteHttp liteHttp) {
        super(liteHttp);
        this.mContext = context;
        hidePtypePhoto = ConfigComm.hidePTypeImage();
    }

    /***
     * 商品辅助信息
     */
    public static String calcPtypeAssistInfo(BasePtypeInfo bpi) {
        // Joins usercode, standard and type in that order, skipping any part that is null or
        // empty, and puts one space after each part used. For example, usercode "A01", a null
        // standard and type "box" give "A01 box " with a trailing space; three empty parts give
        // "".
        String s = "";
        if ((bpi.getUsercode() != null) && (!bpi.getUsercode().equals("")))
            s = s + bpi.getUsercode() + " ";
        if ((bpi.getStandard() != null) && (!bpi.getStandard().equals("")))
            s = s + bpi.getStandard() + " ";
        if ((bpi.getType() != null) && (!bpi.getType().equals("")))
            s = s + bpi.getType() + " ";
        return s;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        View v = layoutInflater.inflate(R.layout.adapter_listitem_baseptype, parent, false);
        return new BaseListPtypeViewHolder(v);
    }

    private class BaseListPtypeViewHolder extends LeptonViewHolder<BasePtypeInfo> {
        private WLBTextViewDark txtFullName;
        private WLBTextView txtPtypeAssitInfo;//ptype AssitInfo辅助信息
        private ImageView imgPtypeimg;

        public BaseListPtypeViewHolder(View itemView) {
            super(itemView);
            txtFullName = itemView.findViewById(R.id.tv_fullname);
            txtPtypeAssitInfo = itemView.findViewById(R.id.tv_ptype_assit_info);
            imgPtypeimg = itemView.findViewById(R.id.img_ptypeimg);
        }

        @Override
        protected void bindDataToViewHolder(final BasePtypeInfo ptype, int position) {

            // Set on every bind so that recycled holders follow the setting. The Glide load below
            // still runs while the view is GONE.
            imgPtypeimg.setVisibility(hidePtypePhoto?View.GONE : View.VISIBLE);

            String url = ptype.getImgurl();
            // TextUtils.isEmpty treats null and "" alike, so both load the no-image placeholder
            // resource in place of a URL.
            if (TextUtils.isEmpty(url)) {
                Glide
                        .with(imgPtypeimg.getContext())
                        .load(R.mipmap.image_placeholder_noimage)
                        .into(imgPtypeimg);
            } else {
                // A remote image skips both Glide's memory cache and its disk cache, so every bind
                // fetches the URL again. The loading placeholder shows until the request ends, and
                // the error image shows if it fails.
                Glide
                        .with(imgPtypeimg.getContext())
                        .load(url)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .placeholder(R.mipmap.image_placeholder_loading)
                        .error(R.mipmap.image_placeholder_error)
                        .into(imgPtypeimg);
            }


            txtFullName.setText(ptype.getFullname());
            txtPtypeAssitInfo.setText(ListItemBasePtypeAdapter.calcPtypeAssistInfo(ptype));

            // A new listener is set on each bind, replacing the one from the holder's previous
            // row. The final ptype it captures is the item bound this time.
            imgPtypeimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The URL is checked again at tap time, so an item without an image ignores
                    // taps even though its placeholder is visible.
                    if(StringUtils.isNullOrEmpty(ptype.getImgurl())){
                        return;
                    }
                    ImageTool.getPtypeImageList((ActivitySupportParent)mContext,ptype.getTypeid());
                }
            });
        }
    }
}
