/*
 * A card view that fetches a boss's key figures from the ERP server's "getkeydataofboss" method
 * and shows capital balance, customer arrears and supplier arrears. The constructor inflates the
 * layout, wires the two arrears rows to open CustomerReceivableActivity screens, then builds a
 * single LiteHttp request and posts it at once. refresh posts that same request again. Each post
 * shows the progress bar before connecting and hides it on success or failure; only success parses
 * the data, fills the text views through setDate and notifies the optional ViewLoadedListener.
 */
package com.nordenia.business.board.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordenia.business.board.model.BossKeyData;
import com.nordenia.business.main.customer.CustomerReceivableActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DateTimeUtils;

import java.util.Map;

import org.json.JSONObject;

public class BossKeyDataView extends FrameLayout {
    private View mView;
    private TextView mTxtMoneyLeft;
    private TextView mTxtClientDebet;
    private TextView mTxtSupplyDebet;
    private TextView mTxtName;
    private TextView text_time;
    private ProgressBar mProgressBar;
    private LinearLayout mLinearClientDebet;
    private LinearLayout mLinearSupplyDebet;
    private LiteHttp mLiteHttp;
    private BossKeyData bossKeyData;
    /**
     * Notified only after a successful load; the first request is already posted from the
     * constructor, so a listener set later may miss it.
     */
    private ViewLoadedListener mViewLoadedListener;


    public void setViewLoadedListener(ViewLoadedListener viewLoadedListener) {
        this.mViewLoadedListener = viewLoadedListener;
    }

    public BossKeyDataView(Context context) {
        this(context, null);
    }

    public BossKeyDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context must be an Activity that is also an ActivitySupportParent, because the click
     * handlers and LiteHttp.with cast it and would throw ClassCastException otherwise.
     */
    public BossKeyDataView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mView = LayoutInflater.from(context).inflate(R.layout.boss_key_data, this, true);
        mTxtMoneyLeft = (TextView) mView.findViewById(R.id.txt_money_left);

        // This view id and the name id below come from other R classes that the inflated layout
        // must also contain.
        text_time = (TextView) mView.findViewById(com.zalderex.R.id.text_time);
        text_time.setVisibility(View.GONE);//时间不显示
        // The timestamp is built as "(截止时间:" plus the current date string plus ")", but stays
        // hidden because visibility is GONE.
        text_time.setText(ComFunc.MultipleInOne(ComFunc.MultipleInOne("(", ComFunc.MultipleInOne("截止时间:", DateTimeUtils.getNowDateString())), ")"));

        mTxtClientDebet = (TextView) mView.findViewById(R.id.txt_client_debt);
        mTxtSupplyDebet = (TextView) mView.findViewById(R.id.txt_supply_debet);
        mTxtName = (TextView) mView.findViewById(com.nordenia.wlbgmpad.R.id.txt_name);
        mProgressBar = (ProgressBar) mView.findViewById(R.id.progress_bar);
        mLinearClientDebet = (LinearLayout) mView.findViewById(R.id.linear_client_debt);
        mLinearSupplyDebet = (LinearLayout) mView.findViewById(R.id.linear_supply_debt);

        mLinearClientDebet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerReceivableActivity.startActivityClientDebt(((Activity) context));
            }
        });
        mLinearSupplyDebet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerReceivableActivity.startActivityCustomerDebt(((Activity) context));
            }
        });

        // The request is built once and kept so refresh can repost it with the same callbacks; the
        // dialog is disabled because the inline progress bar shows loading instead.
        mLiteHttp = LiteHttp.with(((ActivitySupportParent) context))
                .erpServer()
                .method("getkeydataofboss")
                .doNotUseDefaultDialog()
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map param) {
                        mProgressBar.setVisibility(VISIBLE);
                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int id, String msg, String data, JSONObject json_all) {
                        // The "data" string is parsed into BossKeyData and kept in a field,
                        // replacing the previous result on each successful post.
                        bossKeyData = new Gson().fromJson(data, BossKeyData.class);
                        setDate(bossKeyData);
                        mProgressBar.setVisibility(INVISIBLE);
                        if (mViewLoadedListener != null) {
                            mViewLoadedListener.onLoaded();
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Failure leaves the last shown values in place and does not call the
                        // listener.
                        mProgressBar.setVisibility(INVISIBLE);
                    }
                })
                .post();
    }

    /**
     * Each figure is formatted with FinanceTotalFormatZeroNoDouble before display; date must not
     * be null.
     */
    public void setDate(BossKeyData date){
        mTxtMoneyLeft.setText(ComFunc.FinanceTotalFormatZeroNoDouble(date.getCapitalbalance()));
        mTxtClientDebet.setText(ComFunc.FinanceTotalFormatZeroNoDouble(date.getCustomerarrears()));
        mTxtSupplyDebet.setText(ComFunc.FinanceTotalFormatZeroNoDouble(date.getSupplierarrears()));
    }

    public void refresh(){
        // mLiteHttp is always assigned by the constructor, so this reruns the original request and
        // its callbacks.
        if(mLiteHttp != null) {
            mLiteHttp.post();
        }
    }
}
