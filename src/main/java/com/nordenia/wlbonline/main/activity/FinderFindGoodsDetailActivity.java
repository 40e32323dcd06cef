/*
 * Shows one found-goods item passed in by the caller: its picture, title, comment, a vertical list
 * of its detail entries, and two contact buttons that dial its phone number or open a chat with
 * its chat number. The static starter puts the model into the intent as a serializable extra,
 * getPageParam reads it back into goodsModel, and initView, initData and both click handlers read
 * that shared field. goodsModel must therefore be set before any of them runs.
 */
package com.nordenia.wlbonline.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.CallExternalAppUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.adapter.FinderFindGoodsDetailAdapter;
import com.nordenia.wlbonline.main.model.FinderFindGoodsModel;

@BaiduStatistics("发现好货")
public class FinderFindGoodsDetailActivity extends BaseModelActivity {
    /**
     * Intent extra key shared by the starter and getPageParam; both must use the same key or the
     * model is not found.
     */
    public static final String FINDER_FINDGOODS_MODEL = "finder_findgoods_model";

    private LinearLayout finder_findgoods_detail_llyt_phone, finder_findgoods_detail_llyt_qq;

    private FinderFindGoodsModel goodsModel;

    private ImageView findgoods_detail_goodspic;

    private TextView findgoods_detail_name, findgoods_detail_comment;

    private RecyclerView recycler_findgoods_detail;

    private FinderFindGoodsDetailAdapter findGoodsAdapter;

    /**
     * Passes the model through putExtra as a Serializable, so the model class must stay
     * serializable for the cast in getPageParam to work.
     */
    public static void startFinderFindGoodsDetailActivity(Activity context, FinderFindGoodsModel goodsModel) {
        Intent intent = new Intent(context, FinderFindGoodsDetailActivity.class);
        intent.putExtra(FINDER_FINDGOODS_MODEL, goodsModel);
        context.startActivity(intent);
    }

    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        setTitle(getString(R.string.find_goods_title));
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_finder_find_goods_detail);
    }

    @Override
    protected void getPageParam() {
        // goodsModel must be non-null after this, since every later step calls its getters without
        // a check.
        goodsModel = (FinderFindGoodsModel) getIntent().getSerializableExtra(FINDER_FINDGOODS_MODEL);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        findgoods_detail_goodspic = findViewById(R.id.findgoods_detail_goodspic);
        findgoods_detail_name = findViewById(R.id.findgoods_detail_name);
        findgoods_detail_comment = findViewById(R.id.findgoods_detail_comment);

        finder_findgoods_detail_llyt_phone = findViewById(R.id.finder_findgoods_detail_llyt_phone);
        finder_findgoods_detail_llyt_qq = findViewById(R.id.finder_findgoods_detail_llyt_qq);
        recycler_findgoods_detail = findViewById(R.id.recycler_findgoods_detail);
        recycler_findgoods_detail.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter gets the model's detail collection as it is, and the RecyclerView above lays
        // its rows out vertically, top to bottom.
        findGoodsAdapter = new FinderFindGoodsDetailAdapter(mContext, goodsModel.getDetail());
        recycler_findgoods_detail.setAdapter(findGoodsAdapter);
    }

    @Override
    protected void initData() {
        // With no picture URL the local no-image resource is loaded and nothing is fetched.
        // Otherwise the remote image is loaded with the memory cache skipped and the disk cache
        // kept for all data. The loading placeholder shows while it is pending and the no-image
        // resource shows on error.
        if (StringUtils.isNullOrEmpty(goodsModel.getPictureurl())) {
            Glide.with(findgoods_detail_goodspic.getContext()).load(com.zalderex.R.mipmap.image_placeholder_noimage).placeholder(com.zalderex.R.mipmap.image_placeholder_loading).into(findgoods_detail_goodspic);
        } else {
            Glide.with(findgoods_detail_goodspic.getContext()).
                    load(goodsModel.getPictureurl()).
                    skipMemoryCache(true).
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    placeholder(com.zalderex.R.mipmap.image_placeholder_loading).
                    error(com.zalderex.R.mipmap.image_placeholder_noimage).into(findgoods_detail_goodspic);
        }
        findgoods_detail_name.setText(goodsModel.getTitle());
        findgoods_detail_comment.setText(goodsModel.getComment());
    }

    @Override
    protected void personalMethod() {
        finder_findgoods_detail_llyt_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so this needs no call permission.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + goodsModel.getTel());
                intent.setData(data);
                startActivity(intent);
            }
        });

        finder_findgoods_detail_llyt_qq.setOnClickListener(new View.OnClickListener() {//跳转qq
            @Override
            public void onClick(View v) {
                // With a null or empty chat number the click does nothing, and no toast is shown.
                if (StringUtils.isNullOrEmpty(goodsModel.getQq()))
                    return;
                // The chat link is only tried when one of the two checked packages is installed;
                // otherwise a toast says the app is missing.
                if (CallExternalAppUtil.checkPackageInfo(mContext, "com.tencent.mobileqq") ||
                        CallExternalAppUtil.checkPackageInfo(mContext, "com.tencent.qqlite")) {
                    String url = String.format("mqqwpa://im/chat?chat_type=wpa&uin=%s", goodsModel.getQq());
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                    // When CallExternalAppUtil.isValidIntent rejects the intent, nothing is
                    // started and no message is shown.
                    if (CallExternalAppUtil.isValidIntent(mContext, intent))
                        startActivity(intent);
                } else
                    WLBToast.showToast(mContext, getString(com.zalderex.R.string.mian_find_no_qq));
            }
        });

    }
}
