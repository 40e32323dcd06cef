/*
 * Renders one product line of a bill: its index, its name with an optional gift prefix, and a
 * styled content block. setModel picks a stock-check format when a paper quantity is present,
 * showing actual, book and difference. Otherwise it shows a price × quantity = total line with the
 * price and total coloured. nameAndOther writes the name and number views as a side effect and
 * returns the codes, spec and batch block that both formats extend. getMoneyValue masks amounts
 * when the permission check for the bill type fails.
 */
package com.nordenia.wlbbusinesscommon.billview;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.DimenUtil;

public class BillViewProductDetailView extends LinearLayout {

    private Context mContext;
    private BillViewPtypeInfoShowModel model;

    public BillViewProductDetailView(Context context) {
        this(context, null);
    }

    public BillViewProductDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private TextView tv_num;
    private TextView tv_name;
    private TextView tv_content;

    public BillViewProductDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(mContext).inflate(R.layout.billview_productdetail, this, true);
        tv_num = findViewById(R.id.tv_num);
        tv_name = findViewById(R.id.tv_name);
        tv_content = findViewById(R.id.tv_content);
    }
    private void setModelForStockCheck(BillViewPtypeInfoShowModel model){
        SpannableStringBuilder sb=nameAndOther(model);


        // Difference is actual minus book. For example, qty "12" and paperqty "10" give 2.0, which
        // qtyToZeroWithDouble formats before the unit is appended.
        double sub = DecimalUtils.stringToDouble(model.getQty()) - DecimalUtils.stringToDouble(model.getPaperqty());

        sb.append("\n"+"实盘数:"+model.getQty()+model.getUnitname()+"\n"+"账面数:"+model.getPaperqty()+model.getUnitname()+"\n"+"差异数:"+
                DecimalUtils.qtyToZeroWithDouble(sub)+model.getUnitname());

        //设置字体大小
        sb.setSpan(new AbsoluteSizeSpan(DimenUtil.sp2px(mContext,16)), 0,sb.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The 16sp size span set above covers the whole builder, including the codes block from
        // nameAndOther.
        tv_content.setLineSpacing(0,1.1f);
        tv_content.setText(sb);
    }

    /**
     * Always prefixes the currency symbol. Without the permission for this bill type, the
     * passworddisp string replaces the real amount.
     */
    protected String getMoneyValue(String value, String billTypeId) {
        if (!RecheckMenuJur.getMoneyBillModifyJur(billTypeId)) {
            return mContext.getResources().getString(R.string.symbol_money) + mContext.getResources().getString(R.string.passworddisp);
        } else {
            return mContext.getResources().getString(R.string.symbol_money) + value;
        }
    }
    private SpannableStringBuilder nameAndOther(BillViewPtypeInfoShowModel model){
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // Only a gift value of exactly "1" adds the 【赠】 prefix.
        if (model.getGift().equals("1")) {
            sb.append("【赠】");
        }
        sb.append(model.getFullname());
        // The name builder goes to tv_name as plain text and is not returned. The caller gets only
        // sb2.
        tv_name.setText(sb.toString());
        tv_num.setText(model.getBillnum() + "");
        SpannableStringBuilder sb2 = new SpannableStringBuilder();
        String userCode = BillUtils.calcPUserCodeAndBarCode(mContext, model.getUsercode(), model.getBarcode());
        // Each BillUtils part is added only when non-empty, and later parts start with a newline.
        // If the code part is empty but the spec part is not, the block begins with "\n".
        if (!userCode.equals("")) {
            sb2.append(userCode);
        }
        String standard = BillUtils.calcPStandardAndPType(mContext, model.getStandard(), model.get_type());
        if (!standard.equals("")) {
            sb2.append("\n");
            sb2.append(standard);
        }
        String blockAndProdate = BillUtils.calcBlockAndProdate(mContext, model.getBlockno(), model.getProdate());
        if (!blockAndProdate.equals("")) {
            sb2.append("\n");
            sb2.append(blockAndProdate);
        }
        return sb2;
    }
    public void setModel(BillViewPtypeInfoShowModel model) {
        // A null model is ignored, so the previous content stays on screen.
        if (model == null) return;
        this.model = model;
        // A non-empty paper quantity marks a stock-check line and switches to the actual, book and
        // difference layout.
        if (!TextUtils.isEmpty(model.getPaperqty())) {
            setModelForStockCheck(model);
        } else {
            SpannableStringBuilder sb=nameAndOther(model);
            //第一串长度
            int first = sb.length();
            // These offsets stay 0 when there is no tax price, and in that case no colour spans
            // are applied.
            int num1 = 0;//单价高亮
            int num2 = 0;//金额高亮
            int second = 0;
            String str;
            if (TextUtils.isEmpty(model.getTaxprice())) {
                // Without a tax price, only the quantity and unit follow the block.
                str = "\n" + model.getQty() + model.getUnitname();
            } else {
                String oPrice = getMoneyValue(model.getTaxprice(), model.getBilltype());
                String oTotal = getMoneyValue(model.getTax_total(), model.getBilltype());
                String oQty = model.getQty() + model.getUnitname();


                // With first = 10, a 2-char oPrice, a 2-char oQty and a 3-char oTotal, the newline
                // sits at 10 and the price at 11–12. " X " takes 13–15, the quantity 16–17, the
                // two spaces 18–19 and the total 20–22.
                str = "\n" + oPrice + " X " + oQty + "  " + oTotal;

                //金额高亮起始坐标
                second = first + oPrice.length() + 1 + 3 + oQty.length() + 1;
                // From that example, second = 10+2+1+3+2+1 = 19. The spans are [10,13) and
                // [19,23), so each starts one character early, on the newline or on the second
                // space, and ends at the last character of its text.
                num1 = oPrice.length();
                num2 = oTotal.length();
            }

            sb.append(str);
            //价格和金额的颜色
            if (!TextUtils.isEmpty(model.getTaxprice())) {
                sb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_4F60CB)), first, first + num1 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_4F60CB)), second, second + num2 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }


            // Stretches the line height to 1.1 times, the same value the stock-check branch uses.
            tv_content.setLineSpacing(0, 1.1f);
            tv_content.setText(sb);
        }

    }
}
