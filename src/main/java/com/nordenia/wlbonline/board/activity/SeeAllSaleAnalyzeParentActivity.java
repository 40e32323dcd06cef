package com.nordenia.wlbonline.board.activity;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.BaseInfoCommon;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.DataBoardTimeUtil;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlblistpopview.ListPopWindows;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.model.CustomerSaleAnalyze;
import com.telvolia.core.ComFunc;
import com.telvolia.core.network.LiteHttp;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Full list of one sale analysis of the board (customers, goods, brands, staff), opened from the
 * board card's "查看全部" with the card's period (extra "timeindex", 1 today to 4 this year) and
 * order ("listtype", saleqty or saletotal). Subclasses set mMethod (and mBaseType for the class
 * filter) before super.onCreate, and fill each row in viewHolderBind. The list is paged; the
 * search and class results of the subclasses set their parameter on mLiteHttp and call Refresh.
 */
public class SeeAllSaleAnalyzeParentActivity extends ActivitySupportParent implements View.OnClickListener {
    protected String mMethod = "";
    protected String mBaseType = "";
    protected LiteHttp mLiteHttp;
    protected String searchstr = "";
    protected String typeid = "00000";
    protected String listtype = "saletotal";
    /**
     * 1 today, 2 this week, 3 this month, 4 this year.
     */
    protected int mTimeIndex = 3;

    protected ImageView img_sale_analyze;
    protected WLBTextViewParent mTxtName;
    protected WLBTextViewParent mTxtSaleLeft, mTxtSaleRight;
    protected WLBTextViewParent mTxtTitleLeft, mTxtTitleRight;
    protected TextView txt_datatype_name;
    protected LinearLayout ll_datetype, linear_client_debt, linear_supply_debt;
    /**
     * Views of the row being bound, set just before viewHolderBind.
     */
    protected WLBTextViewParent mTxtNum, mItemTxtName, mTxtStandrandAndtype, mTxtQty, mTxtMoney;
    protected ImageView img_ranking;

    protected ArrayList<String> datatypeList = new ArrayList<String>() {{
        add("今日");
        add("本周");
        add("本月");
        add("本年");
    }};

    private SeeAllSaleAnalyzeAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTimeIndex = getIntent().getIntExtra("timeindex", 3);
        if (mTimeIndex < 1 || mTimeIndex > 4) {
            mTimeIndex = 3;
        }
        String type = getIntent().getStringExtra("listtype");
        if (type != null && !type.equals("")) {
            listtype = type;
        }
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.databoard_seeall_sale_analyze, null);
        View head = LayoutInflater.from(this).inflate(R.layout.layout_saleanzlyze_head, root, false);
        root.addView(head, 0);
        setContentView(root);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        init(this);
    }

    /**
     * Finds the head views, shows the period and the order, and starts loading the first page.
     */
    protected void init(Context context) {
        img_sale_analyze = findViewById(R.id.img_sale_analyze);
        mTxtName = findViewById(R.id.txt_name);
        mTxtSaleLeft = findViewById(R.id.txt_saleleft);
        mTxtSaleRight = findViewById(R.id.txt_saleright);
        mTxtTitleLeft = findViewById(R.id.titleLeft);
        mTxtTitleRight = findViewById(R.id.titleRight);
        txt_datatype_name = findViewById(R.id.txt_datatype_name);
        ll_datetype = findViewById(R.id.ll_datetype);
        linear_client_debt = findViewById(R.id.linear_client_debt);
        linear_supply_debt = findViewById(R.id.linear_supply_debt);
        setLeftRightText();
        txt_datatype_name.setText(datatypeList.get(mTimeIndex - 1));
        selectTab(listtype.equals("saleqty") ? linear_client_debt : linear_supply_debt);
        linear_client_debt.setOnClickListener(this);
        linear_supply_debt.setOnClickListener(this);
        ll_datetype.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Point outSize = new Point();
                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                wm.getDefaultDisplay().getSize(outSize);
                ListPopWindows listPopWindows = new ListPopWindows(mContext, datatypeList, true);
                listPopWindows.setPosition(mTimeIndex - 1);
                listPopWindows.setWidth(outSize.x);
                listPopWindows.showPopupWindow(v);
                listPopWindows.setOnPopItemClick(new ListPopWindows.OnPopItemClickListener() {
                    @Override
                    public void OnPopItemClick(int position) {
                        mTimeIndex = position + 1;
                        txt_datatype_name.setText(datatypeList.get(position));
                        setDateParams();
                        Refresh();
                    }
                });
            }
        });

        mLiteHttp = LiteHttp.with(this)
                .erpServer()
                .method(mMethod)
                .jsonParam("searchstr", searchstr)
                .jsonParam("listtype", listtype)
                .jsonParam("parid", typeid);
        setDateParams();
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new SeeAllSaleAnalyzeAdapter(mLiteHttp);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<CustomerSaleAnalyze>() {
            @Override
            public CustomerSaleAnalyze convert(String json, CustomerSaleAnalyze model) {
                return new Gson().fromJson(json, CustomerSaleAnalyze.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int pageIndex, String json, CustomerSaleAnalyze model, JSONObject jsonObject) {
                setHeadData(model);
                if (isLoadMore) {
                    mAdapter.loadMoreDatasSuccess(model.getDetail());
                } else {
                    mAdapter.setDatas(model.getDetail());
                }
            }
        });
        mAdapter.start();
    }

    /**
     * Titles of the two totals of the head.
     */
    protected void setLeftRightText() {
        mTxtTitleLeft.setText(getResources().getString(com.zalderex.R.string.board_saleqty));
        mTxtTitleRight.setText(getResources().getString(com.zalderex.R.string.board_saletotal));
    }

    /**
     * The two totals of the head, from each answer.
     */
    protected void setHeadData(CustomerSaleAnalyze model) {
        mTxtSaleLeft.setText(ComFunc.FinanceNumberFormatZeroNoDouble(model.getSaleqty()));
        mTxtSaleRight.setText(ComFunc.FinanceTotalFormatZeroNoDouble(model.getSaletotal()));
    }

    private void setDateParams() {
        String begin;
        String end;
        switch (mTimeIndex) {
            case 1:
                begin = DataBoardTimeUtil.getTimeNow();
                end = DataBoardTimeUtil.getTimeNow();
                break;
            case 2:
                begin = DataBoardTimeUtil.getTimeWeekBegin();
                end = DataBoardTimeUtil.getTimeWeekEnd();
                break;
            case 4:
                begin = DataBoardTimeUtil.getTimeYearBegin();
                end = DataBoardTimeUtil.getTimeYearEnd();
                break;
            default:
                begin = DataBoardTimeUtil.getTimeMonthBegin();
                end = DataBoardTimeUtil.getTimeMonthEnd();
                break;
        }
        mLiteHttp.jsonParam("begindate", begin).jsonParam("enddate", end);
    }

    private void selectTab(LinearLayout selected) {
        LinearLayout other = selected == linear_client_debt ? linear_supply_debt : linear_client_debt;
        selected.setSelected(true);
        selected.setBackgroundResource(R.drawable.bg_homeboard_analyze_total);
        other.setSelected(false);
        other.setBackgroundResource(R.drawable.bg_homeboard_analyze_total_unselected);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.linear_client_debt) {
            listtype = "saleqty";
        } else if (id == R.id.linear_supply_debt) {
            listtype = "saletotal";
        } else {
            return;
        }
        selectTab((LinearLayout) v);
        mLiteHttp.jsonParam("listtype", listtype);
        Refresh();
    }

    /**
     * Loads the list again from its first page with the current parameters.
     */
    protected void Refresh() {
        mAdapter.refresh();
    }

    /**
     * Hint of the search screen.
     */
    protected String getSearchHint() {
        return "编号|全名";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.menu_databoard_saleanalyze, menu);
        menu.findItem(R.id.recyclerView).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_classify) {
            BaseInfoCommon.selectBaseClassForResult(this, mBaseType, false);
        } else if (itemId == R.id.menu_search) {
            GlobalSearchActivity.startActivityForResult(this, getSearchHint(), false);
        } else if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills one row; subclasses set their own texts after calling this.
     */
    protected void viewHolderBind(CustomerSaleAnalyze.DetailBean detail, int position) {
        // The first three rows show a ranking picture instead of their number.
        if (position > 2) {
            mTxtNum.setText(String.valueOf(position + 1));
            mTxtNum.setVisibility(View.VISIBLE);
            mTxtNum.setTextColor(getResources().getColor(com.zalderex.R.color.color_FF666666));
            img_ranking.setVisibility(View.GONE);
        } else {
            mTxtNum.setText("");
            mTxtNum.setVisibility(View.GONE);
            mTxtNum.setTextColor(getResources().getColor(com.zalderex.R.color.color_FF1A1A1A));
            img_ranking.setVisibility(View.VISIBLE);
            if (position == 0) {
                img_ranking.setImageResource(com.zalderex.R.mipmap.ic_homeboard_ranking_one);
            } else if (position == 1) {
                img_ranking.setImageResource(com.zalderex.R.mipmap.ic_homeboard_ranking_two);
            } else {
                img_ranking.setImageResource(com.zalderex.R.mipmap.ic_homeboard_ranking_three);
            }
        }
        mItemTxtName.setText(detail.getFullname());
    }

    public class SeeAllSaleAnalyzeAdapter extends LeptonLoadMoreAdapter<CustomerSaleAnalyze.DetailBean> {

        public SeeAllSaleAnalyzeAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
            View view = layoutInflater.inflate(R.layout.item_customer_sale_analyze, viewGroup, false);
            return new SeeAllSaleAnalyzeViewHolder(view);
        }

        public class SeeAllSaleAnalyzeViewHolder extends LeptonViewHolder<CustomerSaleAnalyze.DetailBean> {
            private WLBTextViewParent txtNum, txtName, txtStandardAndType, txtQty, txtMoney;
            private ImageView imgRanking;

            public SeeAllSaleAnalyzeViewHolder(View itemView) {
                super(itemView);
                txtNum = itemView.findViewById(R.id.txt_num);
                imgRanking = itemView.findViewById(R.id.img_ranking);
                txtName = itemView.findViewById(R.id.txt_name);
                txtStandardAndType = itemView.findViewById(R.id.txt_standardAndType);
                txtQty = itemView.findViewById(R.id.txt_qty);
                txtMoney = itemView.findViewById(R.id.txt_money);
            }

            @Override
            protected void bindDataToViewHolder(CustomerSaleAnalyze.DetailBean detailBean, int position) {
                mTxtNum = txtNum;
                img_ranking = imgRanking;
                mItemTxtName = txtName;
                mTxtStandrandAndtype = txtStandardAndType;
                mTxtQty = txtQty;
                mTxtMoney = txtMoney;
                viewHolderBind(detailBean, position);
            }
        }
    }
}
