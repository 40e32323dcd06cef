/*
 * Extends LeptonAdapter with offset-based paging over LiteHttp: each request posts pageindex and
 * pagesize, and the response is converted and passed to a LeptonLoadMoreListener. The constructor
 * routes the base adapter's load-more trigger to loadData(true), while start and refresh send a
 * request with the default dialog. mPageIndex is an item offset: the setDatas,
 * loadMoreDatasSuccess and noMoreDate overrides add mPageSize after the base class applies the
 * results, so with a page size of 20 requests carry 0, 20, 40. Results have to come back through
 * those methods for the next request to ask for the next offset.
 */
package com.telvolia.core.view.leptonview;

import com.telvolia.core.network.LiteHttp;

import java.util.List;

import org.json.JSONObject;

public abstract class LeptonLoadMoreAdapter<T> extends LeptonAdapter<T> {
    private LiteHttp mLiteHttp;
    private LeptonLoadMoreListener<T> mLeptonLoadMoreListener;

    public LeptonLoadMoreAdapter(LiteHttp liteHttp) {
        mLiteHttp = liteHttp;
        // Loads started by scrolling or the retry tap run without the default dialog.
        setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                mLiteHttp.doNotUseDefaultDialog();
                loadData(true);
            }
        });
    }

    //默认启动一次
    public void start() {
        mLiteHttp.useDefaultDialog();
        loadData(false);
    }

    /**
     * Restarts paging at offset 0; setDatas later clears the no-more-data flag.
     */
    public void refresh() {
        mPageIndex = 0;
        mLiteHttp.useDefaultDialog();
        loadData(false);
    }

    public void refresh(boolean loadDialog) {
        mPageIndex = 0;
        if (loadDialog) {
            mLiteHttp.useDefaultDialog();
        } else {
            mLiteHttp.doNotUseDefaultDialog();
        }
        loadData(false);
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public void setPageIndex(int pageIndex) {
        mPageIndex = pageIndex;
    }

    public int getPageIndex() {
        return mPageIndex;
    }

    private void loadData(final boolean loadMore) {
        if (loadMore) {
            mLiteHttp.doNotUseDefaultDialog();
        }

        mLiteHttp.jsonParam("pageindex", String.valueOf(mPageIndex))
                .jsonParam("pagesize", String.valueOf(mPageSize))
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String data, String dataStr, JSONObject obj) {
                        if (mLeptonLoadMoreListener != null) {
                            // A response for offset 0 is always passed on with loadMore false, so
                            // the first page is handled as initial data.
                            if (mPageIndex == 0) {
                                mLeptonLoadMoreListener.bindDataToView(false, code, data,
                                        mLeptonLoadMoreListener.convert(dataStr), obj);
                            } else {
                                mLeptonLoadMoreListener.bindDataToView(loadMore, code, data,
                                        mLeptonLoadMoreListener.convert(dataStr), obj);
                            }
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Shows the failed footer panel, whose tap starts a retry.
                        loadMoreDatasFail();
                    }
                })
                .post();
    }

    public void setLeptonLoadMoreListener(LeptonLoadMoreListener leptonLoadMoreListener) {
        mLeptonLoadMoreListener = leptonLoadMoreListener;
    }


    /**
     * 设置初始数据
     * @param datas
     */
    @Override
    public void setDatas(List<T> datas) {
        super.setDatas(datas);
        // Index moves past this page. With a page size of 20 and 7 items returned, the next offset
        // is 20 and noMoreDate switches the footer to finished.
        mPageIndex = mPageIndex + mPageSize;
        if (datas.size() <mPageSize) {
            //分页模式下，如果加载返回的数据不满，就代表没更多数据了
            noMoreDate();
        }
    }

    @Override
    public void setDatas(List<T> datas, String totalNum) {
        super.setDatas(datas);
        mPageIndex = mPageIndex + mPageSize;
        // Paging ends when the loaded count equals totalNum, parsed as a double.
        if (mDatas.size() == Double.parseDouble(totalNum)) {
            //已加载的数据等于总条数，就代表没更多数据了
            noMoreDate();
        }
    }


    /**
     * 加载更多成功
     */
    @Override
    public void loadMoreDatasSuccess(List<T> datas, String totalNum) {
        super.loadMoreDatasSuccess(datas, totalNum);
        mPageIndex = mPageIndex + mPageSize;
    }

    /**
     * 加载更多成功
     */
    @Override
    public void loadMoreDatasSuccess(List<T> datas) {
        super.loadMoreDatasSuccess(datas);
        mPageIndex = mPageIndex + mPageSize;
    }

    @Override
    public void loadMoreDatasFail() {
        super.loadMoreDatasFail();
    }

    /**
     * 加载更多 显示无更多数据界面 ，增加
     * @param datas
     */
    @Override
    public void noMoreDate(List<T> datas) {
        super.noMoreDate(datas);
        // A null batch leaves the offset unchanged.
        if (datas != null) {
            mPageIndex = mPageIndex + mPageSize;
        }
    }


    /**
     * convert turns the raw dataStr into T before bindDataToView receives it together with the
     * response code, description and JSON object.
     */
    public interface LeptonLoadMoreListener<T> {
        void bindDataToView(boolean loadMore, int code, String desc, T data, JSONObject obj);
        T convert(String dataStr);
    }
}
