/*
 * Self-contained card that lists up to five customer detail rows under a formatted total, with a
 * link to a fuller report. The constructor inflates the card, attaches the adapter, shows the
 * empty state and immediately posts a LiteHttp request. On success the JSON result is parsed into
 * ClientDebet and passed to setClientDebet, which stores mClientDebet; the inner adapter reads
 * that shared field on every bind. refresh resends the same request. The hosting context must be
 * an ActivitySupportParent, and it is also used as an Activity for navigation and dialing.
 */
package com.nordenia.wlbonline.board.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.utils.PermissionUtils;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.model.ClientDebet;
import com.nordenia.wlbonline.board.tool.ViewLoadedListener;
import com.nordenia.wlbonline.main.tool.MenuTool;

import java.util.Map;

import org.json.JSONObject;

public class ClientDebetView extends FrameLayout {
    /**
     * Caps the list length: 8 details show ranks 1 to 5, while 3 details show all 3.
     */
    private static final int SHOW_SIZE = 5;
    private RecyclerView mRecyclerView;
    private WLBTextViewParent mTxtTotalDebet, mTxtShowAll, mTxtName;
    private ProgressBar mProgressBar;
    private ClientDebetAdapter mAdapter;
    /**
     * clientDebet holds the last parsed response; mClientDebet is what the adapter reads and is
     * null whenever the card is in its empty state.
     */
    private ClientDebet clientDebet, mClientDebet;
    /**
     * Notified only after a successful load, never on failure.
     */
    private ViewLoadedListener mViewLoadedListener;
    private View.OnClickListener mShowAllListener;
    /**
     * Built once in the constructor and kept so that refresh can resend the identical request.
     */
    private LiteHttp mLiteHttp;


    public void setViewLoadedListener(ViewLoadedListener viewLoadedListener) {
        mViewLoadedListener = viewLoadedListener;
    }

    public ClientDebetView(@NonNull Context context) {
        this(context, null);
    }

    public ClientDebetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context is cast to ActivitySupportParent here and to Activity in the click handlers, so
     * any other context type throws ClassCastException.
     */
    public ClientDebetView(@NonNull final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.client_debet, this, true);
        mRecyclerView = view.findViewById(R.id.recycler);
        mTxtTotalDebet = view.findViewById(R.id.txt_total_debet);
        mTxtShowAll = view.findViewById(R.id.txt_show_all);
        mProgressBar = view.findViewById(R.id.progress_bar);

        mAdapter = new ClientDebetAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);

        // Runs after mAdapter is created because the empty path calls notifyDataSetChanged; the
        // list stays hidden and show-all disabled until data arrives.
        setClientDebet(null);

        mTxtShowAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Describes the report screen to open; MenuTool performs the navigation from the
                // hosting Activity.
                MenuModel menuModel = new MenuModel("", "001", "00011", "客户往来", "icon_ptxs_khwl", "", "com.nordenia.wlbonline.report.activity.CustomerReceivableActivity", "getctypelist", "", "", "");
                MenuTool.ToNextActivity((Activity) context, menuModel);
            }
        });

        mTxtName = view.findViewById(R.id.txt_name);
        mTxtName.setText("客户往来");

        // The chain ends in post, so loading starts as soon as the view is constructed; the
        // default dialog is suppressed and the card's own progress bar is used instead.
        mLiteHttp = LiteHttp.with((ActivitySupportParent) context)
                .erpServer()
                .method("getcustomerarrears")
                .doNotUseDefaultDialog()
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map params) {
                        // Shown before every post, including those made through refresh.
                        mProgressBar.setVisibility(VISIBLE);
                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String result, JSONObject json) {
                        // The raw result string is parsed with Gson; setClientDebet then decides
                        // whether it has anything to display.
                        clientDebet = new Gson().fromJson(result, ClientDebet.class);
                        setClientDebet(clientDebet);
                        if (mViewLoadedListener != null) {
                            mViewLoadedListener.onLoaded();
                        }
                        // The spinner is hidden only after the data is shown and the listener has
                        // run.
                        mProgressBar.setVisibility(INVISIBLE);
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // On failure the previously displayed data stays as it was; only the
                        // spinner is hidden.
                        mProgressBar.setVisibility(INVISIBLE);
                    }
                })
                .post()
                ;
    }

    /**
     * Null data, a null detail list or an empty one all show "暂无数据", hide the list and disable
     * "show all". Returning early first clears mClientDebet and the total text.
     */
    public void setClientDebet(ClientDebet clientDebet) {
        if (clientDebet == null || clientDebet.getDetail() == null || clientDebet.getDetail().size() == 0) {
            mClientDebet = null;
            mTxtTotalDebet.setText("");
            // mClientDebet is already null, so getItemCount returns 0 and any stale rows are
            // removed.
            mAdapter.notifyDataSetChanged();
            mRecyclerView.setVisibility(GONE);
            mTxtShowAll.setText("暂无数据");
            mTxtShowAll.setEnabled(false);
            return;
        }
        // Non-empty data: the list becomes visible, show-all is enabled, and mClientDebet is
        // assigned before the notify so getItemCount sees the new list.
        mRecyclerView.setVisibility(VISIBLE);
        mTxtShowAll.setText("查看全部");
        mTxtShowAll.setEnabled(true);
        mClientDebet = clientDebet;
        mTxtTotalDebet.setText(ComFunc.FinanceTotalFormatZeroNoDouble(clientDebet.getArrearstotal()));
        mAdapter.notifyDataSetChanged();
    }

    public void setShowAllListener(OnClickListener showAllListener) {
        mShowAllListener = showAllListener;
    }

    /**
     * Resends the original request; the result goes through the same listeners and replaces the
     * card's content.
     */
    public void refresh() {
        if (mLiteHttp != null) {
            mLiteHttp.post();
        }
    }

    /**
     * Reads the outer view's mClientDebet directly rather than holding its own copy, and uses a
     * single view type.
     */
    public class ClientDebetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_NORMAL = 0;

        @Override
        public int getItemViewType(int position) {
            return TYPE_NORMAL;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_client_debt, parent, false);
            return new ClientDebetViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
            // Adapter positions are zero-based, so position + 1 becomes the displayed rank; the
            // first row gets rank 1.
            if (holder instanceof ClientDebetViewHolder) {
                ((ClientDebetViewHolder) holder).bindDataToView(mClientDebet.getDetail().get(position), position + 1);
            }
        }

        @Override
        public int getItemCount() {
            // Yields min(size, SHOW_SIZE), and 0 when there is no data or no detail list.
            if (mClientDebet == null || mClientDebet.getDetail() == null) {
                return 0;
            }
            if (mClientDebet.getDetail().size() >= SHOW_SIZE) {
                return SHOW_SIZE;
            } else {
                return mClientDebet.getDetail().size();
            }

        }

        public class ClientDebetViewHolder extends RecyclerView.ViewHolder {
            private WLBTextViewParent mTxtName, mTxtReceiveMoney;
            private TextView mTxtNum;
            private ImageView mImgPhone;
            private ImageView img_ranking;

            public ClientDebetViewHolder(final View itemView) {
                super(itemView);
                mTxtName = itemView.findViewById(R.id.txt_name);
                img_ranking = itemView.findViewById(R.id.img_ranking);
                mTxtNum = itemView.findViewById(R.id.txt_num);
                mTxtReceiveMoney = itemView.findViewById(R.id.txt_receive_money);
                mImgPhone = itemView.findViewById(R.id.img_phone);
            }

            /**
             * position is the 1-based rank, not the adapter index.
             */
            public void bindDataToView(final ClientDebet.DetailBean detailBean, int position) {
                mTxtName.setText(detailBean.getCfullname());
                // Ranks 4 and 5 show the number in grey and hide the badge; ranks 1 to 3 show a
                // badge instead, for example rank 2 gets the second ranking image.
                if (position > 3) {
                    mTxtNum.setText(String.valueOf(position));
                    mTxtNum.setVisibility(View.VISIBLE);
                    mTxtNum.setTextColor(getResources().getColor(com.zalderex.R.color.color_FF666666));
                    img_ranking.setVisibility(View.GONE);
                } else {
                    // Both branches set every field because holders are recycled; a holder that
                    // showed rank 4 can later be rebound as rank 1.
                    mTxtNum.setText("");
                    mTxtNum.setVisibility(View.GONE);
                    mTxtNum.setTextColor(getResources().getColor(com.zalderex.R.color.color_FF1A1A1A));
                    img_ranking.setVisibility(View.VISIBLE);
                    if (position == 1) {
                        img_ranking.setImageResource(com.zalderex.R.mipmap.ic_homeboard_ranking_one);
                    } else if (position == 2) {
                        img_ranking.setImageResource(com.zalderex.R.mipmap.ic_homeboard_ranking_two);
                    } else {
                        img_ranking.setImageResource(com.zalderex.R.mipmap.ic_homeboard_ranking_three);
                    }
                }
                mTxtReceiveMoney.setText(ComFunc.FinanceTotalFormatZeroNoDouble(detailBean.getArtotal()));
                // The phone icon appears only when a mobile number is present; the else branch
                // hides it so a recycled holder does not keep an earlier row's icon.
                if (!StringUtils.isNullOrEmpty(detailBean.getMobile())) {
                    mImgPhone.setVisibility(View.VISIBLE);
                    mImgPhone.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dialing waits for PermissionUtils to report that permission was
                            // granted; ACTION_DIAL opens the dialer with the number filled in and
                            // does not place the call.
                            PermissionUtils.getInstance().checkPhoneStatePermissions((Activity) getContext(), new PermissionUtils.IPermissionsResult() {
                                @Override
                                public void passPermissons() {
                                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + detailBean.getMobile()));
                                    getContext().startActivity(intent);
                                }
                            });

                        }
                    });
                } else {
                    mImgPhone.setVisibility(GONE);
                }

            }
        }
    }
}
