/*
 * Shows a paged list of bill records and reshapes its filters, server request parameters and row
 * layout according to the menu id and the "CHANGE" and "BILL_TYPE" intent extras. onCreate and
 * detailInit build the request parameters, setDefaultQueryData decides which filter entries the
 * parent's query view keeps and how they are labelled, and viewHolderBind relabels each row by its
 * voucher type. Text from a PDA scanner or from the application-wide Bluetooth SPP connection is
 * written into the search view and starts a search, but only while canUseBluetoothScan is true;
 * onResume sets it and onPause clears it. onDestroy unregisters the Bluetooth state receiver and
 * detaches the listeners that onCreate attached to the shared connection.
 */
package com.nordenia.wlbonline.report.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;

import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbbusinesscommon.view.wlbquery.CommonQueryActivity;
import com.nordenia.wlbbusinesscommon.view.wlbquery.QueryData;
import com.nordenia.wlbbusinesscommon.view.wlbquery.QueryHelper;
import com.nordenia.wlbcore.other.ActivityManager;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.pda.PDAManager;
import com.nordenia.wlbcore.three.tinker.SampleApplicationLike;
import com.nordenia.wlbcore.tools.DataBoardTimeUtil;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.SharePreferenceUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.demo.activity.TestActivity;
import com.nordenia.wlbonline.other.activity.VisitStoreDetailActivity;
import com.nordenia.wlbonline.report.model.BillRecord_Item;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Report activity typed with BillRecord_Item as the page model and its DetailBean as the row type;
 * almost every method branches on menuModel's menu id, with "00083" and "00084" handled
 * separately.
 */
public class BillRecordActivity extends ReportParentActivity<BillRecord_Item, BillRecord_Item.DetailBean> {
    /**
     * Created and started in initPDA during onCreate, restarted in onResume, stopped in onPause
     * and destroyed in onDestroy.
     */
    private PDAManager mPDAManager;

    String bill_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity in the app-wide ActivityManager under the key
        // "BillRecFordActivity"; any lookup must use that exact spelling.
        ActivityManager.getInstance().addActivity("BillRecFordActivity", this);
        // Created before the Bluetooth scanner is wired up, because the disconnect callback clears
        // the saved device name through this object.
        mSharePreferenceUtil = new SharePreferenceUtil(mContext);
        initPDA();
        initBluetoothScanner();
        // getExtras() returns null when the activity is started without extras, so every launch
        // must pass a bundle or this line throws a NullPointerException.
        titleContent = getIntent().getExtras().getString("CONTENT");
        originator = getIntent().getExtras().getString("ORIGINATOR");
        // Only menu "00083" opened with CHANGE set gets this action bar and the server-driven
        // search, date and query views; every other launch keeps the parent's defaults.
        if (menuModel.getMenuid().equals("00083")) {
            if (getIntent().getExtras().getBoolean("CHANGE")) {
                customActionBar.setHistoryBillReportActionBar(getActionBar(), titleContent, this, false);
                customActionBar.getFinishView().setOnClickListener(v -> finish());
                customActionBar.getAddNewView().setOnClickListener(v -> {
                    startActivity(new Intent(this, TestActivity.class));
                });
                queryNameBySearchView = "questreason";
                searchViewHint = "单据编号";
                // The init flags make each view configure itself from the server only once, even
                // if onCreate runs again on the same instance.
                if (!initSearchView) {
                    needInitSearchViewByServer = true;
                    needInitSearchViewParamByServer = true;
                    initSearchView = true;
                }
                queryNameByDateViewBegin = "begindate";
                queryNameByDateViewEnd = "enddate";
                if (!initDateView) {
                    needInitChooseDataViewByServer = true;
                    needInitChooseDataViewParamByServer = true;
                    initDateView = true;
                }
                if (!initQueryView) {
                    needInitQueryViewByServer = true;
                    needInitQueryViewParamByServer = true;
                    initParam();
                    initQueryView = true;
                }
                // For BILL_TYPE "2340109" this undoes the search-view flags set just above, so no
                // search view is built; needInitSearchView returns the same answer. BILL_TYPE must
                // be present whenever CHANGE is true, otherwise equals() is called on null.
                if (getIntent().getExtras().getBoolean("CHANGE") &&
                        getIntent().getExtras().getString("BILL_TYPE").equals("2340109")) {
                    needInitSearchViewByServer = false;
                    needInitSearchViewParamByServer = false;
                    initSearchView = false;
                }
            }
        }
    }

    /**
     * Unlike the block in onCreate, this check ignores the menu id: any launch with CHANGE and
     * BILL_TYPE "2340109" gets no search view, and every other case is left to the parent.
     */
    @Override
    protected boolean needInitSearchView() {
        if (getIntent().getExtras().getBoolean("CHANGE") &&
                getIntent().getExtras().getString("BILL_TYPE").equals("2340109")) {
            return false;
        }
        return super.needInitSearchView();
    }

    /**
     * Fills jsonParam, the body of the list request. For "00083" with CHANGE it first clears the
     * map, then limits the query to the current month and the given voucher type. A non-empty
     * originator adds maker and auditstatus "2", which matches the "已审核" filter entry that
     * setDefaultQueryData adds in the same case.
     */
    @Override
    protected void detailInit() {
        if (menuModel.getMenuid().equals("00083")) {
            if (getIntent().getExtras().getBoolean("CHANGE")) {
                jsonParam.clear();
                jsonParam.put("begindate", DataBoardTimeUtil.getTimeMonthBegin());
                jsonParam.put("enddate", DataBoardTimeUtil.getTimeMonthEnd());
                jsonParam.put("vchtype", getIntent().getExtras().getString("BILL_TYPE"));
                if (!StringUtils.isNullOrEmpty(originator)) {
                    jsonParam.put("maker", originator);
                    jsonParam.put("auditstatus", "2");
                }
                // Static field shared with the query screen; it keeps the last bill type opened
                // here until another activity overwrites it.
                CommonQueryActivity.bill_type = getIntent().getExtras().getString("BILL_TYPE");
            }
        }

        // isbillcenter is "false" for CHANGE launches and "true" otherwise, but a non-empty
        // originator always forces "true". For example, CHANGE=true with originator "A" sends
        // "true".
        if (getIntent().getExtras().getBoolean("CHANGE", false)) {
            jsonParam.put("isbillcenter", "false");
        } else {
            jsonParam.put("isbillcenter", "true");
        }

        if (!StringUtils.isNullOrEmpty(originator)) {
            jsonParam.remove("isbillcenter");
            jsonParam.put("isbillcenter", "true");
        }

        // Any menu other than "00083" is described as 草稿中心, including "00084".
        jsonParam.put("discribe", menuModel.getMenuid().equals("00083") ? "单据记录" : "草稿中心");
        jsonParam.put("returntype", "jsonobjectandjsonarray");
        // Row layout whose views holderDeal looks up.
        resource = R.layout.adapter_bill_record;
    }

    /**
     * Only menu "00084" hides the query-all-bills option.
     */
    @Override
    protected boolean showQueryAllBill() {
        return !menuModel.getMenuid().equals("00084");
    }

    /**
     * Each branch either adds its own QueryData and returns, returns false so the parent adds
     * nothing for that type, or falls through to the parent with a type and label that may be
     * renamed. Renames go through tempType and tempFgType, so the later checks in the CHANGE
     * branch test the renamed type.
     */
    @Override
    protected boolean setDefaultQueryData(String type, String fgType, String bgValue, String bgId, String selectType) {
        String tempType = type;
        String tempFgType = fgType;
        // Without CHANGE, only menu "00083" changes anything: its bill-type filter starts with the
        // selection saved in ConfigComm, which resultForScreen stores and uploads.
        if (!getIntent().getExtras().getBoolean("CHANGE")) {
            if (menuModel.getMenuid().equals("00083")) {
                if (type.equals("billtype")) {
                    String billname = ConfigComm.getBillcenterselectedbillname();
                    String billtype = ConfigComm.getBillcenterselectedbilltype();
                    queryHelper.addData(new QueryData(type, fgType, billname, billtype, "全部", ""));
                    return true;
                }
            }
        } else {
            // Local copy of the BILL_TYPE extra; it hides the field of the same name.
            String bill_type = getIntent().getExtras().getString("BILL_TYPE");
            // With an originator, the audit filter is fixed to 已审核 with id "2", whatever the bill
            // type.
            if (!StringUtils.isNullOrEmpty(originator) && type.equals("billaudittype")) {
                queryHelper.addData(new QueryData(type, fgType, "已审核", "2", "全部", "0"));
                return true;
            } else if (bill_type.equals("2340103") || bill_type.equals("2340105")) {
                if (type.equals("etype")) {
                    queryHelper.addData(new QueryData("operator", "拜访人", bgValue, bgId));
                    queryNameByQueryView.add("operatorid");
                    return false;
                } else if (type.equals("bctype")) {
                    queryHelper.addData(new QueryData("ctype", "客户", bgValue, bgId));
                    queryNameByQueryView.add("ctypeid");
                    return false;
                }else if (type.equals("billaudittype")) {
                    tempFgType = "状态";
                    tempType = "visitstorestatus";
                }
                if (tempType.equals("ctype") || tempType.equals("etype")|| tempType.equals("visitstorestatus")) {
                    // 拜访类单据只保留这几项筛选条件
                } else {
                    return false;
                }
            }
            // Type "2340109" keeps only ktype, etype and billtype; etype is relabelled 盘点人.
            if (bill_type.equals("2340109")) {
                if (tempType.equals("ktype") || tempType.equals("etype") || tempType.equals("billtype")) {
                    if (tempType.equals("etype")) {
                        tempFgType = "盘点人";
                    }
                } else {
                    return false;
                }
            }
            // These four voucher types drop the warehouse and product filters; their other filters
            // go on to the checks below.
            if ((bill_type.equals("4") || bill_type.equals("66") ||
                    bill_type.equals("36") || bill_type.equals("93"))
                    && (tempType.equals("ktype") || tempType.equals("ptype"))) {
                return false;
            }
            // Type "148" drops ktype, ptype, bctype and mtype, and drops the comment filter when
            // it searches by maker. The remaining etype and comment filters get the labels 申请人 and
            // 申请事由.
            if (bill_type.equals("148")) {
                if (tempType.equals("ktype") || tempType.equals("ptype")
                        || tempType.equals("bctype") || tempType.equals("mtype")) {
                    return false;
                }
                if (tempType.equals("comment") && selectType.equals("maker")) {
                    return false;
                }
                if (tempType.equals("etype")) {
                    tempFgType = "申请人";
                }
                if (tempType.equals("comment")) {
                    tempFgType = "申请事由";
                }
            }
            // Same pattern for "144", with the labels 借款人 and 借款事由; mtype is kept here.
            if (bill_type.equals("144")) {
                if (tempType.equals("ktype") || tempType.equals("ptype") || tempType.equals("bctype")) {
                    return false;
                }
                if (tempType.equals("comment") && selectType.equals("maker")) {
                    return false;
                }
                if (tempType.equals("etype")) {
                    tempFgType = "借款人";
                }
                if (tempType.equals("comment")) {
                    tempFgType = "借款事由";
                }
            }
            // For "145", the product filter is replaced by the 费用项目 filter, sent as otypeid,
            // instead of being passed to the parent.
            if (bill_type.equals("145")) {
                if (tempType.equals("ktype") || tempType.equals("bctype")) {
                    return false;
                }
                if (tempType.equals("comment") && selectType.equals("maker")) {
                    return false;
                }
                if (tempType.equals("etype")) {
                    tempFgType = "报销人";
                }
                if (tempType.equals("comment")) {
                    tempFgType = "报销事由";
                }
                if (tempType.equals("ptype")) {
                    queryHelper.addData(new QueryData("expensewipeoutatype", "费用项目", bgValue, bgId));
                    queryNameByQueryView.add("otypeid");
                    return false;
                }
            } else {
                if (bill_type.equals("21") && tempType.equals("bctype")) {
                    return false;
                }
            }

            if (bill_type.equals("142")) {
                if (tempType.equals("ktype") || tempType.equals("bctype")) {
                    return false;
                }
            }
        }

        // Reached by every type not handled above, with the possibly renamed type and label.
        return super.setDefaultQueryData(tempType, tempFgType, bgValue, bgId, selectType);
    }

    /**
     * Runs when the user confirms the filter screen. On "00083" without CHANGE, a changed
     * bill-type choice is saved locally and uploaded before the parent reloads. For example,
     * stored "11" and chosen "45" gives a save and upload; choosing "11" again does neither. With
     * no billtype entry, "" is compared and can be stored.
     */
    @Override
    protected void resultForScreen(QueryHelper queryHelper) {
        boolean isSaveBillType = menuModel.getMenuid().equals("00083")
                && !getIntent().getExtras().getBoolean("CHANGE", false);
        QueryData queryData = getFilterDataByKey("billtype");
        String bgValue = queryData == null ? "" : queryData.getBgValue();
        String fgValue = queryData == null ? "" : queryData.getFgValue();
        if (!bgValue.equals(ConfigComm.getBillcenterselectedbilltype()) && isSaveBillType) {
            ConfigComm.setBillcenterselectedbilltype(bgValue);
            ConfigComm.setBillcenterselectedbillname(fgValue);
            upLoadSetting(bgValue);
        }
        super.resultForScreen(queryHelper);
    }

    /**
     * Linear scan that returns the first entry with the given type, or null when none matches.
     */
    protected QueryData getFilterDataByKey(String type) {
        QueryData queryData = null;
        for (int i = 0; i < queryHelper.getDatas().size(); i++) {
            if (queryHelper.getAt(i).getType().equals(type)) {
                queryData = queryHelper.getAt(i);
                break;
            }
        }
        return queryData;
    }

    /**
     * Copies the current system and user config map, sets the bill-center choice, and uploads the
     * whole map. None of the three callbacks acts on the result, so the local ConfigComm value
     * stays as resultForScreen set it whatever the server does.
     */
    private void upLoadSetting(String value){
        HashMap<String, String> map = AppConfig.getAppParams().getConfigMapBySysAndUser(false);
        map.put("user_billcenterselectedbilltype", value);
        AppConfig.uploadUserSet(this, map, new AppConfig.Callback() {
            @Override
            public void onFailure(Exception e) {

            }

            @Override
            public void onCodeLessZero(int code, String msg) {

            }

            @Override
            public void onSuccess(int code, String msg, String data, JSONObject obj) {
            }
        });
    }

    /**
     * Stores the row's views in activity fields rather than in a holder, so viewHolderBind always
     * writes to whichever row view was last passed here.
     */
    @Override
    protected void holderDeal(View view) {
        mtxtPositon = (TextView) view.findViewById(R.id.textPosition);
        mtxtDate = (TextView) view.findViewById(R.id.txtDate);
        mtxtNumber = (TextView) view.findViewById(R.id.txtNumber);
        mtxtTotal = (TextView) view.findViewById(R.id.txtTotal);
        maker = (TextView) view.findViewById(R.id.txt_maker);
        mtxtBFullName = (TextView) view.findViewById(R.id.txtBFullName);
        varExamine = (TextView) view.findViewById(R.id.var_examine);
        varEFullName = (TextView) view.findViewById(R.id.var_efullname);

        valDanHao = (TextView) view.findViewById(R.id.valDanHao);
        valJingBanRen = (TextView) view.findViewById(R.id.valJingBanRen);
        valZhiDanRen = (TextView) view.findViewById(R.id.valZhiDanRen);
        valRiQi = (TextView) view.findViewById(R.id.valRiQi);
        makeBillLayout = (LinearLayout) view.findViewById(R.id.line_text_make_bill);
        billType = (TextView) view.findViewById(R.id.bill_type);

    }

    /**
     * Sets the values first, then rewrites labels per menu and voucher type, and only at the end
     * applies the empty-row, audit-badge and hidden-total rules, so those final rules override the
     * branches.
     */
    @Override
    protected void viewHolderBind(Object item, int position) {
        //0511盘点单 145 费用报销单 144 借款单
        BillRecord_Item.DetailBean detail = (BillRecord_Item.DetailBean) item;
        String vchtype = detail.getVchtype();


        mtxtPositon.setText(detail.getRownum());
        mtxtDate.setText(detail.getDate());
        mtxtNumber.setText(detail.getNumber());
        mtxtBFullName.setText(detail.getBfullname());
        varEFullName.setText(detail.getEfullname());
        maker.setText(detail.getInputno());
        // Visibility is reset to VISIBLE because later branches hide these views, and that state
        // would otherwise stay on the fields for the next row bound.
        mtxtTotal.setVisibility(View.VISIBLE);
        varEFullName.setVisibility(View.VISIBLE);
        valJingBanRen.setVisibility(View.VISIBLE);
        makeBillLayout.setVisibility(View.VISIBLE);

        // An empty total shows ￥0.00. "***" is kept as a mask; setSumToList produces the same mask
        // for sums the user may not see. Any other value is formatted by DecimalUtils.
        if (detail.getTotal().equals("")) {
            mtxtTotal.setText("￥0.00");
        } else if (detail.getTotal().equals("***")) {
            mtxtTotal.setText("￥***");
        } else {
            mtxtTotal.setText("￥" + DecimalUtils.FinanceTotalFormatZeroNoDouble(detail.getTotal()));
        }

        // Under "00083", CHANGE lists show the audit state instead of the bill type name, while
        // the general list shows the bill type name and hides the audit state.
        if (menuModel.getMenuid().equals("00083")) {
            if (getIntent().getExtras().getBoolean("CHANGE")) {
                billType.setVisibility(View.GONE);
                if (detail.getDraft().equals("未审核")) {
                    varExamine.setBackground(getDrawable(R.drawable.unreviewed_shape_4px));
                } else {
                    varExamine.setText(detail.getDraft());
                }
                if (isSHowExamineStatus(getIntent().getExtras().getString("BILL_TYPE"))) {
                    varExamine.setVisibility(View.GONE);
                }
            } else {
                varExamine.setVisibility(View.GONE);
                billType.setVisibility(View.VISIBLE);
                billType.setText(detail.getVchname());
            }

        } else if (menuModel.getMenuid().equals("00084")) {
            if (vchtype.equals("144")) {
                mtxtBFullName.setText(detail.getEfullname());
                valJingBanRen.setText("借款事由：");
                varEFullName.setText(detail.getSummary());
                varEFullName.setMaxEms(15);
                makeBillLayout.setVisibility(View.GONE);
            }
            varExamine.setVisibility(View.GONE);
            billType.setVisibility(View.VISIBLE);
            billType.setText(detail.getVchname());
            if (topSum != null) {
                topSum.setVisibility(View.VISIBLE);
            }
        }
        if (menuModel.getMenuid().equals("00083")) {
            // Stocktake rows (0511) reuse every label pair: the warehouse as title, the date in
            // the number slot, the deadline in the date slot, the employee as 盘点人, and the summary
            // as 备注.
            if (vchtype.equals("0511")) {
                //盘点
                mtxtBFullName.setText(detail.getKfullname());
                valDanHao.setText("日期：");
                mtxtNumber.setText(detail.getDate());
                valRiQi.setText("截止日期：");
                mtxtDate.setText(detail.getDeadlinedate());
                valZhiDanRen.setText("盘点人：");
                maker.setText(detail.getEfullname());
                valJingBanRen.setText("备注：");
                varEFullName.setText(detail.getSummary());
                varEFullName.setMaxEms(15);
            }
            if (vchtype.equals("145")) {
                valJingBanRen.setText("报销事由：");
                varEFullName.setText(detail.getSummary());
                mtxtBFullName.setText(detail.getEfullname());
                varEFullName.setMaxEms(13);
                makeBillLayout.setVisibility(View.GONE);
            }
            if (vchtype.equals("144")) {
                mtxtBFullName.setText(detail.getEfullname());
                valJingBanRen.setText("借款事由：");
                varEFullName.setText(detail.getSummary());
                varEFullName.setMaxEms(15);
                makeBillLayout.setVisibility(View.GONE);
            }
            if (vchtype.equals("142")) {
                mtxtBFullName.setText(detail.getRequisitioner());
            }
            // Joins the two names when both are present. For example, difatypename "A" and
            // bfullname "B" give "A | B". When both are empty, the bfullname set earlier stays.
            if (vchtype.equals("140") || vchtype.equals("141")) {
                if (!detail.getBfullname().equals("") && detail.getDifatypename().equals("")) {
                    mtxtBFullName.setText(detail.getBfullname());
                } else if (detail.getBfullname().equals("") && !detail.getDifatypename().equals("")) {
                    mtxtBFullName.setText(detail.getDifatypename());
                } else if (!detail.getBfullname().equals("") && !detail.getDifatypename().equals("")) {
                    mtxtBFullName.setText(detail.getDifatypename() + " | " + detail.getBfullname());
                }
            }
            if (vchtype.equals("66")) {
                makeBillLayout.setVisibility(View.GONE);
            }
            if (vchtype.equals("148")) {
                valJingBanRen.setText("申请事由：");
                mtxtBFullName.setText(detail.getEfullname());
                varEFullName.setText(detail.getQuestreason());
                varEFullName.setMaxEms(15);
                makeBillLayout.setVisibility(View.GONE);
            }
            // Decided per row, so the visibility of the shared topSum view is whatever the most
            // recently bound row set. Without CHANGE it hides for the 申请单, 盘点单 and 商品调拨单 filters;
            // with CHANGE it hides for the listed row types.
            if (topSum != null) {
                if (!getIntent().getExtras().getBoolean("CHANGE") && (queryHelper.getBy("单据类型").getFgValue().equals("申请单") ||
                        queryHelper.getBy("单据类型").getFgValue().equals("盘点单") ||
                        queryHelper.getBy("单据类型").getFgValue().equals("商品调拨单"))) {
                    topSum.setVisibility(View.GONE);
                } else {
                    topSum.setVisibility(View.VISIBLE);
                }
                if ((getIntent().getExtras().getBoolean("CHANGE") == true) &&
                        (detail.getVchtype().equals("0511") ||
                                detail.getVchtype().equals("2340105") ||
                                detail.getVchtype().equals("2340103") ||
                                detail.getVchtype().equals("21")
                        )) {
                    topSum.setVisibility(View.GONE);
                } else if (getIntent().getExtras().getBoolean("CHANGE")) {
                    topSum.setVisibility(View.VISIBLE);
                }
            }
            if (vchtype.equals("46") || vchtype.equals("47") || vchtype.equals("48") || vchtype.equals("0511") ||
                    vchtype.equals("170") || vchtype.equals("171") || vchtype.equals("190") || vchtype.equals("191") ||
                    vchtype.equals("21") || vchtype.equals("2340101") || vchtype.equals("2340102")) {
                mtxtTotal.setVisibility(View.GONE);
            }
            // Visit rows reuse the four label pairs for date, visitor, and the arrival and
            // departure text taken from text1 and text2.
            if (vchtype.equals("2340105") || vchtype.equals("2340103")) {
                valDanHao.setText("日期：");
                valRiQi.setText("拜访人员：");
                valZhiDanRen.setText("到达时间及距离：");
                valJingBanRen.setText("离开时间及距离：");
                mtxtNumber.setText(detail.getDate());
                mtxtDate.setText(detail.getEfullname());
                maker.setText(detail.getText1());
                varEFullName.setText(detail.getText2());
                mtxtTotal.setVisibility(View.GONE);
                varEFullName.setMaxEms(15);
            }

            // Joins the two warehouse names as kfullname2---kfullname1 when both are set; if only
            // one is set, that one is shown.
            if (vchtype.equals("21")) {
                if (!detail.getKfullname1().equals("") && detail.getKfullname2().equals("")) {
                    mtxtBFullName.setText(detail.getKfullname1());
                } else if (detail.getKfullname1().equals("") && !detail.getKfullname2().equals("")) {
                    mtxtBFullName.setText(detail.getKfullname2());
                } else if (!detail.getKfullname1().equals("") && !detail.getKfullname2().equals("")) {
                    mtxtBFullName.setText(detail.getKfullname2() + "---" + detail.getKfullname1());
                }
            }
        } else if (menuModel.getMenuid().equals("00084")) {
            if (vchtype.equals("145")) {
                valJingBanRen.setText("报销事由：");
                varEFullName.setText(detail.getSummary());
                mtxtBFullName.setText(detail.getEfullname());
                varEFullName.setMaxEms(13);
                makeBillLayout.setVisibility(View.GONE);
            }
            if (vchtype.equals("21")) {
                if (!detail.getKfullname1().equals("") && detail.getKfullname2().equals("")) {
                    mtxtBFullName.setText(detail.getKfullname1());
                } else if (detail.getKfullname1().equals("") && !detail.getKfullname2().equals("")) {
                    mtxtBFullName.setText(detail.getKfullname2());
                } else if (!detail.getKfullname1().equals("") && !detail.getKfullname2().equals("")) {
                    mtxtBFullName.setText(detail.getKfullname2() + "---" + detail.getKfullname1());
                }
            }
        }
        //该行内容为空时隐藏该行
        if (varEFullName.getText().toString().equals("")) {
            varEFullName.setVisibility(View.GONE);
            valJingBanRen.setVisibility(View.GONE);
        }
        //有审核状态时显示审核标记
        if (detail.getDraft().equals(""))
            varExamine.setVisibility(View.GONE);
        else {
            varExamine.setText(detail.getDraft());
            varExamine.setVisibility(View.VISIBLE);
        }

        // Applies to every menu and extends the earlier list with the visit types and "2340109",
        // so these rows never show a total.
        if (vchtype.equals("46") || vchtype.equals("47") || vchtype.equals("48") || vchtype.equals("0511") ||
                vchtype.equals("170") || vchtype.equals("171") || vchtype.equals("190") || vchtype.equals("191") ||
                vchtype.equals("21") || vchtype.equals("2340101") || vchtype.equals("2340102") ||
                vchtype.equals("2340103") || vchtype.equals("2340105") || vchtype.equals("2340109")) {
            mtxtTotal.setVisibility(View.GONE);
        }
    }

    /**
     * With CHANGE the bill type comes from the extra; otherwise it is the id of the selected 单据类型
     * filter. Permission is checked by bill type for CHANGE and with the fixed pair "1406"/145
     * otherwise. An empty value that the user may not see is stored as "***".
     */
    @Override
    protected void setSumToList(String result) {
        String bill_type ;
        if (getIntent().getExtras().getBoolean("CHANGE")) {
            bill_type = getIntent().getExtras().getString("BILL_TYPE");
        } else {
            bill_type = queryHelper.getBy("单据类型").getBgValue();
        }
        JSONObject result_Json;
        boolean show;
        if (getIntent().getExtras().getBoolean("CHANGE",false)) {
            show = RightsCommon.checkBillDetailLimit(bill_type, 145);
        }else {
            show = RightsCommon.checkDetailLimit("1406", 145);
        }
        try {
            // An empty result leaves topSumList unchanged. A missing key makes getString throw,
            // and the catch then skips the remaining sum fields.
            if (!result.equals("")) {
                result_Json = new JSONObject(result);
                for (int i = 0; i < queryNameBySumView.size(); i++) {
                    String value = result_Json.getString(queryNameBySumView.get(i));
                    if (StringUtils.isNullOrEmpty(value) && !show){
                        value = "***";
                    }
                    topSumList.put(displayNameBySumView.get(i), value);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the row's voucher type to the type that BillCommon.viewBill opens. The barterbill check
     * comes first, so it wins over every vchtype. Visit bills open VisitStoreDetailActivity
     * instead and return early. The external type checks ignore case.
     */
    @Override
    protected void onDetailItemClick(View view, int pos, BillRecord_Item.DetailBean item) {
        // onResume clears this flag without reloading, so it has no effect on refreshing.
        bResumeNeedRefresh = true;
        String UPMTypeNo = item.getVchtype();
        if (item.getExternalvchtype().equals("barterbill")) {
            UPMTypeNo = "salebarter";
        } else if (UPMTypeNo.equals("2340109")) {
            UPMTypeNo = "0511";
        } else if (UPMTypeNo.equals("2340105") || UPMTypeNo.equals("2340103")) {
            String title ;
            if (UPMTypeNo.equals("2340105")){
                title = getRString(R.string.visitDocumentsDetail);

            }else{
                title = getRString(R.string.visitStoreDetail);
            }

            VisitStoreDetailActivity.fromActivity(this,
                    item.getVchcode(),title);
            return;
        } else if (item.getExternalvchtype().toLowerCase().equals("getgoodsapply")) {
            // 领货申请单
            UPMTypeNo = "2340101";
        } else if (item.getExternalvchtype().toLowerCase().equals("backgoodsapply")) {
             //退货申请单
            UPMTypeNo = "2340102";
        }

        BillCommon.viewBill(mContext, UPMTypeNo, item.getVchcode(), false, null);
    }

    /**
     * Re-enables scanning and restarts the PDA scanner that onPause stopped, then sets the static
     * CommonQueryActivity.show flag, which is true only for "00083" with CHANGE.
     */
    @Override
    public void onResume() {
        super.onResume();
        canUseBluetoothScan = true;
        if (mPDAManager != null) {
            mPDAManager.startPDA();
        }

        if (bResumeNeedRefresh) {
            bResumeNeedRefresh = false;
        }

        if (menuModel.getMenuid().equals("00083") && getIntent().getExtras().getBoolean("CHANGE")) {
            CommonQueryActivity.show = true;
        } else {
            CommonQueryActivity.show = false;
        }

    }

    @Override
    public void onPause() {
        // With the flag off, scanSearchData ignores scans from both the PDA and Bluetooth while
        // the activity is in the background.
        super.onPause();
        canUseBluetoothScan = false;
        if (mPDAManager != null) {
            mPDAManager.stopPDA();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sets the same static flag again when the activity stops.
        if (menuModel.getMenuid().equals("00083") && getIntent().getExtras().getBoolean("CHANGE")) {
            CommonQueryActivity.show = true;
        } else {
            CommonQueryActivity.show = false;
        }
    }

    /**
     * unregisterReceiver removes both filters registered for stateChangeReceiver. The listeners on
     * the shared connection are cleared so it stops calling into this finished activity. Any
     * exception is printed and swallowed.
     */
    @Override
    protected void onDestroy() {
        try {
            canUseBluetoothScan = false;
            if (stateChangeReceiver != null) {
                unregisterReceiver(stateChangeReceiver);
            }
            if (mPDAManager != null) {
                mPDAManager.destroyPDA();
            }
            if (bt != null) {
                bt.setOnDataReceivedListener(null);
                bt.setBluetoothConnectionListener(null);
            }
            super.onDestroy();

            // Clears the row view fields after the parent's teardown; varExamine, varEFullName,
            // the label views and the layout fields are not cleared.
            resource = 0;
            mtxtPositon = null;

            mtxtDate = null;

            mtxtNumber = null;

            mtxtTotal = null;

            maker = null;

            mtxtBFullName = null;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Views of the row most recently passed to holderDeal, shared by all rows.
     */
    private TextView mtxtPositon;
    private TextView mtxtDate;
    private TextView mtxtNumber;
    private TextView mtxtTotal;
    private TextView maker;
    private TextView mtxtBFullName;
    private TextView varExamine;
    private TextView varEFullName;
    /**
     * Label views whose text viewHolderBind replaces per voucher type.
     */
    private TextView valDanHao, valJingBanRen, valZhiDanRen, valRiQi;

    private LinearLayout makeBillLayout;
    private TextView billType;
    private SharePreferenceUtil mSharePreferenceUtil;
    /**
     * Set on item click and cleared in onResume.
     */
    private boolean bResumeNeedRefresh = false;
    /**
     * Reference to the application-wide SampleApplicationLike.sBluetoothSPP, captured once in
     * onCreate.
     */
    private BluetoothSPP bt;
    /**
     * Set from the ORIGINATOR extra; when non-empty, requests are limited to that maker and to
     * audited bills.
     */
    protected String originator;

    /**
     * Sends the current search text under queryNameBySearchView with each refresh;
     * recycleViewHelper and searchView may still be null, and then nothing is added.
     */
    @Override
    protected void beforeRefreshData() {
        super.beforeRefreshData();
        if (recycleViewHelper != null && searchView != null) {
            recycleViewHelper.getRecycleViewLiteHttp().jsonParam(queryNameBySearchView, searchView.getSearchText());
        }
    }

    private String TAG = "BillRecordActivity";

    /**
     * The scanner starts right away and again in onResume; results go through scanSearchData, so
     * they are ignored while paused.
     */
    private void initPDA() {
        mPDAManager = PDAManager.init(this, new PDAManager.OnScanListener() {
            @Override
            public void onResult(String result) {
                scanSearchData(result);
            }
        });
        mPDAManager.startPDA();
    }


    /**
     * Empty scans show a toast; otherwise the text replaces the search text and triggers the same
     * callback as a manual search. Without a search view the scan is dropped.
     */
    private void scanSearchData(String result) {
        if (!canUseBluetoothScan) {
            return;
        }
        if (StringUtils.isNullOrEmpty(result)) {
            WLBToast.showToast(this, "未识别到信息");
            return;
        }
        if (searchView != null) {
            searchView.setSearchText(result);
            searchViewCallBack();
        }
    }

    /**
     * Registers the adapter-state receiver first, then attaches to an existing Bluetooth
     * connection if there is one.
     */
    private void initBluetoothScanner() {
        registerBoradcastReceiver();
        initBluetoothScannerGun();

    }

    /**
     * One gate for both scanner sources, set in onResume and cleared in onPause and onDestroy.
     */
    private boolean canUseBluetoothScan = true;


    /**
     * Works only when another part of the app has already stored a connection in
     * SampleApplicationLike.sBluetoothSPP; this screen does not open one. Only the decoded message
     * string is searched.
     */
    private void initBluetoothScannerGun() {
        bt = SampleApplicationLike.sBluetoothSPP;
        if (bt != null) {
            bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() {
                @Override
                public void onDataReceived(byte[] data, String message) {
                    scanSearchData(message);
                }
            });

            bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
                @Override
                public void onDeviceConnected(String name, String address) {
                }

                // Clears the global connection and the saved device name, so other screens no
                // longer find this device after the disconnect.
                @Override
                public void onDeviceDisconnected() {
                    SampleApplicationLike.sBluetoothSPP = null;
                    mSharePreferenceUtil.saveBluetoothName("");
                }

                @Override
                public void onDeviceConnectionFailed() {
                }
            });
        }
    }


    /**
     * Both adapter actions show the same toast; nothing else changes when the Bluetooth state
     * changes.
     */
    private BroadcastReceiver stateChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                WLBToast.showToast(mContext, "蓝牙设备连接状态已变更");
            } else if (action.equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) {
                WLBToast.showToast(mContext, "蓝牙设备连接状态已变更");
            }
        }
    };

    /**
     * Both filters use one receiver, so the single unregister in onDestroy removes both.
     */
    private void registerBoradcastReceiver() {

        IntentFilter stateChangeFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        IntentFilter disconnectDeviceFilter = new IntentFilter(
                BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);

        registerReceiver(stateChangeReceiver, stateChangeFilter);
        registerReceiver(stateChangeReceiver, disconnectDeviceFilter);
    }


}
