/*
 * Shows a cashier summary card: an overall total plus a two-page ViewPager holding a cash page and
 * a bank-deposit page. Either three-argument constructor inflates the layout, wires a
 * CashierViewPagerAdapter and then posts a "getreceiveandpaychanges" request. On success the reply
 * is parsed with Gson, and setCashierChange fills the total and hands the model to the adapter,
 * which pushes each part into its page fragment. The static mTime is set from the cash date on
 * each success, and both page fragments read it to choose the month opened when a page is tapped.
 * refresh posts the same request again.
 */
package com.nordenia.business.board.view;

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
import com.nordenia.business.baseboardinfo.BaseBoardInfo;
import com.nordenia.wlbonline.board.model.CashierChangeModel;
import com.nordenia.business.main.ViewPagerAdapter;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.BaseFragment;
import com.telvolia.core.ComFunc;
import com.telvolia.core.network.LiteHttp;

import java.util.Map;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONObject;

public class CashierChangeView extends FrameLayout{

    private View view;
    private ViewPager viewpager;
    private TextView  mTxtMoneyLeft;
    private ViewPagerAdapter adapter;
    private CashierViewPagerAdapter mPageAdapter;
    private ProgressBar mProgressBar;
    private TextView mTxtName;
    private LiteHttp mLiteHttp;
    /**
     * Static, so every instance shares it and the static nested fragments can read it; it stays
     * null until a reply succeeds, and the latest successful reply from any instance sets it.
     */
    private static String mTime;
    /**
     * Delegates to the three-argument Context constructor, which casts the context to both
     * FragmentActivity and ActivitySupportParent, so any other context throws ClassCastException.
     */
    public CashierChangeView(@NonNull Context context) {
        this(context,null);
    }

    /**
     * Delegates to the three-argument Fragment constructor, which reads the fragment's context,
     * activity and child fragment manager straight away.
     */
    public CashierChangeView(Fragment fragment) {
        this(fragment,null);
    }

    public CashierChangeView(Fragment fragment, @Nullable AttributeSet attrs) {
       this(fragment,attrs,0);
    }

    public CashierChangeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CashierChangeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        view = LayoutInflater.from(context).inflate(R.layout.cashier_change,this,true);
        viewpager = (ViewPager) view.findViewById(R.id.viewPager);

        CircleIndicator indicator = (CircleIndicator) view.findViewById(com.nordenia.wlbgmpad.R.id.indicator);
        // Here the activity's fragment manager owns the two page fragments.
        mPageAdapter = new CashierViewPagerAdapter(((FragmentActivity)context).getSupportFragmentManager());
        viewpager.setAdapter(mPageAdapter);
        indicator.setViewPager(viewpager);

        mTxtMoneyLeft = (TextView) view.findViewById(R.id.txt_buy_total_count);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        mTxtName = (TextView) view.findViewById(com.nordenia.wlbgmpad.R.id.txt_name);

        // The request is posted as the last step, after every view and the adapter that the
        // callbacks touch has been assigned; the progress bar is shown before connecting and
        // hidden on both success and failure.
        mLiteHttp = LiteHttp.with((ActivitySupportParent)context).erpServer()
                .method("getreceiveandpaychanges").doNotUseDefaultDialog()
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map data) {
                        mProgressBar.setVisibility(VISIBLE);
                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int requestCode, String data, String msg, JSONObject jsonObject) {
                        // The reply body arrives in msg; setCashierChange updates the total and
                        // both pages before the month is taken from the cash date.
                        CashierChangeModel mChangeInfo = new Gson().fromJson(msg, CashierChangeModel.class);
                        setCashierChange(mChangeInfo);
                        mTime = getMonth(mChangeInfo.getCashdata().getDate());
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
     * Unlike the Context path, this one gives the adapter the fragment's child fragment manager,
     * so the page fragments are nested in the host fragment; the host's activity is still cast to
     * ActivitySupportParent for the request.
     */
    public CashierChangeView(@NonNull Fragment fragment, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(fragment.getContext(), attrs, defStyleAttr);
        view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.cashier_change,this,true);
        viewpager = (ViewPager) view.findViewById(R.id.viewPager);
        mTxtMoneyLeft = (TextView) view.findViewById(R.id.txt_buy_total_count);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        mTxtName = (TextView) view.findViewById(com.nordenia.wlbgmpad.R.id.txt_name);
        mPageAdapter = new CashierViewPagerAdapter(fragment.getChildFragmentManager());
        viewpager.setAdapter(mPageAdapter);

        mLiteHttp = LiteHttp.with((ActivitySupportParent) fragment.getActivity()).erpServer()
                .method("getreceiveandpaychanges").doNotUseDefaultDialog()
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map data) {
                        mProgressBar.setVisibility(VISIBLE);
                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int requestCode, String data, String msg, JSONObject jsonObject) {
                        CashierChangeModel mChangeInfo = new Gson().fromJson(msg, CashierChangeModel.class);
                        setCashierChange(mChangeInfo);
                        mTime = getMonth(mChangeInfo.getCashdata().getDate());
                        mProgressBar.setVisibility(INVISIBLE);
                    }
                }).failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        mProgressBar.setVisibility(INVISIBLE);
                    }
                }).post();
    }

    // yyyy-MM... -> yyyy-MM
    private String getMonth(String date) {
        // Takes characters 0 to 3 and 5 to 6 and joins them with "-", skipping whatever character
        // sits at index 4; an input shorter than 7 characters throws
        // StringIndexOutOfBoundsException.
        return date.substring(0,4)+"-"+date.substring(5,7);
    }

    /**
     * Static, so the fragment manager can re-create it without an outer instance; it keeps the
     * cash part of the model along with the four text views that show it.
     */
    public static class FragmentCashDetail extends BaseFragment{
        private CashierChangeModel.CashdataBean mCashData;
        private TextView mTxtCount;
        private TextView mTxtGet;
        private TextView mTxtPay;
        private TextView mTxtDate;

        /**
         * onResume and onPause bracket the visible period with StatService page-start and page-end
         * calls, so the two labels must stay identical.
         */
        @Override
        public void onResume() {
            super.onResume();
            StatService.onPageStart(getContext(),"FragmentCashDetailp");
        }

        @Override
        public void onPause() {
            super.onPause();
            StatService.onPageEnd(getContext(),"FragmentCashDetailp");
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_cash_detail,container,false);
            mTxtCount = (TextView) view.findViewById(R.id.txt_money_count);
            mTxtGet = (TextView) view.findViewById(R.id.txt_get);
            mTxtPay = (TextView) view.findViewById(R.id.txt_pay);
            mTxtDate = (TextView) view.findViewById(com.nordenia.wlbgmpad.R.id.txt_date);
            // Tapping the page opens the cash payments-change screen for the month in mTime;
            // before any successful reply mTime is null and the tap does nothing.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mTime!=null)
                    BaseBoardInfo.GoToPaymentsChangeCash(getActivity(),mTime);
                }
            });
            // Shows data that setCashData stored before this view existed.
            if(mCashData!=null) setCashData(mCashData);
            return view;
        }

        /**
         * The text views are assigned only in onCreateView; until then the data is kept and shown
         * when the view is created.
         */
        public void setCashData(CashierChangeModel.CashdataBean cashdata) {
            mCashData = cashdata;
            if(mTxtCount==null) return;
            // The total, received and paid amounts go through
            // ComFunc.FinanceTotalFormatZeroNoDouble, while the date is shown as received.
            mTxtCount.setText(ComFunc.FinanceTotalFormatZeroNoDouble(cashdata.getTotal()));
            mTxtGet.setText(ComFunc.MultipleInOne("",ComFunc.FinanceTotalFormatZeroNoDouble(cashdata.getGathertotal()),""));
            mTxtPay.setText(ComFunc.MultipleInOne("",ComFunc.FinanceTotalFormatZeroNoDouble(cashdata.getPaymenttotal()),""));
            mTxtDate.setText(cashdata.getDate());
        }
    }

    /**
     * Mirrors FragmentCashDetail for the bank-deposit part, with its own layout, StatService label
     * and tap target.
     */
    public static class FragmentBankDeposit extends BaseFragment{
        private CashierChangeModel.DepositdataBean mDepositData;
        private TextView mTxtCount;
        private TextView mTxtGet;
        private TextView mTxtPay;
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

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_bank_deposit,container,false);
            mTxtCount = (TextView) view.findViewById(R.id.txt_money_count);
            mTxtGet = (TextView) view.findViewById(R.id.txt_get);
            mTxtPay = (TextView) view.findViewById(R.id.txt_pay);
            mTxtDate = (TextView) view.findViewById(com.nordenia.wlbgmpad.R.id.txt_date);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the payments-change info screen for the same shared month.
                    if(mTime!=null)
                    BaseBoardInfo.GoToPaymentsChangeInfo(getActivity(),mTime);
                }
            });
            if(mDepositData!=null) setDepositdata(mDepositData);
            return view;
        }

        /**
         * The text views are assigned only in onCreateView; until then the data is kept and shown
         * when the view is created.
         */
        public void setDepositdata(CashierChangeModel.DepositdataBean depositdata) {
            mDepositData = depositdata;
            if(mTxtCount==null) return;
            mTxtCount.setText(ComFunc.FinanceTotalFormatZeroNoDouble(depositdata.getTotal()));
            mTxtGet.setText(ComFunc.MultipleInOne("",ComFunc.FinanceTotalFormatZeroNoDouble(depositdata.getGathertotal()),""));
            mTxtPay.setText(ComFunc.MultipleInOne("",ComFunc.FinanceTotalFormatZeroNoDouble(depositdata.getPaymenttotal()),""));
            mTxtDate.setText(depositdata.getDate());
        }
    }

    /**
     * Holds one instance of each page, replaced by any instance the fragment manager restores, so
     * setData can write into the pages that are shown.
     */
    private class CashierViewPagerAdapter extends FragmentStatePagerAdapter{

        private FragmentCashDetail mFragmentCashDetail = new FragmentCashDetail();
        private FragmentBankDeposit mFragmentBankDeposit = new FragmentBankDeposit();

        public CashierViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The manager may hand back a fragment it restored from saved state instead of the one
            // getItem supplied; any data the old instance already holds is copied into it and it
            // replaces the field, so later setData calls reach the page on screen.
            Object item = super.instantiateItem(container, position);
            if(item instanceof FragmentCashDetail && item != mFragmentCashDetail){
                FragmentCashDetail restored = (FragmentCashDetail) item;
                if(mFragmentCashDetail.mCashData != null) restored.setCashData(mFragmentCashDetail.mCashData);
                mFragmentCashDetail = restored;
            }else if(item instanceof FragmentBankDeposit && item != mFragmentBankDeposit){
                FragmentBankDeposit restored = (FragmentBankDeposit) item;
                if(mFragmentBankDeposit.mDepositData != null) restored.setDepositdata(mFragmentBankDeposit.mDepositData);
                mFragmentBankDeposit = restored;
            }
            return item;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the cash page; any other position, which with a count of 2 can only be
            // 1, gives the deposit page.
            if(position==0)
            return mFragmentCashDetail;
            return mFragmentBankDeposit;
        }

        @Override
        public int getCount() {
            return 2; // 现金和银行存款
        }

        /**
         * Writes each part into its held fragment; the fragment shows it at once if its view
         * exists, or keeps it for onCreateView.
         */
        public void setData(CashierChangeModel mChangeInfo) {
            mFragmentCashDetail.setCashData(mChangeInfo.getCashdata());
            mFragmentBankDeposit.setDepositdata(mChangeInfo.getDepositdata());
            // getItemPosition is not overridden, so PagerAdapter's default keeps both pages in
            // place and no fragment is rebuilt; the setters above have already updated their text.
            notifyDataSetChanged();
        }
    }

    private void setCashierChange(CashierChangeModel mChangeInfo){
        // The overall total goes to the card header, and the per-part data goes through the
        // adapter.
        mTxtMoneyLeft.setText(ComFunc.FinanceTotalFormatZeroNoDouble(mChangeInfo.getTotal()));
        mPageAdapter.setData(mChangeInfo);
    }

    /**
     * Posts the request built in the constructor again with the same listeners, so the progress
     * bar, both pages and mTime update once more.
     */
    public void refresh(){
        if(mLiteHttp!=null){
            mLiteHttp.post();
        }
    }

}
