/*
 * Wraps a vertical RecyclerView and its StatementAdapter for the screen that owns it. The
 * adapter's load-more event is forwarded to the LoadMore listener when one is set. initData sets
 * the first page, and loadMore, loadFail and noMore pass later paging results on to the adapter.
 */
package com.nordenia.business.statement.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LoadMoreListener;

import java.util.ArrayList;

public class StatementRecycleView extends RelativeLayout {

    private StatementAdapter adapter;
    private RecyclerView recyclerView;
    private View mView;
    private LiteHttp liteHttp;
    private StatementRecycleView.LoadMore loadMore;

    public void setLoadMoreListener(StatementRecycleView.LoadMore listener){
        this.loadMore = listener;
    }

    public interface LoadMore{
        public void loadMore();
    }



    public StatementRecycleView(Context context) {
        super(context);
        mView = LayoutInflater.from(context).inflate(R.layout.statement_recycle_view,this);
        recyclerView = (RecyclerView) mView.findViewById(com.zalderex.R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new StatementAdapter(context);
        // The callback reads the loadMore field only when it fires, so setLoadMoreListener may be
        // called after construction; with no listener set, the event is ignored.
        adapter.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if(loadMore != null){
                    loadMore.loadMore();
                }
            }
        });
        recyclerView.setAdapter(adapter);

    }

    public void initData(ArrayList list){
        adapter.setDatas(list);
        // A first page of fewer than 20 entries is taken as the whole list, so the adapter is told
        // there is no more data: 12 entries stop paging, while 20 keep it on.
        if(list.size() < 20){
            Log.d("StatementList","数据少于20条");
            adapter.noMoreDate();
        }
    }



    /**
     * Passes a further page to the adapter; unlike initData it makes no size check, so the end of
     * data has to be signalled with noMore.
     */
    public void loadMore(ArrayList list){
        adapter.loadMoreDatasSuccess(list);

    }

    public void loadFail(){
        adapter.loadMoreDatasFail();
    }

    public void notifyDataSetChanged(){
        adapter.notifyDataSetChanged();
    }

    public void noMore(){
        adapter.noMoreDate();
    }






}
