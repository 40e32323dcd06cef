/*
 * Drives the header screen of a sale-type bill, adding amount rows (bill total, discount, actual
 * amount, receipt amount), a receipt account with an optional QR code row, and an arrival date to
 * the base bill header. initView binds the views and wires listeners, and onResume then builds the
 * numeric keyboard over whichever amount fields are visible. The class is itself the TextWatcher
 * for the discount and actual-amount fields and recomputes one from the other against the bill
 * total. It uses isChange as a re-entry guard and beforeText to restore rejected input. Picker
 * results fill the receipt account or arrival date in onActivityResult, and a long-click delete
 * clears the account again.
 */
package com.nordenia.business.bills.billactivity.sale;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.nordenia.business.bills.AttachmentChooseActivity;
import com.nordenia.business.bills.BillTitleActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.utils.StringUtils;
import com.nordenia.wlbmiddleware.common.ToastUtil;
import com.telvolia.core.view.CustomKeyboard;
import com.telvolia.core.watcher.DecimalTextWhatcher;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One instance of this class serves as the shared TextWatcher for both edtDiscountTotal and
 * edtRealTotal, so its two private fields below hold state for whichever of the two fields last
 * changed.
 */
public class SaleTypeTitle extends BillTitleActivity implements TextWatcher {

    protected LinearLayout llytTotalTotal;//单据总计桌面版
    protected LinearLayout llytWtypeTotal;//抹零金额
    protected LinearLayout llytRealTotal;//实际金额
    protected LinearLayout llytReceiptAccount;//收款账户
    protected LinearLayout llytReceiptTotal;//收款金额
    protected LinearLayout llytReceiptCode;//二维码
    protected LinearLayout llytDate;
    protected EditText edtTotalTotal;//单据总计桌面版
    protected EditText edtDiscountTotal;//折扣金额
    protected EditText edtRealTotal;//实际金额
    protected EditText edtReceiptTotal;//收款金额
    protected TextWatcher textWatcher;
    protected TextView tvReceiptAccount;//收款账户
    protected TextView tvReceiptAccountTitle;//收款账户标题
    protected TextView tvArriveDate;
    protected TextView tvReceiptCodeTitle;//二维码标题
    protected TextView tvReceiptTotalTitle;//收款金额标题

    protected View bill_title_divider_totaltotal;
    protected View bill_title_divider_wtypetotal;
    protected View divRealTotal;
    protected View divArriveDate;
    protected View bill_title_divrreceiveaccount;
    protected View bill_title_divreceiveTotal;
    protected View divReciptCode;

    protected ImageView ivReceiptCode;

    //只输入数字的自定义输入法
    protected CustomKeyboard customKeyboard;

    /**
     * Last text accepted before the current edit; afterTextChanged writes it back when new input
     * fails the number pattern or the size limit.
     */
    private String beforeText = "";
    /**
     * True while afterTextChanged is writing into fields itself; setText re-fires the watcher, and
     * this flag stops that from recursing or overwriting beforeText.
     */
    private boolean isChange = false;


    protected TextView tvTotalTotalMask;
    protected TextView tvDiscountTotalMask;
    protected TextView tvRealTotalMask;
    protected TextView tvReceiptTotalMask;


    @Override
    protected void initView() {
        super.initView();
        edtTotalTotal          = (EditText)findViewById(R.id.bill_title_totaltotal);
        edtDiscountTotal       = (EditText)findViewById(R.id.bill_title_discounttotal);
        edtRealTotal           = (EditText)findViewById(R.id.bill_title_realtotal);
        edtReceiptTotal        = (EditText)findViewById(R.id.bill_title_receipttotal);

        // Both fields share this watcher; the receipt amount gets its own DecimalTextWhatcher, so
        // editing it never changes the discount or actual amount.
        edtDiscountTotal.addTextChangedListener(this);
        edtRealTotal.addTextChangedListener(this);

        textWatcher = new DecimalTextWhatcher(edtReceiptTotal,true,2,false,true);//收款金额
        edtReceiptTotal.addTextChangedListener(textWatcher);

        llytTotalTotal        = (LinearLayout) findViewById(R.id.bill_title_llyttotaototal);
        llytWtypeTotal        = (LinearLayout) findViewById(R.id.bill_title_llytwtypetotal);
        llytRealTotal         = (LinearLayout) findViewById(R.id.bill_title_llytrealtotal);
        llytReceiptAccount    = (LinearLayout) findViewById(R.id.bill_title_llytreceiptaccount);
        llytReceiptTotal      = (LinearLayout) findViewById(R.id.bill_title_llytreceipttotal);
        llytReceiptCode      = (LinearLayout) findViewById(R.id.bill_title_llytreceiptcode);
        llytDate             = (LinearLayout)findViewById(R.id.bill_title_llytbillarrivedate);
        tvArriveDate         = (TextView)findViewById(R.id.bill_title_billarrivedate);
        tvReceiptAccount      = (TextView) findViewById(R.id.bill_title_receipt);
        tvReceiptAccountTitle = (TextView) findViewById(R.id.bill_title_receiptaccounttitle);
        tvReceiptCodeTitle    = (TextView) findViewById(R.id.bill_title_receiptcodetitle);
        tvReceiptTotalTitle   = (TextView) findViewById(R.id.bill_title_receipttotaltitle);
        ivReceiptCode =  (ImageView)findViewById(R.id.bill_title_receiptcode);


        bill_title_divider_totaltotal = findViewById(R.id.bill_title_divider_totaltotal);
        bill_title_divider_wtypetotal = findViewById(R.id.bill_title_divider_wtypetotal);
        divRealTotal                  = findViewById(R.id.bill_title_divrealtotal);
        divArriveDate                = findViewById(R.id.bill_title_divarrivedate);
        bill_title_divrreceiveaccount = findViewById(R.id.bill_title_divrreceiveaccount);
        bill_title_divreceiveTotal = findViewById(R.id.bill_title_divreceiveTotal);

        divReciptCode = findViewById(R.id.bill_title_divreceiptcode);


        tvTotalTotalMask = (TextView)findViewById(R.id.bill_title_tvTotalTotalMask);
        tvDiscountTotalMask = (TextView)findViewById(R.id.bill_title_tvDiscountTotalMask);
        tvRealTotalMask = (TextView)findViewById(R.id.bill_title_tvRealTotalMask);
        tvReceiptTotalMask = (TextView)findViewById(R.id.bill_title_tvReceiptTotalMask);

        //进行点击与长按事件的监听
        llytReceiptAccount.setOnClickListener(this);

        llytReceiptAccount.setOnLongClickListener(this);
        llytReceiptCode.setOnClickListener(this);

        llytDate.setOnClickListener(this);

    }

    /**
     * Visibility is read at call time, so this must run after the rows' visibility is set; hidden
     * discount or actual-amount rows are left off the keyboard, while the receipt amount is always
     * added as an extra field.
     */
    protected void initCustomKeyboard() {

        customKeyboard = new CustomKeyboard(this);

        //抹零金额
        if (llytWtypeTotal.getVisibility() == View.VISIBLE) {
            customKeyboard.addEditText(edtDiscountTotal);
        }

        //实际金额
        if (llytRealTotal.getVisibility() == View.VISIBLE) {
            customKeyboard.addEditText(edtRealTotal);
        }

        //收款金额
        customKeyboard.addExtraEditText(edtReceiptTotal);

        customKeyboard.prepare();


    }

    //输入法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with the custom keyboard open only hides it; every path returns false and the key
        // is not passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (customKeyboard.isShowing()) {
                customKeyboard.hide(true);
                return false;
            }
        }
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Builds a new CustomKeyboard on every resume, so it picks up any visibility changes made
        // while the activity was paused.
        initCustomKeyboard();
    }
    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * 无查看价格权限时禁用金额相关控件
     */
    @Override
    protected void dealWithNoPriceLimit(){
        // Only disables and masks the controls; nothing in this class enables them again.
        if(!viewPrice){
            llytReceiptAccount.setEnabled(false);
            llytReceiptCode.setEnabled(false);
            edtTotalTotal.setEnabled(false);
            edtDiscountTotal.setEnabled(false);
            edtRealTotal.setEnabled(false);
            edtReceiptTotal.setEnabled(false);
            tvTotalTotalMask.setVisibility(View.VISIBLE);
            tvDiscountTotalMask.setVisibility(View.VISIBLE);
            tvRealTotalMask.setVisibility(View.VISIBLE);
            tvReceiptTotalMask.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled here; the superclass is called afterward in every
        // case so it can handle its own request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == ConstResult.TO_SELECT_ATYPE) {
                BaseAtypeInfo ai = (BaseAtypeInfo) data.getSerializableExtra("result");
                // The display name goes in the text and the type id in the tag; the tag is what
                // the QR click and shouldSaveReceiptData read later.
                tvReceiptAccount.setText(ai.getFullname());
                tvReceiptAccount.setTag(ai.getTypeid());
                // The QR row and its divider follow whether the chosen account has a QR code, so
                // switching accounts can hide a row shown for the previous one.
                if(AttachmentChooseActivity.hasQrCode(ai.getTypeid())){
                    llytReceiptCode.setVisibility(View.VISIBLE);
                    divReciptCode.setVisibility(View.VISIBLE);
                }else{
                    llytReceiptCode.setVisibility(View.GONE);
                    divReciptCode.setVisibility(View.GONE);
                }
            }//到货选择
            else if (requestCode == ConstResult.TO_SELECT_DATE) {
                tvArriveDate.setText(data.getStringExtra("chooseddate"));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.bill_title_llytreceiptcode) { //二维码
            // The account tag is cast to String, so it must be a String: the account result path
            // and the delete path are the places in this class that set it.
            AttachmentChooseActivity.showQrCode(this,(String) tvReceiptAccount.getTag());
        }
        else if(view.getId() == R.id.bill_title_llytbillarrivedate){ //到货日期
            Calendar calendar=Calendar.getInstance();
            // Presets the picker to the date already shown; if the text does not parse as
            // yyyy-MM-dd, the error is printed and the picker opens at the current time.
            if (!StringUtils.isNullOrEmpty(tvArriveDate.getText().toString())){
                SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date01 = simpleDate.parse(tvArriveDate.getText().toString());
                    calendar.setTime(date01);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            //弹出时间选择器
            TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Uses the same yyyy-MM-dd pattern as the parse above, so a chosen date
                    // reopens the picker at that same day.
                    SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
                    String dateString = formatter.format(date);
                    tvArriveDate.setText(dateString);

                }
            }).setDate(calendar)
                    .setDividerColor(getResources().getColor(com.nordenia.wlbgmpad.R.color.viewcolor_divider))
                    .setSubmitColor(getResources().getColor(com.nordenia.wlbgmpad.R.color.textcolor_main_black))
                    .setCancelColor(getResources().getColor(com.nordenia.wlbgmpad.R.color.textcolor_main_black))
                    .build();

            pvTime.show();
        }
    }

    @Override
    protected boolean receiveLongClick(int viewId) {
        if (viewId == llytReceiptAccount.getId()) {
            // A long click on the account row is accepted only when an account name is shown, so
            // delete is offered only when there is something to clear.
            return !tvReceiptAccount.getText().toString().equals("");
        } else {
            return super.receiveLongClick(viewId);
        }
    }

    @Override
    protected void onItemLongClickDelete(int viewId) {
        super.onItemLongClickDelete(viewId);
        if (viewId == llytReceiptAccount.getId()) {
            tvReceiptAccount.setText("");
            // Clearing the tag to an empty string makes shouldSaveReceiptData return false until a
            // new account is chosen.
            tvReceiptAccount.setTag("");
            llytReceiptCode.setVisibility(View.GONE);
            divReciptCode.setVisibility(View.GONE);
        }
    }

    /**
     * 输入前
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Skips capture during programmatic updates so beforeText keeps the last value the user
        // actually had.
        if (isChange) {
            return;
        }
        beforeText = s.toString();
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 输入后
     */
    @Override
    public void afterTextChanged(Editable editable) {
        EditText edt = null;
        // The shared watcher tells the two fields apart by comparing the Editable instance it
        // received.
        if (editable == edtDiscountTotal.getEditableText()) {
            edt = edtDiscountTotal;
        } else if (editable == edtRealTotal.getEditableText()) {
            edt = edtRealTotal;
        }
        // The guard runs after edt is found; calls fired by this method's own setText end here.
        if (isChange) {
            return;
        }
        isChange = true;
        String str = edt.getText().toString();
        // An empty string or a lone minus sign is kept as input in progress, and the recomputation
        // below still runs.
        if (str.equals("") || str.equals("-")) {
            edt.setText(str);
            edt.setSelection(str.length());
        } else {
            // Accepts an optional minus sign, digits, an optional point and at most two decimals,
            // or a single whitespace character; for example "-12.5" passes and "12.345" is
            // replaced by beforeText.
            String 	numberFormat = "\\-?[0-9]+[\\.]?[0-9]{0,%d}|\\s";
            String ps = String.format(numberFormat, 2);
            Pattern p = Pattern.compile(ps);
            Matcher m = p.matcher(str);

            if (m.matches()) {
                // A value above 100000000 in absolute value shows a toast and reverts; "100000000"
                // is kept and "100000001" is rejected.
                if ((Math.abs(ComFunc.StringToDouble(str)) > 100000000)) {
                    ToastUtil.showMessage(edt.getContext(), com.telvolia.core.R.string.totallimit_hint);
                    str = beforeText;
                    edt.setText(str);
                    edt.setSelection(edt.getText().toString().length());
                }
            } else {
                edt.setText(beforeText);
                edt.setSelection((edt.getText().toString().length()));
            }
        }

        // All three amounts are read again after any revert, so the derived value is built from
        // what the fields now show.
        double totaltotal = ComFunc.StringToDouble(edtTotalTotal.getText().toString());
        double wtypetotal = ComFunc.StringToDouble(edtDiscountTotal.getText().toString());
        double realtotal = ComFunc.StringToDouble(edtRealTotal.getText().toString());

        // Editing the discount sets actual = total - discount, e.g. 100 - 3.5 = 96.5; editing the
        // actual amount sets discount = total - actual, e.g. 100 - 90 = 10. The result is passed
        // through ComFunc.RemoveZero and PriceZeroToEmpty before display.
        if (edt == edtDiscountTotal) {
            realtotal = totaltotal - wtypetotal;
            // This setText fires the watcher again, but isChange is still true, so that call
            // returns without recomputing.
            edtRealTotal.setText(ComFunc.PriceZeroToEmpty(ComFunc.RemoveZero(realtotal)));
        } else if (edt == edtRealTotal) {
            wtypetotal = totaltotal - realtotal;
            edtDiscountTotal.setText(ComFunc.PriceZeroToEmpty(ComFunc.RemoveZero(wtypetotal)));
        }


        // Reset last so the user's next keystroke is validated and recomputed again.
        isChange = false;
    }


    /**
     * True only when the receipt amount parses to a nonzero number and the account tag is a
     * non-empty string, i.e. an account has been chosen and not deleted.
     */
    protected boolean shouldSaveReceiptData() {
        return ComFunc.StringToDouble(edtReceiptTotal.getText().toString()) != 0
                && !StringUtils.isNullOrEmpty((String) tvReceiptAccount.getTag());
    }


}
