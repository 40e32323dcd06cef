/*
 * Shows one process handover record for a product and submits it as a workprocesshandoverbill. The
 * record arrives as a ProcessHandoverSingleBillModel intent extra: getPageParam reads it, initView
 * binds the views, initData fills the header and the form fields from it, and personalMethod wires
 * the apply button and the incoming process selector. On apply, null checks run first. submitHttp
 * then checks save permission, copies the field values into a ProcessSingleSubmitModel, checks the
 * process rules and hands the header JSON to SubmitBillTool. A scan menu action instead reads a
 * bill code, checks it with the server and opens ProcessHandoverSingleChooseActivity.
 */
package com.nordenia.wlbgmpad.report.pH;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.HttpsMethodName;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseListGXTypeProcessModel;
import com.nordenia.wlbbusinesscommon.bills.SubmitBillTool;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.scanbill.BillModel;
import com.nordenia.wlbbusinesscommon.scanbill.ScanResultTool;
import com.nordenia.wlbbusinesscommon.scanner.OnScanResultListener;
import com.nordenia.wlbbusinesscommon.scanner.WlbScannerActivity;
import com.nordenia.wlbgmpad.R;
import com.nordenia.wlbcore.other.ActivityManager;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.controls.NumberEditView;
import com.telvolia.core.controls.RootSelectorView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DateTimeUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.CustomButton;
import com.telvolia.core.view.listener.onDoubleClickListener;
import com.telvolia.core.watcher.DecimalTextWhatcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity overrides the base class hooks getPageParam, initView, initData and personalMethod;
 * the fields they share are filled in that order of concern: intent data, then views, then values
 * and listeners.
 */
public class ProcessHandoverSingleActivity extends BaseModelActivity {

    /**
     * 头部数据
     */
    private EllipsizeTextView title_ptype_name_value;           // 产品名称
    private EllipsizeTextView title_ptype_usercode_value;       // 产品编码
    private EllipsizeTextView title_ptype_type;                 // 产品类型

    private EllipsizeTextView title_production_usercode;        // 生产单号
    private EllipsizeTextView title_dispatching_usercode;       // 派工单号

    /**
     * Row being handed over, taken from the "model" extra. When the extra is absent, getPageParam
     * puts a blank instance here, so later getters run on an empty model instead of null.
     */
    private ProcessHandoverSingleBillModel model;
    /**
     * view
     */
    private BaseInfoSelectorView body_process_out;              // 移出工序
    private BaseInfoSelectorView body_process_in;               // 移入工序
    private BaseInfoSelectorView body_reject_accept;            // 报检、验收数
    private BaseInfoSelectorView body_remove_number;            // 可移交数
    private NumberEditView body_transfer_number;                // 本次移交数
    private NumberEditView body_other_number;                   // 其他移交数
    private NumberEditView body_scrap_number;                   // 报废数
    private BaseInfoSelectorView body_transfer_person;          // 移出操作人
    private BaseInfoSelectorView body_accept_person;            // 移入操作人
    private BaseTextEditView body_remark;                       // 备注
    private CustomButton btn_apply;                             // 提交

    // 页面参数
    private String vchtype;
    private String vchcode;
    private String gxtypeid;
    /**
     * Compared against "1" in submitHttp: with "1", an empty incoming process is allowed through.
     * The raw string is also sent as the islastgx header field.
     */
    private String islastgx;                // 是否为最后一个工序
    /**
     * One watcher instance is shared by the three editable quantity fields; each is registered
     * with it at the end of initData.
     */
    private DecimalTextWhatcher textWatcher;
    /**
     * Created once in initData and overwritten field by field on every submit attempt, so a retry
     * after a failed check reuses the same object.
     */
    private ProcessSingleSubmitModel submitModel;               // 提交单据的Model
    /**
     * Query parameters for the incoming process selector: the bill's vchcode and vchtype plus the
     * incoming process id, which is refreshed before each selection.
     */
    private BaseListGXTypeProcessModel gxModel;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place while the base class
        // runs its own creation step.
        setContentView(R.layout.activity_process_handover_single);
        super.onCreate(savedInstanceState);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = new MenuInflater(this);
        // The inflated menu holds the scan action handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_process_handover_signer, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the scan item is handled here; every item, this one included, still falls through
        // to the superclass at the end.
        if(item.getItemId()==R.id.menu_sntrack_scan)
        {
            // This activity registered itself with the same ActivityManager in initData; exit() is
            // called on it before the scanner is started.
            ActivityManager.getInstance().exit();
            // The listener runs inside the scanner activity, so aty below is the scanner, not this
            // activity; toasts, failure callbacks and finish all act on the scanner screen.
            WlbScannerActivity.startNormalScanWithResult(this, new OnScanResultListener() {
                @Override
                public void onScanResult(final ActivitySupportParent aty, String record) {
                    //解析代码，成功后业务逻辑调用
                    ScanResultTool.getInstance(aty)
                            .addAction("bill", new ScanResultTool.ScanResultCallback<BillModel>() {
                                @Override
                                public void callback(ScanResultTool tool, BillModel data) {


                                    // The intent is built before the type check, but it is only
                                    // started after the server answers with code 0.
                                    final Intent intent = new Intent(aty, ProcessHandoverSingleChooseActivity.class);
                                    intent.putExtra("vchcode",data.getVchcode());
                                    intent.putExtra("vchtype",data.getVchtype());

                                    // Any vchtype other than "190" is rejected here. The scanner
                                    // is told the scan failed, and no request is sent.
                                    if(!data.getVchtype().equals("190")){
                                        ToastUtils.getInstance().show(aty,"当前单据不是派工单");
                                        ((WlbScannerActivity)aty).onScanFailed();
                                        return ;
                                    }

                                    // 查询工序选择数据
                                    LiteHttp.with(aty)
                                            .erpServer()
                                            .doNotUseDefaultDialog()
                                            .method(HttpsMethodName.GETGXBYDISPATCHERWORK)
                                            .jsonParam("vchcode",data.getVchcode())
                                            .jsonParam("vchtype",data.getVchtype())
                                            .successListener(new LiteHttp.SuccessListener() {
                                                @Override
                                                public void onSuccess(int code, String returnData, String message, JSONObject rootObject) throws JSONException {

                                                    // With code 1, returnData holds the text shown to
                                                    // the user, and the scan is marked failed so
                                                    // scanning can continue. Codes other than 0 and 1 do
                                                    // nothing.
                                                    if(code==1)
                                                    {
                                                        ToastUtils.getInstance().show(aty,returnData);
                                                        ((WlbScannerActivity)aty).onScanFailed();
                                                    }
                                                    if(code==0)
                                                    {
                                                        // The choose screen is opened from the scanner, and
                                                        // the scanner then finishes, so going back does not
                                                        // return to the camera.
                                                        aty.startActivity(intent);
                                                        aty.finish();
                                                    }
                                                }
                                            })
                                            .failureListener(new LiteHttp.FailureListener() {
                                                @Override
                                                public void onFailure(Exception e) {
                                                    // On a network failure only the message is shown;
                                                    // onScanFailed is not called on this path.
                                                    aty.showToast(e.getMessage());
                                                }
                                            })
                                            .post();

                                }
                            })
                            .setOnGetResultListener((ScanResultTool.OnGetResultListener)aty)
                            .getResultFromJson(record);
                }

                @Override
                public void onScanResultSOC(ActivitySupportParent aty, String type, String snCode, String batch) {

                }
            });
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void getPageParam() {
        // All five values come from the launching intent; gxtypeid is read here but the selector
        // query below uses the model's incoming id instead.
        model = (ProcessHandoverSingleBillModel) getIntent().getSerializableExtra("model");
        vchtype = getIntent().getStringExtra("vchtype");
        vchcode = getIntent().getStringExtra("vchcode");
        gxtypeid = getIntent().getStringExtra("gxtypeid");
        islastgx = getIntent().getStringExtra("islastgx");


        gxModel = new BaseListGXTypeProcessModel();
        if(model == null)
            model=new ProcessHandoverSingleBillModel();
        gxModel.setVchcode(vchcode);
        gxModel.setVchtype(vchtype);
        // The selector query starts from the model's incoming process id (rgxtypeid), not from the
        // gxtypeid extra.
        gxModel.setGxtypeid(model.getRgxtypeid());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title_ptype_name_value = (EllipsizeTextView) findViewById(R.id.title_ptype_name_value);
        title_ptype_usercode_value = (EllipsizeTextView) findViewById(R.id.title_ptype_usercode_value);
        title_ptype_type = (EllipsizeTextView) findViewById(R.id.title_ptype_type);

        title_production_usercode = (EllipsizeTextView) findViewById(R.id.title_production_usercode);
        title_dispatching_usercode = (EllipsizeTextView) findViewById(R.id.title_dispatching_usercode);

        body_process_out = (BaseInfoSelectorView) findViewById(R.id.body_process_out);
        body_process_in = (BaseInfoSelectorView) findViewById(R.id.body_process_in);
        body_reject_accept = (BaseInfoSelectorView) findViewById(R.id.body_reject_accept);
        body_remove_number = (BaseInfoSelectorView) findViewById(R.id.body_remove_number);
        body_transfer_number = (NumberEditView) findViewById(R.id.body_transfer_number);
        body_other_number = (NumberEditView) findViewById(R.id.body_other_number);
        body_scrap_number = (NumberEditView) findViewById(R.id.body_scrap_number);
        body_transfer_person = (BaseInfoSelectorView) findViewById(R.id.body_transfer_person);
        body_accept_person = (BaseInfoSelectorView) findViewById(R.id.body_accept_person);
        body_remark = (BaseTextEditView) findViewById(R.id.body_remark);

        btn_apply = (CustomButton) findViewById(R.id.btn_apply);
    }

    @Override
    protected void initData() {
        getActionBar().setTitle("工序交接");
        textWatcher = new DecimalTextWhatcher();
        // All three quantity fields share this one config.
        DecimalTextWhatcher.WatcherConfig watcherConfig = new DecimalTextWhatcher.WatcherConfig(true, 4, false, true);
        // Registering here is what lets the later exit() call in the scan action reach this
        // activity.
        ActivityManager.getInstance().addActivity(this);

        title_ptype_name_value.setText(model.getPfullname());
        title_ptype_usercode_value.setText(model.getPusercode());
        // Product type and standard share one line, joined by ComFunc.MultipleInOne.
        title_ptype_type.setText(ComFunc.MultipleInOne(model.getPtype(),model.getPstandard()));

        title_production_usercode.setText(model.getTaskbillnumber());
        title_dispatching_usercode.setText(model.getDispatcherworknumber());

        submitModel = new ProcessSingleSubmitModel();

        // 移出工序
        String outGxOrderStr = model.getGxprocessorderstr();
        // A non-empty order string is wrapped in parentheses before it is joined to the name, so
        // "3" becomes "(3)". An empty one is joined as is.
        if(!outGxOrderStr.equals(""))
            outGxOrderStr = "("+outGxOrderStr+")";
        String outGxName = ComFunc.MultipleInOne(model.getGxfullname(),outGxOrderStr);
        body_process_out
                .setLabel(getString(R.string.process_handover_single_body_process_out))
                .setName(outGxName)
                .setValue(model.getGxtypeid())
                .setIsMustInput(false);
        // The outgoing process is display only: no arrow and no long-press clearing.
        body_process_out.setIsLongPressCancel(false);
        body_process_out.setArrowVisible(false);

        // 移入工序
        String inGxOrderStr = model.getRgxprocessorderstr();
        // Same wrapping as for the outgoing order string, applied to the incoming one.
        if(!inGxOrderStr.equals(""))
            inGxOrderStr = "("+inGxOrderStr+")";
        String inGxName = ComFunc.MultipleInOne(model.getRgxfullname(),inGxOrderStr);
        body_process_in
                .setLabel(getString(R.string.process_handover_single_body_process_in))
                .setName(inGxName)
                .setValue(model.getRgxtypeid())
                .setIsMustInput(false);

        // 不严控工序时才需要选择移入工序(就是不按加工流程做的情况)
        if(model.getIsstrict().equals("true")){
            // In strict mode the incoming process stays fixed to the model's value; only the exact
            // string "true" selects this branch.
            body_process_in.setArrowVisible(false);
            body_process_in.setIsLongPressCancel(false);
        }else{
            // Otherwise the field can be picked from the "gxtype" list or cleared by long press,
            // and gxModel supplies the query.
            body_process_in.setArrowVisible(true);
            body_process_in.setIsLongPressCancel(true);
            body_process_in.setSelectType("gxtype");      // 基本资料种类
            body_process_in.setModel(gxModel);             // 查询参数
        }
        body_process_in.setSelectorTitle(getString(R.string.process_handover_single_body_process_in_choose));


        // 报检、验收数
        String bJYNumberStr = model.getShouldprocessqty()+"\\"+model.getReceiptallqty();
        body_reject_accept
                .setLabel(getString(R.string.process_handover_single_body_reject_accept))
                .setName(bJYNumberStr)
                .setIsMustInput(false);
        body_reject_accept.setArrowVisible(false);
        body_reject_accept.setIsLongPressCancel(false);

        // 设置可移交数信息
        body_remove_number.setValue(model.getCanmoveqty());
        body_remove_number
                .setLabel(getString(R.string.process_handover_single_body_remove_number))
                .setName(model.getCanmoveqty())
                .setValue(model.getCanmoveqty())
                .setIsMustInput(false);
        body_remove_number.setIsLongPressCancel(false);
        body_remove_number.setArrowVisible(false);

        // 本次移交数信息
        body_transfer_number
                .setLabel(getString(R.string.process_handover_single_body_transfer_number));
        // The transfer quantity starts at the full movable quantity, which the user can lower.
        body_transfer_number.setValue(model.getCanmoveqty());

        // 本次其他数
        body_other_number
                .setLabel(getString(R.string.process_handover_single_body_other_number));

        // 本次报废数
        body_scrap_number
                .setLabel(getString(R.string.process_handover_single_body_scrap_number));

        // 移出人信息
        body_transfer_person
                .setLabel(getString(R.string.process_handover_single_body_transfer_person))
                .setIsMustInput(false);
        // Both person fields pick from the "etype" list and are optional; their values go straight
        // into retypeid and setypeid.
        body_transfer_person
                .setSelectType("etype");      // 基本资料种类
        body_transfer_person
                .setSelectorTitle(getString(R.string.process_handover_single_body_transfer_person_choose));

        // 移入人信息
        body_accept_person
                .setLabel(getString(R.string.process_handover_single_body_accept_person))
                .setIsMustInput(false);
        body_accept_person
                .setSelectType("etype");      // 基本资料种类
        body_accept_person
                .setSelectorTitle(getString(R.string.process_handover_single_body_accept_person_choose));

        // 备注
        body_remark
                .setLabel(getString(R.string.process_handover_single_body_remark))
                .setValue(model.getSummary());

        // 添加监听为了阻止过多的数据输入
        textWatcher.addTarget(body_transfer_number.editQty,watcherConfig);
        textWatcher.addTarget(body_scrap_number.editQty,watcherConfig);
        textWatcher.addTarget(body_other_number.editQty,watcherConfig);
    }

    @Override
    protected void personalMethod() {

        // 申请
        btn_apply.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                // The checks run in order, and the first null value shows its message and stops
                // the click; submitHttp then adds the empty-string and equal-process checks.
                if(body_process_in.getValue() == null){
                    ProcessHandoverSingleActivity.this.showToast("移入工序不能为空");
                    return;
                }

                if(body_remove_number.getValue() == null){
                    ProcessHandoverSingleActivity.this.showToast("可移交不能为空");
                    return;
                }

                if(body_transfer_number.getValue() == null){
                    ProcessHandoverSingleActivity.this.showToast("本次移交不能为空");
                    return;
                }

                // Any runtime exception thrown while building or submitting the bill is caught
                // here and shown as a toast instead of ending the activity.
                try{
                    submitHttp();
                }catch (Exception e){
                    ProcessHandoverSingleActivity.this.showToast(e.getMessage());
                }
            }
        });

        // 监听选择事件
        body_process_in.setOnSelectClickListener(new RootSelectorView.OnSelectClickListener() {
            @Override
            public void onSelectClick(View aty) {
                // 以当前移入工序更新查询参数
                gxModel.setGxtypeid(body_process_in.getValue());
                body_process_in.setModel(gxModel);
            }

            @Override
            public void onAfterSelectClick(View aty, String requestCode, String resultCode, Object data) {

            }

            @Override
            public void onAfterLongClick(View v) {

            }
        });
    }

    private void submitHttp(){

        //检查权限
        if(!RecheckMenuJur.getBillSaveJur("workprocesshandoverbill"))
        {
            showToast("未授予单据保存权限，请在服务器开启权限");
            return;
        }


        // The date is always the current date at submit time, and gxtype is fixed to "正常"; neither
        // comes from the form.
        submitModel.setDate(DateTimeUtils.getNowDateString());
        submitModel.setGxtype("正常");
        submitModel.setRgxtypeid(body_process_in.getValue());
        submitModel.setSgxtypeid(body_process_out.getValue());
        submitModel.setRetypeid(body_accept_person.getValue());
        submitModel.setSetypeid(body_transfer_person.getValue());
        submitModel.setHandoverqty(body_transfer_number.getValue());
        submitModel.setHandoverqtyother(body_other_number.getValue());
        submitModel.setScrapqty(body_scrap_number.getValue());
        submitModel.setSourcevchcode(model.getSourcevchcode());
        submitModel.setSourcevchtype(model.getSourcevchtype());
        submitModel.setSourcedlyorder(model.getSourcedlyorder());
        submitModel.setProcessorder(model.getProcessorder());
        submitModel.setProcessorderstr(model.getProcessorderstr());
        submitModel.setSummary(body_remark.getValue());

        // Unless islastgx is "1", an empty incoming id is rejected. For example, with islastgx
        // "1", an empty incoming id and an outgoing id of "5", submission goes ahead with no
        // incoming process.
        if(!islastgx.equals("1")){
            if(submitModel.getRgxtypeid().equals("")){
                showToast("移入工序不能为空");
                return;
            }
        }

        // This runs for every bill, the last process included, so an empty incoming id is also
        // rejected when the outgoing id is empty too.
        if(submitModel.getRgxtypeid().equals(submitModel.getSgxtypeid())){
            showToast("移入工序不能和移出工序相同");
            return;
        }


        // The tool posts under the bill type key "workprocesshandoverbill" with
        // SUBMITONEHANDOVERBILL. On success the caller receives result code 100 and this screen
        // closes.
        SubmitBillTool tool = new SubmitBillTool(this, "workprocesshandoverbill", HttpsMethodName.SUBMITONEHANDOVERBILL, new SubmitBillTool.OnSubmitListener() {
            @Override
            public void onSubmitSuccsess(String vchcode, String billNumber) {
                setResult(100);
                finish();
            }

            @Override
            public JSONObject packageBillTitle(boolean islock, String lockStamp, String gatherbilltype) {
                // The whole handover travels in this title object; lockStamp is sent under the
                // "again" key.
                JSONObject jtitle = new JSONObject();
                try {
                    jtitle.put("again",lockStamp);
                    jtitle.put("gxtype",submitModel.getGxtype());
                    jtitle.put("ptypeid",submitModel.getPtypeid());
                    jtitle.put("date",submitModel.getDate());
                    jtitle.put("rgxtypeid",submitModel.getRgxtypeid());
                    jtitle.put("sgxtypeid",submitModel.getSgxtypeid());
                    jtitle.put("retypeid",submitModel.getRetypeid());
                    jtitle.put("setypeid",submitModel.getSetypeid());
                    jtitle.put("handoverqty",submitModel.getHandoverqty());
                    jtitle.put("handoverqtyother",submitModel.getHandoverqtyother());
                    jtitle.put("scrapqty",submitModel.getScrapqty());
                    jtitle.put("_type",submitModel.get_type());
                    jtitle.put("sourcevchtype",submitModel.getSourcevchtype());
                    jtitle.put("sourcevchcode",submitModel.getSourcevchcode());
                    jtitle.put("sourcedlyorder",submitModel.getSourcedlyorder());
                    jtitle.put("processorder",submitModel.getProcessorder());
                    jtitle.put("processorderstr",submitModel.getProcessorderstr());
                    jtitle.put("summary",submitModel.getSummary());
                    jtitle.put("islastgx",islastgx);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return jtitle;
            }

            @Override
            public JSONArray packageBillDetail() {
                // No detail rows are built; everything needed is already in the title.
                return null;
            }

            @Override
            public JSONArray packageBillSN() {
                // No serial number list is built for this bill.
                return null;
            }

            @Override
            public void onPresubmit(String result) {

            }
        });
        // Save permission is passed again to the tool, even though submitHttp has already returned
        // early when it is missing.
        tool.setSavePermission(RecheckMenuJur.getBillSaveJur("workprocesshandoverbill"));
        tool.submit();

    }

}
