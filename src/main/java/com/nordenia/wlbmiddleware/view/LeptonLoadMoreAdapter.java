/*
 * Adds server paging to LeptonAdapter: each load posts pageindex and pagesize through a LiteHttp
 * instance and hands the converted response to a LeptonLoadMoreListener. start and refresh load
 * with the default dialog, while loads triggered by the base class turn it off. mPageIndex grows
 * by mPageSize whenever data is merged, so after a first page of 20 the next request sends 20.
 * refresh resets it to 0.
 */
package com.nordenia.wlbmiddleware.view;

import com.telvolia.core.network.LiteHttp;

import java.util.List;

import org.json.JSONObject;

/**
 * RecycleView + Adapter 分页加载
 */
public abstract class LeptonLoadMoreAdapter<T> extends LeptonAdapter<T> {
    private LiteHttp mLiteHttp;

    private LeptonLoadMoreListener<T> mLeptonLoadMoreListener;

    public LeptonLoadMoreAdapter(LiteHttp liteHttp) {
        this.mLiteHttp = liteHttp;
        // Base-class loads, whether from scrolling or the retry tap, fetch the next page without
        // the dialog.
        super.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                mLiteHttp.doNotUseDefaultDialog();
                loadData(true);
            }
        });
    }

    public void start() {
        mLiteHttp.useDefaultDialog();
        loadData(false);
    }

    public void refresh() {
        mPageIndex = 0;
        mLiteHttp.useDefaultDialog();
        loadData(false);
    }

    public void refresh(boolean isShowUseDefaultDialog) {
        mPageIndex = 0;
        if (isShowUseDefaultDialog) {
            mLiteHttp.useDefaultDialog();
        } else {
            mLiteHttp.doNotUseDefaultDialog();
        }
        loadData(false);
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    private void loadData(final boolean loadMore) {
        if (loadMore) {
            mLiteHttp.doNotUseDefaultDialog();
        }
        // Page parameters are read when the request is built, so mPageIndex must already point
        // past the data merged so far.
        mLiteHttp.jsonParam("pageindex", String.valueOf(mPageIndex))
                .jsonParam("pagesize", String.valueOf(mPageSize))
                .successListener(new LiteHttp.SuccessListener() {

                    @Override
                    public void onSuccess(int code, String msg, String json, JSONObject jobjResult) {
                        if (mLeptonLoadMoreListener != null) {
                            // A request at index 0 reports false even when a scroll triggered it,
                            // so first-page results are never flagged as additions.
                            if (mPageIndex == 0) {//由于刷新逻辑统一，第一页刷新不执行追加操作
                                mLeptonLoadMoreListener.bindDataToView(false, code, msg, mLeptonLoadMoreListener.convert(json), jobjResult);
                            } else {
                                mLeptonLoadMoreListener.bindDataToView(loadMore, code, msg, mLeptonLoadMoreListener.convert(json), jobjResult);
                            }
                        }
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                // A failure only sets STATE_FAILED. mPageIndex does not move, so a retry asks for
                // the same page.
                loadMoreDatasFail();
            }
        }).post();
    }

    public void setLeptonLoadMoreListener(LeptonLoadMoreListener leptonLoadMoreListener) {
        mLeptonLoadMoreListener = leptonLoadMoreListener;
    }

    @Override
    public void setDatas(List<T> datas) {
        super.setDatas(datas);
        // A full replacement counts as one page. A list shorter than the page size also sets the
        // finished state, after the base class has reset the state to normal.
        mPageIndex += mPageSize;
        if (datas.size() < mPageSize) {
            noMoreDate();
        }
    }

    @Override
    public void noMoreDate(List<T> datas) {
        super.noMoreDate(datas);
        if (datas != null) {
            // A null list adds no rows, so the index stays where it is.
            mPageIndex += mPageSize;
        }
    }

    @Override
    public void loadMoreDatasSuccess(List<T> datas) {
        super.loadMoreDatasSuccess(datas);
        mPageIndex += mPageSize;
    }

    /**
     * 加载数据失败
     */
    @Override
    public void loadMoreDatasFail() {
        super.loadMoreDatasFail();
    }

    public interface LeptonLoadMoreListener<T> {
        void bindDataToView(boolean isScrollBottom, int code, String msg, T t, JSONObject jsonObject);

        T convert(String json);
    }
}
