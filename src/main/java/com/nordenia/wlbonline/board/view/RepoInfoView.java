/*
 * Stock summary card showing the total stock value, the goods category count and the goods
 * quantity. The constructor inflates the layout, points the show-all link at the inventory query
 * and posts a getstockinfo request with no body parameters. On success the data is parsed into
 * RepoInfoModel and shown through setRepoInfo; a failure only hides the progress bar and leaves
 * earlier figures on screen. refresh posts the same request again. The context must be an Activity
 * that is also an ActivitySupportParent, because of the unchecked casts.
 */
package com.nordenia.wlbonline.board.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.MoneyUtil;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.model.RepoInfoModel;
import com.nordenia.wlbonline.board.tool.BaseBoardInfo;

import java.util.Map;

import org.json.JSONObject;

/**
 * 库存信息
 */
public class RepoInfoView extends FrameLayout {
    private TextView mTxtRepoMoney, mTxtProductType, mTxtProductCount, mTxtShowAll;
    private ProgressBar mProgressBar;
    private LiteHttp mLiteHttp;
    /**
     * Model from the latest successful response; setRepoInfo works only from its argument.
     */
    private RepoInfoModel repoInfo;

    public RepoInfoView(Context context) {
        this(context, null);
    }

    public RepoInfoView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RepoInfoView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.repo_info, this, true);
        mTxtRepoMoney = (TextView) view.findViewById(R.id.txt_repo_money);
        mTxtProductType = (TextView) view.findViewById(R.id.txt_product_type);
        mTxtProductCount = (TextView) view.findViewById(R.id.txt_product_count);
        mTxtShowAll = (TextView) view.findViewById(R.id.txt_show_all);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        // The show-all link opens the inventory query without checking whether any data has
        // loaded.
        mTxtShowAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseBoardInfo.GoToInventoryQuery((Activity) context);
            }
        });

        // Built once with no body parameters; it is posted here and again from refresh.
        mLiteHttp = LiteHttp.with((ActivitySupportParent) context)
                        .erpServer()
                        .method("getstockinfo")
                        .doNotUseDefaultDialog()
                        .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                            @Override
                            public void boforeConnect(Map map) {
                                // The progress bar is shown before each post and hidden in both
                                // the success and the failure callback.
                                mProgressBar.setVisibility(VISIBLE);
                            }
                        })
                        .successListener(new LiteHttp.SuccessListener() {
                            @Override
                            public void onSuccess(int statusCode, String response, String data, JSONObject extraData) {
                                    repoInfo = new Gson().fromJson(data, RepoInfoModel.class);
                                    setRepoInfo(repoInfo);
                                    mProgressBar.setVisibility(INVISIBLE);
                            }
                        })
                        .failureListener(new LiteHttp.FailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                // On failure the previous figures stay as they were; only the
                                // progress bar is hidden.
                                mProgressBar.setVisibility(INVISIBLE);
                            }
                        })
                        .post();
    }


    /**
     * repoInfo must be non-null, since every line reads from it. The stock value is shown only
     * when RightsCommon.checkDetailLimit with these arguments returns true and is masked as ***
     * otherwise, while the category count and quantity are shown in either case.
     */
    public void setRepoInfo(RepoInfoModel repoInfo) {
        if (RightsCommon.checkDetailLimit("1057", 145)){
            mTxtRepoMoney.setText(ComFunc.FinanceTotalFormatZeroNoDouble(repoInfo.getStocktotal()));
        }else {
            mTxtRepoMoney.setText("***");
        }
        // The category count is formatted by MoneyUtil.format and the quantity by
        // DecimalUtils.qtyToZeroWithBigDecimalStr, so each of the three figures has its own
        // formatter.
        mTxtProductType.setText(MoneyUtil.format(repoInfo.getGoodscategory()));
        mTxtProductCount.setText(DecimalUtils.qtyToZeroWithBigDecimalStr(repoInfo.getGoodsqty()));
    }

    /**
     * Posts the constructor's request again, so the progress bar and setRepoInfo run again through
     * its callbacks.
     */
    public void refresh() {
        if (mLiteHttp != null) {
            mLiteHttp.post();
        }
    }
}
