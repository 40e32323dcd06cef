/*
 * Shows a statement of account for one customer (type 0) or supplier (any other type) as a paged
 * list loaded through RecycleViewHelper, with a header of period totals and a share button. Intent
 * extras choose the query description and the starting unsettled-only flag, and jsonParam gets the
 * current month's dates before personalMethod adds the other request fields and builds the helper.
 * Each response is parsed with Gson in convert, which also refreshes the header; bindDataToView
 * then replaces or appends the detail rows. The date picker and both check boxes share one
 * pattern: clear the adapter, write new parameters into the helper's LiteHttp, then refresh. The
 * row holder groups consecutive rows of one bill by hiding repeated bill headers and switching
 * dividers.
 */
package com.nordenia.wlbonline.report.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.view.wlbquerydate.DateInterval;
import com.nordenia.wlbbusinesscommon.view.wlbquerydate.WLBChooseDateView;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.other.StyleSetingHelper;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DataBoardTimeUtil;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbbutton.WLBButton;
import com.nordenia.wlbcore.view.wlbdivide.WLBBigDivide;
import com.nordenia.wlbcore.view.wlbdivide.WLBDivide;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbrecycleview.RecycleViewHelper;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.ReceiveCheck_Item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@BaiduStatistics("客户往来/供应商往来 -对账单页面")
public class ReconciliationActivity extends BaseModelActivity {
    /**
     * Request keys for the start and end date; initQueryParams sets them, and chooseDateCallBack
     * reuses them when it rewrites the dates.
     */
    private String queryNameByDateViewBegin = "";
    private String queryNameByDateViewEnd = "";
    /**
     * First request's parameters, handed to RecycleViewHelper in personalMethod; later changes go
     * through the helper's LiteHttp instead of this map.
     */
    protected Map<String, String> jsonParam = new HashMap<>();
    private RecyclerView mRecyclerView;
    private RecycleViewHelper recycleViewHelper;
    private ReconciliationAdapter mAdapter;
    private String listMethod;
    private WLBChooseDateView chooseDateView;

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

    private WLBDivide div1;
    private WLBDivide div2;
    private WLBBigDivide div;
    private View detailDiv;

    private LinearLayout llTopBalance;
    private LinearLayout llTopUnSettleBill;

    private CheckBox unSettleBillCheck;
    private CheckBox detailCheck;

    private View holderView;
    private WLBTextViewParent preTotal;
    private WLBTextViewParent curTotal;
    private WLBTextViewParent endTotal;

    private WLBTextViewParent allTotal;
    private WLBTextViewParent unSettleTotal;
    private WLBButton btnShare;
    private String typeId;
    /**
     * Replaced in getPageParam by the typeid extra and sent as the bctypeid request field.
     */
    private String bctypeid = "00001";

    private int type;
    private String fullName;
    /**
     * Sent to the server as the strings "true" or "false", not as booleans; setShowDetailCheck
     * resets it to "false".
     */
    private String detail = "false";
    private String unSettleBill = "false";

    /**
     * Filled in bindDataToViewHolder with a reference to the adapter's row list, so it holds every
     * loaded page; the share button sends it.
     */
    private List<ReceiveCheck_Item.DetailBean> allDetail = new ArrayList<>();

    public static final String DATA1 = "fullname";
    public static final String DATA2 = "typeid";
    public static final String DATA3 = "type";
    /**
     * Chooses between the two header layouts and hides the detail check box when true; it starts
     * from the saved per-type config and follows unSettleBillCheck.
     */
    private boolean onlyShowUnsettleBill = false;

    /**
     * Callers pass type 0 for a customer statement and any other value for a supplier;
     * getPageParam reads the three extras back under the same keys.
     */
    public static void startActivity(ActivitySupportParent base, String fullname, String typeid, int type) {
        Intent intent = new Intent(base, ReconciliationActivity.class);
        intent.putExtra(DATA1, fullname);
        intent.putExtra(DATA2, typeid);
        intent.putExtra(DATA3, type);
        base.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_reconciliation);
    }

    @Override
    protected void getPageParam() {
        fullName = getIntent().getStringExtra(DATA1);
        bctypeid = getIntent().getStringExtra(DATA2);
        type = getIntent().getIntExtra(DATA3, 0);
        // This string goes out as the "discribe" request field and picks the customer or supplier
        // statement query on the server.
        listMethod = type == 0 ? "获取客户对账单" : "获取供应商对账单";
        // Customers and suppliers each have their own saved unsettled-only setting; the check box
        // listener writes the matching key back.
        onlyShowUnsettleBill = type == 0 ? ConfigComm.onlyshowunsettlebill() : ConfigComm.onlyshowunsettlebillbtype();
        unSettleBill = onlyShowUnsettleBill ? "true" : "false";
        // Resets the date keys before initQueryParams sets them again and clears jsonParam, so the
        // first request holds only this month's dates plus what personalMethod adds.
        clearQueryType();
        initQueryParams();
        initChooseDateView();
    }

    private void clearQueryType() {
        queryNameByDateViewBegin = "";
        queryNameByDateViewEnd = "";
    }

    private void initQueryParams() {
        //默认查询当前时间
        queryNameByDateViewBegin = "begindate";
        queryNameByDateViewEnd = "enddate";

        jsonParam.clear();
        if (!queryNameByDateViewBegin.equals(""))
            jsonParam.put(queryNameByDateViewBegin, DataBoardTimeUtil.getTimeMonthBegin());
        if (!queryNameByDateViewEnd.equals(""))
            jsonParam.put(queryNameByDateViewEnd, DataBoardTimeUtil.getTimeMonthEnd());
    }

    protected void initChooseDateView() {
        chooseDateView = (WLBChooseDateView) findViewById(R.id.dateView);
        // The picker's callback returns null because it is a Kotlin-style function type; any
        // chosen range goes to chooseDateCallBack.
        chooseDateView.setCallback(dateInterval -> {
            chooseDateCallBack(dateInterval);
            return null;
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getActionBar().setTitle(fullName);
        llTopBalance = (LinearLayout) findViewById(R.id.llTopBalance);
        preTotal = (WLBTextViewParent) findViewById(R.id.preTotal);
        curTotal = (WLBTextViewParent) findViewById(R.id.curTotal);
        endTotal = (WLBTextViewParent) findViewById(R.id.endTotal);
        llTopUnSettleBill = (LinearLayout) findViewById(R.id.llTopUnSettleBill);
        allTotal = (WLBTextViewParent) findViewById(R.id.allTotal);
        unSettleTotal = (WLBTextViewParent) findViewById(R.id.unSettleTotal);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycleView);
        unSettleBillCheck = (CheckBox) findViewById(R.id.unSettleBillCheck);
        detailCheck = (CheckBox) findViewById(R.id.detailCheck);
        // Set before the listener is attached, so restoring the saved state does not fire a
        // request or write the config.
        unSettleBillCheck.setChecked(onlyShowUnsettleBill);
        unSettleBillCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Clearing first cancels the running call and empties the rows, so results for the
                // old filter cannot land in the list.
                if (mAdapter != null)
                    clearAdapter();
                onlyShowUnsettleBill = isChecked;
                // Switching mode also unchecks the detail box and sets detail to "false", which is
                // why "detail" is sent again below with "unsettlebill".
                setShowDetailCheck();
                String params = isChecked ? "1" : "0";
                unSettleBill = isChecked ? "true" : "false";
                String name = type == 0 ? "user_onlyshowunsettlebill" : "user_onlyshowunsettlebillbtype";
                // Saves the choice as "1" or "0" under the key for this statement type, so the
                // next screen of the same type opens in the same mode.
                AppConfig.getAppParams().setValue((ActivitySupportParent) mContext, name, params);
                // A no-op before personalMethod has built the helper; the parameters then come
                // from jsonParam instead.
                if (recycleViewHelper != null) {
                    recycleViewHelper.getRecycleViewLiteHttp().jsonParam("unsettlebill", unSettleBill).
                            jsonParam("detail", detail);
                    mAdapter.refresh();
                }
            }
        });
        setShowDetailCheck();
        detailCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Detail rows cannot be toggled in unsettled-only mode, where setShowDetailCheck
                // hides this box anyway.
                if (unSettleBillCheck.isChecked()) return;
                detail = isChecked ? "true" : "false";
                if (mAdapter != null)
                    clearAdapter();
                if (recycleViewHelper != null) {
                    recycleViewHelper.getRecycleViewLiteHttp().jsonParam("detail", detail);
                    mAdapter.refresh();
                }
            }
        });
        btnShare = (WLBButton) findViewById(R.id.btnShare);
        btnShare.setText("分享");
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share data gets allDetail, which holds every loaded row and not only the
                // last page. Tapping before the first load finishes does nothing.
                if (mAdapter == null || mAdapter.rItem == null) return;
                // Builds the shown range as "start~end", for example "2024-01-01~2024-01-31" if
                // the picker returns those strings.
                String curDate = chooseDateView.getCurDateInterval().getStart() + "~" + chooseDateView.getCurDateInterval().getEnd();
                mAdapter.rItem.setDetail(allDetail);
                // The share screen also gets whether details are on and the statement type, so it
                // can lay out the same view.
                ReconciliationShareActivity.startActivity(ReconciliationActivity.this, fullName, detailCheck.isChecked(), type, curDate, mAdapter.rItem);
            }
        });
    }

    /**
     * Keeps the detail box, the two header rows and the detail field consistent with
     * onlyShowUnsettleBill; in unsettled-only mode details are off and only the unsettled totals
     * row shows. Needs the views from initView.
     */
    private void setShowDetailCheck() {
        detailCheck.setChecked(false);
        detail = "false";
        detailCheck.setVisibility(onlyShowUnsettleBill ? View.GONE : View.VISIBLE);
        llTopBalance.setVisibility(onlyShowUnsettleBill ? View.GONE : View.VISIBLE);
        llTopUnSettleBill.setVisibility(onlyShowUnsettleBill ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void personalMethod() {
        // These fields join the dates already in jsonParam; unsettlebill and detail carry the
        // state read in getPageParam.
        jsonParam.put("returntype", "jsonobjectandjsonarray");
        jsonParam.put("method", "publicquery");
        jsonParam.put("discribe", listMethod);
        jsonParam.put("bctypeid", bctypeid);
        jsonParam.put("unsettlebill", unSettleBill);
        jsonParam.put("detail", detail);
        recycleViewHelper = new RecycleViewHelper(this,
                R.id.recycleView, jsonParam, new RecycleViewHelper.AdapterInit() {
            @Override
            public LeptonLoadMoreAdapter doInit(LiteHttp liteHttp) {
                mAdapter = new ReconciliationAdapter(liteHttp);
                mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<ReceiveCheck_Item>() {
                    @Override
                    public ReceiveCheck_Item convert(String s, ReceiveCheck_Item itemBean) {
                        // A new Gson parses each page on its own; the parsed object also refreshes
                        // the header through bindTitleData.
                        ReceiveCheck_Item item = new Gson().fromJson(s, ReceiveCheck_Item.class);
                        bindTitleData(item);
                        return item;
                    }

                    @Override
                    public void bindDataToView(boolean isLoadMore, int index, String msgBack, ReceiveCheck_Item listData, JSONObject jo) {
                        // A load-more page is appended to the existing rows; a first load or
                        // refresh replaces them.
                        if (isLoadMore) {
                            mAdapter.loadMoreDatasSuccess(listData.getDetail());
                        } else {
                            mAdapter.setDatas(listData.getDetail());
                        }
                        // Holds the newest response only; the share button swaps its detail for
                        // allDetail before sending it.
                        mAdapter.rItem = listData;
                    }
                });
                return mAdapter;
            }
        });
    }

    /**
     * The new dates go through the same key names set in initQueryParams, so they replace the old
     * values instead of adding new keys.
     */
    protected void chooseDateCallBack(DateInterval dateInterval) {
        if (mAdapter != null)
            clearAdapter();
        String begindate = dateInterval.getStart();
        String enddate = dateInterval.getEnd();
        // Closes the picker even when the helper does not exist yet, in which case nothing is
        // requested.
        chooseDateView.dismiss();
        if (recycleViewHelper != null) {
            recycleViewHelper.getRecycleViewLiteHttp()
                    .jsonParam(queryNameByDateViewBegin, begindate)
                    .jsonParam(queryNameByDateViewEnd, enddate);
            mAdapter.refresh();
        }
    }

    /**
     * Detaching the adapter, cancelling the current call and clearing mDatas before reattaching
     * leaves an empty list while the refresh that follows loads new data. Callers check mAdapter
     * for null first, since it is used here without a check.
     */
    protected void clearAdapter() {
        if (recycleViewHelper != null) {
            recycleViewHelper.getRecyclerView().setAdapter(null);
            LiteHttp liteHttp = recycleViewHelper.getRecycleViewLiteHttp();
            if (liteHttp != null) liteHttp.CurrentCallCancel();
            if (mAdapter.mDatas != null)
                mAdapter.mDatas.clear();
            mAdapter.notifyDataSetChanged();
            recycleViewHelper.getRecyclerView().setAdapter(mAdapter);
        }
    }

    private void bindTitleData(ReceiveCheck_Item listData) {
        // One grey shade styles the label under every header amount in both modes.
        int color = mContext.getResources().getColor(com.zalderex.R.color.color_666666);
        // Unsettled-only mode fills the amount total and unsettled total; otherwise the opening
        // balance, this period's increase and the closing balance, labelled receivable for
        // customers and payable for suppliers.
        if (onlyShowUnsettleBill) {
            // Each cell is the amount on line one and the label on line two; setColorSizeStyle
            // styles just the label text with the grey color and size 11.
            String alltotal = "¥" + ComFunc.FinanceTotalFormatZeroNoDouble(listData.getAlltotal()) + "\n金额合计";
            allTotal.setText(StyleSetingHelper.setColorSizeStyle(alltotal, "金额合计", color, 11));
            String unsettletotal = "¥" + ComFunc.FinanceTotalFormatZeroNoDouble(listData.getUnsettletotal()) + "\n待结算合计";
            unSettleTotal.setText(StyleSetingHelper.setColorSizeStyle(unsettletotal, "待结算合计", color, 11));
        } else {
            String previous = "¥" + ComFunc.FinanceTotalFormatZeroNoDouble(listData.getBeginbalance()) + "\n上期结余";
            preTotal.setText(StyleSetingHelper.setColorSizeStyle(previous, "上期结余", color, 11));
            String current = "¥" + ComFunc.FinanceTotalFormatZeroNoDouble(listData.getCurrentgeneration()) + "\n本期增加";
            curTotal.setText(StyleSetingHelper.setColorSizeStyle(current, "本期增加", color, 11));
            String curEndTypeTotal = type == 0 ? "期末应收" : "期末应付";
            String endTotal1 = "¥" + ComFunc.FinanceTotalFormatZeroNoDouble(listData.getEndbalance()) + "\n" + curEndTypeTotal;
            endTotal.setText(StyleSetingHelper.setColorSizeStyle(endTotal1, curEndTypeTotal, color, 11));
        }
    }

    // Maps a bill name to its vchtype; unsupported bill names show a toast and yield ""
    private String getBillVchtype(String vchname, String vchtype) {
        // The first six names fall through and keep the vchtype passed in; purchase names map to
        // "34" or "6", and exchange bills to "salebarter". For example "采购单" returns "34" whatever
        // vchtype was passed.
        switch (vchname) {
            case "销售单":
            case "收款单":
            case "销售退货单":
            case "销售订单":
            case "付款单":
            case "费用单":
                break;
            case "采购单":
            case "进货入库":
                vchtype = "34";
                break;
            case "采购退货单":
            case "进货退货单":
                vchtype = "6";
                break;
            case "销售换货单":
                vchtype = "salebarter";
                break;
            default:
                WLBToast.showToast(mContext, "当前版本不支持该类型的单据调阅");
                vchtype = "";
                break;
        }
        return vchtype;
    }

    private class ReconciliationAdapter extends LeptonLoadMoreAdapter<ReceiveCheck_Item.DetailBean> {
        public ReconciliationAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        /**
         * Set by bindDataToView on every load and read by the share button; null until the first
         * response.
         */
        public ReceiveCheck_Item rItem;

        @Override
        protected ReconciliationHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.adapter_reconciliation_item, parent, false);
            ReconciliationHolder holder = new ReconciliationHolder(view);
            return holder;
        }

        public class ReconciliationHolder extends LeptonViewHolder<ReceiveCheck_Item.DetailBean> {
            private View holderView;
            private WLBTextViewParent tvBillNumber, tvBillName, tvBillDate, tvBillTotal, tvDebtTotal;
            private WLBTextViewParent tvWtypeTotal, tvPfullname, tvStandard, tvQtyPrice, tvTotal;
            private LinearLayout billInfoLayout, billTotalLayout, detail_layout, total_layout;
            private WLBDivide div1, div2;
            private WLBBigDivide div;
            private View detailDiv;

            public ReconciliationHolder(View view) {
                super(view);
                holderView = view;
                tvBillNumber = (WLBTextViewParent) view.findViewById(R.id.tvBillNumber);
                tvBillName = (WLBTextViewParent) view.findViewById(R.id.tvBillName);
                tvBillDate = (WLBTextViewParent) view.findViewById(R.id.tvBillDate);
                tvBillTotal = (WLBTextViewParent) view.findViewById(R.id.tvBillTotal);
                tvDebtTotal = (WLBTextViewParent) view.findViewById(R.id.tvDebtTotal);
                tvWtypeTotal = (WLBTextViewParent) view.findViewById(R.id.tvWtypeTotal);
                tvPfullname = (WLBTextViewParent) view.findViewById(R.id.tvPfullname);
                tvStandard = (WLBTextViewParent) view.findViewById(R.id.tvStandard);
                tvQtyPrice = (WLBTextViewParent) view.findViewById(R.id.tvQtyPrice);
                tvTotal = (WLBTextViewParent) view.findViewById(R.id.tvTotal);
                billInfoLayout = (LinearLayout) view.findViewById(R.id.billInfoLayout);
                billTotalLayout = (LinearLayout) view.findViewById(R.id.billTotalLayout);
                detail_layout = (LinearLayout) view.findViewById(R.id.detail_layout);
                total_layout = (LinearLayout) view.findViewById(R.id.total_layout);
                div = (WLBBigDivide) view.findViewById(R.id.div);
                div1 = (WLBDivide) view.findViewById(R.id.div1);
                div2 = (WLBDivide) view.findViewById(R.id.div2);
                detailDiv = view.findViewById(R.id.detailDiv);
            }

            @Override
            protected void bindDataToViewHolder(final ReceiveCheck_Item.DetailBean itemBean, int position) {
                // Keeps allDetail pointing at the live list, so later pages show up there without
                // copying.
                allDetail = mDatas;
                int color = mContext.getResources().getColor(com.zalderex.R.color.color_111111);
                tvBillNumber.setText(itemBean.getBillnumber());
                tvBillName.setText(itemBean.getVchname());
                tvBillDate.setText(itemBean.getDate());
                String billtotal = ComFunc.FinanceTotalFormatZeroNoDouble(itemBean.getBillTotal());
                String debttotal = ComFunc.FinanceTotalFormatZeroNoDouble(itemBean.getDebtTotal());
                tvBillTotal.setText(StyleSetingHelper.setColorStyle("金额：¥" + billtotal, "¥" + billtotal, color));
                tvDebtTotal.setText(StyleSetingHelper.setColorStyle("本单欠：¥" + debttotal, "¥" + debttotal, color));
                // Rows count as one bill when billnumber, vchcode and vchtype all match; for
                // example "A1|100|11" after "A1|100|11" hides this row's bill header, name and top
                // dividers.
                Boolean sameBill = false;
                if (position == 0) {
                    sameBill = false;
                } else {
                    // Only the row before is compared, so a bill's rows merge only when they are
                    // adjacent in the list.
                    ReceiveCheck_Item.DetailBean lastItem = mDatas.get(position - 1);
                    String status = lastItem.getBillnumber() + "|" + lastItem.getVchcode() + "|" + lastItem.getVchtype();
                    String status1 = itemBean.getBillnumber() + "|" + itemBean.getVchcode() + "|" + itemBean.getVchtype();
                    sameBill = status1.equals(status);
                }
                billInfoLayout.setVisibility(SetGone(sameBill));
                billTotalLayout.setVisibility(SetGone(sameBill));
                tvBillName.setVisibility(SetGone(sameBill));
                div1.setVisibility(SetGone(sameBill));
                // The divider under the bill header shows only on a bill's first row with detail
                // turned on.
                div2.setVisibility(SetGone(sameBill || !detailCheck.isChecked()));
                Boolean sameBillNextItem = false;
                // The last row has no next row, so sameBillNextItem stays false there.
                if (mDatas.size() - 1 > position) {
                    ReceiveCheck_Item.DetailBean nextItem = mDatas.get(position + 1);
                    String status = nextItem.getBillnumber() + "|" + nextItem.getVchcode() + "|" + nextItem.getVchtype();
                    String status1 = itemBean.getBillnumber() + "|" + itemBean.getVchcode() + "|" + itemBean.getVchtype();
                    sameBillNextItem = status1.equals(status);
                }
                // A thin divider separates detail lines inside one bill; the big divider marks the
                // end of a bill, except after the last row.
                detailDiv.setVisibility(SetGone(!sameBillNextItem));
                div.setVisibility(SetGone(sameBillNextItem || position == mDatas.size() - 1));
                String itemType = itemBean.getDetailType();
                // The detail type decides the layout: "没有" means no detail block, "商品类" means
                // product lines with name, spec, quantity and price, and anything else shows a
                // named amount.
                Boolean hasProduct = !itemType.equals("没有");
                Boolean type = itemType.equals("商品类");
                detail_layout.setVisibility(SetGone(!hasProduct));
                // At positions 20, 40, ... with details on, the row above may already be laid out;
                // its margin and dividers are redone to match this row. For position 20 in the
                // same bill as 19, row 19 gets a 0dp margin, the thin divider, and no big divider.
                if (position > 0 && position % 20 == 0 && detailCheck.isChecked()) {
                    // findViewByPosition returns null for a row that is not laid out, hence the
                    // null checks before the cast and lookups.
                    View oldView = mRecyclerView.getLayoutManager().findViewByPosition(position - 1);
                    LinearLayout layout = oldView == null ? null : (LinearLayout) oldView.findViewById(R.id.detail_layout);
                    if (layout != null) {
                        float bottomF = sameBill ? 0f : 15f;
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
                        layoutParams.bottomMargin = DimenUtil.dp2px(mContext, bottomF);
                        layout.setLayoutParams(layoutParams);
                        oldView.findViewById(R.id.detailDiv).setVisibility(SetGone(!sameBill));
                        oldView.findViewById(R.id.div).setVisibility(SetGone(sameBill));
                    }
                }
                // With details off, rows 19, 39, ... ((position + 1) divisible by 20) always show
                // the big divider, even inside a bill.
                if (position > 0 && (position + 1) % 20 == 0 && !detailCheck.isChecked()) {
                    div.setVisibility(SetGone(false));
                }
                if (hasProduct) {
                    // 15dp of space below the detail block ends a bill; 0dp lets the next row of
                    // the same bill follow directly.
                    float bottomF = sameBillNextItem ? 0f : 15f;
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) detail_layout.getLayoutParams();
                    layoutParams.bottomMargin = DimenUtil.dp2px(mContext, bottomF);
                    detail_layout.setLayoutParams(layoutParams);
                }
                String totalTwo = ComFunc.FinanceTotalFormatZeroNoDouble(DecimalUtils.totalToZeroWithStr(itemBean.getWtypeTotal()));
                // The rounding-off amount shows only on a product-type row that starts a bill and
                // has a nonzero value; for example "0" from totalToZeroWithStr hides it.
                tvWtypeTotal.setVisibility(SetGone(!type || sameBill || "0".equals(DecimalUtils.totalToZeroWithStr(itemBean.getWtypeTotal()))));
                tvWtypeTotal.setText(StyleSetingHelper.setColorStyle("销售抹零: ¥" + totalTwo, "¥" + totalTwo, color));
                tvPfullname.setVisibility(SetGone(!type));
                // The spec line shows only for product rows with a non-empty display name.
                tvStandard.setVisibility(SetGone(true == type ? (itemBean.getDisplayname().isEmpty() ? true : false) : true));
                tvPfullname.setText(itemBean.getFullname());
                tvStandard.setText(itemBean.getDisplayname());
                holderView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping any row, including a merged one, opens the bill by its own
                        // vchtype and vchcode.
                        BillCommon.viewBillFromAudit(mContext, itemBean.getVchtype(), itemBean.getVchcode(), false, false, null);
                    }
                });
                // Rows without detail stop here, before the total block is filled.
                if (!hasProduct) return;
                total_layout.setVisibility(SetGone(!hasProduct));
                String totalOne = ComFunc.FinanceTotalFormatZeroNoDouble(itemBean.getTotal());
                if (type) {
                    // A quantity that parses to 0 leaves the qty*price text blank; otherwise it
                    // reads, for example, "3*12.5".
                    Double qtyD = DecimalUtils.stringToDouble(itemBean.getQty());
                    if (qtyD == 0) {
                        tvQtyPrice.setText("");
                    } else {
                        tvQtyPrice.setText(itemBean.getQty() + "*" + itemBean.getPrice());
                    }
                    tvTotal.setText(StyleSetingHelper.setColorStyle("金额: ¥" + totalOne, "¥" + totalOne, color));
                } else {
                    tvQtyPrice.setText("");
                    // Non-product detail shows the item's full name in front of its amount instead
                    // of a quantity line.
                    tvTotal.setText(StyleSetingHelper.setColorStyle(itemBean.getFullname() + ": ¥" + totalOne, "¥" + totalOne, color));
                }
            }

        }
    }

    /**
     * True hides a view with GONE, so it takes no space; false makes it VISIBLE.
     */
    private int SetGone(boolean b) {
        return b ? View.GONE : View.VISIBLE;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops references to the activity's views after the superclass teardown.
        this.tvBillNumber = null;
        this.tvBillName = null;
        this.tvBillDate = null;
        this.tvBillTotal = null;
        this.tvDebtTotal = null;
        this.tvWtypeTotal = null;
        this.tvPfullname = null;
        this.tvStandard = null;
        this.tvQtyPrice = null;
        this.tvTotal = null;
        this.billInfoLayout = null;
        this.billTotalLayout = null;
        this.detail_layout = null;
        this.total_layout = null;
        this.div1 = null;
        this.div2 = null;
        this.div = null;
        this.detailDiv = null;
        this.llTopBalance = null;
        this.llTopUnSettleBill = null;
        this.unSettleBillCheck = null;
        this.detailCheck = null;
        this.holderView = null;
        this.preTotal = null;
        this.curTotal = null;
        this.endTotal = null;
        this.allTotal = null;
        this.unSettleTotal = null;
        this.btnShare = null;
    }
}
