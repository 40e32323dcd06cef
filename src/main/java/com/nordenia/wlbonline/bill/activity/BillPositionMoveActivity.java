/*
 * Screen for moving all goods from one storage position in a warehouse to another. On creation it
 * asks the server for a default warehouse, sets up the warehouse, source position and target
 * position rows, and starts the hardware scanner. Choosing or scanning a source position calls
 * loadPositionPtypeList, which replaces billDetails with the goods at that position and shows the
 * bottom bar. Scans go through afterScanCode, which fills the source or the target. saveData posts
 * the warehouse and both position ids, then clears the screen. FOldKtypeId records the last
 * accepted warehouse, and a change of warehouse clears the positions and the list.
 */
package com.nordenia.wlbonline.bill.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.scan.model.BillModel;
import com.nordenia.wlbbusinesscommon.scan.tool.WlbScanTool;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbbusinesscommon.view.wlbscan.CommonScanActivity;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.ActivityManager;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.pda.PDAManager;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.WLBSelectListener;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbdialog.PaoPaoDialog;
import com.nordenia.wlbcore.view.wlbrow.WLBRowBySelectParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.baseinfo.activity.PositionQtyActivity;
import com.nordenia.wlbonline.bill.adapter.BillPositionMoveAdapter;
import com.nordenia.wlbonline.bill.model.BillPositionMoveModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@BaiduStatistics("BillPositionMoveActivity->整货位移库")
public class BillPositionMoveActivity extends ActivitySupportParent {

    /**
     * Created in initPDA, which runs in onCreate, so it already exists when onResume first calls
     * startPDA. It is started on resume, stopped on pause and destroyed on destroy.
     */
    protected PDAManager mPDAManager;
    /**
     * One progress dialog shared by every request: it is shown before each post and dismissed in
     * that request's success or failure callback.
     */
    private PaoPaoDialog ppDialog;

    protected LinearLayout titleInfo;

    protected RecyclerView mRecyclerView;

    protected LinearLayout bottomInfo;

    /**
     * Warehouse row: its value is the warehouse id sent as ktypeid in every request this screen
     * makes.
     */
    protected WLBRowBySelect edtKtype;

    /**
     * Source position row: setting it, by picking or by a scan resolved as type 1, triggers
     * loadPositionPtypeList.
     */
    protected WLBRowBySelect edtPosition;

    /**
     * Target position row: it is only stored when picked or scanned, and is read when saving.
     */
    protected WLBRowBySelect edtPosition2;

    protected Button btnSave;

    //recycler的adapter
    protected BillPositionMoveAdapter recyclerAdapter;

    //商品相关列表
    protected ArrayList<BillPositionMoveModel> billDetails = new ArrayList<>();

    /**
     * Starts empty, so the first warehouse id picked always counts as a change. The default
     * warehouse set in init and the warehouse returned by loadPositionPtypeList do not update it;
     * only picking, long-press clearing and type-1 scans do.
     */
    private String FOldKtypeId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ppDialog = PaoPaoDialog.init(this);

        getActionBar().setTitle("整货位移库");

        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_bill_position_move);
        // init finds the views and starts the default-warehouse request before the scanner is set
        // up.
        init();
        initPDA();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The toolbar home button goes through the same confirmation as the back key, so unsaved
        // goods are never dropped without asking.
        if (id == android.R.id.home) {
            checkSaveDataBeforeClose();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        checkSaveDataBeforeClose();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key on key-down and sends it to the confirmation check instead of the
        // default close.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            checkSaveDataBeforeClose();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks for confirmation only while billDetails holds goods. That list is emptied only by
     * clearOtherInfo, which runs after a successful save or when rows are cleared, so an empty
     * screen closes at once.
     */
    private void checkSaveDataBeforeClose(){
        if (billDetails.size() > 0) {
            NormalDialog.initTwoBtnDiaog(this, "提示", "数据尚未保存，直接离开不会保存数据，确认离开？",
                    (dialog, which) -> finish(),
                    (dialog, which) -> dialog.dismiss()).show();
        } else {
            finish();
        }
    }

    /**********************************************************************************************
     *                                             业务
     *********************************************************************************************/

    protected WLBSelectListener baseSelectorListener = new WLBSelectListener() {

        // The source and target rows both open the position picker for the current warehouse id.
        // The two calls differ only in the fourth argument. Taps on the warehouse row are not
        // handled here.
        @Override
        public void onSelectClick(View selectView) {
            if (selectView == edtPosition){
                PositionQtyActivity.startActivity(BillPositionMoveActivity.this, edtKtype.getValue(), "",false, true);
            }else if (selectView == edtPosition2){
                PositionQtyActivity.startActivity(BillPositionMoveActivity.this, edtKtype.getValue(), "",true, true);
            }
        }

        @Override
        public void onAfterSelectClick(View selectView, String msg1, String msg2, Object obj) {
            if (selectView == edtKtype) {
                edtKtype.setName(msg1);
                edtKtype.setValue(msg2);
                // Clears both positions and the list only when the picked warehouse id differs
                // from the last one. For example, with FOldKtypeId empty, picking id A clears
                // everything and stores A; picking A again leaves the positions and goods
                // unchanged.
                if (!FOldKtypeId.equals(msg2)) {
                    FOldKtypeId = msg2;
                    clearOtherInfo(true);
                }
            } else if (selectView == edtPosition) {
                edtPosition.setName(msg1);
                edtPosition.setValue(msg2);
                //调用接口获取商品相关
                loadPositionPtypeList();
            } else if (selectView == edtPosition2) {
                // The target needs no lookup, so picking it only stores the name and id.
                edtPosition2.setName(msg1);
                edtPosition2.setValue(msg2);
            }
        }

        @Override
        public void onAfterLongClick(View selectView) {
            // A long press clears the pressed row. On the warehouse row it also resets FOldKtypeId
            // and clears both positions and the list. On the source row it clears the source and
            // the list but keeps the target. On the target row it clears only the target.
            if (selectView == edtKtype) {
                FOldKtypeId = "";
                edtKtype.setName("");
                edtKtype.setValue("");
                clearOtherInfo(true);
            }else if (selectView == edtPosition){
                clearOtherInfo(false);
            } else if (selectView == edtPosition2) {
                edtPosition2.setName("");
                edtPosition2.setValue("");
            }
        }
    };

    protected void init() {
        titleInfo = (LinearLayout) findViewById(R.id.titleInfo);
        edtKtype =findViewById(R.id.edtKtype);
        // The recycler view id comes from a different resource class than the other views.
        mRecyclerView= findViewById(com.zalderex.R.id.recyclerView);
        bottomInfo = findViewById(R.id.bottomInfo);
        edtKtype.setSelectorType("ktype");
        edtKtype.setEnableClick(true);
        edtKtype.setTitle("仓库");
        edtKtype.setSelectorHint("请选择");
        edtKtype.setWLBSelectListener(baseSelectorListener);

        edtPosition= findViewById(R.id.edtPosition);
        edtPosition.setSelectorType("gptype");
        edtPosition.setTitle("货位");
        edtPosition.setSelectorHint("请选择或识别");
        edtPosition.setScanButtonVisible(true);
        edtPosition.setWLBSelectListener(baseSelectorListener);
        edtPosition.setScanButtonClick(new WLBRowBySelectParent.ScanButtonClick() {
            @Override
            public void doScan() {
                // A camera scan from this row is forced to type 1, so the result always fills the
                // source position.
                cameraScan(1);
            }
        });

        edtPosition2= findViewById(R.id.edtPosition2);
        edtPosition2.setSelectorType("gptype");
        edtPosition2.setTitle("移入货位");
        edtPosition2.setSelectorHint("请选择或识别");
        // Marks the target row as not mandatory. saveData accepts an empty target as long as it
        // differs from the source.
        edtPosition2.setIsMustInput(false);
        edtPosition2.setScanButtonVisible(true);
        edtPosition2.setWLBSelectListener(baseSelectorListener);
        edtPosition2.setScanButtonClick(new WLBRowBySelectParent.ScanButtonClick() {
            @Override
            public void doScan() {
                // A camera scan from this row is forced to type 2, so the result always fills the
                // target position.
                cameraScan(2);
            }
        });

        //保存
        btnSave = findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });

        try {
            // The adapter is given the initial list object, but loadPositionPtypeList later
            // assigns a new list to the field. Every update is therefore pushed through
            // setBillDetails rather than relying on the shared reference.
            recyclerAdapter = new BillPositionMoveAdapter(mContext, billDetails);
            //设置布局管理器
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            mRecyclerView.setLayoutManager(layoutManager);
            //设置Adapter
            mRecyclerView.setAdapter(recyclerAdapter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        //获取默认仓库
        ppDialog.show();
        // Asks the server for the default warehouse with no parameters. When code is "0", the
        // "json" field is a JSON text, which is parsed again to read ktypeid and kfullname.
        LiteHttp.with(this)
                .erpServer()
                .doNotUseDefaultDialog()
                .method("getpositionallotktypeinfo")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int statusCode, String requestTag, String msg, JSONObject result) throws JSONException {
                        if (ppDialog != null) {
                            ppDialog.dismissAllowingStateLoss();
                        }
                        if (result.getString("code").equals("0")) {
                            JSONObject json = new JSONObject(result.getString("json"));
                            edtKtype.setValue(json.getString("ktypeid"));
                            edtKtype.setName(json.getString("kfullname"));
                        } else {
                            // On a non-zero code the toast shows requestTag.
                            WLBToast.showToast(mContext, requestTag);
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (ppDialog != null) {
                            ppDialog.dismissAllowingStateLoss();
                        }
                        WLBToast.showToast(mContext, e.getMessage());
                    }
                })
                .post();
    }

    //扫码
    private void cameraScan(final int scanPoType) {
        // Opens the camera scanner. A result closes the scanner screen, then passes the text on
        // with the scan type fixed by the row that started it. The other callbacks do nothing.
        CommonScanActivity.startNormalScanWithResult(this, new CommonScanActivity.OnScanResultListener() {
            @Override
            public void onScanResult(ActivitySupportParent activity, String scanResult) {
                activity.finish();
                afterScanCode(scanResult, scanPoType);
            }

            @Override
            public void onScanResultSOC(ActivitySupportParent activity, String snCode, String positionCode, String productCode) {
            }

            @Override
            public void onScanFailed(ActivitySupportParent activity) {
            }
        });
    }

    //PDA扫码
    private void initPDA(){

        mPDAManager = PDAManager.init(BillPositionMoveActivity.this, new PDAManager.OnScanListener() {
            @Override
            public void onResult(String pdaResult) {
                // Hardware scanner results use type 0, so afterScanCode decides source or target
                // from whether goods are already listed.
                afterScanCode(pdaResult, 0);
            }
        }).startPDA();
    }

    //保存
    private void saveData() {
        // Checks in order: a warehouse is chosen, at least one item is listed, and the source
        // differs from the target. For example, source P1 with an empty target passes and posts
        // positionid2 as an empty string.
        if (StringUtils.isNullOrEmpty(edtKtype.getValue())) {
            WLBToast.showToast(this, "请先选择仓库");
            return;
        }

        if (billDetails.size() <= 0) {
            WLBToast.showToast(this, "没有需要移库的商品");
            return;
        }

        if (edtPosition.getValue().equals(edtPosition2.getValue())) {
            WLBToast.showToast(this, "货位和移入货位不能相同");
            return;
        }
        ppDialog.show();
        // The request carries only the warehouse id and the two position ids; the listed goods
        // themselves are not sent.
        LiteHttp.with(this)
                .erpServer()
                .doNotUseDefaultDialog()
                .jsonParam("ktypeid", "" + edtKtype.getValue())
                .jsonParam("positionid", "" + edtPosition.getValue())
                .jsonParam("positionid2", "" + edtPosition2.getValue())
                .method("savepositionmove")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int statusCode, String requestTag, String msg, JSONObject result) throws JSONException {
                        if (ppDialog != null) {
                            ppDialog.dismissAllowingStateLoss();
                        }
                        if (result.getString("code").equals("0")) {
                            WLBToast.showToast(mContext, "货位移库完成");
                            // After a successful save, both positions and the list are cleared.
                            // This hides the bottom bar and lets the back key leave without the
                            // confirmation dialog.
                            clearOtherInfo(true);
                        } else {
                            // Server errors stay on screen longer, using a 6000 duration instead
                            // of the default.
                            WLBToast.showToast(mContext, requestTag, 6000);
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (ppDialog != null) {
                            ppDialog.dismissAllowingStateLoss();
                        }
                        WLBToast.showToast(mContext, e.getMessage());
                    }
                })
                .post();
    }

    /**
     * Always clears the source and the goods; the target is cleared only when needCleanP2 is true.
     * The warehouse row is never changed here.
     */
    private void clearOtherInfo(boolean needCleanP2) {
        edtPosition.setName("");
        edtPosition.setValue("");
        if (needCleanP2) {
            edtPosition2.setName("");
            edtPosition2.setValue("");
        }
        // Clears the list object the field currently points to, then hands it to the adapter again
        // so the view refreshes.
        billDetails.clear();
        recyclerAdapter.setBillDetails(billDetails);
        resetBottomState();
    }

    private void loadPositionPtypeList() {
        ppDialog.show();
        // Posts the warehouse and source ids. The response can overwrite the warehouse row with
        // the warehouse the server reports, while FOldKtypeId stays unchanged.
        LiteHttp.with(this)
                .erpServer()
                .doNotUseDefaultDialog()
                .jsonParam("ktypeid", "" + edtKtype.getValue())
                .jsonParam("positionid", "" + edtPosition.getValue())
                .method("getpositionptypelist")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int statusCode, String requestTag, String msg, JSONObject result) throws JSONException {
                        if (result.getString("code").equals("0")) {
                            JSONObject json = new JSONObject(result.getString("json"));
                            edtKtype.setValue(json.getString("ktypeid"));
                            edtKtype.setName(json.getString("kfullname"));
                            JSONArray ptypeArray = json.getJSONArray("ptypelist");
                            // Replaces the field with a freshly parsed list rather than filling
                            // the old one, so the adapter must be given the new list on the next
                            // line.
                            billDetails = ComFunc.parseJsonArrayWithGson(ptypeArray, BillPositionMoveModel.class);
                            //刷新列表
                            recyclerAdapter.setBillDetails(billDetails);
                            resetBottomState();
                            // Here the dialog is dismissed only after the list and bottom bar are
                            // refreshed, unlike the other requests, which dismiss it first.
                            if (ppDialog != null) {
                                ppDialog.dismissAllowingStateLoss();
                            }
                        } else {
                            if (ppDialog != null) {
                                ppDialog.dismissAllowingStateLoss();
                            }
                            WLBToast.showToast(mContext, requestTag);
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (ppDialog != null) {
                            ppDialog.dismissAllowingStateLoss();
                        }
                        WLBToast.showToast(mContext, e.getMessage());
                    }
                })
                .post();
    }


    /**
     * 重置底部信息
     */
    private void resetBottomState() {
        // The bottom bar is shown only while goods are listed and is hidden otherwise.
        if (billDetails.size() > 0) {
            bottomInfo.setVisibility(View.VISIBLE);
        } else {
            bottomInfo.setVisibility(View.GONE);
        }
    }

    /**********************************************************************************************
     *                                            扫码
     *********************************************************************************************/

    //scanPoType: 0 根据数据自动判断 1货位 2移入货位
    protected void afterScanCode(String serialNumber, int scanPoType) {

        // A null or empty scan is rejected before any request is made.
        if (StringUtils.isNullOrEmpty(serialNumber)) {
            WLBToast.showToast(mContext, "未识别到数据");
            return;
        }

        // By default the raw scanned text is sent as scancode with an empty positionid.
        String tempPositionId = "";
        String tempPositionNo = serialNumber;

        BillModel billModel = WlbScanTool.getScanQrCodeModel(serialNumber);
        // If the text parses as a structured code, it must be a position code. Its id is then sent
        // and scancode is emptied, so the server receives either the id or the raw code, never
        // both. A structured code with an empty id is rejected.
        if (billModel != null) {
            if (!"position".equals(billModel.getMethod())) {
                WLBToast.showToast(mContext, "请扫描货位二维码或条码");
                return;
            }
            tempPositionId = billModel.getTypeid();
            tempPositionNo = "";
            if (StringUtils.isNullOrEmpty(tempPositionId)) {
                WLBToast.showToast(mContext, "请扫描正确的货位二维码或条码");
                return;
            }
        }

        if (scanPoType == 0) {
            // Type 0 picks the source while no goods are listed, otherwise the target. For
            // example, the first hardware scan on an empty screen fills the source and loads its
            // goods, and the next scan fills the target.
            scanPoType = billDetails.size() <= 0 ? 1 : 2;
        }

        ppDialog.show();
        // A final copy is needed so the anonymous callback can read the resolved scan type.
        final int FScanType = scanPoType;
        LiteHttp.with(this)
                .erpServer()
                .doNotUseDefaultDialog()
                .jsonParam("ktypeid", "" + edtKtype.getValue())
                .jsonParam("positionid", "" + tempPositionId)
                .jsonParam("scancode", "" + tempPositionNo)
                .jsonParam("scantype", "" + FScanType)
                .method("getscanpositioninfo")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int statusCode, String requestTag, String msg, JSONObject result) throws JSONException {
                        if (ppDialog != null) {
                            ppDialog.dismissAllowingStateLoss();
                        }
                        if (result.getString("code").equals("0")) {
                            JSONObject json = new JSONObject(result.getString("json"));
                            // A type 1 result sets the warehouse and the source from the server
                            // reply. If the warehouse changed, the target is cleared and
                            // FOldKtypeId updated. The goods are then reloaded, replacing the old
                            // list.
                            if (FScanType == 1) {
                                String ktypeId = json.getString("ktypeid");
                                edtKtype.setValue(ktypeId);
                                edtKtype.setName(json.getString("kfullname"));
                                edtPosition.setValue(json.getString("positionid"));
                                edtPosition.setName(json.getString("positionname"));
                                if (!ktypeId.equals(FOldKtypeId)) {
                                    FOldKtypeId = ktypeId;
                                    edtPosition2.setNameAndValue("","");
                                }
                                loadPositionPtypeList();
                            } else {
                                // Any other type fills only the target, leaving the warehouse,
                                // source and goods untouched.
                                edtPosition2.setValue(json.getString("positionid"));
                                edtPosition2.setName(json.getString("positionname"));
                            }
                        } else {
                            WLBToast.showToast(mContext, requestTag);
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (ppDialog != null) {
                            ppDialog.dismissAllowingStateLoss();
                        }
                        WLBToast.showToast(mContext, e.getMessage());
                    }
                })
                .post();
    }


    /**************************************************************************************************
     * 生命周期
     **************************************************************************************************/


    @Override
    public void onResume() {
        super.onResume();
        // The scanner runs only while this screen is in the foreground.
        mPDAManager.startPDA();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPDAManager.stopPDA();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null-checked, unlike the start and stop calls in onResume and onPause.
        if (mPDAManager != null) mPDAManager.destroyPDA();
    }
}
