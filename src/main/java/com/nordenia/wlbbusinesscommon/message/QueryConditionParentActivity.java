/*
 * Filter screen that edits a QueryParam received as the "param" intent extra and, on confirm,
 * hands the edited object back under the same key with RESULT_OK. onCreate binds the views, then
 * initParams shows a row for each criterion the incoming param carries and fills its title, text
 * and tag, then initListener wires the pickers; last, the status and bill-name option lists are
 * loaded from the ERP server while the voucher-status list is built locally. Every picker, whether
 * an in-page dialog or a list activity started for result, writes the choice both into a TextView
 * (label as text, id as tag) and into the matching param item. On confirm the text and tag of each
 * value view are copied back into param, so for those rows the views decide what the caller
 * receives.
 */
package com.nordenia.wlbbusinesscommon.message;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListBCTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListGPtypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListGXTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListOperatorActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListPTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListWGTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListWSTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BTypeInfoListModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCtypeModel;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseMultiInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseOperatorModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillNameModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillTypeModel;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.RecheckConstant;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.DataBoardTimeUtil;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.utils.DateTimeUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.dialog.ListDialog;
import com.telvolia.core.view.listener.onDoubleClickListener;
import com.telvolia.core.watcher.InputTextWatcher;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 过滤页面
 */
public class QueryConditionParentActivity extends ActivitySupportParent implements View.OnClickListener {
    /**
     * The filter being edited. Each non-null item in it is one criterion row whose name, value and
     * id feed the row's title, text and tag; a null item hides that row and makes confirm skip it.
     * It is replaced from the intent in initParams, so initViews must not touch it and everything
     * after initParams may assume it is non-null.
     */
    private QueryParam param;

    /**
     * Preset date-range block; shown only when the incoming param carried a begindate, which is
     * also what showDate records.
     */
    private LinearLayout llyDate;
    private LinearLayout llyBtype, llyReqEtype, llScBillStatus, llOperatorType, llBillTypeFilterDraft, llBillNumber, llSummary;
    private LinearLayout llytCtype, llytEtype, llytKtype, llytPtype, llytGptype,
            llytWstype, llytGxtype, llytWgtype, llytStatus, llytHtype, llytDtype, llytMtype, llytOtype,
            llytVisitType, llytPhotoType, llytBCType, llytSCtype, llytBrand, llytInStock, llytOutStock, llyVoucherStatus;
    /**
     * Containers of the five preset date buttons. Each preset handler in onClick first resets all
     * five labels and icons to plain, then highlights its own, so at most one preset looks
     * selected after any tap.
     */
    private LinearLayout llyToday, llyYesterday, llySevenday, llyThirtyday, llyAllDay;
    private ImageView ivToday, ivYesterday, ivSevenday, ivThirtyday, ivAllDay;
    private TextView tvToday, tvYesterday, tvSevenday, tvThirtyday, tvAllDay;
    private TextView tvBillNumberTitle, tvBtypeTitle, tvReqEtypeTitle, tvCtypeTitle, tvEtypeTitle, tvKtypeTitle, tvPtypeTitle, tvGptypeTitle, tvWstypeTitle,
            tvGxtypeTitle, tvWgtypeTitle, tvStatusTitle, tvHtypeTitle, tvDtypeTitle, tvMtypeTitle, tvOtypeTitle, tvVisitTypeTitle, tvPhotoTypeTitle, tvBCTypeTitle,
            tvSCtypeTitle, tvBrandTitle, tvInStockTitle, tvOutStockTitle, tvScBillStatusTitle, tvOperatorTitle, tvBillTypeFilterTitle, tvSummaryTitle;
    /**
     * Value views of the criterion rows. The text is the label shown to the user and the tag is
     * the id sent on; confirm reads both back into param, so a value written only into param and
     * not into the view would be overwritten on confirm for every row that confirm copies.
     */
    private TextView tvBtype, tvReqEtype, tvCtype, tvEtype, tvKtype, tvPtype, tvGptype, tvWstype,
            tvGxtype, tvBillNname, tvWgtype, tvStatus, tvHtype, tvDtype, tvMtype, tvOtype, tvVisitType,
            tvPhotoType, tvBCType, tvSCtype, tvBrand, tvInStock, tvOutStock, tvOperator, tvScBillStatus, tvBillTypeFilter,
            tvVoucherStatus, tvBookkeptVoucher, tvShowUsedQuestBill;
    /**
     * editSummary doubles as the source of the window token that finish uses to hide the soft
     * keyboard.
     */
    private EditText editSummary, editBillNumber;

    /**
     * Options for the status dialog, filled once per screen either from the server or from
     * param.statusarray. clear() falls back to entry 0, which is the locally added "全部" entry
     * unless the vchtype is "audit".
     */
    private List<BillTypeModel> billtypes = new ArrayList<BillTypeModel>();
    /**
     * The param item whose row opened the current list picker. Set in onClick before a picker
     * shared by several rows starts, and read in onActivityResult to decide which row receives the
     * result.
     */
    private QueryItem selectItem;
    private Button btnClear, btnConfirm;

    /**
     * Options for the bill-type list dialog, shared by the bill-type row and the draft bill-type
     * filter row; entry 0 is the locally added "全部" item with vchtype "0".
     */
    private List<BillNameModel> billnames = new ArrayList<BillNameModel>();
    private LinearLayout llytBillName;
    private TextView tvBillNameTitle;

    private LinearLayout lltyBillMaker;
    private TextView tvBillMakerTitle;
    private EditText edtBillMaker;

    /**
     * Divider views under the rows; initParams gives each divider the same visibility as its row
     * so a hidden row leaves no stray separator.
     */
    private View vCtype, vEtype, vKtype, vPtype, vGptype, vWstype,
            vGxtype, vWgtype, vStatus, vHtype, vBtype, vDtype, vMtype,
            vOtype, vVisitType, vPhotoType, vBCType, vSCtype, vBrand, vInStock, vOutStock, vBillName, vBillMaker, vBillNumber,
            vScBillStatus, vOperator, vBillTypeFilter, vReqEtype, vSummary, vVoucherStatus, vBookkeptVoucher, vShowUsedQuestBill;

    private LinearLayout mLinearTime;
    private TextView mTxtTime;
    private TextView mTxtTimeInfo;
    private CheckBox mCheckBoxSwitchZero;
    private CheckBox mCheckBoxBookkeptVoucher;
    private CheckBox mCheckBoxShowUsedQuestBill;
    private RelativeLayout mRelativeZero;
    private RelativeLayout mRelativeBookkeptVoucher;
    private RelativeLayout mRelativeShowUsedQuestBill;
    /**
     * Fixed three-entry list for the voucher bookkeeping-status dialog, built by getVoucherType
     * with ids "0", "1" and "2".
     */
    private List<BillTypeModel> voucherTypes = new ArrayList<>();
    /**
     * Whether the caller supplied a begindate. initParams creates a placeholder begindate when
     * none came in so the preset logic can run; confirm uses this flag to null it again before
     * returning.
     */
    private boolean showDate = false;

    /**
     * Switch for a custom start/end range. While it is on, the preset buttons are all shown plain
     * and the start and end rows open date pickers.
     */
    private CheckBox mCheckBoxOtherTime;
    private TextView mTxtStartTime;
    private TextView mTxtEndTime;
    private RelativeLayout mLinearStartTime;
    private RelativeLayout mLinearEndTime;

    /**
     * Dates the custom-range pickers open at. Checking the custom switch resets both to the
     * current time; a picked date replaces the matching one, and initParams restores them from
     * param when the incoming range was custom.
     */
    private Date beginDate;
    private Date endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle("筛选");
        setContentView(R.layout.activity_query_condition_parent);
        // The order is required: initParams writes into views that initViews looks up,
        // initListener reads param to decide which switch listeners to register, and getBillType
        // reads param.status. Because initParams runs before any checked-change listener is
        // attached, its setChecked calls on the zero, bookkeeping, used-request and custom-range
        // switches do not write back into param.
        initViews();
        initParams();
        initListener();
        // The two server requests complete asynchronously after onCreate returns, so their lists
        // can still be empty when the user first taps a row; selectStatus and selectBillType guard
        // against that with a toast.
        getBillType();
        getBillName();
        getVoucherType();
    }

    /**
     * 获取单据状态
     */
    private void getBillType() {
        // No status criterion means no status row, so nothing is loaded and billtypes stays empty.
        if (param.status == null) {
            return;
        }
        // The list comes from the server when the caller sets getstatus or gives no statusarray;
        // otherwise the caller's statusarray is used as is.
        if (param.getstatus || param.statusarray == null) {
            if (param.status == null) {
                return;
            }
            // The request body is a JSON object whose only key is vchtype; for example a vchtype
            // of audit sends {"vchtype":"audit"}.
            LiteHttp.with(this).erpServer().method("getbilltype")
                    .requestParams("json", "{\"vchtype\":\"" + param.vchtype + "\"}")
                    .successListener(new LiteHttp.SuccessListener() {
                @Override
                public void onSuccess(int statuscode, String content, String response, JSONObject jsonObj) {
                    try {
                        if (jsonObj.getInt("code") == 0) {
                            JSONArray jsonArray = jsonObj.getJSONArray("json");
                            // For every vchtype except "audit" an "全部" entry with id "0" is put
                            // first; with "audit" the list holds only the server items, so clear()
                            // then falls back to the first server status.
                            if (!param.vchtype.equals("audit")) {
                                BillTypeModel b = new BillTypeModel();
                                b.setBilltype("全部");
                                b.setId("0");
                                billtypes.add(b);
                            }
                            // Items are appended without clearing first, which is fine as long as
                            // this runs only once per screen, as it does from onCreate.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject json = jsonArray.getJSONObject(i);
                                billtypes.add(ComFunc.parseJsonWithGson(json.toString(), BillTypeModel.class));

                            }
                            // Runs only after the list is complete so the stored status id can be
                            // matched against every entry.
                            setStatus();

                        } else {
                            // A non-zero code shows the server's msg text as a toast and leaves
                            // billtypes empty.
                            ToastUtils.getInstance().show(mContext, jsonObj.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).failureListener(new LiteHttp.FailureListener() {
                // A failed request does nothing here; billtypes stays empty, so a later tap on the
                // status row shows the failure toast from selectStatus.
                @Override
                public void onFailure(Exception e) {
                }
            }).post();

        } else {
            // The caller's list replaces anything already present, then the label for the stored
            // status id is shown at once.
            billtypes.clear();
            billtypes.addAll(param.statusarray);
            setStatus();
        }
    }

    /**
     * Shows the label of the entry whose id equals param.status.id; for example an id of "0" shows
     * "全部" once that entry is in the list. With no match the text set by initParams stays.
     */
    private void setStatus() {
        // 设置默认值
        for (BillTypeModel bill : billtypes) {
            if (bill.getId().equals(param.status.id)) {
                tvStatus.setText(bill.getBilltype());
                break;
            }
        }

    }

    @Override
    public void finish() {
        // The keyboard opened for one of the text fields could otherwise stay up over the previous
        // screen, so it is hidden before the activity finishes.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (editSummary != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(editSummary.getWindowToken(), 0);
        }
        super.finish();

    }

    /**
     * 获取单据类型
     */
    private void getBillName() {
        // Loaded only when one of the two rows that use billnames is present.
        if (param.billtype != null || param.billTypeFilterDraft != null) {
            // allbill is sent as "true" when there is no draft bill-type filter and "false" when
            // there is one, so the draft filter asks the server for a narrower list.
            boolean isAllBillType = param.billTypeFilterDraft == null;
            LiteHttp.with(this).method("getbillname").jsonParam("allbill", Boolean.toString(isAllBillType)).erpServer()
                    .successListener(new LiteHttp.SuccessListener() {
                @Override
                public void onSuccess(int statuscode, String content, String response, JSONObject jsonObj) {
                    try {
                        if (jsonObj.getInt("code") == 0) {
                            JSONArray jsonArray = jsonObj.getJSONArray("json");
                            // The "全部" entry with vchtype "0" is put first, ahead of the server
                            // items, so the dialog always offers a no-filter choice at position 0
                            // once the request has succeeded.
                            BillNameModel bill = new BillNameModel();
                            bill.setVchname("全部");
                            bill.setVchtype("0");
                            billnames.add(bill);

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject json = jsonArray.getJSONObject(i);
                                billnames.add(ComFunc.parseJsonWithGson(json.toString(), BillNameModel.class));
                            }

                        } else {
                            // A non-zero code shows the server's msg as a toast and leaves
                            // billnames empty.
                            ToastUtils.getInstance().show(mContext, jsonObj.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).post();
        }
    }

    private void getVoucherType() {
        // Cleared first so that calling it again does not duplicate the three entries.
        voucherTypes.clear();
        BillTypeModel typeAll = new BillTypeModel();
        typeAll.setBilltype("全部");
        typeAll.setId("0");
        voucherTypes.add(typeAll);

        BillTypeModel typeRecorded = new BillTypeModel();
        typeRecorded.setBilltype("已记账");
        typeRecorded.setId("1");
        voucherTypes.add(typeRecorded);

        BillTypeModel typeUnrecorded = new BillTypeModel();
        typeUnrecorded.setBilltype("未记账");
        typeUnrecorded.setId("2");
        voucherTypes.add(typeUnrecorded);
    }

    private void initParams() {
        Intent intent = this.getIntent();
        // The caller passes its QueryParam as a serializable extra; with no extra a fresh
        // QueryParam is used, which shows none of the optional rows.
        param = (QueryParam) intent.getSerializableExtra("param");
        if (param == null) {
            param = new QueryParam();
        }
        // The voucher-status, unbookkept-voucher and used-request rows are each shown only when
        // param carries that item, and their dividers copy the row visibility a few steps below.
        if (param.bookkeepingstatus == null) {
            llyVoucherStatus.setVisibility(View.GONE);
        } else {
            llyVoucherStatus.setVisibility(View.VISIBLE);
        }
        if (param.hasunbookkeptvoucher == null) {
            mRelativeBookkeptVoucher.setVisibility(View.GONE);
        } else {
            mRelativeBookkeptVoucher.setVisibility(View.VISIBLE);
        }
        // The switch rows show the item's name as their label, while the switch state comes from
        // the item's value further down.
        tvBookkeptVoucher.setText(param.hasunbookkeptvoucher == null ? "" : param.hasunbookkeptvoucher.name);
        if (param.showusedquestbill == null) {
            mRelativeShowUsedQuestBill.setVisibility(View.GONE);
        } else {
            mRelativeShowUsedQuestBill.setVisibility(View.VISIBLE);
        }
        tvShowUsedQuestBill.setText(param.showusedquestbill == null ? "" : param.showusedquestbill.name);
        vVoucherStatus.setVisibility(llyVoucherStatus.getVisibility());
        vBookkeptVoucher.setVisibility(mRelativeBookkeptVoucher.getVisibility());
        vShowUsedQuestBill.setVisibility(mRelativeShowUsedQuestBill.getVisibility());
        // The voucher-status row shows value as text and id as tag; confirm casts that tag back to
        // String.
        tvVoucherStatus.setText(param.bookkeepingstatus == null ? "" : param.bookkeepingstatus.value);
        tvVoucherStatus.setTag(param.bookkeepingstatus == null ? "" : param.bookkeepingstatus.id);

        // Switch items store their state as the strings "true" or "false"; any other value,
        // including null, leaves the switch unchecked.
        if (param.zero != null) {
            if ("true".equals(param.zero.value)) {
                mCheckBoxSwitchZero.setChecked(true);
            } else {
                mCheckBoxSwitchZero.setChecked(false);
            }
        }
        if (param.hasunbookkeptvoucher != null) {
            if ("true".equals(param.hasunbookkeptvoucher.value)) {
                mCheckBoxBookkeptVoucher.setChecked(true);
            } else {
                mCheckBoxBookkeptVoucher.setChecked(false);
            }
        }


        if (param.showusedquestbill != null) {
            if ("true".equals(param.showusedquestbill.value)) {
                mCheckBoxShowUsedQuestBill.setChecked(true);
            } else {
                mCheckBoxShowUsedQuestBill.setChecked(false);
            }
        }
        // Records whether the caller wanted dates before the placeholder below makes begindate
        // non-null for the rest of the screen.
        if (param.begindate == null) {
            showDate = false;
        } else {
            showDate = true;
        }
        llyDate.setVisibility(param.begindate == null ? View.GONE : View.VISIBLE);
        // 日期
        if (param.begindate == null) {
            // With no incoming begindate a placeholder with id "近7天" is created, so the switch
            // below selects the seven-day preset and the preset handlers can always write into
            // begindate.
            param.begindate = new QueryItem();
            param.begindate.id = "近7天";
        }
        // An empty id is treated the same as a missing begindate and falls back to the seven-day
        // preset.
        if (param.begindate.id.equals("")) {
            param.begindate.id = "近7天";
        }
        if (param.begindate != null) {
            // Every preset handler writes into enddate, so it is created here before the switch
            // dispatches to one.
            if (param.enddate == null) {
                param.enddate = new QueryItem();
            }

            // The stored id names the preset, and clicking it recomputes begin and end from today,
            // replacing any values that came in. For example "昨日" leads to onClick(llyYesterday),
            // which sets both values to one day back. A custom range stores a formatted date in
            // id, matches no case, and is restored further down instead.
            switch (param.begindate.id) {

                case "今日":
                    onClick(llyToday);

                    break;
                case "全部":
                    onClick(llyAllDay);
                    break;
                case "昨日":
                    onClick(llyYesterday);
                    break;
                case "近7天":
                    onClick(llySevenday);
                    break;
                case "近30天":
                    onClick(llyThirtyday);
                    break;
                default:
                    break;
            }
        }

        // From here each row follows one pattern: shown only when its param item exists, title
        // from name, text from value, tag from id, and the divider copying the row visibility.
        llyBtype.setVisibility(param.btype == null ? View.GONE : View.VISIBLE);
        tvBtypeTitle.setText(param.btype == null ? "" : param.btype.name);
        tvBtype.setText(param.btype == null ? "" : param.btype.value);
        tvBtype.setTag(param.btype == null ? "" : param.btype.id);
        vBtype.setVisibility(llyBtype.getVisibility());

        llyReqEtype.setVisibility(param.reqetype == null ? View.GONE : View.VISIBLE);
        tvReqEtypeTitle.setText(param.reqetype == null ? "" : param.reqetype.name);
        tvReqEtype.setText(param.reqetype == null ? "" : param.reqetype.value);
        tvReqEtype.setTag(param.reqetype == null ? "" : param.reqetype.id);
        vReqEtype.setVisibility(llyReqEtype.getVisibility());

        llytCtype.setVisibility(param.ctype == null ? View.GONE : View.VISIBLE);
        tvCtypeTitle.setText(param.ctype == null ? "" : param.ctype.name);
        tvCtype.setText(param.ctype == null ? "" : param.ctype.value);
        tvCtype.setTag(param.ctype == null ? "" : param.ctype.id);
        vCtype.setVisibility(llytCtype.getVisibility());

        llytEtype.setVisibility(param.etype == null ? View.GONE : View.VISIBLE);
        tvEtypeTitle.setText(param.etype == null ? "" : param.etype.name);
        tvEtype.setText(param.etype == null ? "" : param.etype.value);
        tvEtype.setTag(param.etype == null ? "" : param.etype.id);
        vEtype.setVisibility(llytEtype.getVisibility());

        llytKtype.setVisibility(param.ktype == null ? View.GONE : View.VISIBLE);
        tvKtypeTitle.setText(param.ktype == null ? "" : param.ktype.name);
        tvKtype.setText(param.ktype == null ? "" : param.ktype.value);
        tvKtype.setTag(param.ktype == null ? "" : param.ktype.id);
        vKtype.setVisibility(llytKtype.getVisibility());

        llytPtype.setVisibility(param.ptype == null ? View.GONE : View.VISIBLE);
        tvPtypeTitle.setText(param.ptype == null ? "" : param.ptype.name);
        tvPtype.setText(param.ptype == null ? "" : param.ptype.value);
        tvPtype.setTag(param.ptype == null ? "" : param.ptype.id);
        vPtype.setVisibility(llytPtype.getVisibility());

        llytGptype.setVisibility(param.gptype == null ? View.GONE : View.VISIBLE);
        tvGptypeTitle.setText(param.gptype == null ? "" : param.gptype.name);
        tvGptype.setText(param.gptype == null ? "" : param.gptype.value);
        tvGptype.setTag(param.gptype == null ? "" : param.gptype.id);
        vGptype.setVisibility(llytGptype.getVisibility());

        llytWstype.setVisibility(param.wstype == null ? View.GONE : View.VISIBLE);
        tvWstypeTitle.setText(param.wstype == null ? "" : param.wstype.name);
        tvWstype.setText(param.wstype == null ? "" : param.wstype.value);
        tvWstype.setTag(param.wstype == null ? "" : param.wstype.id);
        vWstype.setVisibility(llytWstype.getVisibility());

        llytGxtype.setVisibility(param.gxtype == null ? View.GONE : View.VISIBLE);
        tvGxtypeTitle.setText(param.gxtype == null ? "" : param.gxtype.name);
        tvGxtype.setText(param.gxtype == null ? "" : param.gxtype.value);
        tvGxtype.setTag(param.gxtype == null ? "" : param.gxtype.id);
        vGxtype.setVisibility(llytGxtype.getVisibility());

        llytWgtype.setVisibility(param.wgtype == null ? View.GONE : View.VISIBLE);
        tvWgtypeTitle.setText(param.wgtype == null ? "" : param.wgtype.name);
        tvWgtype.setText(param.wgtype == null ? "" : param.wgtype.value);
        tvWgtype.setTag(param.wgtype == null ? "" : param.wgtype.id);
        vWgtype.setVisibility(llytWgtype.getVisibility());

        llytStatus.setVisibility(param.status == null ? View.GONE : View.VISIBLE);
        tvStatusTitle.setText(param.status == null ? "" : param.status.name);
        // A status item with a null id is shown with the "all" string resource instead of its
        // value; the real label may still be put in later by setStatus once the option list has
        // loaded.
        tvStatus.setText(param.status == null ? "" : (param.status.id == null ? this.getString(R.string.inventory_all) : param.status.value));
        tvStatus.setTag(param.status == null ? "" : param.status.id);
        vStatus.setVisibility(llytStatus.getVisibility());

        llScBillStatus.setVisibility(param.scBillStatus == null ? View.GONE : View.VISIBLE);
        tvScBillStatusTitle.setText(param.scBillStatus == null ? "" : param.scBillStatus.name);
        tvScBillStatus.setText(param.scBillStatus == null ? "" : param.scBillStatus.value);
        tvScBillStatus.setTag(param.scBillStatus == null ? "" : param.scBillStatus.id);
        vScBillStatus.setVisibility(llScBillStatus.getVisibility());

        llOperatorType.setVisibility(param.operatorType == null ? View.GONE : View.VISIBLE);
        tvOperatorTitle.setText(param.operatorType == null ? "" : param.operatorType.name);
        tvOperator.setText(param.operatorType == null ? "" : param.operatorType.value);
        tvOperator.setTag(param.operatorType == null ? "" : param.operatorType.id);
        vOperator.setVisibility(llOperatorType.getVisibility());

        // These rows are only ever made visible here; when the item is null the layout's own
        // visibility for the row and divider is kept.
        if (param.htype != null) {
            llytHtype.setVisibility(View.VISIBLE);
            tvHtypeTitle.setText(param.htype.name);
            tvHtype.setText(param.htype.value);
            tvHtype.setTag(param.htype.id);
            vHtype.setVisibility(llytHtype.getVisibility());
        }
        if (param.dtype != null) {
            llytDtype.setVisibility(View.VISIBLE);
            tvDtypeTitle.setText(param.dtype.name);
            tvDtype.setText(param.dtype.value);
            tvDtype.setTag(param.dtype.id);
            vDtype.setVisibility(llytDtype.getVisibility());
        }
        if (param.mtype != null) {
            llytMtype.setVisibility(View.VISIBLE);
            tvMtypeTitle.setText(param.mtype.name);
            tvMtype.setText(param.mtype.value);
            tvMtype.setTag(param.mtype.id);
            vMtype.setVisibility(llytMtype.getVisibility());
        }
        if (param.otype != null) {
            llytOtype.setVisibility(View.VISIBLE);
            tvOtypeTitle.setText(param.otype.name);
            tvOtype.setText(param.otype.value);
            tvOtype.setTag(param.otype.id);
            vOtype.setVisibility(llytOtype.getVisibility());
        }
        if (param.visittype != null) {
            llytVisitType.setVisibility(View.VISIBLE);
            tvVisitTypeTitle.setText(param.visittype.name);
            tvVisitType.setText(param.visittype.value);
            tvVisitType.setTag(param.visittype.id);
            vVisitType.setVisibility(llytVisitType.getVisibility());
        }
        if (param.phototype != null) {
            llytPhotoType.setVisibility(View.VISIBLE);
            tvPhotoTypeTitle.setText(param.phototype.name);
            tvPhotoType.setText(param.phototype.value);
            tvPhotoType.setTag(param.phototype.id);
            vPhotoType.setVisibility(llytPhotoType.getVisibility());
        }
        if (param.bctype != null) {
            llytBCType.setVisibility(View.VISIBLE);
            tvBCTypeTitle.setText(param.bctype.name);
            tvBCType.setText(param.bctype.value);
            tvBCType.setTag(param.bctype.id);
            vBCType.setVisibility(llytBCType.getVisibility());
        }
        if (param.sctype != null) {
            llytSCtype.setVisibility(View.VISIBLE);
            tvSCtypeTitle.setText(param.sctype.name);
            tvSCtype.setText(param.sctype.value);
            tvSCtype.setTag(param.sctype.id);
            vSCtype.setVisibility(llytSCtype.getVisibility());
        }
        if (param.brand != null) {
            llytBrand.setVisibility(View.VISIBLE);
            tvBrandTitle.setText(param.brand.name);
            tvBrand.setText(param.brand.value);
            tvBrand.setTag(param.brand.id);
            vBrand.setVisibility(llytBrand.getVisibility());
        }
        if (param.instock != null) {
            llytInStock.setVisibility(View.VISIBLE);
            tvInStockTitle.setText(param.instock.name);
            tvInStock.setText(param.instock.value);
            tvInStock.setTag(param.instock.id);
            vInStock.setVisibility(llytInStock.getVisibility());
        }
        if (param.outstock != null) {
            llytOutStock.setVisibility(View.VISIBLE);
            tvOutStockTitle.setText(param.outstock.name);
            tvOutStock.setText(param.outstock.value);
            tvOutStock.setTag(param.outstock.id);
            vOutStock.setVisibility(llytOutStock.getVisibility());
        }

        // The single-date row is shown when either date or defaultdate is present; when both are,
        // the label and value below come from date.
        if (param.date == null && param.defaultdate == null) {
            mLinearTime.setVisibility(View.GONE);
        } else {
            if (param.date != null) {
                mTxtTimeInfo.setText(param.date.name);
                mTxtTime.setText(param.date.value);
                mLinearTime.setVisibility(View.VISIBLE);
            } else if (param.defaultdate != null) {
                mTxtTimeInfo.setText(param.defaultdate.name);
                mTxtTime.setText(param.defaultdate.value);
                mLinearTime.setVisibility(View.VISIBLE);
            }
        }
        // The zero switch row is shown only when param carries a zero item; its checked state was
        // set above.
        if (param.zero != null) {
            mRelativeZero.setVisibility(View.VISIBLE);
        } else {
            mRelativeZero.setVisibility(View.GONE);
        }
        if (param.billtype != null) {
            llytBillName.setVisibility(View.VISIBLE);
            tvBillNameTitle.setText(param.billtype.name);
            tvBillNname.setText(param.billtype.value);
            tvBillNname.setTag(param.billtype.id);
            vBillName.setVisibility(llytBillName.getVisibility());
        }

        // The bill-maker, bill-number and summary rows are free-text fields seeded from the item's
        // value; confirm copies the typed text into both id and value.
        if (param.billmaker != null) {
            lltyBillMaker.setVisibility(View.VISIBLE);
            tvBillMakerTitle.setText(param.billmaker.name);
            edtBillMaker.setText(param.billmaker.value);
            vBillMaker.setVisibility(lltyBillMaker.getVisibility());
        }
        if (param.billNumber != null) {
            llBillNumber.setVisibility(View.VISIBLE);
            tvBillNumberTitle.setText(param.billNumber.name);
            editBillNumber.setText(param.billNumber.value);
            vBillNumber.setVisibility(llBillNumber.getVisibility());
        }
        if (param.summary != null) {
            llSummary.setVisibility(View.VISIBLE);
            tvSummaryTitle.setText(param.summary.name);
            editSummary.setText(param.summary.value);
            vSummary.setVisibility(llSummary.getVisibility());
        }

        if (param.billTypeFilterDraft != null) {
            llBillTypeFilterDraft.setVisibility(View.VISIBLE);
            tvBillTypeFilterTitle.setText(param.billTypeFilterDraft.name);
            tvBillTypeFilter.setText(param.billTypeFilterDraft.value);
            tvBillTypeFilter.setTag(param.billTypeFilterDraft.id);
            vBillTypeFilter.setVisibility(llBillTypeFilterDraft.getVisibility());
        }
        // A custom range is marked by begindate.name "其他". The stored values are parsed back into
        // beginDate and endDate so the pickers reopen on them, and the switch is checked while no
        // listener is attached yet, so param.begindate.value is not wiped.
        if ("其他".equals(param.begindate.name)) {
            if (param.begindate != null && param.begindate.value != null) {
                beginDate = DateTimeUtils.stringToDate(param.begindate.value);
                mTxtStartTime.setText(param.begindate.value);
                mCheckBoxOtherTime.setChecked(true);
            }
            if (param.enddate != null && param.enddate.value != null) {
                endDate = DateTimeUtils.stringToDate(param.enddate.value);
                mTxtEndTime.setText(param.enddate.value);
            }
        }
        // When both date and defaultdate carry values, the text set last wins, so defaultdate's
        // value is what the row shows.
        if (param.date != null && param.date.value != null) {
            mTxtTime.setText(param.date.value);
        }
        if (param.defaultdate != null && param.defaultdate.value != null) {
            mTxtTime.setText(param.defaultdate.value);
        }

    }

    private void initViews() {

        // Looks up every view by id and keeps a reference in the fields; only the clear and
        // confirm buttons get their click listener here, all other listeners are attached in
        // initListener after param exists.
        llyDate = (LinearLayout) findViewById(R.id.query_condition_date);

        llyToday = (LinearLayout) findViewById(R.id.query_condition_date_today);
        tvToday = (TextView) findViewById(R.id.query_condition_date_today_textView);
        ivToday = (ImageView) findViewById(R.id.query_condition_date_today_imageView);
        llyYesterday = (LinearLayout) findViewById(R.id.query_condition_date_yesterday);
        tvYesterday = (TextView) findViewById(R.id.query_condition_date_yesterday_textView);
        ivYesterday = (ImageView) findViewById(R.id.query_condition_date_yesterday_imageView);
        llySevenday = (LinearLayout) findViewById(R.id.query_condition_date_sevenday);
        tvSevenday = (TextView) findViewById(R.id.query_condition_date_sevenday_textView);
        ivSevenday = (ImageView) findViewById(R.id.query_condition_date_sevenday_imageView);
        llyThirtyday = (LinearLayout) findViewById(R.id.query_condition_date_thirtyday);
        tvThirtyday = (TextView) findViewById(R.id.query_condition_date_thirtyday_textView);
        ivThirtyday = (ImageView) findViewById(R.id.query_condition_date_thirtyday_imageView);
        llyAllDay = (LinearLayout) findViewById(R.id.query_condition_date_all);
        tvAllDay = (TextView) findViewById(R.id.query_condition_date_all_textView);
        ivAllDay = (ImageView) findViewById(R.id.query_condition_date_all_imageView);

        llyBtype = (LinearLayout) findViewById(R.id.query_condition_llytbtype);
        tvBtypeTitle = (TextView) findViewById(R.id.query_condition_tvbtypetitle);
        tvBtype = (TextView) findViewById(R.id.query_condition_tvbtypeid);
        vBtype = findViewById(R.id.query_condition_vbtype);

        llyReqEtype = (LinearLayout) findViewById(R.id.query_condition_llytreqetype);
        tvReqEtypeTitle = (TextView) findViewById(R.id.query_condition_tvreqetypetitle);
        tvReqEtype = (TextView) findViewById(R.id.query_condition_tvreqetypeid);
        vReqEtype = findViewById(R.id.query_condition_vreqetype);

        llytCtype = (LinearLayout) findViewById(R.id.query_condition_llytctype);
        llytEtype = (LinearLayout) findViewById(R.id.query_condition_llytetype);
        llytKtype = (LinearLayout) findViewById(R.id.query_condition_llytktype);
        llytPtype = (LinearLayout) findViewById(R.id.query_condition_llytptype);
        llytGptype = (LinearLayout) findViewById(R.id.query_condition_llytgptype);
        llytWstype = (LinearLayout) findViewById(R.id.query_condition_llytwstype);
        llytGxtype = (LinearLayout) findViewById(R.id.query_condition_llytgxtype);
        llytWgtype = (LinearLayout) findViewById(R.id.query_condition_llytwgtype);
        llytStatus = (LinearLayout) findViewById(R.id.query_condition_llytstatus);

        tvCtypeTitle = (TextView) findViewById(R.id.query_condition_tvctypetitle);
        tvEtypeTitle = (TextView) findViewById(R.id.query_condition_tvetypetitle);
        tvKtypeTitle = (TextView) findViewById(R.id.query_condition_tvktypetitle);
        tvPtypeTitle = (TextView) findViewById(R.id.query_condition_tvptypetitle);
        tvGptypeTitle = (TextView) findViewById(R.id.query_condition_tvgptypetitle);
        tvWstypeTitle = (TextView) findViewById(R.id.query_condition_tvwstypetitle);
        tvGxtypeTitle = (TextView) findViewById(R.id.query_condition_tvgxtypetitle);
        tvWgtypeTitle = (TextView) findViewById(R.id.query_condition_tvwgtypetitle);
        tvStatusTitle = (TextView) findViewById(R.id.query_condition_tvstatustitle);

        tvScBillStatusTitle = (TextView) findViewById(R.id.query_condition_scbillstatustitle);
        tvOperatorTitle = (TextView) findViewById(R.id.query_condition_operatortitle);
        tvBillTypeFilterTitle = (TextView) findViewById(R.id.query_condition_billtypefiltertitle);
        tvBillNumberTitle = (TextView) findViewById(R.id.query_condition_billnumbertitle);

        tvCtype = (TextView) findViewById(R.id.query_condition_tvctypeid);
        tvEtype = (TextView) findViewById(R.id.query_condition_tvetypeid);
        tvKtype = (TextView) findViewById(R.id.query_condition_tvktypeid);
        tvPtype = (TextView) findViewById(R.id.query_condition_tvptypeid);
        tvGptype = (TextView) findViewById(R.id.query_condition_tvgptypeid);
        tvWstype = (TextView) findViewById(R.id.query_condition_tvwstypeid);
        tvGxtype = (TextView) findViewById(R.id.query_condition_tvgxtypeid);
        tvWgtype = (TextView) findViewById(R.id.query_condition_tvwgtypeid);
        tvStatus = (TextView) findViewById(R.id.query_condition_tvstatus);
        vCtype = findViewById(R.id.query_condition_vctype);
        vEtype = findViewById(R.id.query_condition_vetype);
        vKtype = findViewById(R.id.query_condition_vktype);
        vPtype = findViewById(R.id.query_condition_vptype);
        vGptype = findViewById(R.id.query_condition_vgptype);
        vWstype = findViewById(R.id.query_condition_vwstype);
        vGxtype = findViewById(R.id.query_condition_vgxtype);
        vWgtype = findViewById(R.id.query_condition_vwgtype);
        vStatus = findViewById(R.id.query_condition_vstatus);
        vScBillStatus = findViewById(R.id.divi_query_condition_scbillstatus);
        vOperator = findViewById(R.id.divi_query_condition_operator);
        vBillTypeFilter = findViewById(R.id.divi_query_condition_billtypefilter);

        btnClear = (Button) findViewById(R.id.query_btn_clear);
        btnConfirm = (Button) findViewById(R.id.query_btn_comfirm);

        // Both buttons are routed through onClick, which tells them apart by view id.
        btnClear.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

        llytHtype = (LinearLayout) findViewById(R.id.query_condition_llythtype);
        tvHtypeTitle = (TextView) findViewById(R.id.query_condition_tvhtypetitle);
        tvHtype = (TextView) findViewById(R.id.query_condition_tvhtypeid);
        vHtype = findViewById(R.id.query_condition_vhtype);

        llytDtype = (LinearLayout) findViewById(R.id.query_condition_llytdtype);
        tvDtypeTitle = (TextView) findViewById(R.id.query_condition_tvdtypetitle);
        tvDtype = (TextView) findViewById(R.id.query_condition_tvdtypeid);
        vDtype = findViewById(R.id.query_condition_vdtype);
        llytMtype = (LinearLayout) findViewById(R.id.query_condition_llytmtype);
        tvMtypeTitle = (TextView) findViewById(R.id.query_condition_tvmtypetitle);
        tvMtype = (TextView) findViewById(R.id.query_condition_tvmtypeid);
        vMtype = findViewById(R.id.query_condition_vmtype);
        llytOtype = (LinearLayout) findViewById(R.id.query_condition_llytotype);
        tvOtypeTitle = (TextView) findViewById(R.id.query_condition_tvotypetitle);
        tvOtype = (TextView) findViewById(R.id.query_condition_tvotypeid);
        vOtype = findViewById(R.id.query_condition_votype);

        llytVisitType = (LinearLayout) findViewById(R.id.query_condition_llytvisittype);
        tvVisitTypeTitle = (TextView) findViewById(R.id.query_condition_tvvisittypetitle);
        tvVisitType = (TextView) findViewById(R.id.query_condition_tvvisittype);
        vVisitType = findViewById(R.id.query_condition_vvisittype);

        llytPhotoType = (LinearLayout) findViewById(R.id.query_condition_llytphototype);
        tvPhotoTypeTitle = (TextView) findViewById(R.id.query_condition_tvphototypetitle);
        tvPhotoType = (TextView) findViewById(R.id.query_condition_tvphototype);
        vPhotoType = findViewById(R.id.query_condition_vphototype);

        llytBCType = (LinearLayout) findViewById(R.id.query_condition_llytbctype);
        tvBCTypeTitle = (TextView) findViewById(R.id.query_condition_tvbctypetitle);
        tvBCType = (TextView) findViewById(R.id.query_condition_tvbctypeid);
        vBCType = findViewById(R.id.query_condition_vbctype);

        mCheckBoxOtherTime = (CheckBox) findViewById(R.id.switch_other_time);
        mTxtStartTime = (TextView) findViewById(R.id.txt_start_time);
        mTxtEndTime = (TextView) findViewById(R.id.txt_end_time);
        mLinearStartTime = (RelativeLayout) findViewById(R.id.linear_start_time);
        mLinearEndTime = (RelativeLayout) findViewById(R.id.linear_end_time);

        llytSCtype = (LinearLayout) findViewById(R.id.query_condition_llytsctype);
        tvSCtypeTitle = (TextView) findViewById(R.id.query_condition_tvsctypetitle);
        tvSCtype = (TextView) findViewById(R.id.query_condition_tvsctypeid);
        vSCtype = findViewById(R.id.query_condition_sctype);

        llytBrand = (LinearLayout) findViewById(R.id.query_condition_llytbrand);
        tvBrandTitle = (TextView) findViewById(R.id.query_condition_tvbrandtitle);
        tvBrand = (TextView) findViewById(R.id.query_condition_tvbrand);
        vBrand = findViewById(R.id.query_condition_vbrand);

        llytInStock = (LinearLayout) findViewById(R.id.query_condition_llytinstock);
        tvInStockTitle = (TextView) findViewById(R.id.query_condition_tvinstocktitle);
        tvInStock = (TextView) findViewById(R.id.query_condition_tvinstock);
        vInStock = findViewById(R.id.query_condition_instock);


        llytOutStock = (LinearLayout) findViewById(R.id.query_condition_llytoutstock);
        tvOutStockTitle = (TextView) findViewById(R.id.query_condition_tvoutstocktitle);
        tvOutStock = (TextView) findViewById(R.id.query_condition_tvoutstock);
        vOutStock = findViewById(R.id.query_condition_outstock);

        mLinearTime = (LinearLayout) findViewById(R.id.linear_time);
        mTxtTime = (TextView) findViewById(R.id.txt_time);
        mTxtTimeInfo = (TextView) findViewById(R.id.txt_time_info);

        mCheckBoxSwitchZero = (CheckBox) findViewById(R.id.switch_zero);
        mRelativeZero = (RelativeLayout) findViewById(R.id.relative_zero);

        llytBillName = (LinearLayout) findViewById(R.id.query_condition_llytname);
        tvBillNameTitle = (TextView) findViewById(R.id.query_condition_tvnametitle);
        tvBillNname = (TextView) findViewById(R.id.query_condition_tvname);
        vBillName = findViewById(R.id.query_condition_vnames);

        lltyBillMaker = (LinearLayout) findViewById(R.id.query_condition_llytmaker);
        tvBillMakerTitle = (TextView) findViewById(R.id.query_condition_tvmakertitle);
        edtBillMaker = (EditText) findViewById(R.id.query_condition_tvmaker);
        vBillMaker = findViewById(R.id.query_condition_vmaker);
        vBillNumber = findViewById(R.id.divi_query_condition_billnumber);

        llScBillStatus = (LinearLayout) findViewById(R.id.ll_query_condition_scbillstatus);
        llOperatorType = (LinearLayout) findViewById(R.id.ll_query_condition_opereator);
        llBillTypeFilterDraft = (LinearLayout) findViewById(R.id.ll_query_condition_billtypefilter);
        llBillNumber = (LinearLayout) findViewById(R.id.ll_query_condition_billnumber);
        editBillNumber = (EditText) findViewById(R.id.edit_query_condition_billnumber);

        tvScBillStatus = (TextView) findViewById(R.id.query_condition_scbillstatus);
        tvOperator = (TextView) findViewById(R.id.query_condition_operator);
        tvBillTypeFilter = (TextView) findViewById(R.id.query_condition_billtypefilter);

        llSummary = (LinearLayout) findViewById(R.id.ll_query_condition_summary);
        editSummary = (EditText) findViewById(R.id.edit_query_condition_summary);
        vSummary = findViewById(R.id.divi_query_condition_summary);
        tvSummaryTitle = (TextView) findViewById(R.id.query_condition_tvsummarytitle);

        llyVoucherStatus = (LinearLayout) findViewById(R.id.ll_query_condition_voucher_status);
        mRelativeShowUsedQuestBill = (RelativeLayout) findViewById(R.id.relative_showusedquestbill);
        tvShowUsedQuestBill = (TextView) findViewById(R.id.tv_showusedquestbill);
        mRelativeBookkeptVoucher = (RelativeLayout) findViewById(R.id.relative_bookkept_voucher);
        tvBookkeptVoucher = (TextView) findViewById(R.id.tv_bookkept_voucher);
        vVoucherStatus = findViewById(R.id.divi_voucher_status);
        vBookkeptVoucher = findViewById(R.id.divi_bookkept_voucher);
        vShowUsedQuestBill = findViewById(R.id.divi_showusedquestbill);
        tvVoucherStatus = (TextView) findViewById(R.id.query_voucher_status);

        mCheckBoxBookkeptVoucher = (CheckBox) findViewById(R.id.switch_bookkept_voucher);
        mCheckBoxShowUsedQuestBill = (CheckBox) findViewById(R.id.switch_showusedquestbill);

    }

    private void initListener() {
        // 日期 按钮
        tvReqEtype.setOnClickListener(this);
        tvBtype.setOnClickListener(this);
        tvCtype.setOnClickListener(this);
        tvEtype.setOnClickListener(this);
        tvKtype.setOnClickListener(this);
        tvPtype.setOnClickListener(this);
        tvGptype.setOnClickListener(this);
        tvWstype.setOnClickListener(this);
        tvGxtype.setOnClickListener(this);
        tvWgtype.setOnClickListener(this);
        tvStatus.setOnClickListener(this);
        llyToday.setOnClickListener(this);
        llyYesterday.setOnClickListener(this);
        llySevenday.setOnClickListener(this);
        llyThirtyday.setOnClickListener(this);
        llyAllDay.setOnClickListener(this);
        tvHtype.setOnClickListener(this);
        tvDtype.setOnClickListener(this);
        tvMtype.setOnClickListener(this);
        tvOtype.setOnClickListener(this);
        tvVisitType.setOnClickListener(this);
        tvPhotoType.setOnClickListener(this);
        tvBCType.setOnClickListener(this);

        llytBillName.setOnClickListener(this);
        // Checking the switch starts a custom range: both values are emptied until dates are
        // picked, the name "其他" marks the range for the next visit, every preset is drawn plain,
        // and both picker anchors reset to now.
        mCheckBoxOtherTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (param.begindate == null) {
                        param.begindate = new QueryItem();
                    }
                    if (param.enddate == null) {
                        param.enddate = new QueryItem();
                    }
                    param.begindate.value = "";
                    param.enddate.value = "";
                    param.begindate.name = "其他";

                    ivToday.setImageResource(R.drawable.wlb_checkbox_normal);
                    ivYesterday.setImageResource(R.drawable.wlb_checkbox_normal);
                    ivSevenday.setImageResource(R.drawable.wlb_checkbox_normal);
                    ivThirtyday.setImageResource(R.drawable.wlb_checkbox_normal);
                    ivAllDay.setImageResource(R.drawable.wlb_checkbox_normal);

                    tvToday.setTextColor(getResources().getColor(R.color.black));
                    tvYesterday.setTextColor(getResources().getColor(R.color.black));
                    tvSevenday.setTextColor(getResources().getColor(R.color.black));
                    tvThirtyday.setTextColor(getResources().getColor(R.color.black));
                    tvAllDay.setTextColor(getResources().getColor(R.color.black));
                    beginDate = new Date();
                    endDate = new Date();
                } else {
                    // Unchecking drops the custom marker and falls back to the seven-day preset.
                    // Because each preset handler first calls setChecked(false), tapping, say, the
                    // today preset while a custom range is on runs the seven-day preset through
                    // this listener, after which the today branch resets the highlights and sets
                    // its own values.
                    param.begindate.name = "";
                    onClick(llySevenday);
                }
            }
        });
        // Writes the switch state as "true" or "false" into both id and value; confirm does not
        // copy this row, so this listener is the only place the zero item changes after
        // initParams.
        mCheckBoxSwitchZero.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                param.zero.id = String.valueOf(isChecked);
                param.zero.value = String.valueOf(isChecked);
            }
        });
        // The bookkeeping and used-request switches get listeners only when their items exist,
        // matching initParams, which hides the rows otherwise.
        if (param.hasunbookkeptvoucher != null) {
            mCheckBoxBookkeptVoucher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    param.hasunbookkeptvoucher.id = String.valueOf(isChecked);
                    param.hasunbookkeptvoucher.value = String.valueOf(isChecked);
                }
            });
        }
        if (param.showusedquestbill != null) {
            mCheckBoxShowUsedQuestBill.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    param.showusedquestbill.id = String.valueOf(isChecked);
                    param.showusedquestbill.value = String.valueOf(isChecked);
                }
            });
        }
        // The start row opens a picker only while the custom switch is on; otherwise the tap does
        // nothing.
        mLinearStartTime.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mCheckBoxOtherTime.isChecked()) {
                    TimePickerView pvTime = new TimePickerBuilder(QueryConditionParentActivity.this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            // The chosen date becomes the next anchor and is formatted with the
                            // pattern yyyy-MM-dd into both the row text and begindate's id and
                            // value, which confirm checks for emptiness.
                            beginDate = date;
                            String timeNowTemp = new SimpleDateFormat("yyyy-MM-dd").format(date);
                            mTxtStartTime.setText(timeNowTemp);
                            param.begindate.id = timeNowTemp;
                            param.begindate.value = timeNowTemp;
                        }
                    }).setDividerColor(getResources().getColor(R.color.color_DDDDDD))
                            .setSubmitColor(getResources().getColor(R.color.color_333333))
                            .setCancelColor(getResources().getColor(R.color.color_333333)).build();
                    // The picker opens on the last chosen start date, or on today when none has
                    // been set.
                    if (beginDate != null) {
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(beginDate);
                        pvTime.setDate(cal);
                    } else {
                        pvTime.setDate(Calendar.getInstance());
                    }
                    pvTime.show();
                }
            }
        });
        mLinearEndTime.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mCheckBoxOtherTime.isChecked()) {
                    TimePickerView pvTime = new TimePickerBuilder(QueryConditionParentActivity.this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            // Same handling as the start picker, written into enddate.
                            endDate = date;
                            String timeNowTemp = new SimpleDateFormat("yyyy-MM-dd").format(date);
                            mTxtEndTime.setText(timeNowTemp);
                            param.enddate.id = timeNowTemp;
                            param.enddate.value = timeNowTemp;
                        }
                    }).setDividerColor(getResources().getColor(R.color.color_DDDDDD))
                            .setSubmitColor(getResources().getColor(R.color.color_333333))
                            .setCancelColor(getResources().getColor(R.color.color_333333)).build();
                    if (endDate != null) {
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(endDate);
                        pvTime.setDate(cal);
                    } else {
                        pvTime.setDate(Calendar.getInstance());
                    }
                    pvTime.show();
                }
            }
        });
        // The single-date row opens a picker with no switch check; a pick updates date and
        // defaultdate alike, whichever are present.
        mLinearTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                TimePickerView pvTime = new TimePickerBuilder(QueryConditionParentActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String timeNowTemp = formatter.format(date);
                        mTxtTime.setText(timeNowTemp);
                        if (param.date != null) {
                            param.date.id = timeNowTemp;
                            param.date.value = timeNowTemp;
                        }
                        if (param.defaultdate != null) {
                            param.defaultdate.id = timeNowTemp;
                            param.defaultdate.value = timeNowTemp;
                        }
                    }
                }).setDividerColor(getResources().getColor(R.color.color_DDDDDD))
                        .setSubmitColor(getResources().getColor(R.color.color_333333))
                        .setCancelColor(getResources().getColor(R.color.color_333333)).build();
                // The picker opens on the stored day when date or defaultdate holds a non-empty
                // value, parsing date first when date exists. A value that does not match
                // yyyy-MM-dd only logs the ParseException, and the picker opens without a preset
                // day.
                if ((param.date != null && param.date.value != null && !"".equals(param.date.value))
                        || (param.defaultdate != null && param.defaultdate.value != null && !"".equals(param.defaultdate.value))) {
                    Date date = null;
                    try {
                        if (param.date != null) {
                            date = formatter.parse(param.date.value);
                        } else {
                            date = formatter.parse(param.defaultdate.value);
                        }
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(date);
                        pvTime.setDate(cal);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    pvTime.setDate(Calendar.getInstance());
                }
                pvTime.show();
            }
        });
        tvSCtype.setOnClickListener(this);
        tvBrand.setOnClickListener(this);
        tvInStock.setOnClickListener(this);
        tvOutStock.setOnClickListener(this);
        tvBillNname.setOnClickListener(this);

        tvScBillStatus.setOnClickListener(this);
        tvOperator.setOnClickListener(this);
        tvBillTypeFilter.setOnClickListener(this);
        tvVoucherStatus.setOnClickListener(this);

        // Each free-text field gets its own InputTextWatcher bound to that field.
        edtBillMaker.addTextChangedListener(new InputTextWatcher(edtBillMaker));
        editBillNumber.addTextChangedListener(new InputTextWatcher(editBillNumber));
        editSummary.addTextChangedListener(new InputTextWatcher(editSummary));
    }

    private void clear() {
        // 单据状态
        tvStatus.setText("全部");
        tvStatus.setTag("0");
        tvVoucherStatus.setText(this.getString(R.string.inventory_all));
        tvVoucherStatus.setTag("0");
        // setChecked only calls a listener when the state actually changes; for example, if the
        // zero switch was on, unchecking it writes "false" into param.zero here.
        mCheckBoxSwitchZero.setChecked(false);
        mCheckBoxBookkeptVoucher.setChecked(true);
        mCheckBoxShowUsedQuestBill.setChecked(false);
        mTxtTime.setText("");
        // date is emptied, while defaultdate is reset to today's date as returned by
        // DataBoardTimeUtil.getTimeNow, which is also what the row then shows.
        if (param.date != null) {
            param.date.value = "";
            param.date.id = "";
        }
        if (param.defaultdate != null) {
            param.defaultdate.value = DataBoardTimeUtil.getTimeNow();
            param.defaultdate.id = DataBoardTimeUtil.getTimeNow();
            mTxtTime.setText(DataBoardTimeUtil.getTimeNow());
        }

        tvBtype.setText(this.getString(R.string.inventory_all));
        tvBtype.setTag("");
        tvReqEtype.setText(this.getString(R.string.inventory_all));
        tvReqEtype.setTag("");
        tvCtype.setText(this.getString(R.string.inventory_all));
        tvCtype.setTag("");
        tvEtype.setText(this.getString(R.string.inventory_all));
        tvEtype.setTag("");

        // For these bill names, or when ktypeall is set, the warehouse row resets to "all" with an
        // empty tag; for every other case it resets to the warehouse stored in AppSetting.
        if (param.billname.equals("allotbill") || param.billname.equals("outstorageotherbill") || param.billname.equals("instorageotherbill") || param.ktypeall || param.billname.equals("checkbill")) {
            tvKtype.setText(this.getString(R.string.inventory_all));
            tvKtype.setTag("");
        } else {
            // With an empty stored kfullname the row shows the "all" string and the id is replaced
            // by an empty tag, so a stored id is used only together with a stored name.
            String kfullname = AppSetting.getAppSetting().getKfullname();
            if (StringUtils.isNullOrEmpty(kfullname)) {
                kfullname = this.getString(R.string.inventory_all);
            }
            String ktypeID = AppSetting.getAppSetting().getKtypeID();
            if (StringUtils.isNullOrEmpty(AppSetting.getAppSetting().getKfullname())) {
                ktypeID = "";
            }
            tvKtype.setText(kfullname);
            tvKtype.setTag(ktypeID);
        }
        tvPtype.setText(this.getString(R.string.inventory_all));
        tvPtype.setTag("");
        tvGptype.setText(this.getString(R.string.inventory_all));
        tvGptype.setTag("");
        tvWstype.setText(this.getString(R.string.inventory_all));
        tvWstype.setTag("");
        tvGxtype.setText(this.getString(R.string.inventory_all));
        tvGxtype.setTag("");
        tvWgtype.setText(this.getString(R.string.inventory_all));
        tvWgtype.setTag("");

        // Entry 0 is the "全部" item with id "0" for every vchtype but "audit", where it is the
        // first server status.
        if (billtypes != null && billtypes.size() > 0) {
            tvStatus.setText(billtypes.get(0).getBilltype());
            tvStatus.setTag(billtypes.get(0).getId());
        }
        if (voucherTypes != null && voucherTypes.size() > 0) {
            tvVoucherStatus.setText(voucherTypes.get(0).getBilltype());
            tvVoucherStatus.setTag(voucherTypes.get(0).getId());
        }

        tvHtype.setText(this.getString(R.string.inventory_all));
        tvHtype.setTag("");
        tvDtype.setText(this.getString(R.string.inventory_all));
        tvDtype.setTag("");
        tvMtype.setText(this.getString(R.string.inventory_all));
        tvMtype.setTag("");
        tvOtype.setText(this.getString(R.string.inventory_all));
        tvOtype.setTag("");
        // Visit and photo types reset to the first array entry with an Integer tag 0; confirm
        // turns these tags into text by string concatenation, giving "0", instead of a String
        // cast.
        tvVisitType.setText(param.visittypearray[0]);
        tvVisitType.setTag(0);
        tvPhotoType.setText(param.phototypearray[0]);
        tvPhotoType.setTag(0);
        tvBCType.setText(this.getString(R.string.inventory_all));
        tvBCType.setTag("");

        tvSCtype.setText(this.getString(R.string.inventory_all));
        tvSCtype.setTag("");

        tvBrand.setText(this.getString(R.string.inventory_all));
        tvBrand.setTag("");
        tvInStock.setText(this.getString(R.string.inventory_all));
        tvInStock.setTag("");

        tvOutStock.setText(this.getString(R.string.inventory_all));
        tvOutStock.setTag("");

        tvBillNname.setText(this.getString(R.string.inventory_all));
        tvBillNname.setTag("");

        edtBillMaker.setText("");

        editBillNumber.setText("");
        editSummary.setText("");

        tvOperator.setText(this.getString(R.string.inventory_all));
        tvOperator.setTag("");

        tvScBillStatus.setText(R.string.inventory_all);
        tvScBillStatus.setTag("");

        tvBillTypeFilter.setText(this.getString(R.string.inventory_all));
        tvBillTypeFilter.setTag("");

        // param.clear() runs after the views are reset; the two items below are set again
        // afterwards, so they end with these values whatever clear does to them.
        param.clear();

        if (param.etype != null) {
            // The employee id is set to the OPERATORID value from the app params, while tvEtype's
            // tag was emptied above; confirm then copies the view's tag over it.
            param.etype.id = AppConfig.getAppParams().getValue("OPERATORID");
        }

        if (param.hasunbookkeptvoucher != null) {
            param.hasunbookkeptvoucher.id = "true";
            param.hasunbookkeptvoucher.value = "true";
        }


    }

    private void selectStatus() {
        // The server list may not have arrived or may have failed, in which case only a toast is
        // shown.
        if (billtypes.size() <= 0) {
            ToastUtils.getInstance().show(mContext, "获取单据状态失败");
            return;
        }
        // The dialog lists labels in billtypes order, so the clicked position indexes the same
        // entry in billtypes.
        final String arr[] = new String[billtypes.size()];
        for (int i = 0; i < billtypes.size(); i++) {
            arr[i] = billtypes.get(i).getBilltype();
        }

        new AlertDialog.Builder(QueryConditionParentActivity.this).setItems(arr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvStatus.setText(billtypes.get(which).getBilltype());
                tvStatus.setTag(billtypes.get(which).getId());
                // The choice goes into param and the view together; confirm later re-reads the
                // view, so both must agree.
                param.status.id = billtypes.get(which).getId();
                param.status.value = billtypes.get(which).getBilltype();

            }
        }).setNegativeButton("取消", null).create().show();

    }

    private void selectScBillStatus() {
        // The options come from the caller's scBillStatusArray, not from the server; a dialog
        // position maps straight to the same index of that list.
        final String arr[] = new String[param.scBillStatusArray.size()];
        for (int i = 0; i < param.scBillStatusArray.size(); i++) {
            arr[i] = param.scBillStatusArray.get(i).getBilltype();
        }

        new AlertDialog.Builder(QueryConditionParentActivity.this).setItems(arr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvScBillStatus.setText(param.scBillStatusArray.get(which).getBilltype());
                tvScBillStatus.setTag(param.scBillStatusArray.get(which).getId());
                param.scBillStatus.id = param.scBillStatusArray.get(which).getId();
                param.scBillStatus.value = param.scBillStatusArray.get(which).getBilltype();
            }
        }).setNegativeButton("取消", null).create().show();
    }
    private void selectVoucherStatus(){
        // The three fixed entries build the dialog; the picked entry's label and id go into the
        // view and into bookkeepingstatus.
        final String arr[] = new String[voucherTypes.size()];
        for (int i = 0; i < voucherTypes.size(); i++) {
            arr[i] = voucherTypes.get(i).getBilltype();
        }

        new AlertDialog.Builder(QueryConditionParentActivity.this).setItems(arr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvVoucherStatus.setText(voucherTypes.get(which).getBilltype());
                tvVoucherStatus.setTag(voucherTypes.get(which).getId());
                param.bookkeepingstatus.id = voucherTypes.get(which).getId();
                param.bookkeepingstatus.value = voucherTypes.get(which).getBilltype();
            }
        }).setNegativeButton("取消", null).create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked: any result that carries data is applied. TO_SELECT_CTYPE and TO_SELECT_BCTYPE serve
        // several rows. For those codes selectItem, set in onClick before the picker opens,
        // decides which param item is filled; it is compared by reference.
        if (data != null) {
            if (requestCode == ConstResult.TO_SELECT_CTYPE) {

                BaseBCInfoModel bctypeModel = (BaseBCInfoModel) data.getSerializableExtra("result");
                // Identity comparison: the branch that runs is the one whose param item is the
                // exact object stored in selectItem.
                if (selectItem == param.ctype) {
                    tvCtype.setText(bctypeModel.getFullname());
                    tvCtype.setTag(bctypeModel.getTypeid());

                    param.ctype.id = bctypeModel.getTypeid();
                    param.ctype.value = bctypeModel.getFullname();
                } else if (selectItem == param.sctype) {
                    tvSCtype.setText(bctypeModel.getFullname());
                    tvSCtype.setTag(bctypeModel.getTypeid());

                    param.sctype.id = bctypeModel.getTypeid();
                    param.sctype.value = bctypeModel.getFullname();
                }

            } else if (requestCode == ConstResult.TO_SELECT_EMPLOYEE) {// 业务员

                // Each single-row result is written into the row's view and its param item; for
                // rows that confirm copies, the view values are what end up in param.
                BaseInfoModel bctypeModel = (BaseInfoModel) data.getSerializableExtra("result");
                tvEtype.setText(bctypeModel.getFullname());
                tvEtype.setTag(bctypeModel.getTypeid());
                param.etype.id = bctypeModel.getTypeid();
                param.etype.value = bctypeModel.getFullname();
            } else if (requestCode == ConstResult.TO_SELECT_STOCK) {

                BaseInfoModel model = (BaseInfoModel) data.getSerializableExtra("result");
                tvKtype.setText(model.getFullname());
                tvKtype.setTag(model.getTypeid());
                param.ktype.id = model.getTypeid();
                param.ktype.value = model.getFullname();
            } else if (requestCode == ConstResult.TO_SELECT_PTYPE) {// 物品类型

                BaseInfoModel bctypeModel = (BaseInfoModel) data.getSerializableExtra("result");
                tvPtype.setText(bctypeModel.getFullname());
                tvPtype.setTag(bctypeModel.getTypeid());
                param.ptype.id = bctypeModel.getTypeid();
                param.ptype.value = bctypeModel.getFullname();
            } else if (requestCode == ConstResult.TO_SELECT_GPTYPE) {// 物品客户类别

                BaseInfoModel bctypeModel = (BaseInfoModel) data.getSerializableExtra("result");
                tvGptype.setText(bctypeModel.getFullname());
                tvGptype.setTag(bctypeModel.getTypeid());
                param.gptype.id = bctypeModel.getTypeid();
                param.gptype.value = bctypeModel.getFullname();
            } else if (requestCode == ConstResult.TO_SELECT_WSTYPE) {// 仓位

                BaseInfoModel bctypeModel = (BaseInfoModel) data.getSerializableExtra("result");
                tvWstype.setText(bctypeModel.getFullname());
                tvWstype.setTag(bctypeModel.getTypeid());
                param.wstype.id = bctypeModel.getTypeid();
                param.wstype.value = bctypeModel.getFullname();
            } else if (requestCode == ConstResult.TO_SELECT_GXTYPE) {// 供应商

                BaseInfoModel bctypeModel = (BaseInfoModel) data.getSerializableExtra("result");
                tvGxtype.setText(bctypeModel.getFullname());
                tvGxtype.setTag(bctypeModel.getTypeid());
                param.gxtype.id = bctypeModel.getTypeid();
                param.gxtype.value = bctypeModel.getFullname();
            } else if (requestCode == ConstResult.TO_SELECT_WGTYPE) {// 仓位

                BaseInfoModel bctypeModel = (BaseInfoModel) data.getSerializableExtra("result");
                tvWgtype.setText(bctypeModel.getFullname());
                tvWgtype.setTag(bctypeModel.getTypeid());
                param.wgtype.id = bctypeModel.getTypeid();
                param.wgtype.value = bctypeModel.getFullname();
            } else if (requestCode == 8) {// 请购人

                // Request code 8 is routed to the reqetype row.
                BaseInfoModel bctypeModel = (BaseInfoModel) data.getSerializableExtra("result");
                tvReqEtype.setText(bctypeModel.getFullname());
                tvReqEtype.setTag(bctypeModel.getTypeid());
                param.reqetype.id = bctypeModel.getTypeid();
                param.reqetype.value = bctypeModel.getFullname();
            } else if (requestCode == ConstResult.TO_SELECT_BTYPE) {// 客户类别

                // The customer result is a BTypeInfoListModel.DetailModel rather than a
                // BaseInfoModel; the cast must match what the customer picker returns.
                BTypeInfoListModel.DetailModel bctypeModel = (BTypeInfoListModel.DetailModel) data.getSerializableExtra("result");

                tvBtype.setText(bctypeModel.getFullname());
                tvBtype.setTag(bctypeModel.getTypeid());
                param.btype.id = bctypeModel.getTypeid();
                param.btype.value = bctypeModel.getFullname();
            } else if (ConstResult.TO_SELECT_OPERATOR == requestCode) {// 操作员
                // The view gets operatorname and operatorid, while param.htype gets getTypeid and
                // getFullname; on confirm param.htype is overwritten from tvHtype, so the view
                // values are the ones returned.
                BaseOperatorModel bctypeModel = (BaseOperatorModel) data.getSerializableExtra("result");
                tvHtype.setText(bctypeModel.operatorname);
                tvHtype.setTag(bctypeModel.operatorid);
                param.htype.id = bctypeModel.getTypeid();
                param.htype.value = bctypeModel.getFullname();
            } else if (requestCode == ConstResult.TO_SELECT_BCTYPE) {

                // A TO_SELECT_BCTYPE result fills bctype, instock or outstock, whichever of those rows was
                // tapped last.
                BaseBCtypeModel.DetailBean bctypeModel = (BaseBCtypeModel.DetailBean) data.getSerializableExtra("result");
                // The view-and-param pair that receives the pick depends on which row set
                // selectItem. Confirm does not copy the instock and outstock rows from their
                // views, so for them only the values written here reach the caller.
                if (selectItem == param.bctype) {
                    tvBCType.setText(bctypeModel.getFullname());
                    tvBCType.setTag(bctypeModel.getTypeid());
                    param.bctype.id = bctypeModel.getTypeid();
                    param.bctype.value = bctypeModel.getFullname();
                } else if (selectItem == param.instock) {
                    tvInStock.setText(bctypeModel.getFullname());
                    tvInStock.setTag(bctypeModel.getTypeid());
                    param.instock.id = bctypeModel.getTypeid();
                    param.instock.value = bctypeModel.getFullname();
                } else if (selectItem == param.outstock) {
                    tvOutStock.setText(bctypeModel.getFullname());
                    tvOutStock.setTag(bctypeModel.getTypeid());
                    param.outstock.id = bctypeModel.getTypeid();
                    param.outstock.value = bctypeModel.getFullname();
                }
            } else if (requestCode == ConstResult.TO_BASE_BRAND_TYPE) {// 品牌


                BaseInfoModel brandModel = (BaseInfoModel) data.getSerializableExtra("result");
                tvBrand.setText(brandModel.getFullname());
                tvBrand.setTag(brandModel.getTypeid());
                param.brand.value = brandModel.getFullname();
                param.brand.id = brandModel.getTypeid();
            } else if (requestCode == ConstResult.TO_SELECT_DEPARTMENT) {// 部门


                BaseInfoModel brandModel = (BaseInfoModel) data.getSerializableExtra("result");
                tvDtype.setText(brandModel.getFullname());
                tvDtype.setTag(brandModel.getTypeid());
                param.dtype.value = brandModel.getFullname();
                param.dtype.id = brandModel.getTypeid();
            } else if (requestCode == ConstResult.TO_SELECT_BILL_OPERATOR) {// 操作员


                BaseInfoModel brandModel = (BaseInfoModel) data.getSerializableExtra("result");
                tvOperator.setText(brandModel.getFullname());
                tvOperator.setTag(brandModel.getTypeid());
                param.operatorType.value = brandModel.getFullname();
                param.operatorType.id = brandModel.getTypeid();
            } else if (requestCode == ConstResult.TO_SELECT_MTY) {// 关联项目


                BaseInfoModel brandModel = (BaseInfoModel) data.getSerializableExtra("result");
                tvMtype.setText(brandModel.getFullname());
                tvMtype.setTag(brandModel.getTypeid());
                param.mtype.value = brandModel.getFullname();
                param.mtype.id = brandModel.getTypeid();
            } else if (requestCode == ConstResult.TO_SELECT_REIMBURSEMENTFEE_ITEM) {// 费用项目


                // The expense-item result is a BaseMultiInfoModel, unlike the other rows.
                BaseMultiInfoModel brandModel = (BaseMultiInfoModel) data.getSerializableExtra("result");
                tvOtype.setText(brandModel.getFullname());
                tvOtype.setTag(brandModel.getTypeid());
                param.otype.value = brandModel.getFullname();
                param.otype.id = brandModel.getTypeid();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Every row value view, preset container and button shares this handler; the branches
        // below are chosen by view id.
        int viewId = v.getId();
        if (viewId == R.id.query_condition_tvbtypeid) {

            // The btype picker needs no selectItem because its result code belongs to one row
            // only.
            BaseInfoCommon.baseBtypeInfo(this);
        } else if (viewId == R.id.query_condition_tvctypeid) {
            selectItem = param.ctype;
            BaseInfoCommon.baseCtypeInfo(this);
        } else if (viewId == R.id.query_condition_tvreqetypeid) {

            BaseInfoCommon.baseReqtypeInfo(this, "请购人选择");
        } else if (viewId == R.id.query_condition_tvetypeid) {
            // The employee picker gets a different title for each of the three expense-type bill
            // names and the default picker for any other bill name.
            if (param.billname.equals("questbill")) {// 申请人

                BaseInfoCommon.baseEtypeInfo(this, "申请人");
            } else if (param.billname.equals("loanbill")) {// 借款人

                BaseInfoCommon.baseEtypeInfo(this, "借款人");
            } else if (param.billname.equals("reimbursementbill")) {// 报销人

                BaseInfoCommon.baseEtypeInfo(this, "报销人");
            } else {

                BaseInfoCommon.baseEtypeInfo(this);
            }
        } else if (viewId == R.id.query_condition_operator) {
            // With the sales-order permission control on, choosing another operator requires the
            // OtherLookSalesMenuID ERP right, and without it only a toast appears; with the
            // control off the picker always opens.
            if (AppSetting.getAppSetting().getJurcontrolsaleorderBool()) {
                // 查看其它人单据
                if (RecheckMenuJur.getERPJur(RecheckConstant.OtherLookSalesMenuID)) {
                    BaseInfoCommon.chooseOperator(QueryConditionParentActivity.this, "操作员选择");
                } else {
                    ToastUtils.getInstance().show(mContext, getString(R.string.query_condition_nootherbillpermission));
                }
            } else {
                BaseInfoCommon.chooseOperator(QueryConditionParentActivity.this, "操作员选择");
            }

        } else if (viewId == R.id.query_condition_tvktypeid) {

            BaseInfoCommon.baseKtypeInfo(this);
        } else if (viewId == R.id.query_condition_tvptypeid) {
            // List pickers started here pass classtype and user_define_click=false and use a
            // distinct request code, which onActivityResult maps back to this row.
            Intent intent = new Intent(this, BaseListPTypeActivity.class);
            intent.putExtra("classtype", "ptypeclass");
            intent.putExtra("user_define_click", false);
            startActivityForResult(intent, ConstResult.TO_SELECT_PTYPE);

        } else if (viewId == R.id.query_condition_tvgptypeid) {// 物品客户类别

            Intent intent = new Intent(this, BaseListGPtypeActivity.class);
            intent.putExtra("classtype", "gptypeclass");
            intent.putExtra("user_define_click", false);
            startActivityForResult(intent, ConstResult.TO_SELECT_GPTYPE);

        } else if (viewId == R.id.query_condition_tvwstypeid) {// 仓位
            Intent intent = new Intent(this, BaseListWSTypeActivity.class);
            intent.putExtra("classtype", "wstypeclass");
            intent.putExtra("user_define_click", false);
            startActivityForResult(intent, ConstResult.TO_SELECT_WSTYPE);

        } else if (viewId == R.id.query_condition_tvgxtypeid) {// 供应商
            Intent intent = new Intent(this, BaseListGXTypeActivity.class);
            intent.putExtra("classtype", "gxtypeclass");
            intent.putExtra("user_define_click", false);
            startActivityForResult(intent, ConstResult.TO_SELECT_GXTYPE);

        } else if (viewId == R.id.query_condition_tvwgtypeid) {// 仓位
            Intent intent = new Intent(this, BaseListWGTypeActivity.class);
            intent.putExtra("classtype", "wgtypeclass");
            intent.putExtra("user_define_click", false);
            startActivityForResult(intent, ConstResult.TO_SELECT_WGTYPE);

        } else if (viewId == R.id.query_condition_tvstatus) {// 单据状态

            selectStatus();
        } else if (viewId == R.id.query_condition_scbillstatus) {// 单据状态

            selectScBillStatus();
        } else if (viewId == R.id.query_voucher_status){
            selectVoucherStatus();
        } else if (viewId == R.id.query_btn_clear) {// button clear
            // Clear resets every row, then applies the seven-day preset, which also creates
            // begindate if param.clear() left it null.
            clear();
            onClick(llySevenday);
        } else if (viewId == R.id.query_btn_comfirm) {// button query
            // With the custom switch on, an empty start or end value blocks confirm with a toast
            // and keeps the screen open. For example, picking only a start date leaves
            // enddate.value "" from the switch, so the toast is shown.
            if (mCheckBoxOtherTime.isChecked() && ("".equals(param.begindate.value)
                    || param.enddate == null || "".equals(param.enddate.value))) {
                ToastUtils.getInstance().show(this, "时间设置错误");
                return;
            } else {
                // An accepted filter resets pageindex to 0.
                param.pageindex = 0;
            }
            Intent intent = new Intent();

            // Each present row copies its view's text into value and its tag into id; rows whose
            // item is null are skipped.
            if (param.btype != null) {
                param.btype.value = tvBtype.getText().toString();
                param.btype.id = (String) tvBtype.getTag();
            }
            if (param.reqetype != null) {
                param.reqetype.value = tvReqEtype.getText().toString();
                param.reqetype.id = (String) tvReqEtype.getTag();
            }
            if (param.ctype != null) {
                param.ctype.value = tvCtype.getText().toString();
                param.ctype.id = (String) tvCtype.getTag();
            }
            if (param.etype != null) {
                param.etype.value = tvEtype.getText().toString();
                param.etype.id = (String) tvEtype.getTag();
            }
            if (param.ktype != null) {
                param.ktype.value = tvKtype.getText().toString();
                param.ktype.id = (String) tvKtype.getTag();
            }
            if (param.ptype != null) {
                param.ptype.value = tvPtype.getText().toString();
                param.ptype.id = (String) tvPtype.getTag();
            }
            if (param.gptype != null) {
                param.gptype.value = tvGptype.getText().toString();
                param.gptype.id = (String) tvGptype.getTag();
            }
            if (param.wstype != null) {
                param.wstype.value = tvWstype.getText().toString();
                param.wstype.id = (String) tvWstype.getTag();
            }
            if (param.gxtype != null) {
                param.gxtype.value = tvGxtype.getText().toString();
                param.gxtype.id = (String) tvGxtype.getTag();
            }
            if (param.wgtype != null) {
                param.wgtype.value = tvWgtype.getText().toString();
                param.wgtype.id = (String) tvWgtype.getTag();
            }
            if (param.status != null) {
                param.status.value = tvStatus.getText().toString();
                param.status.id = (String) tvStatus.getTag();
            }
            if (param.bookkeepingstatus != null){
                param.bookkeepingstatus.value = tvVoucherStatus.getText().toString();
                param.bookkeepingstatus.id = (String) tvVoucherStatus.getTag();
            }
            if (param.dtype != null) {
                param.dtype.value = tvDtype.getText().toString();
                param.dtype.id = (String) tvDtype.getTag();
            }
            if (param.mtype != null) {
                param.mtype.value = tvMtype.getText().toString();
                param.mtype.id = (String) tvMtype.getTag();
            }
            if (param.otype != null) {
                param.otype.value = tvOtype.getText().toString();
                param.otype.id = (String) tvOtype.getTag();
            }
            if (param.htype != null) {
                param.htype.value = tvHtype.getText().toString();
                param.htype.id = (String) tvHtype.getTag();
            }

            // These tags may be Integer or String, so they are turned into text by concatenation;
            // a null tag would become the string "null".
            if (param.visittype != null) {
                param.visittype.value = tvVisitType.getText().toString();
                param.visittype.id = tvVisitType.getTag() + "";
            }
            if (param.phototype != null) {
                param.phototype.value = tvPhotoType.getText().toString();
                param.phototype.id = tvPhotoType.getTag() + "";
            }
            if (param.bctype != null) {
                param.bctype.value = tvBCType.getText().toString();
                param.bctype.id = tvBCType.getTag() + "";
            }
            if (param.sctype != null) {
                param.sctype.value = tvSCtype.getText().toString();
                param.sctype.id = tvSCtype.getTag() + "";
            }
            if (param.brand != null) {
                param.brand.value = tvBrand.getText().toString();
                param.brand.id = tvBrand.getTag() + "";
            }

            if (param.billtype != null) {
                param.billtype.value = tvBillNname.getText().toString();
                param.billtype.id = tvBillNname.getTag() + "";
            }

            // The three free-text items store the typed text in both id and value.
            if (param.billmaker != null) {
                param.billmaker.value = edtBillMaker.getText().toString();
                param.billmaker.id = edtBillMaker.getText().toString();
            }

            if (param.billNumber != null) {
                param.billNumber.value = editBillNumber.getText().toString();
                param.billNumber.id = editBillNumber.getText().toString();
            }

            if (param.summary != null) {
                param.summary.value = editSummary.getText().toString();
                param.summary.id = editSummary.getText().toString();
            }

            if (param.scBillStatus != null) {
                param.scBillStatus.value = tvScBillStatus.getText().toString();
                param.scBillStatus.id = tvScBillStatus.getTag() + "";
            }

            if (param.operatorType != null) {
                param.operatorType.value = tvOperator.getText().toString();
                param.operatorType.id = tvOperator.getTag() + "";
            }
            if (param.billTypeFilterDraft != null) {
                param.billTypeFilterDraft.value = tvBillTypeFilter.getText().toString();
                param.billTypeFilterDraft.id = tvBillTypeFilter.getTag() + "";
            }
            // When the caller sent no begindate, the placeholder made in initParams is dropped, so
            // the caller gets back null as it sent.
            if (!showDate) {
                param.begindate = null;
            }

            intent.putExtra("param", param);
            // The updated param goes back under the same "param" key it arrived with.
            setResult(RESULT_OK, intent);

            finish();
        } else if (viewId == R.id.query_condition_date_today) {// 今日
            // Turning the custom switch off first may run its listener, which applies the
            // seven-day preset before this branch overrides it.
            mCheckBoxOtherTime.setChecked(false);
            tvToday.setTextColor(getResources().getColor(R.color.black));
            tvYesterday.setTextColor(getResources().getColor(R.color.black));
            tvSevenday.setTextColor(getResources().getColor(R.color.black));
            tvThirtyday.setTextColor(getResources().getColor(R.color.black));
            tvAllDay.setTextColor(getResources().getColor(R.color.black));

            ivToday.setImageResource(R.drawable.wlb_checkbox_normal);
            ivYesterday.setImageResource(R.drawable.wlb_checkbox_normal);
            ivSevenday.setImageResource(R.drawable.wlb_checkbox_normal);
            ivThirtyday.setImageResource(R.drawable.wlb_checkbox_normal);
            ivAllDay.setImageResource(R.drawable.wlb_checkbox_normal);

            mTxtStartTime.setText("");
            mTxtEndTime.setText("");

            // A missing enddate is created before the values below are assigned.
            if (param.enddate == null) {
                param.enddate = new QueryItem();
                param.enddate.value = DataBoardTimeUtil.getTimeNow();
            }

            tvToday.setTextColor(getResources().getColor(R.color.color_4F60CB));
            ivToday.setImageResource(R.drawable.wlb_checkbox_checked);
            // begindate is not created in this branch; initParams makes sure one exists before any
            // preset can be tapped. Today gives the same value for begin and end, a one-day range.
            param.begindate.value = DataBoardTimeUtil.getTimeNow();
            param.begindate.id = "今日";
            param.enddate.value = DataBoardTimeUtil.getTimeNow();

        } else if (viewId == R.id.query_condition_date_yesterday) {// 昨日
            mCheckBoxOtherTime.setChecked(false);
            tvToday.setTextColor(getResources().getColor(R.color.black));
            tvYesterday.setTextColor(getResources().getColor(R.color.black));
            tvSevenday.setTextColor(getResources().getColor(R.color.black));
            tvThirtyday.setTextColor(getResources().getColor(R.color.black));
            tvAllDay.setTextColor(getResources().getColor(R.color.black));

            ivToday.setImageResource(R.drawable.wlb_checkbox_normal);
            ivYesterday.setImageResource(R.drawable.wlb_checkbox_normal);
            ivSevenday.setImageResource(R.drawable.wlb_checkbox_normal);
            ivThirtyday.setImageResource(R.drawable.wlb_checkbox_normal);
            ivAllDay.setImageResource(R.drawable.wlb_checkbox_normal);

            mTxtStartTime.setText("");
            mTxtEndTime.setText("");

            if (param.enddate == null) {
                param.enddate = new QueryItem();
                param.enddate.value = DataBoardTimeUtil.getTimeNow();
            }
            tvYesterday.setTextColor(getResources().getColor(R.color.color_4F60CB));
            ivYesterday.setImageResource(R.drawable.wlb_checkbox_checked);
            // Yesterday uses offset 1 for both begin and end, so the range is the single previous
            // day.
            param.begindate.value = DataBoardTimeUtil.getHowManyDayBefore(1);
            param.begindate.id = "昨日";
            param.enddate.value = DataBoardTimeUtil.getHowManyDayBefore(1);

        } else if (viewId == R.id.query_condition_date_sevenday) {// 近7天
            mCheckBoxOtherTime.setChecked(false);
            tvToday.setTextColor(getResources().getColor(R.color.black));
            tvYesterday.setTextColor(getResources().getColor(R.color.black));
            tvSevenday.setTextColor(getResources().getColor(R.color.black));
            tvThirtyday.setTextColor(getResources().getColor(R.color.black));
            tvAllDay.setTextColor(getResources().getColor(R.color.black));

            ivToday.setImageResource(R.drawable.wlb_checkbox_normal);
            ivYesterday.setImageResource(R.drawable.wlb_checkbox_normal);
            ivSevenday.setImageResource(R.drawable.wlb_checkbox_normal);
            ivThirtyday.setImageResource(R.drawable.wlb_checkbox_normal);
            ivAllDay.setImageResource(R.drawable.wlb_checkbox_normal);

            mTxtStartTime.setText("");
            mTxtEndTime.setText("");

            if (param.enddate == null) {
                param.enddate = new QueryItem();
                param.enddate.value = DataBoardTimeUtil.getTimeNow();
            }
            tvSevenday.setTextColor(getResources().getColor(R.color.color_4F60CB));
            ivSevenday.setImageResource(R.drawable.wlb_checkbox_checked);
            // The seven-day branch is the only preset that creates a missing begindate, which is
            // why clear and unchecking the custom switch both fall back to it.
            if (param.begindate == null) {
                param.begindate = new QueryItem();
            }
            // Begin uses offset 6 with today as the end; the thirty-day preset below uses offset
            // 29 in the same way.
            param.begindate.value = DataBoardTimeUtil.getHowManyDayBefore(6);
            param.begindate.id = "近7天";
            param.enddate.value = DataBoardTimeUtil.getTimeNow();
        } else if (viewId == R.id.query_condition_date_thirtyday) {// 近30天
            mCheckBoxOtherTime.setChecked(false);
            tvToday.setTextColor(getResources().getColor(R.color.black));
            tvYesterday.setTextColor(getResources().getColor(R.color.black));
            tvSevenday.setTextColor(getResources().getColor(R.color.black));
            tvThirtyday.setTextColor(getResources().getColor(R.color.black));
            tvAllDay.setTextColor(getResources().getColor(R.color.black));

            ivToday.setImageResource(R.drawable.wlb_checkbox_normal);
            ivYesterday.setImageResource(R.drawable.wlb_checkbox_normal);
            ivSevenday.setImageResource(R.drawable.wlb_checkbox_normal);
            ivThirtyday.setImageResource(R.drawable.wlb_checkbox_normal);
            ivAllDay.setImageResource(R.drawable.wlb_checkbox_normal);

            mTxtStartTime.setText("");
            mTxtEndTime.setText("");

            if (param.enddate == null) {
                param.enddate = new QueryItem();
                param.enddate.value = DataBoardTimeUtil.getTimeNow();
            }
            tvThirtyday.setTextColor(getResources().getColor(R.color.color_4F60CB));
            ivThirtyday.setImageResource(R.drawable.wlb_checkbox_checked);
            param.begindate.value = DataBoardTimeUtil.getHowManyDayBefore(29);
            param.begindate.id = "近30天";
            param.enddate.value = DataBoardTimeUtil.getTimeNow();
        } else if (viewId == R.id.query_condition_date_all) {// 全部
            mCheckBoxOtherTime.setChecked(false);
            tvToday.setTextColor(getResources().getColor(R.color.black));
            tvYesterday.setTextColor(getResources().getColor(R.color.black));
            tvSevenday.setTextColor(getResources().getColor(R.color.black));
            tvThirtyday.setTextColor(getResources().getColor(R.color.black));
            tvAllDay.setTextColor(getResources().getColor(R.color.black));

            ivToday.setImageResource(R.drawable.wlb_checkbox_normal);
            ivYesterday.setImageResource(R.drawable.wlb_checkbox_normal);
            ivSevenday.setImageResource(R.drawable.wlb_checkbox_normal);
            ivThirtyday.setImageResource(R.drawable.wlb_checkbox_normal);
            ivAllDay.setImageResource(R.drawable.wlb_checkbox_normal);

            mTxtStartTime.setText("");
            mTxtEndTime.setText("");

            if (param.enddate == null) {
                param.enddate = new QueryItem();
                param.enddate.value = DataBoardTimeUtil.getTimeNow();
            }
            tvAllDay.setTextColor(getResources().getColor(R.color.color_4F60CB));
            ivAllDay.setImageResource(R.drawable.wlb_checkbox_checked);
            // "全部" stores empty begin and end values as the marker for no date limit.
            param.begindate.value = "";
            param.begindate.id = "全部";
            param.enddate.value = "";
        } else if (viewId == R.id.query_condition_tvhtypeid) {// 操作员

            // The operator list activity starts itself; its result comes back under
            // TO_SELECT_OPERATOR and fills the htype row.
            BaseListOperatorActivity.startActivity(this);
        } else if (viewId == R.id.query_condition_tvdtypeid) {

            // Expense-type bill names open the department picker with a custom title; all others
            // use the default picker.
            if (param.billname.equals("questbill") || param.billname.equals("loanbill") || param.billname.equals("reimbursementbill")) {
                BaseInfoCommon.baseDtypeInfo(this, "关联部门");

            } else {

                BaseInfoCommon.baseDtypeInfo(this);
            }

        } else if (viewId == R.id.query_condition_tvmtypeid) {
            BaseInfoCommon.baseMTYtypeInfo(this, "关联项目");
        } else if (viewId == R.id.query_condition_tvotypeid) {// 费用项目
            try {
                // The expense-item list is reached by class name at run time: a no-argument
                // instance is created and startActiveExpenseItem(this, true) is called through
                // reflection. Any failure, such as the class not being present in the build, is
                // only logged and no picker opens.
                Class clazz = Class.forName("com.nordenia.business.Reimbursement.billsubsidiary.activity.ActiveExpenseItemListActivity");
                Object c = clazz.newInstance();
                Method method = clazz.getDeclaredMethod("startActiveExpenseItem", ActivitySupportParent.class, boolean.class);
                method.setAccessible(true);
                method.invoke(c, this, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewId == R.id.query_condition_tvvisittype) {// 到访类型
            selectVisitType();

        } else if (viewId == R.id.query_condition_tvphototype) {// 照片类型
            selectPhotoType();

        } else if (viewId == R.id.query_condition_tvbctypeid) {// 客户类别
            // Customer class, supplier class, in-stock reason and out-stock reason each set
            // selectItem first, because their pickers share request codes and onActivityResult
            // tells them apart by this field.
            selectItem = param.bctype;
            BaseInfoCommon.baseBCTypeInfo(this);
        } else if (viewId == R.id.query_condition_tvsctypeid) {// 供应商类别
            selectItem = param.sctype;
            BaseInfoCommon.baseCtypeInfo(this);
        } else if (viewId == R.id.query_condition_tvinstock) {// 入库原因
            selectItem = param.instock;
            // In-stock and out-stock reasons open the same bctype list; only selectItem decides
            // which row the result lands in.
            BaseListBCTypeActivity.GetTCToReturn(this, "bctype");
        } else if (viewId == R.id.query_condition_tvoutstock) {// 出库原因
            selectItem = param.outstock;
            BaseListBCTypeActivity.GetTCToReturn(this, "bctype");
        } else if (viewId == R.id.query_condition_tvbrand) {// 物品品牌
            BaseInfoCommon.baseBrandInfo(this, false);
        } else if (viewId == R.id.query_condition_tvname) {// 单据类型
            // The same bill-type dialog serves both rows; the flag selects the draft filter row
            // when true.
            selectBillType(false);
        } else if (viewId == R.id.query_condition_billtypefilter) {
            selectBillType(true);
        }
    }

    /**
     * 选择到访类型
     */
    private void selectVisitType() {
        // Options come from the caller's visittypearray; the clicked index is stored as a String
        // tag and as the id, so the id is the position in that array.
        new AlertDialog.Builder(QueryConditionParentActivity.this).setItems(param.visittypearray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvVisitType.setText(param.visittypearray[which]);
                tvVisitType.setTag(which + "");
                param.visittype.id = which + "";
                param.visittype.value = param.visittypearray[which];
            }
        }).setNegativeButton("取消", null).create().show();
    }

    /**
     * 选择照片类型
     */
    private void selectPhotoType() {
        // Same handling as the visit type, driven by phototypearray.
        new AlertDialog.Builder(QueryConditionParentActivity.this).setItems(param.phototypearray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvPhotoType.setText(param.phototypearray[which]);
                tvPhotoType.setTag(which + "");
                param.phototype.id = which + "";
                param.phototype.value = param.phototypearray[which];
            }
        }).setNegativeButton("取消", null).create().show();
    }

    private void selectBillType(final boolean isBillFilterDraft) {
        // An empty list means the bill-name request failed or has not returned yet, so only a
        // toast is shown.
        if (billnames.size() <= 0) {
            ToastUtils.getInstance().show(mContext, "获取单据类型失败");
            return;
        }
        final String arr[] = new String[billnames.size()];
        for (int i = 0; i < billnames.size(); i++) {
            arr[i] = billnames.get(i).getVchname();
        }
        // The dialog shows the names in billnames order, so pos indexes the same entry; its
        // vchtype becomes the tag and id, and "0" stands for the "全部" entry.
        ListDialog.initStringListDialog(this, "单据类型", Arrays.asList(arr)).setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
            @Override
            public void OnAfterItemClick(int pos, ListDialog.ItemBean item) {
                BillNameModel bill = billnames.get(pos);
                if (isBillFilterDraft) {
                    tvBillTypeFilter.setText(bill.getVchname());
                    tvBillTypeFilter.setTag(bill.getVchtype());
                    param.billTypeFilterDraft.value = bill.getVchname();
                    param.billTypeFilterDraft.id = bill.getVchtype();
                } else {
                    tvBillNname.setText(bill.getVchname());
                    tvBillNname.setTag(bill.getVchtype());
                    param.billtype.value = bill.getVchname();
                    param.billtype.id = bill.getVchtype();
                }
            }
        }).show();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page statistics start here and end in onPause with the same page label; both strings
        // must stay identical for the two calls to refer to one page.
        StatService.onPageStart(this, "QueryConditionParentActivityp 筛选界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "QueryConditionParentActivityp 筛选界面");
    }

}
