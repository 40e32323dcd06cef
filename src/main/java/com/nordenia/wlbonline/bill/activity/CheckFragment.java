/*
 * Shows the bill types the user can audit as a four-column grid of icons, each with a red-dot
 * marker driven by its audit count, and opens the matching audit list on tap. onCreate builds the
 * grid and pull-to-refresh through initView, onResume reloads through loadData, and loadData fills
 * the shared mDatas list that CheckAdapter reads by position. Loading is two chained requests: the
 * type list fills mDatas first, then the count list replaces it with entries that keep the icon
 * URLs from the first pass. Page statistics start in onResume and end in onPause, so the two calls
 * stay paired.
 */
package com.nordenia.wlbonline.bill.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.bill.model.CheckList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 审核单据类型入口
 */
public class CheckFragment extends ActivitySupportParent {

    private RecyclerView mRecyclerView;

    private GridLayoutManager mGridLayoutManager;

    private CheckAdapter mCheckAdapter;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Backing list shared by loadData and CheckAdapter; it is created once and only cleared and
     * refilled, so the adapter keeps reading the same instance.
     */
    private List<CheckList.VchtypelistBean> mDatas = new ArrayList<>();

    public static CheckFragment getInstance(){
        return new CheckFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle("审核");
        setContentView(R.layout.fragment_check);
        // The content view must be set first, since initView looks up the recycler and refresh
        // layout inside the view found here.
        initView(findViewById(com.zalderex.R.id.layout));
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "CheckFragmentp 检查fragment界面");
    }

    /**
     * Four columns means, e.g., nine bill types fill two full rows plus one item in a third; a
     * pull-to-refresh reloads without the default dialog because the swipe indicator already shows
     * progress.
     */
    private void initView(View inflate){
        mRecyclerView = (RecyclerView) inflate.findViewById(R.id.recycler);
        mGridLayoutManager = new GridLayoutManager(this,4);
        mCheckAdapter = new CheckAdapter();
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setAdapter(mCheckAdapter);
        mSwipeRefreshLayout = (SwipeRefreshLayout) inflate.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(false);
            }
        });
    }

    /**
     * Inflates its own copy of the layout and wires it the same way initView does, returning that
     * new view.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        mGridLayoutManager = new GridLayoutManager(this,4);
        mCheckAdapter = new CheckAdapter();
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setAdapter(mCheckAdapter);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(false);
            }
        });
        return view;
    }

    /**
     * Counts are fetched only after the type list has been put into mDatas; useDialog decides
     * whether the first request shows the default loading dialog, while the count request never
     * shows it.
     */
    private void loadData(boolean useDialog){
        LiteHttp liteHttp = LiteHttp.with(this)
                .erpServer()
                .method("auditbilltypelist")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String result, JSONObject data) {
                        Gson gson = new Gson();
                        CheckList checkList = gson.fromJson(result, CheckList.class);

                        // A successful response clears the list even when it comes back empty, so
                        // an empty type list leaves an empty grid.
                        if (mDatas != null) mDatas.clear();
                        if (checkList.getVchtypelist() != null && checkList.getVchtypelist().size() > 0){
                            mDatas.addAll(checkList.getVchtypelist());
                        }
                        mCheckAdapter.notifyDataSetChanged();

                        // The swipe spinner stops as soon as the types are shown; the count
                        // request below runs without any indicator.
                        mSwipeRefreshLayout.setRefreshing(false);
                        // 再取各单据类型的待审核数量，用于显示红点
                        LiteHttp.with(CheckFragment.this)
                                .erpServer()
                                .doNotUseDefaultDialog()
                                .method("auditcountlist")
                                .successListener(new LiteHttp.SuccessListener() {
                                    @Override
                                    public void onSuccess(int code, String message, String result, JSONObject data) {
                                        Gson gson = new Gson();
                                        List<CheckList.VchtypelistBean> vchtypelistBeans = gson.fromJson(result, CheckList.class).getVchtypelist();
                                        if (vchtypelistBeans != null && vchtypelistBeans.size() > 0){
                                            // Each counted type takes the icon URL of the
                                            // type-list entry with the same vchtype, the last
                                            // match winning if several exist; e.g. a count entry
                                            // for type X with no URL gets the URL the type list
                                            // gave X, so its icon stays.
                                            for (int i = 0;i < vchtypelistBeans.size(); i++){
                                                CheckList.VchtypelistBean t1 =  vchtypelistBeans.get(i);
                                                for (int j=0;j<mDatas.size();j++){
                                                    CheckList.VchtypelistBean t2 = mDatas.get(j);
                                                    if (t2.getVchtype().equals(t1.getVchtype())){
                                                        t1.setVchtypeimgurl(t2.getVchtypeimgurl());//沿用类型列表中的图标地址
                                                    }
                                                }
                                            }
                                            // The list is replaced only when the count list is
                                            // non-empty; an empty or missing count list keeps the
                                            // plain type list on screen.
                                            mDatas.removeAll(mDatas);
                                            mDatas.addAll(vchtypelistBeans);
                                            mCheckAdapter.notifyDataSetChanged();
                                        }
                                    }
                                })
                                .failureListener(new LiteHttp.FailureListener() {
                                    @Override
                                    public void onFailure(Exception exception) {
                                        exception.printStackTrace();
                                    }
                                })
                                .post();

                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        exception.printStackTrace();
                        // The spinner must also stop on failure, or a failed pull-to-refresh would
                        // keep spinning.
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
        if (!useDialog){
            liteHttp.doNotUseDefaultDialog();
        }
        liteHttp.post();

    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "CheckFragmentp 检查fragment界面");
        // Reloading on every resume brings counts up to date after returning from an audit list,
        // with the default dialog shown.
        loadData(true);
    }

    public class CheckAdapter extends RecyclerView.Adapter<CheckAdapter.CheckViewHolder>{

        private LayoutInflater mLayoutInflater;

        @Override
        public CheckViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Created from the first parent's context, then reused for every later holder.
            if (mLayoutInflater == null){
                mLayoutInflater = LayoutInflater.from(parent.getContext());
            }
            View view = mLayoutInflater.inflate(R.layout.item_check, parent, false);
            return new CheckViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CheckViewHolder holder, final int position) {
            holder.bindView(mDatas.get(position),position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is read from mDatas at click time, using the position captured when
                    // this holder was bound.
                    CheckListActivity.startActivity(CheckFragment.this,mDatas.get(position));
                }
            });
        }

        @Override
        public int getItemCount() {
            return mDatas!=null?mDatas.size():0;
        }

        public class CheckViewHolder extends RecyclerView.ViewHolder {

            public ImageView mImg;
            public TextView mTxt;
            public ImageView mImgHas;

            public CheckViewHolder(View itemView) {
                super(itemView);
                mImg = itemView.findViewById(R.id.img_check);
                mTxt = itemView.findViewById(R.id.txt_check);
                mImgHas = itemView.findViewById(R.id.img_has);
            }

            public void bindView(CheckList.VchtypelistBean bean,int position){
                // 有图标地址就从地址加载，没有就用本地图标
                if (bean.getVchtypeimgurl() == null || "".equals(bean.getVchtypeimgurl())){
                    mImg.setImageResource(bean.getIcon());
                }else {
                    // Both memory and disk caching are skipped, so the icon is fetched again on
                    // every bind.
                    Glide.with(itemView.getContext()).load(bean.getVchtypeimgurl()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(mImg);
                }
                mTxt.setText(bean.getVchname());
                // Reset to hidden first because holders are recycled; the dot shows only when
                // auditcount is non-empty and StringUtils.stringToBool returns true for it, so a
                // null or empty count leaves it hidden.
                mImgHas.setVisibility(View.INVISIBLE);
                if (bean.getAuditcount() != null && !"".equals(bean.getAuditcount())){
                    if (StringUtils.stringToBool(bean.getAuditcount())){
                        mImgHas.setVisibility(View.VISIBLE);
                    }else {
                        mImgHas.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }
}
