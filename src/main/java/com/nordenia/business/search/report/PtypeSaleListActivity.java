/*
 * Shows one product's sales stream by putting a product header, built from the
 * ReportSearchListModel in the intent, above the parent's paged, date-grouped bill list. The
 * header reuses the product search list item layout. Its image button shows the product picture
 * when the model asks for one, and when an image URL is present a tap opens the product's image
 * list. Requests go to the "getptypesalelist" method.
 */
package com.nordenia.business.search.report;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenia.business.search.model.ReportSearchListModel;
import com.nordenia.wlbbusinesscommon.baseinfo.GetPtypeImageTool;
import com.nordenia.wlbmiddleware.R;

public class PtypeSaleListActivity extends ReportSaleListParentActivity {
    @Override
    protected void initParams() {
        super.initParams();
        // Hard-coded title, unlike the resource string the customer screen uses; both fields are
        // set before the parent applies the title and sends the first request.
        title = "商品销售流水";
        functype = "getptypesalelist";
    }

    private ReportSearchListModel model;
    @Override
    protected View addHeaderView() {
        model = (ReportSearchListModel) getIntent().getSerializableExtra("ReportSearchListModel");
        LinearLayout header = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.report_ptype_search_list_item, null);
        ImageButton ibtn = (ImageButton) header.findViewById(R.id.report_ptype_list_image);
        //名
        TextView tvname = (TextView) header.findViewById(R.id.report_ptype_list_name);
        //标准
        TextView tvstandard = (TextView) header.findViewById(R.id.report_ptype_list_standard);
        //类型
        TextView tvtype = (TextView) header.findViewById(R.id.report_ptype_list_type);
        //价格
        TextView tvprice = (TextView) header.findViewById(R.id.report_ptype_list_price);
        //数量
        TextView tvqty = (TextView) header.findViewById(R.id.report_ptype_list_qty);
        //数量合计
        TextView tvqtytotal = (TextView) header.findViewById(R.id.report_ptype_list_qtytotal);
        //金额合计
        TextView tvtotaltotal = (TextView) header.findViewById(R.id.report_ptype_list_totaltotal);
        //图片
        ibtn.setVisibility(model.isShowPic() ? View.VISIBLE : View.GONE);
        dealwithImg(model.isShowPic(),ibtn,model.getImgurl());
        // getImgurl must not be null here; an empty URL leaves the button with no click handler,
        // so tapping the no-image placeholder does nothing.
        if (!model.getImgurl().equals("")) {
            ibtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GetPtypeImageTool.getPtypeImageList(PtypeSaleListActivity.this, model.getTypeid());
                }
            });
        }
        tvname.setText(model.getFullname());
        tvstandard.setText(model.getStandard());
        tvtype.setText(model.getType());

        // The item layout's price view is restyled to 14sp gray but gets no text in this header;
        // the per-item quantity view is hidden and only the two totals are filled.
        tvprice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvprice.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));

        tvqty.setVisibility(View.GONE);
        tvqtytotal.setText(model.getQtytotal());
        tvtotaltotal.setText(model.getTotaltotal());

        return header;
    }

    /**
     * Does nothing unless pic is true. A null or empty URL shows the bundled no-image drawable.
     * Any other URL is fetched with Glide's memory and disk caches both bypassed, so each header
     * build loads it from the network, with the loading drawable shown meanwhile and the error
     * drawable if the load fails.
     */
    private void dealwithImg(boolean pic, ImageButton imageView, String url) {
        if (pic) {
            if (TextUtils.isEmpty(url)) {
                Glide.with(mContext).load(com.telvolia.core.R.drawable.image_placeholder_noimage).placeholder(com.zalderex.R.drawable.image_placeholder_loading).into(imageView);
            } else {
                Glide.with(mContext).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(com.zalderex.R.drawable.image_placeholder_loading).error(com.zalderex.R.drawable.image_placeholder_error).into(imageView);
            }
        }
    }

    @Override
    protected String generateJSONString() {
        return super.generateJSONString();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after the parent's onPageStart, so the page is counted under both names.
        StatService.onPageStart(this, "PtypeSaleListActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "PtypeSaleListActivityp");
    }
}
