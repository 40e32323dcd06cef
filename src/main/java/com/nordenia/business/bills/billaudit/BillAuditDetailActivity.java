/*
 * Shows one bill's audit detail: header fields, dynamic header and footer rows, the audit history
 * list, and an audit button. The detail comes from the "billauditdetail" request, either fetched
 * by the static launchers and passed in as the "json" extra or fetched by loadData when that extra
 * is empty. Both paths build a BillAuditDetailModel and hand it to bindViewData, which stores the
 * title model and fills the header, footer and history views. The title model stored there is read
 * later by the click listeners to pick the detail screen and to configure the audit dialog.
 */
package com.nordenia.business.bills.billaudit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.business.bills.Model.BillAuditDetailAuditListModel;
import com.nordenia.business.bills.Model.BillAuditDetailModel;
import com.nordenia.business.bills.Model.BillAuditDetailTitleModel;
import com.nordenia.business.bills.Model.BillAuditDynamicFieldModel;
import com.nordenia.business.bills.adapter.BillAuditDetailAuditsAdapter;
import com.nordenia.business.bills.billaudit.activity.AccountInfoListActivity;
import com.nordenia.business.bills.billaudit.activity.GoodsInfoListActivity;
import com.nordenia.business.bills.view.LabelTextView;
import com.nordenia.business.businesscommon.StringUtils;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.business.message.MessageAuditDialog;
import androidx.fragment.app.FragmentActivity;
import com.telvolia.core.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbmiddleware.common.ToastUtil;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.ListViewForScrollView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
* @Description:  单据审核详情
*/
public class BillAuditDetailActivity extends BaseModelActivity {

    /**
     * Views are looked up once in initView; the binding methods fill them after the detail data is
     * parsed.
     */
    private TextView txtMainField;
    private TextView txtBillNumber;
    private TextView txtBillDate;
    private LinearLayout llBillTitle;
    private LinearLayout llBillTail;
    private ListViewForScrollView listViewBillAudit;
    private TextView txtViewDetail;
    private Button btnAudit;

    /**
     * Bill identifiers read from the intent; they are passed unchanged to the detail request, both
     * detail list screens and the audit dialog.
     */
    private String vchcode;
    private String vchtype;

    /**
     * Set by bindViewData; both click listeners read detailtype and isrefuse from it.
     */
    private BillAuditDetailTitleModel titleModel;//单据抬头

    /**
     * 打开窗体
     */
    public static void startActivity(final Activity preActivity, final String vchcode, final String vchtype)
    {
        // Fetches the detail before opening the screen. A negative code only shows the server
        // message and nothing opens. On success the raw response goes along as the "json" extra,
        // so the new screen skips its own request. preActivity must be a FragmentActivity (either
        // activity base of the callers) or the cast fails.
        LiteHttp.with((FragmentActivity) preActivity).erpServer().method("billauditdetail")
                .jsonParam("vchcode", vchcode)
                .jsonParam("vchtype", vchtype)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String json, JSONObject jsonObject) {
                        if (code < 0) {
                            ToastUtil.showMessage(preActivity, msg);
                        } else {
                            Intent intent = new Intent(preActivity, BillAuditDetailActivity.class);
                            intent.putExtra("vchcode", vchcode);
                            intent.putExtra("vchtype", vchtype);
                            intent.putExtra("json", json);
                            preActivity.startActivity(intent);
                        }
                    }
                })
                .post();
    }

    /**
     * Same fetch and negative-code handling as startActivity, but opens the screen with
     * startActivityForResult so preActivity gets requestid back in onActivityResult.
     */
    public static void startActivityForResult(final Activity preActivity, final String vchcode, final String vchtype, final int requestid)
    {
        LiteHttp.with((FragmentActivity) preActivity).erpServer().method("billauditdetail")
                .jsonParam("vchcode", vchcode)
                .jsonParam("vchtype", vchtype)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String json, JSONObject jsonObject) {
                        if (code < 0) {
                            ToastUtil.showMessage(preActivity, msg);
                        } else {
                            Intent intent = new Intent(preActivity, BillAuditDetailActivity.class);
                            intent.putExtra("vchcode", vchcode);
                            intent.putExtra("vchtype", vchtype);
                            intent.putExtra("json", json);
                            preActivity.startActivityForResult(intent, requestid);
                        }
                    }
                }).post();
    }

    @Override
    protected void initView(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_bill_audit_detail);

        txtMainField = (TextView) findViewById(R.id.bill_audit_main_field);
        txtBillNumber = (TextView) findViewById(R.id.bill_audit_bill_number);
        txtBillDate = (TextView) findViewById(R.id.bill_audit_bill_date);
        llBillTitle = (LinearLayout) findViewById(R.id.bill_audit_bill_title);
        llBillTail = (LinearLayout) findViewById(R.id.bill_audit_bill_tail);
        listViewBillAudit = (ListViewForScrollView) findViewById(R.id.bill_audit_bill_auditlist);
        txtViewDetail = (TextView) findViewById(R.id.bill_audit_txt_view_detail);
        btnAudit = (Button) findViewById(R.id.bill_audit_bill_btn_audit);
    }

    @Override
    protected void getPageParam()
    {
        vchcode = getIntent().getStringExtra("vchcode");
        vchtype = getIntent().getStringExtra("vchtype");

        // Placeholder title; bindCreateTitleView replaces it with the bill's vchname once data is
        // bound.
        setTitle("审核详情");
    }

    @Override
    protected void personalMethod()
    {
        initViewEvent();
    }

    @Override
    protected void initData()
    {
        try {
            // A launcher-supplied response is parsed directly; an empty or absent "json" extra
            // falls back to loadData, which sends the request from this screen.
            if (StringUtils.isNullOrEmpty(getIntent().getStringExtra("json"))) {
                loadData();
            } else {
                JSONObject jsonData = new JSONObject(getIntent().getStringExtra("json"));

                BillAuditDetailModel model = new BillAuditDetailModel();
                // The title is mapped as a whole model, then its showfields array is parsed again
                // from the same object into BillAuditDynamicFieldModel items and assigned over the
                // field. A missing billtitle, showfields, billtail or billauditlist key throws
                // JSONException, which the catch turns into a toast, and nothing is bound.
                model.billtitle = ComFunc.JsonToModel(jsonData.getString("billtitle"), BillAuditDetailTitleModel.class);
                model.billtitle.showfields = ComFunc.parseJsonArrayWithGson(new JSONObject(jsonData.getString("billtitle")).getJSONArray("showfields"), BillAuditDynamicFieldModel.class);
                model.billtail = ComFunc.parseJsonArrayWithGson(jsonData.getJSONArray("billtail"), BillAuditDynamicFieldModel.class);
                model.billauditlist = ComFunc.parseJsonArrayWithGson(jsonData.getJSONArray("billauditlist"), BillAuditDetailAuditListModel.class);
                bindViewData(model);
            }
        } catch (JSONException e) {
            ToastUtil.showMessage(this, "数据解析出错：" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 网络请求
     */
    private void loadData()
    {
        // Sends the same request as the static launchers with vchcode and vchtype, and builds the
        // model the same way as initData.
        LiteHttp.with(this).erpServer().method("billauditdetail")
                .jsonParam("vchcode", vchcode)
                .jsonParam("vchtype", vchtype)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String json, JSONObject jsonObject) {
                        // A negative code shows only the server message and leaves the screen
                        // empty.
                        if (code < 0) {
                            ToastUtil.showMessage(BillAuditDetailActivity.this, msg);
                        } else {
                            // Parsing errors on this path are shown to the user with their
                            // message, and the screen stays unbound.
                            try {
                                JSONObject jsonData = new JSONObject(json);

                                BillAuditDetailModel model = new BillAuditDetailModel();
                                model.billtitle = ComFunc.JsonToModel(jsonData.getString("billtitle"), BillAuditDetailTitleModel.class);
                                model.billtitle.showfields = ComFunc.parseJsonArrayWithGson(new JSONObject(jsonData.getString("billtitle")).getJSONArray("showfields"), BillAuditDynamicFieldModel.class);
                                model.billtail = ComFunc.parseJsonArrayWithGson(jsonData.getJSONArray("billtail"), BillAuditDynamicFieldModel.class);
                                model.billauditlist = ComFunc.parseJsonArrayWithGson(jsonData.getJSONArray("billauditlist"), BillAuditDetailAuditListModel.class);
                                bindViewData(model);
                            } catch (JSONException e)
                            {
                                ToastUtil.showMessage(BillAuditDetailActivity.this, "数据解析出错：" + e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    }
                })
                .post();
    }

    /**
     * 绑定数据到界面
     */
    private void bindViewData(BillAuditDetailModel billAuditDetailModel)
    {
        // Stored before binding because bindCreateTitleView reads the field, not a parameter, and
        // the click listeners need it afterwards.
        this.titleModel = billAuditDetailModel.billtitle;

        bindCreateTitleView();
        bindCreateTailView(billAuditDetailModel.billtail);
        bindAuditListView(billAuditDetailModel.billauditlist);
    }

    /**
     * 绑定表头控件
     */
    private void bindCreateTitleView()
    {
        //标题
        setTitle(titleModel.vchname);
        //表头
        txtMainField.setText(titleModel.mainfield);
        txtBillDate.setText(titleModel.date);
        txtBillNumber.setText(titleModel.billnumber);
        // For example, a detailtitle of "Goods" gives the link text "Goods >>".
        txtViewDetail.setText(titleModel.detailtitle + " >>");

        //主表单字段
        if (StringUtils.isNullOrEmpty(titleModel.mainfield)) {
            txtMainField.setVisibility(View.GONE);
        }

        //表头动态字段生成
        for (BillAuditDynamicFieldModel item : titleModel.showfields)
        {
            // One row per field in list order: the label is showname plus a colon, and the value
            // is drawn in valuecolor. Rows are appended after whatever llBillTitle already holds.
            LabelTextView labelTextView = new LabelTextView(this)
                    .setLabelText(item.showname + ":")
                    .setValueText(item.showvalue)
                    .setValueTextColor(item.valuecolor);
            llBillTitle.addView(labelTextView);
        }

        //审核按钮控制
        if (titleModel.state.equals("1")) {//已审核
            btnAudit.setVisibility(View.GONE);
        } else {//未审核
            btnAudit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 绑定表尾
     */
    private void bindCreateTailView(List<BillAuditDynamicFieldModel> billTailList)
    {
        for (BillAuditDynamicFieldModel item : billTailList)
        {
            // Same row layout as the header fields, but with values right-aligned; an empty list
            // adds no rows.
            LabelTextView labelTextView = new LabelTextView(this)
                    .setLabelText(item.showname + ":")
                    .setValueText(item.showvalue)
                    .setValueTextColor(item.valuecolor)
                    .setValueGravity(Gravity.RIGHT);
            llBillTail.addView(labelTextView);
        }
    }

    /**
     * 绑定单据审核
     */
    private void bindAuditListView(List<BillAuditDetailAuditListModel> auditList)
    {
        // The adapter draws one list row per audit record, in the order the server sent them.
        BillAuditDetailAuditsAdapter adapter = new BillAuditDetailAuditsAdapter(this, auditList);
        listViewBillAudit.setAdapter(adapter);
    }

    /**
     * 绑定点击事件
     */
    private void initViewEvent()
    {
        // Both listeners are attached at setup, and each reads titleModel when it is clicked.
        txtViewDetail.setOnClickListener(btnDetailOnClick);
        btnAudit.setOnClickListener(btnAuditOnClick);
    }

    /**
     * 查看详情
     */
    private View.OnClickListener btnDetailOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A detailtype of "0" opens the goods line list; any other value opens the account
            // list. Both get the same vchcode and vchtype.
            if (titleModel.detailtype.equals("0")) {
                GoodsInfoListActivity.startActivity(BillAuditDetailActivity.this, vchcode, vchtype);
            } else {
                AccountInfoListActivity.startActivity(BillAuditDetailActivity.this, vchcode, vchtype);
            }
        }
    };

    /**
     * 审核按钮
     */
    private View.OnClickListener btnAuditOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MessageAuditDialog dialog = MessageAuditDialog.instance(mContext, vchcode, vchtype);
            // mContext must be an ActivitySupportParent, because the dialog is shown through its
            // support fragment manager.
            dialog.show(((ActivitySupportParent)mContext).getSupportFragmentManager());
            // The refuse choice is offered only when isrefuse is "1".
            dialog.setIsShowRefuse(titleModel.isrefuse.equals("1") ? true : false);
            dialog.setOnAuditDialogDismissListener(new MessageAuditDialog.OnAuditDialogDismissListener() {
                @Override
                public void OnAuditDialogDimisson(Boolean auditSuccess) {
                    // After a successful audit only the button is hidden; the rest of the screen
                    // is not reloaded.
                    if (auditSuccess) {//审核成功
                        btnAudit.setVisibility(View.GONE);
                    }
                }
            });
        }
    };
}
