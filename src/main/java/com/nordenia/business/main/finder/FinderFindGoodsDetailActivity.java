/*
 * Shows one goods entry in full: its picture, title and comment, a list of label/value rows, and
 * buttons to contact by phone or by chat. The entry arrives as a Serializable extra set by
 * startFinderFindGoodsDetailActivity and read back in onCreate. Every part of initView reads the
 * single goodsModel field, so it must be set before initView runs. Page visits are reported to
 * StatService, opened in onResume and closed in onPause.
 */
package com.nordenia.business.main.finder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenia.business.main.model.FinderFindGoodsModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.utils.CallExternalAppUtil;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;

/**
 * 发现好货详情页面
 */

public class FinderFindGoodsDetailActivity extends ActivitySupportParent {

    /**
     * Intent extra key shared by the launcher and onCreate. Both sides must use this constant, or
     * the model cannot be read back.
     */
    public static final String FINDER_FINDGOODS_MODEL="finder_findgoods_model";

    private ImageView findgoods_detail_goodspic;

    private TextView findgoods_detail_name;

    private TextView findgoods_detail_comment;

    private RecyclerView recycler_findgoods_detail;

    private FinderFindGoodsDetailAdapter findGoodsAdapter;

    private FinderFindGoodsModel goodsModel;

    private LinearLayout finder_findgoods_detail_llyt_phone;

    private LinearLayout finder_findgoods_detail_llyt_qq;

    //启动发现好货详情页面
    public static void startFinderFindGoodsDetailActivity(ActivitySupportParent activity, FinderFindGoodsModel model) {
        // Launching through this method stores the model under FINDER_FINDGOODS_MODEL, the key
        // that onCreate reads.
        Intent intent=new Intent(activity,FinderFindGoodsDetailActivity.class);
        intent.putExtra(FINDER_FINDGOODS_MODEL,model);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getActionBar().setTitle("发现好货");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finder_find_goods_detail);
        // initView uses goodsModel straight away, so the activity must be started with this extra
        // set, as startFinderFindGoodsDetailActivity does.
        goodsModel= (FinderFindGoodsModel) getIntent().getSerializableExtra(FINDER_FINDGOODS_MODEL);
        initView();
    }

    private void initView(){
        findgoods_detail_goodspic=findViewById(R.id.findgoods_detail_goodspic);
        // This makes the same image choice as the list row, except that a failed remote load falls
        // back to the no-image drawable rather than an error drawable.
        if(StringUtils.isNullOrEmpty(goodsModel.getPictureurl())){
            Glide.with(findgoods_detail_goodspic.getContext())
                    .load(com.telvolia.core.R.drawable.image_placeholder_noimage)
                    .placeholder(com.zalderex.R.drawable.image_placeholder_loading)
                    .into(findgoods_detail_goodspic);
        }else {
            Glide.with(findgoods_detail_goodspic.getContext())
                    .load(goodsModel.getPictureurl())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(com.zalderex.R.drawable.image_placeholder_loading)
                    .error(com.telvolia.core.R.drawable.image_placeholder_noimage)
                    .into(findgoods_detail_goodspic);
        }

        findgoods_detail_name=findViewById(R.id.findgoods_detail_name);
        findgoods_detail_name.setText(goodsModel.getTitle());
        findgoods_detail_comment=findViewById(R.id.findgoods_detail_comment);
        findgoods_detail_comment.setText(goodsModel.getComment());

        recycler_findgoods_detail=findViewById(R.id.recycler_findgoods_detail);
        recycler_findgoods_detail.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        // getDetail() must not be null, because FinderParentAdapter throws
        // IllegalArgumentException for a null list. An empty list simply shows no rows.
        findGoodsAdapter=new FinderFindGoodsDetailAdapter(mContext,goodsModel.getDetail());
        recycler_findgoods_detail.setAdapter(findGoodsAdapter);


        //拨打电话
        finder_findgoods_detail_llyt_phone=findViewById(R.id.finder_findgoods_detail_llyt_phone);
        finder_findgoods_detail_llyt_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // confirms the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + goodsModel.getTel());
                intent.setData(data);
                startActivity(intent);
            }
        });

        finder_findgoods_detail_llyt_qq=findViewById(R.id.finder_findgoods_detail_llyt_qq);
        finder_findgoods_detail_llyt_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //发起QQ聊天
                if(StringUtils.isNullOrEmpty(goodsModel.getQq()))
                {
                    return;
                }
                String url;
                // Either of the two listed app packages is enough, and both branches build the
                // same chat URI with the number in place of %s. If neither is installed, a toast
                // asks the user to install the app and nothing is launched.
                if(CallExternalAppUtil.checkPackageInfo(mContext,"com.tencent.mobileqq"))
                {
                    url = String.format("mqqwpa://im/chat?chat_type=wpa&uin=%s", goodsModel.getQq());
                } else if (CallExternalAppUtil.checkPackageInfo(mContext,"com.tencent.qqlite")) {
                    url = String.format("mqqwpa://im/chat?chat_type=wpa&uin=%s", goodsModel.getQq());
                } else {
                    ToastUtils.getInstance().show(mContext,"未安装QQ，请先安装应用");
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // The intent starts only if CallExternalAppUtil.isValidIntent accepts it;
                // otherwise the tap ends quietly.
                if(CallExternalAppUtil.isValidIntent(mContext,intent)){
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The label here matches the one in onPause, so the statistics service can pair this page
        // start with its end.
        StatService.onPageStart(this, "FinderFindGoodsDetailActivityp  发现好货");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "FinderFindGoodsDetailActivityp  发现好货");
    }
}
