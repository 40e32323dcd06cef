/*
 * Extends LeptonAdapter so that pages come from a LiteHttp request. The constructor installs a
 * LoadMoreListener that posts the next page without the default dialog, while start and refresh
 * post the first page. Each request carries pageindex and pagesize, and its response is converted
 * and passed to a LeptonLoadMoreListener, which feeds the result back through setDatas,
 * loadMoreDatasSuccess or noMoreDate. Those overrides advance mPageIndex by mPageSize, so
 * pageindex is an item offset; refresh resets it to 0. setInitData lets the next start use a
 * stored response instead of a request.
 */
package com.nordenia.wlbcore.view.wlbrecycleview;

import android.os.Handler;

import com.telvolia.core.network.LiteHttp;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class LeptonLoadMoreAdapter<T> extends LeptonAdapter<T> {

    private LeptonLoadMoreListener<T> mLeptonLoadMoreListener;
    private LiteHttp mLiteHttp;
    /**
     * Set by setInitData and cleared by the next start, so a stored response is used at most once.
     */
    private boolean initWithData = false;//用来选择是否直接用初始化数据
    private JSONObject initJsonObject;
    /**
     * Passed as the second argument to convert for every response; this class never assigns it.
     */
    protected T t;

    public LeptonLoadMoreAdapter(LiteHttp liteHttp) {
        this.mLiteHttp = liteHttp;
        setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                //加载更多时不使用默认弹出框
                mLiteHttp.doNotUseDefaultDialog();
                // The listener reads mLiteHttp when it runs, so a request set later through
                // setLiteHttp is the one used.
                loadData(true);
            }
        });
    }

    /**
     * With stored data, initJsonObject must hold string fields "code", "msg" and "json", code must
     * parse as an integer, and mLeptonLoadMoreListener must already be set. A missing key ends in
     * a printed JSONException with nothing bound.
     */
    public void start() {
        if (!initWithData) {
            //加载第一页使用默认弹出框
            mLiteHttp.useDefaultDialog();
            loadData(false);
        } else {
            //有初始化数据时可以直接使用
            initWithData = false;//只用一次就恢复成原来的状态
            try {
                mLeptonLoadMoreListener.bindDataToView(false, Integer.valueOf(initJsonObject.getString("code")),
                        initJsonObject.getString("msg"), mLeptonLoadMoreListener.convert(initJsonObject.getString("json"), t),
                        initJsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 延迟后从第一页重新加载，使用默认加载框
     */
    public void refresh() {
        // new Handler() binds to the calling thread's Looper, so call this from a thread that has
        // one, such as the main thread. The offset is reset and the request posted 200 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPageIndex = 0;
                //加载第一页使用默认弹出框
                mLiteHttp.useDefaultDialog();
                loadData(false);
            }
        }, 200);
    }

    /**
     * 如果不想使用默认加载框可以用此方法
     * 作用跟上面的start一样
     */
    public void refresh(boolean useDefaultDialog) {
        // Unlike refresh(), this resets the offset and posts at once.
        mPageIndex = 0;
        if (useDefaultDialog) {
            //加载第一页使用默认弹出框
            mLiteHttp.useDefaultDialog();
        } else {
            //不使用默认弹出框
            mLiteHttp.doNotUseDefaultDialog();
        }
        loadData(false);
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    /**
     * 设置页码
     *
     * @param pageIndex
     */
    public void setPageIndex(int pageIndex) {
        this.mPageIndex = pageIndex;
    }

    public int getPageIndex() {
        return mPageIndex;
    }

    /**
     * 数据请求
     *
     * @param isLoadMore 是否为查询更多
     */
    private void loadData(final boolean isLoadMore) {
        if (isLoadMore) {
            //需要下一页数据，不需要加载对话之类的
            mLiteHttp.doNotUseDefaultDialog();
        }
        // pageindex is the current item offset; with mPageSize 20, the third page is requested as
        // pageindex 40.
        mLiteHttp.jsonParam("pageindex", String.valueOf(mPageIndex))
                .jsonParam("pagesize", String.valueOf(mPageSize))
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(final int code, final String msg, final String json, final JSONObject jsonObject) {
                        if (mLeptonLoadMoreListener != null) {
                            // An offset of 0 means a first page, so isLoadMore is reported as
                            // false even when the request came from a load-more.
                            if (mPageIndex == 0) {
                                mLeptonLoadMoreListener.bindDataToView(false, code, msg, mLeptonLoadMoreListener.convert(json, t), jsonObject);
                            } else {
                                mLeptonLoadMoreListener.bindDataToView(isLoadMore, code, msg, mLeptonLoadMoreListener.convert(json, t), jsonObject);
                            }
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Any failed request, first page or not, shows the failed footer.
                        loadMoreDatasFail();
                    }
                })
                .post();
    }

    public void setLeptonLoadMoreListener(LeptonLoadMoreListener loadMoreListener) {
        mLeptonLoadMoreListener = loadMoreListener;
    }

    /**
     * The offset moves from 0 to 20 for a first page of 20. A first page shorter than mPageSize
     * marks the end at once.
     */
    @Override
    public void setDatas(List<T> datas) {
        super.setDatas(datas);
        mPageIndex += mPageSize;
        if (datas.size() < mPageSize) {
            noMoreDate();
        }
    }

    /**
     * Compares the whole list size with the parsed total, e.g. 15 rows against allcount "15" ends
     * the list.
     */
    @Override
    public void setDatas(List<T> datas, String allcount) {
        super.setDatas(datas);
        mPageIndex += mPageSize;
        if (mDatas.size() == Double.parseDouble(allcount)) {
            noMoreDate();
        }
    }

    /**
     * The offset advances only when rows were actually given.
     */
    @Override
    public void noMoreDate(List<T> datas) {
        super.noMoreDate(datas);
        if (datas != null) {
            mPageIndex += mPageSize;
        }
    }

    /**
     * The offset advances after the base class has handled the page, e.g. from 20 to 40.
     */
    @Override
    public void loadMoreDatasSuccess(List<T> datas, String allCount) {
        super.loadMoreDatasSuccess(datas, allCount);
        mPageIndex += mPageSize;
    }

    @Override
    public void loadMoreDatasSuccess(List<T> datas) {
        super.loadMoreDatasSuccess(datas);
        mPageIndex += mPageSize;
    }

    @Override
    public void loadMoreDatasFail() {
        super.loadMoreDatasFail();
    }

    /**
     * convert turns the raw json string into T, and bindDataToView then receives that result
     * together with the code, msg and full response.
     */
    public interface LeptonLoadMoreListener<T> {
        /**
         * @param isLoadMore  是否为加载更多
         * @param code        服务器传递过来的code
         * @param msg         服务器传递过来的msg
         * @param convertData 解析好的JavaBean
         * @param jsonObject  用于有特殊序列化的时候
         */
        void bindDataToView(boolean isLoadMore, int code, String msg, T convertData, JSONObject jsonObject);

        T convert(String json, T t);
    }

    /**
     * The next start uses this object instead of a request; see start for the fields it needs.
     */
    public void setInitData(JSONObject jsonObject) {
        initWithData = true;
        initJsonObject = jsonObject;
    }

    /**
     * The load-more listener reads this field when it runs, so later loads use the new request.
     */
    public void setLiteHttp(LiteHttp liteHttp) {
        mLiteHttp = liteHttp;
    }
}
