/*
 * Draws one bill line: a row number, a name and a content block whose wording depends on the
 * bill's vchtype and an action code. setData stores the models and calls nameAndOther, which sets
 * the name and number and returns the left-hand detail text. setData then appends a bottom string
 * chosen by vchtype and colours the price and total parts. nameAndOther reads the billNdx field,
 * so setData must assign it first. Bill types are matched by wrapping the vchtype in commas and
 * searching a comma-separated list.
 */
package com.nordenia.wlbbusinesscommon.bill.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.BillUtils;
import com.nordenia.wlbbusinesscommon.bill.model.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;

import java.math.BigDecimal;

public class BillViewDetailView extends LinearLayout {
    private Context mContext;

    private TextView tv_num;
    private TextView tv_name;
    private TextView tv_content;
    private ImageView base_selector_img_arrow;

    /**
     * Assigned by setData before nameAndOther reads it.
     */
    private BillNdxModel billNdx;
    private BillDetailModel model;

    /**
     * Writes the name to tv_name as plain text (builder.toString drops spans) and sets the row
     * number. It returns a separate builder holding only the detail lines. A gift line, where
     * getGift is "1", gets the "【赠】" prefix.
     */
    private SpannableStringBuilder nameAndOther(BillDetailModel model, BaseListBillConfigModel listBillConfigModel, int action){
        SpannableStringBuilder builder = new SpannableStringBuilder();

        if(model.getGift().equals("1")){
            builder.append("【赠】");
        }
        //组装名称，特殊单据特殊处理
        String vchType = billNdx.getVchtype();
        // The commas prevent partial matches. Vchtype "3" becomes ",3,", which matches ",37,2,3,"
        // only at its last entry, while plain "3" would also match inside "37".
        String tmpVchType = "," + vchType + ",";
        // Types 36, 93 and 77 show getAfullname. Types 37, 2 and 3 show "O - A". Type 171 with
        // action 2, and type 190, show getGxfullname. All others show getFullname.
        if (",36,93,77,".contains(tmpVchType)) {
            builder.append(model.getAfullname());
        } else if (",37,2,3,".contains(tmpVchType)) {
            //名称显示为：调出 - 调入
            builder.append(String.format("%s - %s",model.getOfullname(),model.getAfullname()));
        } else if((vchType.equals("171") && action == 2)
                  || vchType.equals("190")){
            builder.append(model.getGxfullname());
        } else {
            builder.append(model.getFullname());
        }
        tv_name.setText(builder.toString() );

        //行号
        tv_num.setText(model.getRowindex() + "");

        //组装其他左侧信息
        SpannableStringBuilder otherLeftBuilder = new SpannableStringBuilder();
        // For 171 with action 2, the detail is the work group and device names, with a newline
        // only when both are present.
        if (vchType.equals("171") && action == 2) {
            String workgroupfullname = model.getWgfullname();
            if (!TextUtils.isEmpty(workgroupfullname)) {
                otherLeftBuilder.append(workgroupfullname);
            }
            String devicefullname = model.getDevicename();
            if (!TextUtils.isEmpty(devicefullname)) {
                if (!TextUtils.isEmpty(workgroupfullname)) {
                    otherLeftBuilder.append("\n");
                }
                otherLeftBuilder.append(devicefullname);
            }
        } else if (!",36,190,93,77,37,2,3,".contains(tmpVchType)) {
            String usercodeAndBarcode = BillUtils.calcPUserCodeAndBarCode(mContext, model.getUsercode(), model.getBarcode());
            if (!usercodeAndBarcode.equals("")) {
                otherLeftBuilder.append(usercodeAndBarcode);
            }
            String standardAndType = BillUtils.calcPStandardAndPType(mContext, model.getStandard(), model.get_type());
            if (!standardAndType.equals("")) {
                otherLeftBuilder.append("\n");
                otherLeftBuilder.append(standardAndType);
            }
            String propertyString;
            // Full properties are shown only when hasprops is "true" and the config does not hide
            // custom fields. Otherwise only batch and production date are shown.
            if (model.getHasprops().equals("true") && !listBillConfigModel.isHidePtypeCustom()) {
                propertyString =  BillUtils.calcBlockNoAndProDateAndProp(mContext, model);//商品属性
            }else{
                propertyString = BillUtils.calcBlockAndProdate(mContext, model);//批号生产日期
            }
            if (!propertyString.equals("")) {
                otherLeftBuilder.append("\n");
                otherLeftBuilder.append(propertyString);
            }
        }
        return otherLeftBuilder;
    }
    public void setData(BillDetailModel model, BillNdxModel billNdx, BaseListBillConfigModel listBillConfigModel, int action) {
        if (model == null) {
            return;
        }
        this.billNdx = billNdx;
        this.model = model;
        //组装数量、单价、金额
        String vchtype = billNdx.getVchtype();
        String tmpVchType = "," + vchtype + ",";

        SpannableStringBuilder spannableStringBuilder = nameAndOther(model, listBillConfigModel, action);
        // Offset where the appended bottom text starts, used as the start of the colour spans.
        int priceAndNumLen = spannableStringBuilder.length();
        int price_spile_len = 0;
        int total_spile_len = 0;
        int total_string_len = 0;
        //是否给单价和金额着色
        boolean showColor = false;



        // Defaults to the taxed price and total. A nonzero price type from BillCommon switches
        // both to the pre-tax values.
        String price = model.getTaxprice();
        String total = model.getTax_total();
        if (BillCommon.getBillPriceType(vchtype) != 0) {//if 单价金额需要税前
            price=model.getPrice();
            total=model.getTotal();
        }

        String bottomStr = "";
        //只显示金额 颜色不同
        if (",36,93,77,37,2,3,".contains(tmpVchType)) {
            base_selector_img_arrow.setVisibility(GONE);

            //只显示金额，颜色不同
            String vch_total_string = BillCommon.getMoneyValue(mContext, model.getTotal(), vchtype);
            price_spile_len = vch_total_string.length() - 1;
            //摘要
            String spilecomment = model.getComment();
            if (!TextUtils.isEmpty(spilecomment)) {
                vch_total_string = vch_total_string + "\n" + spilecomment;
            }
            bottomStr = vch_total_string;
            showColor = true;

        } else if (vchtype.equals("171")) {
            if (action == 1) {
                String fetchqty = "\n" + model.getFetchqty() + model.getUnitname();
                bottomStr = fetchqty;
            } else if (action == 2) {
                String shouldworkingqty = "\n" + model.getShouldworkingqty();
                bottomStr = shouldworkingqty;
            } else {
                String qtyString = "\n" + model.getQty() + (action == 2 ? "" : model.getUnitname());
                bottomStr = qtyString;
            }
        } else if (",172,173,174,".contains(tmpVchType)) {
            //价格、数量隐藏
            if (vchtype.equals("172") && action == 0) {
                String qtyString = "\n" + model.getQty();
                bottomStr = qtyString;
            } else {
                String price_string = BillCommon.getMoneyValue(mContext, model.getPrice(), vchtype);
                String total_string = BillCommon.getMoneyValue(mContext, model.getTotal(), vchtype);
                String qtyString = model.getQty() + model.getUnitname();
                price_spile_len = price_string.length();
                // Worked example with a left text of length 10, price "2.00", qty "3kg" and total
                // "6.00". The bottom "\n2.00 X 3kg  6.00" puts "\n" at 10, price at 11–14 and
                // total at 23–26. The price span [10,15) covers "\n2.00". total_spile_len is
                // 10+4+3+5=22, so [22,27) covers " 6.00".
                total_spile_len = priceAndNumLen + price_spile_len + qtyString.length() + 5;
                total_string_len = total_string.length();

                String moneyString = "\n" + price_string + " X " + qtyString + "  " + total_string;
                bottomStr = moneyString;
                showColor = true;
            }
        }
        // 显示与派工相关的信息
        else if(vchtype.equals("190")){

            // Lists dispatch number, work group, the device name only when non-empty,
            // transferred-out quantity and work-ticket count, each on its own line.
            String dispatcherworkno = "派工号:" + model.getDispatcherworkno();
            dispatcherworkno = dispatcherworkno + "\n" + "工作组名:" + model.getWgfullname();
            if (!StringUtils.isNullOrEmpty(model.getDevicefullname())) {
                dispatcherworkno = dispatcherworkno + "\n" + "设备全名:" + model.getDevicefullname();
            }
            dispatcherworkno = dispatcherworkno + "\n" + "累计已转出:" + model.getTurnoutqty();
            dispatcherworkno = dispatcherworkno + "\n" + "工票统计数:" + model.getWorkticketqty();
            bottomStr = dispatcherworkno;
        }
        //同时显示实盘数，账面数和差异数（实盘数减账面数），不显示金额
        else if(vchtype.equals("0511")){
            String qtyString = "\n实盘数:" + model.getQty() + model.getUnitname();
            qtyString = qtyString + "\n账面数:" + model.getPaperqty() + model.getUnitname();
            BigDecimal qty_num = DecimalUtils.stringToBigDecimal(model.getQty());
            BigDecimal paperqty_num = DecimalUtils.stringToBigDecimal(model.getPaperqty());
            // Difference is counted minus book quantity. For example, 10 counted and 12 on the
            // books give -2 before formatting.
            BigDecimal zero_num  = qty_num.subtract(paperqty_num);

            String profitLoss = DecimalUtils.qtyRemoveEndZero(zero_num);
            qtyString = qtyString + "\n差异数:" + profitLoss + model.getUnitname();
            bottomStr = qtyString;
        }
        //其他单据
        else {
            //非价格单据只显示数量
            if (BillCommon.getBillPriceType(vchtype) == 2) {
                String qtyString = "\n" + model.getQty() + model.getUnitname();
                bottomStr = qtyString;
            } else if (vchtype.equals("57")) {
                String total_string = BillCommon.getMoneyValue(mContext, total, vchtype, action);
                price_spile_len = 0;
                total_spile_len = priceAndNumLen;
                total_string_len = total_string.length();

                String moneyString = "\n" + total_string;
                bottomStr = moneyString;
                showColor = true;
            } else {
                // 特价单据使用折后单价和金额
                if (",250000,161,300000,".contains(tmpVchType)) {
                    // These special-price types replace the price and total with the discounted
                    // values.
                    price = model.getDiscountprice();
                    total = model.getDiscounttotal();
                }

                String price_string = BillCommon.getMoneyValue(mContext, price, vchtype, action);
                String total_string = BillCommon.getMoneyValue(mContext, total, vchtype, action);
                String qtyString = model.getQty() + model.getUnitname();

                price_spile_len = price_string.length();
                total_spile_len = priceAndNumLen + price_spile_len + qtyString.length() + 5;
                total_string_len = total_string.length();

                String moneyString = "\n" + price_string + " X " + qtyString + "  " + total_string;

                // The discount suffix is added only when the discount is neither empty nor "1". It
                // comes after the total, outside both colour spans.
                if (",11,45,151,salebarter,260000,250000,161,300000,".contains(tmpVchType)) {
                    // 添加是否享受折扣
                    String discount = model.getDiscount();
                    if (!"".equals(discount) && !"1".equals(discount)) {
                        moneyString = moneyString + "  折" + BillCommon.getDiscountValue(mContext, discount, vchtype, action);
                    }
                }
                bottomStr = moneyString;
                showColor = true;
            }

        }

        spannableStringBuilder.append(bottomStr);
        // Span ends are derived from string lengths. If they exceed the builder length, setSpan
        // throws, so any change to the bottom strings must keep the offsets in step.
        if (showColor) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_4F60CB)),
                    priceAndNumLen, priceAndNumLen + price_spile_len + 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_4F60CB)),
                    total_spile_len, total_spile_len + total_string_len + 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // Adds a 1.1 line-spacing multiplier to the multi-line content.
        tv_content.setLineSpacing(0, (float) 1.1);
        tv_content.setText(spannableStringBuilder);
    }


    /**
     * Constructors chain to the three-argument form so initView runs once.
     */
    public BillViewDetailView(Context context) {
        this(context, null);
    }

    public BillViewDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillViewDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;

        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(mContext).inflate(R.layout.billview_detail, this, true);
        tv_num = (TextView) findViewById(R.id.tv_num);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_content = (TextView) findViewById(R.id.tv_content);
        base_selector_img_arrow = (ImageView) findViewById(R.id.base_selector_img_arrow);
    }
}
