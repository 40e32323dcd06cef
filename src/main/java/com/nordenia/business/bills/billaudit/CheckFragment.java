/*
 * Shows the bill types that can be audited as a four-column grid, loaded from the
 * "auditbilltypelist" request. onResume reloads with the library's default loading dialog, and
 * pull-to-refresh reloads without it. Each response replaces the shared mDatas list that the inner
 * adapter reads by position. Tapping a cell opens CheckListActivity for that bill type, and the
 * bar button opens the settings screen.
 */
package com.nordenia.business.bills.billaudit;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nordenia.business.bills.billactivity.CheckListActivity;
import com.nordenia.business.bills.billaudit.model.CheckList;
import com.nordenia.business.set.AppSetting;
import com.nordenia.business.set.WLBSettingActivity;
import com.nordenia.wlbmiddleware.BaseFragment;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.LiteHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CheckFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Shared between loadData, which replaces its contents, and the adapter, which reads items by
     * position.
     */
    private List<CheckList.VchtypelistBean> mDatas = new ArrayList<>();
    private CheckAdapter mCheckAdapter;
    private TextView mTxtTiltle;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private Button mBtnSet;
    /**
     * Creates a fragment with no arguments; everything it shows comes from loadData.
     */
    public static CheckFragment getInstance() {
        CheckFragment fragment = new CheckFragment();

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        // Four columns, so for example 9 bill types fill rows of 4, 4 and 1.
        mGridLayoutManager = new GridLayoutManager(getContext(), 4);
        mCheckAdapter = new CheckAdapter();
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setAdapter(mCheckAdapter);
        mTxtTiltle = (TextView) view.findViewById(R.id.mainTitle);
        mTxtTiltle.setText("审核");
        mBtnSet = (Button) view.findViewById(R.id.acnbarSet);
        mBtnSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is started from the application context, which is not an activity,
                // so FLAG_ACTIVITY_NEW_TASK is required.
                Intent wlbSetting = new Intent(getActivity().getApplicationContext(), WLBSettingActivity.class);
                wlbSetting.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().getApplicationContext().startActivity(wlbSetting);
            }
        });
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Passes false so the default loading dialog stays hidden; the SwipeRefreshLayout
                // spinner shows progress instead.
                loadData(false);
            }
        });
        return view;
    }

    private void loadData(boolean showDialog) {
        LiteHttp liteHttp = LiteHttp.with(this).erpServer().method("auditbilltypelist")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String json, JSONObject jsonObject) {

                        // The whole response is mapped to CheckList with Gson. The old items are
                        // cleared first, so an empty or absent vchtypelist leaves the grid empty.
                        CheckList checkList = new Gson().fromJson(json, CheckList.class);
                        if (mDatas != null)
                            mDatas.clear();
                        if (checkList.getVchtypelist() != null && checkList.getVchtypelist().size() > 0) {
                            mDatas.addAll(checkList.getVchtypelist());
                        }
                        mCheckAdapter.notifyDataSetChanged();
                        // Stops the pull-to-refresh spinner; the failure path stops it too.
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // On failure the previously loaded items stay on screen.
                        e.printStackTrace();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
        if (!showDialog) liteHttp.doNotUseDefaultDialog();
        liteHttp.post();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, so the grid is refreshed after returning from
        // the screens opened here.
        loadData(true);

    }

    public class CheckAdapter extends RecyclerView.Adapter<CheckAdapter.CheckViewHolder> {
        private LayoutInflater mLayoutInflater;

        @NonNull
        @Override
        public CheckViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The inflater is created once from the first parent's context and reused for every
            // later cell.
            if (mLayoutInflater == null) {
                mLayoutInflater = LayoutInflater.from(parent.getContext());
            }
            View view = mLayoutInflater.inflate(R.layout.item_check, parent, false);
            CheckViewHolder viewHolder = new CheckViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull CheckViewHolder holder, int position) {
            holder.bindView(mDatas.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Opens the bill list for the item at the position this holder was bound with.
                    CheckListActivity.startActivity(getActivity(), mDatas.get(position));
                }
            });
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        public class CheckViewHolder extends RecyclerView.ViewHolder {

            public ImageView mImg;
            public TextView mTxt;
            public ImageView mImgHas;

            public CheckViewHolder(View itemView) {
                super(itemView);
                mImg = (ImageView) itemView.findViewById(R.id.img_check);
                mTxt = (TextView) itemView.findViewById(R.id.txt_check);
                mImgHas = (ImageView) itemView.findViewById(R.id.img_has);
            }

            public void bindView(CheckList.VchtypelistBean item) {
                if (item.getVchtypeimgurl() != null && !"".equals(item.getVchtypeimgurl())) {
                    Glide.with(itemView.getContext()).load(item.getVchtypeimgurl()).into(mImg);
                } else {
                   //特殊处理
                    if(item.getVchname()!=null&&item.getVchname().equals("银行存取款"))
                    {
                        // The item itself is renamed, so the longer name is used both for the
                        // asset file and for the label set below.
                        item.setVchname("银行存取款单");
                    }
                    Glide.with(itemView.getContext()).load("file:///android_asset/"+item.getVchname()+".png").into(mImg);
                }
                mTxt.setText(item.getVchname());
                // INVISIBLE rather than GONE keeps the marker's space, so cells line up whether or
                // not it shows.
                if (AppSetting.stringToBool(item.getAuditcount())) {
                    mImgHas.setVisibility(View.VISIBLE);
                } else {
                    mImgHas.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
