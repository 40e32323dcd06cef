/*
 * Shows the bill types waiting for audit as a four-column grid and reloads it from the ERP server
 * on each resume and on each pull-to-refresh. loadData chains two requests. The first fetches the
 * type list and refills the shared mDatas. The second fetches counts, copies image URLs across by
 * matching vchtype, and swaps its own list in. The inner CheckAdapter reads mDatas directly, so
 * every change to that list needs notifyDataSetChanged afterwards, and tapping a cell opens
 * CheckListActivity with that cell's entry.
 */
package com.nordenia.wlbbusinesscommon.message;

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
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.LiteHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Runs as an activity. onCreate only builds the views, and the first load happens in onResume.
 */
public class CheckFragment extends ActivitySupportParent {

    private RecyclerView mRecyclerView;
    private CheckAdapter mCheckAdapter;
    private GridLayoutManager mGridLayoutManager;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The one backing list shared by both network callbacks and CheckAdapter. It is cleared and
     * refilled in place and never reassigned, so the adapter always reads the current contents.
     */
    private List<CheckList.VchtypelistBean> mDatas = new ArrayList<>();

    public static CheckFragment getInstance() {
        CheckFragment checkFragment = new CheckFragment();
        return checkFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle("审核");

        setContentView(R.layout.fragment_check);
        // The views are looked up under the layout root, so initView takes a View in the same way
        // onCreateView works with an inflated one.
        View view = findViewById(R.id.layout);
        initView(view);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same label as onPageStart in onResume, so the analytics service can pair the
        // start and end of the page.
        StatService.onPageEnd(this, "CheckFragmentp 检查fragment界面");
    }

    /**
     * Wires the grid, the adapter and pull-to-refresh. It must run before loadData, because the
     * callbacks there use mCheckAdapter and mSwipeRefreshLayout.
     */
    private void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        //列数
        mGridLayoutManager = new GridLayoutManager(this, 4);
        mCheckAdapter = new CheckAdapter();
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setAdapter(mCheckAdapter);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Passes false, so this request calls doNotUseDefaultDialog. The swipe spinner
                // already shows progress, and both callbacks stop that spinner.
                loadData(false);
            }
        });
    }

    /**
     * Repeats initView's wiring on a freshly inflated layout and returns its root.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        //列数
        mGridLayoutManager = new GridLayoutManager(this, 4);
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
     * flag decides whether the default LiteHttp dialog is kept: true from onResume keeps it, and
     * false from pull-to-refresh drops it. The count request starts only inside the first
     * request's success callback, so counts are always matched against a freshly loaded type list.
     */
    private void loadData(boolean flag) {
        LiteHttp liteHttp = LiteHttp.with(this)
                .erpServer()
                .method("auditbilltypelist")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int statusCode, String resultCode, String resultBody, JSONObject headers) {
                        Gson gson = new Gson();
                        CheckList checkList = gson.fromJson(resultBody, CheckList.class);
                        // Replaces the list instead of appending to it, so repeated resumes do not
                        // duplicate cells. A null or empty vchtypelist leaves the grid empty.
                        if (mDatas != null) {
                            mDatas.clear();
                        }
                        if (checkList.getVchtypelist() != null && checkList.getVchtypelist().size() > 0) {
                            mDatas.addAll(checkList.getVchtypelist());
                        }
                        mCheckAdapter.notifyDataSetChanged();
                        // The spinner stops once the type list arrives. The count request that
                        // follows runs without a dialog.
                        mSwipeRefreshLayout.setRefreshing(false);
                        LiteHttp.with(CheckFragment.this)
                                .erpServer()
                                .doNotUseDefaultDialog()
                                .method("auditcountlist").successListener(new LiteHttp.SuccessListener() {
                            @Override
                            public void onSuccess(int statusCode, String resultCode, String resultBody, JSONObject headers) {
                                Gson gson = new Gson();
                                CheckList checkList = gson.fromJson(resultBody, CheckList.class);
                                // Example: the first reply holds A with image a and B with image
                                // b, and this reply holds A and C. A takes image a, C keeps its
                                // own URL, and the grid becomes A, C, so B is dropped. If this
                                // list is null or empty, the first list stays on screen.
                                if (checkList.getVchtypelist() != null && checkList.getVchtypelist().size() > 0) {
                                    for (int i = 0; i < checkList.getVchtypelist().size(); i++) {
                                        CheckList.VchtypelistBean listBean = checkList.getVchtypelist().get(i);
                                        for (int j = 0; j < mDatas.size(); j++) {
                                            CheckList.VchtypelistBean bean = mDatas.get(j);
                                            // vchtype links the two replies. Only the image URL is
                                            // carried over; every other field comes from this
                                            // second reply.
                                            if (bean.getVchtype().equals(listBean.getVchtype())) {
                                                listBean.setVchtypeimgurl(bean.getVchtypeimgurl());
                                            }
                                        }
                                    }
                                    // Empties mDatas in place, so the adapter's reference to the
                                    // list stays valid.
                                    mDatas.removeAll(mDatas);
                                    mDatas.addAll(checkList.getVchtypelist());
                                    mCheckAdapter.notifyDataSetChanged();
                                }
                            }
                        }).failureListener(new LiteHttp.FailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                // A failed count request is only logged, and the type list from
                                // the first request stays shown.
                                e.printStackTrace();
                            }
                        }).post();
                    }
                }).failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                        // Stops the spinner on failure as well, and the grid keeps whatever it
                        // showed before.
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
        if (!flag)
            liteHttp.doNotUseDefaultDialog();
        liteHttp.post();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "CheckFragmentp 检查fragment界面");
        loadData(true);
    }

    public class CheckAdapter extends RecyclerView.Adapter<CheckAdapter.CheckViewHolder> {

        private LayoutInflater mLayoutInflater;

        public class CheckViewHolder extends RecyclerView.ViewHolder {
            public ImageView mImg;//图片
            public TextView mTxt;//名字
            public ImageView mImgHas;//是否有数据

            public CheckViewHolder(View view) {
                super(view);

                mImg = (ImageView) view.findViewById(R.id.img_check);
                mTxt = (TextView) view.findViewById(R.id.txt_check);
                mImgHas = (ImageView) view.findViewById(R.id.img_has);
            }

            public void bindView(CheckList.VchtypelistBean item, int position) {
                // A non-empty URL is loaded with memory and disk caching both turned off, so a new
                // image at the same URL shows on the next bind. Without a URL, the item's local
                // icon resource is used instead.
                if (item.getVchtypeimgurl() != null && !"".equals(item.getVchtypeimgurl())) {
                    Glide.with(itemView.getContext()).load(item.getVchtypeimgurl()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(mImg);
                } else {
                    mImg.setImageResource(item.getIcon());
                }
                mTxt.setText(item.getVchname());
                // Reset to invisible first, because holders are recycled. The marker appears only
                // when auditcount is non-empty and AppSetting.stringToBool returns true for it.
                mImgHas.setVisibility(View.INVISIBLE);
                if (item.getAuditcount() != null && !"".equals(item.getAuditcount())) {
                    if (AppSetting.stringToBool(item.getAuditcount())) {
                        mImgHas.setVisibility(View.VISIBLE);
                    } else {
                        mImgHas.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        public CheckAdapter() {
        }

        @Override
        public CheckViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Created once from the first parent's context and reused for every later holder.
            if (mLayoutInflater == null) {
                mLayoutInflater = LayoutInflater.from(parent.getContext());
            }
            View view = mLayoutInflater.inflate(R.layout.item_check, parent, false);
            return new CheckViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CheckViewHolder holder, final int position) {
            holder.bindView(mDatas.get(position), position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the tapped entry to CheckListActivity, looking it up in mDatas at
                    // click time.
                    CheckListActivity.startActivity(CheckFragment.this, mDatas.get(position));

                }
            });
        }

        @Override
        public int getItemCount() {
            if (mDatas != null) {
                return mDatas.size();
            }
            return 0;
        }
    }
}
