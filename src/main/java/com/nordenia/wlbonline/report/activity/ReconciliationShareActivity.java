/*
 * Shows a statement of business with one counterpart in a RecyclerView and shares a screenshot of
 * it. startActivity packs the name, date, detail flag, type and a ReceiveCheck_Item into Intent
 * extras, and getPageParam reads them back and uses type to choose between the unsettled-bill view
 * and the full statement from configuration. The adapter draws a title row at position 0, then one
 * row per detail entry. Both holder kinds write their views into shared activity fields, and the
 * bind methods then read those fields, so a row's fields must be pointed at its views right before
 * it is bound. The share button renders the whole list to a bitmap and passes it to ShareUtil.
 */
package com.nordenia.wlbonline.report.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.other.StyleSetingHelper;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.ShareUtil;
import com.nordenia.wlbcore.tools.ViewToImgUtil;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbbutton.WLBButton;
import com.nordenia.wlbcore.view.wlbdivide.WLBBigDivide;
import com.nordenia.wlbcore.view.wlbdivide.WLBDivide;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.ReceiveCheck_Item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lifecycle hooks come from BaseModelActivity. The share click reads mRecyclerView, which only
 * personalMethod assigns.
 */
public class ReconciliationShareActivity extends BaseModelActivity {

    private String fullname;
    private String date;
    /**
     * When false, div2 is hidden on every detail row, whether or not the row starts a new bill.
     */
    private Boolean showDetails;
    /**
     * 0 picks the onlyshowunsettlebill setting and the ending-receivable label. Any other value
     * picks onlyshowunsettlebillbtype and the ending-payable label.
     */
    private int type;
    private WLBButton btnShare;
    private String companyname;//公司名称
    private ReconciliationShareAdapter mAdapter;
    /**
     * When true, the page title, prompt, count label and totals switch to the unsettled-business
     * layout, and the balance line and three-column totals are hidden.
     */
    private boolean onlyShowUnsettleBill = false;
    /**
     * Source of the header figures and of the detail list. The adapter holds the same list object
     * that getDetail returns.
     */
    private ReceiveCheck_Item mItem;
    private RecyclerView mRecyclerView;

    /**
     * Extra keys shared by startActivity when writing and getPageParam when reading.
     */
    public static final String DATA1 = "fullname";
    public static final String DATA2 = "date";
    public static final String DATA3 = "showDetails";
    public static final String DATA4 = "type";
    public static final String DATA5 = "model";

    /**
     * The model is read back with getSerializableExtra, so it travels through the Intent in
     * serialized form.
     */
    public static void startActivity(ActivitySupportParent activity, String fullname, Boolean showDetails, int type, String date, ReceiveCheck_Item model) {
        Intent intent = new Intent(activity, ReconciliationShareActivity.class);
        intent.putExtra(DATA1, fullname);
        intent.putExtra(DATA2, date);
        intent.putExtra(DATA3, showDetails);
        intent.putExtra(DATA4, type);
        intent.putExtra(DATA5, model);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_reconciliation_share);
    }

    @Override
    protected void getPageParam() {
        // With no Intent, defaults give an empty item, empty strings and type 0, so the later
        // binding code has values to read.
        if (getIntent() != null) {
            fullname = getIntent().getStringExtra(DATA1);
            date = getIntent().getStringExtra(DATA2);
            showDetails = getIntent().getBooleanExtra(DATA3, false);
            type = getIntent().getIntExtra(DATA4, 0);
            mItem = (ReceiveCheck_Item) getIntent().getSerializableExtra(DATA5);
        } else {
            mItem = new ReceiveCheck_Item();
            fullname = "";
            date = "";
            showDetails = false;
            type = 0;
        }
        // For example, type 1 with onlyshowunsettlebillbtype returning true gives the title 待结算业务
        // and the unsettled layout in the title row.
        onlyShowUnsettleBill = type == 0 ? ConfigComm.onlyshowunsettlebill() : ConfigComm.onlyshowunsettlebillbtype();
        getActionBar().setTitle(onlyShowUnsettleBill ? "待结算业务" : "对账单");
        // Reset here. The title row's company-name request overwrites it when it answers.
        companyname = "";
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        btnShare = (WLBButton) findViewById(R.id.btnShare);


        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A configured limit of 0 or less falls back to 50. With the fallback, 51 detail
                // rows show the toast and 50 rows are shared.
                int shareBillCount = ConfigComm.shareBillCount();
                if(shareBillCount <= 0){
                    shareBillCount = 50;
                }
                if(mItem.getDetail().size() > shareBillCount){
                    WLBToast.showToast(mContext,"单据明细数据大于50行，暂不支持分享");
                    return;
                }
                // Captures the full RecyclerView content as one image, which is why the row count
                // is capped first.
                Bitmap bmpTest = ViewToImgUtil.shotRecyclerView(mRecyclerView);
                ShareUtil.shareToMoment(bmpTest, mContext);
            }
        });
    }



    @Override
    protected void initData() {

    }

    @Override
    protected void personalMethod() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recycleView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the same list reference as mItem, so both read the same detail
        // entries.
        mAdapter = new ReconciliationShareAdapter(mItem.getDetail());
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void onDestroy() {
        // Drops the activity's references to the row views and share button once the screen is
        // destroyed.
        super.onDestroy();
        tvBillNumber = null;
        tvBillName = null;
        tvBillDate = null;
        tvBillTotal = null;
        tvDebtTotal = null;
        tvWtypeTotal = null;
        tvPfullname = null;
        tvStandard = null;
        tvQtyPrice = null;
        tvTotal = null;
        billInfoLayout = null;
        billTotalLayout = null;
        detail_layout = null;
        total_layout = null;
        div1 = null;
        div2 = null;
        div = null;
        detailDiv = null;
        preTotal = null;
        curTotal = null;
        endTotal = null;
        btnShare = null;
    }

    /**
     * Adapter position 0 is the title. Position p ≥ 1 shows detail index p − 1, so three details
     * give getItemCount 4.
     */
    private class ReconciliationShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<ReceiveCheck_Item.DetailBean> mDatas;

        public ReconciliationShareAdapter(List<ReceiveCheck_Item.DetailBean> mDatas) {
            this.mDatas = mDatas;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // getItemViewType returns -1 only for position 0, so only the title row gets the title
            // layout.
            if (viewType == -1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_reconciliation_item_title, parent, false);
                return new ReconciliationTitleHolder(view);
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_reconciliation_item, parent, false);
            return new ReconciliationHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // No fields are repointed here. Only one title holder exists, and its constructor
            // already set the title fields to its views.
            if (position == 0) {
                onBindTitleDataViewHolder();
                return;
            }
            // Converts the adapter position to a detail index. Adapter position 3 binds detail 2.
            int newPosition = position - 1;
            if (newPosition != mDatas.size()) {
                // Point the row fields at this holder's views before binding.
                new ReconciliationHolder(holder.itemView);
                // The bind also reads the neighbouring entries at index − 1 and index + 1 to
                // decide the grouping visibility.
                onBindDataViewHolder(mDatas.get(newPosition), newPosition);
            }
        }

        /**
         * Replaces the list reference only and calls no notify method, so displayed rows change
         * only when they are bound again.
         */
        public void SetDetailsList(List<ReceiveCheck_Item.DetailBean> list) {
            this.mDatas = list;
        }

        /**
         * true maps to GONE and false to VISIBLE. The callers pass "hide" conditions.
         */
        private int SetGone(boolean isGone) {
            return isGone ? View.GONE : View.VISIBLE;
        }

        @Override
        public int getItemCount() {
            return mDatas.size() + 1;
        }

        /**
         * Each detail row gets its own view type, equal to its position. RecyclerView reuses
         * holders only within a view type, so one row's views are never rebound for a different
         * position.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == 0)
                return -1;
            else
                return position;
        }

        /**
         * Writes its views into the activity's title fields, which onBindTitleDataViewHolder then
         * fills.
         */
        public class ReconciliationTitleHolder extends RecyclerView.ViewHolder {
            public ReconciliationTitleHolder(View view) {
                super(view);
                tvFullname = view.findViewById(R.id.tvFullname);
                tvPrompt = view.findViewById(R.id.tvPrompt);
                textCompanyName = view.findViewById(R.id.textCompanyName);
                tvDate = view.findViewById(R.id.tvDate);
                tvCheckCount = view.findViewById(R.id.tvCheckCount);
                tvCheckTotal = view.findViewById(R.id.tvCheckTotal);
                unSettleTotalLayout = view.findViewById(R.id.unSettleTotalLayout);
                tvAllTotal = view.findViewById(R.id.tvAllTotal);
                tvUnSettleTotal = view.findViewById(R.id.tvUnSettleTotal);
                titleTotal = view.findViewById(R.id.titleTotal);
                preTotal = view.findViewById(R.id.preTotal);
                curTotal = view.findViewById(R.id.curTotal);
                endTotal = view.findViewById(R.id.endTotal);
            }

        }

        /**
         * Writes its views into the activity's row fields. onBindViewHolder builds one again on an
         * existing itemView just to repoint these fields before binding.
         */
        public class ReconciliationHolder extends RecyclerView.ViewHolder {

            public ReconciliationHolder(View view) {
                super(view);
                tvBillNumber = view.findViewById(R.id.tvBillNumber);
                tvBillName = view.findViewById(R.id.tvBillName);
                tvBillDate = view.findViewById(R.id.tvBillDate);
                tvBillTotal = view.findViewById(R.id.tvBillTotal);
                tvDebtTotal = view.findViewById(R.id.tvDebtTotal);
                tvWtypeTotal = view.findViewById(R.id.tvWtypeTotal);
                tvPfullname = view.findViewById(R.id.tvPfullname);
                tvStandard = view.findViewById(R.id.tvStandard);
                tvQtyPrice = view.findViewById(R.id.tvQtyPrice);
                tvTotal = view.findViewById(R.id.tvTotal);
                billInfoLayout = view.findViewById(R.id.billInfoLayout);
                billTotalLayout = view.findViewById(R.id.billTotalLayout);
                detail_layout = view.findViewById(R.id.detail_layout);
                total_layout = view.findViewById(R.id.total_layout);
                div = view.findViewById(R.id.div);
                div1 = view.findViewById(R.id.div1);
                div2 = view.findViewById(R.id.div2);
                detailDiv = view.findViewById(R.id.detailDiv);
            }
        }


        /**
         * Each bind of the title row sends a company-name query. The reply arrives later and sets
         * textCompanyName. On success the reply is parsed as JSON and companyfullname is read, and
         * a missing key throws JSONException out of onSuccess. On failure a fallback text is
         * shown. Everything after post() fills the title synchronously.
         */
        protected void onBindTitleDataViewHolder() {
            Map<String, Object> map = new HashMap<>();
            map.put("returntype", "jsonobject");
            LiteHttp.with((ActivitySupportParent) mContext)
                    .method("publicquery")
                    .jsonParam("discribe", "获得公司名称")
                    .jsonParams(map)
                    .erpServer()
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int RequestID, String MethodName, String res, JSONObject JsonObjectRoot) throws JSONException {
                            JSONObject object = new JSONObject(res);
                            companyname = object.getString("companyfullname");
                            textCompanyName.setText(companyname);
                        }
                    })
                    .failureListener(new LiteHttp.FailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            companyname = "未获取到公司名称";
                            textCompanyName.setText(companyname);
                        }
                    })
                    .post();

            // Colour passed with the record count to StyleSetingHelper for the count line.
            int mBlue = mContext.getResources().getColor(com.zalderex.R.color.color_4F60CB);
            tvDate.setText(date);
            tvFullname.setText("尊敬的" + fullname + ": ");
            String str = "";
            if (onlyShowUnsettleBill) {
                tvPrompt.setText("贵公司的待结算业务单据如下，请核实。");
                str = "待结算: " + mItem.getRecordcount() + "笔";
            } else {
                tvPrompt.setText("贵公司与我公司往来对账明细如下，请核实。");
                str = "对账: " + mItem.getRecordcount() + "笔";
            }
            SpannableStringBuilder tvCheckCountStyle = StyleSetingHelper.setColorStyle(str, mItem.getRecordcount(), mBlue);
            tvCheckCount.setText(tvCheckCountStyle);
            // The balance line appears only in the full statement, where it shows the ending
            // balance.
            if (onlyShowUnsettleBill) {
                tvCheckTotal.setVisibility(View.GONE);
            } else {
                tvCheckTotal.setVisibility(View.VISIBLE);
                String tvCheckTotalStr = "往来余额: ¥" + ComFunc.FinanceTotalFormatZeroNoDouble(mItem.getEndbalance());
                tvCheckTotal.setText(tvCheckTotalStr);
            }

            // The unsettled view shows the overall and unsettled totals. The full statement
            // instead shows opening balance, current increase and ending balance, each with a grey
            // 11-size caption under the amount.
            if (onlyShowUnsettleBill) {
                unSettleTotalLayout.setVisibility(View.VISIBLE);
                tvAllTotal.setText("金额合计: ¥" + ComFunc.FinanceTotalFormatZeroNoDouble(mItem.getAlltotal()));
                tvUnSettleTotal.setText("待结算合计: ¥" + ComFunc.FinanceTotalFormatZeroNoDouble(mItem.getUnsettletotal()));
                titleTotal.setVisibility(View.GONE);
            } else {
                unSettleTotalLayout.setVisibility(View.GONE);
                titleTotal.setVisibility(View.VISIBLE);
                int gray = mContext.getResources().getColor(com.zalderex.R.color.color_666666);
                String str1 = "¥" + ComFunc.FinanceTotalFormatZeroNoDouble(mItem.getBeginbalance()) + "\n上期结余";
                SpannableStringBuilder preTotalStyle = StyleSetingHelper.setColorSizeStyle(str1, "上期结余", gray, 11);
                preTotal.setText(preTotalStyle);

                String str2 = "¥" + ComFunc.FinanceTotalFormatZeroNoDouble(mItem.getCurrentgeneration()) + "\n本期增加";
                SpannableStringBuilder curTotalStyle = StyleSetingHelper.setColorSizeStyle(str2, "本期增加", gray, 11);
                curTotal.setText(curTotalStyle);

                // The type chosen in getPageParam decides whether the ending figure is captioned
                // receivable (type 0) or payable.
                String textEnd;
                if (type == 0) {
                    textEnd = "期末应收";
                } else {
                    textEnd = "期末应付";
                }
                String str3 = "¥" + ComFunc.FinanceTotalFormatZeroNoDouble(mItem.getEndbalance()) + "\n" + textEnd;
                SpannableStringBuilder endTotalStyle = StyleSetingHelper.setColorSizeStyle(str3, textEnd, gray, 11);
                endTotal.setText(endTotalStyle);

            }

        }

        /**
         * position is the detail index, not the adapter position. The row fields must already
         * point at this row's views.
         */
        protected void onBindDataViewHolder(ReceiveCheck_Item.DetailBean model, int position) {
            int mLightBlack = mContext.getResources().getColor(com.zalderex.R.color.color_111111);
            tvBillNumber.setText(model.getBillnumber());
            tvBillName.setText(model.getVchname());
            tvBillDate.setText(model.getDate());
            String vchTotal = ComFunc.FinanceTotalFormatZeroNoDouble(model.getBillTotal());
            String delbTotal = ComFunc.FinanceTotalFormatZeroNoDouble(model.getDebtTotal());

            String tvBillTotalStr = "金额：¥" + vchTotal;
            SpannableStringBuilder styleBillTotal = StyleSetingHelper.setColorStyle(tvBillTotalStr, "¥" + vchTotal, mLightBlack);
            tvBillTotal.setText(styleBillTotal);
            String tvDebtTotalStr = "本单欠：¥" + delbTotal;
            SpannableStringBuilder styleDebtTotal = StyleSetingHelper.setColorStyle(tvDebtTotalStr, "¥" + delbTotal, mLightBlack);
            tvDebtTotal.setText(styleDebtTotal);

            // Same bill as the previous row: hide the bill header
            boolean billInfoGone = false;
            // Rows belong to the same bill when billnumber, vchcode and vchtype all match, joined
            // with "|". For entries A, A, B, index 1 hides its header and index 2 shows one.
            if (position != 0) {
                ReceiveCheck_Item.DetailBean mLastModel = mDatas.get(position - 1);
                String upChange = mLastModel.getBillnumber() + "|" + mLastModel.getVchcode() + "|" + mLastModel.getVchtype();
                String newchange = model.getBillnumber() + "|" + model.getVchcode() + "|" + model.getVchtype();
                billInfoGone = newchange.equals(upChange);
            }
            billInfoLayout.setVisibility(SetGone(billInfoGone));
            billTotalLayout.setVisibility(SetGone(billInfoGone));
            tvBillName.setVisibility(SetGone(billInfoGone));
            div1.setVisibility(SetGone(billInfoGone));
            // div2 also stays hidden whenever details are not requested.
            div2.setVisibility(SetGone(billInfoGone || !showDetails));

            // Same bill as the next row: keep the rows joined
            boolean billTotalGone = false;
            // True only when a next entry exists, that is when position < size − 1.
            if (mDatas.size() - 1 > position) {
                ReceiveCheck_Item.DetailBean model1 = mDatas.get(position + 1);
                String newUpChange = model1.getBillnumber() + "|" + model1.getVchcode() + "|" + model1.getVchtype();
                String newChanges = model.getBillnumber() + "|" + model.getVchcode() + "|" + model.getVchtype();
                billTotalGone = newChanges.equals(newUpChange);
            }
            // Trace for A, A, B. Index 0 has detailDiv visible and div gone. Index 1 has detailDiv
            // gone and div visible. Index 2 is the last row, so both are gone.
            detailDiv.setVisibility(SetGone(!billTotalGone));
            div.setVisibility(SetGone(billTotalGone || position == mDatas.size() - 1));


            // detailType must be non-null, since equals is called on it. detail_layout is shown
            // for any type other than 没有, and the goods fields are used only for 商品类.
            String detailType = model.getDetailType();
            boolean detailGone = !detailType.equals("没有");
            boolean standardGone = !detailType.equals("商品类");
            detail_layout.setVisibility(SetGone(!detailGone));
            if (detailGone) {
                // No bottom margin while the next row continues the same bill, and 15 dp at the
                // bill's end.
                float x = billTotalGone ? 0.0f : 15.0f;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) detail_layout.getLayoutParams();
                params.bottomMargin = DimenUtil.dp2px(mContext, x);
                detail_layout.setLayoutParams(params);
            }

            String tvWtypeTotalStr = "销售抹零: ¥"
                    + ComFunc.FinanceTotalFormatZeroNoDouble(DecimalUtils.totalToZeroWithStr(model.getWtypeTotal()));
            // The rounding line is hidden unless the row is goods-type, starts its bill and has a
            // rounding value other than "0".
            tvWtypeTotal.setVisibility(SetGone(standardGone || billInfoGone ||
                    "0".equals(DecimalUtils.totalToZeroWithStr(model.getWtypeTotal()))));
            SpannableStringBuilder styleWtypeTotal = StyleSetingHelper.setColorStyle(tvWtypeTotalStr, "¥" +
                    ComFunc.FinanceTotalFormatZeroNoDouble(
                            DecimalUtils.totalToZeroWithStr(model.getWtypeTotal())), mLightBlack);
            tvWtypeTotal.setText(styleWtypeTotal);
            tvPfullname.setVisibility(SetGone(standardGone));
            // getDisplayname must be non-null. An empty name hides tvStandard.
            tvStandard.setVisibility(SetGone(standardGone || model.getDisplayname().isEmpty()));
            tvPfullname.setText(model.getFullname());
            tvStandard.setText(model.getDisplayname());

            // Rows of type 没有 stop here and leave total_layout as the layout inflated it.
            if (!detailGone) return;
            total_layout.setVisibility(SetGone(!detailGone));
            String totalStr = ComFunc.FinanceTotalFormatZeroNoDouble(model.getTotal());
            // Goods rows show qty*price and an amount, for example qty 3 and price 2.5 give
            // "3*2.5". Other types clear qty/price and label the amount with the entry's full
            // name.
            if (!standardGone) {
                tvQtyPrice.setText(model.getQty() + "*" + model.getPrice());
                String tvTotalStr = "金额: ¥" + totalStr;
                SpannableStringBuilder styleTotal = StyleSetingHelper.setColorStyle(tvTotalStr, "¥" + totalStr, mLightBlack);
                tvTotal.setText(styleTotal);
            } else {
                tvQtyPrice.setText("");
                String tvTotalStr = model.getFullname() + ": ¥" + totalStr;
                SpannableStringBuilder styleTotal = StyleSetingHelper.setColorStyle(tvTotalStr, "¥" + totalStr, mLightBlack);
                tvTotal.setText(styleTotal);
            }


        }
    }

    /**
     * Title-row views, assigned by ReconciliationTitleHolder and read by
     * onBindTitleDataViewHolder.
     */
    private TextView tvPrompt;
    private LinearLayout unSettleTotalLayout;
    private WLBTextViewDark tvAllTotal;
    private WLBTextViewDark tvUnSettleTotal;
    private LinearLayout titleTotal;
    private WLBTextViewDark preTotal;
    private WLBTextViewDark curTotal;
    private WLBTextViewDark endTotal;
    private WLBTextViewDark tvDate;
    private WLBTextViewParent textCompanyName;
    private WLBTextViewDark tvCheckCount;
    private WLBTextViewDark tvCheckTotal;
    private WLBTextViewParent tvFullname;

    /**
     * Detail-row views, reassigned for each bound row by ReconciliationHolder and read by
     * onBindDataViewHolder.
     */
    private WLBTextViewParent tvBillNumber;
    private WLBTextViewParent tvBillName;
    private WLBTextViewParent tvBillDate;
    private WLBTextViewParent tvBillTotal;
    private WLBTextViewParent tvDebtTotal;
    private WLBTextViewParent tvWtypeTotal;
    private WLBTextViewParent tvPfullname;
    private WLBTextViewParent tvStandard;
    private WLBTextViewParent tvQtyPrice;
    private WLBTextViewParent tvTotal;
    private LinearLayout billInfoLayout;
    private LinearLayout billTotalLayout;
    private LinearLayout detail_layout;
    private LinearLayout total_layout;
    private View detailDiv;
    private WLBDivide div1;
    private WLBDivide div2;
    private WLBBigDivide div;


}
