/*
 * Drives a one-row bill screen built on BillParent. The user picks a ctype and an atype, types an
 * amount and, when the "receiptbilladdwtype" setting is on, a discount; the screen then builds a
 * JSON bill title for submission. Picks arrive through the onCtypeResult, onAtypeResult,
 * onDtypeResult and onEtypeResult callbacks, and each of these writes to both the views and
 * ndxModel_ReceiptBill. setNextEnabled recomputes the Next button after every relevant change. Two
 * TextWatchers filter the amount and discount fields against a decimal pattern and a 1E08 ceiling,
 * and they share beforeText and isChange. On save, saveCheck gates the bill, beforeSaveBill copies
 * view text into the model and its single detail row, and packageBillTitle serialises the title.
 */
package com.nordenia.business.bills.billactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordenia.business.bills.AttachmentChooseActivity;
import com.nordenia.business.bills.billrecordcount.ReceiptInfoRecordActivity;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseETypeInfo;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BCTypeDefaultInfo;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_ReceiptBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_ReceiptBill;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.CustomKeyboard;
import com.telvolia.core.view.dialog.NormalDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收款单
 */

public class ReceiptBill extends BillParent {
    protected ImageView ivCfullname;
    /**
     * tvArtotal and tvArtotalStatus show the balance written by setCtypeTotal, and they are shown
     * or hidden together with llyttotal.
     */
    protected TextView tvCfullname, tvArtotal, tvArtotalStatus;// 根据指定客户新增收款单
    // 新增收款单布局
    protected LinearLayout llytCtypeWithArtotal;
    /**
     * Besides the name, textView_AType holds the current atypeid as its tag; showQRCode and the QR
     * row's click handler read that tag.
     */
    protected TextView textView_AType, textView_CType;// 账户
    protected ImageView img_ctype, img_atype;// 账户、客户
    protected LinearLayout ll_AType, ll_CType;// 账户
    protected RelativeLayout ll_ATotal;// 金额
    private View bill_title_divider_wtypetotal;
    /**
     * Hidden in initNdxView and in the delete callback; only setCtypeTotal makes it visible, and
     * only for a non-zero balance.
     */
    protected LinearLayout llyttotal;

    /*---------必填基础资料-----------------*/
    // 经手人和部门
    protected LinearLayout llytDepartment, llytEtype, llytWtypeTotal;
    private View div_ATypeQRCode;
    protected TextView tvDepartmemt, tvEtype;
    protected ImageView img_ATypeQRCode;// 右边的指示图标
    protected EditText textView_ATotal, edtDiscountTotal;
    protected LinearLayout ll_ATypeQRCode;
    protected TextView textView_ATypeQRCode;// 二维码
    protected View divDepartment, divEtype;
    // ------------------
    private String beforeText = "";
    /**
     * Number of fraction digits both watchers allow. It is spliced into the regex, so 2 yields
     * [0-9]{0,2}. A negative value skips the filtering entirely.
     */
    private int decimalCount = 2;
    /**
     * Re-entry guard. The watchers call setText from inside onTextChanged, which fires the same
     * watcher again. While this flag is true, that nested call only refreshes Next and returns.
     * Both watchers share the flag.
     */
    private boolean isChange = false;// 是否在发生变化--时间短，快速的将数字一键删除
    /**
     * Target of the amount watcher. It stays null until the end of initNdxView, so text changes
     * before then skip the filtering.
     */
    private EditText edt;// 操作的edittext
    /*------------------*/

    private CustomKeyboard customKeyboard = null;

    @Override
    protected void displayNdxDataFromModel(Object model) {
        // The parent runs first, then the model is cast into ndxModel_ReceiptBill; every later
        // line here reads that field.
        super.displayNdxDataFromModel(model);
        ndxModel_ReceiptBill = (NdxModel_ReceiptBill) model;
        isModifyBill = billNdxModel.getOperation().equals("edit") ? true : false;
        // isDraft is true when _type equals "草稿" or when convertNull turns it into an empty
        // string, so an unset type counts as a draft.
        isDraft = ndxModel_ReceiptBill.get_type().equals("草稿") || ComFunc.convertNull(ndxModel_ReceiptBill.get_type()).equals("") ? true : false;
        savePermission = RecheckMenuJur.getBillSaveJur("receiptbill");
    }

    @Override
    protected void displayDetailData(ArrayList<Object> list) {
        // Only the first detail row is read, so the list must be non-empty. Its artotal goes into
        // the model's atotal before all views are redrawn from the model.
        DetailModel_ReceiptBill detail = (DetailModel_ReceiptBill) list.get(0);
        ndxModel_ReceiptBill.afullname = detail.afullname;
        ndxModel_ReceiptBill.atypeid = detail.atypeid;
        ndxModel_ReceiptBill.atotal = detail.artotal;
        displayNdxDataByView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate. showViewByConfig runs right after and
        // dereferences llytDepartment, llytEtype and their dividers, so initNdxView must already
        // have assigned them by this point.
        setContentView(R.layout.activity_first_receiptbill);
        getActionBar().setTitle("收款单");
        super.onCreate(savedInstanceState);
        showViewByConfig();
        ActivityManager.getInstance().addActivity("ReceiptBill", this);
        mBluetoothScannerModel.setBilltype("receiptbill");
        // These are the same three flags that displayNdxDataFromModel derives, recomputed here
        // from the model the parent holds after its own onCreate.
        isModifyBill = billNdxModel.getOperation().equals("edit") ? true : false;
        isDraft = ndxModel_ReceiptBill.get_type().equals("草稿") || ComFunc.convertNull(ndxModel_ReceiptBill.get_type()).equals("") ? true : false;
        savePermission = RecheckMenuJur.getBillSaveJur("receiptbill");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The keyboard is built only once, on the first resume, when the views exist. The amount
        // and discount fields become its regular targets and the comment field is added as an
        // extra one.
        if (customKeyboard == null) {
            initCustomKeyboard();
        }
    }

    private void initCustomKeyboard() {
        customKeyboard = new CustomKeyboard(this);
        customKeyboard.addEditText(textView_ATotal);
        customKeyboard.addEditText(edtDiscountTotal);
        customKeyboard.addExtraEditText(edtComment);// 有备注编辑框
        customKeyboard.prepare();
    }

    //是否启用优惠金额
    private boolean preferentialRights() {
        // Each caller reads the setting fresh. initNdxView uses it for visibility, beforeSaveBill
        // to copy the discount, and packageBillTitle to choose between the field text and "0".
        return AppSetting.getAppSetting().getBool("receiptbilladdwtype");
    }

    @Override
    protected void setDefaultData() {
        super.setDefaultData();
        // The configured default ctype is used only when getSelfPageParams found no ctypeid among
        // the intent extras.
        if (StringUtils.isNullOrEmpty(ndxModel_ReceiptBill.ctypeid)) {
            ndxModel_ReceiptBill.cfullname = billConfigModel.cfullname;
            ndxModel_ReceiptBill.ctypeid = billConfigModel.ctypeid;
        }
        tvCfullname.setText(ndxModel_ReceiptBill.cfullname);
        if (!StringUtils.isNullOrEmpty(ndxModel_ReceiptBill.externalvchtype)) {
            // For these four externalvchtype values the ctype name, arrow and layout are disabled,
            // so the preset ctype cannot be changed by tapping them.
            if (ndxModel_ReceiptBill.externalvchtype.equals("visitselling")
                    || ndxModel_ReceiptBill.externalvchtype.equals("shopsale")
                    || ndxModel_ReceiptBill.externalvchtype.equals("tempvisit")
                    || ndxModel_ReceiptBill.externalvchtype.equals("visitplan")) {
                tvCfullname.setEnabled(false);
                ivCfullname.setEnabled(false);
                llytCtypeWithArtotal.setEnabled(false);
                tvCfullname.setEnabled(false);
                ivCfullname.setEnabled(false);
            }
        }

        // The default etype and dtype from AppSetting always overwrite whatever the model held,
        // and the views then take both the name and, as a tag, the id.
        ndxModel_ReceiptBill.efullname = AppSetting.getAppSetting().getDefaultAgent();
        ndxModel_ReceiptBill.etypeid = AppSetting.getAppSetting().getDefaultAgentId();
        ndxModel_ReceiptBill.dfullname = AppSetting.getAppSetting().getDefaultDepart();
        ndxModel_ReceiptBill.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();

        tvEtype.setText(ndxModel_ReceiptBill.getEfullname());
        tvEtype.setTag(ndxModel_ReceiptBill.getEtypeid());
        tvDepartmemt.setText(ndxModel_ReceiptBill.getDfullname());
        tvDepartmemt.setTag(ndxModel_ReceiptBill.getDtypeid());
        // Asynchronous lookup of the ctype's defaults. A null result leaves the balance row as it
        // is.
        getBCtypeInfo(ndxModel_ReceiptBill.getCtypeid(), ClientType.CTYPE, new OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo defaultInfo) {

                if (defaultInfo != null) {

                    Double debttotal = 0.0;
                    // An empty debttotal counts as zero and hides the row. Otherwise
                    // Double.valueOf parses it, so "120.5" shows a balance of 120.5 and "0" hides
                    // the row.
                    if (TextUtils.isEmpty(defaultInfo.getDebttotal())) {
                        debttotal = 0.0;
                    } else {
                        debttotal = Double.valueOf(defaultInfo.getDebttotal());
                    }

                    setCtypeTotal(debttotal);
                }
            }
        });
    }

    /**
     * 删除按钮回调
     */
    private OnNdxDeleteConfirmListener l = new OnNdxDeleteConfirmListener() {
        // Run after the user confirms a deletion started from onTCLongClick. That method passes
        // textView_CType, textView_AType, tvDepartmemt or tvEtype, which match the first, second,
        // third and fourth branches respectively.
        @Override
        public void onDelete(TextView tv) {
            // The passed view is cleared first; each branch then clears the matching model fields
            // and any linked views.
            tv.setText("");
            if (tv.getId() == ll_CType.getId() || tv.getId() == textView_CType.getId() || tv.getId() == img_ctype.getId()) {
                // 客户
                ndxModel_ReceiptBill.ctypeid = "";
                ndxModel_ReceiptBill.cfullname = "";
                textView_CType.setText("");
                tvCfullname.setText("");
                // Clearing the ctype hides the balance row and rechecks Next, because ctypeid is
                // one of the required fields.
                llyttotal.setVisibility(View.GONE);
                setNextEnabled();
            } else if (tv.getId() == llytCtypeWithArtotal.getId() || tv.getId() == tvCfullname.getId() || tv.getId() == ivCfullname.getId()
                    || tv.getId() == ll_AType.getId() || tv.getId() == textView_AType.getId() || tv.getId() == img_atype.getId()) {
                // 账户
                ndxModel_ReceiptBill.atypeid = "";
                ndxModel_ReceiptBill.afullname = "";
                textView_AType.setText("");
                textView_AType.setTag("");
                // Clearing the atype leaves its tag empty, so the QR row and its divider are
                // hidden here, just as showQRCode would hide them.
                ll_ATypeQRCode.setVisibility(View.GONE);
                div_ATypeQRCode.setVisibility(View.GONE);
                setNextEnabled();
            } else if (tv.getId() == tvDepartmemt.getId()) {//部门
                // dtype and etype are not part of the Next rule, so these branches clear the model
                // and the tag without calling setNextEnabled.
                ndxModel_ReceiptBill.dtypeid = "";
                ndxModel_ReceiptBill.dfullname = "";
                tvDepartmemt.setTag("");
            } else if (tv.getId() == tvEtype.getId()) {//经手人
                ndxModel_ReceiptBill.efullname = "";
                ndxModel_ReceiptBill.etypeid = "";
                tvEtype.setTag("");
            }
        }
    };

    @Override
    protected void initNdxView() {
        tvArtotalStatus = (TextView) findViewById(R.id.choosebill_tvstatus);
        tvArtotal = (TextView) findViewById(R.id.choosebill_tvtotal);
        tvCfullname = (TextView) findViewById(R.id.tv_cfullname);//客户
        llyttotal = (LinearLayout) findViewById(R.id.layout_artotal_llyttotal);
        // The balance row starts hidden until setCtypeTotal reports a non-zero amount.
        llyttotal.setVisibility(View.GONE);
        // 客户右侧指示箭头
        ivCfullname = (ImageView) findViewById(R.id.choosebill_ivright);
        llytCtypeWithArtotal = (LinearLayout) findViewById(R.id.layout_ctype_with_artotal);
        // Clicking opens the ctype picker. Long-clicks on these views go through
        // onLongClickListener to onTCLongClick, which offers a deletion.
        tvCfullname.setOnClickListener(new modifyCTypeOnClick());
        ivCfullname.setOnClickListener(new modifyCTypeOnClick());
        tvCfullname.setOnLongClickListener(this.onLongClickListener);
        llytCtypeWithArtotal.setOnLongClickListener(this.onLongClickListener);
        ivCfullname.setOnLongClickListener(this.onLongClickListener);
        ll_CType = (LinearLayout) findViewById(R.id.ll_CType);
        textView_CType = (TextView) findViewById(R.id.textView_CType);
        textView_CType.setOnClickListener(new modifyCTypeOnClick());
        img_ctype = (ImageView) findViewById(R.id.img_ctype);
        img_ctype.setOnClickListener(new modifyCTypeOnClick());
        ll_CType.setOnLongClickListener(this.onLongClickListener);
        textView_CType.setOnLongClickListener(this.onLongClickListener);
        img_ctype.setOnLongClickListener(this.onLongClickListener);


        // 账户
        ll_AType = (LinearLayout) findViewById(R.id.ll_AType);
        textView_AType = (TextView) findViewById(R.id.textView_AType);
        textView_AType.setOnClickListener(new modifyATypeOnClick());
        img_atype = (ImageView) findViewById(R.id.img_atype);
        img_atype.setOnClickListener(new modifyATypeOnClick());
        // 金额
        ll_ATotal = (RelativeLayout) findViewById(R.id.ll_ATotal);
        textView_ATotal = (EditText) findViewById(R.id.textView_ATotal);
        // Filters the amount field. Rejected input is rolled back to beforeText rather than
        // blocked.
        textView_ATotal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Next is recomputed on every change, including the nested change caused by
                // setText below, because this call comes before the guard.
                setNextEnabled();
                if (isChange == true) {
                    return;
                }
                //系数控制能输入的小数点
                if (edt == null || decimalCount < 0) {
                    return;
                }
                isChange = true;
                String temp = s.toString();
                // 只有负号或为空时直接放行
                if (temp.equals("-") || temp.equals("")) {
                    edt.setText(temp);
                    edt.setSelection(temp.length());
                    isChange = false;
                    return;
                }
                // With decimalCount 2 the pattern becomes "-?[0-9]+[\.]?[0-9]{0,2}|\s". "12.", "7"
                // and "-3.45" match; "12.345", ".5" and "1a" do not, and beforeText is restored
                // instead. A single whitespace character matches the second alternative.
                String pattern = String.format("-?[0-9]+[\\.]?[0-9]{0,%d}|\\s", decimalCount);
                Pattern p = Pattern.compile(pattern);
                Matcher m = p.matcher(temp);
                if (m.matches()) {
                    // The ceiling applies to the magnitude. "100000001" gives 1.00000001E8, which
                    // is above 1E08, so a toast appears and the old text returns; "100000000" is
                    // accepted.
                    Double totalDouble = Math.abs(ComFunc.StringToDouble(temp));
                    if (totalDouble > 1E08) {
                        ToastUtils.getInstance().show(edt.getContext(), "超过系统允许最大值");
                        temp = beforeText;
                    }
                    // The text is written back even when it matches, and the cursor moves to the
                    // end; the nested callback this causes is cut short by isChange.
                    edt.setText(temp);
                    edt.setSelection(temp.length());
                } else {
                    edt.setText(beforeText);
                    edt.setSelection(edt.getText().toString().length());
                }
                isChange = false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ll_AType.setOnLongClickListener(this.onLongClickListener);
        textView_AType.setOnLongClickListener(this.onLongClickListener);
        img_atype.setOnLongClickListener(this.onLongClickListener);

        // 优惠金额
        edtDiscountTotal = (EditText) findViewById(R.id.bill_title_discounttotal);
        // Filters the discount field with the same rules. It writes to edtDiscountTotal directly
        // rather than through edt, so it filters from the moment it is attached.
        edtDiscountTotal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //input before value
                beforeText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                setNextEnabled();
                if (isChange == true) {
                    return;
                }
                //系数控制能输入的小数点
                if (edtDiscountTotal == null || decimalCount < 0) {
                    return;
                }
                isChange = true;
                String temp = s.toString();
                // 只有负号或为空时直接放行
                if (temp.equals("-") || temp.equals("")) {
                    edtDiscountTotal.setText(temp);
                    edtDiscountTotal.setSelection(temp.length());
                    isChange = false;
                    return;
                }
                String pattern = String.format("-?[0-9]+[\\.]?[0-9]{0,%d}|\\s", decimalCount);
                Pattern p = Pattern.compile(pattern);
                Matcher m = p.matcher(temp);
                if (m.matches()) {
                    Double totalDouble = Math.abs(ComFunc.StringToDouble(temp));
                    if (totalDouble > 1E08) {
                        ToastUtils.getInstance().show(edtDiscountTotal.getContext(), "超过系统允许最大值");
                        temp = beforeText;
                    }
                    edtDiscountTotal.setText(temp);
                    edtDiscountTotal.setSelection(temp.length());
                } else {
                    edtDiscountTotal.setText(beforeText);
                    edtDiscountTotal.setSelection(edtDiscountTotal.getText().toString().length());
                }
                isChange = false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 优惠金额布局
        llytWtypeTotal = (LinearLayout) findViewById(R.id.bill_title_llytwtypetotal);
        bill_title_divider_wtypetotal = findViewById(R.id.bill_title_divider_wtypetotal);
        /*二维码*/
        ll_ATypeQRCode = (LinearLayout) findViewById(R.id.ll_ATypeQRCode);
        textView_ATypeQRCode = (TextView) findViewById(R.id.textView_ATypeQRCode);
        img_ATypeQRCode = (ImageView) findViewById(R.id.img_ATypeQRCode);
        div_ATypeQRCode = findViewById(R.id.div_ATypeQRCode);
        // Shows the QR code for the atypeid held in textView_AType's tag.
        ll_ATypeQRCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AttachmentChooseActivity.showQrCode(ReceiptBill.this, (String) textView_AType.getTag());
            }
        });

        /* ----部门和经手人---- */
        llytDepartment = (LinearLayout) findViewById(R.id.bill_title_llytdepartment);
        llytEtype = (LinearLayout) findViewById(R.id.bill_title_llytetype);
        tvDepartmemt = (TextView) findViewById(R.id.bill_title_department);
        tvEtype = (TextView) findViewById(R.id.bill_title_etype);
        divDepartment = findViewById(R.id.bill_title_divdepartment);
        divEtype = findViewById(R.id.bill_title_divetype);
        llytDepartment.setOnClickListener(new modifyDTypeOnClick());
        llytEtype.setOnClickListener(new modifyETypeOnClick());
        llytDepartment.setOnLongClickListener(this.onLongClickListener);
        llytEtype.setOnLongClickListener(onLongClickListener);
        /*-------------------*/
        initCommonTitleView();
        // From here on, the amount watcher filters input.
        edt = textView_ATotal;

        // The discount row, and its divider through the next statement, are visible only when the
        // discount setting is on.
        if (preferentialRights()) {
            llytWtypeTotal.setVisibility(View.VISIBLE);
        } else {
            llytWtypeTotal.setVisibility(View.GONE);
        }
        bill_title_divider_wtypetotal.setVisibility(llytWtypeTotal.getVisibility());
    }

    @Override
    protected void showViewByConfig() {
        // dtype and etype rows follow the bill config, and each divider copies its row's
        // visibility. The parent's version runs last.
        llytDepartment.setVisibility(billConfigModel.dtype ? View.VISIBLE : View.GONE);
        divDepartment.setVisibility(llytDepartment.getVisibility());
        llytEtype.setVisibility(billConfigModel.etype ? View.VISIBLE : View.GONE);
        divEtype.setVisibility(llytEtype.getVisibility());
        super.showViewByConfig();
    }

    @Override
    protected void onDtypeResult(BaseInfoModel baseInfoModel) {
        // The name goes into the view and the id into its tag, and both are stored in the model.
        // onEtypeResult below follows the same pattern for etype.
        tvDepartmemt.setText(baseInfoModel.getFullname());
        tvDepartmemt.setTag(baseInfoModel.getTypeid());
        ndxModel_ReceiptBill.dfullname = baseInfoModel.getFullname();
        ndxModel_ReceiptBill.dtypeid = baseInfoModel.getTypeid();
    }

    @Override
    protected void onEtypeResult(BaseETypeInfo etypeInfo) {
        tvEtype.setText(etypeInfo.getFullname());
        tvEtype.setTag(etypeInfo.getTypeid());
        ndxModel_ReceiptBill.efullname = etypeInfo.getFullname();
        ndxModel_ReceiptBill.etypeid = etypeInfo.getTypeid();
    }

    /**
     * 刷新合计
     */
    @Override
    protected void refreshSumValue() {
        super.refreshSumValue();
        setNextEnabled();
    }

    /**
     * 设置下一步按钮是否可用
     */
    @Override
    protected void setNextEnabled() {
        // Next needs a ctypeid, an atypeid and a non-blank amount. For example, an atypeid of ""
        // or an amount of "   " disables it. An amount of "0" enables it, and saveCheck rejects
        // that later.
        btnNext.setEnabled(!StringUtils.isNullOrEmpty(ndxModel_ReceiptBill.ctypeid)
                && !StringUtils.isNullOrEmpty(ndxModel_ReceiptBill.atypeid)
                && !textView_ATotal.getText().toString().trim().equals(""));
    }

    @Override
    protected void onTCLongClick(View v) {
        // Long-clicks on any ctype, atype, department or etype view ask for a deletion
        // confirmation, but only when that field currently holds an id.
        if (v.getId() == llytCtypeWithArtotal.getId() || v.getId() == tvCfullname.getId() || v.getId() == ivCfullname.getId()
                || v.getId() == ll_CType.getId() || v.getId() == textView_CType.getId() || v.getId() == img_ctype.getId()) {
            // 客户
            if (!ndxModel_ReceiptBill.getCtypeid().equals("")) {
                showComfirm(textView_CType, l);
            }
        } else if (v.getId() == ll_AType.getId() || v.getId() == textView_AType.getId() || v.getId() == img_atype.getId()) {
            // 账户
            if (!ndxModel_ReceiptBill.getAtypeid().equals("")) {
                showComfirm(textView_AType, l);
            }
        } else if (v.getId() == llytDepartment.getId()) {
            if (!ndxModel_ReceiptBill.getDtypeid().equals("")) {
                showComfirm(tvDepartmemt, l);
            }
        } else if (v.getId() == llytEtype.getId()) {
            if (!ndxModel_ReceiptBill.getEtypeid().equals("")) {
                showComfirm(tvEtype, l);
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void displayNdxDataByView() {
        // Redraws every view from the model. Setting the amount text runs the amount watcher,
        // which also refreshes Next.
        tvCfullname.setText(ndxModel_ReceiptBill.getCfullname());
        edtDiscountTotal.setText(ndxModel_ReceiptBill.getWtypetotal());
        // debttotal is parsed with Double.valueOf, so the model must hold a numeric string here.
        setCtypeTotal(Double.valueOf(ndxModel_ReceiptBill.getDebttotal()));
        textView_ATotal.setText(ndxModel_ReceiptBill.getAtotal());
        textView_AType.setText(ndxModel_ReceiptBill.getAfullname());
        tvDepartmemt.setText(ndxModel_ReceiptBill.getDfullname());
        tvEtype.setText(ndxModel_ReceiptBill.getEfullname());

        edtComment.setText(ndxModel_ReceiptBill.getSummary());
        //自定义项 start
        edtCustom01.setText(ndxModel_ReceiptBill.userdefined01);
        edtCustom02.setText(ndxModel_ReceiptBill.userdefined02);
        edtCustom03.setText(ndxModel_ReceiptBill.userdefined03);
        edtCustom04.setText(ndxModel_ReceiptBill.userdefined04);
        edtCustom05.setText(ndxModel_ReceiptBill.userdefined05);
        //自定义项 end
        setNextEnabled();

        // The tag is set before showQRCode runs at the end, so the QR row reflects the atype
        // currently in the model.
        textView_AType.setText(ndxModel_ReceiptBill.afullname);
        textView_AType.setTag(ndxModel_ReceiptBill.atypeid);
        if (!StringUtils.isNullOrEmpty(ndxModel_ReceiptBill.externalvchtype)) {
            if (ndxModel_ReceiptBill.externalvchtype.equals("visitselling")
                    || ndxModel_ReceiptBill.externalvchtype.equals("shopsale")
                    || ndxModel_ReceiptBill.externalvchtype.equals("tempvisit")
                    || ndxModel_ReceiptBill.externalvchtype.equals("visitplan")) {
                tvCfullname.setEnabled(false);
                ivCfullname.setEnabled(false);
                llytCtypeWithArtotal.setEnabled(false);
                tvCfullname.setEnabled(false);
                ivCfullname.setEnabled(false);
            }
        }
        showQRCode();
    }

    private void showQRCode() {
        // The QR row and its divider appear only when the atype tag is non-empty and
        // AttachmentChooseActivity.hasQrCode confirms a code for that id.
        if (textView_AType.getTag() == null || ((String) textView_AType.getTag()).equals("")) {
            ll_ATypeQRCode.setVisibility(View.GONE);
            div_ATypeQRCode.setVisibility(View.GONE);
            return;
        }
        boolean hasQrCode = AttachmentChooseActivity.hasQrCode((String) textView_AType.getTag());
        if (!hasQrCode) {
            ll_ATypeQRCode.setVisibility(View.GONE);
            div_ATypeQRCode.setVisibility(View.GONE);
            return;
        }
        ll_ATypeQRCode.setVisibility(View.VISIBLE);
        div_ATypeQRCode.setVisibility(View.VISIBLE);
    }

    /**
     * 回调账户选择结果
     *
     * @param atypeinfo
     */
    @Override
    protected void onAtypeResult(BaseInfoModel atypeinfo) {
        // The model is updated first and the view then copies it; the tag feeds showQRCode and the
        // QR click handler.
        ndxModel_ReceiptBill.atypeid = atypeinfo.getTypeid();
        ndxModel_ReceiptBill.afullname = atypeinfo.getFullname();
        textView_AType.setText(ndxModel_ReceiptBill.getAfullname());
        textView_AType.setTag(ndxModel_ReceiptBill.getAtypeid());
        setNextEnabled();
        showQRCode();
    }

    /**
     * 回调客户选择结果
     *
     * @param ctypeinfo
     */
    @Override
    protected void onCtypeResult(BaseBCInfoModel ctypeinfo) {
        // The balance shown is araptotal minus prearaptotal. For example, "500" and "200" give
        // 300, so the row appears with that amount.
        setCtypeTotal(ComFunc.doubleFromString(ctypeinfo.getAraptotal()) - ComFunc.doubleFromString(ctypeinfo.getPrearaptotal()));
        tvCfullname.setText(ctypeinfo.getFullname());
        ndxModel_ReceiptBill.ctypeid = ctypeinfo.getTypeid();
        ndxModel_ReceiptBill.cfullname = ctypeinfo.getFullname();
        textView_CType.setText(ndxModel_ReceiptBill.getCfullname());
        setNextEnabled();
        // After 100 ms the amount field takes focus and the custom keyboard opens if it is not
        // already showing, so the user can type the amount straight away.
        textView_ATotal.postDelayed(new Runnable() {
            @Override
            public void run() {
                textView_ATotal.setFocusable(true);
                textView_ATotal.setFocusableInTouchMode(true);
                textView_ATotal.requestFocus();
                if (!customKeyboard.isShowing()) {
                    customKeyboard.show();
                }
            }
        }, 100);
    }

    /**
     * 在选择了客户后显示客户欠款
     */
    private void setCtypeTotal(double ctypetotal) {
        // Any non-zero balance, negative included, shows the status text and the row; only exactly
        // 0.0 clears and hides them.
        if (ctypetotal != 0.0) {
            //如果不等零，设置合计
            tvArtotalStatus.setText("欠");
            tvArtotalStatus.setVisibility(View.VISIBLE);
            //设置合计为应收减预收
            tvArtotal.setText("￥" + ComFunc.totalToZero(ctypetotal));
            llyttotal.setVisibility(View.VISIBLE);
        } else {
            //置空
            tvArtotal.setText("");
            //如果为零，隐藏
            tvArtotalStatus.setVisibility(View.GONE);
            llyttotal.setVisibility(View.GONE);
        }

    }

    @Override
    protected void toBillList() {
        Intent intent = new Intent(ReceiptBill.this, ReceiptInfoRecordActivity.class);
        startActivity(intent);
    }

    @Override
    protected Intent toPrintDifferent(Intent intent) {
        // The detail rows go to the printer screen through the BillViewDataHolder singleton rather
        // than as an intent extra.
        intent.putExtra("billtype", "receiptbill");
        BillViewDataHolder.getInstance().setBillDetails(billDetailList);
        return intent;
    }

    @Override
    protected Intent toPrintSetNdxModel(Intent inte) {
        inte.putExtra("billndxmodel", ndxModel_ReceiptBill);
        return inte;
    }

    @Override
    protected void doNextCtrl() {
        // The parent's method name is set to "submitreceiptbill" before submit() is called.
        method = "submitreceiptbill";
        submit();
    }

    @Override
    protected void getSelfPageParams() {
        // Missing extras leave these fields null; setDefaultData then fills ctype from the config
        // when ctypeid is null or empty.
        ndxModel_ReceiptBill.externalvchtype = getIntent().getStringExtra("externalvchtype");
        ndxModel_ReceiptBill.externalvchcode = getIntent().getStringExtra("externalvchcode");
        ndxModel_ReceiptBill.cfullname = getIntent().getStringExtra("cfullname");
        ndxModel_ReceiptBill.ctypeid = getIntent().getStringExtra("ctypeid");
        // Only the first element of billrows is used, so when present it must be a non-empty list.
        if (getIntent().getSerializableExtra("billrows") != null) {
            DetailModel_ReceiptBill detail = ((ArrayList<DetailModel_ReceiptBill>) getIntent()
                    .getSerializableExtra("billrows")).get(0);
            ndxModel_ReceiptBill.afullname = detail.afullname;
            ndxModel_ReceiptBill.atypeid = detail.atypeid;
            ndxModel_ReceiptBill.atotal = detail.artotal;
        }
    }

    @Override
    protected boolean saveCheck() {
        // Checks run in order, and the first one that fails shows its message and returns false. A
        // read-only bill fails silently.
        if (ndxModel_ReceiptBill.isReadOnly) {
            return false;
        }
        if (ndxModel_ReceiptBill.getCtypeid().equals("")) {
            showToast("请录入客户");
            return false;
        }

        if (textView_ATotal.getText().toString().equals("")) {
            showToast(com.telvolia.core.R.string.inputAtotal);
            return false;
        }
        //金额不能为零
        if (ComFunc.StringToDouble(textView_ATotal.getText().toString()) == 0) {
            showToast(com.telvolia.core.R.string.atotalNotZero);
            return false;
        }
        //收款金额不能超过最大值
        Double resultAtotal = ComFunc.totalToZeroReturnDouble(textView_ATotal.getText().toString());
        if (Math.abs(resultAtotal) > 1E08) {
            showToast(com.telvolia.core.R.string.atotalNotUse);
            return false;
        }
        //优惠金额不能超最大值
        if (Math.abs(ComFunc.StringToDouble(edtDiscountTotal.getText().toString())) > 1E08) {
            showToast("优惠金额输入值超过允许范围，请重新输入");
            return false;
        }
        return true;
    }

    @Override
    protected String getBillJSONString(String again, String hintcode) {
        // A JSONException is only printed, in which case the post holds no billtitle and "{}" is
        // returned.
        JSONObject post = new JSONObject();
        try {
            post.put("billtitle", packageBillTitle(again, hintcode));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return post.toString();
    }

    @Override
    protected void beforeSaveBill() {
        super.beforeSaveBill();
        // The discount is copied only when the setting is on; otherwise the model keeps whatever
        // wtypetotal it already had.
        if (preferentialRights()) {
            ndxModel_ReceiptBill.setWtypetotal(edtDiscountTotal.getText().toString());
        }
        ndxModel_ReceiptBill.summary = edtComment.getText().toString();
        // Custom values are copied only for the fields the config enables, while all five label
        // texts are always copied.
        if (billConfigModel.userdefined01) {
            ndxModel_ReceiptBill.userdefined01 = edtCustom01.getText().toString();
        }
        if (billConfigModel.userdefined02) {
            ndxModel_ReceiptBill.userdefined02 = edtCustom02.getText().toString();
        }
        if (billConfigModel.userdefined03) {
            ndxModel_ReceiptBill.userdefined03 = edtCustom03.getText().toString();
        }
        if (billConfigModel.userdefined04) {
            ndxModel_ReceiptBill.userdefined04 = edtCustom04.getText().toString();
        }
        if (billConfigModel.userdefined05) {
            ndxModel_ReceiptBill.userdefined05 = edtCustom05.getText().toString();
        }
        ndxModel_ReceiptBill.userdefinedname01 = tv_userdefinename01.getText().toString();
        ndxModel_ReceiptBill.userdefinedname02 = tv_userdefinename02.getText().toString();
        ndxModel_ReceiptBill.userdefinedname03 = tv_userdefinename03.getText().toString();
        ndxModel_ReceiptBill.userdefinedname04 = tv_userdefinename04.getText().toString();
        ndxModel_ReceiptBill.userdefinedname05 = tv_userdefinename05.getText().toString();
        // Fills the single detail row from the account name and amount, and adds it only when the
        // list is empty, so saving again does not append a second row.
        detailModel_receiptBill.setAfullname(textView_AType.getText().toString());
        detailModel_receiptBill.setArtotal(textView_ATotal.getText().toString());
        if (billDetailList.size() == 0) {
            billDetailList.add(detailModel_receiptBill);
        }
    }

    /**
     * 提交按钮获取
     */
    @Override
    protected JSONObject packageBillTitle(String lc, String hintcode) {
        JSONObject json = new JSONObject();
        try {
            // An empty billdate becomes today's date in yyyy-MM-dd, using the device's default
            // time zone; a non-empty one is kept as it is.
            if (ndxModel_ReceiptBill.getBilldate().length() == 0) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                ndxModel_ReceiptBill.billdate = sdf.format(new Date());
            } else {
                ndxModel_ReceiptBill.billdate = ndxModel_ReceiptBill.getBilldate();
            }
            // With the discount setting off, the server always receives the literal "0" whatever
            // the field holds.
            if (preferentialRights()) {
                json.put("wtypetotal", edtDiscountTotal.getText().toString());
            } else {
                //没有优惠金额权限，传0
                json.put("wtypetotal", "0");
            }
            json.put("hintcode", hintcode);
            json.put("vchcode", ndxModel_ReceiptBill.getVchcode());

            json.put("date", ndxModel_ReceiptBill.getBilldate());

            json.put("externalvchcode", ndxModel_ReceiptBill.externalvchcode);
            json.put("externalvchtype", ndxModel_ReceiptBill.externalvchtype);

            json.put("ctypeid", ndxModel_ReceiptBill.getCtypeid());
            json.put("etypeid", ndxModel_ReceiptBill.getEtypeid());
            json.put("dtypeid", ndxModel_ReceiptBill.getDtypeid());
            json.put("atypeid", ndxModel_ReceiptBill.getAtypeid());
            // The amount is sent as the raw field text, as shaped by the amount watcher.
            json.put("atotal", textView_ATotal.getText().toString());

            json.put("_typevalue", ndxModel_ReceiptBill.get_typevalue());
            json.put("timestamp", ndxModel_ReceiptBill.getTimestamp());

            // The model's atotal is overwritten with the field text so that billtotal below adds
            // the value just sent.
            ndxModel_ReceiptBill.atotal = textView_ATotal.getText().toString(); // 现金

            // atotal must parse as a number here, because Double.valueOf throws
            // NumberFormatException on an empty or non-numeric string and only JSONException is
            // caught; an empty or unset wtypetotal counts as zero. Example: "100" and "5" give
            // billtotal "105.0".
            ndxModel_ReceiptBill.billtotal = String
                    .valueOf(Double.valueOf(ndxModel_ReceiptBill.getAtotal())
                            + ComFunc.StringToDouble(ComFunc.convertNull(ndxModel_ReceiptBill.getWtypetotal())));// 合计

            //备注信息
            json.put("summary", edtComment.getText().toString());
            json.put("_type", ndxModel_ReceiptBill.get_type());
            json.put("guid", billNdxModel.getGuid());
            // lc is sent as "again", next to the hintcode passed in from the caller.
            json.put("again", lc);

            //自定义项
            json.put("userdefined01", ndxModel_ReceiptBill.userdefined01);
            json.put("userdefined02", ndxModel_ReceiptBill.userdefined02);
            json.put("userdefined03", ndxModel_ReceiptBill.userdefined03);
            json.put("userdefined04", ndxModel_ReceiptBill.userdefined04);
            json.put("userdefined05", ndxModel_ReceiptBill.userdefined05);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    protected void initUserdefineValue() {
        // The labels come from the bill config; beforeSaveBill later copies their text back into
        // the model.
        tv_userdefinename01.setText(billConfigModel.userdefinedname01);
        tv_userdefinename02.setText(billConfigModel.userdefinedname02);
        tv_userdefinename03.setText(billConfigModel.userdefinedname03);
        tv_userdefinename04.setText(billConfigModel.userdefinedname04);
        tv_userdefinename05.setText(billConfigModel.userdefinedname05);
    }

    @Override
    protected void setSubmitBillType(String submitType) {
        // The submit type lands in _type, which packageBillTitle sends as "_type" and from which
        // isDraft is derived.
        ndxModel_ReceiptBill._type = submitType;
    }

    @Override
    protected Intent afterSubmitSuccess(Intent inte, JSONObject json) throws JSONException {
        // Throws JSONException when the response lacks a "json" object or its "vchcode"; the
        // exception goes to the caller.
        inte.putExtra("receiptbill", json.getJSONObject("json").getString("vchcode"));
        return inte;
    }

    @Override
    protected void setBillNumberAfterSubmit(String number) {
        // Stores the number assigned after submission in the model.
        ndxModel_ReceiptBill.billnumber = number;
    }

    @Override
    protected String getServerLimitMethod() {
        // Returns the fixed server method name "initreceiptbill".
        return "initreceiptbill";
    }


    public void showBackNotice() {
        // Confirming finishes the screen, and cancelling only dismisses the dialog.
        NormalDialog dialog = NormalDialog.initBackAndCancelDialog(this, "提示", "单据未提交，确定离开？", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View v) {
                finish();
            }
        }, new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button finishes at once when no id, amount, comment or custom value has been
        // entered; otherwise it asks for confirmation. Either way the event is consumed.
        if (item.getItemId() == android.R.id.home) {
            // 未录入任何内容时直接退出，否则提示
            if (StringUtils.isNullOrEmpty(ndxModel_ReceiptBill.ctypeid) &&
                    StringUtils.isNullOrEmpty(ndxModel_ReceiptBill.atypeid) &&
                    StringUtils.isNullOrEmpty(ndxModel_ReceiptBill.dtypeid) &&
                    StringUtils.isNullOrEmpty(ndxModel_ReceiptBill.etypeid) &&
                    TextUtils.isEmpty(textView_ATotal.getText()) &&
                    TextUtils.isEmpty(edtComment.getText()) &&
                    TextUtils.isEmpty(edtCustom01.getText()) &&
                    TextUtils.isEmpty(edtCustom02.getText()) &&
                    TextUtils.isEmpty(edtCustom03.getText()) &&
                    TextUtils.isEmpty(edtCustom04.getText()) &&
                    TextUtils.isEmpty(edtCustom05.getText())) {
                finish();
            } else {
                showBackNotice();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == ConstResult.TO_SELECT_ATYPE) {
            @SuppressWarnings("unchecked")
            ArrayList<BaseAtypeInfo> ctypeinfos = (ArrayList<BaseAtypeInfo>) data
                    .getSerializableExtra("result");
            for (BaseAtypeInfo reinfo : ctypeinfos) {
                System.out.println("输入金额:" + reinfo.getSettletotal());
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the custom keyboard if it is open; the next back then runs the same
        // empty-bill check as the home button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (customKeyboard.isShowing()) {
                customKeyboard.hide(true);
                return false;
            }
            // 未录入任何内容时直接退出，否则提示
            if (StringUtils.isNullOrEmpty(ndxModel_ReceiptBill.ctypeid) &&
                    StringUtils.isNullOrEmpty(ndxModel_ReceiptBill.atypeid) &&
                    StringUtils.isNullOrEmpty(ndxModel_ReceiptBill.dtypeid) &&
                    StringUtils.isNullOrEmpty(ndxModel_ReceiptBill.etypeid) &&
                    TextUtils.isEmpty(textView_ATotal.getText()) &&
                    TextUtils.isEmpty(edtComment.getText()) &&
                    TextUtils.isEmpty(edtCustom01.getText()) &&
                    TextUtils.isEmpty(edtCustom02.getText()) &&
                    TextUtils.isEmpty(edtCustom03.getText()) &&
                    TextUtils.isEmpty(edtCustom04.getText()) &&
                    TextUtils.isEmpty(edtCustom05.getText())) {
                finish();
            } else {
                showBackNotice();
            }
        }
        // Every key, back included, returns false here, and super.onKeyDown is never called.
        return false;
    }
}
