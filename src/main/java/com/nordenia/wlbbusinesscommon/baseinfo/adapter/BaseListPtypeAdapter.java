/*
 * Renders product-type rows (BasePtypeInfo) in a load-more list: a full name, an assist line built
 * by calcPtypeAssistInfo, and a thumbnail loaded with Glide. Whether thumbnails show is read from
 * AppSetting once, in the constructor, so a later change to that setting only affects adapters
 * built afterwards. Tapping a thumbnail opens the image list for that type through
 * GetPtypeImageTool, but only when the row has an image URL. The click handler casts the context
 * to ActivitySupportParent, so the adapter must be constructed with such an activity or the tap
 * throws ClassCastException.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.GetPtypeImageTool;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BasePtypeInfo;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

public class BaseListPtypeAdapter extends LeptonLoadMoreAdapter<BasePtypeInfo> {
    private Context mContext;
    private Boolean hidePtypePhoto = false;//控制图片的隐藏

    public BaseListPtypeAdapter(Context mContext, LiteHttp liteHttp) {
        super(liteHttp);
        this.mContext = mContext;
        // Read once here; rows already bound do not react to the setting changing later.
        hidePtypePhoto = AppSetting.getAppSetting().getHidePtypeImageBool();
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        // The parent is passed only for layout params; attachToRoot is false because the list
        // itself attaches the row.
        View view = layoutInflater.inflate(R.layout.base_list_ptype_item, viewGroup, false);
        return new BaseListPtypeViewHolder(view);
    }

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
        protected void bindDataToViewHolder(final BasePtypeInfo basePtypeInfo, int i) {
            //设置图片状态是否可见gone
            imgPtypeimg.setVisibility(hidePtypePhoto ? View.GONE : View.VISIBLE);
            //加载图片
            String imgurl = basePtypeInfo.getImgurl();
            // A null or empty URL shows the fixed no-image drawable, which is distinct from the
            // loading and error placeholders used for real URLs.
            if (TextUtils.isEmpty(imgurl)) {
                // Loading in both branches replaces whatever image a recycled holder still shows
                // from an earlier row.
                Glide.with(mContext).load(R.drawable.image_placeholder_noimage).into(imgPtypeimg);
            } else {
                Glide.with(mContext).load(imgurl)
                        .placeholder(R.drawable.image_placeholder_loading)
                        .error(R.drawable.image_placeholder_error).into(imgPtypeimg);
            }

            txtFullName.setText(basePtypeInfo.getFullname());
            txtPtypeAssitInfo.setText(calcPtypeAssistInfo(basePtypeInfo));

            // A new listener is set on every bind so it captures this row's item rather than the
            // one a recycled holder showed before.
            imgPtypeimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checked at click time, so rows without an image URL ignore taps even though
                    // the image view stays clickable.
                    if (StringUtils.isNullOrEmpty(basePtypeInfo.getImgurl())) {
                        return;
                    }
                    GetPtypeImageTool.getPtypeImageList((ActivitySupportParent) mContext, basePtypeInfo.getTypeid());
                }
            });
        }
    }

    /**
     * 拼接辅助名称
     */
    public static String calcPtypeAssistInfo(BasePtypeInfo ptypeInfo) {
        // Null or empty parts are skipped, and each kept part is followed by one space: usercode
        // "A01", standard "" and type "Box" give "A01 Box " with a trailing space, and all three
        // empty give "".
        String ptypeAssistInfo = "";
        if (ptypeInfo.getUsercode() != null && !ptypeInfo.getUsercode().equals("")) {
            ptypeAssistInfo += ptypeInfo.getUsercode() + " ";
        }
        if (ptypeInfo.getStandard() != null && !ptypeInfo.getStandard().equals("")) {
            ptypeAssistInfo += ptypeInfo.getStandard() + " ";
        }
        if (ptypeInfo.getType() != null && !ptypeInfo.getType().equals("")) {
            ptypeAssistInfo += ptypeInfo.getType() + " ";
        }
        return ptypeAssistInfo;
    }
}
