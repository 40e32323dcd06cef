/*
 * Shows a sales-analysis card: a header with two formatted totals, two tabs, a date-range picker
 * and a list of at most five ranked rows fetched from the ERP server. The three-argument
 * constructor inflates the layout, wires views and listeners, then builds one LiteHttp request
 * that later tab clicks, date picks and refresh() re-post. Each response goes through the success
 * or failure listener into setModel, which swaps the list's model and rebinds the adapter. Row
 * content is left to subclasses: the inner view holder copies its views into protected fields and
 * calls viewHolderBind, which is empty here, while getResource, setLeftRightText and mMethod let
 * subclasses change layout, titles and server method.
 */
package com.nordenia.wlbonline.board.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.DataBoardTimeUtil;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlblistpopview.ListPopWindows;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.model.CustomerSaleAnalyze;
import com.nordenia.wlbonline.board.tool.ViewLoadedListener;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class SaleAnalyzeParentView extends FrameLayout implements View.OnClickListener {
    protected LiteHttp mLiteHttp;
    protected WLBTextViewParent mTxtShowAll;
    private RecyclerView mRecyclerView;
    protected CustomerSaleAnalyze mModel;
    protected SaleAnalyzeAdapter mAdapter;
    protected ViewLoadedListener mViewLoadedListener;
    protected ImageView img_sale_analyze;//图表图片
    protected WLBTextViewParent mTxtName;//名称
    protected WLBTextViewParent txt_name_type;//有类型文字
    protected LinearLayout ll_datetype;

    protected TextView txt_datatype_name;
    private ProgressBar mProgressBar;
    protected LinearLayout linear_client_debt, linear_supply_debt;     //底部tab页面布局
    protected String mTimeBegin;        //开始时间
    protected String mTimeEnd;          //结束时间
    protected WLBTextViewParent mTxtSaleLeft, mTxtSaleRight;           //金额显示
    protected WLBTextViewParent mTxtStandrandAndtype;               //说明
    protected WLBTextViewParent mTxtQty, mTxtMoney;                    //金额
    protected WLBTextViewParent mTxtNum, mItemTxtName;              //序号和名称
    protected ImageView img_ranking;
    protected WLBTextViewParent mTxtTitleLeft, mTxtTitleRight;       //合计
    /**
     * Set to 0 when the first tab (linear_client_debt) is clicked and to 1 for the second tab
     * (linear_supply_debt).
     */
    protected int mTabType = 0;         //客户 or 供应商
    /**
     * Set to 1 through 4 by the today, week, month and year handlers, one more than
     * datatypePosition for the same range (position 0 gives index 1).
     */
    protected int mTimeIndex = 0;       //时间选择
    /**
     * Holds the listtype value sent by the last tab click; the first request sends "saletotal"
     * whatever this default says.
     */
    protected String listtype = "saleqty"; //列表界面打开类型
    /**
     * Passed to LiteHttp.method when the request is built during construction, so the value it
     * holds at that moment is the one used.
     */
    protected String mMethod = ""; //拼接特殊的方法
    /**
     * Labels for the date popup; each entry's index is the case number getData switches on (0
     * today through 3 this year).
     */
    protected ArrayList<String> datatypeList = new ArrayList<String>() {{
        add("今日");
        add("本周");
        add("本月");
        add("本年");
    }}; //日期popwindow对象
    /**
     * Starts at 2, the "本月" entry, matching the this-month dates of the first request and the
     * label set in init.
     */
    protected int datatypePosition = 2;


    /**
     * This constructor and the two-argument one only run the superclass constructor; only the
     * three-argument form inflates the layout and builds the request.
     */
    public SaleAnalyzeParentView(Context context) {
        super(context);
    }

    public SaleAnalyzeParentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SaleAnalyzeParentView(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init has to run before requestFromServer, because the request's listeners use
        // mProgressBar and the header texts that init looks up.
        init(context, attrs);
        requestFromServer(context);
    }

    public void init(final Context context, AttributeSet attrs) {
        // Inflates getResource() straight into this FrameLayout; every later lookup goes through
        // the returned view.
        View view = LayoutInflater.from(context).inflate(getResource(), this, true);
        img_sale_analyze = view.findViewById(R.id.img_sale_analyze);
        mTxtShowAll = view.findViewById(R.id.txt_show_all);
        mTxtName = view.findViewById(R.id.txt_name);
        txt_name_type = view.findViewById(R.id.txt_name_type);
        ll_datetype = view.findViewById(R.id.ll_datetype);
        txt_datatype_name = view.findViewById(R.id.txt_datatype_name);
        linear_client_debt = view.findViewById(R.id.linear_client_debt);
        linear_supply_debt = view.findViewById(R.id.linear_supply_debt);
        mTxtSaleLeft = view.findViewById(R.id.txt_saleleft);
        mTxtSaleRight = view.findViewById(R.id.txt_saleright);
        mTxtName.setText("销售分析");
        mTxtTitleLeft = view.findViewById(R.id.titleLeft);
        mTxtTitleRight = view.findViewById(R.id.titleRight);
        // 配置左右的显示
        setLeftRightText();
        // The second tab starts highlighted, in line with the "saletotal" listtype that
        // requestFromServer sends first.
        buttonSelected(linear_supply_debt);
        buttonUnSelected(linear_client_debt);
        linear_client_debt.setOnClickListener(this);
        linear_supply_debt.setOnClickListener(this);
        mTxtName.setOnClickListener(this);
        //初始化RecyclerView
        initAdapter(context, view);
        mProgressBar = view.findViewById(R.id.progress_bar);
        // Starts in the empty state (list hidden, show-all disabled and showing "暂无数据") until the
        // first response arrives.
        setModel(null);
        mTimeBegin = DataBoardTimeUtil.getTimeMonthBegin();
        mTimeEnd = DataBoardTimeUtil.getTimeMonthEnd();
        txt_datatype_name.setText("本月");
        // Tapping the date row opens a popup list as wide as the screen, preselected at the
        // current range; picking an entry updates the label and re-posts through getData.
        ll_datetype.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Point outSize = new Point();
                WindowManager wm = (WindowManager) SaleAnalyzeParentView.this.getContext().getSystemService(Context.WINDOW_SERVICE);
                wm.getDefaultDisplay().getSize(outSize);
                final ListPopWindows listPopWindows = new ListPopWindows(context, datatypeList, true);
                listPopWindows.setPosition(datatypePosition);
                listPopWindows.setWidth(outSize.x);
                listPopWindows.showPopupWindow(v);
                listPopWindows.setOnPopItemClick(new ListPopWindows.OnPopItemClickListener() {
                    @Override
                    public void OnPopItemClick(int position) {
                        datatypePosition = position;
                        txt_datatype_name.setText(datatypeList.get(position));
                        getData();
                    }
                });
                listPopWindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                });
            }
        });
    }

    /**
     * 配置左右的显示
     */
    protected void setLeftRightText() {
        // Called from init during construction, so an override runs before the subclass's own
        // fields are initialized.
        mTxtTitleLeft.setText(getResources().getString(com.zalderex.R.string.board_saleqty));
        mTxtTitleRight.setText(getResources().getString(com.zalderex.R.string.board_saletotal));
    }

    /**
     * Creates mAdapter only when the layout has a view with id recycler; otherwise mAdapter and
     * mRecyclerView stay null.
     */
    protected void initAdapter(Context context, View view) {
        mRecyclerView = view.findViewById(R.id.recycler);
        if (mRecyclerView != null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mRecyclerView.setItemViewCacheSize(10);
            mAdapter = new SaleAnalyzeAdapter();
            mRecyclerView.setAdapter(mAdapter);
        }
    }


    /**
     * 今日销售
     */
    private void todaySelected() {
        // Today's range: begin and end both come from getTimeNow, then the shared request is
        // posted again with these two dates.
        mTimeIndex = 1;
        mTimeBegin = DataBoardTimeUtil.getTimeNow();
        mTimeEnd = DataBoardTimeUtil.getTimeNow();
        // Only the two date parameters are passed on this call to the shared mLiteHttp.
        mLiteHttp.jsonParam("begindate", mTimeBegin).jsonParam("enddate", mTimeEnd).post();
    }

    /**
     * 本周销售
     */
    private void thisWeekSelected() {
        mTimeIndex = 2;
        mTimeBegin = DataBoardTimeUtil.getTimeWeekBegin();
        mTimeEnd = DataBoardTimeUtil.getTimeWeekEnd();
        mLiteHttp.jsonParam("begindate", mTimeBegin).jsonParam("enddate", mTimeEnd).post();
    }

    /**
     * 本月销售
     */
    private void thisMonthSelected() {
        mTimeIndex = 3;
        mTimeBegin = DataBoardTimeUtil.getTimeMonthBegin();
        mTimeEnd = DataBoardTimeUtil.getTimeMonthEnd();
        mLiteHttp.jsonParam("begindate", mTimeBegin).jsonParam("enddate", mTimeEnd).post();
    }

    /**
     * 本年
     */
    private void thisyearSelected() {
        mTimeIndex = 4;
        mTimeBegin = DataBoardTimeUtil.getTimeYearBegin();
        mTimeEnd = DataBoardTimeUtil.getTimeYearEnd();
        mLiteHttp.jsonParam("begindate", mTimeBegin).jsonParam("enddate", mTimeEnd).post();
    }

    /**
     * Selection shows both as the view's selected state and as a swapped background drawable;
     * buttonUnSelected reverses both.
     */
    private void buttonSelected(LinearLayout linear) {
        linear.setSelected(true);
        linear.setBackgroundResource(R.drawable.bg_homeboard_analyze_total);
    }

    private void buttonUnSelected(LinearLayout linear) {
        linear.setSelected(false);
        linear.setBackgroundResource(R.drawable.bg_homeboard_analyze_total_unselected);
    }

    /**
     * 时间popupwindow数据
     */
    private void getData() {
        // Maps the popup position to a range. For example, position 3 calls thisyearSelected,
        // which sets mTimeIndex to 4 and posts the year's begin and end dates. Positions outside 0
        // to 3 change nothing.
        switch (datatypePosition) {
            case 0:
                todaySelected();
                break;
            case 1:
                thisWeekSelected();
                break;
            case 2:
                thisMonthSelected();
                break;
            case 3:
                thisyearSelected();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Tab clicks move the highlight and post the shared request again, with listtype "saleqty"
        // for the first tab or "saletotal" for the second; clicks on mTxtName, also registered
        // here, match neither branch.
        int id = v.getId();
        if (id == R.id.linear_client_debt) {
            mTabType = 0;
            listtype = "saleqty";
            buttonSelected(linear_client_debt);
            buttonUnSelected(linear_supply_debt);
            mLiteHttp.jsonParam("listtype", "saleqty").post();
        } else if (id == R.id.linear_supply_debt) {
            mTabType = 1;
            listtype = "saletotal";
            buttonSelected(linear_supply_debt);
            buttonUnSelected(linear_client_debt);
            mLiteHttp.jsonParam("listtype", "saletotal").post();
        }
    }

    /**
     * Runs inside the constructor, so mMethod is read before any subclass field initializer or
     * constructor body has run. The context must be an ActivitySupportParent or the cast throws
     * ClassCastException. The request starts with this month's dates, page 0 of size 5 and
     * listtype "saletotal", and is posted at once.
     */
    protected void requestFromServer(final Context context) {
        mLiteHttp = LiteHttp.with((ActivitySupportParent) context)
                .erpServer()//使用ERP服务器
                .doNotUseDefaultDialog()//不显示Dialog
                .method(mMethod)
                .jsonParam("begindate", DataBoardTimeUtil.getTimeMonthBegin())
                .jsonParam("enddate", DataBoardTimeUtil.getTimeMonthEnd())
                .jsonParam("pageindex", "0")
                .jsonParam("pagesize", "5")
                .jsonParam("searchstr", "")
                .jsonParam("listtype", "saletotal")
                .jsonParam("parid", "00000")
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map params) {
                        // The progress bar is shown before each post connects and hidden again by
                        // both the success and the failure listener.
                        mProgressBar.setVisibility(VISIBLE);
                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String str, String json, JSONObject jo) {
                        mProgressBar.setVisibility(INVISIBLE);
                        // Gson maps the response JSON onto CustomerSaleAnalyze; the two header
                        // totals are formatted with the finance helpers before the detail list
                        // goes to setModel.
                        CustomerSaleAnalyze saleAnalyze = new Gson().fromJson(json, CustomerSaleAnalyze.class);
                        mTxtSaleLeft.setText(ComFunc.FinanceNumberFormatZeroNoDouble(saleAnalyze.getSaleqty()));
                        mTxtSaleRight.setText(ComFunc.FinanceTotalFormatZeroNoDouble(saleAnalyze.getSaletotal()));
                        setModel(saleAnalyze);
                    }
                }).failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        mProgressBar.setVisibility(INVISIBLE);
                        // On failure the header totals are blanked and setModel(null) switches the
                        // card to its empty state.
                        mTxtSaleLeft.setText("");
                        mTxtSaleRight.setText("");
                        setModel(null);
                    }
                }).post();
    }

    protected void setModel(CustomerSaleAnalyze model) {
        mModel = model;
        // Empty means a null model, a null detail list or zero details: the list is hidden and
        // show-all disabled.
        if (mModel == null || mModel.getDetail() == null || mModel.getDetail().size() == 0) {
            mRecyclerView.setVisibility(GONE);
            mTxtShowAll.setText("暂无数据");
            mTxtShowAll.setEnabled(false);
        } else {
            mTxtShowAll.setText("查看全部");
            mTxtShowAll.setEnabled(true);
            mRecyclerView.setVisibility(VISIBLE);
            // Detaching the adapter and notifying while mModel is null (so getItemCount returns 0)
            // makes the RecyclerView drop the previous rows; reattaching and restoring the model
            // then binds every row again from the new data.
            mRecyclerView.setAdapter(null);
            mModel = null;
            mAdapter.notifyDataSetChanged();
            mRecyclerView.setAdapter(mAdapter);
            mModel = model;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Posts the shared request again with the parameters it currently holds; does nothing if
     * requestFromServer never ran, as with the one- or two-argument constructors.
     */
    public void refresh() {
        if (mLiteHttp != null) {
            mLiteHttp.post();
        }
    }

    /**
     * Layout inflated by init; it is called during construction, so an override must not rely on
     * subclass fields.
     */
    protected int getResource() {
        return R.layout.databoard_customer_sale_analyze_wlb;
    }

    public class SaleAnalyzeAdapter extends RecyclerView.Adapter<SaleAnalyzeAdapter.SaleAnalyzeViewHolder> {
        @NonNull
        @Override
        public SaleAnalyzeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_sale_analyze, parent, false);
            return new SaleAnalyzeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SaleAnalyzeViewHolder holder, int position) {
            // Reads mModel directly; getItemCount returns 0 when the model or its detail list is
            // null, so this runs only when a detail list is present.
            holder.bindDate(mModel.getDetail().get(position), position);
        }

        @Override
        public int getItemCount() {
            // Caps the row count at five, the same as the request's pagesize: 8 details show 5
            // rows, 3 details show 3.
            if (mModel == null || mModel.getDetail() == null) {
                return 0;
            } else {
                if (mModel.getDetail().size() > 5) {
                    return 5;
                } else {
                    return mModel.getDetail().size();
                }
            }

        }

        public class SaleAnalyzeViewHolder extends RecyclerView.ViewHolder {
            private final WLBTextViewParent hTxtNum, hItemTxtName, hTxtStandrandAndtype, hTxtQty, hTxtMoney;
            private final ImageView hImgRanking;

            public SaleAnalyzeViewHolder(@NonNull View itemView) {
                super(itemView);
                hTxtNum = itemView.findViewById(R.id.txt_num);
                hImgRanking = itemView.findViewById(R.id.img_ranking);
                hItemTxtName = itemView.findViewById(R.id.txt_name);
                hTxtStandrandAndtype = itemView.findViewById(R.id.txt_standardAndType);
                hTxtQty = itemView.findViewById(R.id.txt_qty);
                hTxtMoney = itemView.findViewById(R.id.txt_money);
            }

            /**
             * Points the outer view's protected row fields at this holder's views, then calls
             * viewHolderBind so a subclass fills the row through those fields; they refer to the
             * row bound most recently and are meaningful only during that call.
             */
            public void bindDate(CustomerSaleAnalyze.DetailBean model, int position) {
                mTxtNum = hTxtNum;
                img_ranking = hImgRanking;
                mItemTxtName = hItemTxtName;
                mTxtStandrandAndtype = hTxtStandrandAndtype;
                mTxtQty = hTxtQty;
                mTxtMoney = hTxtMoney;
                viewHolderBind(model, position);
            }
        }
    }

    /**
     * Empty here: without an override, rows keep whatever the item layout shows by default.
     */
    protected void viewHolderBind(CustomerSaleAnalyze.DetailBean model, int position) {

    }
}
