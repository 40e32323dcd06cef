/*
 * Scans a box barcode, either from the hardware scanner or typed in, asks the ERP server for the
 * purchase-order lines behind it, lists them and submits them as one bill. Only one scan batch is
 * handled at a time: the static barcode and datalist together gate getData, so another scan is
 * refused until the current lines are saved. A successful reply fills the supplier field, appends
 * the lines, marks which line first shows each order number and enables saving. A successful
 * submit clears the list and the barcode, so scanning opens again. The PDA scanner runs only
 * between the activity's resume and pause.
 */
package com.nordenia.wlbpluginfrom290scanbuyordertobuybill;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.SubmitBillTool;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.recyclercommonadapter.CommonAdapter;
import com.telvolia.core.recyclercommonadapter.base.ViewHolder;
import com.telvolia.core.tools.PDAManager;
import com.telvolia.core.utils.DateTimeUtils;
import com.telvolia.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScanBuyOrderToBuybillActivity extends BaseModelActivity {
    private BaseTextEditView et_barcode,tv_btype;
    private Button bt_scan,btn_save;
    private RecyclerView rv_order;

    /**
     * Lines of the current scan batch. The adapter shows this same list, so it must be changed in
     * place and followed by notifyDataSetChanged.
     */
    private ArrayList<ScanBuyOrderToBuybillItemModel> datalist;
    /**
     * Scratch list of distinct order numbers, rebuilt by dealWithData on each reply.
     */
    private ArrayList<String> billnumberlist;

    private CommonAdapter commonAdapter;

    /**
     * Barcode of the batch on screen, empty when there is none. It is static, so every instance of
     * this activity shares it; initData and a successful submit reset it.
     */
    public static String barcode = "";

    private PDAManager mPDAManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so any view lookups made during the base setup
        // already find these views.
        setContentView(R.layout.activity_scanbuyordertobuybill);
        super.onCreate(savedInstanceState);
        getActionBar().setTitle("ABB扫码入库");
    }

    @Override
    protected void getPageParam() { }

    @Override
    protected void initView(Bundle savedInstanceState) {
        et_barcode = findViewById(R.id.et_barcode);
        tv_btype = findViewById(R.id.tv_btype);
        bt_scan = findViewById(R.id.bt_scan);
        btn_save = findViewById(R.id.btn_save);
        rv_order = findViewById(R.id.rv_order);

        // Display-only: the supplier name is filled in from the server reply.
        tv_btype.setEnabled(false);
        et_barcode.setLabel("条码");
        et_barcode.editValue.setHint("当条码无法识别，可在此录入包装条码");
        tv_btype.setLabel("供应商");

        rv_order.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        datalist = new ArrayList<>();
        billnumberlist = new ArrayList<>();
        datalist.clear();
        billnumberlist.clear();
        barcode = "";
        // Each row holds a ScanBuyOrderToBuybillItemView, and binding just hands it the line
        // model.
        commonAdapter = new CommonAdapter<ScanBuyOrderToBuybillItemModel>(this, R.layout.layout_rvitem, datalist) {
            @Override
            protected void convert(ViewHolder holder, ScanBuyOrderToBuybillItemModel scanBuyOrderToBuybillItemModel, int position) {
                ScanBuyOrderToBuybillItemView scanBuyOrderToBuybillItemView = holder.getView(R.id.item_view);
                scanBuyOrderToBuybillItemView.setModel(scanBuyOrderToBuybillItemModel);
            }
        };
    }

    @Override
    protected void personalMethod() {
        initPDA();
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitHttp();
            }
        });
        bt_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData(et_barcode.getValue());
            }
        });
        // Uses the adapter that initData built.
        rv_order.setAdapter(commonAdapter);
       //供应商默认：（ABB）中国有限公司
        tv_btype.setValue("（ABB）中国有限公司");
    }

    private void initPDA() {
        // Hardware scans go through the same getData path as the Scan button. An empty scan result
        // only shows a toast.
        mPDAManager = PDAManager.init(this, new PDAManager.OnScanListener() {
            @Override
            public void onResult(String code) {
                if (StringUtils.isNullOrEmpty(code)) {
                    showToast("未识别条码");
                    return;
                }
                getData(code);
            }
        }).startPDA();
    }

    //获取条码包装条码数据
    private void getData(String barCode) {
        // The checks run in order: empty input, then a different barcode while a batch is
        // recorded, then any pending lines. After B1 is scanned, scanning B2 stops at the barcode
        // check and scanning B1 again stops at the pending-lines check, until the lines are saved.
        if (StringUtils.isNullOrEmpty(barCode)){
            showToast("未输入条码");
            return;
        }
        if(!barCode.equals(barcode) && !StringUtils.isNullOrEmpty(barcode)) {
            showToast("请保存当前订单信息再扫描。");
            return;
        }
        if(datalist != null && datalist.size() != 0) {
            showToast("请保存当前订单信息再扫描。");
            return;
        }
        LiteHttp.with(this)
                .erpServer()
                .doNotUseDefaultDialog()
                .jsonParam("discribe","fromV2.9.0插件扫描箱码获得采购订单")
                .jsonParam("returntype", "jsonobjectandjsonarray")
                .jsonParam("barcode", barCode)
                .method("pluginfrom290scanbuyorderbillgetscaninfo")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int i, String s, String s1, JSONObject jsonObject) throws JSONException {
                        // The reply's code field decides success. On any other code, s is shown as
                        // a toast and nothing changes. On success, Gson parses s1 into the
                        // supplier name and detail lines.
                        if(jsonObject.getString("code").equals("0")) {
                            ScanRsponseModel scanRsponseModel = new Gson().fromJson(s1,ScanRsponseModel.class);
                            tv_btype.setValue(scanRsponseModel.getBfullname());
                            datalist.addAll(scanRsponseModel.getDetail());
                            dealWithData(datalist);
                            checkEnable(datalist);
                            commonAdapter.notifyDataSetChanged();
                            // The barcode is recorded only after lines are added, so a failed,
                            // rejected or empty request leaves scanning open.
                            if (datalist.size() != 0) {
                                barcode = barCode;
                            }
                        }else {
                            showToast(s);
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        showToast(e.getMessage());
                    }
                })
                .post();
    }

    /**
     * 保存数据
     */
    private void submitHttp() {
        // SubmitBillTool calls back here for the bill header, the detail lines and the serial
        // numbers. The bill type and the server method name are fixed here.
        SubmitBillTool submitTool = new SubmitBillTool(this, "buyorderbill",
                "pluginfrom290scanbuyorderbillsubmitbuybill", new SubmitBillTool.OnSubmitListener() {

            @Override
            public void onPresubmit(String again) {

            }

            @Override
            public JSONObject packageBillTitle(boolean demarcate, String again, String vchCode) {
                JSONObject result = new JSONObject();
                try {
                    result.put("vchcode", "0");
                    result.put("date", DateTimeUtils.getNowDateString());
                    result.put("_type", "draft");
                    result.put("_typevalue", "");
                    result.put("guid", BillUtils.getGuid(ScanBuyOrderToBuybillActivity.this));
                    result.put("again", again);
                    result.put("timestamp", "0");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return result;
            }

            @Override
            public JSONArray packageBillDetail() {
                // Builds one detail per scanned line, carrying the product id, the quantity and
                // the source order's vchcode and dlyorder, which ties the new bill back to the
                // purchase order. If a JSONException occurs, details.put is skipped, so that line
                // is left out.
                JSONArray details = new JSONArray();
                for (int i = 0; i < datalist.size(); i++) {
                    ScanBuyOrderToBuybillItemModel item = datalist.get(i);
                    JSONObject detail = new JSONObject();
                    try {
                        detail.put("_typeid", item.get_typeid());
                        detail.put("qty", item.getQty());
                        detail.put("sourcevchcode", item.getVchcode());
                        detail.put("sourcedlyorder", item.getDlyorder());
                        details.put(detail);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return details;
            }

            @Override
            public void onSubmitSuccsess(String msg, String code) {
                // Resets everything that getData checks, so the next scan is accepted and the save
                // button is disabled.
                datalist.clear();
                commonAdapter.notifyDataSetChanged();
                checkEnable(datalist);
                barcode = "";
                et_barcode.setTextValue("");
                et_barcode.setValue("");
            }

            @Override
            public JSONArray packageBillSN() {
                // No serial numbers are sent with this bill.
                return null;
            }

        });
        // The tool is given the save permission for buyorderbill before it submits.
        submitTool.setSavePermission(RecheckMenuJur.getBillSaveJur("buyorderbill"));
        submitTool.submit();
    }

    /**
     * 将当前扫描的数据进行处理
     * @param datalist 需要处理的数据
     */
    private void dealWithData(ArrayList<ScanBuyOrderToBuybillItemModel> datalist) {
        // Null or empty input leaves every mark unchanged.
        if(datalist == null || datalist.size() == 0) {
            return;
        }
        //获取订单号列表
        billnumberlist.clear();
        // Every line is first set to hide its order number, and then the first line of each order
        // number is set to show it.
        for(int i = 0 ; i < datalist.size() ; i++ ) {
            datalist.get(i).setShowOrder("false");
            billnumberlist.add(datalist.get(i).getBillnumber());
        }
        //订单列表去重
        billnumberlist = new ArrayList<>(new HashSet(billnumberlist));
        for(int i = 0 ; i < datalist.size() ; i++) {
            //只显示订单号列表第一个为true
            for(int j = 0 ; j < billnumberlist.size() ; j++ ) {
                if(datalist.get(i).getBillnumber().equals(billnumberlist.get(j))) {
                    datalist.get(i).setShowOrder("true");
                    billnumberlist.set(j,"xxxxyyyy"); //将已经找到的一个设置为无关的字符串保证数据不重复
                }
            }
        }
    }

    /**
     * 设置按钮是否可点击
     * @param list 当前明细数据
     */
    private void checkEnable(ArrayList<ScanBuyOrderToBuybillItemModel> list) {
        // Save is enabled only while there are lines to submit.
        if(list != null && list.size() != 0) {
            btn_save.setEnabled(true);
        }else {
            btn_save.setEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mPDAManager stays null until initPDA runs. The scanner listens only while the activity
        // is in the foreground.
        if (mPDAManager != null) {
            mPDAManager.startPDA();
        }
        StatService.onPageStart(this, "ScanBuyOrderToBuybillActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPDAManager != null) {
            mPDAManager.stopPDA();
        }
        StatService.onPageEnd(this, "ScanBuyOrderToBuybillActivity");
    }

    @Override
    protected void onDestroy() {
        // The scanner is released before the base class tears down.
        if (mPDAManager != null) {
            mPDAManager.destroyPDA();
        }
        super.onDestroy();
    }
}
