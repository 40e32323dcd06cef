/*
 * Shows a ranked list of up to five best-selling goods for a chosen period, with a period picker
 * and a show-all link. The constructor inflates the layout, puts the view in its empty state, sets
 * the period to the current month and posts a getbestsellinggoods request at once. The success
 * callback passes the parsed HotProduct to setHotProduct, and the inner adapter reads it directly
 * when it binds rows. Picking a period updates datatypePosition, and getData then recomputes
 * mBeginDate and mEndDate and posts the shared request again. The context must be an Activity that
 * is also an ActivitySupportParent, because both casts are unchecked.
 */
package com.nordenia.wlbonline.board.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.DataBoardTimeUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlblistpopview.ListPopWindows;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.model.HotProduct;
import com.nordenia.wlbonline.board.tool.BaseBoardInfo;
import com.nordenia.wlbonline.board.tool.ViewLoadedListener;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 热销商品
 */
public class HotProductView extends FrameLayout {
    private RecyclerView mRecyclerView;
    private TextView mTxtShowAll;
    private HotProductAdapter mAdapter;
    /**
     * Last parsed response, shared with HotProductAdapter, which reads its detail list on every
     * count and bind; replace it through setHotProduct so the rows are rebound.
     */
    private HotProduct mHotProduct;
    /**
     * Kept only so setShowAllClickListener can install it on the show-all link.
     */
    private View.OnClickListener mOnClickListener;
    private ProgressBar mProgressBar;
    private LiteHttp mLiteHttp;
    /**
     * Current query range: set to the month in the constructor and by getData, and read by the
     * show-all click so the detail page opens on the same range as the list.
     */
    private String mBeginDate, mEndDate;
    private ViewLoadedListener mViewLoadedListener;
    private TextView txt_datatype_name;
    private LinearLayout ll_datetype;
    /**
     * Period labels in picker order; indexes 0, 1 and 2 must stay in step with the month, season
     * and year cases in getData and with the 本年 check in the show-all click.
     */
    private ArrayList<String> datatypeList = new ArrayList<String>() {{
        add("本月");
        add("本季");
        add("本年");
    }};
    /**
     * Index into datatypeList of the selected period; it starts at 0 (本月) to match the month dates
     * the constructor sets.
     */
    private int datatypePosition = 0;

    public void setViewLoadedListener(ViewLoadedListener viewLoadedListener) {
        mViewLoadedListener = viewLoadedListener;
    }

    public HotProductView(Context context) {
        this(context, null);
    }

    public HotProductView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotProductView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflates with attachToRoot true, so the children found below sit directly under this
        // FrameLayout.
        View mView = LayoutInflater.from(context).inflate(R.layout.hot_product, this, true);
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recycler);
        mTxtShowAll = (TextView) mView.findViewById(R.id.txt_show_all);
        mProgressBar = (ProgressBar) mView.findViewById(R.id.progress_bar);

        //时间选择
        ll_datetype = (LinearLayout) mView.findViewById(R.id.ll_datetype);
        txt_datatype_name = (TextView) mView.findViewById(R.id.txt_datatype_name);
        mTxtShowAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates only when a range is set and at least one product row exists; with no
                // rows the link reads 暂无数据 and is disabled.
                if (mBeginDate == null) return;
                if (mEndDate == null) return;
                if (mHotProduct == null) return;
                if (mHotProduct.getDetail() == null) return;
                if(mHotProduct.getDetail().size()<=0) return;
                // The detail page gets the period label as its time index, except for the year,
                // which is passed as an explicit range: begin B and end E give "B~E".
                String timeIndex = datatypeList.get(datatypePosition);
                if (timeIndex.equals("本年")) {
                    timeIndex = mBeginDate + "~" + mEndDate;
                }
                BaseBoardInfo.GoToHotSaleProduceInfo((Activity) context, mBeginDate, mEndDate, timeIndex);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new HotProductAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Starts in the empty state (list hidden, link disabled, 暂无数据) until the first response
        // arrives; the null branch does not touch the adapter.
        setHotProduct(null);

        // The default period is the current month, matching datatypePosition 0 and the 本月 label
        // set next.
        mBeginDate = DataBoardTimeUtil.getTimeMonthBegin();
        mEndDate = DataBoardTimeUtil.getTimeMonthEnd();
        txt_datatype_name.setText("本月");
        ll_datetype.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(final View v) {
                // The popup is as wide as the full screen, read from the default display.
                Point outSize = new Point();
                WindowManager WM = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                WM.getDefaultDisplay().getSize(outSize);
                ListPopWindows basePopwindow = new ListPopWindows(context, datatypeList, true);
                basePopwindow.setPosition(datatypePosition);
                basePopwindow.setWidth(outSize.x);
                basePopwindow.showPopupWindow(v);
                basePopwindow.setOnPopItemClick(new ListPopWindows.OnPopItemClickListener() {
                    @Override
                    public void OnPopItemClick(int position) {
                        //回调当前点击项的位置
                        datatypePosition = position;
                        txt_datatype_name.setText(datatypeList.get(position));
                        getData();
                    }
                });
                basePopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                });

            }
        });

        // Built once and kept: the first body carries the month range and one page of five rows
        // (pageindex 0, pagesize 5), and getData and refresh post this same object again.
        mLiteHttp = LiteHttp.with((ActivitySupportParent) context)
                .erpServer()
                .method("getbestsellinggoods")
                .doNotUseDefaultDialog()
                .jsonParam("begindate", mBeginDate)
                .jsonParam("enddate", mEndDate)
                .jsonParam("pageindex", "0")
                .jsonParam("pagesize", "5")
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map map) {
                        // The progress bar is shown before each post and hidden again in both the
                        // success and the failure callback.
                        mProgressBar.setVisibility(VISIBLE);
                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int statusCode, String response, String data, JSONObject extraData) {
                        // Gson parses the data payload into HotProduct, and setHotProduct then
                        // chooses between the list and the empty state.
                        HotProduct hotProduct = new Gson().fromJson(data, HotProduct.class);
                        setHotProduct(hotProduct);
                        mProgressBar.setVisibility(INVISIBLE);
                        // The listener, if set, is told when each load ends, whether it succeeded
                        // or failed.
                        if(mViewLoadedListener!=null){
                            mViewLoadedListener.onLoaded();
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                        // A failed request puts the view back into the empty state instead of
                        // keeping earlier rows.
                        setHotProduct(null);
                        mProgressBar.setVisibility(INVISIBLE);
                        if(mViewLoadedListener!=null){
                            mViewLoadedListener.onLoaded();
                        }
                    }
                })
                .post();
    }

    /**
     * Recomputes the range for datatypePosition (0 month, 1 season, 2 year), stores it for the
     * show-all click, writes it into the shared request as begindate and enddate, and posts it;
     * any other index changes nothing and sends nothing.
     */
    private void getData() {
        switch (datatypePosition) {
            case 0:{
                mBeginDate = DataBoardTimeUtil.getTimeMonthBegin();
                mEndDate = DataBoardTimeUtil.getTimeMonthEnd();
                mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeMonthBegin())
                        .jsonParam("enddate", DataBoardTimeUtil.getTimeMonthEnd());
                mLiteHttp.post();
            }break;
            case 1:{
                mBeginDate = DataBoardTimeUtil.getTimeSeasonBegin();
                mEndDate = DataBoardTimeUtil.getTimeSeasonEnd();
                mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeSeasonBegin())
                        .jsonParam("enddate", DataBoardTimeUtil.getTimeSeasonEnd());
                mLiteHttp.post();
            }break;
            case 2:{
                mBeginDate = DataBoardTimeUtil.getTimeYearBegin();
                mEndDate = DataBoardTimeUtil.getTimeYearEnd();
                mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeYearBegin())
                        .jsonParam("enddate", DataBoardTimeUtil.getTimeYearEnd());
                mLiteHttp.post();
            }break;
        }
    }

    /**
     * Stores the model for the adapter and switches between two states. A null model, a null
     * detail list or zero rows hides the list and disables the link with 暂无数据. Otherwise the list
     * is shown, the adapter is told to rebind, and the link reads 查看全部.
     */
    public void setHotProduct(HotProduct hotProduct) {
        mHotProduct = hotProduct;
        if (hotProduct == null || hotProduct.getDetail() == null || hotProduct.getDetail().size() == 0) {
            mRecyclerView.setVisibility(GONE);
            mTxtShowAll.setText("暂无数据");
            mTxtShowAll.setEnabled(false);
        } else {
            mRecyclerView.setVisibility(VISIBLE);
            mTxtShowAll.setText("查看全部");
            mAdapter.notifyDataSetChanged();
            mTxtShowAll.setEnabled(true);
        }
    }

    /**
     * Replaces the constructor's show-all handler, including its data checks and navigation, with
     * the caller's listener.
     */
    public void setShowAllClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        mTxtShowAll.setOnClickListener(mOnClickListener);
    }

    /**
     * Holds no list of its own; every method reads the enclosing view's mHotProduct.
     */
    public class HotProductAdapter extends RecyclerView.Adapter<HotProductAdapter.HotProductViewHolder> {

        @Override
        public HotProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_product, parent, false);
            return new HotProductViewHolder(view);
        }

        @Override
        public void onBindViewHolder(HotProductViewHolder holder, int position) {
            // Rows are ranked from 1, so position 0 binds with rank 1.
            HotProduct.DetailBean detailBean = mHotProduct.getDetail().get(position);
            holder.bindDate(detailBean, position + 1);
        }

        @Override
        public int getItemCount() {
            if (mHotProduct == null || mHotProduct.getDetail() == null) return 0;
            if (mHotProduct.getDetail().size() > 5) return 5;
            return mHotProduct.getDetail().size();
        }

        public class HotProductViewHolder extends RecyclerView.ViewHolder {
            private WLBTextViewParent mTxtName, mTxtStandardandType, mTxtCount;
            private TextView mTxtNum;
            private ImageView img_ranking;

            public HotProductViewHolder(View itemView) {
                super(itemView);
                mTxtName = (WLBTextViewParent) itemView.findViewById(R.id.txt_name);
                mTxtStandardandType = (WLBTextViewParent) itemView.findViewById(R.id.txt_standard);
                mTxtCount = (WLBTextViewParent) itemView.findViewById(R.id.txt_count_unit);
                mTxtNum = (TextView) itemView.findViewById(R.id.txt_num);
                img_ranking = (ImageView) itemView.findViewById(R.id.img_ranking);
            }

            /**
             * position here is the 1-based rank passed by onBindViewHolder.
             */
            public void bindDate(HotProduct.DetailBean detailBean, int position) {
                mTxtName.setText(detailBean.getPfullname());
                // Joins standard and type with a space: standard A and type B give "A B", and a
                // null standard with type B gives "B". The row is hidden when the result is null
                // or empty.
                String standard = detailBean.getStandard();
                if (!StringUtils.isNullOrEmpty(detailBean.getType())) {
                    standard = standard == null ? detailBean.getType() : standard + " " + detailBean.getType();
                }
                if (StringUtils.isNullOrEmpty(standard)) {
                    mTxtStandardandType.setVisibility(GONE);
                } else {
                    mTxtStandardandType.setText(standard);
                    mTxtStandardandType.setVisibility(VISIBLE);
                }
                // Ranks 1 to 3 show the one, two or three medal image and hide the number; rank 4
                // and above hide the image and show the rank as text, so rank 5 shows "5".
                if (position > 3) {
                    mTxtNum.setText(String.valueOf(position));
                    mTxtNum.setVisibility(VISIBLE);
                    mTxtNum.setTextColor(getResources().getColor(com.zalderex.R.color.color_FF666666));
                    img_ranking.setVisibility(GONE);
                } else {
                    mTxtNum.setText("");
                    mTxtNum.setVisibility(GONE);
                    mTxtNum.setTextColor(getResources().getColor(com.zalderex.R.color.color_FF1A1A1A));
                    img_ranking.setVisibility(VISIBLE);
                    if (position == 1) {
                        img_ranking.setImageResource(com.zalderex.R.mipmap.ic_homeboard_ranking_one);
                    } else if (position == 2) {
                        img_ranking.setImageResource(com.zalderex.R.mipmap.ic_homeboard_ranking_two);
                    } else {
                        img_ranking.setImageResource(com.zalderex.R.mipmap.ic_homeboard_ranking_three);
                    }
                }
                mTxtCount.setText(detailBean.getQty());
            }
        }
    }

    /**
     * Posts the shared request again with whatever range getData last wrote into it.
     */
    public void refresh() {
        if (mLiteHttp != null) {
            mLiteHttp.post();
        }
    }
}
