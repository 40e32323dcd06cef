/*
 * Shows a full-screen list of notice tips. startActivity packs a date range, a content text and a
 * tip list into the Intent. initView reads them back and may put an expiry reminder first, and
 * initData binds each tip to a HomenNoticeItemView row through a RecyclerView adapter. The close
 * icon finishes the activity.
 */
package com.nordenia.business.main.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.main.model.HomeWeekTipsModel;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.recyclercommonadapter.CommonAdapter;
import com.telvolia.core.recyclercommonadapter.base.ViewHolder;
import com.telvolia.core.utils.StringUtils;

import java.util.ArrayList;

public class HomeNoticeListActivity extends BaseModelActivity {
    private RecyclerView rv_content;
    private TextView tv_title;
    private ImageView img_close;
    private ArrayList<HomeWeekTipsModel> mList;

    /**
     * The list is passed as a Serializable extra, so each HomeWeekTipsModel in it must be
     * serializable for the Intent to carry it.
     */
    public static final void startActivity(Activity mContext, String content, String daterange, ArrayList<HomeWeekTipsModel> mList) {
        Intent intent = new Intent(mContext, HomeNoticeListActivity.class);
        intent.putExtra("daterange", daterange);
        intent.putExtra("content", content);
        intent.putExtra("mList", mList);
        mContext.startActivity(intent);
    }

    /**
     * This hook and personalMethod are both empty, because the page parameters are read from the
     * Intent in initView.
     */
    @Override
    protected void getPageParam() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_homenoticelist);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rv_content = findViewById(R.id.rv_content);
        tv_title = findViewById(R.id.tv_title);
        img_close = findViewById(R.id.img_close);
        daterange = getIntent().getStringExtra("daterange");
        content = getIntent().getStringExtra("content");
        mList = (ArrayList<HomeWeekTipsModel>) getIntent().getSerializableExtra("mList");

        // 有到期时间时，把到期提醒插到列表最前面
        if (!StringUtils.isNullOrEmpty(daterange)) {
            // For example, three tips plus a non-empty date range give four rows, with this
            // reminder first. Its empty web url makes the item view hide its link row.
            HomeWeekTipsModel timeoutTipsModel = new HomeWeekTipsModel();
            timeoutTipsModel.setTitle("到期提醒");
            timeoutTipsModel.setDate(daterange);
            timeoutTipsModel.setContent(content);
            timeoutTipsModel.setWeburl("");
            mList.add(0, timeoutTipsModel);
        }
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private String daterange;
    private String content;


    @Override
    protected void initData() {
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        // Rows use item_homenotice_list_tel, and convert hands each model to the row's setModel,
        // which fills the texts and the link row.
        rv_content.setAdapter(new CommonAdapter<HomeWeekTipsModel>(this, R.layout.item_homenotice_list_tel, mList) {
            @Override
            protected void convert(ViewHolder holder, HomeWeekTipsModel homeWeekTipsModel, int position) {
                HomenNoticeItemView homen_item_view = holder.getView(R.id.home_item_view);
                homen_item_view.setModel(homeWeekTipsModel);
            }
        });
    }

    @Override
    protected void personalMethod() {

    }
}
