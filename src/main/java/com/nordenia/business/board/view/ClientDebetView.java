/*
 * Shows a customer-arrears card: a total owed and at most five customer rows from the reply, each
 * with a 1-based rank, name and amount, plus a dial button when a mobile number exists. The
 * constructor sets the empty state and then posts a "getcustomerarrears" request. On success the
 * Gson-parsed ClientDebet goes through setClientDebet, which stores it in mClientDebet for the
 * adapter to read, and then any ViewLoadedListener is told. refresh posts the request again, and
 * the "show all" link opens the full receivable screen.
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.business.baseboardinfo.BaseBoardInfo;
import com.nordenia.business.board.model.ClientDebet;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DateTimeUtils;
import com.nordenia.wlbcore.utils.PermissionUtils;

import java.util.Map;

import org.json.JSONObject;

public class ClientDebetView extends FrameLayout{
    /**
     * Row cap: once the list reaches this size, getItemCount returns 5.
     */
    private static final int SHOW_SIZE = 5;
    private TextView mTxtShowAll;
    private ProgressBar mProgressBar;
    private TextView text_time;

    /**
     * The listener is called after every successful reply, including one with no rows; only a
     * listener set before a reply arrives is called for that load.
     */
    public void setViewLoadedListener(ViewLoadedListener viewLoadedListener) {
        mViewLoadedListener = viewLoadedListener;
    }

    private ViewLoadedListener mViewLoadedListener;
    private TextView mTxtName;
    private LiteHttp mLiteHttp;
    private ClientDebet clientDebet;

    public ClientDebetView(@NonNull Context context) {
        this(context,null);
    }

    public ClientDebetView(@NonNull final Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ClientDebetView(@NonNull final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.client_debet,this,true);
        mRecyclerView = (RecyclerView) view.findViewById(com.nordenia.wlbgmpadp.R.id.recycler);
        mTxtTotalDebet = (TextView) view.findViewById(R.id.txt_total_debet);
        mTxtShowAll = (TextView) view.findViewById(R.id.txt_show_all);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        text_time = (TextView) view.findViewById(com.zalderex.R.id.text_time);
        // The label is hidden, and its text is built once from the current date string at
        // construction, so refresh never updates it.
        text_time.setVisibility(GONE);
        text_time.setText(ComFunc.MultipleInOne(ComFunc.MultipleInOne("(",ComFunc.MultipleInOne("截止时间:", DateTimeUtils.getNowDateString())),")"));
        mAdapter = new ClientDebetAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        // mAdapter must exist before this call because the empty branch notifies it; the card
        // stays in the "no data" state until a reply arrives.
        setClientDebet(null);
        mTxtShowAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity here, so the view must be built with an activity
                // context.
                BaseBoardInfo.GoToCustomerReceivable((Activity) context);
            }
        });
        mTxtName = (TextView) view.findViewById(com.nordenia.wlbgmpad.R.id.txt_name);
        mTxtName.setText("客户往来");
        // Posted at the end of construction; the progress bar is shown before connecting and
        // hidden on both success and failure.
        mLiteHttp = LiteHttp.with((ActivitySupportParent) context).erpServer()
                .method("getcustomerarrears").doNotUseDefaultDialog()
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map data) {
                        mProgressBar.setVisibility(VISIBLE);
                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int requestCode, String data, String msg, JSONObject jsonObject) {
                        // The parsed result stays in clientDebet even when setClientDebet treats
                        // it as empty and clears mClientDebet.
                        clientDebet = new Gson().fromJson(msg, ClientDebet.class);
                        setClientDebet(clientDebet);
                        if(mViewLoadedListener!=null){
                            mViewLoadedListener.onLoaded();
                        }
                        mProgressBar.setVisibility(INVISIBLE);
                    }
                }).failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        mProgressBar.setVisibility(INVISIBLE);
                    }
                }).post();
    }

    private TextView mTxtTotalDebet;
    private RecyclerView mRecyclerView;
    private ClientDebetAdapter mAdapter;
    private ClientDebet mClientDebet;

    public void setClientDebet(ClientDebet mClientDebet) {
        // An empty or missing result hides the list and disables "show all", and clears the
        // earlier mClientDebet and total text.
        if(mClientDebet==null||mClientDebet.getDetail()==null||mClientDebet.getDetail().size()==0){
            this.mClientDebet = null;
            mTxtTotalDebet.setText("");
            mAdapter.notifyDataSetChanged();
            mRecyclerView.setVisibility(GONE);
            mTxtShowAll.setText("暂无数据");
            mTxtShowAll.setEnabled(false);
        }else{
            // mClientDebet is assigned before notifyDataSetChanged, so the adapter reads the new
            // list when it rebinds.
            mRecyclerView.setVisibility(VISIBLE);
            mTxtShowAll.setText("查看全部");
            mTxtShowAll.setEnabled(true);
            this.mClientDebet = mClientDebet;
            mTxtTotalDebet.setText(ComFunc.FinanceTotalFormatZeroNoDouble(mClientDebet.getArrearstotal()));
            mAdapter.notifyDataSetChanged();
        }

    }

    private View.OnClickListener mShowAllListener;
    public void setShowAllListener(OnClickListener listener) {
        mShowAllListener = listener;
    }

    public class ClientDebetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        private static final int TYPE_NORMAL = 0;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.board_item_client_debt,parent,false);
            return new ClientDebetViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // position + 1 is the rank shown, so the first row reads 1.
            if(holder instanceof ClientDebetViewHolder){
                ((ClientDebetViewHolder) holder).bindDataToView(mClientDebet.getDetail().get(position),position+1);
            }
        }

        // at most SHOW_SIZE rows are shown
        @Override
        public int getItemCount() {
            if(mClientDebet==null||mClientDebet.getDetail()==null){
                return 0;
            }else if(mClientDebet.getDetail().size()>=SHOW_SIZE){
                return 5;
            }else{
                return mClientDebet.getDetail().size();
            }
        }

        @Override
        public int getItemViewType(int position) {
            // There is only one row type, yet onBindViewHolder still checks the holder class
            // before binding.
            return TYPE_NORMAL;
        }

        public class ClientDebetViewHolder extends RecyclerView.ViewHolder{
            private EllipsizeTextView mTxtName;
            private TextView mTxtNum;
            private TextView mTxtReceiveMoney;
            private ImageView mImgPhone;

            public ClientDebetViewHolder(@NonNull View itemView) {
                super(itemView);
                mTxtName = (EllipsizeTextView) itemView.findViewById(com.nordenia.wlbgmpad.R.id.txt_name);
                mTxtNum = (TextView) itemView.findViewById(com.nordenia.wlbgmpad.R.id.txt_num);
                mTxtReceiveMoney = (TextView) itemView.findViewById(R.id.txt_receive_money);
                mImgPhone = (ImageView) itemView.findViewById(R.id.img_phone);
            }

            /**
             * Holders are reused, so the phone icon's visibility is set in both branches;
             * INVISIBLE hides the icon but keeps its layout space.
             */
            public void bindDataToView(final ClientDebet.DetailBean detailBean, int num){
                mTxtName.setText(detailBean.getCfullname());
                mTxtNum.setText(String.valueOf(num));
                mTxtReceiveMoney.setText(ComFunc.FinanceTotalFormatZeroNoDouble(detailBean.getArtotal()));

                if(detailBean.getMobile()!=null&&!detailBean.getMobile().equals("")){
                    mImgPhone.setVisibility(VISIBLE);
                    mImgPhone.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialer opens only after PermissionUtils reports that the
                            // phone-state permission passed; ACTION_DIAL fills in the number
                            // without placing the call.
                            PermissionUtils.getInstance().checkPhoneStatePermissions((Activity) getContext(), new PermissionUtils.IPermissionsResult() {
                                @Override
                                public void passPermissons() {
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+detailBean.getMobile()));
                                    getContext().startActivity(intent);
                                }
                            });
                        }
                    });
                }else{
                    mImgPhone.setVisibility(INVISIBLE);
                }

            }
        }
    }

    /**
     * Posts the same request again; on success the rows, the total and the listener call repeat.
     */
    public void refresh(){
        if(mLiteHttp!=null){
            mLiteHttp.post();
        }
    }


}
