/*
 * Loads and shows the audit history of one bill. The static startActivity fetches the
 * billauditdetail response first and opens the screen only when the call succeeds, passing the raw
 * data string as an extra. The screen then parses that string in initData instead of making a
 * second request. Of the parsed title, tail and audit list, only the audit list is bound to the
 * ListView through BillAuditDetailAuditsAdapter.
 */
package com.nordenia.wlbbusinesscommon.bill.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.adapter.BillAuditDetailAuditsAdapter;
import com.nordenia.wlbbusinesscommon.bill.model.BillAuditDetailAuditListModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillAuditDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillAuditDetailTitleModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillAuditDynamicFieldModel;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.WLBToast;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 单据审核详情
* */
@BaiduStatistics("单据审核详情")
public class BillAuditDetailListActivity extends BaseModelActivity {
    private static final String INTENT_VCHCODE = "vchcode";
    private static final String INTENT_VCHTYPE = "vchtype";
    private static final String INTENT_DBNAME = "dbname";

    private static final String INTENT_JSON = "json";

    private String vchcode, vchtype, dbname;//进入页面的参数

    private ListView bill_audit_auditlist;//审核列表

    private BillAuditDetailTitleModel titleModel;//抬头

    /**
     * When the app parameter queryversion equals "true", the feature is blocked with a toast and
     * no request is made. The context must be an ActivitySupportParent, because LiteHttp.with
     * receives that cast. A negative code shows msg and opens nothing, and a network failure is
     * only logged.
     */
    public static void startActivity(final Context context, final String vchtype, final String vchcode, final String dbname) {
        if (AppConfig.getAppParams().getValue("queryversion").equals("true")) {
            WLBToast.showToast(context, context.getString(R.string.common_query_not_use));
        } else {
            LiteHttp.with((ActivitySupportParent) context)
                    .erpServer()
                    .method("billauditdetail")
                    .jsonParam("vchcode", vchcode)
                    .jsonParam("vchtype", vchtype)
                    .jsonParam("dbname", dbname)
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int code, String msg, String data, JSONObject json) {
                            if (code < 0) {
                                WLBToast.showToast(context, msg);
                            } else {
                                Intent intent = new Intent(context, BillAuditDetailListActivity.class);
                                intent.putExtra(INTENT_VCHCODE, vchcode);
                                intent.putExtra(INTENT_VCHTYPE, vchtype);
                                // The response body travels through the intent, so initData
                                // depends on this extra and this method is the route that supplies
                                // it.
                                intent.putExtra(INTENT_JSON, data);
                                context.startActivity(intent);
                            }
                        }
                    })
                    .failureListener(new LiteHttp.FailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            e.printStackTrace();
                        }
                    })
                    .post();
        }

    }

    @Override
    protected void ContentView() {
        setTitle("审核详情");
        setContentView(R.layout.activity_bill_audit_detail_list);
    }

    @Override
    protected void getPageParam() {
        vchcode = getIntent().getStringExtra(INTENT_VCHCODE);
        vchtype = getIntent().getStringExtra(INTENT_VCHTYPE);
        dbname = getIntent().getStringExtra(INTENT_DBNAME);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        bill_audit_auditlist = (ListView) findViewById(R.id.bill_audit_auditlist);
    }

    @Override
    protected void initData() {
        try {
            JSONObject json = new JSONObject(getIntent().getStringExtra(INTENT_JSON));
            BillAuditDetailModel model = new BillAuditDetailModel();

            // billtitle is parsed twice: once as a whole into the title model, then again as a
            // JSONObject so its showfields array can be filled as dynamic-field models.
            model.billtitle = ComFunc.JsonToModel(json.getString("billtitle"), BillAuditDetailTitleModel.class);
            model.billtitle.showfields = ComFunc.parseJsonArrayWithGson(new JSONObject(json.getString("billtitle")).getJSONArray("showfields"), BillAuditDynamicFieldModel.class);
            model.billtail = ComFunc.parseJsonArrayWithGson(json.getJSONArray("billtail"), BillAuditDynamicFieldModel.class);
            model.billauditlist = ComFunc.parseJsonArrayWithGson(json.getJSONArray("billauditlist"), BillAuditDetailAuditListModel.class);

            // Only the audit list is displayed; billtitle and billtail are parsed but not bound
            // here.
            bindAuditListView(model.billauditlist);
        } catch (JSONException e) {
            // Any missing key or malformed part stops all parsing, shows the parser message in a
            // toast and leaves the list without an adapter.
            WLBToast.showToast(this, "数据解析出错：" + e.getMessage());
            e.printStackTrace();
        }

    }

    @Override
    protected void personalMethod() {

    }

    /*
    * 绑定审核列表
    * */
    private void bindAuditListView(List<BillAuditDetailAuditListModel> list) {
        // A new adapter is created on each call and replaces whatever adapter the list held
        // before.
        BillAuditDetailAuditsAdapter auditsAdapter = new BillAuditDetailAuditsAdapter(this, list);
        bill_audit_auditlist.setAdapter(auditsAdapter);
    }
}
