/*
 * Builds the header screen of a purchase bill. It binds the total, discount, real-total and
 * payment-amount fields, the payment account, the requesting department and the arrival date, and
 * passes clicks and long clicks on those rows to the handlers inherited from BillTitleActivity.
 * Picker results return through onActivityResult, which puts the chosen name in a TextView and its
 * id in that view's tag; a long-click delete clears both. Discount and real total are linked
 * through this class's TextWatcher, guarded by the isChange flag. The custom keyboard is rebuilt
 * on each resume, and amount fields are disabled and masked when prices may not be viewed.
 */
package com.nordenia.business.bills.billactivity.buy;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.nordenia.business.bills.AttachmentChooseActivity;
import com.nordenia.business.bills.BillTitleActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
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

public class PurchaseTypeTitle extends BillTitleActivity implements TextWatcher {
    //部门，总体
    protected LinearLayout llytTotalTotal;
    protected TextView tvReqDtype;
    protected LinearLayout llytReqDtype;
    protected LinearLayout llytWtypeTotal;
    protected LinearLayout llytRealTotal;
    protected TextView tvArriveDate;
    protected LinearLayout llytDate;
    protected TextView tvReceiptAccount;
    protected LinearLayout llytReceiptAccount;
    protected EditText edtTotalTotal;
    protected EditText edtDiscountTotal;
    protected EditText edtRealTotal;
    protected EditText edtReceiptTotal;
    protected View divReqDtype;
    protected View bill_title_divider_totaltotal;
    protected View bill_title_divider_wtypetotal;
    protected TextView tvReceiptAccountTitle;//付款名称
    protected TextView tvReceiptTotalTitle;//付款金额
    protected LinearLayout llytReceiptTotal;//付款金额
    protected View divRealTotal;
    protected View divArriveDate;
    protected View bill_title_divrreceiveaccount;
    protected View bill_title_divreceiveTotal;
    protected TextView tvTotalTotalMask;
    protected TextView tvDiscountTotalMask;
    protected TextView tvRealTotalMask;
    protected TextView tvReceiptTotalMask;

    @Override
    protected void initView() {
        super.initView();
        //部门，总体
        edtTotalTotal = findViewById(R.id.bill_title_totaltotal);
        edtDiscountTotal = findViewById(R.id.bill_title_discounttotal);
        edtRealTotal = findViewById(R.id.bill_title_realtotal);
        edtReceiptTotal = findViewById(R.id.bill_title_receipttotal);
        // Both fields share this activity as their watcher, so afterTextChanged has to tell them
        // apart by their Editable. The payment amount gets its own DecimalTextWhatcher, set up
        // with 2.
        edtDiscountTotal.addTextChangedListener(this);
        edtRealTotal.addTextChangedListener(this);
        edtReceiptTotal.addTextChangedListener(new DecimalTextWhatcher(edtReceiptTotal, 2));

        llytReqDtype = findViewById(R.id.bill_title_llytreqdepartment);
        llytTotalTotal = findViewById(R.id.bill_title_llyttotaototal);
        llytWtypeTotal = findViewById(R.id.bill_title_llytwtypetotal);
        llytRealTotal = findViewById(R.id.bill_title_llytrealtotal);
        llytReceiptAccount = findViewById(R.id.bill_title_llytreceiptaccount);
        llytReceiptTotal = findViewById(R.id.bill_title_llytreceipttotal);
        llytDate = findViewById(R.id.bill_title_llytbillarrivedate);


        tvArriveDate = findViewById(R.id.bill_title_billarrivedate);
        tvReceiptAccount = findViewById(R.id.bill_title_receipt);
        tvReceiptAccountTitle = findViewById(R.id.bill_title_receiptaccounttitle);
        // The shared layout's receipt labels are given the payment strings, so the same views
        // serve as payment account name and payment amount.
        tvReceiptAccountTitle.setText(com.telvolia.core.R.string.payfullname);
        tvReceiptTotalTitle = findViewById(R.id.bill_title_receipttotaltitle);
        tvReceiptTotalTitle.setText(com.telvolia.core.R.string.payaccounttotal);

        tvReqDtype = findViewById(R.id.bill_title_reqdepartment);
        divReqDtype = findViewById(R.id.bill_title_reqdivdepartment);

        bill_title_divider_totaltotal = findViewById(R.id.bill_title_divider_totaltotal);
        bill_title_divider_wtypetotal = findViewById(R.id.bill_title_divider_wtypetotal);

        divRealTotal = findViewById(R.id.bill_title_divrealtotal);
        divArriveDate = findViewById(R.id.bill_title_divarrivedate);
        bill_title_divrreceiveaccount = findViewById(R.id.bill_title_divrreceiveaccount);
        bill_title_divreceiveTotal = findViewById(R.id.bill_title_divreceiveTotal);
        tvTotalTotalMask = findViewById(R.id.bill_title_tvTotalTotalMask);
        tvDiscountTotalMask = findViewById(R.id.bill_title_tvDiscountTotalMask);
        tvRealTotalMask = findViewById(R.id.bill_title_tvRealTotalMask);
        tvReceiptTotalMask = findViewById(R.id.bill_title_tvReceiptTotalMask);
        // These rows take long clicks, which receiveLongClick below accepts only while the row
        // shows a name.
        llytReceiptAccount.setOnClickListener(this);
        llytReceiptAccount.setOnLongClickListener(this);

        llytDate.setOnClickListener(this);
        llytReqDtype.setOnClickListener(this);
        llytReqDtype.setOnLongClickListener(this);

    }

    /**
     * Stays null until the first onResume, and onKeyDown dereferences it without a check.
     */
    private CustomKeyboard customKeyboard;

    /**
     * Only the discount and real-total fields whose rows are visible at this moment are
     * registered, so row visibility must be settled before onResume. The payment amount is always
     * added as an extra field. Each call replaces the previous keyboard instance.
     */
    private void initCustomKeyboard() {
        customKeyboard = new CustomKeyboard(this);
        if (llytWtypeTotal.getVisibility() == View.VISIBLE) {
            customKeyboard.addEditText(edtDiscountTotal);
        }
        if (llytRealTotal.getVisibility() == View.VISIBLE) {
            customKeyboard.addEditText(edtRealTotal);
        }
        customKeyboard.addExtraEditText(edtReceiptTotal);
        customKeyboard.prepare();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super means the back key only closes the keyboard, and
        // the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && customKeyboard.isShowing()) {
            customKeyboard.hide(true);
            return false;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding here lets the keyboard pick up any change in row visibility since the last
        // resume.
        initCustomKeyboard();
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void dealWithNoPriceLimit() {
        // viewPrice comes from the base class. When it is false, the mask views are shown over the
        // amounts, and the account row and amount fields are disabled so they cannot be edited.
        if (!viewPrice) {
            llytReceiptAccount.setEnabled(false);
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
        // Only RESULT_OK results are read here. super is called for every result, so the base
        // class still receives its own request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ConstResult.TO_SELECT_ATYPE) {
                // The display name goes in the text and the type id in the tag. The tag is what
                // the QR-code click and shouldSaveReceiptData read.
                BaseAtypeInfo baseAtypeInfo = (BaseAtypeInfo) data.getSerializableExtra("result");
                tvReceiptAccount.setText(baseAtypeInfo.getFullname());
                tvReceiptAccount.setTag(baseAtypeInfo.getTypeid());
            } else if (requestCode == ConstResult.TO_SELECT_DATE) {
                // The picker's date string is stored exactly as returned under "chooseddate".
                tvArriveDate.setText(data.getStringExtra("chooseddate"));
            } else if (requestCode == ConstResult.TO_SELECT_REQDTYPE) {
                BaseInfoModel rtypeInfo = (BaseInfoModel) data.getSerializableExtra("result");
                tvReqDtype.setText(rtypeInfo.getFullname());
                tvReqDtype.setTag(rtypeInfo.getTypeid());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The account id held in the tag is passed on, and it is empty after a long-click delete.
        if (v.getId() == R.id.bill_title_llytreceiptcode) {
            AttachmentChooseActivity.showQrCode(this, (String) tvReceiptAccount.getTag());
        } else if (v.getId() == R.id.bill_title_llytbillarrivedate) {
            Calendar calendar = Calendar.getInstance();
            // An existing date preselects the picker. Text that fails to parse is only logged, and
            // the picker then opens at the current time.
            if (!StringUtils.isNullOrEmpty(tvArriveDate.getText().toString())) {
                try {
                    calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(tvArriveDate.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // Uses the same yyyy-MM-dd pattern as the parse above, so reopening the picker
                    // restores the chosen day.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String formatDate = sdf.format(date);
                    tvArriveDate.setText(formatDate);
                }
            }).setDate(calendar).setDividerColor(getResources().getColor(com.nordenia.wlbgmpad.R.color.viewcolor_divider)).setSubmitColor(getResources().getColor(com.nordenia.wlbgmpad.R.color.textcolor_main_black))
                    .setCancelColor(getResources().getColor(com.nordenia.wlbgmpad.R.color.textcolor_main_black)).build();
            pvTime.show();
        } else if (v.getId() == R.id.bill_title_llytreqdepartment) {
            BaseInfoCommon.baseDtypeInfo(this, "请购部门选择");
        }
    }

    @Override
    protected boolean receiveLongClick(int viewId) {
        // A row with no name has nothing to delete, so its long click is refused. Any other view
        // is left to the base class.
        if (viewId == llytReceiptAccount.getId()) {
            return !tvReceiptAccount.getText().toString().equals("");
        } else if (viewId == llytReqDtype.getId()) {
            return !tvReqDtype.getText().toString().equals("");
        } else {
            return super.receiveLongClick(viewId);
        }
    }

    @Override
    protected void onItemLongClickDelete(int viewId) {
        // Setting the tag to "" makes shouldSaveReceiptData return false, because it checks the
        // tag with isNullOrEmpty.
        super.onItemLongClickDelete(viewId);
        if (viewId == llytReceiptAccount.getId()) {
            tvReceiptAccount.setText("");
            tvReceiptAccount.setTag("");
        } else if (viewId == llytReqDtype.getId()) {
            tvReqDtype.setText("");
            tvReqDtype.setTag("");
        }
    }

    //限制金额
    private String beforeText = "";
    /**
     * isChange is true while this watcher is writing to the fields itself, so the nested callbacks
     * caused by those setText calls are ignored.
     */
    private boolean isChange = false;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Skipping during the watcher's own writes keeps beforeText at the user's last value
        // rather than an intermediate one.
        if (isChange)
            return;
        else
            beforeText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the two fields registered with this watcher reach here, so editText ends up as one
        // of them.
        EditText editText = null;
        if (s == edtDiscountTotal.getEditableText()) {
            editText = edtDiscountTotal;
        } else if (s == edtRealTotal.getEditableText()) {
            editText = edtRealTotal;
        }
        // Nested calls caused by the setText calls below return here, so the recomputation never
        // recurses.
        if (isChange) {
            return;
        }
        isChange = true;
        String res = editText.getText().toString();
        // "" and "-" skip validation so the user can start typing a negative number. The pattern
        // allows an optional minus, digits, an optional point and at most 2 decimals, or a single
        // whitespace. For example, "-3.5" passes, while "12.345" fails and is reverted to
        // beforeText.
        if (!res.equals("") && !res.equals("-")) {
            String regex = "\\-?[0-9]+[\\.]?[0-9]{0,%d}|\\s";
            String format = String.format(regex, 2);
            Pattern p = Pattern.compile(format);
            Matcher m = p.matcher(res);
            if (m.matches()) {
                // The magnitude limit works in both directions: "100000000" is accepted, while
                // "100000000.01" or "-100000001" shows the toast and restores the previous text
                // with the cursor at the end.
                if (Math.abs(ComFunc.StringToDouble(res)) > 100000000) {
                    ToastUtil.showMessage(editText.getContext(), com.telvolia.core.R.string.totallimit_hint);
                    res = beforeText;
                    editText.setText(res);
                    editText.setSelection(editText.getText().toString().length());
                }
            } else {
                editText.setText(beforeText);
                editText.setSelection(editText.getText().toString().length());
            }
        } else {
            // Writes the same empty or "-" text back and moves the cursor to its end.
            editText.setText(res);
            editText.setSelection(res.length());
        }
        // All three fields are re-read after validation. An edited discount sets real = total -
        // discount (total 500, discount 120 gives real 380), and an edited real total sets
        // discount = total - real. Each result goes through RemoveZero and PriceZeroToEmpty before
        // display.
        double totaltotaltxt = ComFunc.StringToDouble(edtTotalTotal.getText().toString());
        double wtypetotaltxt = ComFunc.StringToDouble(edtDiscountTotal.getText().toString());
        double realtotaltxt = ComFunc.StringToDouble(edtRealTotal.getText().toString());
        if (editText == edtDiscountTotal) {
            realtotaltxt = totaltotaltxt - wtypetotaltxt;
            edtRealTotal.setText(ComFunc.PriceZeroToEmpty(ComFunc.RemoveZero(realtotaltxt)));
        } else if (editText == edtRealTotal) {
            edtDiscountTotal.setText(ComFunc.PriceZeroToEmpty(ComFunc.RemoveZero(totaltotaltxt - realtotaltxt)));
        }
        // Cleared only after both fields are written, so the next keystroke by the user is
        // validated again.
        isChange = false;
    }

    /**
     * Payment data counts as present only when the amount parses to a nonzero value and an account
     * id is held in the tag. An amount of "0" or a cleared account both give false.
     */
    protected boolean shouldSaveReceiptData() {
        return ComFunc.StringToDouble(edtReceiptTotal.getText().toString()) != 0 && !StringUtils.isNullOrEmpty((String) tvReceiptAccount.getTag());
    }

}
