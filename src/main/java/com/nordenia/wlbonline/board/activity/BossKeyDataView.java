/*
 * A self-loading panel that inflates its layout and fetches the boss's key figures (capital
 * balance, customer arrears and supplier arrears) from the constructor. The request is built once
 * and kept, so `refresh` resends the same call. Each send shows the progress bar before connecting
 * and hides it on success or failure. A success fills the three amounts and then notifies the
 * optional loaded listener. The two debt rows open the receivables report in client or supplier
 * mode. The context must be an `ActivitySupportParent`, because it is cast for the request and for
 * the click handlers.
 */
package com.nordenia.wlbonline.board.activity;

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
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.model.BossKeyData;
import com.nordenia.wlbonline.board.tool.ViewLoadedListener;
import com.nordenia.wlbonline.report.activity.CustomerReceivableActivity;

import java.util.Map;

import org.json.JSONObject;

public class BossKeyDataView extends FrameLayout {

    private View mView;

    private TextView mTxtMoneyLeft, mTxtClientDebet, mTxtSupplyDebet, mTxtName;
    private ProgressBar mProgressBar;
    private LinearLayout mLinearClientDebet, mLinearSupplyDebet;

    /**
     * Last parsed key data; replaced by each successful reply.
     */
    private BossKeyData bossKeyData;
    private LiteHttp mLiteHttp;

    private ViewLoadedListener mViewLoadedListener;

    public void setViewLoadedListener(ViewLoadedListener mViewLoadedListener) {
        this.mViewLoadedListener = mViewLoadedListener;
    }

    public BossKeyDataView(Context context) {
        // Both shorter constructors delegate here, so every instance inflates the layout and posts
        // the request at construction.
        this(context, null);
    }

    public BossKeyDataView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BossKeyDataView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaching to this view makes the inflated layout the panel's only content.
        mView = LayoutInflater.from(context).inflate(R.layout.boss_key_data, this, true);
        mTxtMoneyLeft = (TextView) mView.findViewById(R.id.txt_money_left);
        mTxtClientDebet = (TextView) mView.findViewById(R.id.txt_client_debt);
        mTxtSupplyDebet = (TextView) mView.findViewById(R.id.txt_supply_debet);
        mTxtName = (TextView) mView.findViewById(R.id.txt_name);
        mProgressBar = (ProgressBar) mView.findViewById(R.id.progress_bar);
        mLinearClientDebet = (LinearLayout) mView.findViewById(R.id.linear_client_debt);
        mLinearSupplyDebet = (LinearLayout) mView.findViewById(R.id.linear_supply_debt);
        mLinearClientDebet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context is cast to Activity to start the report, so the view must be hosted
                // by an activity.
                CustomerReceivableActivity.startActivityClientDebt((Activity) context);
            }
        });
        mLinearSupplyDebet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomerReceivableActivity.startActivityCustomerDebt((Activity) context);
            }
        });

        // The built request is kept in mLiteHttp, and refresh reposts this same request.
        mLiteHttp = LiteHttp.with(((ActivitySupportParent) context))
                .erpServer()
                .method("getkeydataofboss")
                .doNotUseDefaultDialog()
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map jsonMap) {
                        mProgressBar.setVisibility(VISIBLE);
                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int CODE, String RESULT, String RESULTS, JSONObject data) {
                        // Parsed from RESULTS; setDate then reads three fields of it.
                        bossKeyData = new Gson().fromJson(RESULTS, BossKeyData.class);
                        setDate(bossKeyData);
                        mProgressBar.setVisibility(INVISIBLE);
                        // The listener is read when the reply arrives, so one set after
                        // construction still hears replies that come later.
                        if (mViewLoadedListener != null) {
                            mViewLoadedListener.onLoaded();
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A failure only hides the progress bar; the previously shown amounts
                        // stay.
                        mProgressBar.setVisibility(INVISIBLE);
                    }
                }).post();
    }

    /**
     * Only the three amount views are written; the name view is not touched here.
     */
    public void setDate(BossKeyData data) {
        mTxtMoneyLeft.setText(ComFunc.FinanceTotalFormatZeroNoDouble(data.getCapitalbalance()));
        mTxtClientDebet.setText(ComFunc.FinanceTotalFormatZeroNoDouble(data.getCustomerarrears()));
        mTxtSupplyDebet.setText(ComFunc.FinanceTotalFormatZeroNoDouble(data.getSupplierarrears()));
    }

    public void refresh() {
        // Sends the kept request again, with the same progress handling and callbacks as the first
        // load.
        if (null != mLiteHttp) mLiteHttp.post();
    }
}
