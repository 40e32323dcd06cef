/*
 * Shows an inventory summary card. The constructor posts a getstockinfo request to the ERP server,
 * and the reply is mapped onto RepoInfo with Gson and written out by setRepoInfo as stock value,
 * category count and item quantity. Whether the stock value is visible depends on a menu
 * permission check. The show-all link opens either a native stock search or an inventory query
 * page, chosen by a version flag, and the request is kept in mLiteHttp so refresh can post it
 * again.
 */
package com.nordenia.business.board.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordenia.business.baseboardinfo.BaseBoardInfo;
import com.nordenia.business.board.model.RepoInfo;
import com.nordenia.wlbonline.report.activity.SearchStockActivity;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DateTimeUtils;
import com.telvolia.core.utils.MoneyUtil;

import java.util.Map;

import org.json.JSONObject;

/**
 * 库存信息
 */
public class RepoInfoView extends FrameLayout {
    private TextView mTxtRepoMoney, mTxtProductType, mTxtProductCount;
    private TextView mTxtYuan;
    private RepoInfo repoInfo;
    private TextView mTxtShowAll;
    private ProgressBar mProgressBar;
    private TextView text_time;
    private TextView mTxtName;
    private LiteHttp mLiteHttp;

    public RepoInfoView(Context context) {
        this(context, null);
    }

    public RepoInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context must be an Activity that implements ActivitySupportParent; otherwise the casts
     * in the click handler and in the request builder throw ClassCastException.
     */
    public RepoInfoView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.repo_info, this, true);
        mTxtRepoMoney = (TextView) view.findViewById(R.id.txt_repo_money);
        mTxtProductType = (TextView) view.findViewById(R.id.txt_product_type);
        mTxtProductCount = (TextView) view.findViewById(R.id.txt_product_count);
        mTxtShowAll = (TextView) view.findViewById(R.id.txt_show_all);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mTxtYuan = view.findViewById(R.id.txt_yuan);
        //截止时间
        text_time = (TextView) view.findViewById(com.zalderex.R.id.text_time);
        // The cut-off label is filled with the time of construction, wrapped in parentheses, but
        // it stays hidden.
        text_time.setVisibility(GONE);
        text_time.setText(ComFunc.MultipleInOne(ComFunc.MultipleInOne("(", ComFunc.MultipleInOne("截止时间:", DateTimeUtils.getNowDateString())), ")"));
        //查看全部
        mTxtShowAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //v300版本直接跳转原生页面
                if (ComFunc.versionFromv300()) {
                    Intent intent = new Intent(context, SearchStockActivity.class);
                    intent.putExtra("pageparam", "库存查询");
                    ((Activity) context).startActivity(intent);
                } else {
                    BaseBoardInfo.GoToInventoryQuery((Activity) context);
                }
            }
        });
        //库存信息
        mTxtName = (TextView) view.findViewById(com.nordenia.wlbgmpad.R.id.txt_name);
        // Posted at once with only the method name. The spinner covers the request, and a failure
        // just hides it, leaving the previous figures in place.
        mLiteHttp = LiteHttp.with((ActivitySupportParent) context)
                .erpServer()
                .method("getstockinfo")
                .doNotUseDefaultDialog()
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map params) {
                        mProgressBar.setVisibility(VISIBLE);
                    }
                }).successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int statusCode, String resultString, String resultPattern, JSONObject loginResp) {
                        // The parsed object is kept in repoInfo as well as being displayed.
                        repoInfo = new Gson().fromJson(resultPattern, RepoInfo.class);
                        setRepoInfo(repoInfo);
                        mProgressBar.setVisibility(INVISIBLE);
                    }
                }).failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        mProgressBar.setVisibility(INVISIBLE);
                    }
                }).post();
    }

    /**
     * repoInfo must be non-null because its getters are called without a check. Without permission
     * 060901 the stock value shows *** instead of the amount, and the yuan label is hidden in both
     * branches. The category count is formatted with format and the quantity with format4.
     */
    public void setRepoInfo(RepoInfo repoInfo) {
        //权限060901
        if (RecheckMenuJur.getDetailJur("060901")) {
            //库存金额，无权限时显示***
            mTxtRepoMoney.setText(ComFunc.FinanceTotalFormatZeroNoDouble(repoInfo.getStocktotal()));
            mTxtYuan.setVisibility(View.GONE);
        } else {
            mTxtRepoMoney.setText("***");
            mTxtYuan.setVisibility(View.GONE);
        }
        //商品类别
        mTxtProductType.setText(MoneyUtil.format(repoInfo.getGoodscategory()));
        //商品数量
        mTxtProductCount.setText(MoneyUtil.format4(repoInfo.getGoodsqty()));
    }

    /**
     * Replaces the default show-all navigation that the constructor sets.
     */
    public void setShowAllListener(OnClickListener onClickListener) {
        mTxtShowAll.setOnClickListener(onClickListener);
    }

    /**
     * Sends the same getstockinfo request again. The result arrives through the success listener
     * and updates the figures through setRepoInfo.
     */
    public void refresh() {
        if (mLiteHttp != null) {
            mLiteHttp.post();
        }
    }
}
