/*
 * Shows a supplier arrears card: on construction it sends a getsupplierarrears request through
 * LiteHttp, parses the JSON result with Gson and shows the total plus at most five supplier rows.
 * setClientDebet is the one place that switches between the empty and the filled state. Both the
 * first call with null and the success callback go through it, and it stores the data in
 * mClientDebet, which the nested adapter reads on every count and bind. The progress bar is shown
 * before each request and hidden on success or failure, and refresh() sends the same request
 * again.
 */
package com.nordenia.business.board.view;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.business.board.model.ClientDebet;
import com.nordenia.business.main.customer.CustomerReceivableActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DateTimeUtils;
import com.nordenia.wlbcore.utils.PermissionUtils;

import java.util.Map;

import org.json.JSONObject;

public class SupplierDebetView extends FrameLayout {
    /**
     * Upper bound on listed rows: getItemCount returns the smaller of the detail size and this
     * value, so a list of 8 suppliers shows 5 and the rest is reached through the show-all link.
     */
    private static final int SHOW_SIZE = 5;
    /**
     * Optional; it is called after each successful load, once setClientDebet has already applied
     * the parsed data.
     */
    private ViewLoadedListener mViewLoadedListener;
    private SupplierDebetAdapter mAdapter;
    /**
     * The data the adapter reads; it is null whenever the card is in its empty state, which
     * getItemCount turns into zero rows.
     */
    private ClientDebet mClientDebet;
    private RecyclerView mRecyclerView;
    private TextView mTxtTotalDebet;
    private TextView mTxtShowAll;
    private ProgressBar mProgressBar;
    private TextView text_time;
    public void setViewLoadedListener(ViewLoadedListener viewLoadedListener) {
        mViewLoadedListener = viewLoadedListener;
    }
    public SupplierDebetView(Context context) {
        this(context, null);
    }
    public SupplierDebetView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    private ClientDebet clientDebet;

    /**
     * The context must be an ActivitySupportParent, because the request builder casts it, and the
     * dial click later casts it to Activity; any other context type throws ClassCastException. The
     * request is sent before the constructor returns.
     */
    public SupplierDebetView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.client_debet, this, true);
        mRecyclerView = (RecyclerView) view.findViewById(com.nordenia.wlbgmpadp.R.id.recycler);
        mTxtTotalDebet = (TextView) view.findViewById(R.id.txt_total_debet);
        mTxtShowAll = (TextView) view.findViewById(R.id.txt_show_all);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        text_time = (TextView) view.findViewById(com.zalderex.R.id.text_time);
        text_time.setVisibility(GONE);
        // The label holds the current date string in parentheses, taken once at construction, so
        // refresh() does not update it.
        text_time.setText(ComFunc.MultipleInOne(ComFunc.MultipleInOne("(", ComFunc.MultipleInOne("截止时间:", DateTimeUtils.getNowDateString())), ")"));
        // The adapter must exist before the setClientDebet(null) call below, which calls
        // notifyDataSetChanged on it; that call starts the card in its empty state until a
        // response arrives.
        mAdapter = new SupplierDebetAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        //显示供应商欠款
        setClientDebet(null);
        mTxtShowAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CustomerReceivableActivity.class);
                // The pageparam extra carries the purchase-arrears page key to the receivable
                // activity.
                intent.putExtra("pageparam", "PURCHASE_ARREARS");
                getContext().startActivity(intent);
            }
        });
        mTxtName = (TextView) view.findViewById(com.nordenia.wlbgmpad.R.id.txt_name);
        // The built request is kept in mLiteHttp so refresh() can send it again; every send runs
        // the before-connect, success and failure callbacks below.
        mLiteHttp = LiteHttp.with((ActivitySupportParent) context)
                .erpServer()
                .method("getsupplierarrears")
                .doNotUseDefaultDialog()
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map map) {
                        mProgressBar.setVisibility(VISIBLE);
                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int id, String url, String result, JSONObject data) {
                        // The raw result string, not the data object, is parsed into ClientDebet;
                        // setClientDebet then decides between the empty and the filled state.
                        clientDebet=new Gson().fromJson(result, ClientDebet.class);
                        setClientDebet(clientDebet);
                        // The listener fires after the view is updated, even when the parsed data
                        // turned out empty.
                        if (mViewLoadedListener != null) {
                            mViewLoadedListener.onLoaded();
                        }
                        mProgressBar.setVisibility(INVISIBLE);
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Only the spinner is hidden here; the rows shown before are left in
                        // place, so a failed refresh keeps the old data on screen.
                        mProgressBar.setVisibility(INVISIBLE);
                    }
                })
                .post();
    }

    /**
     * 设置供应商欠款
     */
    public void setClientDebet(ClientDebet clientDebet) {
        // Null, a missing detail list and an empty list all count as no data. The method clears
        // the stored value, the total and the adapter, then returns.
        if (clientDebet == null || clientDebet.getDetail() == null || clientDebet.getDetail().size() == 0) {
            mClientDebet = null;
            // Clearing mClientDebet before notifyDataSetChanged makes getItemCount return 0; the
            // disabled show-all text no longer fires its click, so the activity cannot open from
            // an empty card.
            mTxtTotalDebet.setText("");
            mAdapter.notifyDataSetChanged();
            mRecyclerView.setVisibility(GONE);
            mTxtShowAll.setText("暂无数据");
            mTxtShowAll.setEnabled(false);
            return;
        }
        // Visibility and link state are restored here because an earlier empty response may have
        // hidden the list and disabled the link.
        mRecyclerView.setVisibility(VISIBLE);
        mTxtShowAll.setText("查看全部");
        mTxtShowAll.setEnabled(true);
        // mClientDebet must be set before notifyDataSetChanged so the adapter counts and binds
        // from the new detail list.
        mClientDebet = clientDebet;
        mTxtTotalDebet.setText(ComFunc.FinanceTotalFormatZeroNoDouble(clientDebet.getArrearstotal()));
        mAdapter.notifyDataSetChanged();
    }

    public void setShowAllListener(OnClickListener l) {
        mShowAllListener = l;
    }

    private OnClickListener mShowAllListener;

    private TextView mTxtName;


    /**
     * Sends the stored request again; the spinner and the callbacks behave as on the first load.
     */
    public void refresh() {
        if (mLiteHttp != null) {
            mLiteHttp.post();
        }
    }

    private LiteHttp mLiteHttp;

    /**
     * Adapter with one row type that reads its rows from the outer view's mClientDebet; it holds
     * no data of its own, so each change must go through setClientDebet and notifyDataSetChanged.
     */
    public class SupplierDebetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_NORMAL = 0;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.board_item_client_debt, parent, false);
            return new SupplierDebetHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Position is 0-based and position + 1 is shown as the rank, so the first supplier
            // shows 1; the list lookup stays in range only because getItemCount never exceeds the
            // detail list size.
            if (holder instanceof SupplierDebetHolder) {
                ((SupplierDebetHolder) holder).bindDataToView(mClientDebet.getDetail().get(position), position + 1);
            }
        }

        @Override
        public int getItemCount() {
            // Example: 8 details give 5 rows, 3 details give 3 rows, and null data or a null
            // detail list gives 0.
            if (mClientDebet != null && mClientDebet.getDetail() != null) {
                if (mClientDebet.getDetail().size() >= SHOW_SIZE) {
                    return SHOW_SIZE;
                } else {
                    return mClientDebet.getDetail().size();
                }
            } else {
                return 0;
            }
        }

        @Override
        public int getItemViewType(int position) {
            return TYPE_NORMAL;
        }

        public class SupplierDebetHolder extends RecyclerView.ViewHolder {
            private TextView mTxtName;
            private TextView mTxtNum;
            private TextView mTxtReceiveMoney;
            private ImageView mImgPhone;

            public SupplierDebetHolder(@NonNull View itemView) {
                super(itemView);
                mTxtName = (TextView) itemView.findViewById(com.nordenia.wlbgmpad.R.id.txt_name);
                mTxtNum = (TextView) itemView.findViewById(com.nordenia.wlbgmpad.R.id.txt_num);
                mTxtReceiveMoney = (TextView) itemView.findViewById(R.id.txt_receive_money);
                mImgPhone = (ImageView) itemView.findViewById(R.id.img_phone);
            }

            /**
             * The position argument is already the 1-based number shown in the row.
             */
            public void bindDataToView(final ClientDebet.DetailBean bean, int position) {
                mTxtName.setText(bean.getBfullname());
                mTxtNum.setText(String.valueOf(position));
                mTxtReceiveMoney.setText(ComFunc.FinanceTotalFormatZeroNoDouble(bean.getAptotal()));
                // A null or empty mobile hides the icon with INVISIBLE, which keeps its space so
                // the rows stay aligned.
                if (bean.getMobile() == null || bean.getMobile().equals("")) {
                    mImgPhone.setVisibility(INVISIBLE);
                } else {
                    mImgPhone.setVisibility(VISIBLE);
                    mImgPhone.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // getContext() is the outer view's context and must be an Activity;
                            // the dialer opens only after the permission check passes, and
                            // ACTION_DIAL fills in the number without placing the call.
                            PermissionUtils.getInstance().checkPhoneStatePermissions((Activity) getContext(), new PermissionUtils.IPermissionsResult() {
                                @Override
                                public void passPermissons() {
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getMobile()));
                                    getContext().startActivity(intent);
                                }
                            });
                        }
                    });
                }
            }
        }
    }
}
