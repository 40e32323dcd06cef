/*
 * Shows a closable list of home notices. The caller passes a date range, a content text and a
 * serializable list of HomeWeekTipsModel. initView reads these extras and, when a date range is
 * given, puts a built entry in front of the list. initData binds the list to a RecyclerView
 * through a CommonAdapter that hands each row's model to a HomenNoticeItemView. getPageParam is
 * left empty because the extras are read in initView.
 */
package com.nordenia.wlbonline.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbrecycleview.recyclercommonadapter.CommonAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.recyclercommonadapter.base.ViewHolder;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.model.HomeWeekTipsModel;
import com.nordenia.wlbonline.main.tool.HomenNoticeItemView;

import java.util.ArrayList;

@BaiduStatistics("首页的顶部公告")
public class HomeNoticeListActivity extends BaseModelActivity {

    private RecyclerView rv_content;
    private TextView tv_title;

    private ArrayList<HomeWeekTipsModel> mList;
    private String daterange;
    private String content;
    private ImageView img_close;

    /**
     * The keys "daterange", "content" and "mList" must match the ones read back in initView.
     */
    public static final void startActivity(Activity context, String content, String daterange,ArrayList<HomeWeekTipsModel> mList) {
        Intent intent = new Intent(context, HomeNoticeListActivity.class);
        intent.putExtra("daterange", daterange);
        intent.putExtra("content", content);
        intent.putExtra("mList", mList);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_home_notice_list);
    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        rv_content = findViewById(com.zalderex.R.id.rv_content);
        tv_title = findViewById(com.zalderex.R.id.tv_title);
        img_close = findViewById(R.id.img_close);
        daterange = getIntent().getStringExtra("daterange");
        content = getIntent().getStringExtra("content");

        // The list comes back through getSerializableExtra with an unchecked cast, so the caller
        // must pass HomeWeekTipsModel items.
        mList = (ArrayList<HomeWeekTipsModel>) getIntent().getSerializableExtra("mList");


        // An extra entry is added only for a non-empty date range. It goes in at index 0, so it
        // shows first, with a title from a string resource and an empty weburl. Three tips plus a
        // date range give four rows, with the date entry on top.
        if (!StringUtils.isNullOrEmpty(daterange)){
            HomeWeekTipsModel model = new HomeWeekTipsModel();
            model.setTitle(getRString(com.zalderex.R.string.main_home_date_arrive));
            model.setDate(daterange);
            model.setContent(content);
            model.setWeburl("");
            mList.add(0,model);
        }

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

        // initData relies on mList having been filled in initView before this adapter is built.
        rv_content.setLayoutManager(new LinearLayoutManager(this));

        rv_content.setAdapter(new CommonAdapter<HomeWeekTipsModel>(this,R.layout.item_homenotice_list,mList) {
            @Override
            protected void convert(ViewHolder holder, HomeWeekTipsModel o, int position) {
                // Each row layout must hold a HomenNoticeItemView with the id home_item_view, and
                // it gets the model for that position.
                HomenNoticeItemView homenNoticeItemView = holder.getView(R.id.home_item_view);
                homenNoticeItemView.setModel(o);
            }
        });

    }

    @Override
    protected void personalMethod() {

    }
}
