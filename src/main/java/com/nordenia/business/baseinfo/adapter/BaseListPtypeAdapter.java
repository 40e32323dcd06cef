/*
 * Lists products in a load-more list, each row showing a thumbnail, the full name and a line of
 * assist info built by calcPtypeAssistInfo. Whether thumbnails show is read once from AppSetting
 * when the adapter is built. Each bind loads the image through Glide and sets a tap handler that
 * asks the hosting activity for the product's image list.
 */
package com.nordenia.business.baseinfo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BasePtypeInfo;
import com.nordenia.business.businesscommon.StringUtils;
import com.nordenia.business.set.AppSetting;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbmiddleware.view.LeptonLoadMoreAdapter;
import com.nordenia.wlbmiddleware.view.LeptonViewHolder;

/**
 * 商品列表的适配器
 */
public class BaseListPtypeAdapter extends LeptonLoadMoreAdapter<BasePtypeInfo> {

    private Context mContext;

    /**
     * Fixed for the adapter's lifetime, so a changed setting applies only to adapters built
     * afterwards.
     */
    private Boolean hidePtypePhoto = false;

    public BaseListPtypeAdapter(Context context, LiteHttp liteHttp) {
        super(liteHttp);
        mContext = context;
        hidePtypePhoto = AppSetting.getAppSetting().getHidePtypeImageBool();
    }


    /**
     * Joins usercode, standard and type in that order, skipping null or empty ones and putting a
     * space after each: usercode "A01", an empty standard and type "box" give "A01 box ". When all
     * three are empty the result is an empty string.
     */
    public static String calcPtypeAssistInfo(BasePtypeInfo basePtypeInfo) {
        String dispname = "";
        if (basePtypeInfo.getUsercode() != null && !basePtypeInfo.getUsercode().equals("")) {
            dispname += basePtypeInfo.getUsercode() + " ";
        }
        if (basePtypeInfo.getStandard() != null && !basePtypeInfo.getStandard().equals("")) {
            dispname += basePtypeInfo.getStandard() + " ";
        }
        if (basePtypeInfo.getType() != null && !basePtypeInfo.getType().equals("")) {
            dispname += basePtypeInfo.getType() + " ";
        }
        return dispname;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.base_list_ptype_item, parent, false);
        return new BaseListPtypeViewHolder(view);
    }

    /**
     * 商品信息的视图持有者
     */
    private class BaseListPtypeViewHolder extends LeptonViewHolder<BasePtypeInfo> {

        private TextView txtFullName;

        private TextView txtPtypeAssitInfo;

        private ImageView imgPtypeimg;

        public BaseListPtypeViewHolder(View itemView) {
            super(itemView);
            txtFullName = itemView.findViewById(R.id.tv_fullname);
            txtPtypeAssitInfo = itemView.findViewById(R.id.tv_ptype_assit_info);
            imgPtypeimg = itemView.findViewById(R.id.img_ptypeimg);
        }

        @Override
        protected void bindDataToViewHolder(BasePtypeInfo basePtypeInfo, int position) {
            // Set on every bind in both branches, so a recycled row never keeps another row's
            // visibility.
            if(hidePtypePhoto){
                imgPtypeimg.setVisibility(View.GONE);
            } else {
                imgPtypeimg.setVisibility(View.VISIBLE);
            }
            // The image is loaded even when hidden. An empty URL shows the no-image drawable;
            // otherwise Glide shows a loading drawable and falls back to an error drawable if the
            // load fails.
            String imageUrl = basePtypeInfo.getImgurl();
            if (TextUtils.isEmpty(imageUrl)) {
                Glide.with(mContext).load(R.drawable.image_placeholder_noimage).into(imgPtypeimg);
            } else {

                Glide.with(mContext).load(imageUrl)
                        .placeholder(R.drawable.image_placeholder_loading)
                        .error(R.drawable.image_placeholder_error)
                        .into(imgPtypeimg);
            }
            txtFullName.setText(basePtypeInfo.getFullname());
            txtPtypeAssitInfo.setText(calcPtypeAssistInfo(basePtypeInfo));
            imgPtypeimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Products without an image URL ignore taps. The cast below requires the
                    // adapter's context to be an ActivitySupportParent; with any other context the
                    // tap throws ClassCastException.
                    if (StringUtils.isNullOrEmpty(basePtypeInfo.getImgurl())){
                        return;
                    }
                    ((ActivitySupportParent) mContext).getPtypeImageList(basePtypeInfo.getTypeid());
                }
            });
        }
    }
}
