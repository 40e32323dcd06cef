/*
 * Adds network paging to the list adapter. Each request sends pageindex and pagesize through a
 * LiteHttp, and the response goes to a LeptonLoadMoreListener for conversion and binding.
 * mPageIndex works as a row offset: each successful page advances it by mPageSize, and refresh
 * resets it to zero. Call setLeptonLoadMoreListener, and setInitData if wanted, before start,
 * which either sends the first request or replays the stored data.
 */
package com.nordenia.wlbonline.report.adapter;

import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.view.wlbrecycleview.LoadMoreListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class VisitStoreListLoadMoreAdapter<T> extends VisitStoreListAdapter<T> {

    /**
     * Passed unchanged to convert on every response.
     */
    protected T t;
    private LiteHttp mLiteHttp;
    private LeptonLoadMoreListener<T> mLeptonLoadMoreListener;
    /**
     * Set by setInitData and cleared by the next start, so stored data is replayed only once.
     */
    private boolean initWithData = false;
    private JSONObject initJsonObject;

    //并在构造中设置加载更多监听
    public VisitStoreListLoadMoreAdapter(LiteHttp liteHttp) {
        mLiteHttp = liteHttp;

        // Both scroll-to-end and the footer retry end up here, and loading more never shows the
        // default dialog.
        setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                mLiteHttp.doNotUseDefaultDialog();//加载更多不显示对话框
                loadData(true);
            }
        });
    }

    //在开始的时候调用此方法，发起请求
    public void start() {
        // Needs mLeptonLoadMoreListener set first. With init data it reads the code, msg and json
        // fields and binds them as a first page, without a request.
        if (!initWithData) {
            //使用默认对话框
            mLiteHttp.useDefaultDialog();
            loadData(false);
        } else {
            //已设置初始数据时不发起请求
            initWithData = false;
            try {
                //将预先设置的初始数据直接回调给绑定监听
                mLeptonLoadMoreListener.bindDataToView(false, Integer.valueOf(initJsonObject.getString("code")),
                        initJsonObject.getString("msg"),
                        mLeptonLoadMoreListener.convert(initJsonObject.getString("json"), t), initJsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //下拉刷新，和开始基本一样
    public void refresh() {
        // Resetting the offset makes the response bind as a first page with loadMore false.
        mPageIndex = 0;
        mLiteHttp.useDefaultDialog();
        loadData(false);
    }

    public void refresh(boolean showLoadingDialog) {
        mPageIndex = 0;
        if (showLoadingDialog) {
            mLiteHttp.useDefaultDialog();
        } else {
            mLiteHttp.doNotUseDefaultDialog();
        }
        loadData(false);
    }

    //设置pageSize
    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public void setPageIndex(int pageIndex) {
        mPageIndex = pageIndex;
    }

    public int getPageIndex() {
        return mPageIndex;
    }

    //发起请求
    private void loadData(final boolean loadMore) {
        //如果是加载更多，设置不展示loading对话框
        if (loadMore) {
            mLiteHttp.doNotUseDefaultDialog();
        }
        //构建lite http的请求的构建
        mLiteHttp.jsonParam("pageindex", String.valueOf(mPageIndex))
                .jsonParam("pagesize", String.valueOf(mPageSize))
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String json, JSONObject rawJson) {
                        if (mLeptonLoadMoreListener != null) {
                            //第一页的数据不按加载更多处理
                            if (mPageIndex == 0) {
                                mLeptonLoadMoreListener.bindDataToView(false, code, message, mLeptonLoadMoreListener.convert(json, t), rawJson);
                            } else {
                                mLeptonLoadMoreListener.bindDataToView(loadMore, code, message, mLeptonLoadMoreListener.convert(json, t), rawJson);
                            }
                        }
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception exception) {
                // Shows the footer's failed panel; the offset is unchanged, so a retry requests
                // the same page again.
                loadMoreDatasFail();
            }
        }).post();
    }

    //绑定数据的监听
    public void setLeptonLoadMoreListener(LeptonLoadMoreListener leptonLoadMoreListener) {
        mLeptonLoadMoreListener = leptonLoadMoreListener;
    }

    //设置数据，pageIndex增加pageSize,并且控制不再加载更多
    @Override
    public void setDatas(List<T> datas) {
        // super.setDatas turns load-more back on first. Then a short page, e.g. 12 of 20, moves
        // the offset to 20 and ends paging.
        super.setDatas(datas);
        mPageIndex += mPageSize;
        if (datas.size() < mPageSize) {
            noMoreDate();
        }
    }


    @Override
    public void setDatas(List<T> datas, String totalLength) {
        // Calls the base one-argument setDatas directly, bypassing this class's override, so the
        // offset advances only once. Paging ends when the list size equals the parsed totalLength.
        super.setDatas(datas);
        mPageIndex += mPageSize;
        if (mDatas.size() == Double.parseDouble(totalLength)) {
            noMoreDate();
        }
    }

    @Override
    public void noMoreDate(List<T> datas) {
        super.noMoreDate(datas);
        // The offset advances only when a page was actually passed in.
        if (datas != null) {
            mPageIndex += mPageSize;
        }
    }

    //加载更多数据成功，pageIndex增加pageSize
    @Override
    public void loadMoreDatasSuccess(List<T> datas, String totalLength) {
        super.loadMoreDatasSuccess(datas, totalLength);
        mPageIndex += mPageSize;
    }

    //加载更多数据成功，pageIndex增加pageSize
    @Override
    public void loadMoreDatasSuccess(List<T> datas) {
        super.loadMoreDatasSuccess(datas);
        mPageIndex += mPageSize;
    }

    //加载更多数据失败
    @Override
    public void loadMoreDatasFail() {
        super.loadMoreDatasFail();
    }

    /**
     * The next start uses this object instead of sending a request. It needs code, msg and json
     * fields, with code holding an integer string.
     */
    public void setInitData(JSONObject jsonObject) {
        initWithData = true;
        initJsonObject = jsonObject;
    }

    public void setLiteHttp(LiteHttp liteHttp) {
        mLiteHttp = liteHttp;
    }

    //用于绑定数据的回调接口
    public interface LeptonLoadMoreListener<T> {
        //绑定数据的回调
        void bindDataToView(boolean loadMore, int code, String message, T json, JSONObject rawJson);

        //T类的类型转换方法
        T convert(String json, T t);
    }
}
