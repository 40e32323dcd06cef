/*
 * Fills a bill header made of one text view and one status image. The text view gets a multi-line
 * summary built in a SpannableStringBuilder. setModel is the entry point and picks one of three
 * layouts: a stock-check summary when a check date is present, a key/value listing when the
 * model's map is non-empty, or the standard lines for bill number, date, partner and warehouse.
 * The map and standard layouts then pass the model's type string to changeState, while the
 * stock-check layout sets no badge. The header layout is inflated in the constructor, so tv_head
 * and iv_state exist before any setter runs.
 */
package com.nordenia.wlbbusinesscommon.billview;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;

import java.util.ArrayList;

/**
 * 通用的headview
 */
public class BillViewHeadView extends LinearLayout {
    private TextView tv_head;
    private ImageView iv_state;
    private Context mContext;
    /**
     * Set in setModel. It is true when the debt total is non-empty and not exactly the string "0",
     * so a value such as "0.00" still counts as present.
     */
    private boolean hasDebettotal;

    public BillViewHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillViewHeadView(Context context) {
        this(context, null, 0);
    }

    public BillViewHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Inflates the header layout with attachToRoot true, so the two lookups below find children of
     * this LinearLayout.
     */
    private void initView(Context context) {
        mContext = context;
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(mContext).inflate(R.layout.billview_headerview, this, true);
        tv_head = (TextView) findViewById(R.id.tv_head);
        iv_state = (ImageView) findViewById(R.id.iv_state);
    }

    private BillViewShowModel model;

    /**
     * Adds the check date, deadline, warehouse and checker lines, each only when its value is
     * non-empty. setModel calls this only when the check date is set, so on that path the text
     * never starts with a newline.
     */
    public void setModelForStockCheck(BillViewShowModel model) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(model.getCheckbilldate())) {
            builder.append("盘点日期:" + model.getCheckbilldate());
        }
        if (!TextUtils.isEmpty(model.getDeadlinedate())) {
            builder.append("\n截止日期:" + model.getDeadlinedate());
        }
        if (!TextUtils.isEmpty(model.getKfullname())) {
            builder.append("\n仓库:" + model.getKfullname());
        }
        if (!TextUtils.isEmpty(model.getCheckefullname())) {
            builder.append("\n盘点人:" + model.getCheckefullname());
        }
        tv_head.setText(builder);
    }

    /**
     * Lists map entries as key:value, one per line, in the key set's iteration order, and skips
     * entries whose key is empty. An empty or missing map leaves both the text and the badge
     * unchanged.
     */
    public void setModelForDefined(BillViewShowModel model) {
        if (model.getmMap() == null || model.getmMap().size() == 0) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        ArrayList<String> key = new ArrayList<>(model.getmMap().keySet());
        for (int i = 0; i < key.size(); i++) {
            if (!TextUtils.isEmpty(key.get(i))) {
                if (i == 0) {
                    builder.append(key.get(i) + ":" + model.getmMap().get(key.get(i)));
                }else {
                    // Only entries after the first are checked against the three reason keys, so a
                    // reason key at index 0 always stays inline.
                    if (key.get(i).equals("申请事由")  || key.get(i).equals("借款事由")|| key.get(i).equals("报销事由") ) {
                            // A reason longer than 30 characters moves below its label. For
                            // example, a 45-character value renders as the label and colon, then a
                            // newline, then the text.
                            if(model.getmMap().get(key.get(i)).toString().length()>30) {
                                builder.append("\n" + key.get(i) + ":\n" + model.getmMap().get(key.get(i)));
                            }else{
                                builder.append("\n" + key.get(i) + ":" + model.getmMap().get(key.get(i)));
                            }
                    } else {
                        builder.append("\n" + key.get(i) + ":" + model.getmMap().get(key.get(i)));
                    }
                }
            }
        }
        tv_head.setText(builder);
        changeState(model.get_type());
    }

    /**
     * Null models are ignored. hasDebettotal is computed before the dispatch below, but only the
     * standard layout reads it.
     */
    public void setModel(BillViewShowModel model) {
        if (model == null) {
            return;
        }
        this.model = model;
        if (TextUtils.isEmpty(model.getDebettotal())|| model.getDebettotal().equals("0")) {
            hasDebettotal = false;
        } else {
            hasDebettotal = true;
        }
        // A check date takes priority over map data. Each branch returns, so only one layout is
        // written per call.
        if (!TextUtils.isEmpty(model.getCheckbilldate())) {
            setModelForStockCheck(model);
            return;
        }

        if(model.getmMap()!=null && model.getmMap().size()!=0){
            setModelForDefined(model);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("单号:" + model.getBillnumber());
        builder.append("\n日期:" + model.getBilldate());
        // number records the offset just after the last partner label. If both customer and
        // supplier are present, the supplier's offset wins and only that line gets the icon.
        int number=0;
        if (!TextUtils.isEmpty(model.getCfullname())) {
            builder.append("\n客户:");
            number=builder.length();
            // With a debt total, two spaces go before the amount, and the icon span later covers
            // the first of them. For example, "单号:A1" (5 chars), "\n日期:D" (5) and "\n客户:" (4) make
            // number 14, so the span covers [14, 15).
            if(hasDebettotal){
                builder.append("  "+mContext.getResources().getString(R.string.symbol_money) + model.getDebettotal() + " | " + model.getCfullname());
            }else{
                builder.append(model.getCfullname());
            }
        }
        if (!TextUtils.isEmpty(model.getBfullname())) {
            builder.append("\n供应商:");
            number=builder.length();
            if(hasDebettotal){
                builder.append("  "+mContext.getResources().getString(R.string.symbol_money) + model.getDebettotal() + " | " + model.getBfullname());
            }else{
                builder.append(model.getBfullname());
            }
        }
        if (!TextUtils.isEmpty(model.getReqefullname())) {
            builder.append("\n" + model.getReqefullnamelabel() + ":" + model.getReqefullname());
        }
        if (!TextUtils.isEmpty(model.getCarfullname())) {
            builder.append("\n" + model.getCarfullnamelabel() + ":" + model.getCarfullname());
        }
        if (!TextUtils.isEmpty(model.getKfullname())) {
            builder.append("\n" + model.getKfullnamelabel() + ":" + model.getKfullname());
        }
        if (!TextUtils.isEmpty(model.getReceiptkfullname())) {
            builder.append("\n" + model.getReceiptkfullnamelabel() + ":" + model.getReceiptkfullname());
        }
        if (!TextUtils.isEmpty(model.getBillInKFullName())) {
            builder.append("\n" + model.getBillInKFullNamelabel() + ":" + model.getBillInKFullName());
        }
        if (!TextUtils.isEmpty(model.getBillOutKFullName())) {
            builder.append("\n" + model.getBillOutKFullNamelabel() + ":" + model.getBillOutKFullName());
        }
        if (!TextUtils.isEmpty(model.getOfullname()) && !TextUtils.isEmpty(model.getOfullnamelabel())) {
            builder.append("\n" + model.getOfullnamelabel() + ":" + model.getOfullname());
        }

        // Uses the same condition that inserted the two leading spaces, so the span always lands
        // on a space and not on name text.
        if(hasDebettotal && (!TextUtils.isEmpty(model.getCfullname()) || !TextUtils.isEmpty(model.getBfullname()))){
            ImageSpan span = new ImageSpan(mContext,R.drawable.icon_qian);
            builder.setSpan(span, number, number + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tv_head.setText(builder);
        changeState(model.get_type());
    }

    /**
     * Maps the status text to a badge drawable. 未审核 and 被驳回 share a drawable, and an unmatched
     * status leaves the previous background in place.
     */
    private void changeState(String state) {
        if (state.equals("未审核")) {
            iv_state.setBackgroundResource(R.drawable.wshe);
        } else if (state.equals("被驳回")) {
            iv_state.setBackgroundResource(R.drawable.wshe);
        } else if (state.equals("草稿")) {
            iv_state.setBackgroundResource(R.drawable.cagao);
        } else if (state.equals("已审核")) {
            iv_state.setBackgroundResource(R.drawable.yshe);
        } else if (state.equals("已过账")) {
            iv_state.setBackgroundResource(R.drawable.ygz);
        } else if (state.equals("待审核")) {
            iv_state.setBackgroundResource(R.drawable.dahe);
        } else if (state.equals("审核不通过")) {
            iv_state.setBackgroundResource(R.drawable.shebtg);
        } else if (state.equals("已完成")) {
            iv_state.setBackgroundResource(R.drawable.ywc);
        }
        else if (state.equals("红冲")) {
            iv_state.setBackgroundResource(R.drawable.hc);
        } else if (state.equals("未完成")) {
            iv_state.setBackgroundResource(R.drawable.wwc);
        } else if (state.equals("盘点中")) {
            iv_state.setBackgroundResource(R.drawable.pdz);
        }
    }
}
