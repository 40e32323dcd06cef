/*
 * Shows the current receipts and payments: an overall total and a two-page pager, with cash on
 * page 0 and bank deposits on page 1. The constructor builds one "getreceiveandpaychanges"
 * request, keeps it in mLiteHttp and posts it immediately, and refresh posts it again. A success
 * parses CashierChangeModel, sets the total, passes each part to its page fragment through the
 * adapter, and stores the year-month of the cash date in the static mTime. Tapping either page
 * opens a detail screen for mTime. The fragments keep incoming data until their views exist, and
 * the adapter moves that data onto fragments the fragment manager restores.
 */
package com.nordenia.wlbonline.board.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseFragment;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.model.CashierChangeModel;
import com.nordenia.wlbonline.board.tool.BaseBoardInfo;

import java.util.Map;

import org.json.JSONObject;

public class CashierChangeView extends FrameLayout {
    /**
     * Static, so every instance and both static fragment classes share one value, which is set by
     * the latest success of any instance. It is null until the first success, and page taps do
     * nothing until then.
     */
    private static String mTime;

    public CashierChangeView(Context context) {
        // The one- and two-argument constructors both chain down to the three-argument one, which
        // does all the setup.
        this(context, null);
    }

    public CashierChangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private View view;
    private CashierViewPagerAdapter mPageAdapter;
    private TextView mTxtMoneyLeft;
    private ProgressBar mProgressBar;
    private ViewPager viewpager;
    private LiteHttp mLiteHttp;

    public CashierChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        view = LayoutInflater.from(context).inflate(R.layout.cashier_change, this, true);
        viewpager = view.findViewById(R.id.viewPager);
        // The context is cast to FragmentActivity here and to ActivitySupportParent below, so the
        // host must be both types.
        mPageAdapter = new CashierViewPagerAdapter(((FragmentActivity) context).getSupportFragmentManager());
        viewpager.setAdapter(mPageAdapter);
        mTxtMoneyLeft = view.findViewById(R.id.txt_buy_total_count);
        mProgressBar = view.findViewById(R.id.progress_bar);
        //获取当前时段收支情况
        mLiteHttp = LiteHttp
                .with((ActivitySupportParent) context)
                .erpServer()
                .method("getreceiveandpaychanges")
                .doNotUseDefaultDialog()
                .beforeConnectListenr(map -> mProgressBar.setVisibility(View.VISIBLE))
                .successListener((code, message, datas, json) -> {
                    CashierChangeModel model = new Gson().fromJson(datas, CashierChangeModel.class);
                    setCashierChange(model);
                    // getMonth takes characters 0 to 3 and 5 to 6 of the cash date, so a date of
                    // the form YYYY-MM-DD gives YYYY-MM.
                    mTime = getMonth(model.getCashdata().getDate());
                    mProgressBar.setVisibility(View.INVISIBLE);
                })
                .failureListener(e -> mProgressBar.setVisibility(View.INVISIBLE))
                .post();
    }

    /**
     * The date must have at least 7 characters, or substring throws
     * StringIndexOutOfBoundsException. The character at index 4 is dropped and replaced by "-"
     * whatever it was.
     */
    private String getMonth(String date) {
        return date.substring(0, 4) + "-" + date.substring(5, 7);
    }

    private void setCashierChange(CashierChangeModel cashierChange) {
        mTxtMoneyLeft.setText(DecimalUtils.FinanceTotalFormatZeroNoDouble(cashierChange.getTotal()));
        mPageAdapter.setData(cashierChange);
    }

    /**
     * This reposts the request object built in the constructor, with the same listeners, so the
     * progress bar, total, pages and mTime all update again.
     */
    public void refresh() {
        if (mLiteHttp != null) {
            mLiteHttp.post();
        }
    }


    /**
     * Public, static and with an implicit no-argument constructor, which the fragment manager
     * needs in order to recreate the page after a state restore.
     */
    public static class FragmentCashDetail extends BaseFragment {
        private CashierChangeModel.CashdataBean mCashData;
        private TextView mTxtCount;
        private WLBTextViewParent mTxtGet;
        private WLBTextViewParent mTxtPay;
        private TextView mTxtDate;

        @Override
        public void onResume() {
            super.onResume();
            // Page start here and page end in onPause are a matched pair under the same page name,
            // timing how long this page is visible.
            StatService.onPageStart(getContext(),"FragmentCashDetailp");
        }

        @Override
        public void onPause() {
            super.onPause();
            StatService.onPageEnd(getContext(),"FragmentCashDetailp");
        }
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_cash_detail, container, false);
            mTxtCount = view.findViewById(R.id.txt_money_count);
            mTxtGet = view.findViewById(R.id.txt_get);
            mTxtPay = view.findViewById(R.id.txt_pay);
            mTxtDate = view.findViewById(R.id.txt_date);
            // The whole page is the tap target. mTime is read at tap time, so a later refresh
            // changes the month that gets opened.
            view.setOnClickListener(v -> {
                if(mTime!=null){
                    BaseBoardInfo.GoToPaymentsChangeCash(getActivity(),mTime);
                }
            });
            // Applies data that setCashData stored before this view existed.
            if (mCashData != null) setCashData(mCashData);
            return view;
        }

        /**
         * Before onCreateView has bound the fields, the data is kept and shown when the view is
         * created.
         */
        public void setCashData(CashierChangeModel.CashdataBean cashdata) {
            mCashData = cashdata;
            if (mTxtCount == null) return;
            mTxtCount.setText(DecimalUtils.FinanceTotalFormatZeroNoDouble(cashdata.getTotal()));
            mTxtGet.setText(StringUtils.MultipleInOne("", DecimalUtils.FinanceTotalFormatZeroNoDouble(cashdata.getGathertotal()), ""));
            mTxtPay.setText(StringUtils.MultipleInOne("", DecimalUtils.FinanceTotalFormatZeroNoDouble(cashdata.getPaymenttotal()), ""));
            mTxtDate.setText(cashdata.getDate());
        }
    }

    /**
     * Mirrors FragmentCashDetail for the deposit part, with its own layout, statistics page name
     * and detail screen.
     */
    public static class FragmentBankDeposit extends BaseFragment {
        private CashierChangeModel.DepositdataBean mDepositData;
        private TextView mTxtCount;
        private WLBTextViewParent mTxtGet;
        private WLBTextViewParent mTxtPay;
        private TextView mTxtDate;

        @Override
        public void onResume() {
            super.onResume();
            StatService.onPageStart(getContext(),"FragmentBankDepositp");
        }

        @Override
        public void onPause() {
            super.onPause();
            StatService.onPageEnd(getContext(),"FragmentBankDepositp");
        }
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_bank_deposit, container, false);
            mTxtCount = view.findViewById(R.id.txt_money_count);
            mTxtGet = view.findViewById(R.id.txt_get);
            mTxtPay = view.findViewById(R.id.txt_pay);
            mTxtDate = view.findViewById(R.id.txt_date);
            // This is ignored until the first success has set mTime.
            view.setOnClickListener(v -> {
                if(mTime!=null){
                    BaseBoardInfo.GoToPaymentsChangeInfo(getActivity(),mTime);
                }
            });
            // Applies deposit data that arrived before the view was created.
            if (mDepositData != null) setDepositdata(mDepositData);
            return view;
        }

        public void setDepositdata(CashierChangeModel.DepositdataBean depositdata) {
            mDepositData = depositdata;
            // A null mTxtCount means onCreateView has not run yet, so the data is only stored and
            // is shown later from onCreateView.
            if (mTxtCount == null) return;
            mTxtCount.setText(DecimalUtils.FinanceTotalFormatZeroNoDouble(depositdata.getTotal()));
            mTxtGet.setText(StringUtils.MultipleInOne("", DecimalUtils.FinanceTotalFormatZeroNoDouble(depositdata.getGathertotal()), ""));
            mTxtPay.setText(StringUtils.MultipleInOne("", DecimalUtils.FinanceTotalFormatZeroNoDouble(depositdata.getPaymenttotal()), ""));
            mTxtDate.setText(depositdata.getDate());
        }
    }

    /**
     * An inner class, so it holds its outer view. It returns the two kept fragment instances as
     * the pager's pages.
     */
    private class CashierViewPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * One instance of each page is kept and returned from getItem, replaced by any instance the
         * fragment manager restores, so setData writes into the fragments the pager shows.
         */
        private FragmentBankDeposit mFragmentBankDeposit = new FragmentBankDeposit();
        private FragmentCashDetail mFragmentCashDetail = new FragmentCashDetail();

        public CashierViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The superclass returns a fragment the manager already holds or restored, and calls
            // getItem only when it has none.
            Object item = super.instantiateItem(container, position);
            // When a restored fragment replaces a kept one, any data already held by the kept
            // instance is copied over first, so a response that arrived before the restore is not
            // lost.
            if (item instanceof FragmentCashDetail && item != mFragmentCashDetail) {
                FragmentCashDetail restored = (FragmentCashDetail) item;
                if (mFragmentCashDetail.mCashData != null) restored.setCashData(mFragmentCashDetail.mCashData);
                mFragmentCashDetail = restored;
            } else if (item instanceof FragmentBankDeposit && item != mFragmentBankDeposit) {
                FragmentBankDeposit restored = (FragmentBankDeposit) item;
                if (mFragmentBankDeposit.mDepositData != null) restored.setDepositdata(mFragmentBankDeposit.mDepositData);
                mFragmentBankDeposit = restored;
            }
            return item;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Position 0 is the cash page. Any other position returns the deposit page, and
            // getCount limits positions to 0 and 1.
            if (position == 0) {
                return mFragmentCashDetail;
            } else {
                return mFragmentBankDeposit;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        /**
         * Writes into the current fragment instances. If their views exist the text updates at
         * once; otherwise the data waits for onCreateView. The default item position keeps the
         * pages in place, so notifyDataSetChanged does not recreate them.
         */
        public void setData(CashierChangeModel cashierChange) {
            mFragmentCashDetail.setCashData(cashierChange.getCashdata());
            mFragmentBankDeposit.setDepositdata(cashierChange.getDepositdata());
            notifyDataSetChanged();
        }
    }
}
