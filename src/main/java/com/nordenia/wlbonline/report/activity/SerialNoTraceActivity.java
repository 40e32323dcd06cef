/*
 * Shows the trace of a serial number: each result row gives the SN, warehouse, product name, code
 * and optional assist info, followed by one card per bill built in code, and tapping a card opens
 * that bill. Callers use the static startActivity overloads, which put the serial number, a
 * from-scan flag and optionally a MenuModel into the intent. getPageParam reads the serial number
 * and flag back, and detailInit copies them into the request, so it relies on getPageParam having
 * run first. When the page is opened from a scan, the search asks for an exact serial match and
 * clears the partner, warehouse and date filters.
 */
package com.nordenia.wlbonline.report.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.BillUtils;
import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbcore.constants.BillType;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.ScreenUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.SerialNoTraceModel_Item;

import java.util.List;

@BaiduStatistics("序列号追溯")
public class SerialNoTraceActivity extends ReportParentActivity<SerialNoTraceModel_Item, SerialNoTraceModel_Item.DetailBean> {
    /**
     * Intent extra keys shared by start and getPageParam; changing one side alone breaks the
     * hand-off.
     */
    private static final String INTENT_SERIALNO = "serialno";
    private static final String INTENT_FROMSCAN = "fromscan";
    private static final String INTENT_MENUMODEL = "menuModel";

    /**
     * Never null after getPageParam, because a missing or empty extra becomes "".
     */
    private String serialno = "";
    private boolean fromScan = false;

    WLBTextViewParent mItemSerialnoTraceNum;
    WLBTextViewParent mItemSerialnoTraceKfullname;
    WLBTextViewParent mItemSerialnoTracePfullname;
    WLBTextViewParent mItemSerialnoTraceInfo;
    WLBTextViewParent mTxtUserCode;
    LinearLayout mItemSerialNoTraceBill;

    /**
     * Every overload builds its intent through start; the two-argument forms pass fromScan as
     * false.
     */
    public static void startActivity(Activity activity, String intentSerialno) {
        activity.startActivity(start(activity, intentSerialno, false));
    }

    public static void startActivity(Activity activity, String intentSerialno, boolean intentFromScan) {
        activity.startActivity(start(activity, intentSerialno, intentFromScan));
    }

    /**
     * The MenuModel goes under "menuModel"; this class does not read it back itself.
     */
    public static void startActivity(Activity activity, String intentSerialno, MenuModel menuModel) {
        Intent intent = start(activity, intentSerialno, false);
        intent.putExtra(INTENT_MENUMODEL, menuModel);
        activity.startActivity(intent);
    }

    public static void startActivity(Activity activity, String intentSerialno, boolean intentFromScan, MenuModel menuModel) {
        Intent intent = start(activity, intentSerialno, intentFromScan);
        intent.putExtra(INTENT_MENUMODEL, menuModel);
        activity.startActivity(intent);
    }

    /**
     * Only the serial number and the from-scan flag are set here; the overloads add the MenuModel
     * where they take one.
     */
    private static Intent start(Activity mContext, String intentSerialno, boolean intentFromScan) {
        Intent intent = new Intent(mContext, SerialNoTraceActivity.class);
        intent.putExtra(INTENT_SERIALNO, intentSerialno);
        intent.putExtra(INTENT_FROMSCAN, intentFromScan);
        return intent;
    }

    @Override
    protected void getPageParam() {
        super.getPageParam();
        // Defaults to false when the extra is absent, e.g. when an intent was built outside start.
        fromScan = getIntent().getBooleanExtra(INTENT_FROMSCAN, false);
        serialno = getIntent().getStringExtra(INTENT_SERIALNO);
        if (StringUtils.isNullOrEmpty(serialno))
            serialno = "";
    }

    @Override
    protected void detailInit() {
        // searchstr carries the serial number, and accuratesn is "true" only when opened from a
        // scan.
        jsonParam.put("method", "getserialnotraces");
        jsonParam.put("searchstr", serialno);
        jsonParam.put("accuratesn", fromScan ? "true" : "false");
        //如果是扫描过来，清空往来单位、仓库和日期条件
        if (this.fromScan) {
            jsonParam.put("ctypeid", "");
            jsonParam.put("ktypeid", "");
            jsonParam.put("begindate", "");
            jsonParam.put("enddate", "");
        }
        this.resource = R.layout.adapter_list_item_serialno_trace;
    }

    @Override
    protected void holderDeal(View view) {
        this.mItemSerialnoTraceNum = view.findViewById(R.id.item_serialno_trace_num);
        this.mItemSerialnoTraceKfullname = view.findViewById(R.id.item_serialno_trace_kfullname);
        this.mItemSerialnoTracePfullname = view.findViewById(R.id.item_serialno_trace_pfullname);
        this.mItemSerialnoTraceInfo = view.findViewById(R.id.item_serialno_trace_info);
        this.mItemSerialNoTraceBill = view.findViewById(R.id.item_serial_no_trace_bill);
        this.mTxtUserCode = view.findViewById(R.id.item_serialno_trace_pusercode);

        // 适配宽度
        mItemSerialnoTracePfullname.setMaxWidth(ScreenUtils.getScreenWidth(this.mContext) / 2 - 20);
    }

    @Override
    protected void viewHolderBind(Object item, int position) {
        SerialNoTraceModel_Item.DetailBean data = (SerialNoTraceModel_Item.DetailBean) item;

        // Each field is shown with a fixed label prefix in front of the value.
        this.mItemSerialnoTraceNum.setText("SN：" + data.getSerialno());
        this.mItemSerialnoTraceKfullname.setText("仓库：" + data.getKtypefullname());
        this.mItemSerialnoTracePfullname.setText("品名：" + data.getPtypename());
        this.mTxtUserCode.setText("编号：" + data.getUsercode());
        //辅助信息
        String pTypeAssistInfo = BillUtils.calcPtypeAssistInfo(this.mContext, data.getStandard(), data.get_type());
        if (StringUtils.isNullOrEmpty(pTypeAssistInfo)) {
            this.mItemSerialnoTraceInfo.setVisibility(View.GONE);
        } else {
            this.mItemSerialnoTraceInfo.setVisibility(View.VISIBLE);
            this.mItemSerialnoTraceInfo.setText(pTypeAssistInfo);
        }

        // Clears the bill cards of the previously bound item first, or a reused row would stack
        // cards from several items.
        this.mItemSerialNoTraceBill.removeAllViews();
        //单据
        createBillView(data.getBills());
    }

    private void createBillView(List<SerialNoTraceModel_Item.DetailBean.BillsBean> billsBeanList) {
        // isLast is true only for the final bill; with three bills it is false, false, true.
        for (int i = 0; i < billsBeanList.size(); i++) {
            SerialNoTraceModel_Item.DetailBean.BillsBean billsBean = billsBeanList.get(i);
            createBillItem(billsBean, i == billsBeanList.size() - 1);
        }
    }

    private void createBillItem(SerialNoTraceModel_Item.DetailBean.BillsBean billsBean, boolean isLast) {
        //父容器
        int padding = 10;
        // Card container; the margins of 10 are raw pixel values, not dp.
        LinearLayout viewLL = new LinearLayout(mContext);
        viewLL.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams viewLl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        viewLl.topMargin = padding;
        viewLl.bottomMargin = padding;
        viewLL.setLayoutParams(viewLl);
        viewLL.setBackgroundResource(com.zalderex.R.drawable.bg_white_radius_8);

        // The bill is stored as the tag so the single shared click listener can tell which card
        // was tapped.
        viewLL.setTag(billsBean);
        viewLL.setOnClickListener(onClickListener);

        //第一行
        LinearLayout firstLineLayout = new LinearLayout(mContext);
        firstLineLayout.setOrientation(LinearLayout.HORIZONTAL);
        // First line of the card: bill type name on the left, bill number on the right.
        firstLineLayout.setPadding(26, 10, 26, 10);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        firstLineLayout.setLayoutParams(linearLayoutParams);

        //单据name
        WLBTextViewParent billName = new WLBTextViewParent(mContext);
        billName.setText(billsBean.getVchtypename());
        billName.setTextColor(mContext.getResources().getColor(com.zalderex.R.color.black));
        billName.setTextSize(15);
        billName.setSingleLine();
        billName.setMaxLines(1);
        billName.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams nameLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.4f);
        billName.setLayoutParams(nameLayoutParams);
        firstLineLayout.addView(billName);

        //单号
        WLBTextViewParent billNumber = new WLBTextViewParent(mContext);
        billNumber.setText(billsBean.getNumber());
        billNumber.setGravity(Gravity.END);
        billNumber.setTextColor(mContext.getResources().getColor(com.zalderex.R.color.black));
        billNumber.setTextSize(15);
        billNumber.setSingleLine();
        billNumber.setMaxLines(1);
        billNumber.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams numberLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.6f);
        billNumber.setLayoutParams(numberLayoutParams);
        firstLineLayout.addView(billNumber);

        //分隔符
        View fgx = new View(mContext);
        // One-pixel divider between the two lines.
        fgx.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        fgx.setBackgroundColor(mContext.getResources().getColor(com.zalderex.R.color.color_FFF3F3F3));

        //第二行
        TextView data = new TextView(mContext);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String date = billsBean.getDate();
        String trueDateStr = "日期：";
        builder.append(trueDateStr);
        // The label span covers 0 to the label length and the date span covers the rest; with the
        // 3-character label and a 10-character date, the date is black from 3 to 13.
        builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(com.zalderex.R.color.color_777777)), 0, trueDateStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(date);
        builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(com.zalderex.R.color.black)), trueDateStr.length(), trueDateStr.length() + date.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文本
        data.setText(builder);
        data.setTextSize(13);
        data.setPadding(26, 10, 26, 10);
        LinearLayout.LayoutParams dataLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        data.setLayoutParams(dataLayoutParams);

        //最后添加进view
        viewLL.addView(firstLineLayout);
        viewLL.addView(fgx);
        viewLL.addView(data);
        //添加进最外层容器
        mItemSerialNoTraceBill.addView(viewLL);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads back the bill stored in the tag, converts its vchtype to a bill type, and
            // opens the bill by its vchcode.
            SerialNoTraceModel_Item.DetailBean.BillsBean billsBean = (SerialNoTraceModel_Item.DetailBean.BillsBean) v.getTag();
            BillCommon.viewBill(mContext, BillType.BillTypeComFunc.billTypeConvertToVchtype(billsBean.getVchtype()), billsBean.getVchcode(), false, null);
        }
    };
}
